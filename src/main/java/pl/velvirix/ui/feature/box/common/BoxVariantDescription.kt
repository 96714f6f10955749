/*
 * Maps each box variant to its description string resource, deferred so the text resolves later.
 */
package pl.velvirix.ui.feature.box.common

import pl.velvirix.R
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.box.model.BoxVariant
import pl.velvirix.lib_ui_common.resource

/**
 * The when has no else branch, so a new BoxVariant case will not compile until a branch is added
 * here.
 */
internal fun BoxVariant.describe(): DeferrableString =
    when (this) {
        BoxVariant.Box -> R.string.box_standard_description.resource()
        BoxVariant.MegaBox -> R.string.box_mega_description.resource()
        BoxVariant.GigaBox -> R.string.box_giga_description.resource()
    }
