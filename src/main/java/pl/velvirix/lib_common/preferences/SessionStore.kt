/*
 * Three nullable ids: the session, the session category and the current question.
 */
package pl.velvirix.lib_common.preferences

interface SessionStore {
    var sessionId: String?
    var sessionCategoryId: String?
    var currentQuestionId: String?
}
