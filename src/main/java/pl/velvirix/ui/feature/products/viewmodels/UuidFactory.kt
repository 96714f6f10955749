/*
 * Returns a new random UUID string on every call.
 */
package pl.velvirix.ui.feature.products.viewmodels

import java.util.UUID

internal object UuidFactory : () -> String {
    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }
}
