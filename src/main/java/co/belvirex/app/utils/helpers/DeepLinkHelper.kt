/*
 * Turns an incoming Android Intent into a ResolvedDeepLink, and turns a ResolvedDeepLink back into
 * a flat map of intent extras. validateDeepLink is the entry point. It tests the intent's data URI
 * and extras in a fixed order: missing URI, AppsFlyer OneLink host, Sailthru link, AppsFlyer
 * fallback, Iterable extras, the marketing integration, and finally plain URI parsing. Any null
 * outcome is retried by resolveCustomNotification, which reads a type extra and a Gson-parsed
 * destination JSON. resolveDeepLink handles tcr routes and product or collection paths, and also
 * stores the URI's UTM parameters in preferences. buildIntentDataFromResolvedDeepLink maps each
 * resolved variant to string keys for a follow-up intent.
 */
package co.belvirex.app.utils.helpers

import android.content.Intent
import android.net.Uri
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.analytics.models.UTMParams
import co.belvirex.app.models.ResolvedDeepLink
import co.belvirex.app.utils.sailthru.Sailthru
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.Type
import co.belvirex.commondomain.models.customnotifications.DestinationPage
import co.belvirex.commondomain.navigation.NavRoutes
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.datamodel.helpers.RawIdHelper
import co.belvirex.utilities.LogHelperInterface
import co.belvirex.utilities.extensions.kotlin.isNotNull
import com.google.gson.Gson
import com.belvirex.tracker.events.CartViewSource
import java.net.URLDecoder

/**
 * Every collaborator has a default singleton, so the class can be built with no arguments while
 * each dependency can still be replaced by passing it in.
 */
class DeepLinkHelper(
    private val urlUtil: UrlUtilInterface = UrlUtilWrapper,
    private val buildConfigUtil: BuildConfigUtil = BuildConfigUtil(),
    private val sailthru: Sailthru? = Sailthru.instance,
    private val preferencesHelper: PreferencesHelperInterface = PreferencesHelper.instance,
    private val logHelper: LogHelperInterface = LogHelper,
    private val iterableMarketingDeepLinkHelper: DeepLinkIntegrationInterface = BelvirexBaseApplication.instance.integrationComponent.iterableMarketingDeepLinkHandler
) {

    /**
     * validateDeepLink calls parse only after shouldHandle returned true for the same intent.
     */
    interface DeepLinkIntegrationInterface {
        fun shouldHandle(intent: Intent): Boolean
        fun parse(intent: Intent): ResolvedDeepLink?
    }

    fun validateDeepLink(intent: Intent): ResolvedDeepLink? {
        val uri = intent.data

        // Branch order decides precedence. For example, a OneLink host wins even if the intent
        // also carries Iterable extras. Any null from these branches, including the Sailthru
        // branch, falls through to resolveCustomNotification, which itself returns null unless a
        // type extra is present.
        return when {
            uri == null -> resolveCustomNotification(intent)
            isAppsFlyerOneLink(uri) -> ResolvedDeepLink.AppsFlyerOneLink
            isSailthruLinkIntent(intent) -> {
                // Sailthru consumes the URI itself (nothing happens if no instance exists), so
                // this branch always yields null and leaves the result to the custom-notification
                // fallback.
                sailthru?.handleSailthruLink(uri)
                null
            }

            isAppsFlyerFallbackIntent(intent) -> {
                // The real target sits in the deep_link_value query parameter. If that parameter
                // is absent, the parsed URI is null and resolveDeepLink returns null.
                val appsFlyerUri = uri.getQueryParameter(APPSFLYER_DEEPLINK_VALUE)?.let { Uri.parse(it) }
                resolveDeepLink(appsFlyerUri)
            }

            isIterableIntent(intent) -> {
                val collectionId = intent.extras?.getString(DEEPLINK_COLLECTION_ID)
                val productId = intent.extras?.getString(DEEPLINK_PRODUCT_ID)
                val variantId = intent.extras?.getString("variant_id")

                // When several extras are present, collection wins over product and product wins
                // over variant. Because hasExtra is checked rather than the value, an extra stored
                // with a null value still produces, for example, CollectionWithId(null).
                when {
                    intent.hasExtra(DEEPLINK_COLLECTION_ID) -> ResolvedDeepLink.CollectionWithId(collectionId)
                    intent.hasExtra(DEEPLINK_PRODUCT_ID) -> ResolvedDeepLink.ProductWithId(productId)
                    intent.hasExtra("variant_id") -> ResolvedDeepLink.ProductWithHandle(
                        productHandle = null,
                        productVariant = variantId
                    )
                    else -> null
                }
            }

            else -> {
                when {
                    iterableMarketingDeepLinkHelper.shouldHandle(intent) -> {
                        iterableMarketingDeepLinkHelper.parse(intent)
                    }
                    else -> {
                        resolveDeepLink(uri)
                    }
                }
            }
        } ?: resolveCustomNotification(intent)
    }

    /**
     * The result is decided from the path and the tcr query parameter. For example,
     * /products/blue-shirt?variant=123 is a product path without product_id or variant in it, so
     * it yields ProductWithHandle("blue-shirt", "123").
     */
    fun resolveDeepLink(uri: Uri?): ResolvedDeepLink? {
        if (uri == null) return null

        // Leading slashes are stripped and a prefix test is applied, so "/cart/items" passes while
        // "/search" does not.
        fun approvedListOfTcrRoutes(routeParam: String) =
            routeParam.trimStart('/').run {
                listOf(
                    "account",
                    "cart",
                    "collections",
                    "home"
                ).any { startsWith(it) }
            }

        fun extractTcrRoute(): String? =
            uri.getQueryParameter("tcr")?.let { tcrParam ->
                val decoded = try {
                    URLDecoder.decode(tcrParam, "UTF-8")
                } catch (e: Exception) {
                    logHelper.logError(LogHelper.getTAG(uri), "failed to parse tcr query param: $tcrParam", e)
                    null
                }
                decoded?.takeIf { approvedListOfTcrRoutes(it) }
                    ?.let { NavRoutes.fromString(it) }
            }

        val path = uri.path.orEmpty()
        val id = uri.lastPathSegment
        val isProduct = path.lowercase().contains(DEEPLINK_PRODUCT)
        // A path containing product is never treated as a collection. This test is case-sensitive,
        // unlike isProduct, so /Collections/sale is not a collection. /collections/sale gives
        // CollectionWithHandle("sale").
        val isCollection = path.contains(DEEPLINK_COLLECTION) && !isProduct
        val navRoute = extractTcrRoute()


        // Runs for every non-null URI before the outcome is known, even when the result is null.
        // The stored UTMParams has null fields for any parameter the URI lacks.
        captureUTMParams(uri)

        return when {
            // An approved tcr route takes precedence over anything in the path.
            navRoute != null -> ResolvedDeepLink.Route(navRoute)


            // Raw product or variant ids in the path are turned into full ids
            isProduct -> {
                when {
                    // product_id is tested before variant. For example, /product_id/123 yields
                    // ProductWithId(RawIdHelper.toProductId("123")). A missing last segment is
                    // passed on as an empty string.
                    path.lowercase().contains(DEEPLINK_PRODUCT_ID) ->
                        ResolvedDeepLink.ProductWithId(RawIdHelper.toProductId(id ?: ""))

                    path.lowercase().contains(DEEPLINK_VARIANT) ->
                        ResolvedDeepLink.ProductWithHandle(productHandle = null, productVariant = RawIdHelper.toVariantId(id ?: ""))

                    else -> ResolvedDeepLink.ProductWithHandle(
                        productHandle = id,
                        productVariant = uri.getQueryParameter("variant")
                    )
                }
            }
            isCollection -> {
                when {
                    path.lowercase().contains(DEEPLINK_COLLECTION_ID) ->
                        ResolvedDeepLink.CollectionWithId(id)

                    else -> ResolvedDeepLink.CollectionWithHandle(id)
                }
            }

            // Home means the configured store domain with no path segments. It is checked before
            // the web-view fallback, which accepts any URL that urlUtil considers valid.
            isHome(uri) -> ResolvedDeepLink.Home

            shouldOpenWebView(uri) -> ResolvedDeepLink.Url(uri.toString())

            else -> null
        }
    }

    /**
     * Keys shared by intent extras, URI paths and notification payloads. The ID keys are also
     * reused as output keys in buildIntentDataFromResolvedDeepLink.
     */
    companion object {
        const val APPSFLYER_DEEPLINK = "af_deeplink"
        const val APPSFLYER_DEEPLINK_VALUE = "deep_link_value"

        const val CUSTOM_NOTIFICATION_ATTACHMENT = "attachment"
        const val CUSTOM_NOTIFICATION_DESTINATION = "destination"
        const val CUSTOM_NOTIFICATION_COLLECTION_ID = "collectionId"
        const val CUSTOM_NOTIFICATION_ID = "notification_id"
        const val CUSTOM_NOTIFICATION_PRODUCT_ID = "productId"
        const val CUSTOM_NOTIFICATION_TYPE = "type"
        const val CUSTOM_NOTIFICATION_BODY = "body"
        const val CUSTOM_NOTIFICATION_TITLE = "title"
        const val DEEPLINK_CUSTOM = "custom"

        const val DEEPLINK_COLLECTION_ID = "collection_id"
        const val DEEPLINK_COLLECTION = "collection"
        const val DEEPLINK_PRODUCT_ID = "product_id"
        const val DEEPLINK_PRODUCT = "product"
        const val DEEPLINK_VARIANT = "variant"

        const val ITERABLE_DEEP_LINK = "itbl"

        private const val UTM_SOURCE = "utm_source"
        private const val UTM_MEDIUM = "utm_medium"
        private const val UTM_CAMPAIGN = "utm_campaign"
        private const val UTM_CONTENT = "utm_content"
        private const val UTM_TERM = "utm_term"
    }

    /**
     * Every variant that carries no payload, as well as null, produces an empty map. Values may be
     * null. For example, ProductWithHandle("blue-shirt", null) gives product_handle=blue-shirt and
     * variant_id=null.
     */
    fun buildIntentDataFromResolvedDeepLink(resolvedDeepLink: ResolvedDeepLink?): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        when (resolvedDeepLink) {
            is ResolvedDeepLink.ProductWithHandle -> {
                map["product_handle"] = resolvedDeepLink.productHandle
                map["variant_id"] = resolvedDeepLink.productVariant
            }

            is ResolvedDeepLink.CollectionWithHandle -> {
                map["collectionHandle"] = resolvedDeepLink.collectionHandle
            }

            is ResolvedDeepLink.Url -> {
                map["url"] = resolvedDeepLink.url
            }

            is ResolvedDeepLink.CollectionWithId -> {
                map[DEEPLINK_COLLECTION_ID] = resolvedDeepLink.collectionId
            }

            is ResolvedDeepLink.ProductWithId -> {
                map[DEEPLINK_PRODUCT_ID] = resolvedDeepLink.productId
            }

            is ResolvedDeepLink.DashboardTab -> {
                // Page-style variants are told apart by destination_page, which holds the
                // DestinationPage pathName.
                map["destination_page"] = DestinationPage.DASHBOARD.pathName
                map["tabIndex"] = resolvedDeepLink.tabIndex
            }

            is ResolvedDeepLink.Wishlist -> {
                map["destination_page"] = DestinationPage.WISHLIST.pathName
            }

            is ResolvedDeepLink.Route -> {
                map["destination_page"] = DestinationPage.ROUTE.pathName
                map["route"] = resolvedDeepLink.route
            }

            is ResolvedDeepLink.Cart -> {
                map["destination_page"] = DestinationPage.CART.pathName
                // The cart source is always recorded as push_notification_direct, whichever route
                // produced the Cart result.
                map["source"] = CartViewSource.push_notification_direct.name
            }

            is ResolvedDeepLink.Account -> {
                map["destination_page"] = DestinationPage.ACCOUNT.pathName
            }

            is ResolvedDeepLink.Orders -> {
                map["destination_page"] = DestinationPage.ORDERS.pathName
            }

            is ResolvedDeepLink.AppsFlyerOneLink -> {}
            is ResolvedDeepLink.Home -> {}
            null -> {}
        }
        return map
    }

    /**
     * Checks if the URI host is the AppsFlyer One Link host.
     */
    private fun isAppsFlyerOneLink(uri: Uri): Boolean = uri.host == buildConfigUtil.appsFlyerOneLinkUrl

    private fun shouldOpenWebView(uri: Uri) = urlUtil.isValidUrl(uri.toString()) && !isHome(uri)

    private fun isHome(uri: Uri) =
        uri.host == buildConfigUtil.storeDomain && uri.pathSegments.isEmpty()

    /**
     * All conditions must hold: ACTION_VIEW, the scheme exactly equal to "https", and a non-blank
     * data host equal to buildConfigUtil.sailthruScheme.
     */
    fun isSailthruLinkIntent(intent: Intent): Boolean =
        intent.action == Intent.ACTION_VIEW &&
                intent.scheme != null &&
                intent.scheme.equals("https") &&
                intent.data?.host?.isNotBlank() == true &&
                intent.data?.host == buildConfigUtil.sailthruScheme

    /**
     * The presence of the itbl extra alone marks an Iterable intent; its value is not read.
     */
    fun isIterableIntent(intent: Intent): Boolean = intent.hasExtra(ITERABLE_DEEP_LINK)

    /**
     * Checks if the intent is a view intent whose data contains [APPSFLYER_DEEPLINK].
     * The actual link is then read from the [APPSFLYER_DEEPLINK_VALUE] query parameter.
     */
    fun isAppsFlyerFallbackIntent(intent: Intent): Boolean =
        intent.action == Intent.ACTION_VIEW && intent.data?.toString()
            ?.contains(APPSFLYER_DEEPLINK) == true

    /**
     * The stored UTMParams is replaced with a new object built from the five utm_ query
     * parameters.
     */
    private fun captureUTMParams(uri: Uri) = preferencesHelper::utmParams.set(
        UTMParams(
            utmSource = uri.getQueryParameter(UTM_SOURCE),
            utmMedium = uri.getQueryParameter(UTM_MEDIUM),
            utmCampaign = uri.getQueryParameter(UTM_CAMPAIGN),
            utmContent = uri.getQueryParameter(UTM_CONTENT),
            utmTerm = uri.getQueryParameter(UTM_TERM)
        )
    )

    /**
     * Without a type extra nothing is resolved. With one, every branch below returns a non-null
     * link, so a type extra guarantees a result from validateDeepLink's fallback.
     */
    private fun resolveCustomNotification(intent: Intent): ResolvedDeepLink? {
        val notificationType = intent.getStringExtra(CUSTOM_NOTIFICATION_TYPE) ?: return null
        // A missing destination becomes an empty string, for which Gson returns null, leaving
        // destination and page null. A malformed string makes Gson throw, and nothing here catches
        // it.
        val json = intent.getStringExtra(CUSTOM_NOTIFICATION_DESTINATION) ?: ""
        val destination = Gson().fromJson(json, Destination::class.java)
        val page = destination?.page

        return when {
            // A product type or a PRODUCT page selects this branch. The explicit productId extra
            // is preferred over the id found in the destination.
            notificationType == DEEPLINK_PRODUCT || page == DestinationPage.PRODUCT -> {
                val productId =
                    intent.getStringExtra(CUSTOM_NOTIFICATION_PRODUCT_ID) ?: destination?.getQueryParameterOrLastPathSegment("id")

                // An empty or missing ID falls back to the destination's handle parameter. That
                // handle can itself be null.
                if (!productId.isNullOrEmpty()) {
                    ResolvedDeepLink.ProductWithId(RawIdHelper.toProductId(productId))
                } else {
                    ResolvedDeepLink.ProductWithHandle(
                        productHandle = destination?.getQueryParameter("handle"),
                        productVariant = null
                    )
                }
            }
            notificationType == DEEPLINK_COLLECTION || page == DestinationPage.COLLECTION -> {
                val collectionId =
                    intent.getStringExtra(CUSTOM_NOTIFICATION_COLLECTION_ID) ?: destination?.getQueryParameterOrLastPathSegment("id")

                if (!collectionId.isNullOrEmpty()) {
                    // As with products, the raw collection ID is turned into a full ID through
                    // RawIdHelper.
                    ResolvedDeepLink.CollectionWithId(RawIdHelper.toCollectionId(collectionId))
                } else {
                    ResolvedDeepLink.CollectionWithHandle(
                        collectionHandle = destination?.getQueryParameter("handle")
                    )
                }
            }
            // For custom notifications, a WEB destination with a URL opens that URL. Otherwise the
            // known pages map to fixed links. Any other page uses the destination's route, or Home
            // when the route is empty, including when there is no destination at all.
            notificationType == DEEPLINK_CUSTOM -> {
                val route = destination?.toRoute() ?: ""
                if (destination?.type == Type.WEB && destination.url.isNotNull()) {
                    destination.url?.let { ResolvedDeepLink.Url(it) }
                } else {
                    when (page) {
                        // A missing tabIndex is passed as an empty string rather than null.
                        DestinationPage.DASHBOARD -> ResolvedDeepLink.DashboardTab(
                            destination?.getQueryParameter("tabIndex") ?: ""
                        )
                        DestinationPage.WISHLIST -> ResolvedDeepLink.Wishlist
                        DestinationPage.CART -> ResolvedDeepLink.Cart
                        DestinationPage.ACCOUNT -> ResolvedDeepLink.Account
                        DestinationPage.ORDERS -> ResolvedDeepLink.Orders
                        else -> if (route.isNotEmpty()) ResolvedDeepLink.Route(route) else ResolvedDeepLink.Home
                    }
                }
            }
            else -> {
                // Any unrecognised notification type still opens Home instead of returning null.
                ResolvedDeepLink.Home
            }
        }
    }
}
