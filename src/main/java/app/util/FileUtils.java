/*
 * File helpers that pick a path for a camera image, create a file together with its parent
 * folders, and delete a folder tree. createImageFile only builds a path and creates nothing on
 * disk.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import app.common.StringUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    public static File createImageFile(Context context) {
        File file;
        String externalStorageState = Environment.getExternalStorageState();
        String imageFileName;

        // When shared storage is mounted the file goes under DCIM; otherwise it goes in the app's
        // cache directory.
        if (externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
            File dcim = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM + "/Camera");
            // Fall back to the DCIM root when there is no Camera folder
            File dir = !dcim.exists()
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    : dcim;
            // The name has one-second resolution, so two calls within the same second return the
            // same path.
            imageFileName = "multi_image_" + new SimpleDateFormat(
                    "yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            file = new File(dir, imageFileName + ".jpg");
        } else {
            imageFileName = "multi_image_" + new SimpleDateFormat(
                    "yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            file = new File(context.getCacheDir(), imageFileName + ".jpg");
        }
        return file;
    }

    public static boolean fileExists(File file){
        return file.exists();
    }

    public static String getParentPath(String filePath){
        String parentFilePath = new File(filePath).getParent();
        // For "a/b/c.jpg" this yields "a/b".
        return new File(parentFilePath).getPath();
    }

    public static void makeDirs(String path) {
        File file = new File(path);
        if(!fileExists(file)) {
            // The result of mkdirs is ignored; a failure shows up later when createNewFile throws.
            file.mkdirs();
        }
    }

    public static File createFile(String filePath){
        File file = new File(filePath);

        // An existing file is returned as it is, without being truncated.
        if(!fileExists(file)){
            makeDirs(getParentPath(filePath));
            try {
                file.createNewFile();
                return new File(filePath);
            } catch (IOException e) {
                e.printStackTrace();
                // Null tells the caller that creation failed.
                return null;
            }
        }
        return file;
    }
    public static boolean deleteRecursively(String absPath) {
        if (StringUtils.isEmpty(absPath))
            return true;
        boolean ret = true;
        File f = new File(absPath);
        // A path that does not exist also returns true.
        if (f.exists()) {
            if (f.isFile())
                ret = f.delete();
            else if (f.isDirectory()) {
                // The results of deleting children are ignored; only the final delete of this
                // folder decides the result, and that delete fails if any child remains.
                for (File file : f.listFiles()) {
                    if (file.isFile())
                        file.delete();
                    else if (file.isDirectory()) {
                        deleteRecursively(file.getAbsolutePath());
                    }
                }
                ret = f.delete();
            } else {
                // A path that exists but is neither a file nor a folder is reported as a failure.
                ret = false;
            }
        }
        return ret;
    }


}
