package com.picsart.studio.editor.tool.aienhance.model

import android.graphics.Bitmap

/** An AI enhance run's output image. */
class EnhanceResult(@JvmField val bitmap: Bitmap?)
