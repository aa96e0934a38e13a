package app.graphics;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

/**
 * Blurs a bitmap using the blur intrinsic of RenderScript engine.
 */
public class RenderScriptBlur implements BitmapFilter {
	
    /**
     * One RenderScript context is created per filter and reused by every apply call, so each call
     * does not pay for creating a new context.
     */
    private final RenderScript renderScript;
    private int radius;

    public RenderScriptBlur( Context context, int blurRadius ) {
        radius = blurRadius;
        renderScript = RenderScript.create( context );
    }

    /**
     * Returns null for null input. Otherwise it returns a new blurred bitmap and leaves the
     * original unchanged. The blur intrinsic accepts only radii greater than 0 and up to 25.
     */
    private Bitmap blur( Bitmap original, int radius ) {
        Bitmap bitmap = null;
        if ( original != null ) {
            // Mutable copy of the original bitmap that receives the blurred pixels
            bitmap = original.copy( original.getConfig(), true );
            // Allocate memory for Renderscript to work with
            Allocation input = Allocation.createFromBitmap( renderScript, bitmap );
            // Output takes the input's type, so it has the same size and pixel format and can be
            // copied back into the bitmap.
            Allocation output = Allocation.createTyped( renderScript, input.getType() );
            // Load up an instance of the specific script that we want to use.
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create( renderScript, Element.U8_4( renderScript ) );
            scriptIntrinsicBlur.setRadius( radius );
            scriptIntrinsicBlur.setInput( input );
            // Run the script for every pixel in the bitmap.
            scriptIntrinsicBlur.forEach( output );
            // Copy the output to the blurred bitmap
            output.copyTo( bitmap );
            input.destroy();
            output.destroy();
            scriptIntrinsicBlur.destroy();
        }
        return bitmap;
    }

    @Override
    public Bitmap apply( Bitmap original ) {
        return blur( original, radius );
    }
    
}
