/*
 * Fetches terms of service by passing the request on to TosService unchanged.
 */
package app.api

import api.model.TermsOfServiceRequest
import api.service.TosService

class TosApi(
    private val tosService: TosService,
) {

    fun fetchTos(
        tosRequest: TermsOfServiceRequest,
    ) = tosService.fetchTos(tosRequest)
}
