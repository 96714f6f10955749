/*
 * Fetches the week's products from the view model's content repository and stores them as filter
 * items. A failed response is reported to the error reporter and shown as a snackbar in the UI
 * state; a successful one has each product mapped with the view model's price formatter.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.updateAndGet
import app.products.mapping.ProductMapper
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.ContentZoneProduct
import pl.velvirix.lib_ui_common.snackbarFromThrowable

internal class NoResultsLoader(
    private val viewModel: PromotionListingViewModel,
) {
    suspend fun invokeSuspend() {
        viewModel.contentRepository.getWeekProducts().run {
            when (this) {
                is ResponseResult.Failure -> {
                    // If reporting or building the snackbar throws, the catch reports and shows
                    // that new exception instead.
                    try {
                        exception.run {
                            viewModel.errorReporter.handleError(exception)
                            viewModel.uiState.updateAndGet { exception.snackbarFromThrowable() }
                        }
                    } catch (exception: Exception) {
                        viewModel.errorReporter.handleError(exception)
                        viewModel.uiState.updateAndGet { exception.snackbarFromThrowable() }
                    }
                }

                is ResponseResult.Success<List<ContentZoneProduct>?> -> {
                    try {
                        value.run {
                            // The pending flag is set before mapping, so it stays true even when
                            // mapping then fails.
                            viewModel.pendingFlag.updateAndGet { true }
                            viewModel.filterItems.updateAndGet {
                                // A null product list becomes an empty one.
                                this?.map {
                                    ProductMapper.toProductItem(
                                        source = it,
                                        priceFormatter = viewModel.priceFormatter,
                                    )
                                }.orEmpty()
                            }
                        }
                    } catch (exception: Exception) {
                        viewModel.errorReporter.handleError(exception)
                        viewModel.uiState.updateAndGet { exception.snackbarFromThrowable() }
                    }
                }
            }.exhaustive
        }
    }
}
