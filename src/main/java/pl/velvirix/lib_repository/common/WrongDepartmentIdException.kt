/*
 * One shared exception object with no message or cause.
 */
package pl.velvirix.lib_repository.common

object WrongDepartmentIdException : Exception()
