/*
 * Gives composable previews three vote states to draw.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.lib_repository.model.Vote

private class VoteOptionsProvider : PreviewParameterProvider<Vote?> {
    /**
     * Previews come in this order: null (no vote), then Up, then Down.
     */
    override val values: Sequence<Vote?> = sequenceOf(null, Vote.Up, Vote.Down)
}
