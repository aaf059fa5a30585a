package garteto.resource

import garteto.resource.source.UrlResourceSource

/** A resource the app fetches: its id, where it comes from, and of what kind. */
data class ResourceEntity(val id: String, val source: UrlResourceSource, val type: ResourceType)
