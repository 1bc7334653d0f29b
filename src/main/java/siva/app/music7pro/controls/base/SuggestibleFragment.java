/*
 * Fragment base with the same two-step readiness handshake between onAttach and onViewCreated,
 * extended with the MediaInfo callbacks and navigation through a PlaybackController. When both
 * callbacks have run, notifyReady tells the navigator this fragment is attached, then runs
 * setupViews and the onReady callback, in that order. The media callbacks here only write a trace
 * log, and subclasses can override them. navigate forwards a screen identifier to the navigator.
 * The screen names, the navigator and the controller are all injected through setters and may stay
 * null.
 */
package siva.app.music7pro.controls.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger;
import unnamed.MediaInfo;
import unnamed.MusicHelper;
import unnamed.PlaybackController;
import unnamed.PlayerDefault;
import unnamed.PlayerView;
import kotlin.Unit;
public abstract class SuggestibleFragment<VB extends ViewBinding> extends Fragment implements MediaInfo {
    public Activity activity;
    public VB binding;
    public MusicHelper controller;
    public Context context;
    /**
     * Screen names set from outside; getCurrentFrag substitutes the player's class name when
     * currentFrag is null, while notifyReady logs the raw fields.
     */
    public String currentFrag;
    public String previousFrag;
    public PlaybackController navigator;

    /**
     * Written only by setReady; notifyReady leaves it unchanged.
     */
    public boolean ready;

    /**
     * Records whether the view (BIND) or the attach (ATTACHED) came first, so the later of the two
     * calls notifyReady.
     */
    public SuggestibleState state = SuggestibleState.NONE;

    public Function0<Unit> onReady;

    public enum SuggestibleState {
        NONE,
        BIND,
        ATTACHED,
        ;
    }

    public final VB getBinding() {
        VB binding = this.binding;
        if (binding != null)
            return binding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final PlaybackController getNavigator() {
        return this.navigator;
    }

    public final MusicHelper getController() {
        return this.controller;
    }

    @Override
    public String getPreviousFrag() {
        return this.previousFrag;
    }

    @Override
    public String getCurrentFrag() {
        String currentFrag = this.currentFrag;
        // Null means no screen name was assigned, in which case the player's default class name is
        // reported.
        if (currentFrag == null)
            currentFrag = PlayerDefault.Companion.getClassName();
        return currentFrag;
    }

    @Override
    public PlayerView getPlayerView() {
        // No player view by default; subclasses that have one can override this.
        return null;
    }

    @Override
    public void onMetadataChanged() {
        Logger.trace();
    }

    @Override
    public void onPlaybackStateChanged() {
        Logger.trace();
    }

    @Override
    public void onQueueChanged() {
        Logger.trace();
    }

    @Override
    public void updateColors() {
        Logger.trace();
    }

    @Override
    public boolean onBackPressed() {
        Logger.trace();
        // Always returns true unless overridden.
        return true;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.setContext(context);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        this.setActivity(activity);
        // Views are set up only once both the attach and the view creation have happened
        if (state == SuggestibleState.BIND)
            notifyReady();
        else
            state = SuggestibleState.ATTACHED;
    }

    public abstract VB createBinding(ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is stored before its root is returned, so getBinding works from
        // onViewCreated on.
        this.setBinding(this.createBinding(container));
        return this.getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Reaching here with ATTACHED means attach came first, so both steps are done. The state
        // stays ATTACHED, so a recreated view runs setup again.
        if (state == SuggestibleState.ATTACHED) {
            this.notifyReady();
        } else
            state = SuggestibleState.BIND;
    }

    public final void notifyReady() {
        Logger.log("Curr Frag : " + currentFrag + ", Prev Frag : " + previousFrag);
        PlaybackController navigator = this.navigator;
        // The navigator is told first, so it already has this fragment before setupViews and
        // onReady run; without a navigator this step is skipped.
        if (navigator != null) {
            navigator.onFragmentAttached(this);
        }
        setupViews();
        Function0<Unit> onReady = this.onReady;
        if (onReady!=null)
            onReady.invoke();
    }

    public final boolean isBoundAndVisible() {
        // False before onCreateView stores a binding, or whenever the fragment is not visible.
        return binding!=null && isVisible();
    }

    public final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.activity = activity;
    }

    public final Activity getHostActivity() {
        Activity activity = this.activity;
        if (activity != null)
            return activity;
        // Throws kotlin.UninitializedPropertyAccessException before onAttach; the following return
        // is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("activityBase");
        return null;
    }

    public final void setBinding(VB binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final void setController(MusicHelper controller) {
        this.controller = controller;
    }

    public final void navigate(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        PlaybackController navigator = this.navigator;
        // Without a navigator the request is dropped silently.
        if (navigator != null) {
            navigator.showFragment(identifier);
        }
    }

    public final Context getHostContext() {
        Context context = this.context;
        if (context != null)
            return context;
        // Before onAttach this throws, which also makes getInflater throw.
        Intrinsics.throwUninitializedPropertyAccessException("contextBase");
        return null;
    }

    public final void setNavigator(PlaybackController navigator) {
        this.navigator = navigator;
    }

    public final void setCurrentFrag(String currentFrag) {
        this.currentFrag = currentFrag;
    }

    public final void setReady(boolean value) {
        this.ready = value;
    }

    public abstract void setupViews();

    public final void setPreviousFrag(String previousFrag) {
        this.previousFrag = previousFrag;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public final void setOnReady(Function0<Unit> onReady) {
        // Null clears the callback, so notifyReady then only informs the navigator and runs
        // setupViews.
        this.onReady = onReady;
    }

    public final LayoutInflater getInflater() {
        LayoutInflater inflater = LayoutInflater.from(this.getHostContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(contextBase)");
        return inflater;
    }

    /** Called when the settings screen is shown; screens that show settings override it. */
    public void onSettingsShown() {
    }

    /** The screen, shown as a panel, is paused. */
    public void onPanelPause() {
    }

    /** The screen, shown as a panel, is resumed. */
    public void onPanelResume() {
    }

    /** The screen, shown as a panel, is destroyed. */
    public void onPanelDestroy() {
    }

    /** Whether the screen has its own title bar. */
    public boolean hasToolbar() {
        return false;
    }
}
