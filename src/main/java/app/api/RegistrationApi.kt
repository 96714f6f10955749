/*
 * Wraps RegistrationService for the two registration calls and returns each service result
 * unchanged.
 */
package app.api

import api.model.McwRegistrationInitRequest
import api.model.McwRegistrationRequest
import api.service.RegistrationService

class RegistrationApi(
    private val registrationService: RegistrationService,
) {

    fun register(
        registrationRequest: McwRegistrationRequest
    ) = registrationService.register(registrationRequest)

    /**
     * This class enforces no order between initRegistration and register, and each call goes
     * straight to the service.
     */
    fun initRegistration(
        registrationInitRequest: McwRegistrationInitRequest
    ) = registrationService.initRegistration(registrationInitRequest)
}
