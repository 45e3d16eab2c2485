package co.belvirex.commondomain.global

/**
 * A read-only view of the merchant theme settings.
 */
interface BelvirexConfigurationInterface {
    /** Icon name for the rewards menu entry; null keeps the built-in one. */
    val rewardsIcon: String?

    /** Address of the app logo; null when there is none. */
    val logoUrl: String?
}

/**
 * Merchant theme settings held for the whole app; null values mean "not configured".
 */
object BelvirexConfiguration : BelvirexConfigurationInterface {
    /**
     * Both start null until something assigns them.
     */
    override var rewardsIcon: String? = null
    override var logoUrl: String? = null

    /** Colour string ("#RRGGBB") that tints icons and menu texts. */
    var merchantThemeIcon: String? = null
}
