/*
 * Suspending bitmap operations: resizing to given dimensions, loading from a path, and saving with
 * a success flag.
 */
package garteto.effectdata

import android.graphics.Bitmap

interface BitmapStore {
    suspend fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int): Any?
    suspend fun loadBitmap(path: String): Any?
    suspend fun saveBitmap(bitmap: Bitmap): Boolean
}
