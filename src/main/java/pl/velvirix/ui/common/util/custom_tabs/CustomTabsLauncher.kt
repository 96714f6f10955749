package pl.velvirix.ui.common.util.custom_tabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens links in a Custom Tab of the browser that serves them. Without such a browser the link goes
 * to the fallback, or to any app that can view it when no fallback is given.
 */
object CustomTabsLauncher {

    fun interface FallbackListener {
        fun onFallback(uri: Uri)
    }

    fun buildCustomTabsIntent(context: Context): CustomTabsIntent =
        CustomTabsIntent.Builder()
            .setShowTitle(true)
            .build()

    fun openUri(
        context: Context,
        intent: CustomTabsIntent,
        uri: Uri,
        fallback: FallbackListener? = null,
    ) {
        val packageName = CustomTabsPackageResolver.resolveCustomTabsPackage(context)
        if (packageName == null) {
            if (fallback != null) {
                fallback.onFallback(uri)
            } else {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            return
        }
        intent.intent.setPackage(packageName)
        intent.launchUrl(context, uri)
    }
}
