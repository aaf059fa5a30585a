package com.picsart.effect.core

/** Name of an effect library input port. */
data class LibInputName(val name: String)
