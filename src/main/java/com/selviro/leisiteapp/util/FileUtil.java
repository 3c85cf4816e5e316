package com.selviro.leisiteapp.util;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /**
     * Makes dir if needed and a new empty file name in it, replacing an old one; false on failure.
     */
    public static boolean createFile(String dir, String name) {
        File folder = new File(dir);
        // Fails when the folder is missing and can't be made.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        File file = new File(folder, name);
        // The old file is deleted first, because createNewFile returns false for a file that
        // already exists.
        if (file.exists() && !file.delete()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
