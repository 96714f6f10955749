/*
 * A singleton with no members, so every reference is the same instance.
 */
package pl.velvirix.feature.product.comments.composables

object CommentsPlaceholder
