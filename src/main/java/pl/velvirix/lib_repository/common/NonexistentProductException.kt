/*
 * Singleton exception without message or cause, matchable by identity alone.
 */
package pl.velvirix.lib_repository.common

object NonexistentProductException: Exception()
