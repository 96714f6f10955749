package api.model

import com.google.gson.annotations.SerializedName
import pl.weldarex.masterpass.model.MCWLinkDestination

/**
 * Answer to the accounts, login and token refresh requests: the session tokens (absent when the
 * user is not logged in yet) and the step the flow goes to next.
 */
data class LoginResponse(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("nextStep") val nextStep: MCWLinkDestination?
)
