/*
 * Contract for Branch setup and deep link lookup; in BranchIntegrationHelper, null results mean
 * Branch is not initialized or gave no deep link.
 */
package co.belvirex.app.utils.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import io.branch.referral.Branch

interface BranchIntegrationHelperInterface {
    fun getInstance(): Branch?
    fun persistIntegrationEnabled()
    suspend fun onCreate(): Intent?
    suspend fun setupBranch(activity: Activity, intent: Intent)
    suspend fun branchReInit(activity: Activity, intent: Intent): Intent?
    fun setupApplicationInstance(context: Context)
}
