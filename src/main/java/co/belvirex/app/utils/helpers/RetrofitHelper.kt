package co.belvirex.app.utils.helpers

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds every Retrofit service of the app on the one configurable address, [baseUrl] + path.
 * [headers] are sent with every request of the service.
 */
class RetrofitHelper {

    @JvmOverloads
    fun <T> create(service: Class<T>, path: String = "", gson: Gson = Gson(), headers: Map<String, String> = emptyMap()): T {
        // Shares one connection pool and its threads
        val client = sharedClient.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { headers.forEach { (name, value) -> header(name, value) } }.build())
        }.build()
        // Retrofit rejects a base URL that does not end in "/".
        return Retrofit.Builder()
            .baseUrl(baseUrl + path)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(service)
    }

    /**
     * create() reads baseUrl when it is called, so a change affects only services built
     * afterwards.
     */
    companion object {
        /**
         * One client per process. newBuilder copies share its connection pool and dispatcher.
         */
        private val sharedClient = OkHttpClient()

        /** System property `belvirex.api.url` (ending in "/"), else the platform server. */
        var baseUrl: String = System.getProperty("belvirex.api.url") ?: BuildConfigUtil().parseServer
    }
}
