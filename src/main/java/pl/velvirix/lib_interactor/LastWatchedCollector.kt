/*
 * Consumes product query results and writes them into the interactor's shared state. A failure is
 * turned into a snackbar event on _eventsChannel and passed to errorReporter, while a success
 * replaces _lastWatchedItems. Whichever branch runs, _lastWatchedLoading is set to true once the
 * result has been handled.
 */
package pl.velvirix.lib_interactor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CarouselProductQueryItem
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class LastWatchedCollector(private val interactor: CarouselProductsInteractor) : FlowCollector<ResponseResult<List<CarouselProductQueryItem>>> {
    override suspend fun emit(value: ResponseResult<List<CarouselProductQueryItem>>) {
        when (value) {
            is ResponseResult.Failure -> {
                with(interactor) {
                    try {
                        value.exception.let {
                            _eventsChannel.emit(it.snackbarFromThrowable())
                            errorReporter.handleError(it)
                        }
                    } catch(e: Exception) {
                        _eventsChannel.emit(e.snackbarFromThrowable())
                        errorReporter.handleError(e)
                    }
                }
            }
            is ResponseResult.Success -> {
                with(interactor) {
                    try {
                        // An empty list is stored as null, so emitting Success(emptyList()) clears
                        // _lastWatchedItems.
                        _lastWatchedItems.update { value.value.ifEmpty { null } }
                    } catch(e: Exception) {
                        _eventsChannel.emit(e.snackbarFromThrowable())
                        errorReporter.handleError(e)
                    }
                }
            }
        }.exhaustive
        interactor._lastWatchedLoading.update { true }
    }
}
