/*
 * Deletes depth-first, children before parent, because File.delete fails on a directory that still
 * has entries.
 */
package app.utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {
    /** Deletes the file, or the directory with everything in it; true when it is gone. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child's result is ignored; a child that stays behind makes the parent's
                // delete, and so the method, return false.
                delete(child);
            }
        }
        return file.delete();
    }
}
