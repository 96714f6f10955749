/*
 * Groups a basket token with a gift card's access token, number and balance.
 */
package app.checkout

data class GiftCardData(
    val basketToken: String,
    val giftCardAccessToken: String,
    val giftCardNumber: String,
    val giftCardBalance: Double,
)
