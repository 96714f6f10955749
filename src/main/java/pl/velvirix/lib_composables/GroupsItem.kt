package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.ui.common.ImageSource

/**
 * Content of the Groups template
 * @param groups - The data source
 * @param groupWidthPx - The width of a single group item in pixels
 * @param title - Optional title of the section
 * @param showSkeleton - Whether a loading skeleton is shown
 * @param withShowAllButton - set to true if "All" button should be shown
 */
data class GroupsItem(
    val groups: List<Group>,
    val groupWidthPx: Int,
    override val title: DeferrableString?,
    override val showSkeleton: Boolean,
    override val withShowAllButton: Boolean = true
) : ProductsItemBase(title, withShowAllButton, showSkeleton) {

    data class Group(
        val name: DeferrableString,
        val image: ImageSource,
        val type: GroupType
    ) {

        companion object {
            /**
             * Placeholder group with an empty name and empty image. It is typed Dynamic, so it
             * carries no id.
             */
            val DEFAULT = Group(
                name = emptyDeferrableString(),
                image = ImageSource.EmptySource,
                type = GroupType.Dynamic
            )
        }

        /**
         * Kind of a group.
         */
        sealed interface GroupType {
            data object Dynamic : GroupType
            /**
             * Only this kind carries an id. Inside GroupType, the name Group refers to this class,
             * not the enclosing Group.
             */
            data class Group(val id: String) : GroupType
            data object Outlet: GroupType
        }
    }
}
