/*
 * Inflates a toast-style layout into a ConstraintLayout and offers one setter that writes a
 * message into its text view, reading no XML attributes.
 */
package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.masterpass.R

class MCWCardListToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.mcw_card_list_toast_view, this)
    }

    fun setToastMessage(message: String) {
        findViewById<TextView>(R.id.mcwCardListToastInfo).text = message
    }
}
