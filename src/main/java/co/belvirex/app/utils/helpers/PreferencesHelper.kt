/*
 * Keeps app and customer settings in one SharedPreferences file. Every property delegates to
 * stored(), which reads the key named after the property and parses its JSON with Gson into the
 * property's full generic type, falling back to the default when the key is missing. Writes
 * serialise to JSON, and a null value removes the key. logout removes a fixed set of those keys in
 * one edit.
 */
package co.belvirex.app.utils.helpers

import android.content.Context
import android.content.SharedPreferences
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.analytics.enums.AppLauncherSourceType
import co.belvirex.app.analytics.models.UTMParams
import co.belvirex.app.models.RecentlyViewedItem
import co.belvirex.app.models.app.StoreLocation
import co.belvirex.app.models.cart.PersistableCartItem
import co.belvirex.app.models.checkout.LocalCheckout
import co.belvirex.commondomain.commerce.BelvirexCountry
import co.belvirex.commondomain.commerce.UserToken
import co.belvirex.datamodel.models.wishlist.Wishlist
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * SharedPreferences-backed preferences: each property is stored as Gson JSON under its own name;
 * a null value removes the key.
 */
class PreferencesHelper(private val preferences: SharedPreferences) : PreferencesHelperInterface {

    /**
     * One Gson used by every delegate for both reading and writing.
     */
    private val gson = Gson()

    override var appId: String? by stored(null)
    override var belvirexAuthToken: String? by stored(null)
    /**
     * Reads true until false is written; writing false stores the JSON text "false" under the key
     * "isFirstLaunch".
     */
    override var isFirstLaunch: Boolean by stored(true)
    /**
     * The default empty list is returned, not stored, while the key is absent.
     */
    override var recentlyViewedItems: List<RecentlyViewedItem> by stored(emptyList())
    override var belvirexWishlist: Wishlist? by stored(null)
    override var localCheckout: LocalCheckout? by stored(null)
    override var utmParams: UTMParams? by stored(null)
    override var cartItems: List<PersistableCartItem> by stored(emptyList())
    override var hasSyncedCartInSession: Boolean by stored(false)
    override var firstLaunchDate: String? by stored(null)
    override var hasMadeFirstPurchase: Boolean by stored(false)
    override var belvirexCountry: BelvirexCountry? by stored(null)
    override var appliedRewardId: Long? by stored(null)
    /**
     * The captured type keeps the nesting, so the stored JSON object parses back to a list of
     * strings per key.
     */
    override var unclaimedRewardsJsons: Map<String, List<String>> by stored(emptyMap())
    override var iterableEmail: String? by stored(null)
    override var hasIterableDeviceToken: Boolean by stored(false)
    override var userEmail: String? by stored(null)
    override var hasSetSailthruDeviceToken: Boolean by stored(false)
    override var hasSeenInAppReviewDialog: Boolean by stored(false)
    override var registrationToken: String? by stored(null)
    override var hasAlreadyOptedInToSMS: Boolean by stored(false)
    override var smsOptInCloseDate: String? by stored(null)
    override var hasAutoPresentedContactSharing: Boolean by stored(false)
    override var userAccountCreationTime: Long? by stored(null)
    override var hasIdentifiedUserToDevice: Boolean by stored(false)
    override var lastPushNotificationsEnabled: Boolean? by stored(null)
    override var lastPushDeclinedMillis: Long? by stored(null)
    override var isLaunchedFromPushNotification: Boolean by stored(false)
    override var flexibleUpdateCancelledDate: String? by stored(null)
    override var selectedCartItem: PersistableCartItem? by stored(null)
    override var ctkHash: String? by stored(null)
    override var syncNumber: Int? by stored(null)
    override var isBranchEnabled: Boolean by stored(false)
    override var isSailthruEnabled: Boolean by stored(false)
    override var isSailthruMarketingEnabled: Boolean by stored(false)
    override var isIterableEnabled: Boolean by stored(false)
    override var isDefaultProtectionToggleStateChecked: Boolean by stored(false)
    override var isEmbraceIoActive: Boolean by stored(false)
    override var isBugsnagActive: Boolean by stored(false)
    override var isBugsnagPerformanceActive: Boolean by stored(false)
    override var favoriteStore: StoreLocation? by stored(null)
    override var userToken: UserToken? by stored(null)
    /**
     * Has a non-null default, so a missing key reads as DIRECT.
     */
    override var appLauncherSourceType: AppLauncherSourceType by stored(AppLauncherSourceType.DIRECT)
    override var iterableApiKey: String? by stored(null)

    /** Forgets the signed-in customer and what belongs to them. */
    override fun logout() {
        // Property references give the same names the delegates use as keys, so renaming a
        // property keeps logout in step. Other keys, such as cartItems and the integration flags,
        // are kept.
        val keys = listOf(
            ::userToken, ::userEmail, ::belvirexAuthToken, ::belvirexWishlist, ::localCheckout,
            ::hasSyncedCartInSession, ::userAccountCreationTime
        )
        // All removals go into one editor and are committed together by apply(), which writes to
        // disk asynchronously.
        preferences.edit().apply { keys.forEach { remove(it.name) } }.apply()
    }

    /**
     * Being inline with a reified T, each property's call site captures its own declared type,
     * e.g. List<PersistableCartItem>, so Gson rebuilds element objects rather than generic maps.
     */
    private inline fun <reified T> stored(default: T) = stored(default, object : TypeToken<T>() {}.type)

    private fun <T> stored(default: T, type: Type) = object : ReadWriteProperty<Any, T> {
        // A missing key, or stored JSON that parses to null, yields the default.
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            preferences.getString(property.name, null)?.let { gson.fromJson<T>(it, type) } ?: default

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            preferences.edit().apply {
                // Null is stored as absence, so a nullable property reads back its default after
                // being set to null.
                if (value == null) remove(property.name) else putString(property.name, gson.toJson(value, type))
            }.apply()
        }
    }

    companion object {
        /**
         * Name of the SharedPreferences file that instance opens.
         */
        private const val FILE_NAME = "belvirex_preferences"

        /** Preferences of the running application. */
        val instance: PreferencesHelperInterface
            get() = PreferencesHelper(
                BelvirexBaseApplication.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            )
    }
}
