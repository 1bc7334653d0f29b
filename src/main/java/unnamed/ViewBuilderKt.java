package unnamed;

import android.view.View;

public final class ViewBuilderKt {

    public static final ViewSpec buildView(View $this$buildView, Callback1<? super ViewSpecBuilder, UnitResult> build) {
        ParamChecks.notNullParameter($this$buildView, "<this>");
        ParamChecks.notNullParameter(build, "build");
        ViewSpecBuilder viewBuilder = (new ViewSpecBuilder());
        build.invoke(viewBuilder);

        return viewBuilder.build().applyTo($this$buildView);
    }

}
