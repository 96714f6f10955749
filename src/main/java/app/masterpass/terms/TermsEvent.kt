/*
 * The two outcomes the terms screen emits to its observers: accepted or canceled.
 */
package app.masterpass.terms

sealed class TermsEvent {
    object TermsAccepted : TermsEvent()
    object TermsCanceled : TermsEvent()
}
