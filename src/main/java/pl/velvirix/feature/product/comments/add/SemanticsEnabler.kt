package pl.velvirix.feature.product.comments.add

import u2.SemanticsSetter
import u2.enabled

/** Sets the enabled flag on the semantics receiver. */
internal object SemanticsEnabler : (SemanticsSetter) -> Unit {
	override fun invoke(setter: SemanticsSetter) {
		// Always passes true; this object never marks anything as disabled.
		setter.enabled(true)
	}
}
