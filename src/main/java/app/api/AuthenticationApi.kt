/*
 * Passes login requests straight through to the injected AuthenticationService and returns its
 * result without any added handling.
 */
package app.api

import api.model.McwLoginRequest
import api.service.AuthenticationService

class AuthenticationApi(
    private val authenticationService: AuthenticationService,
) {

    fun login(
        loginRequest: McwLoginRequest
    ) = authenticationService.login(loginRequest)
}
