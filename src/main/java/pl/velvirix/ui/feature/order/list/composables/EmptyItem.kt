/*
 * A marker singleton with no data; every reference is the same instance.
 */
package pl.velvirix.ui.feature.order.list.composables

object EmptyItem
