package co.belvirex.datamodel.helpers

import com.shopify.buy3.Storefront

/**
 * Converts the numeric ids used in links and notifications to store global ids
 * ("gid://shopify/Product/123") and back.
 */
object RawIdHelper {
    /**
     * Shared prefix. Each builder appends the resource type and the raw id after it.
     */
    private const val PREFIX = "gid://shopify/"

    fun toProductId(raw: String): String = "${PREFIX}Product/$raw"

    fun toVariantId(raw: String): String = "${PREFIX}ProductVariant/$raw"

    fun toCollectionId(raw: String): String = "${PREFIX}Collection/$raw"

    /** The numeric part of the customer's global id. */
    fun rawId(customer: Storefront.Customer): String? = customer.id.substringAfterLast('/').ifEmpty { null }
}
