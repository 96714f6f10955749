/*
 * One-argument callback that ignores its argument; the preview passes it as the item-click
 * handler.
 */
package pl.velvirix.feature.profile.informations

internal object IgnoreItemClick : (Any) -> Unit {
    override fun invoke(p1: Any) {}
}
