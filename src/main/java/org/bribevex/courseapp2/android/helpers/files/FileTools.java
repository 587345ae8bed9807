/*
 * Reads a text asset from the app's assets as UTF-8 and returns its contents as a single string.
 */
package org.bribevex.courseapp2.android.helpers.files;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileTools {
    /*
      The utility for working with generic files
    */
    public static String readFileFromAssets(Context ctx, String name) {
        StringBuilder ret = new StringBuilder();
        try {
            AssetManager mgr = ctx.getAssets();
            InputStream inputStream = mgr.open(name);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;

            // readLine drops line terminators and nothing adds them back, so an asset holding
            // "a\nb" comes back as "ab".
            while((line = reader.readLine()) != null) {
                ret.append(line);
            }

            reader.close();

        } catch (Exception cause) {
            // errors are ignored; whatever was read so far is returned
        }
        // A missing asset yields an empty string.
        return ret.toString();
    }
}
