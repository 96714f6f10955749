/*
 * Gives a Firebase initializer whose initialize only logs an error through Timber.
 */
package pl.velvirix

import android.content.Context
import timber.log.Timber

class HmsFirebaseInitializer(context: Context) : FirebaseInitializer(context) {

    override fun initialize() = Timber.e("Firebase initialization in hms flavor - no result")
}
