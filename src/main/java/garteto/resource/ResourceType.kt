/*
 * The kinds of resource a ResourceEntity can name: a URL or a file.
 */
package garteto.resource

enum class ResourceType { URL, FILE }
