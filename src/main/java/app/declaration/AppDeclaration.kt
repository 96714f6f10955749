/*
 * Passes the declaration block on in one delegated call and returns its result.
 */
package app.declaration

fun resolveConfig(appDeclaration: vu.b.() -> Unit): vu.b = lv.a_2.a.a().a(appDeclaration)
