/*
 * Base activity that, before its context is attached, applies the app language stored under
 * APP_LANGUAGE in the private "prefs" preferences. It also exposes the activity itself as a lazily
 * created Context.
 */
package siva.app.music7pro.controls.base;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.StringUtil;
import unnamed.ViewExtensionsKt;

public class BaseAct extends AppCompatActivity {
    public final Lazy contextLazy;

    public BaseAct() {
        // The lazy value is this activity, produced by ContextProvider on the first getValue call.
        contextLazy = LazyKt.lazy(new ContextProvider());
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context in the app language saved in the preferences, if any
        if (newBase != null) {
            String lang = newBase.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("APP_LANGUAGE", "");
            // getString can return null in its Java signature, so null is treated as an empty
            // language and the unlocalized context is kept.
            if (lang == null) {
                lang = "";
            }
            if (!StringUtil.isEmpty(lang)) {
                // A non-empty language code gets a context from createLocalizedContext, wrapped
                // once more in a ContextWrapper before attaching.
                super.attachBaseContext(new ContextWrapper(ViewExtensionsKt.createLocalizedContext(newBase, lang)));
            }
            else {
                super.attachBaseContext(newBase);
            }
        }
    }

    public final Context getActivityContext() {
        return (Context)contextLazy.getValue();
    }

    final class ContextProvider extends Lambda<BaseAct> implements Function0<BaseAct> {
        @Override
        public final BaseAct invoke() { return BaseAct.this; }

        ContextProvider() {
            super(0);
        }
    }
}
