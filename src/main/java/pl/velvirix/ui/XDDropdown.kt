/*
 * Declares the option types and a Data holder that describe a dropdown field; nothing here renders
 * or checks them. Data bundles the text, the placeholder and the click callback with choices from
 * the enums and element interfaces. Its defaults are medium size, left-aligned text, no left
 * element and a Dropdown16 icon on the right, with no helper, policy or validation.
 */
package pl.velvirix.ui

internal object XDDropdown {
    enum class Size {
        XS,
        S,
        M,
        L,
    }

    enum class TextAlignment {
        Left,
        Center,
    }

    enum class ValidationType {
        None,
        Error,
        Success,
        Loading,
    }

    enum class HelperType {
        None,
        InfoText,
        InfoTextWithIcon,
    }

    enum class FieldPolicy {
        None,
        Optional,
        Required,
    }

    /**
     * Sealed, so a when over it can cover None and Icon without an else branch.
     */
    sealed interface LeftElement {
        object None : LeftElement

        data class Icon(
            val iconName: XDResources.Icon,
        ) : LeftElement
    }

    sealed interface RightElement {
        object None : RightElement

        data class Icon(
            val iconName: XDResources.Icon,
        ) : RightElement
    }

    /**
     * The helper and validation messages are nullable and are not tied to their types by any code
     * here.
     */
    data class Data(
        val text: String,
        val placeholder: String,
        val onClick: () -> Unit,
        val isFloatingLabel: Boolean = false,
        val size: Size = Size.M,
        val leftElement: LeftElement = LeftElement.None,
        val rightElement: RightElement = RightElement.Icon(XDResources.Icon.Dropdown16),
        val fieldPolicy: FieldPolicy = FieldPolicy.None,
        val isDisabled: Boolean = false,
        val textAlignment: TextAlignment = TextAlignment.Left,
        val helperType: HelperType = HelperType.None,
        val helperMessage: String? = null,
        val validationType: ValidationType = ValidationType.None,
        val validationMessage: String? = null,
        val targetSize: XDTargetSize = XDTargetSize(),
    )
}
