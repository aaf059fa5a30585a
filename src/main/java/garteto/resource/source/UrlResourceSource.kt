/*
 * Wraps the URL a resource is fetched from; equality compares the URLs.
 */
package garteto.resource.source

data class UrlResourceSource(val url: String)
