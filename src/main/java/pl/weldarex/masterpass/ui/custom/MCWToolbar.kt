/*
 * Toolbar that inflates its layout, sets its background and wires the back arrow and the cancel
 * button to two replaceable callbacks. Each click calls whichever lambda the property holds at
 * that moment, so assigning a new callback after construction takes effect without wiring the
 * buttons again.
 */
package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.getDrawableCompat
import app.extensions.setGone
import masterpass.R

/**
 * Custom toolbar view with a back button and a cancel button.
 */
class MCWToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onBackButtonClickListener: () -> Unit = {}
    var onCancelButtonClickListener: () -> Unit = {}

    init {
        // Inflation comes first because setupClickListeners finds these children by id.
        inflateLayout()
        // The background comes from a colour resource, loaded through getDrawableCompat.
        background = context.getDrawableCompat(R.color.mcw_toolbar_background)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.toolbarBackArrowButton).setOnClickListener {
            onBackButtonClickListener.invoke()
        }
        findViewById<Button>(R.id.mcw_toolbar_cancel_button).setOnClickListener {
            onCancelButtonClickListener.invoke()
        }
    }

    private fun inflateLayout() {
        inflate(context, R.layout.mcw_toolbar_view, this)
    }

    fun hideBackButton() {
        // The arrow and its title are hidden together, so no orphan label is left behind.
        findViewById<ImageView>(R.id.toolbarBackArrowButton).setGone()
        findViewById<TextView>(R.id.toolbarBackButtonTitle).setGone()
    }
}
