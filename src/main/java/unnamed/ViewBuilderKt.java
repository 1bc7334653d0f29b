/*
 * Runs a configuration block against a fresh ViewSpecBuilder, builds the spec and applies it to
 * the receiver view. It returns the ViewSpec that applyTo gives back.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

public final class ViewBuilderKt {

    public static final ViewSpec buildView(View $this$buildView, Function1<? super ViewSpecBuilder, Unit> build) {
        Intrinsics.checkNotNullParameter($this$buildView, "<this>");
        Intrinsics.checkNotNullParameter(build, "build");
        ViewSpecBuilder viewBuilder = (new ViewSpecBuilder());
        build.invoke(viewBuilder);

        return viewBuilder.build().applyTo($this$buildView);
    }

}
