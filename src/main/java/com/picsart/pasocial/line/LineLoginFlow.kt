package com.picsart.pasocial.line

import com.picsart.pasocial.common.SocialWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The map operator of the LINE login: each LINE value becomes the wrapper's login result. */
class LineLoginFlow(upstream: Flow<*>, wrapper: SocialWrapper<*>, pipelines: List<*>?) :
    Flow<Any?> by upstream.map({ wrapper.toResult(it, false, pipelines) })
