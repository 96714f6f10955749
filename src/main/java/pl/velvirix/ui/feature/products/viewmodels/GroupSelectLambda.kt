package pl.velvirix.ui.feature.products.viewmodels

import java.util.concurrent.CancellationException
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.Group
import pl.velvirix.lib_ui_common.model.ProductQuery
import response.LastOrderAvailable
import response.LastOrderResponse
import response.SelectedDepartment

/**
 * Suspend lambda used in the combine of the two data source values, the product query
 * and the success index.
 *
 * When the first value holds 0 and the second one is [LastOrderAvailable], it looks up the
 * group matching the query and prepares the "no results" items with the group's name.
 *
 * @param model The enclosing [QueryProductsViewModel] (for the groups repository, the default
 *              group name and [QueryProductsViewModel.prepareNoResultsItems]).
 */
internal class GroupSelectLambda(private val model: QueryProductsViewModel) {

    /**
     * Does nothing unless the department id is 0 and the total count is LastOrderAvailable.
     * Callers get no result back; the only effect is the call to prepareNoResultsItems.
     */
    suspend operator fun invoke(
        groupSelect: LastOrderResponse?,
        totalDatasourceTypeContent: LastOrderResponse?,
        query: ProductQuery,
        getTotalCountSuccessIndex: Int,
    ) {
        // Only a SelectedDepartment value takes part in the check below.
        val selectedDepartmentGroupsId = (groupSelect as? SelectedDepartment)?.departmentId?.toInt()

        val totalHasValue = totalDatasourceTypeContent is LastOrderAvailable

        // Any other department id, a non-SelectedDepartment value or a missing total count skips
        // the lookup entirely.
        if (selectedDepartmentGroupsId != null && selectedDepartmentGroupsId == 0 && totalHasValue) {
            // Fetch groups to find the current group name
            val groupsResult = model.getGroupsRepository().getGroups()
            // A failed fetch keeps its original error.
            val groupResult: ResponseResult<Group?> = when (groupsResult) {
                is ResponseResult.Error -> ResponseResult.Error(groupsResult.error)
                is ResponseResult.Success -> {
                    // Takes the first group, in repository order, whose id is in query.groupIds.
                    // An exception thrown here becomes an Error instead of escaping.
                    val found: ResponseResult<Group?> = try {
                        ResponseResult.Success(
                            groupsResult.value.find { itemGroup ->
                                query.groupIds.contains(itemGroup.id)
                            }
                        )
                    } catch (e: Exception) {
                        ResponseResult.Error(e)
                    }
                    // Cancellation must not be swallowed by the result wrapper.
                    if (found is ResponseResult.Error && found.error is CancellationException) {
                        // Rethrowing lets coroutine cancellation propagate instead of being turned
                        // into a missing group.
                        throw found.error
                    }
                    found
                }
            }

            val group: Group? = groupResult.getOrNull()

            // If no group is available, the default group name is used.
            val groupName = group?.name ?: model.getDefaultGroupName()
            // A null searchText is passed on as an empty string.
            model.prepareNoResultsItems(
                getTotalCountSuccessIndex,
                query.searchText ?: "",
                groupName
            )
        }
    }
}
