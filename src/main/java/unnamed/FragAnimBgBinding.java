/*
 * Binds the frag_anim_bg layout's views: inflate builds the view tree and passes it to bind, which
 * checks the four required children by ID and throws for the first one missing. Only the image and
 * the RecyclerView are kept as fields, next to the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

public final class FragAnimBgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Img ivThemeBG;
    @NonNull
    public final RecyclerView rvThemeBG;

    /**
     * The two text views are required during bind() but are not stored.
     */
    public FragAnimBgBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Img img, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.ivThemeBG = img;
        this.rvThemeBG = recyclerView;
    }

    @NonNull
    public static FragAnimBgBinding bind(@NonNull View view) {
        // i tracks the ID being looked up; if tvThemeBGDesc is the one missing, the message names
        // tvThemeBGDesc.
        int i = R.id.ivThemeBG;
        Img img = ViewBindings.findChildViewById(view, R.id.ivThemeBG);
        if (img != null) {
            i = R.id.rvThemeBG;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rvThemeBG);
            if (recyclerView != null) {
                i = R.id.tvThemeBG;
                TextView textView = ViewBindings.findChildViewById(view, R.id.tvThemeBG);
                if (textView != null) {
                    i = R.id.tvThemeBGDesc;
                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.tvThemeBGDesc);
                    if (textView2 != null) {
                        // The root must be a ConstraintLayout, as it is cast here.
                        return new FragAnimBgBinding((ConstraintLayout) view, img, recyclerView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragAnimBgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                            boolean attachToParent) {
        // Inflated detached so bind sees the layout root itself; the parent, if given, supplies
        // layout params and receives the view only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.frag_anim_bg, viewGroup, false);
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
