package com.picsart.base

import androidx.lifecycle.ViewModel

/** Base of the app's plain view models. */
abstract class BaseViewModel : ViewModel()
