package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The purchase choice of a paid item, as the presenter and the backgrounds tab open it: PurchaseDialogController's dialog. */
public final class PurchaseDialog {
    public PurchaseDialog(Activity activity, FragmentManager fragmentManager, String productId, boolean includeTry, Function1<? super Boolean, Unit> onSelected) {
        new PurchaseDialogController(activity, fragmentManager, productId, includeTry, onSelected);
    }

    public PurchaseDialog(Activity activity, FragmentManager fragmentManager, String productId, Function1<? super Boolean, Unit> onSelected) {
        this(activity, fragmentManager, productId, false, onSelected);
    }

    /** The call with Kotlin's default mask: bit 8 leaves the try choice out. */
    public PurchaseDialog(Activity activity, FragmentManager fragmentManager, String productId, boolean includeTry, Function1<? super Boolean, Unit> onSelected, int defaults, Object marker) {
        this(activity, fragmentManager, productId, (defaults & 8) == 0 && includeTry, onSelected);
    }
}
