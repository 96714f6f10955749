/*
 * Supplies a fresh random UUID string on each call, wherever a () -> String is expected.
 */
package pl.velvirix.lib_manager

import java.util.UUID

internal object UuidGenerator : () -> String {

    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }
}
