/*
 * An immutable holder for one product id, marked @Stable so Compose can treat it as stable.
 */
package app.evaluation

import androidx.compose.runtime.Stable

@Stable
data class DeleteProductToEvaluateDialogData(
    val productId: String
)
