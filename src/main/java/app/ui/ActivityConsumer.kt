/*
 * Declares one callback that receives an Android Activity to act on.
 */
package app.ui

import android.app.Activity

interface ActivityConsumer {

    fun accept(activity: Activity)

}
