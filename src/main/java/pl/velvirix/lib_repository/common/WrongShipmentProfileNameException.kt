/*
 * Singleton exception with no message, shared by every throw.
 */
package pl.velvirix.lib_repository.common

object WrongShipmentProfileNameException : Exception()
