/*
 * Forwards lock and unlock to a wrapped Lock, by default a new ReentrantLock, which subclasses
 * reach through the protected field.
 */
package app.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class DelegatingLock: Lockable {
    /**
     * This modifier applies to the lock field below.
     */
    protected

    val lock: Lock

    constructor(lock: Lock = ReentrantLock()) {
        this.lock = lock
    }

    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}
