/*
 * Gathers the products of every specification in every group into one list, dropping duplicates; a
 * null list gives an empty result.
 */
package pl.velvirix.lib_ui_common.extensions

import pl.velvirix.lib_service.model.AlternativeSpecificationGroup

fun List<AlternativeSpecificationGroup>?.allAlternativeProducts(): List<String> =
    this
        .orEmpty()
        .map {
            it.alternativeSpecifications
                .map { spec -> spec.allProducts }
                .flatten()
        }.flatten()
        .distinct()
