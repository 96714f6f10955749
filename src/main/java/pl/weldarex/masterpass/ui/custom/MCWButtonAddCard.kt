/*
 * Inflates the add-card layout into a ConstraintLayout and routes click listeners to its inner
 * button, so callers attach clicks as if the whole view were that button.
 */
package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.masterpass.R

class MCWButtonAddCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.mcw_button_add_card, this)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<Button>(R.id.mcwButtonAddCard).setOnClickListener(l)
    }
}
