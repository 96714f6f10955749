/*
 * Suspend block that computes contextFlag for the stored context on each call and passes the
 * Boolean result to onResult.
 */
package pl.velvirix.ui.feature.products

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import pl.velvirix.lib_ui_common.util.contextFlag

internal class ProductsScreenEffect(
    private val onResult: (Boolean) -> Unit,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onResult.invoke(contextFlag(context))
    }
}
