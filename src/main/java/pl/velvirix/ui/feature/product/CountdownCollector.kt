/*
 * Restarts the availability countdown on each emitted end instant and writes every
 * remaining-milliseconds tick into the delivery flow; a null instant only stops it.
 */
package pl.velvirix.ui.feature.product

import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CountdownCollector(private val model: ProductViewModel) : FlowCollector<Instant?> {
	override suspend fun emit(value: Instant?) {
		restartCountdown(value)
	}

	private suspend fun restartCountdown(endInstant: Instant?) {
		// Cancel first so an earlier countdown never keeps running alongside the new one.
		model.availabilityCountdown.cancel()
		if (endInstant != null) {
			model.availabilityCountdown.start(
				totalTime = endInstant
					.minusMillis(model.resourceProvider.now().toEpochMilli())
					.toEpochMilli(),
				onTimeMillisLeftUpdated = { timeLeft -> model.deliveryFlow.update { timeLeft } },
				onFinished = {},
			)
		}
	}
}
