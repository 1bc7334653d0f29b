/*
 * Marks the promo as shown in preferences and then opens a full-screen dialog whose content
 * PromoContent supplies. The flag is written before the dialog is shown, so it stays set however
 * the dialog ends. PromoContent builds the layout in createView and wires it in bindView: rate,
 * donate and promote each dismiss the dialog and then start their screen or a chooser, while close
 * only dismisses. Every launch uses the activity captured at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import siva.app.music7pro.app.activities.Donate;
import siva.app.music7pro.app.activities.Rate;

public final class PromoDialog extends Lambda implements Function0 {
    public final Activity activity;
    public final FragmentManager manager;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public PromoDialog(FragmentManager $manager, Activity $activity) {
        super(0);
        this.manager = $manager;
        this.activity = $activity;
    }

    public final void invoke_2() {
        AppResources.prefs().setPromoShown(true);
        FullScreenDialog.show(this.manager, new PromoContent(this.activity));
    }

    public static final class PromoContent implements FullScreenDialog.DialogContentCallback {
        public final Activity activity;

        public PromoContent(Activity activity) {
            this.activity = activity;
        }

        /**
         * Null checks fail fast on a missing dialog or activity; the dialog is dismissed before
         * the Rate screen starts.
         */
        public static final void onRateClick(FullScreenDialog dialog, Activity activity, View view) {
            Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(-67423490228356L));
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-67517979508868L));
            dialog.dismissAllowingStateLoss();
            Rate.Companion.start(activity);
        }

        /**
         * Same order as onRateClick: dismiss first, then start the Donate screen.
         */
        public static final void onDonateClick(FullScreenDialog dialog, Activity activity, View view) {
            Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(-67560929181828L));
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-67655418462340L));
            dialog.dismissAllowingStateLoss();
            Donate.Companion.start(activity);
        }

        /**
         * Dismisses, then builds an intent whose action, type, extras and chooser title all come
         * from StringDecoder.
         */
        public static final void onPromoteClick(FullScreenDialog dialog, Activity activity, View view) {
            Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(-67698368135300L));
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-67792857415812L));
            dialog.dismissAllowingStateLoss();
            Intent intent = new Intent(StringDecoder.decode(-67835807088772L));
            intent.setType(StringDecoder.decode(-67986130944132L));
            intent.putExtra(StringDecoder.decode(-67999015846020L), StringDecoder.decode(-68157929635972L));
            String inner = StringDecoder.decode(-68175109505156L);
            // trimIndent drops the common leading indentation and blank first and last lines from
            // the joined prefix, middle and suffix.
            String combined = StringsKt.trimIndent(StringDecoder.decode(-68385562902660L) + inner + StringDecoder.decode(-68514411921540L));
            intent.putExtra(StringDecoder.decode(-69042692898948L), combined);
            // createChooser makes the system list matching apps rather than use a default.
            activity.startActivity(Intent.createChooser(intent, StringDecoder.decode(-69188721787012L)));
        }

        /**
         * Only dismisses; nothing is launched.
         */
        public static final void onDismissClick(FullScreenDialog dialog, View view) {
            Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(-69235966427268L));
            dialog.dismissAllowingStateLoss();
        }

        /**
         * Binds the inflated root to PromoDialogBinding and routes each of the four buttons to its
         * static handler, passing this dialog and the captured activity.
         */
        @Override
        public void bindView(View inflatedView, FullScreenDialog dialog) {
            Intrinsics.checkNotNullParameter(inflatedView, StringDecoder.decode(-67298936176772L));
            Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(-67286051274884L));
            PromoDialogBinding binding = PromoDialogBinding.bind(inflatedView);
            Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(-67410605326468L));
            binding.rate.setOnClickListener(view -> onRateClick(dialog, activity, view));
            binding.donate.setOnClickListener(view -> onDonateClick(dialog, activity, view));
            binding.promote.setOnClickListener(view -> onPromoteClick(dialog, activity, view));
            binding.close.setOnClickListener(view -> onDismissClick(dialog, view));
        }

        @Override
        public ConstraintLayout createView() {
            // Inflates with no parent and without attaching; using the activity's inflater keeps
            // the activity's theme for the layout.
            ConstraintLayout root = PromoDialogBinding.inflate(LayoutInflater.from(activity), null, false).getRoot();
            Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(-67045533106308L));
            return root;
        }
    }
}
