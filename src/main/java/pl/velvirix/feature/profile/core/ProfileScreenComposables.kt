/*
 * Holds the profile toolbar as a stored composable lambda, which callers invoke or pass as a slot.
 * When composed, it shows TitledToolbarDefault at full width with the profile title string,
 * resolved through stringResource.
 */
package pl.velvirix.feature.profile.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import pl.velvirix.feature.profile.ProfileResources.ProfileStringIds
import pl.velvirix.lib_composables.TitledToolbarDefault

import androidx.compose.ui.res.stringResource

internal object ProfileScreenComposables {
    val content2 = @Composable {
        TitledToolbarDefault(
            title = stringResource(ProfileStringIds.profile_toolbar_title),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
