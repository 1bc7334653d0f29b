/*
 * Stand-in for com.magicfluids.MyGLSurfaceView (no public artifact): the GLSurfaceView the fluid renderer
 * draws into. Written from its callers (ActivityFluidBinding, Fluid), not from the library's code.
 */
package com.magicfluids;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class MyGLSurfaceView extends GLSurfaceView {

    public MyGLSurfaceView(Context context) {
        super(context);
    }

    public MyGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
