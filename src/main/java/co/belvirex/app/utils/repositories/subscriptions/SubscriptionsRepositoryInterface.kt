/*
 * Whether subscriptions are on, and whether to show them on the web.
 */
package co.belvirex.app.utils.repositories.subscriptions

interface SubscriptionsRepositoryInterface {
    val isEnabled: Boolean
    val showSubscriptionsOnWeb: Boolean
}
