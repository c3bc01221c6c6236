/*
 * Keeps one cached data file named "<version>.wul" in the app cache directory and remembers its
 * version. getInstance builds the shared instance on first use and scans the cache for an existing
 * file. save replaces both the file and the version, and clear removes both.
 */
package com.rennono.astrillvpn.holders;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class WulHolder {


    public static WulHolder inst;

    public File file;
    public File cache;
    public String ver="";

    public static WulHolder getInstance(Context context) {
        if(null == inst) {
            inst =  new WulHolder();
            inst.init(context);
        }
        return inst;
    }

    void init(Context context) {
        cache = context.getCacheDir();
        for (File f: context.getCacheDir().listFiles()) {
            // Only names with exactly one dot count, so "12.wul" gives version "12" while
            // "a.b.wul" is skipped. The first match in listing order wins.
            String[] parts = f.getName().split("\\.");
            if(parts.length!=2) continue;
            if(parts[1].equals("wul")) {
                ver = parts[0];
                file = f;
                break;
            }
        }

    }

    public void save(String data, String ver) {
        this.ver = ver;
        if(file!=null) {
            file.delete();
        }
        // The version becomes the file name, so init finds the file again the next time the
        // instance is built.
        file = new File(cache.getAbsolutePath()+"/"+ver+".wul");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(data);
        } catch (IOException e) {
            // After a failed write, no file and no version are kept.
            e.printStackTrace();
            file.delete();
            file = null;
            this.ver = "";
        }
    }

    public void clear() {
        ver = "";
        if(file!=null) {
            file.delete();
            file =null;
        }
    }
}
