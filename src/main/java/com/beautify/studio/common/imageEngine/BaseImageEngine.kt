package com.beautify.studio.common.imageEngine

import android.graphics.Bitmap
import garteto.callbacks.MaskCallback
import garteto.graph.GraphService
import garteto.imagesession.SizeDetectorService

/**
 * Engine plumbing shared by the tools: work queued for the engine, work run at once, and the
 * mask the tool graph keeps (so one engine object serves as the tool's [GraphService] too).
 */
abstract class BaseImageEngine<R>(@JvmField val sizeDetectorService: SizeDetectorService) : ImageEngine, GraphService {
    @JvmField
    val queue = ArrayDeque<Runnable>()
    private var mask: Bitmap? = null

    fun enqueue(task: Runnable) {
        queue.addLast(task)
    }

    /** Runs the queued work in order; the engine's thread calls this. */
    fun drain() {
        while (queue.isNotEmpty()) queue.removeFirst().run()
    }

    fun execute(action: () -> Any): Any = action()

    abstract fun processBitmap(buffer: Bitmap, result: R): Any

    override fun getMaskBitmap(): Bitmap? = mask

    override fun eraseMask(mask: Bitmap) {
        this.mask = mask
    }

    override fun updateMask(mask: Bitmap, callback: MaskCallback) {
        this.mask = mask
        callback.invoke(mask)
    }
}
