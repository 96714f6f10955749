/*
 * Dialog button listener that only dismisses its own dialog.
 */
package app.extensions

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) = di.dismiss()
}
