package pl.velvirix.feature.virtual_assistant.resources

import androidx.annotation.StringRes
import pl.velvirix.feature.virtual_assistant.R

object EvdaLiaStrings {
    @StringRes
    val virtual_assistant_onboarding_text: Int = R.string.virtual_assistant_onboarding_text

    @StringRes
    val emptyEmailError: Int = R.string.error_empty_email

    @StringRes
    val invalidEmailError: Int = R.string.error_invalid_email
}
