/*
 * Terms-of-use agreement row: it inflates its layout, then routes clicks on the MCWCheckBox's
 * button to flip the inner CheckBox and report the new value through
 * onTermsOfUseAgreementCheckedListener. The state property reads the CheckBox on each access, so
 * it returns the current tick rather than a stored copy.
 */
package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import masterpass.R

/**
 * Custom view showing the terms of use agreement checkbox during registration.
 */
class MCWRegistrationAgreementsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The default is a no-op, so clicks before a listener is assigned only change the tick.
     */
    var onTermsOfUseAgreementCheckedListener: (Boolean) -> Unit = {}

    val registrationTermsOfUseAgreementCheckBoxState: Boolean
        get() = findViewById<MCWCheckBox>(R.id.registrationTermsOfUseAgreementCheckBox)
            .findViewById<CheckBox>(R.id.mcwCheckbox).isChecked

    init {
        // This must come before setupClickListeners, which looks up views that exist only after
        // inflation.
        inflateLayout()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        findViewById<MCWCheckBox>(R.id.registrationTermsOfUseAgreementCheckBox).findViewById<Button>(R.id.mcw_checkbox_button)
            .setOnClickListener {
                val checkBox =
                    findViewById<MCWCheckBox>(R.id.registrationTermsOfUseAgreementCheckBox).findViewById<CheckBox>(R.id.mcwCheckbox)
                // Passing the negated current value makes each click a toggle.
                setTermsCheckedState(!checkBox.isChecked)
            }
    }

    private fun setTermsCheckedState(checked: Boolean) {
        findViewById<MCWCheckBox>(R.id.registrationTermsOfUseAgreementCheckBox).findViewById<CheckBox>(R.id.mcwCheckbox).isChecked =
            checked
        // The listener is called after the CheckBox is updated, so it sees the same value the
        // state property returns.
        onTermsOfUseAgreementCheckedListener.invoke(checked)
    }

    private fun inflateLayout() {
        inflate(context, R.layout.mcw_registrationagreements_view, this)
    }
}
