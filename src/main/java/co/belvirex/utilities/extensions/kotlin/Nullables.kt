package co.belvirex.utilities.extensions.kotlin

/** A null Boolean counts as false. */
fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * True for any non-null value, including false, zero or empty.
 */
fun Any?.isNotNull(): Boolean = this != null
