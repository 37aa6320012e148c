/*
 * Gives the app's cache directory and empties a directory tree, deepest entries first.
 */
package com.fenbenex.stockstarnews.utils;

import android.content.Context;

import java.io.File;

public class DirectoryUtils {

    //应用缓存目录
    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * Deletes everything inside the directory; the directory itself stays.
     */
    public static void deleteFile(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Recursing first empties a subdirectory so its own delete can succeed; for a plain
            // file listFiles gives null and the call returns at once.
            deleteFile(file);
            file.delete();
        }
    }
}
