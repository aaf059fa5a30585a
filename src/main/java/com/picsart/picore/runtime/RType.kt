package com.picsart.picore.runtime

/** Value types of graph ports. */
enum class RType { Int, Float, Image_8, Image_ARGB_8888 }
