/*
 * Declares an empty abstract class with no fields or methods.
 */
package pl.velvirix.feature.product.comments.add;

public abstract class AddCommentResult {
}
