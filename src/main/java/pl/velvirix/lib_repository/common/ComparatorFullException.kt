/*
 * Messageless singleton exception, so every throw shares one instance.
 */
package pl.velvirix.lib_repository.common

object ComparatorFullException : Exception()
