package com.picsart.profile.dialogs.imagereport

/** Maps a mini-app's custom event; the report flow only carries it. */
interface MiniAppCustomEventMapper
