package pl.velvirix.ui

import androidx.compose.runtime.staticCompositionLocalOf
import pl.velvirix.ui.resources.ResourceHolder
import pl.velvirix.ui.resources.XDBorderWidths
import pl.velvirix.ui.resources.XDColorPalettes
import pl.velvirix.ui.resources.XDColorTokens
import pl.velvirix.ui.resources.XDDarkColorTokens
import pl.velvirix.ui.resources.XDLightColorTokens
import pl.velvirix.ui.resources.XDOpacities
import pl.velvirix.ui.resources.XDRadiuses
import pl.velvirix.ui.resources.XDShadows
import pl.velvirix.ui.resources.XDTypographies

// The values XDThemeValues reads. Each one has its default, so the design system works without a
// provider; a screen can still provide another value with CompositionLocalProvider.

val LocalBorderWidths = staticCompositionLocalOf { XDBorderWidths() }

val LocalLightModelText = staticCompositionLocalOf<XDColorTokens> { XDLightColorTokens }

val LocalDarkModelText = staticCompositionLocalOf<XDColorTokens> { XDDarkColorTokens }

val LocalXDColorPalettes = staticCompositionLocalOf { XDColorPalettes() }

val LocalReferenceHolder = staticCompositionLocalOf { ResourceHolder }

val LocalOpacities = staticCompositionLocalOf { XDOpacities() }

val LocalRadiuses = staticCompositionLocalOf { XDRadiuses() }

val LocalShadows = staticCompositionLocalOf { XDShadows() }

val LocalTypographies = staticCompositionLocalOf { XDTypographies() }
