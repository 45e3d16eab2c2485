// Stands in for the Iterable Android SDK (com.iterable.iterableapi), which no registry serves: keeps the
// key and config it was initialised with, the user's email and the app links handed to it.
package com.iterable.iterableapi

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

class IterableApi private constructor() {
    var apiKey: String? = null
        private set
    var config: IterableConfig? = null
        private set
    var currentEmail: String? = null
        private set
    val handledLinks = CopyOnWriteArrayList<String>()

    fun setEmail(email: String?) {
        currentEmail = email
    }

    /** Takes the link when the SDK is initialised and its scheme is allowed by the config. */
    fun handleAppLink(uri: String): Boolean {
        if (config?.allowedProtocols?.any { uri.startsWith("$it:") } != true) return false
        handledLinks += uri
        return true
    }

    companion object {
        private val sharedInstance = IterableApi()

        @JvmStatic
        fun getInstance(): IterableApi = sharedInstance

        @JvmStatic
        fun initialize(context: Context, apiKey: String, config: IterableConfig) {
            // This stub ignores the context, whereas the SDK keeps it.
            sharedInstance.apiKey = apiKey
            sharedInstance.config = config
        }
    }
}
