/*
 * Sends custom-block analytics events to BelvirexTracker, each as an event name plus a map of
 * string values, and reads the tracker's device id.
 */
package co.belvirex.app.utils.analytics

import com.belvirex.tracker.BelvirexTracker
import com.belvirex.tracker.events.CustomBlockInteractionType
import com.belvirex.tracker.events.CustomBlockLocation
import com.belvirex.tracker.events.StaticPosition

/**
 * The constructor is private, so instances come only from newInstance.
 */
class AnalyticsHelper private constructor() : AnalyticsInterface {

    override fun getDeviceIdFromBelvirexTracker(): String? = BelvirexTracker.deviceId

    /**
     * Every value is a string: position 3 is sent as "3", and each enum is sent by its name, so
     * renaming a constant changes the logged value.
     */
    override fun logCustomBlockViewed(blockId: String, url: String, position: Int, location: CustomBlockLocation) =
        BelvirexTracker.track(
            "custom_block_viewed",
            mapOf("block_id" to blockId, "url" to url, "position" to position.toString(), "location" to location.name)
        )

    override fun logCustomBlockInteraction(
        blockId: String,
        interactionType: CustomBlockInteractionType,
        location: CustomBlockLocation,
        position: StaticPosition
    ) = BelvirexTracker.track(
        "custom_block_interaction",
        mapOf(
            "block_id" to blockId,
            "interaction_type" to interactionType.name,
            "location" to location.name,
            "position" to position.name
        )
    )

    companion object {
        fun newInstance() = AnalyticsHelper()
    }
}
