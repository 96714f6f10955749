/*
 * Exception for a category with no id. Its message names the category, while deferrableMessage
 * gives a fixed string resource that leaves the name out.
 */
package pl.velvirix.lib_ui_common.exceptions

import pl.velvirix.lib_ui_common.DeferrableMessageProvider
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.resource

/**
 * As a data class, two instances with the same categoryName are equal.
 */
data class NullCategoryIdException(private val categoryName: String) : Exception(), DeferrableMessageProvider {
    override val message: String
        get() = "Null-id category name: $categoryName"

    override val deferrableMessage: DeferrableString
        get() = resource(R.string.null_category_id_error)
}
