/*
 * Declares FilterComposableConstants as an object with no members.
 */
package pl.velvirix.ui.feature.products.filter.common.composable

object FilterComposableConstants
