package pl.velvirix.ui.util

import android.content.Context
import android.content.pm.PackageManager

private const val WHATSAPP_PACKAGE = "com.whatsapp"

/**
 * True when the WhatsApp app is installed, so a wa.me link can open it.
 */
fun Context.isWhatsAppInstalled(): Boolean = try {
    packageManager.getPackageInfo(WHATSAPP_PACKAGE, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
