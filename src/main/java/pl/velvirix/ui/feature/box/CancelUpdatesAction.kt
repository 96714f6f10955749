package pl.velvirix.ui.feature.box

internal class CancelUpdatesAction(private val boxViewModel: BoxViewModel) : Function0<Unit> {
    
    /**
     * Cancels the promotion timer and schedules the next box refresh.
     */
    public fun cancelUpdates() {
        // The job may be null; the refresh is scheduled either way.
        boxViewModel.getPromotionTimerJob()?.cancel()
        boxViewModel.scheduleBoxRefresh()
    }

    override fun invoke() {
        cancelUpdates()
    }
}
