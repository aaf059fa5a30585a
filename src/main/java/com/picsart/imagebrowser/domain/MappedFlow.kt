package com.picsart.imagebrowser.domain

import com.picsart.pasocial.common.SocialWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each value of [upstream] into the wrapper's sign-in result. [kind] is the operator's
 * case number; 1, the only one used, is the sign-in mapping.
 */
class MappedFlow(upstream: Flow<*>, wrapper: SocialWrapper<*>, @JvmField val kind: Int) :
    Flow<Any?> by upstream.map({ wrapper.toResult(it, false, null) })
