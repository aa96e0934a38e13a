/*
 * Dims a copy of a bitmap with a black layer on a background coroutine and hands the result to the
 * callback off the main thread.
 */
package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpacityBitmapAsync(private val bitmap: Bitmap?,
                         private val callback: OpacityBitmapCallback?) {

    fun setOpacity(opacity: Int) {
        CoroutineScope(Dispatchers.Default).launch {
            val bmpDimmed = bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(bmpDimmed)
            val paint = Paint()
            val overlay = Color.argb(opacity, 0, 0, 0)
            // SRC_IN keeps the black overlay but scales its alpha by each pixel's alpha, so
            // transparent areas stay clear; opacity 128 over an opaque pixel roughly halves its
            // RGB.
            paint.colorFilter = PorterDuffColorFilter(overlay, PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            System.gc()
            if (callback != null) callback.setBitmap(bmpDimmed)
        }
    }

    interface OpacityBitmapCallback {
        fun setBitmap(bitmap: Bitmap?)
    }
}
