/*
 * Supplies the HMS instance ID as a string; it runs on the caller's context, and any exception
 * from the lookup propagates instead of becoming Failure.
 */
package pl.velvirix.repository

import android.content.Context
import com.huawei.hms.aaid.HmsInstanceId
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.StringValueProvider

internal class HmsAaidRepository(private val context: Context) : StringValueProvider {
    override suspend fun provideString(): ResponseResult<String> = ResponseResult.Success(
        HmsInstanceId.getInstance(context).id
    )
}
