/*
 * Declares the app-wide values exposed as mutable properties, plus a logout action. Among the
 * shown code, only IterableIntegrationHelper uses this interface, through the Iterable-related
 * members: the enabled flag, the API key and the email last sent to Iterable.
 */
package co.belvirex.app.utils.helpers

import co.belvirex.app.analytics.enums.AppLauncherSourceType
import co.belvirex.app.analytics.models.UTMParams
import co.belvirex.app.models.RecentlyViewedItem
import co.belvirex.app.models.app.StoreLocation
import co.belvirex.app.models.cart.PersistableCartItem
import co.belvirex.app.models.checkout.LocalCheckout
import co.belvirex.commondomain.commerce.BelvirexCountry
import co.belvirex.commondomain.commerce.UserToken
import co.belvirex.datamodel.models.wishlist.Wishlist

interface PreferencesHelperInterface {

    var appId: String?
    var belvirexAuthToken: String?
    var isFirstLaunch: Boolean
    var recentlyViewedItems: List<RecentlyViewedItem>
    var belvirexWishlist: Wishlist?
    var localCheckout: LocalCheckout?
    var utmParams: UTMParams?
    var cartItems: List<PersistableCartItem>
    var hasSyncedCartInSession: Boolean
    var firstLaunchDate: String?
    var hasMadeFirstPurchase: Boolean
    var belvirexCountry: BelvirexCountry?
    var appliedRewardId: Long?
    var unclaimedRewardsJsons: Map<String, List<String>>
    /**
     * Holds the email that IterableIntegrationHelper last gave to Iterable, which can be a random
     * placeholder for a signed-out user. The helper reads an empty string as if nothing were
     * stored.
     */
    var iterableEmail: String?
    var hasIterableDeviceToken: Boolean
    var userEmail: String?
    var hasSetSailthruDeviceToken: Boolean
    var hasSeenInAppReviewDialog: Boolean
    var registrationToken: String?
    var hasAlreadyOptedInToSMS: Boolean
    var smsOptInCloseDate: String?
    var hasAutoPresentedContactSharing: Boolean
    var userAccountCreationTime: Long?
    var hasIdentifiedUserToDevice: Boolean
    var lastPushNotificationsEnabled: Boolean?
    var lastPushDeclinedMillis: Long?
    var isLaunchedFromPushNotification: Boolean
    var flexibleUpdateCancelledDate: String?
    var selectedCartItem: PersistableCartItem?
    var ctkHash: String?
    var syncNumber: Int?
    var isBranchEnabled: Boolean
    var isSailthruEnabled: Boolean
    var isSailthruMarketingEnabled: Boolean
    /**
     * Written by IterableIntegrationHelper.persistIntegrationEnabled; it becomes false when the
     * Iterable integration is missing or its enabled value is null.
     */
    var isIterableEnabled: Boolean
    var isDefaultProtectionToggleStateChecked: Boolean
    var isEmbraceIoActive: Boolean
    var isBugsnagActive: Boolean
    var isBugsnagPerformanceActive: Boolean
    var favoriteStore: StoreLocation?
    var userToken: UserToken?
    var appLauncherSourceType: AppLauncherSourceType
    /**
     * Copied from the Iterable integration's key. IterableIntegrationHelper.init only starts the
     * SDK when this key is non-empty and isIterableEnabled is true.
     */
    var iterableApiKey: String?

    fun logout()
}
