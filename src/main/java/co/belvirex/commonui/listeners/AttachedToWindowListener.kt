package co.belvirex.commonui.listeners

/** A list row told when its view is attached to and detached from the window. */
interface AttachedToWindowListener {
    fun attach()
    /**
     * Release here what attach started, since a row may be attached again later.
     */
    fun detach()
}
