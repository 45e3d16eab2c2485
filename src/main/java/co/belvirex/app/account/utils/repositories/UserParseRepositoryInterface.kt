/*
 * Suspending contract that takes only a nullable store customer id.
 */
package co.belvirex.app.account.utils.repositories

interface UserParseRepositoryInterface {
    suspend fun identifyUserToDevice(shopifyUserId: String?)
}
