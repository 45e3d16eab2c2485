/*
 * Checks getDiscountedPrice for each SubscriptionDiscountType, given a discount value, a price and
 * an optional allocation.
 */
package co.belvirex.app.utils.enums

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.math.RoundingMode

class SubscriptionDiscountTypeTest {

    private fun price(value: String) = BigDecimal(value)

    @Test
    fun percentageTruncatesToWholePercentUnlessAllocationGiven() {
        // A 12.5 percent discount is cut to 12, so 50 less 12 percent is 44; the result is
        // compared at scale 2.
        val discounted = SubscriptionDiscountType.PERCENTAGE.getDiscountedPrice(price("12.5"), price("50"), null)
        assertEquals(price("44.00"), discounted?.setScale(2, RoundingMode.HALF_UP))
        // An allocation of 7 is returned as the price, whatever the percentage.
        assertEquals(price("7"), SubscriptionDiscountType.PERCENTAGE.getDiscountedPrice(price("12.5"), price("50"), price("7")))
    }

    @Test
    fun fixedAmountOffSubtractsAndMissingPriceGivesZero() {
        assertEquals(price("45"), SubscriptionDiscountType.FIXED_AMOUNT_OFF.getDiscountedPrice(price("5"), price("50"), null))
        // With no price the result is BigDecimal.ZERO, and BigDecimal equality here also compares
        // scale.
        assertEquals(BigDecimal.ZERO, SubscriptionDiscountType.FIXED_AMOUNT_OFF.getDiscountedPrice(price("5"), null, null))
    }

    @Test
    fun fixedPriceIsTheDiscountAmount() {
        // FIXED_PRICE returns the discount value of 30 as the new price, ignoring the price of 50.
        assertEquals(price("30"), SubscriptionDiscountType.FIXED_PRICE.getDiscountedPrice(price("30"), price("50"), null))
    }
}
