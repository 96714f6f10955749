/*
 * Holds an optional read observer and an optional write observer, each returned by its own getter.
 */
package app.snapshot

class SnapshotObserverPair(
    private val readObserver: ((Any) -> Unit)?,
    private val writeObserver: ((Any) -> Unit)?
) {
    fun getReadObserver(): ((Any) -> Unit)? {
        return readObserver
    }

    fun getWriteObserver(): ((Any) -> Unit)? {
        return writeObserver
    }
}
