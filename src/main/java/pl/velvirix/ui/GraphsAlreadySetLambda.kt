/*
 * Suspending function that ignores its Boolean argument and returns the activity's last order
 * state as a flow.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.Flow
import ua.LastOrderResponse

class GraphsAlreadySetLambda(
    private val activity: MainActivity
) : suspend (Boolean) -> Flow<LastOrderResponse>  {
    override suspend fun invoke(p1: Boolean): Flow<LastOrderResponse> = MainActivity.getLastOrderState(activity)
}
