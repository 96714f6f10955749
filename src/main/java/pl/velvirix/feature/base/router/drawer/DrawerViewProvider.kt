/*
 * Supplies an optional footer view; may return null.
 */
package pl.velvirix.feature.base.router.drawer

import android.view.View

interface DrawerViewProvider {

    fun getFooterView(): View?
}
