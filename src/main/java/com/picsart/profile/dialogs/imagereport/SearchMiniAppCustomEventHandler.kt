package com.picsart.profile.dialogs.imagereport

/** Handles a mini-app's custom search event; the report flow only carries it. */
interface SearchMiniAppCustomEventHandler
