/*
 * Inflates the main activity layout and gathers its root and seventeen required child views into
 * one object of final fields. inflate creates the view tree and passes its root to bind. bind
 * looks up each view by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The root ConstraintLayout is returned by getRoot, and the same
 * object also fills contentLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pl.velvirix.R;
import pl.velvirix.lib_ui_common.widget.ChatFabView;
import pl.velvirix.ui.XDTabBar;
import pl.velvirix.ui.common.widget.ToolbarContainerView;
import pl.velvirix.ui.feature.chat.widget.ChatTrashView;

public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout additionalContent;
    public final View alphaOverlay;
    public final RelativeLayout chatContainer;
    public final ChatFabView chatFabView;
    public final ChatTrashView chatTrashView;
    /**
     * Holds the same object as rootLayout, because bind passes the cast root view for both; it is
     * not a separate child looked up by id.
     */
    public final ConstraintLayout contentLayout;
    public final ComposeView dialogComposeView;
    public final MaterialProgressBar loadingBar;
    public final ConstraintLayout mainLayout;
    public final ComposeView maintenanceComposeView;
    public final FragmentContainerView navHostContainer;
    /**
     * Kept private and reached through getRoot, as the ViewBinding interface expects.
     */
    private final ConstraintLayout rootLayout;
    public final CoordinatorLayout snackbarContainer;
    public final XDTabBar tabs;
    public final Toolbar toolbar;
    public final View toolbarBottomDivider;
    public final ToolbarContainerView toolbarContainer;
    public final FrameLayout toolbarExtraViewContainer;
    public final ComposeView tooltipView;

    /**
     * The parameter order differs from the field order, and many parameters share a type: three
     * ConstraintLayouts, three ComposeViews, two FrameLayouts and two plain Views. A swapped
     * argument still compiles and quietly binds the wrong view.
     */
    private ActivityMainBinding(ConstraintLayout rootLayout, FrameLayout additionalContent, View alphaOverlay, RelativeLayout chatContainer, ChatFabView chatFabView, ChatTrashView chatTrashView, ComposeView dialogComposeView, MaterialProgressBar loadingBar, ConstraintLayout contentLayout, ComposeView maintenanceComposeView, FragmentContainerView navHostContainer, XDTabBar tabs, Toolbar toolbar, View toolbarBottomDivider, ToolbarContainerView toolbarContainer, ComposeView tooltipView, ConstraintLayout mainLayout, CoordinatorLayout snackbarContainer, FrameLayout toolbarExtraViewContainer) {
        this.rootLayout = rootLayout;
        this.additionalContent = additionalContent;
        this.alphaOverlay = alphaOverlay;
        this.chatContainer = chatContainer;
        this.chatFabView = chatFabView;
        this.chatTrashView = chatTrashView;
        this.dialogComposeView = dialogComposeView;
        this.loadingBar = loadingBar;
        this.contentLayout = contentLayout;
        this.maintenanceComposeView = maintenanceComposeView;
        this.navHostContainer = navHostContainer;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.toolbarBottomDivider = toolbarBottomDivider;
        this.toolbarContainer = toolbarContainer;
        this.tooltipView = tooltipView;
        this.mainLayout = mainLayout;
        this.snackbarContainer = snackbarContainer;
        this.toolbarExtraViewContainer = toolbarExtraViewContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToParent false, the root is inflated without a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root rather than
        // parent, and attaching is done by hand afterwards; a true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // i always holds the id being looked up, so the exception after the nested checks names
        // the first view that was missing.
        int i = R.id.additionalContent;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (frameLayout != null) {
            i = R.id.alphaOverlay;
            View alphaOverlayView = ViewBindings.findChildViewById(rootView, i);
            if (alphaOverlayView != null) {
                i = R.id.chatContainer;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                if (relativeLayout != null) {
                    i = R.id.chatFabView;
                    ChatFabView chatFabView = (ChatFabView) ViewBindings.findChildViewById(rootView, i);
                    if (chatFabView != null) {
                        i = R.id.chatTrashView;
                        ChatTrashView chatTrashView = (ChatTrashView) ViewBindings.findChildViewById(rootView, i);
                        if (chatTrashView != null) {
                            i = R.id.dialogComposeView;
                            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, i);
                            if (composeView != null) {
                                i = R.id.loadingBar;
                                MaterialProgressBar materialProgressBar = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, i);
                                if (materialProgressBar != null) {
                                    // The root is cast here, after the first seven lookups; a root
                                    // that is not a ConstraintLayout throws ClassCastException
                                    // rather than the missing-view error.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                    i = R.id.maintenanceComposeView;
                                    ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(rootView, i);
                                    if (composeView2 != null) {
                                        i = R.id.navHostContainer;
                                        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, i);
                                        if (fragmentContainerView != null) {
                                            i = R.id.tabs;
                                            XDTabBar xDTabBar = (XDTabBar) ViewBindings.findChildViewById(rootView, i);
                                            if (xDTabBar != null) {
                                                i = R.id.toolbar;
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
                                                if (toolbar != null) {
                                                    i = R.id.toolbarBottomDivider;
                                                    View dividerView = ViewBindings.findChildViewById(rootView, i);
                                                    if (dividerView != null) {
                                                        i = R.id.toolbarContainer;
                                                        ToolbarContainerView toolbarContainerView = (ToolbarContainerView) ViewBindings.findChildViewById(rootView, i);
                                                        if (toolbarContainerView != null) {
                                                            i = R.id.tooltipView;
                                                            ComposeView composeView3 = (ComposeView) ViewBindings.findChildViewById(rootView, i);
                                                            if (composeView3 != null) {
                                                                // mainLayout is a child found by id and is a
                                                                // different view from the root that fills
                                                                // contentLayout.
                                                                i = R.id.mainLayout;
                                                                ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                if (mainLayout != null) {
                                                                    i = R.id.snackbarContainer;
                                                                    CoordinatorLayout snackbarContainer = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, i);
                                                                    if (snackbarContainer != null) {
                                                                        i = R.id.toolbarExtraViewContainer;
                                                                        FrameLayout toolbarExtraViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                                        if (toolbarExtraViewContainer != null) {
                                                                            // The cast root is passed first and again as the
                                                                            // ninth argument, so it becomes both rootLayout and
                                                                            // contentLayout.
                                                                            return new ActivityMainBinding(constraintLayout, frameLayout, alphaOverlayView, relativeLayout, chatFabView, chatTrashView, composeView, materialProgressBar, constraintLayout, composeView2, fragmentContainerView, xDTabBar, toolbar, dividerView, toolbarContainerView, composeView3, mainLayout, snackbarContainer, toolbarExtraViewContainer);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
