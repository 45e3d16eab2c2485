package co.belvirex.commondomain.commerce

/** A country the store sells to. */
data class BelvirexCountry(val code: String, val name: String)

/** The signed-in customer's access token. */
data class UserToken(val token: String?)
