/*
 * Press events, with Release and Cancel each ending one specific Press.
 */
package app.interaction

sealed interface PressInteraction : Interaction {

    class Press(val packedValue: Long) : PressInteraction

    class Release(val press: Press) : PressInteraction

    class Cancel(val press: Press) : PressInteraction
}
