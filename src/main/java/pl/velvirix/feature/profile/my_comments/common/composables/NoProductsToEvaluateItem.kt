package pl.velvirix.feature.profile.my_comments.common.composables

/**
 * List entry shown in place of the products-to-evaluate carousel when there is nothing to
 * evaluate.
 */
data object NoProductsToEvaluateItem
