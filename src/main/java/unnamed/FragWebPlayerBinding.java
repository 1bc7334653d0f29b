package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Btn;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

public final class FragWebPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Btn btnStartStop;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final Img ivShare;

    @NonNull
    public final LayTitleBinding layTitle;

    @NonNull
    public final Txt tvWebPlayerAddress;

    @NonNull
    public final Txt tvWebPlayerStatus;

    public FragWebPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Btn btnStartStop,
            @NonNull ConstraintLayout clContent, @NonNull Img ivShare,
            @NonNull LayTitleBinding layTitle, @NonNull Txt tvWebPlayerAddress,
            @NonNull Txt tvWebPlayerDesc, @NonNull Txt tvWebPlayerStatus) {
        this.root = rootView;
        this.btnStartStop = btnStartStop;
        this.clContent = clContent;
        this.ivShare = ivShare;
        this.layTitle = layTitle;
        this.tvWebPlayerAddress = tvWebPlayerAddress;
        this.tvWebPlayerStatus = tvWebPlayerStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragWebPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragWebPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragWebPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnStartStop;
            Btn btnStartStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStartStop == null) {
                break missingId;
            }

            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.ivShare;
            Img ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.layTitle;
            View layTitle = ViewBindings.findChildViewById(rootView, id);
            if (layTitle == null) {
                break missingId;
            }
            LayTitleBinding binding_layTitle = LayTitleBinding.bind(layTitle);

            id = R.id.tvWebPlayerAddress;
            Txt tvWebPlayerAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvWebPlayerAddress == null) {
                break missingId;
            }

            id = R.id.tvWebPlayerDesc;
            Txt tvWebPlayerDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWebPlayerDesc == null) {
                break missingId;
            }

            id = R.id.tvWebPlayerStatus;
            Txt tvWebPlayerStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvWebPlayerStatus == null) {
                break missingId;
            }

            return new FragWebPlayerBinding((ConstraintLayout) rootView, btnStartStop, clContent, ivShare,
                    binding_layTitle, tvWebPlayerAddress, tvWebPlayerDesc, tvWebPlayerStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
