/*
 * Abstract base whose subclasses reach the stored context through appContext.
 */
package pl.velvirix

import android.content.Context

abstract class FirebaseInitializer(private val context: Context) {

    protected val appContext get() = context

    abstract fun initialize()
}
