package pl.velvirix.feature.profile.core

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import pl.velvirix.feature.profile.ProfileResources.ProfileStringIds
import pl.velvirix.lib_composables.TitledToolbarDefault

import s2.i_2

internal object ProfileScreenComposables {
    val content2 = @Composable {
        // Profile screen toolbar. Its title comes from ProfileStringIds.profile_toolbar_title.
        TitledToolbarDefault(
            title = i_2.c(ProfileStringIds.profile_toolbar_title),
            modifier = SizeKt.h(Modifier, 0.0f, 1, null),
        )
    }
}
