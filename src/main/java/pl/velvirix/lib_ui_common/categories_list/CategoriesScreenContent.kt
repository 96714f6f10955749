/*
 * Parcelable and serializable targets for the categories screen: a single category, optionally
 * tied to a group, or a whole group given by its id.
 */
package pl.velvirix.lib_ui_common.categories_list

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface CategoriesScreenContent: Parcelable {

    abstract val groupId: String?

    @Parcelize
    @Serializable
    data class Category(
        val categoryId: String,
        override val groupId: String? = null,
    ) : CategoriesScreenContent

    @Parcelize
    @Serializable
    data class Group(
        override val groupId: String,
    ) : CategoriesScreenContent
}
