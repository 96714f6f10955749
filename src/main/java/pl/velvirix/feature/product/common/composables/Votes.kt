/*
 * Draws a row of two compact invisible-style buttons for voting a comment up or down, spaced 8dp
 * apart. Each button shows its count and a thumb icon. The icon switches to its solid variant when
 * VotesItem.selectedVote matches that direction. Clicks go straight to the callbacks passed in,
 * with no local state.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.lib_repository.model.Vote
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.xdButton

@Composable
fun Votes(
    item: VotesItem,
    onVoteUpClick: () -> Unit,
    onVoteDownClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The up button uses the votes_count string when the up vote is selected and
        // votes_up_count otherwise. Both strings are formatted with votesUp.
        xdButton(
            text = stringResource(
                if (item.selectedVote == Vote.Up) R.string.votes_count else R.string.votes_up_count,
                item.votesUp
            ),
            onClick = onVoteUpClick,
            variant = XDButton.Variant.Invisible,
            palette = XDThemeValues.colorPalette.black,
            size = XDButton.Size.XXS,
            iconPosition = XDButton.IconPosition.Left,
            icon = if (item.selectedVote == Vote.Up) XDResources.Icon.ThumbUpSolid24 else XDResources.Icon.ThumbUp24,
        )
        // The down button always uses votes_count, so only its icon reflects whether the down vote
        // is selected.
        xdButton(
            text = stringResource(R.string.votes_count, item.votesDown),
            onClick = onVoteDownClick,
            variant = XDButton.Variant.Invisible,
            palette = XDThemeValues.colorPalette.black,
            size = XDButton.Size.XXS,
            iconPosition = XDButton.IconPosition.Left,
            icon = if (item.selectedVote == Vote.Down) XDResources.Icon.ThumbDownSolid24 else XDResources.Icon.ThumbDown24,
        )
    }
}

/**
 * Preview with 21 up and 37 down votes. The vote parameter decides which button, if any, renders
 * as selected.
 */
@MethodMarker
@Composable
private fun VotesPreview(
    vote: Vote
) = Votes(
    item = VotesItem(
        votesUp = 21,
        votesDown = 37,
        selectedVote = vote
    ),
    onVoteUpClick = {},
    onVoteDownClick = {},
)
