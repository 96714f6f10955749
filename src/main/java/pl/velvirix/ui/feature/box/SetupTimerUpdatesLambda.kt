/*
 * A suspending callback that splits a box summary and rolled items pair, then starts the view
 * model's promotion timer with both.
 */
package pl.velvirix.ui.feature.box

import pl.velvirix.lib_repository.BoxRepository

internal class SetupTimerUpdatesLambda(private val viewModel: BoxViewModel) : suspend (Pair<BoxRepository.BoxesSummary, List<BoxRepository.DetailedRolledItem>>) -> Unit {
    
    override suspend fun invoke(pair: Pair<BoxRepository.BoxesSummary, List<BoxRepository.DetailedRolledItem>>) {
        val (summary, rolled) = pair
        viewModel.startPromotionTimer(summary.getBoxList(), rolled)
    }
}
