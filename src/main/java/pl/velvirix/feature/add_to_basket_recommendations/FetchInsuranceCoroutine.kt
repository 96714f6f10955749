/*
 * Loads insurance offers for the view model's product and passes them to the insurance interactor,
 * together with the insurance codes already in the basket. The work runs as a chain of
 * ResponseResult stages: the basket becomes a list of codes, then the codes and the offers call
 * become a pair, and one final handler consumes the result. A failure at any stage skips the later
 * stages and reaches the handler. The handler clears the insurance selection and, unless the error
 * is an API error with code 404, reports it and sets a snackbar. Cancellation exceptions are
 * rethrown at each stage, so a cancelled coroutine stops instead of being treated as a failure.
 */
package pl.velvirix.feature.add_to_basket_recommendations

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.CalculateOffersResponseV2DTO
import pl.velvirix.lib_ui_common.insurance.toBasketInsurance
import pl.velvirix.lib_ui_common.insurance.toInsuranceData
import pl.velvirix.lib_ui_common.snackbarFromThrowable

private class FetchInsuranceCoroutine(private val basket: Basket, private val viewModel: AddToBasketRecommendationsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Wraps the given basket so it can enter the same result chain as the later stages.
        val basketResult: ResponseResult<Basket> = basket.toSuccess()
        val insuranceCodesResult: ResponseResult<List<String>> = when (basketResult) {
            is ResponseResult.Failure -> ResponseResult.Failure(basketResult.exception)
            is ResponseResult.Success -> {
                val codes: ResponseResult<List<String>> = try {
                    ResponseResult.Success(
                        basketResult.value.toBasketInsurance(productId = viewModel.productId, productStringProvider = viewModel.producerNameFormatter)?.insuranceCodes ?: emptyList(),
                    )
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
                // Rethrowing here lets cancellation propagate instead of being stored as an
                // ordinary Failure.
                if (codes is ResponseResult.Failure && codes.exception is CancellationException) {
                    throw codes.exception
                }
                codes
            }
        }
        val response: ResponseResult<Pair<List<String>, CalculateOffersResponseV2DTO>> = when (insuranceCodesResult) {
            is ResponseResult.Failure -> ResponseResult.Failure(insuranceCodesResult.exception)
            is ResponseResult.Success -> try {
                val initialInsuranceProductCodes = insuranceCodesResult.value
                when (val offersResult = viewModel.basketManager.getInsurance(productId = viewModel.productId)) {
                    is ResponseResult.Failure -> ResponseResult.Failure(offersResult.exception)
                    is ResponseResult.Success -> {
                        val pairResult: ResponseResult<Pair<List<String>, CalculateOffersResponseV2DTO>> = try {
                            ResponseResult.Success(initialInsuranceProductCodes to offersResult.value)
                        } catch (e: Exception) {
                            ResponseResult.Failure(e)
                        }
                        if (pairResult is ResponseResult.Failure && pairResult.exception is CancellationException) {
                            throw pairResult.exception
                        }
                        pairResult
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
        when (response) {
            is ResponseResult.Failure -> {
                try {
                    val exception = response.exception
                    // The as? cast yields null for other exception types, and null is not 404, so
                    // only an ApiErrorsException with code 404 stays silent. For example, a 404
                    // from getInsurance only clears the selection, while any other error is also
                    // reported and shown.
                    if ((exception as? ApiErrorsException)?.code != 404) {
                        viewModel.errorReporter.handleError(exception)
                        viewModel.errorMessageFlow.value = exception.snackbarFromThrowable()
                    }
                    // The selection is cleared on every failure, whether or not the error was
                    // shown.
                    viewModel.insuranceInteractor.updateSelection(insuranceData = null)
                } catch (e: Exception) {
                    if ((e as? ApiErrorsException)?.code != 404) {
                        viewModel.errorReporter.handleError(e)
                        viewModel.errorMessageFlow.value = e.snackbarFromThrowable()
                    }
                    viewModel.insuranceInteractor.updateSelection(insuranceData = null)
                }
            }
            is ResponseResult.Success -> {
                try {
                    // The basket's codes are passed as basketInsuranceCodes next to the converted
                    // offers. If the conversion or the update throws, the failure path is used
                    // instead.
                    val (initialInsuranceProductCodes, itemApi) = response.value
                    viewModel.insuranceInteractor.updateSelection(
                        insuranceData = itemApi.toInsuranceData(),
                        basketInsuranceCodes = initialInsuranceProductCodes,
                    )
                } catch (e: Exception) {
                    if ((e as? ApiErrorsException)?.code != 404) {
                        viewModel.errorReporter.handleError(e)
                        viewModel.errorMessageFlow.value = e.snackbarFromThrowable()
                    }
                    viewModel.insuranceInteractor.updateSelection(insuranceData = null)
                }
            }
        }.exhaustive
    }
}
