// Stand-in for libpag (not rebuilt): an animation file, held as its bytes (nothing is decoded).
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {

    private final String path;
    private final byte[] data;

    private PAGFile(String path, byte[] data) {
        this.path = path;
        this.data = data;
    }

    /** Reads the asset; null when it is missing or unreadable. */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // libpag gives null for undecodable data; here any bytes load.
            return new PAGFile(path, out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "PAGFile{" + path + ", " + data.length + " bytes}";
    }
}
