/*
 * Holds one parameter as strings for key, display name and value, plus a type that is one of three
 * singleton kinds, each printing a short label.
 */
package data.params

data class CustomGlobalParameter(
    val key: String,
    val name: String,
    val type: ParameterType,
    val value: String
) {
    sealed interface ParameterType {
        data object TextType : ParameterType {
            override fun toString() = "Text"
        }

        data object SwitchType : ParameterType {
            override fun toString() = "Switch"
        }

        data object InputType : ParameterType {
            override fun toString() = "Input"
        }
    }

    /**
     * The type prints through its label, so a switch parameter shows type=Switch.
     */
    override fun toString(): String {
        return "CustomGlobalParameterData(key=$key, name=$name, type=$type, value=$value)"
    }
}
