// Stand-in for androidx.renderscript, which no registry serves: only the members the app calls.
package androidx.renderscript;

import android.content.Context;

/** The context the intrinsics run in; the stand-in computes on the calling thread. */
public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }
}
