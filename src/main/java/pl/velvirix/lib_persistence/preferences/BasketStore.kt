/*
 * Persists a basket token string and a list of gift cards in SharedPreferences through Kotlin
 * property delegates. The token goes through StringPreferenceDelegate. A private delegate flattens
 * the gift card list into one count entry plus four entries per index. Reads rebuild the list from
 * the stored count, and each assignment rewrites the whole list in one edit and clears any indices
 * the new list no longer reaches.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import app.checkout.GiftCardData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import pl.velvirix.lib_common.preferences.CheckoutPreferencesDataStore

internal class BasketStore(preferences: SharedPreferences) : CheckoutPreferencesDataStore {
    /**
     * Reads as an empty string when nothing is stored, since StringPreferenceDelegate returns its
     * default instead of null.
     */
    override var name: String by StringPreferenceDelegate(preferences, "pref_basket_token", EMPTY)

    override var tags: List<GiftCardData> by GiftCardsDelegate(preferences, "gift_cards")

    companion object {
        private const val EMPTY = ""
    }

    private class GiftCardsDelegate(
        private val preferences: SharedPreferences,
        private val key: String
    ) : ReadWriteProperty<Any, List<GiftCardData>> {
        /**
         * With the key "gift_cards", card 0 is stored under "gift_cards0#BASKET_TOKEN",
         * "gift_cards0#GIFT_CARD_ACCESS_TOKEN" and so on, and the count under "gift_cards#SIZE".
         */
        private val sizeKey = "$key#SIZE"
        private val basketTokenKeyProvider: (Int) -> String = { i -> "$key$i#BASKET_TOKEN" }
        private val giftCardAccessTokenKeyProvider: (Int) -> String =
            { i -> "$key$i#GIFT_CARD_ACCESS_TOKEN" }
        private val giftCardNumberKeyProvider: (Int) -> String = { i -> "$key$i#GIFT_CARD_NUMBER" }
        private val giftCardBalanceKeyProvider: (Int) -> String = { i -> "$key$i#GIFT_CARD_BALANCE" }

        override fun getValue(thisRef: Any, property: KProperty<*>): List<GiftCardData> {
            val result = mutableListOf<GiftCardData>()

            for (i in 0 until preferences.getInt(sizeKey, 0)) {
                val basketToken = preferences.getString(basketTokenKeyProvider(i), null)
                val giftCardAccessToken = preferences.getString(giftCardAccessTokenKeyProvider(i), null)
                val giftCardNumber = preferences.getString(giftCardNumberKeyProvider(i), null)
                // The balance is held as a Float, so the value read back is a Double widened from
                // Float precision.
                val giftCardBalance = preferences.getFloat(giftCardBalanceKeyProvider(i), 0f)

                // An index with any missing or empty string is skipped, so the list can be shorter
                // than the count: a count of 3 where card 1 lacks its number gives two cards.
                if (basketToken.isNullOrEmpty() || giftCardAccessToken.isNullOrEmpty() || giftCardNumber.isNullOrEmpty()) {
                    continue
                }

                result.add(
                    GiftCardData(
                        basketToken,
                        giftCardAccessToken,
                        giftCardNumber,
                        giftCardBalance.toDouble()
                    )
                )
            }

            return result
        }

        override fun setValue(
            thisRef: Any,
            property: KProperty<*>,
            value: List<GiftCardData>
        ) {
            // Read before the edit starts, because the cleanup loop needs the previous count to
            // find leftover indices.
            val oldSize = preferences.getInt(sizeKey, 0)

            preferences.edit {
                putInt(sizeKey, value.size)

                var i = 0
                for (giftCard in value) {
                    putString(basketTokenKeyProvider(i), giftCard.basketToken)
                    putString(giftCardAccessTokenKeyProvider(i), giftCard.giftCardAccessToken)
                    putString(giftCardNumberKeyProvider(i), giftCard.giftCardNumber)
                    putFloat(
                        giftCardBalanceKeyProvider(i),
                        giftCard.giftCardBalance.toFloat()
                    )
                    i++
                }

                // Drop entries left over from a longer previously stored list
                for (j in i until oldSize) {
                    // For example, a stored count of 5 replaced by a 2-item list removes all four
                    // keys at indices 2 to 4.
                    remove(basketTokenKeyProvider(j))
                    remove(giftCardAccessTokenKeyProvider(j))
                    remove(giftCardNumberKeyProvider(j))
                    remove(giftCardBalanceKeyProvider(j))
                }
            }
        }
    }
}
