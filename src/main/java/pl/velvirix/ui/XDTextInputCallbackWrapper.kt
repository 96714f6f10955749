package pl.velvirix.ui

/**
 * Function object that forwards each call to [callback].
 */
internal class XDTextInputCallbackWrapper(
    private val callback: () -> Unit
) : () -> Unit {

    /**
     * Forwards every invocation to callback with nothing added.
     */
    override fun invoke() {
        callback()
    }
}
