package api.service

import api.model.LoginResponse
import api.model.McwAccountsRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountsService {

    @POST("accounts")
    fun fetchAccounts(@Body accountsRequest: McwAccountsRequest): Single<LoginResponse>
}
