/*
 * Tells whether the loyalty feature is turned on.
 */
package co.belvirex.app.utils.repositories.loyalty

interface LoyaltyRepositoryInterface {
    fun isEnabled(): Boolean
}
