/*
 * Abstract base that keeps a private context; subclasses implement initialize.
 */
package pl.velvirix

import android.content.Context

abstract class BaseInitializer(private val context: Context) {

    abstract fun initialize()
}
