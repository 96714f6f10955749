/*
 * Box screen state is either the data-free Skeleton placeholder or a Box carrying display values.
 */
package pl.velvirix.ui.feature.box

import pl.velvirix.lib_ui_common.box.model.BoxVariant

sealed class BoxState {

    data object Skeleton: BoxState() {

    }
    data class Box(
        val name: String,
        val gainText: String,
        val boxVariant: BoxVariant,
        val isActive: Boolean
    ): BoxState()
}
