package com.picsart.effect.core

/** Which engine backend an effect session runs on. */
enum class SessionType { GL, CPU }
