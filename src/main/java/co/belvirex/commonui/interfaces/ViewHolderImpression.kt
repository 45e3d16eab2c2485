package co.belvirex.commonui.interfaces

/** A list row that logs that it was seen. */
interface ViewHolderImpression {
    /**
     * Takes no arguments, so the row must already hold what it reports.
     */
    fun logImpression()
}
