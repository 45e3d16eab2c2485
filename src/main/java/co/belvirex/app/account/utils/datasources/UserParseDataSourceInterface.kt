package co.belvirex.app.account.utils.datasources

/**
 * UserParseRepository takes this as its data source.
 */
interface UserParseDataSourceInterface {
    /**
     * Links the customer to the app and the tracker device on the platform; throws on failure.
     */
    suspend fun identifyUserToDevice(shopifyUserId: String?, appId: String?, deviceId: String)
}
