/*
 * Icon sizes pair a dp value with border padding, which is zero only for XS. State lists five
 * display states.
 */
package pl.velvirix.ui

object XDCheckboxIcon {

    enum class IconSize(
        val dp: Int,
        val borderPadding: Int
    ) {
        XS(16, 0),
        S(20, 2),
        M(24, 2);
    }

    enum class State {
        Unselected,
        Selected,
        Indeterminate,
        Error,
        Loading;
    }
}
