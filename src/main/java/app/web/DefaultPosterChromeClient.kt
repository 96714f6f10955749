package app.web

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.webkit.WebChromeClient
import androidx.core.graphics.drawable.toBitmap

/**
 * Open so subclasses keep the non-null poster while overriding other callbacks.
 */
open class DefaultPosterChromeClient : WebChromeClient() {

    // Falls back to a 1x1 blank bitmap when the platform provides no poster
    override fun getDefaultVideoPoster(): Bitmap {
        return super.getDefaultVideoPoster() ?: ColorDrawable().toBitmap(1, 1)
    }
}
