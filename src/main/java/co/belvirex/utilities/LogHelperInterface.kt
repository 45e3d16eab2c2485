package co.belvirex.utilities

/**
 * Logging contract; implementations decide where entries go (Logcat, crash reporter).
 */
interface LogHelperInterface {
    /**
     * Only errors accept a null message and an optional throwable.
     */
    fun logError(tag: String, message: String?, throwable: Throwable? = null)
    fun logInfo(tag: String, message: String)
    fun logWarning(tag: String, message: String)
}
