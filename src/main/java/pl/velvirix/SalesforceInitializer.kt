/*
 * Abstract base for Salesforce setup: subclasses read the constructor's context and repository
 * through protected getters and implement initialize.
 */
package pl.velvirix

import android.content.Context
import pl.velvirix.lib_repository.SalesforceRepository

abstract class SalesforceInitializer(
    private val context: Context,
    private val salesforceRepository: SalesforceRepository
) {

    protected val appContext get() = context

    protected val repository get() = salesforceRepository

    abstract fun initialize()
}
