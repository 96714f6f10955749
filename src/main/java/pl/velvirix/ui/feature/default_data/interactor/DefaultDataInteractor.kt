/*
 * Defines what a default-data screen needs: a stream of display entries, the data type it edits,
 * and a suspending load by id.
 */
package pl.velvirix.ui.feature.default_data.interactor

import kotlinx.coroutines.flow.Flow
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import recipient.DataEntry

interface DefaultDataInteractor {
    val recipientsFlow: Flow<List<DataEntry>>
    val defaultDataType: DefaultDataType

    /**
     * Suspends, then reports success or failure through ResponseResult with no payload.
     */
    suspend fun loadRecipientsData(id: String): ResponseResult<Unit>
}
