/*
 * Declares ProductsApiService, visible only inside its module, with no constructor parameters or
 * members.
 */
package pl.velvirix.lib_service.service.products

internal class ProductsApiService
