/*
 * Routes navigation requests to one of three places. Web destinations and URL deep links go to
 * WebViewNavigator. Route strings go to openRoute, which looks for a MainActivity behind the
 * context and shows home, account, cart or a hybrid page there. Other deep link types, and routes
 * openRoute cannot show, go to handOn, which starts an in-app Intent whose extras DeepLinkHelper
 * builds.
 */
package co.belvirex.app.utils.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import co.belvirex.app.MainActivity
import co.belvirex.app.account.modules.myAccount.MyAccountFragment
import co.belvirex.app.account.modules.userauthentication.UserAuthenticationFragment
import co.belvirex.app.cart.modules.cart.CartFragment
import co.belvirex.app.models.ResolvedDeepLink
import co.belvirex.app.utils.helpers.AppsFlyerDeepLinkHelper
import co.belvirex.app.utils.helpers.DeepLinkHelper
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.commondomain.interfaces.GenericNavigatorInterface
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.Type
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.hybridpages.ui.HybridPageFragment

/**
 * Opens destinations: web pages in WebViewActivity, the screens this app holds in MainActivity,
 * anything else handed on as an Intent for the module that owns the screen.
 */
object AppNavigator : GenericNavigatorInterface {

    /** Action of the Intents handed on; extras are DeepLinkHelper.buildIntentDataFromResolvedDeepLink's. */
    const val ACTION_OPEN_DESTINATION = "co.belvirex.app.action.OPEN_DESTINATION"
    /**
     * What follows this prefix, up to any query, is passed to HybridPageFragment.newInstance.
     */
    private const val HYBRID_PAGE_PREFIX = "pages/"

    override fun navigateToDestination(context: Context, destination: Destination) {
        // A web destination without a URL does nothing; other types use the destination's route,
        // else its URL, else an empty route, which openRoute hands on.
        if (destination.type == Type.WEB) {
            destination.url?.let { WebViewNavigator.openWebViewActivity(context, url = it, shouldLogin = false) }
        } else {
            openRoute(context, destination.toRoute() ?: destination.url.orEmpty())
        }
    }

    fun open(context: Context, resolvedDeepLink: ResolvedDeepLink?) {
        when (resolvedDeepLink) {
            null -> Unit
            // Resolved by AppsFlyer in the background; null until its callback has come
            ResolvedDeepLink.AppsFlyerOneLink -> AppsFlyerDeepLinkHelper.consumeResolvedDeepLink()
                ?.let { open(context, it) }
            // These three map to the same route strings that openRoute matches, so they take the
            // same path as routed links.
            ResolvedDeepLink.Home -> openRoute(context, "home")
            ResolvedDeepLink.Cart -> openRoute(context, "cart")
            ResolvedDeepLink.Account -> openRoute(context, "account")
            is ResolvedDeepLink.Route -> openRoute(context, resolvedDeepLink.route)
            is ResolvedDeepLink.Url -> WebViewNavigator.openWebViewActivity(context, url = resolvedDeepLink.url, shouldLogin = false)
            else -> handOn(context, resolvedDeepLink)
        }
    }

    private fun openRoute(context: Context, route: String) {
        // Walks the ContextWrapper chain, so a wrapped context inside MainActivity still finds it;
        // the sequence ends at the first context that is not a wrapper.
        val mainActivity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<MainActivity>().firstOrNull()
        val fragment = when {
            // Without a MainActivity, every route falls through to handOn.
            mainActivity == null -> null
            // Home is shown directly and returns, so it never reaches handOn.
            route == "home" -> return mainActivity.showHome()
            // Signed in shows MyAccountFragment, otherwise UserAuthenticationFragment.
            route == "account" ->
                if (UserRepository.isUserLoggedIn) MyAccountFragment() else UserAuthenticationFragment.newInstance(null)
            route == "cart" -> CartFragment()
            // For example "pages/summer?ref=1" opens HybridPageFragment.newInstance("summer").
            route.startsWith(HYBRID_PAGE_PREFIX) -> HybridPageFragment.newInstance(route.removePrefix(HYBRID_PAGE_PREFIX).substringBefore('?'))
            else -> null
        }
        // Unknown routes, and routes with no MainActivity, are handed on as
        // ResolvedDeepLink.Route.
        if (fragment != null) mainActivity?.showFragment(fragment) else handOn(context, ResolvedDeepLink.Route(route))
    }

    /**
     * Starts the Intent for [resolvedDeepLink]; a missing receiver is logged, not thrown.
     */
    fun handOn(context: Context, resolvedDeepLink: ResolvedDeepLink, source: String? = null) {
        // setPackage keeps the Intent inside this app, so only its own activities can receive it.
        val intent = Intent(ACTION_OPEN_DESTINATION).setPackage(context.packageName)
        DeepLinkHelper().buildIntentDataFromResolvedDeepLink(resolvedDeepLink).forEach { (key, value) ->
            intent.putExtra(key, value)
        }
        source?.let { intent.putExtra("source", it) }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogHelper.logWarning(LogHelper.getTAG(this), "No screen for $resolvedDeepLink")
        }
    }
}
