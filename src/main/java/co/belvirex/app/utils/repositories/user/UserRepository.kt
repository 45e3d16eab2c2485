/*
 * Signing in posts the credentials, takes the returned token and then fetches the customer with
 * it. Only after that fetch succeeds are the token and email saved, and the saved token is what
 * marks the user as signed in. CustomerService is the Retrofit API behind every call.
 * CustomerResponse is its shared reply, whose error field orThrow turns into an exception.
 */
package co.belvirex.app.utils.repositories.user

import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.commondomain.commerce.UserToken
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import com.shopify.buy3.Storefront
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * What sign-in, sign-up and password recovery call on the user repository.
 */
interface AccountRepositoryInterface : UserRepositoryInterface {
    suspend fun signIn(email: String, password: String): Storefront.Customer
    suspend fun signInWithToken(token: String): Storefront.Customer
    suspend fun createCustomer(firstName: String, lastName: String, email: String, password: String)
    suspend fun recoverPassword(email: String)
}

/**
 * The signed-in customer: its token and email live in PreferencesHelper, the customer itself is
 * read from the store's customer API with the token. Calls the store refuses throw its error.
 */
object UserRepository : AccountRepositoryInterface {

    private val preferences get() = PreferencesHelper.instance
    /**
     * Builds a new Retrofit service on every access.
     */
    private val service get() = RetrofitHelper().create(CustomerService::class.java)

    /** Null when signed out or when the store gives no customer. */
    override suspend fun getUser(): Storefront.Customer? =
        getUserToken()?.token?.let { runCatching { service.customer(it).customer }.getOrNull() }

    override fun getUserEmail(): String? = preferences.userEmail

    /**
     * Signed in means a token is stored; the email isn't checked.
     */
    override val isUserLoggedIn: Boolean get() = preferences.userToken != null

    override fun getUserToken(): UserToken? = preferences.userToken

    /**
     * The token in the sign-in reply must be present, or the non-null assertion throws.
     */
    override suspend fun signIn(email: String, password: String) =
        signInWithToken(service.signIn(mapOf("email" to email, "password" to password)).orThrow().token!!)

    /**
     * Fetching first means a bad token throws before anything is stored; a reply without a
     * customer throws too.
     */
    override suspend fun signInWithToken(token: String): Storefront.Customer {
        val customer = service.customer(token).orThrow().customer!!
        preferences.userToken = UserToken(token)
        preferences.userEmail = customer.email
        return customer
    }

    override suspend fun createCustomer(firstName: String, lastName: String, email: String, password: String) {
        // Only the error field matters here; the reply's token and customer are ignored.
        service.create(
            mapOf("firstName" to firstName, "lastName" to lastName, "email" to email, "password" to password)
        ).orThrow()
    }

    override suspend fun recoverPassword(email: String) {
        service.recover(mapOf("email" to email)).orThrow()
    }

    /**
     * Any non-null error becomes an IllegalStateException with that text; otherwise the same
     * response is returned for chaining.
     */
    private fun CustomerResponse.orThrow() = apply { error?.let { throw IllegalStateException(it) } }
}

class CustomerResponse(val token: String?, val customer: Storefront.Customer?, val error: String?)

interface CustomerService {
    @POST("store/customers/sign_in")
    suspend fun signIn(@Body credentials: Map<String, String>): CustomerResponse

    @POST("store/customers")
    suspend fun create(@Body customer: Map<String, String>): CustomerResponse

    @GET("store/customers/me")
    suspend fun customer(@Header("X-Customer-Token") token: String): CustomerResponse

    @POST("store/customers/recover")
    suspend fun recover(@Body email: Map<String, String>): CustomerResponse
}
