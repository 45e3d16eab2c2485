package co.belvirex.commondomain.utils

import android.util.Log
import co.belvirex.utilities.LogHelperInterface

/**
 * App-wide logger writing to Logcat, with helpers that name a tag after an object's class.
 */
object LogHelper : LogHelperInterface {

    override fun logError(tag: String, message: String?, throwable: Throwable?) {
        // A null message is logged as an empty string. The throwable still carries the detail.
        Log.e(tag, message.orEmpty(), throwable)
    }

    override fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** Simple class name of [any], used as a log tag. */
    fun getTAG(any: Any): String = any.javaClass.simpleName

    /** Same tag as [getTAG]; renamed on the JVM so both can exist. */
    val Any.TAG: String
        /**
         * Java calls this as tagOf(obj). Classes with the same simple name in different packages
         * share a tag.
         */
        @JvmName("tagOf") get() = getTAG(this)
}
