package pl.velvirix.ui.feature.chat

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat opens from Profile -> contact, whose callback starts it from the Application context. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatActivityTest {

    @Test
    fun theChatStartsFromTheApplicationContext() {
        val app = ApplicationProvider.getApplicationContext<Application>()

        app.startActivity(ChatActivity.createIntent(app))

        assertEquals(ChatActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
