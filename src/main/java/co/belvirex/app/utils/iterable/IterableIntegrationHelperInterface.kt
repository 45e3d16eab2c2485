package co.belvirex.app.utils.iterable

import com.iterable.iterableapi.IterableApi

/**
 * Implemented by IterableIntegrationHelper, which Dagger builds through its factory.
 */
interface IterableIntegrationHelperInterface {
    /** Null until init() has initialised the SDK. */
    val instance: IterableApi?
    fun init()
    fun persistIntegrationEnabled()
    fun setUser(email: String?)
    fun logOut()
}
