/*
 * Writes text to a named file in the app's cache directory; a write error is logged under the
 * "vpnclient" tag instead of being thrown.
 */
package com.rennono.astrillvpn.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class IOManager {

    /**
     * Writes text to fileName in the cache directory, replacing what was there.
     */
    public static void cachText(Context context, String fileName, String text) {
        // try-with-resources closes the writer even when the write fails.
        try (FileWriter writer = new FileWriter(new File(context.getCacheDir(), fileName))) {
            writer.write(text);
        } catch (IOException e) {
            Log.e("vpnclient", "cannot write " + fileName, e);
        }
    }
}
