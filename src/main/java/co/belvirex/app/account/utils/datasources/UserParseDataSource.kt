/*
 * Posts the customer id, app id and device id as one map body to the devices identify endpoint,
 * creating the Retrofit service anew on each call.
 */
package co.belvirex.app.account.utils.datasources

import co.belvirex.app.utils.helpers.RetrofitHelper
import retrofit2.http.Body
import retrofit2.http.POST

class UserParseDataSource : UserParseDataSourceInterface {

    override suspend fun identifyUserToDevice(shopifyUserId: String?, appId: String?, deviceId: String) =
        RetrofitHelper().create(UserParseService::class.java).identify(
            mapOf("customerId" to shopifyUserId, "appId" to appId, "deviceId" to deviceId)
        )
}

interface UserParseService {
    @POST("api/devices/identify")
    suspend fun identify(@Body body: Map<String, String?>)
}
