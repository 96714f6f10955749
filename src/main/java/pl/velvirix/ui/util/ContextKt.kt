/*
 * Extension helpers on Context that find the hosting Activity, read the night-mode flag, and open
 * system settings screens with startActivity, most of them scoped to this app through its package
 * name.
 */
package pl.velvirix.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings

/**
 * Unwraps ContextWrapper layers recursively until an Activity is reached; a context that is
 * neither ends the search with null.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext.findActivity()
    else -> null
}

fun Context.isDarkTheme(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

fun Context.openExactAlarmSettings() {
    val intent = Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM").apply {
        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    }
    startActivity(intent)
}

fun Context.openNotificationSettings() {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    }
    startActivity(intent)
}

fun Context.openOverlaySettings() {
    startActivity((Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)))
}

fun Context.openAppDetailsSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // This screen takes the package as a package: URI in the intent data, not as an extra.
        data = Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}
