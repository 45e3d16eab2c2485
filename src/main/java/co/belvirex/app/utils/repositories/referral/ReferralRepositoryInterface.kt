/*
 * Tells whether the referral feature is turned on.
 */
package co.belvirex.app.utils.repositories.referral

interface ReferralRepositoryInterface {
    val isEnabled: Boolean
}
