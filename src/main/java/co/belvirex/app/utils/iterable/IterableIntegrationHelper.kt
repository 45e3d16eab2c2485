/*
 * Connects the app to the Iterable SDK. persistIntegrationEnabled copies the Iterable
 * integration's enabled flag and key into preferences, and init reads them back, initializing the
 * SDK only when both are set. A configuration saved this way takes effect on the next init. After
 * initialization, setUser and logOut decide who Iterable sees. The email last given to Iterable is
 * kept in preferences. The first identification calls setEmail, but a change from one stored email
 * to another sends a merge request through IterableApiService on a background coroutine. Every
 * public entry point does nothing until init has succeeded.
 */
package co.belvirex.app.utils.iterable

import android.content.Context
import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import co.belvirex.commondomain.integrations.IntegrationValues
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.utilities.LogHelperInterface
import co.belvirex.utilities.extensions.kotlin.orFalse
import co.belvirex.utilities.extensions.kotlin.generics.safeLet
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import dagger.Lazy
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class IterableIntegrationHelper @Inject constructor(
    private val integrationHelper: IntegrationHelper,
    private val preferencesHelper: PreferencesHelperInterface,
    @Named("Application") applicationScope: CoroutineScope,
    private val context: Context,
    private val iterableApiService: Lazy<IterableApiService>,
    private val userRepository: UserRepositoryInterface,
    private val logHelper: LogHelperInterface
) : IterableIntegrationHelperInterface {

    /**
     * Becomes true only inside init, after IterableApi.initialize. It guards instance, setUser and
     * logOut.
     */
    var initialized = false
        private set

    /**
     * The fresh SupervisorJob replaces the application scope's job in the combined context. A
     * failed merge launch therefore does not cancel the other launches in this scope.
     */
    private val iterableScope: CoroutineScope by lazy {
        CoroutineScope(applicationScope.coroutineContext + SupervisorJob())
    }

    /**
     * An empty stored value reads as null, so it counts as "never identified" and leads init to
     * identify again.
     */
    private var userEmail: String?
        get() = preferencesHelper.iterableEmail.takeIf { !it.isNullOrEmpty() }
        set(value) {
            preferencesHelper.iterableEmail = value
        }

    override val instance: IterableApi?
        get() = if (initialized) IterableApi.getInstance() else null

    override fun init() {
        if (shouldEnableIterable()) {
            val config = IterableConfig.Builder()
                .setAllowedProtocols(arrayOf("https"))
                .setAutoPushRegistration(true)
                .build()

            // orEmpty never yields an empty key here, because shouldEnableIterable has already
            // required a non-empty key.
            IterableApi.initialize(context, preferencesHelper.iterableApiKey.orEmpty(), config)

            initialized = true

            // Re-identify when nothing is stored yet or a signed-in account's email differs from the
            // one Iterable last saw, e.g. after signing in while Iterable was disabled.
            if (userEmail == null || userRepository.getUserEmail()?.let { it != userEmail }.orFalse()) {
                // Suppose nothing is stored and the repository has no email. This call then passes
                // null, and setUser stores a new placeholder address. If the stored email is a
                // placeholder and the account email is real, setUser takes the merge path instead.
                setUser(userRepository.getUserEmail())
            }
        }
    }

    /**
     * A null key gives null from isNotEmpty, which orFalse turns into false.
     */
    private fun shouldEnableIterable(): Boolean = preferencesHelper.isIterableEnabled &&
        preferencesHelper.iterableApiKey?.isNotEmpty().orFalse()

    override fun persistIntegrationEnabled() {
        // The integration is looked up twice. If it is missing, the flag is stored as false and
        // the key as null.
        preferencesHelper.isIterableEnabled = integrationHelper.getIntegration(
            IntegrationValues.ITERABLE
        )?.enabled.orFalse()

        preferencesHelper.iterableApiKey =
            integrationHelper.getIntegration(
                IntegrationValues.ITERABLE
            )?.key
    }

    override fun setUser(email: String?) {
        // Calls made before init are dropped, not queued.
        if (!initialized) return

        if (email == null) {
            // Each signed-out call creates a new random address, and the earlier placeholder is
            // not merged into it.
            val anonymousEmail = generateAnonymousEmail()
            userEmail = anonymousEmail
            IterableApi.getInstance().setEmail(anonymousEmail)
        } else {
            val oldEmail = userEmail
            userEmail = email

            // The first identification goes straight to the SDK. Any later change merges the old
            // stored email into the new one through the REST service, and setEmail is not called
            // on that path.
            if (oldEmail == null) {
                IterableApi.getInstance().setEmail(email)
            } else {
                // Both values are already non-null here. The merge runs on the IO dispatcher, so
                // setUser returns before the request finishes.
                safeLet(oldEmail, email) { oldEmailNonNull, emailNonNull ->
                    iterableScope.launch(Dispatchers.IO) {
                        mergeUser(oldEmailNonNull, emailNonNull)
                    }
                }
            }
        }
    }

    override fun logOut() {
        if (!initialized) return

        // The stored email is replaced by a placeholder. On the next sign-in, setUser sees an old
        // email and merges that placeholder into the account's email.
        setUser(null)
    }

    /**
     * The stored email is updated before this runs. If the request throws, the error is only
     * logged, and preferences still hold the new email.
     */
    private suspend fun mergeUser(oldEmail: String, newEmail: String) {
        try {
            iterableApiService.get().merge(
                MergeRequestBody(
                    oldEmail,
                    newEmail
                )
            )
        } catch (exception: Exception) {
            logHelper.logError(
                with(LogHelper) { this@IterableIntegrationHelper.TAG }, "failed to merge user", exception
            )
        }
    }

    companion object {
        const val API_KEY_HEADER = "Api-Key"

        /**
         * A random UUID plus a fixed domain gives a distinct address on every call.
         */
        private fun generateAnonymousEmail(): String {
            return UUID.randomUUID().toString() + "@placeholder.email"
        }
    }
}
