/*
 * Singleton exception without details, so callers match it by identity.
 */
package pl.velvirix.lib_repository.common

object WrongInPostPackStationIdException : Exception()
