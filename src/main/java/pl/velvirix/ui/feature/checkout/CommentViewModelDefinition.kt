/*
 * Creates BasketCommentViewModel from the first injection parameter, typed by the constructor,
 * with commentMaxLength fixed at 1999; resolving it without parameters throws.
 */
package pl.velvirix.ui.feature.checkout

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.summary.comment.BasketCommentViewModel

internal object CommentViewModelDefinition : Lambda<BasketCommentViewModel>(2), Function2<Scope, ParametersHolder, BasketCommentViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        BasketCommentViewModel(parameters[0], commentMaxLength = 1999)
}
