package co.belvirex.utilities.extensions.kotlin.numbers

import java.math.BigDecimal

/** A null amount counts as zero. */
fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO
