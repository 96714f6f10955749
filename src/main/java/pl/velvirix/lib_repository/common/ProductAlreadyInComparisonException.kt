/*
 * Messageless singleton exception, and every throw reuses one object.
 */
package pl.velvirix.lib_repository.common

object ProductAlreadyInComparisonException : Exception()
