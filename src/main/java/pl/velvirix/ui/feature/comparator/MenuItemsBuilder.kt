package pl.velvirix.ui.feature.comparator

import app.data.NodeId
import pl.velvirix.R
import pl.velvirix.lib_composables.NavigationSwitchItem
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_service.model.ComparisonGroup
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.ui.XDResources

internal class MenuItemsBuilder(
    private val model: ComparatorViewModel,
) {

    /**
     * Returns three slots in fixed order: differences switch, remove all, remove from category.
     * The first and last are null when they don't apply. The remove-all count is distinct by
     * id, so a product in several groups counts once.
     */
    operator fun invoke(
        navigationParamsState: NodeId?,
        comparisonGroups: List<ComparisonGroup>,
        showDifferences: Boolean
    ) = listOf(
        // Show differences
        if (navigationParamsState != null || comparisonGroups.size == 1) {
            // The switch is shown only when a category is selected or there is exactly one
            // group.
            NavigationSwitchItem(
                text = resource(R.string.comparator_show_differences),
                isChecked = showDifferences,
                testTag = "btn_toggle"
            )
        } else {
            null
        },

        // Remove all
        PopupMenuNavigationItem(
            text = resource(R.string.comparator_remove_all_products),
            secondaryText = resource(
                R.string.comparator_remove_all_products_count,
                intArg(
                    comparisonGroups
                        .flatMap { it.readProducts() }
                        .distinctBy { it.id }
                        .size
                ),
            ),
            icon = XDResources.Icon.Bin24,
            tag = ComparatorViewModel.ComparatorMenuItemTag.RemoveAll,
        ),

        // Remove from currently selected category
        if (navigationParamsState != null) {
            // Assumes at least one group matches the selected node, because first() throws if none
            // do.
            val category = with(model) {
                comparisonGroups.filterGroupsBySelectedCategory(navigationParamsState).first()
            }
            PopupMenuNavigationItem(
                text = resource(R.string.comparator_remove_from_current_category),
                bottomText = resource(
                    R.string.comparator_category,
                    stringArg(
                        if (navigationParamsState is NodeId.Category) {
                            // Category nodes label with the category plural name, and other nodes
                            // use the group plural name.
                            category.readCategoryNamePlural()
                        } else {
                            category.readGroupNamePlural()
                        },
                    ),
                    intArg(category.readProducts().size),
                ),
                icon = XDResources.Icon.Bin24,
                tag = ComparatorViewModel.ComparatorMenuItemTag.RemoveCategory,
            )
        } else {
            null
        },
    )

}
