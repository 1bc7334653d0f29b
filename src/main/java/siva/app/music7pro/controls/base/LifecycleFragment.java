/*
 * Generic fragment base that holds a view binding, its host activity and context, and a
 * MusicHelper. Once both onAttach and onViewCreated have run, it calls the subclass's setupViews
 * and then the optional onReady callback. The state enum records which of the two callbacks
 * happened first, so the second one triggers notifyReady. Subclasses supply createBinding, whose
 * root becomes the fragment's view, and setupViews, which can then use getBinding, getHostActivity
 * and getHostContext without hitting their uninitialized checks.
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
import unnamed.MusicHelper;
import kotlin.Unit;
public abstract class LifecycleFragment<VB extends ViewBinding> extends Fragment {
    public Activity activity;
    public VB binding;
    public MusicHelper controller;
    public Context context;

    /**
     * NONE until the first of the two callbacks; BIND means the view came first, ATTACHED means
     * attach came first.
     */
    public LifecycleState state = LifecycleState.NONE;

    /**
     * Optional; when null, notifyReady only runs setupViews.
     */
    public Function0<Unit> onReady;

    public enum LifecycleState {
        NONE,
        BIND,
        ATTACHED,
        ;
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
        if (state == LifecycleState.BIND) {
            notifyReady();
        } else
            state = LifecycleState.ATTACHED;
    }

    public abstract VB createBinding(ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is stored before its root is returned, so getBinding succeeds from
        // onViewCreated on.
        this.setBinding(this.createBinding(container));
        return this.getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The state stays ATTACHED after notifyReady, so a view created again later, with a new
        // binding from onCreateView, runs setupViews again.
        if (state == LifecycleState.ATTACHED) {
            this.notifyReady();
        } else
            state = LifecycleState.BIND;
    }

    public final MusicHelper getController() {
        // May be null; nothing in this class assigns it apart from setController.
        return controller;
    }

    public final void notifyReady() {
        this.setupViews();
        if (onReady!=null)
            onReady.invoke();
    }

    public final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.activity = activity;
    }

    public final Activity getHostActivity() {
        Activity activity = this.activity;
        if (activity != null)
            return activity;
        // Throws kotlin.UninitializedPropertyAccessException when called before onAttach has set
        // the activity; the return after it is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("activityBase");
        return null;
    }

    public final void setController(MusicHelper controller) {
        this.controller = controller;
    }

    public abstract void setupViews();

    public final void setBinding(VB binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final VB getBinding() {
        VB binding = this.binding;
        if (binding != null)
            return binding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public final Context getHostContext() {
        Context context = this.context;
        if (context != null)
            return context;
        Intrinsics.throwUninitializedPropertyAccessException("contextBase");
        return null;
    }

    public final LayoutInflater getInflater() {
        // Depends on the context stored in onAttach, so before then it throws the same
        // uninitialized-property exception.
        LayoutInflater inflater = LayoutInflater.from(this.getHostContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(contextBase)");
        return inflater;
    }
}
