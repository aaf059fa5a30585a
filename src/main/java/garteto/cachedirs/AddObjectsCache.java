/*
 * Returns the path of the editor's add-objects folder under the app cache, creating it first when
 * needed. The app context must already be set.
 */
package garteto.cachedirs;

import java.io.File;

import garteto.di.AppContextProvider;

/**
 * Cache folder of objects added in the editor.
 */
public final class AddObjectsCache {
    private AddObjectsCache() {
    }

    public static String getCacheDirectoryForAddObjects() {
        File dir = new File(AppContextProvider.appContext().getCacheDir(), "add_objects");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
