/*
 * Binds the feedback layout's views to typed fields: inflate builds the view tree from
 * R.layout.feedback and hands it to bind, which looks up each required child by ID and either
 * builds the binding or throws, naming the first missing ID. The fields are final and set once in
 * the constructor, so a binding always refers to the views of a single inflated tree, reached
 * through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Btn;
import siva.app.music7pro.ui.views.EdTxt;
import siva.app.music7pro.ui.views.Spn;
import siva.app.music7pro.ui.views.Txt;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EdTxt etMessage;
    @NonNull
    public final EdTxt etName;
    @NonNull
    public final LayTitleBinding layTitle;
    @NonNull
    public final Btn sbSend;
    @NonNull
    public final Spn spnType;
    @NonNull
    public final TextInputLayout tilMessage;
    @NonNull
    public final TextInputLayout tilName;

    /**
     * The last Txt argument, found under tvType, is required by bind and passed in, but no field
     * keeps it.
     */
    public ActivityFeedbackBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EdTxt edTxt, @NonNull EdTxt edTxt2, @NonNull LayTitleBinding layTitleBinding, @NonNull Btn sbSend, @NonNull Spn spnType, @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2, @NonNull Txt textView) {
        this.rootView = constraintLayout;
        this.etMessage = edTxt;
        this.etName = edTxt2;
        this.layTitle = layTitleBinding;
        this.sbSend = sbSend;
        this.spnType = spnType;
        this.tilMessage = textInputLayout;
        this.tilName = textInputLayout2;
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the exception below names the view that
        // failed; for example, if etName is absent, i is R.id.etName at the throw.
        int i = R.id.etMessage;
        EdTxt edTxt = ViewBindings.findChildViewById(view, R.id.etMessage);
        if (edTxt != null) {
            i = R.id.etName;
            EdTxt edTxt2 = ViewBindings.findChildViewById(view, R.id.etName);
            if (edTxt2 != null) {
                i = R.id.layTitle;
                // layTitle is found as a plain View and wrapped by LayTitleBinding.bind, so the
                // field holds a nested binding rather than the view.
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.layTitle);
                if (findChildViewById != null) {
                    LayTitleBinding layTitleBinding = LayTitleBinding.bind(findChildViewById);
                    i = R.id.sbSend;
                    Btn sbSend = ViewBindings.findChildViewById(view, R.id.sbSend);
                    if (sbSend != null) {
                        i = R.id.spnType;
                        Spn spnType = ViewBindings.findChildViewById(view, R.id.spnType);
                        if (spnType != null) {
                            i = R.id.tilMessage;
                            TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, R.id.tilMessage);
                            if (textInputLayout != null) {
                                i = R.id.tilName;
                                TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(view, R.id.tilName);
                                if (textInputLayout2 != null) {
                                    i = R.id.tvType;
                                    Txt textView = ViewBindings.findChildViewById(view, R.id.tvType);
                                    if (textView != null) {
                                        // The root is cast to ConstraintLayout, so bind needs a
                                        // root of that type as well as all eight children.
                                        return new ActivityFeedbackBinding((ConstraintLayout) view, edTxt, edTxt2, layTitleBinding, sbSend, spnType, textInputLayout, textInputLayout2, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID left in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so bind runs on the layout's own root; the parent still lets
        // the inflater build layout params, and the view is added to it only when attachToParent
        // is true.
        View inflate = layoutInflater.inflate(R.layout.feedback, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
