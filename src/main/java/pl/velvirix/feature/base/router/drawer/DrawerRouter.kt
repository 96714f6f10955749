/*
 * Extends Router with drawer actions: closing, closing with a keyed result, and delivering a keyed
 * fragment result.
 */
package pl.velvirix.feature.base.router.drawer

import pl.velvirix.feature.base.router.Router
import pl.velvirix.lib_ui_common.BatchEventsMarker

interface DrawerRouter<T : BatchEventsMarker> : Router<T> {

    fun closeWithResult(key: String, resultValue: Any?)

    fun setFragmentResult(key: String, result: Any)

    fun close()
}
