/*
 * Declares Callbacks, one message hook and three item hooks taking CheckboxItem.
 */
package pl.velvirix.lib_composables

object CallbackHolder {

    interface Callbacks {
        fun onMessage(type: String)
        fun onNavigate(item: CheckboxItem)
        fun onOpen(item: CheckboxItem)
        fun onClose(item: CheckboxItem)
    }
}
