// Stands in for the event enums of the Belvirex tracker library (com.belvirex.tracker), which no
// registry serves: only the constants this app names.
@file:Suppress("EnumEntryName")

package com.belvirex.tracker.events

/** Where an account was created from. */
enum class AccountCreateSource

/** Where the cart was opened from. */
enum class CartViewSource { push_notification_direct }

/** Where a collection was opened from. */
enum class CollectionViewSource { cart_custom_block }

/** What a user did in a custom block. */
enum class CustomBlockInteractionType { collection_viewed }

/** Screen a custom block sits on. */
enum class CustomBlockLocation { cart }

/** Where a product was opened from. */
enum class ProductViewSource { cart_custom_block }

/** Fixed list position of a block. */
enum class StaticPosition { cart_products_list_trailing, cart_header_trailing }
