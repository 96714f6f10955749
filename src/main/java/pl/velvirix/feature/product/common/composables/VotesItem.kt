/*
 * Holds the up and down vote counts and a nullable selected Vote.
 */
package pl.velvirix.feature.product.common.composables

import pl.velvirix.lib_repository.model.Vote

data class VotesItem(
    val votesUp: Int,
    val votesDown: Int,
    val selectedVote: Vote?,
)
