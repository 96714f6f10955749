/*
 * Lets an object, such as a throwable, carry its own optional user-facing message.
 */
package pl.velvirix.lib_ui_common

interface DeferrableMessageProvider {
    val deferrableMessage: DeferrableString?
}
