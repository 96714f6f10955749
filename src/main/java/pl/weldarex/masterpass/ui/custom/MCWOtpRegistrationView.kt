package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import masterpass.R

/**
 * SMS code field of the registration form with its "send again" button.
 */
class MCWOtpRegistrationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.mcw_otp_registration_view, this)
    }

    private val smsCodeEditText: MCWEditText
        get() = findViewById(R.id.otpSmsCodeEditText)

    fun setOnTextChangedListener(listener: (CharSequence?) -> Unit) =
        smsCodeEditText.setOnTextChangedListener(listener)

    fun setSmsCodeHint(hint: String) = smsCodeEditText.setHintText(hint)

    fun showError(message: String) = smsCodeEditText.showError(message)

    fun hideError() = smsCodeEditText.hideError()

    fun getSmsCodeText(): String = smsCodeEditText.text
}
