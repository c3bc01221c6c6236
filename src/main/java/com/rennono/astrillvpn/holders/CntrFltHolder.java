/*
 * Tracks one versioned file in the cache directory, named as the version followed by ".cntrflt".
 * init, run once by getInstance, finds an existing file and takes its version from the name. save
 * replaces the file with new data under a new version, and clear deletes it and forgets the
 * version.
 */
package com.rennono.astrillvpn.holders;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class CntrFltHolder {

	public static CntrFltHolder inst;
	
	public String ver = "";
	public File cache;
	public File file;

	public static CntrFltHolder getInstance(Context context) {
		if (inst == null) {
			inst = new CntrFltHolder();
			inst.init(context);
		}
		return inst;
	}
	
	void init(Context context) {
		cache = context.getCacheDir();
		for(File f : context.getCacheDir().listFiles()) {
			// Example: "12.cntrflt" splits into "12" and "cntrflt" and gives version "12"; names
			// with more or fewer dots are skipped.
			String[] parts = f.getName().split("\\.");
			if (parts.length!=2)
				continue;
			if (parts[1].equals("cntrflt")) {
				ver = parts[0];
				file = f;
				break;
			}
		}
	}
	
	public void save(String data, String version) {
		// If the write fails, the file is deleted, file becomes null and no version is kept.
		ver = version;
		if (file != null)
			file.delete();
		// The old file is deleted before this one is written, so a failed write leaves no file at
		// all.
		file = new File(cache.getAbsolutePath() + "/" + version + ".cntrflt");
		try (FileWriter out = new FileWriter(file)) {
			out.write(data);
		} catch (IOException e) { 
			e.printStackTrace();
			file.delete();
			file = null;
			ver = "";
		} 
	}
	
	public void clear() {
		ver = "";
		if (file != null) {
			file.delete();
			file = null;
		}
	}
}
