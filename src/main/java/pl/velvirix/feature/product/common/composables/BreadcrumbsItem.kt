/*
 * Wraps the breadcrumb list that Breadcrumbs passes to BreadcrumbsList.
 */
package pl.velvirix.feature.product.common.composables

import pl.velvirix.ui.XDBreadcrumbs.XDBreadcrumb

data class BreadcrumbsItem(
    val breadcrumbs: List<XDBreadcrumb>,
)
