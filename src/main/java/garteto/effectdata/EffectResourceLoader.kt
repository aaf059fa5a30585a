/*
 * Implements EffectResourceSource, holding a Flag-typed downloader, a file service and a bitmap
 * cache service as public properties.
 */
package garteto.effectdata

import garteto.bitmapcache.BitmapCacheService
import garteto.file.FileService
import garteto.text.Flag

class EffectResourceLoader(
    val downloader: Flag,
    val fileService: FileService,
    val bitmapCacheService: BitmapCacheService
) : EffectResourceSource
