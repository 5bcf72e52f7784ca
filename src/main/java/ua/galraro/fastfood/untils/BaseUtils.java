package ua.galraro.fastfood.untils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled base from the assets to the app's database folder, where ActiveAndroid opens
 * it, and marks the copy as done.
 */
public class BaseUtils {

    private static final String BASE_NAME = "fastfood.db";

    public BaseUtils(Context context, PreferenceUtils preferenceUtils) {
        File base = context.getDatabasePath(BASE_NAME);
        base.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(BASE_NAME);
             OutputStream out = new FileOutputStream(base)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            preferenceUtils.setCopyBase(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
