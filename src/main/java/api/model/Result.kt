package api.model

/**
 * data defaults to null, so a status can be reported without a payload.
 */
internal data class Result(val status: ApiStatus, val data: Any? = null) {
    fun isSuccess(): Boolean = status == Loading
}
