// Stands in for the Belvirex tracker library (com.belvirex.tracker), which no registry serves: a device
// id made once per process and an in-memory log of the events handed to it.
package com.belvirex.tracker

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object BelvirexTracker {
    val deviceId: String = UUID.randomUUID().toString()

    /** Events in the order they were tracked: name and properties. */
    val events = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()

    fun track(name: String, properties: Map<String, String>) {
        events += name to properties
    }
}
