package com.picsart.chooser.media.albums.presenter

import garteto.flow.SignInFlow
import kotlinx.coroutines.flow.flowOf

/** Emits [value] once. [kind] is the source's case number; 1 is a single value. */
class ValueFlow(value: Any?, @JvmField val kind: Int) : SignInFlow(flowOf(value))

/** The same single-value flow, under the name the LINE login uses. */
typealias SessionFlow = ValueFlow
