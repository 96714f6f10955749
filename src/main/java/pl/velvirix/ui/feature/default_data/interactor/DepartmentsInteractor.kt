/*
 * Exposes the user's default departments as DataEntry items and sets a chosen department as the
 * default through DepartmentsRepository.
 */
package pl.velvirix.ui.feature.default_data.interactor

import kotlinx.coroutines.flow.map
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import recipient.DataEntry

class DepartmentsInteractor(
    private val departmentsRepository: DepartmentsRepository
): DefaultDataInteractor {

    /**
     * Each department maps to a Department payload tagged with its id. Null address lines become
     * an empty list.
     */
    override val recipientsFlow = departmentsRepository.userDefaultDepartments.map { departments ->
        departments.map {
            DataEntry(
                payload = DataEntry.Payload.Department(
                    name = it.name,
                    addressLines = it.address.lines.orEmpty()
                ),
                tagValue = it.id
            )
        }
    }

    override val defaultDataType: DefaultDataType = DefaultDataType.Department

    /**
     * Returns the repository's ResponseResult for making the given id the default.
     */
    override suspend fun loadRecipientsData(id: String): ResponseResult<Unit> {
        return departmentsRepository.setDefaultDepartment(id)
    }

}
