/*
 * A code can differ from its constant's name, as OPENID_CONNECT does with openid.
 */
package com.picsart.social.auth.line

/** The LINE login scopes, with the codes the LINE SDK takes. */
enum class LineScope(@JvmField val code: String) {
    PROFILE("profile"),
    OPENID_CONNECT("openid"),
    OC_EMAIL("email"),
}
