/*
 * Messageless singleton exception, and each throw reuses this instance.
 */
package pl.velvirix.lib_repository.common

object WrongInvoiceProfileNameException : Exception()
