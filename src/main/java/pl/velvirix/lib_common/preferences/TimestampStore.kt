/*
 * A single nullable Instant, so a store can report that no timestamp is set.
 */
package pl.velvirix.lib_common.preferences

import java.time.Instant

interface TimestampStore {
    var timestamp: Instant?
}
