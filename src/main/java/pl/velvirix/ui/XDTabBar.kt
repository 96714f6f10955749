package pl.velvirix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import databinding.XdTabBarBinding
import pl.velvirix.lib_common.orDefault
import pl.velvirix.ui.util.isDarkTheme

/**
 * XDSystem's implementation of [BottomNavigationView].
 */
class XDTabBar : LinearLayout {

    /**
     * Called after activeTabPosition has been updated, with the item at the selected position.
     */
    var onTabBarTabSelected: ((XDTabBarItem) -> Unit)? = null

    /**
     * List of tab bar items that this view represents. Refer to [XDTabBarItem] for details about
     * each item.
     * Default value: empty list.
     */
    var tabBarItems: List<XDTabBarItem> = listOf()
        set(value) {
            // Assigning rebuilds the menu at once. populateMenu throws when the size is outside
            // 1..maxItemCount.
            field = value
            populateMenu(value)
        }

    /**
     * References index of currently active tab. If set to value less than 0 or not lower than
     * [tabBarItems] size, [IllegalStateException] is thrown.
     */
    var activeTabPosition: Int = 0
        set(value) {
            // With an empty tabBarItems every value fails here, since 0 >= 0.
            if (value < 0 || value >= tabBarItems.size)
                throw IllegalStateException("`activeTabPosition` not within allowed range (0-${tabBarItems.size - 1})")

            field = value

            // The listener is detached first, so that setting selectedItemId cannot call
            // onItemSelected and re-enter this setter. It is rebound after the menu refresh.
            binding.navigationBar.setOnNavigationItemSelectedListener(null)
            binding.navigationBar.selectedItemId = tabBarItems.getOrNull(value)?.id.orDefault(value)
            // The menu is refreshed so each icon switches between iconActive and icon for the
            // newly selected id.
            populateMenu(tabBarItems)
            bindItemSelectionListener()
        }

    var onHeightChangedListener: ((Int) -> Unit)? = null

    /**
     * Passing this as the parent attaches the inflated divider and navigation bar directly into
     * this layout.
     */
    private val binding = XdTabBarBinding.inflate(LayoutInflater.from(context), this)

    private val badgeBackgroundColor: Int by lazy {
        context.getColor(R.color.xd_red)
    }
    /**
     * The badge text is black in dark theme and white otherwise, drawn over the red badge
     * background.
     */
    private val badgeTextColor: Int by lazy {
        if (context.isDarkTheme()) {
            context.getColor(XDResources.Color.Black.resId)
        } else {
            context.getColor(XDResources.Color.White.resId)
        }
    }
    private val badgeMaxCharacterCount: Int by lazy {
        context.resources.getInteger(R.integer.badge_max_character_number)
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
        // BOUNDS makes the elevation shadow follow the view's rectangle.
        outlineProvider = ViewOutlineProvider.BOUNDS

        bindItemSelectionListener()

        binding.divider.apply {
            background = XDDivider(context)
            // The divider is shown only in dark theme.
            isVisible = context.isDarkTheme()
        }
        binding.navigationBar.setBackgroundColor(
            context.getColor(XDResources.Color.White.resId)
        )
    }

    private fun bindItemSelectionListener() {
        binding.navigationBar.setOnNavigationItemSelectedListener(this::onItemSelected)
    }

    private fun onItemSelected(item: MenuItem): Boolean {
        // item.order is the list index passed to menu.add, so it maps back to tabBarItems. The
        // setter validates it before the lookup below.
        activeTabPosition = item.order
        onTabBarTabSelected?.invoke(tabBarItems[item.order])

        return true
    }

    /**
     * index is a menu item id, not a position. A null badgeNumber removes any existing badge.
     */
    private fun updateBadge(@IdRes index: Int, badgeNumber: Int?) {
        if (badgeNumber != null) {
            val badge = binding.navigationBar.getOrCreateBadge(index)
            badge.backgroundColor = badgeBackgroundColor
            badge.badgeTextColor = badgeTextColor
            badge.maxCharacterCount = badgeMaxCharacterCount
            // The literal 16 is passed as is, with no dp conversion.
            badge.horizontalOffset = 16
            badge.verticalOffset = 16
            badge.number = badgeNumber
        } else {
            binding.navigationBar.removeBadge(index)
        }
    }

    private fun populateMenu(tabBarItems: List<XDTabBarItem>) {
        // An empty list or one longer than the bar's maxItemCount is rejected.
        if (tabBarItems.size !in 1..binding.navigationBar.maxItemCount)
            throw IllegalStateException("`tabBarItems.size` not within allowed range (1-${binding.navigationBar.maxItemCount})")

        // Items past the new list's end go; removeItem takes an id, so each is read at that position.
        for (i in tabBarItems.size until binding.navigationBar.menu.size()) {
            binding.navigationBar.menu.removeItem(binding.navigationBar.menu.getItem(tabBarItems.size).itemId)
        }

        tabBarItems.forEachIndexed { i, tabBarItem ->
            var existingMenuItem = try {
                binding.navigationBar.menu.getItem(i)
            } catch (ignored: IndexOutOfBoundsException) {
                null
            }

            // A slot holding a different id gets a fresh item with the new id at the same order.
            if (existingMenuItem != null && existingMenuItem.itemId != tabBarItem.id) {
                existingMenuItem = with(binding.navigationBar.menu) {
                    removeItem((getItem(i) ?: throw IndexOutOfBoundsException()).itemId)
                    add(MENU_GROUP_ID, tabBarItem.id, i, "")
                }
                MenuItemCompat.setTooltipText(
                    existingMenuItem,
                    context.getString(tabBarItem.iconContentDescription)
                )
            }

            // The active icon follows the bar's selected id, not activeTabPosition directly.
            val isActive = tabBarItem.id == binding.navigationBar.selectedItemId

            if (existingMenuItem != null) {
                with(existingMenuItem) {
                    setIcon(if (isActive) tabBarItem.iconActive else tabBarItem.icon)

                    isEnabled = tabBarItem.isEnabled
                    // A disabled tab is also made non-checkable, so it cannot become the checked
                    // item.
                    isCheckable = tabBarItem.isEnabled
                }
            } else {
                val menuItem = binding.navigationBar.menu.add(
                    MENU_GROUP_ID,
                    tabBarItem.id,
                    i,
                    ""
                ).apply {
                    setIcon(if (isActive) tabBarItem.iconActive else tabBarItem.icon)

                    isEnabled = tabBarItem.isEnabled
                    isCheckable = tabBarItem.isEnabled
                }
                // The tooltip is set only when an item is first added. Reused items keep their
                // earlier tooltip.
                MenuItemCompat.setTooltipText(
                    menuItem,
                    context.getString(tabBarItem.iconContentDescription)
                )
            }

            // Runs on every populate, so badge changes take effect each time tabBarItems or the
            // selection is set.
            updateBadge(tabBarItem.id, tabBarItem.badgeNumber)
        }
    }

    /**
     * Unlike activeTabPosition, this leaves the selection listener attached.
     */
    fun selectItem(@IdRes itemId: Int) {
        binding.navigationBar.selectedItemId = itemId
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Reports the new height on every size change, including the first layout.
        onHeightChangedListener?.invoke(h)
    }

    /**
     * Represents single item inside [XDTabBar]. **[XDTabBarItem.id]** has to be unique.
     *
     * @param id Unique id that references this tab bar item.
     * @param icon Reference to icon drawable.
     * @param iconActive Reference to icon drawable that is displayed when a tab bar item is active.
     * Useful to have different icon for a given tab bar item in active state and in normal state.
     * @param iconContentDescription Text shown as the tooltip of the menu item.
     * @param isEnabled Determines if given instance is enabled. Providing `false` value means that
     * this tab bar item is disabled (non-interactive).
     * @param tag Free for user's use.
     * @param badgeNumber Refer to [XDTabBarItem.badgeNumber] for details.
     *
     */
    data class XDTabBarItem(
        @IdRes val id: Int,
        @DrawableRes val icon: Int,
        @DrawableRes val iconActive: Int,
        @StringRes val iconContentDescription: Int,
        val isEnabled: Boolean,
        val tag: Any? = null,

        /**
         * Nullable value. **Determines if badge should be displayed.** If it's `null`, no badge will be
         * displayed. Otherwise, a badge with a number will be displayed.
         * **Default value: `null`**
         */
        @IntRange(from = 0) val badgeNumber: Int? = null,
    )

    companion object {
        /**
         * All tab bar items share this single menu group.
         */
        private const val MENU_GROUP_ID: Int = 0
    }
}
