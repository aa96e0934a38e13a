/*
 * Makes a grayscale copy of a bitmap on a background coroutine and passes it to a callback.
 * desaturate copies the source into a mutable ARGB_8888 bitmap, redraws the source over it through
 * a zero-saturation color matrix, and calls setBitmap from a Default-dispatcher thread, not the
 * main thread.
 */
package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DesaturateBitmapAsync(private val bitmap: Bitmap?,
                            private val callback: DesaturateBitmapCallback?) {
    interface DesaturateBitmapCallback {
        fun setBitmap(bitmap: Bitmap?)
    }

    fun desaturate() {
        CoroutineScope(Dispatchers.Default).launch {
            // With a null source the callback is never called.
            if (bitmap != null) {
                val bmpMonochrome = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                val canvas = Canvas(bmpMonochrome)
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                val paint = Paint()
                paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
                System.gc()
                if (callback != null) callback.setBitmap(bmpMonochrome)
            }
        }
    }

}
