/*
 * Wraps the inflated anim_bg_item layout, holding its background image, selection image and
 * premium label under a ConstraintLayout root. inflate creates the view without attaching it,
 * optionally adds it to the parent, then hands it to bind. bind looks up each child by id and
 * either builds the binding or throws, naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * {@link ViewBinding} for {@code anim_bg_item.xml}: an animated background to choose.
 */
public final class AnimBgItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Img ivBg;

    @NonNull
    public final Img ivSelection;

    @NonNull
    public final TextView tvPremium;

    public AnimBgItemBinding(@NonNull ConstraintLayout rootView, @NonNull Img ivBg,
            @NonNull Img ivSelection, @NonNull TextView tvPremium) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivSelection = ivSelection;
        this.tvPremium = tvPremium;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimBgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimBgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so the call returns the layout's own root rather than the
        // parent; attaching, if wanted, is done by addView below.
        View root = inflater.inflate(R.layout.anim_bg_item, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimBgItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // was not found. Lookups run in field order, so if both ivSelection and tvPremium are
        // absent, ivSelection is the one reported.
        missingId: {
            id = R.id.ivBg;
            Img ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivSelection;
            Img ivSelection = ViewBindings.findChildViewById(rootView, id);
            if (ivSelection == null) {
                break missingId;
            }

            id = R.id.tvPremium;
            TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvPremium == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new AnimBgItemBinding((ConstraintLayout) rootView, ivBg, ivSelection, tvPremium);
        }
        // getResourceName turns the numeric id into its readable package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
