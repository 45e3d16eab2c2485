/*
 * Gson body for IterableIntegrationHelper's merge request: currentEmail is the previously stored
 * email, and merge defaults to true.
 */
package co.belvirex.app.utils.iterable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MergeRequestBody(
    @Expose @SerializedName("currentEmail")
    val currentEmail: String,
    @Expose @SerializedName("newEmail")
    val newEmail: String,
    @Expose @SerializedName("merge")
    val merge: Boolean = true
)
