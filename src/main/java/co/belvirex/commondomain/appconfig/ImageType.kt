package co.belvirex.commondomain.appconfig

/** INTERNAL urls are bundled icon names; NETWORK urls are loaded from the web. */
enum class ImageType {
    /**
     * Gson reads an unknown name as null.
     */
    INTERNAL,
    NETWORK
}
