package co.belvirex.app.utils.iterable

import retrofit2.http.Body
import retrofit2.http.POST

/** Iterable REST API; the Api-Key header is added by the client IntegrationModule builds. */
interface IterableApiService {
    /**
     * Relative path, resolved against the service's base URL. HTTP errors surface as exceptions
     * from the suspend call.
     */
    @POST("api/users/merge")
    suspend fun merge(@Body body: MergeRequestBody)
}
