// Stand-in for androidx.renderscript, which no registry serves: only the members the app calls.
package androidx.renderscript;

/** The pixel format of an allocation; the stand-in knows only 8-bit RGBA. */
public class Element {

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
