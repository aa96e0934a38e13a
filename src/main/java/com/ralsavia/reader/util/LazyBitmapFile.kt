/*
 * Decodes the file into a Bitmap on the first getBitmap call and returns that Bitmap afterwards.
 */
package com.ralsavia.reader.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

open class LazyBitmapFile(private val file: File) {

    private var cachedBitmap: Bitmap? = null

    open fun getBitmap() : Bitmap? {

        // A null decode result is tried again on the next call.
        if(cachedBitmap == null) {
            cachedBitmap = BitmapFactory.decodeFile(file.path)
        }

        return cachedBitmap
    }
}
