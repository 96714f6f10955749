/*
 * Builds the comparator's category list: a leading "all products" entry, then one entry per
 * comparison group with a label resource, a selected flag and the node id used to pick it.
 * Selection comes from categoryLoadState, where None marks only the "all" entry as selected.
 */
package pl.velvirix.ui.feature.comparator

import app.data.NodeId
import pl.velvirix.R
import pl.velvirix.lib_service.model.ComparisonGroup
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.ui.feature.comparator.composables.ComparatorCategoryItem
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

private class CategoriesBuilder {
  internal suspend operator fun invoke(
	categoryLoadState: Optional<NodeId>,
	products: List<ComparisonGroup>?,
	selectedIds: List<String>
  ): List<ComparatorCategoryItem> {
	// Null or empty products yield an empty list, so not even the "all" entry is shown.
	if (products.isNullOrEmpty()) {
	  return emptyList()
	}
	// A null value means no selection.
	val currentCategoryId = categoryLoadState.toNullable()
	val allItems = products
	  .map { item ->
		val type = if ((item.readCategoryNamePlural() + item.readGroupNamePlural()).isNotEmpty()) {
		  // Prefers the category plural name, falls back to the group plural name, and adds the
		  // product count; e.g. empty category name, group "Phones", 3 products gives "Phones" and
		  // 3.
		  ResourceDeferrableString(
			R.string.comparator_category,
			stringArg(item.readCategoryNamePlural().ifEmpty { item.readGroupNamePlural() }),
			intArg(item.readProducts().size)
		  )
		} else {
		  // When both plural names are empty, the "others" label shows only the product count.
		  ResourceDeferrableString(
			R.string.comparator_category_others,
			intArg(item.readProducts().size)
		  )
		}
		// A group node matches only uncategorised items, mirroring nodeId below, which prefers the
		// category id.
		val id = when (currentCategoryId) {
		  is NodeId.Category -> currentCategoryId.id == item.readCategoryId()
		  is NodeId.Group -> currentCategoryId.id == item.readGroupId() && item.readCategoryId().isEmpty()
		  else -> false
		}

		// Groups with a category id are addressed by category, the rest by group id.
		val nodeId = if (item.readCategoryId().isNotEmpty()) {
		  NodeId.Category(item.readCategoryId())
		} else {
		  NodeId.Group(item.readGroupId())
		}
		ComparatorCategoryItem(type, id, nodeId)
	  }

	// Its count is the number of selected ids, not the total number of products across groups.
	val allProductsCategory = ComparatorCategoryItem(
	  ResourceDeferrableString(
		R.string.comparator_categories_all,
		intArg(selectedIds.size),
	  ),
	  categoryLoadState is None
	)

	return listOf(allProductsCategory) + allItems
  }
}
