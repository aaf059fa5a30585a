package com.picsart.pasocial.kakao

import com.picsart.pasocial.common.SocialWrapper
import garteto.flow.SignInFlow
import kotlinx.coroutines.flow.map

/** Maps each Kakao sign-in value into the wrapper's connect result. */
class KakaoConnectFlow(upstream: SignInFlow, wrapper: SocialWrapper<*>) :
    SignInFlow(upstream.map { wrapper.toResult(it, true, null) })

/** Maps each Kakao sign-in value into the wrapper's login result, carrying [additionalParams]. */
class KakaoLoginFlow(upstream: SignInFlow, wrapper: SocialWrapper<*>, additionalParams: List<*>?) :
    SignInFlow(upstream.map { wrapper.toResult(it, false, additionalParams) })
