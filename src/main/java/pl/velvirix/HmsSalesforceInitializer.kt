/*
 * Gives a Salesforce initializer whose initialize ignores both its context and its repository and
 * only logs an error through Timber.
 */
package pl.velvirix

import android.content.Context
import pl.velvirix.lib_repository.SalesforceRepository
import timber.log.Timber

class HmsSalesforceInitializer(context: Context, salesforceRepository: SalesforceRepository) :
    SalesforceInitializer(context, salesforceRepository) {

    override fun initialize() = Timber.e("salesforce initialization in hms flavor - no result")
}
