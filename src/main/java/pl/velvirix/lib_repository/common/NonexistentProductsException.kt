/*
 * Single shared exception instance with no message, compared by identity.
 */
package pl.velvirix.lib_repository.common

object NonexistentProductsException : Exception()
