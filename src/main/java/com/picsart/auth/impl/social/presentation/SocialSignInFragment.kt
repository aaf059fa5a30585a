package com.picsart.auth.impl.social.presentation

import androidx.fragment.app.Fragment

/** The screen that runs a social login. */
open class SocialSignInFragment : Fragment()
