/*
 * ThankYouDefaults is an object with no members, so it holds no values.
 */
package pl.velvirix.ui.feature.checkout.thank_you.composable

public object ThankYouDefaults
