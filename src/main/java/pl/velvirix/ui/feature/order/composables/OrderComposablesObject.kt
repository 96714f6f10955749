/*
 * Declares an empty singleton object that holds no state or members.
 */
package pl.velvirix.ui.feature.order.composables

object OrderComposablesObject
