/*
 * Declares an empty internal object with no members, visible only within its module.
 */
package pl.velvirix.feature.product.common.composables

internal object ComposableConstants
