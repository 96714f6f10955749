/*
 * Each invoke fetches rz.c_2 via qu.a_2.a(callbacks).g with the stored qualifier and parameters
 * and returns the result typed only as Any?.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks

class PromotionSortParserProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ev.a_2?,
    private val parameters: Function0<Any?>?
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return qu.a_2.a(callbacks).g(rz.c_2::class, qualifier, parameters)
    }
}
