package com.picsart.chooser

/** Who opened the chooser: the screen session, the app session id and the analytics source. */
data class ChooserAnalyticsData(val sessionId: String?, val sid: String?, val source: String?)
