package com.Renrivo.android.slitte.data;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its downloaded images: a folder per image type under the files folder.
 */
public class FileManager {

    public enum eImageTypes { chaynsUserImage }

    public static String getImagePath(Context context, eImageTypes type, String name) {
        File folder = new File(context.getFilesDir(), type.name());
        folder.mkdirs();
        return new File(folder, name).getAbsolutePath();
    }

    public static boolean existsFile(String path) {
        return new File(path).exists();
    }
}
