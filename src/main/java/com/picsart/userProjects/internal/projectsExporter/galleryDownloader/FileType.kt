/*
 * Lists the two media kinds a gallery download can be.
 */
package com.picsart.userProjects.internal.projectsExporter.galleryDownloader

enum class FileType { IMAGE, VIDEO }
