/*
 * Wraps onChatFabClick as a no-argument callback. Each invoke forwards to the presenter instance
 * captured at construction.
 */
package pl.velvirix.ui.feature.product

import kotlin.jvm.internal.FunctionReferenceImpl

class ChatFabClickRef(presenter: ProductScreenPresenter) : FunctionReferenceImpl(0, presenter, ProductScreenPresenter::class.java, "onChatFabClick", "onChatFabClick()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as ProductScreenPresenter).onChatFabClick()
    }
}
