/*
 * Describes a section header: its text, which section it heads, an optional count, and an action
 * that defaults to none.
 */
package pl.velvirix.feature.profile.my_comments.common.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class MyCommentsHeaderItem(
    val text: DeferrableString,
    val itemType: MyCommentsHeaderType,
    val action: Action = Action.None,
    val count: Int? = null,
) {
    enum class MyCommentsHeaderType {
        ProductsToEvaluate,
        EvaluatedProducts
    }
    enum class Action {
        ShowAll,
        Sort,
        None
    }
}
