package com.picsart.userProjects.api.storageUsageInfo.navbarStorageInfo

/** Where the storage info view was shown. */
data class StorageInfoViewAnalyticsParams(val source: String?)
