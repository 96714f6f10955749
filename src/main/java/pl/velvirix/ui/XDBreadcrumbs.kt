/*
 * Holds one breadcrumb entry: a display name plus an optional, untyped tag.
 */
package pl.velvirix.ui

public object XDBreadcrumbs {
    public data class XDBreadcrumb(
        val name: String,
        val tag: Any? = null,
    )
}
