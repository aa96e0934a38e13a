// Stand-in for androidx.renderscript, which no registry serves: only the members the app calls.
package androidx.renderscript;

/** Width and height of an allocation. */
public class Type {
    final int width;
    final int height;

    Type(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
