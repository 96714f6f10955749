package pl.velvirix.ui.common.util.custom_tabs

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

object CustomTabsPackageResolver {

    /**
     * Package of the browser that serves Custom Tabs (the default one first), or null when none is
     * installed.
     */
    fun resolveCustomTabsPackage(context: Context): String? =
        CustomTabsClient.getPackageName(context, null)
}
