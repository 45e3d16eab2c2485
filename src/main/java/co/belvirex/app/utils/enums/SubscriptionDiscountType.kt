package co.belvirex.app.utils.enums

import co.belvirex.utilities.extensions.kotlin.numbers.orZero
import java.math.BigDecimal

// Enum class representing different types of subscription discounts
enum class SubscriptionDiscountType {
    PERCENTAGE,          // Discount is applied as a percentage off the price
    FIXED_AMOUNT_OFF,    // Fixed amount discount off the current price
    FIXED_PRICE;        // Set a fixed price for the product/service

    /**
     * Calculates the discounted price based on the discount type and the provided parameters.
     *
     * @param discountAmount The amount of discount to be applied.
     * @param currentPrice The current price of the product or service (optional).
     * @param sellingPlanAllocationDiscountAmount The allocated price, returned as is for percentage discounts when present.
     *
     * @return The calculated discounted price as a BigDecimal.
     */
    fun getDiscountedPrice(
        discountAmount: BigDecimal,
        currentPrice: BigDecimal? = null,
        sellingPlanAllocationDiscountAmount: BigDecimal?
    ): BigDecimal? {
        return when (this) {
            // A selling plan allocation amount, when present, takes precedence and is returned
            // unchanged.
            PERCENTAGE -> if (sellingPlanAllocationDiscountAmount == null) {
                // The discount is truncated to whole percent first: 12.5 becomes 12, giving a
                // factor of 0.88, so a price of 50 yields 44.
                val discount = 1.0 - (discountAmount.toInt() / 100.0)
                currentPrice?.multiply(BigDecimal(discount)).orZero()
            } else {
                sellingPlanAllocationDiscountAmount
            }

            // A missing current price yields zero rather than null for both price-based types.
            FIXED_AMOUNT_OFF -> {
                currentPrice?.subtract(discountAmount).orZero()
            }

            FIXED_PRICE -> {
                discountAmount.orZero()
            }
        }
    }
}
