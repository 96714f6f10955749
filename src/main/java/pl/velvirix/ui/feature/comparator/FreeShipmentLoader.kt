package pl.velvirix.ui.feature.comparator

import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.GlobalParametersRepository
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

private class FreeShipmentLoader(
  private val repository: GlobalParametersRepository,
  private val model: ComparatorViewModel
) {
  private suspend operator fun invoke() {
    val result = repository.getParameter(GlobalParametersRepository.Parameter.OnlyFreeShipmentMobile)

    // A failed lookup is published as None instead of being dropped, so the Failure
    // branch below is never taken.
    when (result) {
      is ResponseResult.Failure -> ResponseResult.Success<Optional<String>>(None)
      is ResponseResult.Success -> ResponseResult.Success(result.value)
    }.let {
      when (it) {
        is ResponseResult.Failure<*> -> {}
        is ResponseResult.Success -> {
          // errors while publishing the value are ignored
          try {
            model.categoryLoadState.value = it.value
          } catch (e: Exception) {
          }
        }
      }
    }.exhaustive
  }
}
