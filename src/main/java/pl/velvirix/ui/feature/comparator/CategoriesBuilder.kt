package pl.velvirix.ui.feature.comparator

import app.data.NodeId
import pl.velvirix.R
import pl.velvirix.lib_service.model.ComparisonGroup
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.ui.feature.comparator.composables.ComparatorCategoryItem
import ua.EmptyLastOrder
import ua.LastOrderResponse

private class CategoriesBuilder {
  internal suspend operator fun invoke(
	categoryLoadState: LastOrderResponse,
	products: List<ComparisonGroup>?,
	selectedIds: List<String>
  ): List<ComparatorCategoryItem> {
	// Null or empty groups yield no entries, not even the all-products entry.
	if (products.isNullOrEmpty()) {
	  return emptyList()
	}
	// A null value means no selection; a non-NodeId value makes this cast throw.
	val currentCategoryId = categoryLoadState.value as NodeId?
	val allItems = products
	  .map { item ->
		val type = if ((item.readCategoryNamePlural() + item.readGroupNamePlural()).isNotEmpty()) {
		  ResourceDeferrableString(
			R.string.comparator_category,
			stringArg(item.readCategoryNamePlural().ifEmpty { item.readGroupNamePlural() }),
			intArg(item.readProducts().size)
		  )
		} else {
		  ResourceDeferrableString(
			R.string.comparator_category_others,
			intArg(item.readProducts().size)
		  )
		}
		// Group2 matches only uncategorised items, mirroring nodeId below, which prefers the
		// category id.
		val id = when (currentCategoryId) {
		  is NodeId.Category2 -> currentCategoryId.categoryId == item.readCategoryId()
		  is NodeId.Group2 -> currentCategoryId.groupId == item.readGroupId() && item.readCategoryId().isEmpty()
		  else -> false
		}

		val nodeId = if (item.readCategoryId().isNotEmpty()) {
		  NodeId.Category2(item.readCategoryId())
		} else {
		  NodeId.Group2(item.readGroupId())
		}
		ComparatorCategoryItem(type, id, nodeId)
	  }

	// Always first; selected when no category is chosen, counting selectedIds rather than grouped
	// products.
	val allProductsCategory = ComparatorCategoryItem(
	  ResourceDeferrableString(
		R.string.comparator_categories_all,
		intArg(selectedIds.size),
	  ),
	  categoryLoadState is EmptyLastOrder
	)

	return listOf(allProductsCategory) + allItems
  }
}
