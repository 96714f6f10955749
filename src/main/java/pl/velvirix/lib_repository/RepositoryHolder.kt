/*
 * Declares an empty class with no members or constructor parameters.
 */
package pl.velvirix.lib_repository

class RepositoryHolder
