/*
 * Names which view a dynamic group shows, the main one or a named subcategory, in a form that can
 * be parcelled and serialized.
 */
package pl.velvirix.lib_ui_common.groups.dynamic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over it is exhaustive with Main and Subcategory.
 */
@Serializable
sealed class DynamicGroupViewType : Parcelable {
    @Parcelize
    @Serializable
    data object Main : DynamicGroupViewType()

    @Parcelize
    @Serializable
    data class Subcategory(
        val subCategoryName: String,
    ) : DynamicGroupViewType()
}
