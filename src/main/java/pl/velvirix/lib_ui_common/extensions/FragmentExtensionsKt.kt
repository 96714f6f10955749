/*
 * Registers an activity-result launcher that runs a callback when the user returns, and launches
 * that kind of launcher into this app's system notification settings.
 */
package pl.velvirix.lib_ui_common.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Like registerForActivityResult, call this while the fragment is initializing. Any result code
 * other than OK or CANCELED skips block.
 */
fun Fragment.registerResultCallback(block: () -> Unit) =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK || it.resultCode == Activity.RESULT_CANCELED) block()
    }

/**
 * Passes this app's package name so the settings screen opens for this app.
 */
fun ActivityResultLauncher<Intent>.openNotificationSettings(context: Context) {
    launch(
        Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
            putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        }
    )
}
