package pl.velvirix.ui.feature.chat.screens

import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_service.model.OrderHeader
import pl.velvirix.lib_ui_common.repository.BaseLoadMorePagedSource

class OrdersSource(
    private val ordersRepository: OrdersRepository,
    errorReporter: ErrorHandler
) : BaseLoadMorePagedSource<OrderHeader>(errorReporter) {
    override suspend fun loadPage(page: Int): ResponseResult<LoadPageResult<OrderHeader>> = ordersRepository.getOrderHeaders(page).mapCatching {
        // A null item list counts as an empty page. Paging ends when page equals
        // totalPages, e.g. page 3 of 3.
        LoadPageResult(
            items = it.items ?: emptyList(),
            isLastPage = it.page == it.totalPages
        )
    }
}
