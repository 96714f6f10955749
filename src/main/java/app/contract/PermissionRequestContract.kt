package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import app.permission.PermissionCheck

class PermissionRequestContract: ActivityResultContract<String, Boolean?>() {

    /**
     * Creates the intent that launches the permission request.
     */
    override fun createIntent(context: Context, input: String): Intent {
        return MultiplePermissionsContract.createPermissionIntent(arrayOf(input))
    }

    /**
     * Returns `true` when the result is [Activity.RESULT_OK] and at least one
     * of the returned grant results is [PackageManager.PERMISSION_GRANTED].
     * Any other result code or a `null` intent returns `false`.
     *
     * @param resultCode returned by the source activity
     * @param intent returned by the source activity
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean? {
        if (intent == null || resultCode != Activity.RESULT_OK) return false

        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } == true
    }

    /**
     * Resolves to `true` right away when the permission is already granted,
     * otherwise returns `null`.
     */
    override fun getSynchronousResult(context: Context, input: String): ActivityResultContract.ContractResult<Boolean?>? {
        if (PermissionCheck.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            return ActivityResultContract.ContractResult(true)
        }
        return null
    }
}
