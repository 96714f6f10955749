package api.model

import com.google.gson.annotations.SerializedName
import pl.weldarex.masterpass.model.MCWLinkDestination

/**
 * Answer to registration and to the OTP login requests; the tokens are set when success is true.
 */
data class RegistrationResult(
    @SerializedName("success") val success: Boolean,
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("nextStep") val nextStep: MCWLinkDestination?
)
