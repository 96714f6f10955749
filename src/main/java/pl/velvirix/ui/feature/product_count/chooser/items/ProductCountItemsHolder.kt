/*
 * Declares an empty singleton object with no members or state.
 */
package pl.velvirix.ui.feature.product_count.chooser.items

object ProductCountItemsHolder
