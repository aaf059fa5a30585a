/*
 * Saves a downloaded animation to a temp file in the cache and parses it from that file as zip or
 * JSON. It then either promotes the file to its cached name or deletes it. The stream is fully
 * copied before parsing starts, so parsing works only on the local file.
 */
package garteto.animationnetwork;

import android.content.Context;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

import garteto.animation.AnimationComposition;
import garteto.animation.CompositionFactory;
import garteto.animation.CompositionResult;

/**
 * Parses a download through its cache file (zip content types as zip, else JSON); the file is kept
 * when a cache key is given and it parsed.
 */
public final class NetworkFetcher {
    public final NetworkCache cache;
    public final UrlFetcher urlFetcher;

    public NetworkFetcher(NetworkCache cache, UrlFetcher urlFetcher) {
        this.cache = cache;
        this.urlFetcher = urlFetcher;
    }

    public CompositionResult<AnimationComposition> fetchFromStream(Context context, String url, InputStream stream, String contentType, String cacheKey) throws IOException {
        // A content type containing zip, such as application/zip, selects zip parsing. Null or any
        // other type is treated as JSON.
        boolean zip = contentType != null && contentType.contains("zip");
        FileExtension extension = zip ? FileExtension.ZIP : FileExtension.JSON;
        // If writing the file fails, the IOException goes to the caller instead of becoming a
        // failed result.
        File file = cache.writeTempFile(url, stream, extension);
        // The factories close the FileInputStream they are given, so the file is no longer open
        // when it is renamed or deleted below.
        CompositionResult<AnimationComposition> result = zip
                ? CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(file)), cacheKey)
                : CompositionFactory.fromJsonStream(new FileInputStream(file), cacheKey);
        // Without a cache key, or after a failed parse, the file is removed so nothing unusable
        // stays in the cache.
        if (cacheKey != null && result.value != null) {
            cache.commitTempFile(file, url, extension);
        } else {
            file.delete();
        }
        return result;
    }
}
