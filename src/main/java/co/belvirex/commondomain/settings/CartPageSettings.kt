package co.belvirex.commondomain.settings

import com.google.gson.annotations.SerializedName

/** Custom blocks shown above, after and below the cart's products. */
data class CartPageSettings(
    val headerCartCustomBlocks: List<CartCustomBlock>?,
    val productsListCartCustomBlocks: List<CartCustomBlock>?,
    val footerCartCustomBlocks: List<CartCustomBlock>?,
)

/** A web block in the cart: its id, page address and height-to-width multiplier. */
data class CartCustomBlock(
    @SerializedName("id") val id: String = "",
    @SerializedName("url") val url: String? = null,
    @SerializedName("multiplier") val multiplier: Float? = null,
)
