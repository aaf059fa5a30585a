package com.picsart.userProjects.api.analytics

/** The kind of item an analytics event is about. */
enum class ItemType { FILE, FOLDER, PROJECT }
