/*
 * Handles the result of loading the last order for the activity. On success it strips the handled
 * extra from the stored intent, resets the stored order state, navigates when the data is a
 * SelectedDepartment, and otherwise reports intents whose action is not ACTION_MAIN. The intent is
 * then marked consumed through the intent view model. A failure result, or an exception thrown
 * during success handling, is caught and passed to the activity's error handler instead of being
 * rethrown.
 */
package pl.velvirix.ui

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import ua.LastOrderResponse
import ua.LastOrderResponses
import ua.SelectedDepartment

class GraphsAlreadySetResultCollector(
    private val activity: MainActivity
) : FlowCollector<ResponseResult<LastOrderResponse>>  {
    override suspend fun emit(value: ResponseResult<LastOrderResponse>) = handleResult(value)
    private suspend fun handleResult(result: ResponseResult<LastOrderResponse>) {
        when (result) {
            is ResponseResult.Success -> {
                try {
                    val data = result.value
                    // The intent is read from the stored state before the next lines reset it;
                    // reading it after the reset would see the empty value.
                    val intent = MainActivity.getLastOrderState(activity).value.intent
                    intent?.removeExtra("intentToHandleExtra")
                    // The reset happens before navigation, so the state no longer holds this
                    // response when navigate runs.
                    MainActivity.getLastOrderState(activity).value = LastOrderResponses.empty
                    when (data) {
                        is SelectedDepartment -> activity.navigator.navigate(data.navigationCommand)
                        else -> {
                            // A plain launcher start (ACTION_MAIN) with no department is treated
                            // as normal; any other action is reported together with its data and
                            // extras.
                            if (activity.intent.action != Intent.ACTION_MAIN)
                                MainActivity.getErrorHandler(activity).handleError(IllegalStateException("cannot handle intent with action=${activity.intent.action}, data=${activity.intent.data}, extras=${activity.intent.extras}"))
                        }
                    }
                    // Reached only when nothing above threw; after an exception the intent stays
                    // unconsumed.
                    MainActivity.getIntentViewModel(activity).consumeIntent()
                } catch (e: Exception) {
                    MainActivity.getErrorHandler(activity).handleError(e)
                }
            }
            is ResponseResult.Failure -> try {
                MainActivity.getErrorHandler(activity).handleError(result.exception)
            } catch (e: Exception) {
                MainActivity.getErrorHandler(activity).handleError(e)
            }
        }.exhaustive
    }
}
