/*
 * Declares an internal object with no members; it holds no state and renders nothing.
 */
package pl.velvirix.feature.profile.my_comments.common.composables

internal object MyCommentsComposables
