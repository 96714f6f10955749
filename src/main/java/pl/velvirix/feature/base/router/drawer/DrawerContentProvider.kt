/*
 * Supplies an optional view used as drawer content; may return null.
 */
package pl.velvirix.feature.base.router.drawer

import android.view.View

interface DrawerContentProvider {

    fun getContentView(): View?
}
