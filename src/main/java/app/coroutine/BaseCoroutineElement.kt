/*
 * Base coroutine context element registered under its companion Key, so
 * context[BaseCoroutineElement] finds an instance of any subclass.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import zp.t2_2

abstract class BaseCoroutineElement: AbstractCoroutineContextElement(Key),
    t2_2
{
    companion object Key : CoroutineContext.Key<BaseCoroutineElement>
}
