/*
 * Lets NoArgAction and NoArgBlock values serve as read-only property delegates that are invoked on
 * every read.
 */
package app.lock

import kotlin.reflect.KProperty

operator fun NoArgAction.getValue(thisRef: Any?, p: KProperty<*>) = invoke()
operator fun NoArgBlock.getValue(thisRef: Any?, p: KProperty<*>) = invoke()
