package pl.velvirix.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import binding.FilterFooterButtonBinding
import pl.velvirix.lib_ui_common.extensions.setBackgroundColorRes
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDResources

/**
 * A drawer footer: a divider above one full-width button.
 */
class FooterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: FilterFooterButtonBinding

    init {
        orientation = VERTICAL
        binding = FilterFooterButtonBinding.inflate(LayoutInflater.from(context), this)
        binding.divider.background = XDDivider(context)
        binding.button.size = XDButton.Size.M
        binding.button.variant = XDButton.Variant.Primary
    }

    fun setBackgroundColor(color: XDResources.Color) {
        setBackgroundColorRes(color)
    }

    fun setColorPalette(palette: XDResources.ColorPalette) {
        binding.button.palette = palette
    }

    fun setDividerVisible(visible: Boolean) {
        binding.divider.isVisible = visible
    }

    fun setTitle(@StringRes title: Int) {
        binding.button.text = context.getString(title)
    }

    fun setOnClickListener(action: () -> Unit) {
        binding.button.onClick = action
    }
}
