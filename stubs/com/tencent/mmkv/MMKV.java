// Stand-in for MMKV (native key-value store): values per id kept in memory and in a properties file under the root dir.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Unlike the real MMKV, which keeps each id in a memory-mapped file written by native code, this
 * stub holds an id's values in a Properties table in memory.
 */
public class MMKV {

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    /** Sets the root dir to the app's files dir + "/mmkv" and returns it. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (instances) {
            rootDir = dir.getAbsolutePath();
            instances.clear();
        }
        return rootDir;
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID + ".properties"));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public String decodeString(String key, String defaultValue) {
        synchronized (values) {
            return values.getProperty(key, defaultValue);
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = decodeString(key, null);
        if ("true".equals(v)) return true;
        if ("false".equals(v)) return false;
        return defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        String v = decodeString(key, null);
        if (v == null) return defaultValue;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Removes every key of this id. */
    public void clear() {
        synchronized (values) {
            values.clear();
            save();
        }
    }

    private boolean put(String key, String value) {
        synchronized (values) {
            if (value == null) {
                values.remove(key);
            } else {
                values.setProperty(key, value);
            }
            return save();
        }
    }

    /**
     * Every write here stores the whole table to a .tmp file and renames it over the data file,
     * and a failed write shows only as a false return; real MMKV appends each change to its mapped
     * file instead.
     */
    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
