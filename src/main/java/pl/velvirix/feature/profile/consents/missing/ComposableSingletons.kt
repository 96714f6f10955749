/*
 * Holds one reusable composable lambda that draws the default titled toolbar, using the
 * missing-consents title string from the profile resources.
 */
package pl.velvirix.feature.profile.consents.missing

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.lib_composables.TitledToolbarDefault

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        TitledToolbarDefault(
            title = stringResource(ProfileResources.ProfileStringIds.missingConsentsToolbarTitle)
        )
    }
}
