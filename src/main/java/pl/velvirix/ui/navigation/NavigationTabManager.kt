/*
 * Keeps one NavHostFragment per bottom tab in the activity's fragment manager, attaching the
 * selected one and detaching the rest, and publishes the tab bar's look as a single combined flow.
 * Start destinations come from a map of lazy factories rebuilt from the remote chat version, so
 * the Center tab follows that version and the Profile tab follows the stored login flag.
 * restoreState has to run first, because it finds or creates the host fragments and works out
 * bottomNavReady; setupTabGraphsIfNeeded then sets every graph once. Only after that flag is true
 * are queued tab clicks and navigateTo acted on. When a login change or a tab change finds a stale
 * graph, it resets that graph through a one-shot fragment lifecycle callback that runs when a
 * fragment resumes and then unregisters itself.
 */
package pl.velvirix.ui.navigation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import featureconfig.FeatureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.gojuno.koptional.Some
import pl.velvirix.R
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_repository.CountersRepository
import pl.velvirix.lib_service.model.CountersQueryResult
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.addRepeatingJob
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.MainActivity
import pl.velvirix.ui.XDTabBar
import pl.velvirix.ui.feature.login.LoginFragment
import pl.velvirix.ui.feature.login.LoginFragmentArgs
import app.tabbar.TabBarVisibilityChange

/**
 * The basket, counters and shopping-list sources are used only to build badge flows at
 * construction and are not kept as fields.
 */
internal class NavigationTabManager(
    private val activity: MainActivity,
    basketManager: BasketManager,
    countersRepository: CountersRepository,
    private val sessionManager: SessionManager,
    shoppingListsRepository: ShoppingListsRepository,
    private val globalMessageDispatcher: UiEventBus,
    private val remoteConfigManager: FeatureConfig,
    private val analyticsEvents: AnalyticsEvents,
) {

    /**
     * Holds the tab whose host fragment is attached, starting at Home. It is written after a tab
     * change is committed and on restore, and combinedState turns it into activeIndex.
     */
    private val currentHost = MutableStateFlow<TabBarNavHost>(TabBarNavHost.Home)

    // Start destination of every tab, derived from the remote configuration
    private val tabGraphsFlow: Flow<Map<TabBarNavHost, () -> StartDestinationData>> =
        remoteConfigManager.observeChatVersion().map { chatVersion ->
            mapOf(
                TabBarNavHost.Home to { StartDestinationData(R.id.homeFragment) },
                TabBarNavHost.Categories to { StartDestinationData(R.id.categoriesFragment) },
                TabBarNavHost.Center to { createStartDestinationData(chatVersion) },
                TabBarNavHost.Checkout to { StartDestinationData(R.id.basketFragment) },
                TabBarNavHost.Profile to { getDefaultStartDestination() },
            )
        }
    /**
     * Starts hidden and unanimated. setTabBarVisibility replaces it, and saveState and
     * restoreState carry both booleans across recreation.
     */
    private val tabBarStateFlow = MutableStateFlow(
        TabBarVisibilityChange(isVisible = false, animate = false)
    )
    /**
     * A missing basket counts as 0 products. The leading 0 gives combinedState a value before the
     * basket manager emits anything.
     */
    private val basketFlow = basketManager
        .stateFlow
        .map { basket -> basket.toNullable()?.productsCount ?: 0 }
        .onStart { emit(0) }
    /**
     * Badge count for the Center tab is the number of shopping lists, or 0 when none are loaded.
     * It also starts with 0 so the combined state is not held back.
     */
    private val shoppingListsFlow = shoppingListsRepository
        .uiStateFlow
        .map { shoppingLists -> shoppingLists.toNullable()?.size ?: 0 }
        .onStart { emit(0) }

    /**
     * Only present counter results get through the filter. The total is forced to 0 while logged
     * out, so a total of 3 shows 3 when logged in and nothing after logout.
     */
    private val countersFlow = Flows.combineLatest(
        sessionManager.isLoggedIn(),
        countersRepository
            .counters
            .filterIsInstance<Some<CountersQueryResult>>()
            .map { counters -> counters.value.totalValue }
    ) { isLoggedIn, countersTotal ->
        if (isLoggedIn) countersTotal else 0
    }.onStart { emit(0) }

    /**
     * Becomes true once the Home host already has a graph at restore time, or once
     * setupTabGraphsIfNeeded has set all graphs. It gates tab clicks, redirect checks, navigateTo
     * and the Profile fix-up in restoreState.
     */
    private val bottomNavReady: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Has no replay, so a click emitted while nobody collects waits in its launched coroutine
     * until the STARTED collector picks it up.
     */
    private val tabClickChannel = MutableSharedFlow<TabBarNavHost>()

    /**
     * Rebuilds the whole TabBarState whenever any of the eight sources changes. Tab order is the
     * key order of the config map, since mapOf keeps insertion order: Home, Categories, Center,
     * Checkout, Profile.
     */
    private val combinedState = Flows.combineLatest(
        tabGraphsFlow,
        basketFlow,
        currentHost,
        tabBarStateFlow,
        bottomNavReady,
        shoppingListsFlow,
        countersFlow,
        remoteConfigManager.observeChatVersion()
    ) { tabGraphs, basketCount, host, visibilityChange, graphsAlreadySet, shoppingListsCount, countersTotal, chatVersion ->
        val hosts = tabGraphs.keys.toList()
        // activeIndex is the current host's position in that order, so Checkout gives 3. Badges go
        // to Checkout (basket), Center (shopping lists) and Profile (counters); takeIf turns 0
        // into null, so an empty count shows no badge.
        TabBarState(
            activeIndex = hosts.indexOf(host),
            items = hosts.map { tabHost ->
                XDTabBar.XDTabBarItem(
                    id = tabHost.id,
                    icon = if (tabHost is TabBarNavHost.Center) tabHost.iconForVersion(chatVersion) else tabHost.icon,
                    iconActive = if (tabHost is TabBarNavHost.Center) tabHost.iconActiveForVersion(chatVersion) else tabHost.iconActive,
                    iconContentDescription = if (tabHost is TabBarNavHost.Center) tabHost.labelForVersion(chatVersion) else tabHost.iconContentDescription,
                    isEnabled = true,
                    tag = tabHost,
                    badgeNumber = when (tabHost) {
                        is TabBarNavHost.Checkout -> basketCount
                        is TabBarNavHost.Center -> shoppingListsCount
                        is TabBarNavHost.Profile -> countersTotal
                        else -> 0
                    }.takeIf { it > 0 }
                )
            },
            visible = visibilityChange.isVisible,
            animateVisibility = visibilityChange.animate,
            graphsAlreadySet = graphsAlreadySet
        )
    }

    /**
     * Starts true and is cleared the first time a login is seen; nothing here sets it back to
     * true. It travels to the login screen through LoginFragmentArgs.
     */
    private var graphsNeedReset: Boolean = true
    /**
     * Last login state that was acted on. It picks the Profile start destination, and saveState
     * and restoreState persist it.
     */
    private var userLoggedIn: Boolean = false

    /**
     * Both collectors are bound to the activity lifecycle through addRepeatingJob, so they restart
     * after the activity stops and starts again.
     */
    init {
        startListeningForTabClicks()
        startListeningForUserLoginState()
    }

    /**
     * Inflates a fresh copy of graph_main, which is shared by every tab, and changes only its
     * start. Setting it on the controller replaces that tab's back stack with the new start
     * destination and its args.
     */
    private fun setStartDestination(host: TabBarNavHost, startDestination: StartDestinationData) {
        val navController = getNavHostFragment(host).navController
        val finalNavGraph = navController.navInflater.inflate(R.navigation.graph_main).apply {
            setStartDestination(startDestination.id)
        }
        navController.setGraph(finalNavGraph, startDestination.args)
    }

    /**
     * Returns false until the graphs are ready. Otherwise it returns true when the graph's start
     * id differs from the wanted one. It also returns true when the graph starts at the shopping
     * lists screen while a chat fragment is among the host's children, or starts at chat while a
     * shopping lists fragment is a child. For example, a config change away from "v1" asks for
     * chatFragment while the graph still starts at shoppingListsFragment, which gives true.
     */
    private fun isCenterTabRedirectNeeded(
        newStartDestination: StartDestinationData,
        selectedFragment: NavHostFragment
    ): Boolean {
        if (!bottomNavReady.value) return false

        // This compares against the graph's start destination, not the screen currently shown, so
        // deeper navigation inside the tab does not affect the answer.
        val currentDestinationId = selectedFragment.navController.graph.startDestinationId
        val startDestinationDifferentThanCurrent =
            newStartDestination.id == currentDestinationId
        val currentDestinationChatScreen =
            currentDestinationId == R.id.shoppingListsFragment
        val currentDestinationListScreen =
            currentDestinationId == R.id.chatFragment
        val containsShoppingListsFragment =
            selectedFragment.childFragmentManager.fragments
                .any { it.id == R.id.shoppingListsFragment }
        val containsChatFragment =
            selectedFragment.childFragmentManager.fragments
                .any { it.id == R.id.chatFragment }

        return !startDestinationDifferentThanCurrent ||
                currentDestinationChatScreen && containsChatFragment ||
                currentDestinationListScreen && containsShoppingListsFragment
    }

    /**
     * Same shape as the Center check. A login child is found by its type, a profile child by its
     * id. A user who logged in while on another tab has a graph starting at loginFragment while
     * profileFragment is wanted, so the result is true.
     */
    private fun isProfileTabRedirectNeeded(
        newStartDestination: StartDestinationData,
        selectedFragment: NavHostFragment
    ): Boolean {
        if (!bottomNavReady.value) return false

        val currentDestinationId = selectedFragment.navController.graph.startDestinationId
        val startDestinationDifferentThanCurrent =
            newStartDestination.id == currentDestinationId
        val currentDestinationProfileScreen =
            currentDestinationId == R.id.profileFragment
        val currentDestinationLoginScreen =
            currentDestinationId == R.id.loginFragment
        val containsLoginFragment =
            selectedFragment.childFragmentManager.fragments
                .any { it is LoginFragment }
        val containsProfileFragment =
            selectedFragment.childFragmentManager.fragments
                .any { it.id == R.id.profileFragment }

        return !startDestinationDifferentThanCurrent ||
                currentDestinationProfileScreen && containsLoginFragment ||
                currentDestinationLoginScreen && containsProfileFragment
    }

    /**
     * Each click is paired with the ready flag, filtered to true. As a result, no tab change runs
     * before the graphs are set, and clicks keep switching tabs once the flag is true.
     */
    private fun startListeningForTabClicks() {
        activity.addRepeatingJob(Lifecycle.State.STARTED) {
            Flows.combineLatest(
                tabClickChannel,
                bottomNavReady.filter { it }.distinctUntilChanged()
            ) { navHost, _ ->
                changeTab(navHost)
            }
                .collect()
        }
    }

    /**
     * Collects from CREATED rather than STARTED, so login changes are still tracked while the
     * activity is in the background.
     */
    private fun startListeningForUserLoginState() {
        activity.addRepeatingJob(Lifecycle.State.CREATED) {
            sessionManager
                .getAccountStateFlow()
                .collect { sessionState -> updateUserLoggedIn(sessionState) }
        }
    }

    /**
     * Repeated states return at once. The config map is read synchronously through runBlocking,
     * and the flag is updated before any graph is rebuilt, because getDefaultStartDestination
     * reads it.
     */
    private fun updateUserLoggedIn(sessionState: SessionManager.LoggedInContentState) {
        val isUserLoggedIn = sessionState.isLoggedIn
        if (userLoggedIn == isUserLoggedIn) return
        val tabGraphs = runBlocking { tabGraphsFlow.first() }
        if (graphsNeedReset && isUserLoggedIn) graphsNeedReset = false
        userLoggedIn = isUserLoggedIn

        // On any other tab only the flag changes, and the Profile graph is corrected later through
        // isProfileTabRedirectNeeded when Profile is selected.
        if (getCurrentHost() !is TabBarNavHost.Profile) {
            return
        }

        val profileNavHostFragment = getNavHostFragment(TabBarNavHost.Profile)
        if (profileNavHostFragment.isResumed) {
            // getBackStackEntry throws when the register screen is not in the Profile back stack,
            // and any exception is treated as absent.
            val isRegisterFragmentVisible = try {
                profileNavHostFragment.navController.getBackStackEntry(R.id.registerFragment)
                true
            } catch (exception: Exception) {
                false
            }
            // Marks a login that finished a registration: the user is now logged in, the graph
            // still starts at the login screen, and the register screen is in its stack.
            val userLoggedInAfterRegistrationFlow = isUserLoggedIn &&
                    profileNavHostFragment.navController.graph.startDestinationId ==
                        R.id.loginFragment &&
                    isRegisterFragmentVisible
            // Rebuilds the Profile graph from the updated flag, so a login starts it at
            // profileFragment and a logout at loginFragment. This also drops the register and
            // login screens from the stack.
            setStartDestination(
                TabBarNavHost.Profile,
                tabGraphs.getValue(TabBarNavHost.Profile).invoke()
            )

            // After a registration the app switches to Home. When a fragment in the Home host's
            // parent manager next resumes, whichever fragment it is, the Home graph is reset and
            // the logged-in message is sent once.
            if (userLoggedInAfterRegistrationFlow) {
                changeTab(TabBarNavHost.Home)
                val parentFragmentManager =
                    getNavHostFragment(TabBarNavHost.Home).parentFragmentManager
                parentFragmentManager.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                            super.onFragmentResumed(fm, f)
                            val startDestination =
                                tabGraphs.getValue(TabBarNavHost.Home).invoke()
                            setStartDestination(TabBarNavHost.Home, startDestination)
                            activity.lifecycleScope.launch {
                                globalMessageDispatcher.showLoggedInMessage(sessionState)
                            }
                            parentFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                        }
                    },
                    false
                )
            } else if (isUserLoggedIn) {
                // A plain login on the Profile tab only shows the message, and a logout shows
                // nothing. sendEvent suspends, so it is launched in the activity scope.
                activity.lifecycleScope.launch {
                    globalMessageDispatcher.showLoggedInMessage(sessionState)
                }
            }
        }
    }

    /**
     * A login that connected an account is announced with the account-connected dialog; any other
     * login is followed by the enable-notifications prompt.
     */
    private suspend fun UiEventBus.showLoggedInMessage(sessionState: SessionManager.LoggedInContentState) {
        if (sessionState.accountConnected) sendEvent(UiEvent.ShowAccountConnectedDialog)
        else sendEvent(UiEvent.ShowEnableNotificationsFragment)
    }

    /**
     * Does nothing once the fragment manager has saved its state, because committing a transaction
     * after that throws.
     */
    internal fun changeTab(navHost: TabBarNavHost) {
        if (activity.supportFragmentManager.isStateSaved) return

        val tabGraphs = runBlocking { tabGraphsFlow.first() }

        if (getCurrentHost() != navHost) {
            val homeTag = getTagForHost(TabBarNavHost.Home)
            val selectedFragmentTag = getTagForHost(navHost)
            // Each tab switch is pushed under the Home tag, so popping it inclusively undoes the
            // previous switch. The back stack therefore never holds more than one switch, and
            // system back returns to Home.
            activity.supportFragmentManager.popBackStack(homeTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

            val selectedFragment =
                (
                        activity.supportFragmentManager.findFragmentByTag(selectedFragmentTag) as NavHostFragment
                        )

            // A host whose controller has no current destination gets its start graph set on the
            // next resumed fragment in the activity's manager. This callback does not filter by
            // tag.
            if (bottomNavReady.value && selectedFragment.navController.currentDestination == null) {
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                            super.onFragmentResumed(fm, f)
                            val startDestination = tabGraphs.getValue(navHost).invoke()
                            setStartDestination(navHost, startDestination)
                            activity.supportFragmentManager
                                .unregisterFragmentLifecycleCallbacks(this)
                        }
                    },
                    false
                )
            }

            // The filter-open event is logged on every switch into Center while the shopping lists
            // screen is its start.
            if (navHost is TabBarNavHost.Center) {
                val centerTabStartDestination = tabGraphs.getValue(navHost).invoke()
                if (centerTabStartDestination.id == R.id.shoppingListsFragment) {
                    analyticsEvents.logFilterOpen()
                }
                if (isCenterTabRedirectNeeded(
                        centerTabStartDestination,
                        selectedFragment
                    )
                ) {
                    // The graph reset is deferred until the Center host itself resumes, so it is
                    // applied to an attached, live fragment.
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                        object : FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                                super.onFragmentResumed(fm, f)
                                if (f.tag != CENTER_TAG) return
                                setStartDestination(
                                    TabBarNavHost.Center,
                                    centerTabStartDestination
                                )
                                activity.supportFragmentManager
                                    .unregisterFragmentLifecycleCallbacks(this)
                            }
                        },
                        false
                    )
                }
            }

            if (navHost is TabBarNavHost.Profile) {
                val profileTabStartDestination =
                    tabGraphs.getValue(TabBarNavHost.Profile).invoke()
                if (isProfileTabRedirectNeeded(
                        profileTabStartDestination,
                        selectedFragment
                    )
                ) {
                    // Works like the Center redirect: the Profile graph is rebuilt when the
                    // Profile host resumes, and the callback then removes itself.
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                        object : FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                                super.onFragmentResumed(fm, f)
                                if (f.tag != PROFILE_TAG) return
                                setStartDestination(
                                    TabBarNavHost.Profile,
                                    profileTabStartDestination
                                )
                                activity.supportFragmentManager
                                    .unregisterFragmentLifecycleCallbacks(this)
                            }
                        },
                        false
                    )
                }
            }

            // Selecting Home needs only the pop above. Any other tab is attached, made the primary
            // navigation fragment so it receives back presses, and pushed under the Home tag with
            // reordering allowed.
            if (homeTag != selectedFragmentTag) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment)
                tabGraphs.keys
                    .filterNot { it == navHost }
                    .forEach {
                        transaction.detach(
                            activity.supportFragmentManager.findFragmentByTag(homeTag)!!
                        )
                    }
                transaction
                    .addToBackStack(homeTag)
                    .setReorderingAllowed(true)
                    .commit()
            }
            // Set right after commit is queued, while the transaction itself runs asynchronously.
            currentHost.value = navHost
        } else {
            // Reselecting the active tab pops back to its graph's start, keeping the start itself.
            // This happens only when something is stacked above it.
            val navHostFragment = getNavHostFragment(navHost)
            if (navHostFragment.navController.previousBackStackEntry != null) {
                val navController = navHostFragment.navController
                navController.popBackStack(navController.graph.startDestinationId, false)
            }
        }
    }

    /**
     * "v1" maps to the shopping lists screen, any other non-null version to chat, and null to id 0
     * without args.
     */
    private fun createStartDestinationData(chatVersion: String?) =
        when (chatVersion) {
            null -> StartDestinationData(0, null)
            "v1" -> StartDestinationData(R.id.shoppingListsFragment, null)
            else -> StartDestinationData(R.id.chatFragment, null)
        }

    private fun getCurrentHost() = currentHost.value

    /**
     * These are the fragment tags that host fragments are added and looked up under. The when has
     * no else, so every host variant must have a tag here.
     */
    private fun getTagForHost(navHost: TabBarNavHost) =
        when (navHost) {
            is TabBarNavHost.Home -> HOME_TAG
            is TabBarNavHost.Categories -> CATEGORIES_TAG
            is TabBarNavHost.Center -> CENTER_TAG
            is TabBarNavHost.Checkout -> CHECKOUT_TAG
            is TabBarNavHost.Profile -> PROFILE_TAG
        }

    /**
     * The cast throws when no host with that tag exists, so callers rely on restoreState having
     * created the hosts.
     */
    private fun getNavHostFragment(navHost: TabBarNavHost) =
        activity.supportFragmentManager.findFragmentByTag(
            getTagForHost(navHost)
        ) as NavHostFragment

    /**
     * When logged in, Profile starts at the profile screen without args; otherwise it starts at
     * login, with args carrying no redirect, no trigger and the current graphsNeedReset value.
     */
    private fun getDefaultStartDestination() =
        when (userLoggedIn) {
            true -> StartDestinationData(R.id.profileFragment, null)
            else ->
                StartDestinationData(
                    R.id.loginFragment,
                    LoginFragmentArgs(RedirectTo.None, LoginTrigger.None, graphsNeedReset).toBundle()
                )
        }

    /**
     * For the current host the block runs on the activity's controller. For any other host it runs
     * once, either at once if the host is resumed or when that exact fragment next resumes.
     */
    private fun runOnNavController(host: TabBarNavHost, block: (NavController) -> Unit) {
        if (getCurrentHost() == host) {
            block.invoke(activity.navController)
        } else {
            // The bar item is selected only when navigating into a host other than the current
            // one. It is selected first, so that a graph that the tab change sets again on the
            // host's resume is set before the block navigates in it.
            selectBottomNavItem(host)
            val navHostFragment = getNavHostFragment(host)
            if (navHostFragment.isResumed) {
                block.invoke(navHostFragment.navController)
            } else {
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                            super.onFragmentResumed(fm, f)
                            if (f != navHostFragment) return
                            block.invoke(navHostFragment.navController)
                            activity.supportFragmentManager
                                .unregisterFragmentLifecycleCallbacks(this)
                        }
                    },
                    false
                )
            }
        }
    }

    /**
     * commitNow makes the new host exist synchronously so the caller can attach or detach it
     * straight away. A fresh host has no graph until setupTabGraphsIfNeeded sets one.
     */
    private fun getOrCreateNavHostFragment(fragmentTag: String): NavHostFragment {
        val fragManager = activity.supportFragmentManager

        var fragment =
            fragManager.findFragmentByTag(fragmentTag) as? NavHostFragment

        if (fragment == null) {
            fragment = NavHostFragment()
            fragManager.beginTransaction()
                .add(R.id.navHostContainer, fragment, fragmentTag)
                .commitNow()
        }

        return fragment
    }

    /**
     * The emit is launched because it suspends until the tab-click collector receives it.
     */
    fun onTabClicked(navHost: TabBarNavHost) {
        activity.lifecycleScope.launch { tabClickChannel.emit(navHost) }
    }

    /**
     * Changes only the bar's selected item, found by the host's id.
     */
    fun selectBottomNavItem(navHost: TabBarNavHost) {
        activity.getTabBar().selectItem(navHost.id)
    }

    /**
     * combinedState picks up the change and republishes the bar's visibility and animation flag.
     */
    fun setTabBarVisibility(visibilityChange: TabBarVisibilityChange) {
        tabBarStateFlow.value = visibilityChange
    }

    /**
     * A null bundle, as on first launch, restores Home and leaves the bar hidden.
     */
    fun restoreState(bundle: Bundle?) {
        bundle?.let {
            setTabBarVisibility(
                TabBarVisibilityChange(
                    it.getBoolean(TAB_BAR_VISIBLE_KEY),
                    it.getBoolean(TAB_BAR_ANIMATE_KEY)
                )
            )
        }
        val restoredHost: TabBarNavHost =
            bundle?.let {
                BundleCompat.getParcelable(it, CURRENT_NAV_HOST_KEY, TabBarNavHost::class.java)
            } ?: TabBarNavHost.Home

        // Falls back to the current flag when the bundle lacks the key.
        userLoggedIn = bundle?.getBoolean(USER_LOGGED_IN_KEY, userLoggedIn) ?: userLoggedIn
        // After recreation the graphs were set on start, before this restore, so the Profile graph
        // took the logged-out start; a later logout would then set an equal graph and keep the stack.
        if (bottomNavReady.value) {
            getNavHostFragment(TabBarNavHost.Profile).navController.graph
                .setStartDestination(getDefaultStartDestination().id)
        }
        // The current host and bar selection are set before the hosts are attached below.
        currentHost.value = restoredHost
        activity.getTabBar().selectItem(restoredHost.id)

        val tabGraphs = runBlocking { tabGraphsFlow.first() }
        // Walks all five hosts in map order, creating any host that is missing.
        for (tabGraphEntry in tabGraphs.keys) {
            val navHostFragment =
                getOrCreateNavHostFragment(getTagForHost(tabGraphEntry))

            // Reading the graph throws while none has been set yet
            try {
                // Only the Home host is probed, and its graph decides readiness for all tabs.
                if (tabGraphEntry is TabBarNavHost.Home) {
                    navHostFragment.navController.graph
                    bottomNavReady.value = true
                }
            } catch (exception: Exception) {
                bottomNavReady.value = false
            }

            // The restored host is attached and every other host detached. Only Home is made
            // primary here, so another restored tab becomes primary at its next tab change.
            if (restoredHost == tabGraphEntry) {
                activity.supportFragmentManager.beginTransaction()
                    .attach(navHostFragment)
                    .apply {
                        if (tabGraphEntry is TabBarNavHost.Home) {
                            setPrimaryNavigationFragment(navHostFragment)
                        }
                    }
                    .commitNow()
            } else {
                activity.supportFragmentManager.beginTransaction()
                    .detach(navHostFragment)
                    .commitNow()
            }
        }
    }

    /**
     * Sets every tab's graph once; later calls do nothing. Setting the flag to true releases
     * waiting tab clicks and enables navigateTo.
     */
    fun setupTabGraphsIfNeeded() {
        if (!bottomNavReady.value) {
            val tabGraphs = runBlocking { tabGraphsFlow.first() }
            tabGraphs.entries.forEach { setStartDestination(it.key, it.value.invoke()) }
            bottomNavReady.value = true
        }
    }

    fun getCombinedState() = combinedState

    /**
     * Pops to the start id from the current config, keeping that entry. If the graph started
     * elsewhere, that id is not in the stack and the controller leaves it unchanged.
     */
    fun navigateBackToRoot(navHost: TabBarNavHost) {
        val tabGraphs = runBlocking { tabGraphsFlow.first() }
        getNavHostFragment(navHost).navController.popBackStack(
            tabGraphs.getValue(navHost).invoke().id,
            false
        )
    }

    /**
     * All directions are applied in order on the same controller, after any deferral by
     * runOnNavController.
     */
    fun navigateWithDirections(
        navHost: TabBarNavHost,
        navDirectionsList: List<NavDirections>
    ) {
        runOnNavController(navHost) { navController: NavController ->
            navDirectionsList.forEach { navDirections: NavDirections ->
                navController.navigate(navDirections)
            }
        }
    }

    /**
     * Each route goes through the activity's navigator together with the target tab's controller.
     */
    fun navigateToDestinations(
        navHost: TabBarNavHost,
        destinations: List<NavigationRoute>
    ) {
        runOnNavController(navHost) { navController: NavController ->
            destinations.forEach { destination: NavigationRoute ->
                activity.navigator.navigate(destination, navController)
            }
        }
    }

    /**
     * Before the graphs are ready the route is dropped silently.
     */
    fun navigateTo(destination: NavigationRoute) {
        if (bottomNavReady.value) {
            activity.navigator.navigate(
                destination,
                getNavHostFragment(getCurrentHost()).navController
            )
        }
    }

    /**
     * Returns true when the activity controller can pop. Otherwise, on a non-Home tab it only
     * selects the Home bar item and returns true, and on Home it returns false, leaving back
     * handling to the caller.
     */
    fun handleBackPress(): Boolean {
        return if (activity.navController.previousBackStackEntry != null &&
            activity.navController.popBackStack()
        ) {
            true
        } else if (getCurrentHost() != TabBarNavHost.Home) {
            selectBottomNavItem(
                TabBarNavHost.Home
            )
            true
        } else {
            false
        }
    }

    /**
     * Writes the four values restoreState reads back. graphsNeedReset and bottomNavReady are not
     * saved.
     */
    fun saveState(outState: Bundle) {
        outState.putParcelable(CURRENT_NAV_HOST_KEY, getCurrentHost())
        outState.putBoolean(USER_LOGGED_IN_KEY, userLoggedIn)
        outState.putBoolean(TAB_BAR_VISIBLE_KEY, tabBarStateFlow.value.isVisible)
        outState.putBoolean(TAB_BAR_ANIMATE_KEY, tabBarStateFlow.value.animate)
    }

    /**
     * The id is a destination in graph_main, and the args are passed to setGraph as the start
     * destination's arguments.
     */
    private data class StartDestinationData(
        val id: Int,
        val args: Bundle? = null
    )

    /**
     * Emitted by combinedState. graphsAlreadySet mirrors bottomNavReady.
     */
    data class TabBarState(
        val activeIndex: Int,
        val items: List<XDTabBar.XDTabBarItem>,
        val visible: Boolean,
        val animateVisibility: Boolean,
        val graphsAlreadySet: Boolean
    )

    /**
     * The tags are public while the bundle keys stay private to saveState and restoreState.
     */
    companion object {
        const val HOME_TAG = "bottomNavigation#home"
        const val CATEGORIES_TAG = "bottomNavigation#categories"
        const val CENTER_TAG = "bottomNavigation#center"
        const val CHECKOUT_TAG = "bottomNavigation#checkout"
        const val PROFILE_TAG = "bottomNavigation#profile"
        private const val CURRENT_NAV_HOST_KEY = "currentNavHost"
        private const val USER_LOGGED_IN_KEY = "userLoggedIn"
        private const val TAB_BAR_VISIBLE_KEY = "tabBarVisible"
        private const val TAB_BAR_ANIMATE_KEY = "tabBarAnimate"
    }
}
