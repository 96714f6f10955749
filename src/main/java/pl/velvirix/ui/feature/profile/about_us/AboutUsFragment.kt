/*
 * Shows an about-us screen made of a top bar with a back button and a vertical list of menu
 * sections, all drawn from the view model's state. fragmentContent reads viewModel.state, casts
 * its value to UiState with uiStateOf, and hands it to Content. Back presses and item clicks go
 * straight to the view model. A pending event in UiState.event is handled while Content composes:
 * InviteFriends opens the system share sheet, and every event is then cleared through
 * viewModel.dismiss(). ContentPreview draws the same layout from a fixed state.
 */
package pl.velvirix.ui.feature.profile.about_us

import android.content.Intent
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.o
import androidx.compose.ui.e
import com.microsoft.clarity.designsystem.DesignPreview
import com.microsoft.clarity.designsystem.drawableImage
import com.microsoft.clarity.h1.l1
import com.microsoft.clarity.j1.c2
import com.microsoft.clarity.j1.j3
import com.microsoft.clarity.j1.k
import com.microsoft.clarity.j1.n
import com.microsoft.clarity.j1.z2
import com.microsoft.clarity.m3.i
import com.microsoft.clarity.menu.MenuItem
import com.microsoft.clarity.menusection.MenuSection
import com.microsoft.clarity.menusection.MenuSectionView
import com.microsoft.clarity.r0.d0
import com.microsoft.clarity.r1.c
import com.microsoft.clarity.s0.x
import com.microsoft.clarity.toolbar.ToolbarState
import com.microsoft.clarity.topbar.NavigationIcon
import com.microsoft.clarity.topbar.TopBar
import com.microsoft.clarity.v2.h
import com.microsoft.clarity.z60.j0
import kotlin.LazyThreadSafetyMode
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.DeferrableStrings

class AboutUsFragment : BaseComposeFragment() {
	// Resolved through the DI container against this fragment's view model store and scope
	private val viewModel: AboutUsViewModel by lazy(LazyThreadSafetyMode.NONE) {
		val extras = defaultViewModelCreationExtras
		// LazyThreadSafetyMode.NONE skips locking, so the first access must not race across
		// threads. A returned object that is not an AboutUsViewModel throws ClassCastException
		// here.
		com.microsoft.clarity.sx.a.b(
			AboutUsViewModel::class,
			viewModelStore,
			null,
			extras,
			null,
			com.microsoft.clarity.px.a.a(this),
			null,
			4,
			null
		) as AboutUsViewModel
	}

	/**
	 * Content is always called with changed = 72, whatever flags this method itself received.
	 */
	override fun fragmentContent(composer: k, changed: Int) {
		val composer = composer.j(1659052417)
		if (n.G()) {
			n.S(1659052417, changed, -1, "pl.velvirix.ui.feature.profile.about_us.AboutUsFragment.FragmentContent (AboutUsFragment.kt:44)")
		}
		Content(
			uiState = z2.b(this@AboutUsFragment.viewModel.state, null, composer, 8, 1).uiStateOf(),
			composer = composer,
			changed = 72
		)
		if (n.G()) {
			n.R()
		}
		// When composer.m() is non-null, it is given a lambda that calls this method again with
		// bit 0 of changed set.
		val ls = composer.m()
		if (ls != null) {
			ls.a { composer: k, i: Int ->
				fragmentContent(composer, c2.a(changed.or(1)))
			}
		}
	}

	private fun Content(uiState: UiState, composer: k, changed: Int) {
		val composer = composer.j(-984991137)
		if (n.G()) {
			n.S(-984991137, changed, -1, "pl.velvirix.ui.feature.profile.about_us.AboutUsFragment.Content (AboutUsFragment.kt:50)")
		}
		l1.b(
			SizeKt.f(e.a_5, 0.0f, 1, null),
			c.b(composer, 1876596003, true, { composer: k, changed: Int ->
				if ((changed and 0xb) != 2 || !composer.k()) {
					if (n.G()) {
						n.S(1876596003, changed, -1, "pl.velvirix.ui.feature.profile.about_us.AboutUsFragment.Content.<anonymous> (AboutUsFragment.kt:54)")
					}
					// The title comes from R.string.label_about_us_title, and the back icon
					// forwards to viewModel.onBackPressed.
					TopBar(
						h.b(R.string.label_about_us_title, composer, 6),
						null,
						null,
						null,
						null,
						0,
						0,
						NavigationIcon.Back(onClick = { viewModel.onBackPressed() }),
						null,
						null,
						null,
						0L,
						0L,
						0.0f,
						false,
						null,
						composer,
						0,
						0,
						65406
					)
					if (n.G()) {
						n.R()
					}
				} else {
					composer.K()
				}
			}),
			null,
			null,
			null,
			0,
			j0.a.b(composer, j0.b).E(),
			0L,
			null,
			c.b(composer, 1325206638, true, { paddingValues: d0, composer: k, changed: Int ->
				var dirty = changed
				// The 0xe bits are filled only when the caller left them zero. If
				// composer.U(paddingValues) returns false, dirty = 2, and 2 and 0x5b = 2, which is
				// not 18, so the body runs.
				if ((changed and 0xe) == 0) {
					dirty = dirty or (if (composer.U(paddingValues)) 4 else 2)
				}
				if ((dirty and 0x5b) != 18 || !composer.k()) {
					if (n.G()) {
						n.S(1325206638, dirty, -1, "pl.velvirix.ui.feature.profile.about_us.AboutUsFragment.Content.<anonymous> (AboutUsFragment.kt:61)")
					}
					// The outer paddingValues is applied before the fill, so the list occupies
					// only the space the top bar leaves.
					com.microsoft.clarity.s0.a.a(
						SizeKt.f(o.h(e.a_5, paddingValues), 0.0f, 1, null),
						null,
						o.e(i.m(16f), i.m(24f), i.m(16f), 0.0f, 8, null),
						false,
						com.microsoft.clarity.r0.c.a_5.m(i.m(24f)),
						null,
						null,
						false,
						{ lazyListScope: x ->
							val items = uiState.sections
							// Every element reports a null content type, so all items share one
							// type.
							val contentType: (Any?) -> Any? = { null }
							lazyListScope.a(
								items.size,
								null,
								{ index: Int -> contentType(items[index]) },
								c.c(-632812321, true, { itemScope: com.microsoft.clarity.s0.c, index: Int, composer: k, changed: Int ->
									var dirty = changed
									if ((changed and 0xe) == 0) {
										dirty = (if (composer.U(itemScope)) 4 else 2) or changed
									}
									if ((changed and 0x70) == 0) {
										dirty = dirty or (if (composer.e(index)) 32 else 16)
									}
									// 0x2db keeps the itemScope and index bits. The item is
									// skipped only when they equal 146 (0x92) and composer.k() is
									// true. For example, changed = 0 with U and e both false gives
									// dirty = 18, so the item is drawn.
									if ((dirty and 0x2db) == 146 && composer.k()) {
										composer.K()
									} else {
										if (n.G()) {
											n.S(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
										}
										val it = items[index]
										composer.z(-416550587)
										composer.z(1926225534)
										// Elements that are not MenuSection still take an index
										// but draw nothing. Clicks inside a section go to
										// viewModel.onItemClick.
										if (it is MenuSection) {
											MenuSectionView(
												SizeKt.h(e.a_5, 0.0f, 1, null),
												it,
												{ viewModel.onItemClick(it) },
												composer,
												70,
												0
											)
										}
										composer.S()
										composer.S()
										if (n.G()) {
											n.R()
										}
									}
								})
							)
						},
						composer,
						24960,
						234
					)
					if (n.G()) {
						n.R()
					}
				} else {
					composer.K()
				}
			}),
			composer,
			805306422,
			444
		)
		// Handle the pending one-shot event, then let the view model clear it
		val it = uiState.event
		// This check runs on every composition of Content while an event is present. Events other
		// than InviteFriends are dismissed without any action.
		if (it != null) {
			if (it is AboutUsViewModel.Event.InviteFriends) {
				shareInvite()
			}
			this@AboutUsFragment.viewModel.dismiss()
		}
		if (n.G()) {
			n.R()
		}
		val ls = composer.m()
		if (ls != null) {
			ls.a { composer: k, i: Int ->
				Content(uiState, composer, c2.a(changed.or(1)))
			}
		}
	}

	/**
	 * Uses one untitled section with three items and no event, so the event branch never runs
	 * here.
	 */
	@DesignPreview
	private fun ContentPreview(composer: k, changed: Int) {
		val composer = composer.j(825978403)
		if (n.G()) {
			n.S(825978403, changed, -1, "pl.velvirix.ui.feature.profile.about_us.AboutUsFragment.ContentPreview (AboutUsFragment.kt:103)")
		}
		Content(
			uiState = UiState(
				listOf(
					MenuSection(
						null,
						listOf(
							MenuItem(icon = drawableImage(R.drawable.ic_department_24), title = DeferrableStrings.fromResource(R.string.label_why_us)),
							MenuItem(icon = drawableImage(R.drawable.ic_send_24), title = DeferrableStrings.fromResource(R.string.label_invite_friends)),
							MenuItem(icon = drawableImage(R.drawable.ic_app_rating_24), title = DeferrableStrings.fromResource(R.string.label_rate))
						)
					)
				),
				null
			),
			composer = composer,
			changed = 72
		)
		if (n.G()) {
			n.R()
		}
		val ls = composer.m()
		if (ls != null) {
			ls.a { composer: k, i: Int ->
				ContentPreview(composer, c2.a(changed.or(1)))
			}
		}
	}

	/**
	 * The cast is unchecked against the state's type, so a value that is not a UiState throws at
	 * runtime.
	 */
	private fun j3<*>.uiStateOf(): UiState {
		return value as UiState
	}

	/**
	 * The toolbar setup is taken entirely from the view model.
	 */
	override fun getToolbarState(): ToolbarState {
		return viewModel.toolbarState()
	}

	private fun shareInvite() {
		val sendIntent = Intent().apply {
			setAction("android.intent.action.SEND")
			setType("text/plain")
			putExtra("android.intent.extra.TEXT", getString(R.string.text_invite_friends))
		}
		val shareIntent = Intent.createChooser(sendIntent, getString(R.string.label_menu_invite))
		// The chooser opens only if some activity can handle the plain-text SEND intent. Otherwise
		// nothing happens and onExternalActivityLaunch is not called.
		if (sendIntent.resolveActivity(requireContext().getPackageManager()) != null) {
			// The controller is notified before startActivity, so it already knows about the
			// launch when the chooser opens.
			activityController().onExternalActivityLaunch()
			startActivity(shareIntent)
		}
	}

	override fun onResume() {
		super.onResume()
		// This runs after super.onResume on every resume, not only the first.
		screenTracker().onScreenResumed()
	}
}
