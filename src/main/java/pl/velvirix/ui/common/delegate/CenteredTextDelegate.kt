/*
 * Plugs CenteredTextItem into a recycler list: the base delegate receives the item class, and
 * Content renders each matching item through CenteredText.
 */
package pl.velvirix.ui.common.delegate

import androidx.compose.runtime.Composable
import pl.velvirix.lib_ui_common.viewbinding.ComposeViewBindingRecyclerDelegate

class CenteredTextDelegate :
    ComposeViewBindingRecyclerDelegate<CenteredTextItem>(
        CenteredTextItem::class.java
    ){

    @Composable
    override fun Content(item: CenteredTextItem) {
        CenteredText(item)
    }
}
