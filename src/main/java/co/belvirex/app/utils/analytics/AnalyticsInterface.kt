/*
 * Callers log custom-block views and interactions and read the tracker's device id through these
 * three methods, so an implementation other than AnalyticsHelper can stand in for it.
 */
package co.belvirex.app.utils.analytics

import com.belvirex.tracker.events.CustomBlockInteractionType
import com.belvirex.tracker.events.CustomBlockLocation
import com.belvirex.tracker.events.StaticPosition

/** Analytics facade over the Belvirex tracker. */
interface AnalyticsInterface {
    fun getDeviceIdFromBelvirexTracker(): String?
    fun logCustomBlockViewed(blockId: String, url: String, position: Int, location: CustomBlockLocation)
    fun logCustomBlockInteraction(
        blockId: String,
        interactionType: CustomBlockInteractionType,
        location: CustomBlockLocation,
        position: StaticPosition
    )
}
