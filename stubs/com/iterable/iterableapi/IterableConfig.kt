// Stands in for the Iterable Android SDK's IterableConfig (com.iterable.iterableapi), which no registry
// serves: the two settings the app makes.
package com.iterable.iterableapi

class IterableConfig private constructor(val allowedProtocols: Array<String>, val autoPushRegistration: Boolean) {

    class Builder {
        private var allowedProtocols = emptyArray<String>()
        private var autoPushRegistration = true

        fun setAllowedProtocols(allowedProtocols: Array<String>) = apply { this.allowedProtocols = allowedProtocols }

        fun setAutoPushRegistration(autoPushRegistration: Boolean) =
            apply { this.autoPushRegistration = autoPushRegistration }

        fun build() = IterableConfig(allowedProtocols, autoPushRegistration)
    }
}
