/*
 * Empty marker interface that the API exception classes implement, so they can be recognised by
 * one type.
 */
package pl.velvirix.lib_common.error

interface ApiError
