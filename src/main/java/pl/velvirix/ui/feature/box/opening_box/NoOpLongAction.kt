package pl.velvirix.ui.feature.box.opening_box

/**
 * Per-tick callback for the interval timer; tick values are ignored.
 */
internal object NoOpLongAction : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        // Wartość timera nie jest tu wykorzystywana.
    }
}
