/*
 * Supplies the current system instant through a function type, so callers only need a () ->
 * Instant.
 */
package pl.velvirix.ui.feature.products.viewmodels

import java.time.Instant

private object NowProvider : () -> Instant {
    override fun invoke(): Instant {
        return Instant.now()
    }
}
