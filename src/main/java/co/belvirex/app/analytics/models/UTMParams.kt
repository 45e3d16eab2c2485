package co.belvirex.app.analytics.models

/** Campaign fields captured from the last deep link. */
data class UTMParams(
    val utmSource: String?,
    val utmMedium: String?,
    val utmCampaign: String?,
    val utmContent: String?,
    val utmTerm: String?
)
