package co.belvirex.commondomain.settings.enums

/** Kind of a settings block. */
enum class RawPDPBlockType
