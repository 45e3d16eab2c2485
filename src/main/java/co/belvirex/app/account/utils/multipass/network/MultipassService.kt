package co.belvirex.app.account.utils.multipass.network

import co.belvirex.app.account.utils.poko.AuthenticatedUser
import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration
import co.belvirex.app.utils.repositories.user.AccountRepositoryInterface
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The merchant identity provider; paths come from the Multipass settings.
 */
interface MultipassService {
    @POST
    suspend fun post(@Url path: String, @Body fields: Map<String, String>): MultiPassResponse

    @GET
    suspend fun get(@Url path: String, @QueryMap fields: Map<String, String>): MultiPassResponse
}

/**
 * Sends [fields] to [path] as the integration's method says, then signs the customer in at the
 * store with the token the response maps to; a response without one throws its mapped error.
 */
internal suspend fun MultipassService.signIn(
    integration: MultipassIntegration,
    path: String?,
    fields: Map<String, String>,
    userRepository: UserRepositoryInterface
): AuthenticatedUser {
    // A null path is sent as an empty @Url.
    val response = if (integration.isPost()) post(path.orEmpty(), fields) else get(path.orEmpty(), fields)
    // If the mapped error is also null, the exception has no message, and the sign-up screen then
    // shows its generic text instead.
    val token = response.token ?: throw IllegalStateException(response.error)
    // The user repository must also implement AccountRepositoryInterface, or this cast throws
    // ClassCastException.
    return AuthenticatedUser(
        (userRepository as AccountRepositoryInterface).signInWithToken(token),
        response.authUrl
    )
}
