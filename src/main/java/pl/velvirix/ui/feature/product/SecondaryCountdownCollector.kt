/*
 * Restarts the promotion countdown on each emitted end instant and writes every
 * remaining-milliseconds tick into the expiration flow; a null instant only stops it.
 */
package pl.velvirix.ui.feature.product

import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SecondaryCountdownCollector(private val model: ProductViewModel) :
	FlowCollector<Instant?> {
	override suspend fun emit(value: Instant?) {
		restartCountdown(value)
	}

	private suspend fun restartCountdown(endInstant: Instant?) {
		model.promotionCountdown.cancel()
		if (endInstant != null) {
			// Total time is end minus now in epoch millis: an end of 9 000 and a now of 3 000 give
			// 6 000.
			model.promotionCountdown.start(
				totalTime = endInstant
					.minusMillis(model.resourceProvider.now().toEpochMilli())
					.toEpochMilli(),
				onTimeMillisLeftUpdated = { timeLeft -> model.expirationFlow.update { timeLeft } },
				onFinished = {},
			)
		}
	}
}
