package garteto.upload

/**
 * The uploader as the upload answer names them.
 */
data class SimpleUser(val id: Long, val username: String)
