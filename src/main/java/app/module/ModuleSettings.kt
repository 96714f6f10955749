/*
 * Records clazz through a().c() and stores a() in b() under a composite key, returning the
 * receiver for chaining.
 */
package app.module

import kotlin.reflect.KClass
import yu.d_2

fun d_2.withMapping(clazz: KClass<*>): d_2 {
    a().c().g(a().c().f() + clazz)

    val scope = a().c().d()
    val mapping = a().c().e()
    // The three parts are joined with colons, and a null scope gives an empty middle part.
    val key = "${jv.a_2.a(clazz)}:${scope?.value ?: ""}:$mapping"
    b().h(key, a())
    return this
}
