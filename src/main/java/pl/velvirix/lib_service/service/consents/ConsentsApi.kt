/*
 * Declares a Retrofit endpoint that fetches the consent list for one context code, returning
 * either the consents or an ErrorCollection wrapped in NetworkResponse.
 */
package pl.velvirix.lib_service.service.consents

import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

public interface ConsentsApi {

	@GET("api/v1/{shop}/Consents")
	suspend fun getConsents(
		@Query("consentContextCode") consentContextCode: String,
	): NetworkResponse<List<Consent>, ErrorCollection>
}
