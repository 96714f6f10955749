/*
 * Suspending function that ignores its Boolean argument and returns the activity's deep link value
 * flow.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.Flow

class DeepLinkFlowLambda(
    private val activity: MainActivity
) : suspend (Boolean) -> Flow<String>  {
    override suspend fun invoke(p1: Boolean): Flow<String> = MainActivity.getDeepLinkViewModel(activity).getDeepLinkValues()
}
