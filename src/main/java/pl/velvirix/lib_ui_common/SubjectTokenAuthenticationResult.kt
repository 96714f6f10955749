/*
 * Pairs the token request outcome with a nullable second outcome, which may therefore be absent.
 */
package pl.velvirix.lib_ui_common

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.TokenResponse

data class SubjectTokenAuthenticationResult(
    val tokenResponseResult: ResponseResult<TokenResponse>,
    val postTokenSuccessFlowResult: ResponseResult<Unit>?
)
