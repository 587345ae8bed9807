/*
 * Extracts a zip file into a target directory and reports the outcome through ZipCallBack. The
 * constructor records both paths and creates the directory. fasterUnzip walks the entries in
 * order, creating directories and copying files. Any exception stops the walk, is logged and leads
 * to onUnzipError, and files already written stay in place.
 */
package org.bribevex.courseapp2.android.helpers.files;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Decompress {

    private static String TAG = "DECOMPRESS";
    private String _zipFile;
    private String _location;

    public interface ZipCallBack {
          void zipUnzipped();
          void onUnzipError();
    }

    public Decompress(String zipFile, String location) {
        this._zipFile = zipFile;
        this._location = location;
        _dirChecker("");
    }

    public void fasterUnzip(ZipCallBack zCallback) {
        // Both streams are closed also when an entry fails.
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(_zipFile)))  {
                ZipEntry ze = null;
                while ((ze = zin.getNextEntry()) != null) {
                      if (ze.isDirectory()) {
                           _dirChecker(ze.getName());
                      } else {
                           // Entry names are joined to _location by plain concatenation, so
                           // "/data/out/" plus "a/b.txt" gives "/data/out/a/b.txt"; a location
                           // without a trailing separator gives a sibling path such as
                           // "/data/outa.txt", which the check below rejects.
                           File outFile = new File(_location + ze.getName());
                           // refuse entries that would be written outside the target directory
                           String base = new File(_location).getCanonicalPath() + File.separator;
                           // Canonical paths resolve "..", so an entry like "../x" falls outside
                           // base, and the exception sends control to the catch, ending
                           // extraction.
                           if (!outFile.getCanonicalPath().startsWith(base)) {
                               throw new SecurityException("Zip entry outside target directory: " + ze.getName());
                           }
                           try (FileOutputStream fout = new FileOutputStream(outFile)) {
                             byte[] buffer = new byte[8 * 1024];
                             int len;
                             while((len = zin.read(buffer)) != -1) {
                               fout.write(buffer, 0, len);
                             }
                           }
                           zin.closeEntry();
                      }
                }
                zCallback.zipUnzipped();
           } catch(Exception e) {
                Log.e(TAG, "unzip", e);
              zCallback.onUnzipError();
        }
    }

    private void _dirChecker(String dir) {
          File f = new File(_location + dir);
          if(!f.isDirectory()) {
              f.mkdirs();
          }
    }

}
