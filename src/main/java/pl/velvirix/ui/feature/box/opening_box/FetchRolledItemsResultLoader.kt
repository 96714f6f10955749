/*
 * Fetches the detailed rolled items through the view model's box repository and returns its
 * ResponseResult unchanged.
 */
package pl.velvirix.ui.feature.box.opening_box

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.BoxRepository

internal class FetchRolledItemsResultLoader(private val model: OpeningBoxViewModel) {
    suspend operator fun invoke(): ResponseResult<List<BoxRepository.DetailedRolledItem>> =
        model.boxRepository.getDetailedRolledItems()
}
