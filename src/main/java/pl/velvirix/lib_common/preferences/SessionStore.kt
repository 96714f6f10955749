package pl.velvirix.lib_common.preferences

interface SessionStore {

    var token: String

    fun setSessionId(sessionId: String)

    fun getSessionId(): String

    var refreshToken: String
}
