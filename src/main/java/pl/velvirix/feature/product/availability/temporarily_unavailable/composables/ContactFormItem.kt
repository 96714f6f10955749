/*
 * Holds the email and phone field states that ContactForm renders.
 */
package pl.velvirix.feature.product.availability.temporarily_unavailable.composables

import pl.velvirix.lib_ui_common.InputData

data class ContactFormItem(val emailInputData: InputData, val phoneNumberInputData: InputData)
