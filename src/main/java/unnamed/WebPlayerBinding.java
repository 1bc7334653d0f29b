/*
 * Holds the views of the web player layout under the field names that the screen's code uses,
 * which differ from the layout ids as the class comment maps them. inflate builds the tree from
 * R.layout.web_player and hands its root to bind. bind finds each child by id in a fixed order and
 * throws with the resource name of the first id that is absent. The title bar found under layTitle
 * is wrapped in the nested Title binding, whose own bind checks its back button and title the same
 * way.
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
import siva.app.music7pro.ui.views.Btn;
import siva.app.music7pro.ui.views.EdTxt;
import siva.app.music7pro.ui.views.Img;

/**
 * Binding of layout web_player (WebPlayer). The fields carry the names WebPlayer uses; the ids are the
 * layout's: btnToggle = btnStartStop, btnShare = ivShare, clMain = clContent, toolbar = layTitle,
 * tvUrl = tvWebPlayerAddress, tvStatus = tvWebPlayerStatus.
 */
public final class WebPlayerBinding implements ViewBinding {
    /**
     * The layout root that getRoot returns; bind casts the view it is given to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Btn btnToggle;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final Img btnShare;

    /**
     * Holds the nested Title binding of the included title bar rather than a view.
     */
    @NonNull
    public final Title toolbar;

    /**
     * Found under the id tvWebPlayerAddress; its type is the app's editable text view.
     */
    @NonNull
    public final EdTxt tvUrl;

    @NonNull
    public final TextView tvStatus;

    /**
     * Stores the views found by bind without checking them, giving each one the field name that
     * the screen uses.
     */
    public WebPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Btn btnToggle,
            @NonNull ConstraintLayout clMain, @NonNull Img btnShare,
            @NonNull Title toolbar, @NonNull EdTxt tvUrl,
            @NonNull TextView tvWebPlayerDesc, @NonNull TextView tvStatus) {
        this.root = rootView;
        this.btnToggle = btnToggle;
        this.clMain = clMain;
        this.btnShare = btnShare;
        this.toolbar = toolbar;
        this.tvUrl = tvUrl;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WebPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root that bind expects;
        // when attaching is asked for, it follows by hand.
        View root = inflater.inflate(R.layout.web_player, parent, false);
        // attachToParent true requires a non-null parent; with null, addView is called on null and
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPlayerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, so id still
        // holds the id that was not found.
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
            // The found title bar is handed to Title.bind, which throws on its own if btnBack or
            // tvTitle is absent inside it.
            Title binding_layTitle = Title.bind(layTitle);

            id = R.id.tvWebPlayerAddress;
            EdTxt tvWebPlayerAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvWebPlayerAddress == null) {
                break missingId;
            }

            // This view is required like the others: a layout without tvWebPlayerDesc fails bind
            // at this lookup.
            id = R.id.tvWebPlayerDesc;
            TextView tvWebPlayerDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWebPlayerDesc == null) {
                break missingId;
            }

            id = R.id.tvWebPlayerStatus;
            TextView tvWebPlayerStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvWebPlayerStatus == null) {
                break missingId;
            }

            return new WebPlayerBinding((ConstraintLayout) rootView, btnStartStop, clContent, ivShare,
                    binding_layTitle, tvWebPlayerAddress, tvWebPlayerDesc, tvWebPlayerStatus);
        }
        // getResourceName maps the numeric id to its resource name, so the exception tells which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The title bar of the screen (id layTitle): back button and title. */
    public static final class Title implements ViewBinding {
        /**
         * Root of the included title bar; Title.bind casts the view it is given to
         * ConstraintLayout.
         */
        @NonNull
        public final ConstraintLayout root;

        @NonNull
        public final Img btnBack;

        @NonNull
        public final TextView tvTitle;

        public Title(@NonNull ConstraintLayout rootView, @NonNull Img btnBack, @NonNull TextView tvTitle) {
            this.root = rootView;
            this.btnBack = btnBack;
            this.tvTitle = tvTitle;
        }

        @Override
        @NonNull
        public ConstraintLayout getRoot() {
            return root;
        }

        /**
         * Searches only the subtree of the given title bar view, not the whole screen.
         */
        @NonNull
        public static Title bind(@NonNull View rootView) {
            int id;
            missingId: {
                id = R.id.btnBack;
                Img btnBack = ViewBindings.findChildViewById(rootView, id);
                if (btnBack == null) {
                    break missingId;
                }

                id = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle == null) {
                    break missingId;
                }

                return new Title((ConstraintLayout) rootView, btnBack, tvTitle);
            }
            // Reports in the same way as the outer bind: the name of the first absent id inside
            // the title bar.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
