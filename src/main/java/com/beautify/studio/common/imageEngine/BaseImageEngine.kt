/*
 * Holds what every image engine shares: one background thread for queued work, a direct path for
 * work run on the caller's thread, and the single mask bitmap that the tool graph's mask calls
 * read and replace. Subclasses supply isSupported, loadBitmap and processBitmap.
 */
package com.beautify.studio.common.imageEngine

import android.graphics.Bitmap
import garteto.callbacks.MaskCallback
import garteto.graph.GraphService
import garteto.imagesession.SizeDetectorService
import java.util.concurrent.Executors

/**
 * Engine plumbing shared by the tools: work queued for the engine, work run at once, and the
 * mask the tool graph keeps (so one engine object serves as the tool's [GraphService] too).
 */
abstract class BaseImageEngine<R>(@JvmField val sizeDetectorService: SizeDetectorService) : ImageEngine, GraphService {
    // The engine's own thread runs the queued work in order.
    private val queue = Executors.newSingleThreadExecutor()
    private var mask: Bitmap? = null

    fun enqueue(task: Runnable) {
        queue.execute(task)
    }

    /**
     * Runs the action on the caller's thread and returns its result unchanged; nothing goes
     * through the queue.
     */
    fun execute(action: () -> Any): Any = action()

    abstract fun processBitmap(buffer: Bitmap, result: R): Any

    override fun getMaskBitmap(): Bitmap? = mask

    override fun eraseMask(mask: Bitmap) {
        this.mask = mask
    }

    override fun updateMask(mask: Bitmap, callback: MaskCallback) {
        // A copy: the tool clears its own mask bitmap once it is sent.
        this.mask = mask.copy(mask.config, false)
        // The callback gets the caller's bitmap, not the stored copy.
        callback.invoke(mask)
    }
}
