/*
 * Looks up the default HotShotsApi binding in the Koin scope and returns a fresh
 * HotShotsApiService around it; the parameters holder goes unused.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.hot_shot.HotShotsApi
import pl.velvirix.lib_service.service.hot_shot.HotShotsApiService

internal object HotShotServiceDefinition {
    fun createHotShotService(scope: Scope, parameters: ParametersHolder): HotShotsApiService {
        val hotShotsApi: HotShotsApi = scope.get<HotShotsApi>(HotShotsApi::class, null, null);
        return HotShotsApiService(hotShotsApi);
    };
}
