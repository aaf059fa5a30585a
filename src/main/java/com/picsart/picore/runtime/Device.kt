package com.picsart.picore.runtime

/** Where the engine runs a node; Unspecified lets it choose. */
enum class Device { Unspecified, CPU, GPU }
