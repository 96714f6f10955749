/*
 * Signals that the HMS push token came back as an empty string.
 */
package pl.velvirix.repository

class EmptyHmsTokenException : Exception("Hms token is empty")
