/*
 * When invoked, shows a three-button sheet from the promote strings, with the promote string as
 * both title and first label, no middle option, and NoOpPromote for not-now. The first action,
 * StartChooser, builds an intent entirely from StringDecoder values and starts it through a system
 * chooser from the captured activity.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import siva.app.music7pro.R;

public final class PromoteDialog extends Lambda implements Function0 {
    public final Activity activity;
    public final FragmentManager manager;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public PromoteDialog(FragmentManager $manager, Activity $activity) {
        super(0);
        this.manager = $manager;
        this.activity = $activity;
    }

    public final void invoke_2() {
        new Sheet3Buttons(AppResources.getString(R.string.promote), AppResources.getString(R.string.promote_desc), AppResources.getString(R.string.promote), null, AppResources.getString(R.string.not_now), new StartChooser(this.activity), null, NoOpPromote.INSTANCE).showSheet(this.manager);
    }

    public static final class StartChooser extends Lambda implements Function0 {
        public final Activity activity;

        public StartChooser(Activity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            Intent intent = new Intent(StringDecoder.decode(-56900820353156L));
            intent.setType(StringDecoder.decode(-57016784470148L));
            // Fixed extra whose key and value are both decoded constants.
            intent.putExtra(StringDecoder.decode(-57098388848772L), StringDecoder.decode(-65984676184196L));
            String inner = StringDecoder.decode(-66070575530116L);
            // The message is a decoded prefix, middle and suffix joined and then passed through
            // trimIndent, which removes their common leading indentation and blank first and last
            // lines.
            String combined = StringsKt.trimIndent(StringDecoder.decode(-66246669189252L) + inner + StringDecoder.decode(-66358338338948L));
            intent.putExtra(StringDecoder.decode(-66886619316356L), combined);
            // createChooser makes the system list matching apps instead of using a default.
            activity.startActivity(Intent.createChooser(intent, StringDecoder.decode(-66998288466052L)));
        }
    }
}
