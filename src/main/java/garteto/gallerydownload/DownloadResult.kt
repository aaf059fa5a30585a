/*
 * Holds a downloaded file together with its FileType as one immutable value.
 */
package garteto.gallerydownload

import com.picsart.userProjects.internal.projectsExporter.galleryDownloader.FileType

import java.io.File

data class DownloadResult(val file: File, val fileType: FileType)
