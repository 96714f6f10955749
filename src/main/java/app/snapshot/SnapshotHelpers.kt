/*
 * Snapshot helpers that check a list of observer entries: either the file-level handlers, which
 * only this file can set, or a list passed in. Whenever that list is non-empty, each helper passes
 * its first element to a_2.a and then throws NullPointerException. createObserverPair returns
 * normally only for an empty list.
 */
package app.snapshot

import androidx.compose.runtime.snapshots.g_2
import f1.f_2
import collections.persistent.e_2
import um.u0_2
import y.w0_2

var handlers: e_2<Any>? = null
    private set

// Any registered observer ends in a NullPointerException.
fun e_2<Any>.validateObservers(
    snapshot: g_2,
    otherSnapshot: g_2,
    map: Map<Any?, Any?>?
) {
    if (size > 0) {
        android.support.v4.media.a_2.a(get(0))
        if (map != null) {
            val observerPair = map[null] as SnapshotObserverPair?
        }
        throw NullPointerException()
    }
}

fun g_2.notifyAfterCommit(changes: w0_2?) {
    val current = handlers
    if (current != null && !current.isEmpty()) {
        // u0_2.e runs when no changes are passed or when f_2.a gives null for them, before the
        // handler list is checked.
        if (changes == null || f_2.a(changes) == null) {
            u0_2.e()
        }
        if (current.size > 0) {
            android.support.v4.media.a_2.a(current[0])
            throw NullPointerException()
        }
    }
}

fun g_2.notifyObservers() {
    val current = handlers
    if (current != null && current.size > 0) {
        android.support.v4.media.a_2.a(current[0])
        throw NullPointerException()
    }
}

fun createObserverPair(
    list: e_2<Any>,
    snapshotId: g_2,
    isSent: Boolean,
    readHandler: ((Any) -> Unit)?,
    writeHandler: ((Any) -> Unit)?
): Pair<SnapshotObserverPair, Any?> {
    if (list.size > 0) {
        android.support.v4.media.a_2.a(list[0])
        throw NullPointerException()
    }
    // The second value of the returned pair is always null.
    return SnapshotObserverPair(readHandler, writeHandler) to null
}
