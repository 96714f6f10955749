/*
 * Header data for a Basic or Other variant group, whose button label may be absent.
 */
package pl.velvirix.lib_composables.insurance

import pl.velvirix.lib_ui_common.DeferrableString

data class InsuranceVariantsHeaderItem(
    val type: VariantsType,
    val buttonLabel: DeferrableString?
) {

    enum class VariantsType {
        Basic,
        Other
    }
}
