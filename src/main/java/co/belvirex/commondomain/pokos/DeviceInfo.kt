package co.belvirex.commondomain.pokos

/**
 * The device the app runs on, as shown in the debug dialog.
 */
data class DeviceInfo(
    val model: String,
    val osVersion: String
)
