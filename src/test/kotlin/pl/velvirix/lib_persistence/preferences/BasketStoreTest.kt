package pl.velvirix.lib_persistence.preferences

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.checkout.GiftCardData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The basket token and the gift cards on the basket outlive the store object, in SharedPreferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketStoreTest {

    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("basket", Context.MODE_PRIVATE)

    @Test
    fun basketTokenAndGiftCardsAreReadBackAndAShorterListDropsTheRest() {
        val cards = listOf(
            GiftCardData("basket-1", "access-1", "1111", 50.0),
            GiftCardData("basket-1", "access-2", "2222", 25.5)
        )
        BasketStore(preferences).apply {
            name = "basket-1"
            tags = cards
        }
        assertEquals("basket-1", BasketStore(preferences).name)
        assertEquals(cards, BasketStore(preferences).tags)

        BasketStore(preferences).tags = cards.take(1)

        assertEquals(cards.take(1), BasketStore(preferences).tags)
        assertEquals(false, preferences.contains("gift_cards1#GIFT_CARD_NUMBER"))
    }
}
