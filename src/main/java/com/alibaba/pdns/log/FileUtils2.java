/*
 * Helpers for the log file: a free-space check on external storage, appending one line, and
 * cutting a file down to its newer lines once it grows too large.
 */
package com.alibaba.pdns.log;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileUtils2 {

	public static boolean hasEnoughSpace() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
			// The product is taken as long so large volumes don't overflow int. Under 10 × 1024 ×
			// 1024 = 10485760 free bytes counts as not enough, and unmounted storage also returns
			// false.
			if ((long) fs.getBlockSize() * fs.getAvailableBlocks() < 1024 * 1024 * 10) { // 10M
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	/**
	 * With append false the file is overwritten; errors are swallowed and the writer is closed in
	 * finally.
	 */
	public static void appendLine(File file, boolean append, String text) {
		FileWriter fileWriter = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			fileWriter = new FileWriter(file, append);

			// Each call adds the platform line separator, so one call gives one line.
			fileWriter.write(text + System.getProperty("line.separator"));
		} catch (IOException e) {
			if (DebugConfig.enabled) {
				e.printStackTrace();
			}
		} catch (Exception | Error e) {
			if (DebugConfig.enabled) {
				e.printStackTrace();
			}
		} finally {
			if (fileWriter != null) {
				try {
					fileWriter.close();
				} catch (IOException e) {
					if (DebugConfig.enabled) {
						e.printStackTrace();
					}
				} catch (Exception | Error e) {
					if (DebugConfig.enabled) {
						e.printStackTrace();
					}
				}
			}
		}

	}

	/**
	 * Files below fileMaxSize bytes are left alone; otherwise all lines are read into memory and
	 * the file is rewritten.
	 */
	public static void trimFile(File file, int fileMaxSize, float trimRatio) {
		if (file == null || !file.exists() || file.length() < fileMaxSize) {
			return;
		}
		String tmpText = null;
		CopyOnWriteArrayList<String> logs = new CopyOnWriteArrayList<>();
		BufferedReader bufferedReader = null;
		FileWriter fileWriter = null;
		try {
			bufferedReader = new BufferedReader(new FileReader(file));
			while ((tmpText = bufferedReader.readLine()) != null) {
				logs.add(tmpText);
			}
			file.delete();
			file.createNewFile();
			fileWriter = new FileWriter(file, true);
			String lineSeparator = System.getProperty("line.separator");
			int length = logs.size();
			for (int i = (int) (length * trimRatio); i < length; i++) {
				fileWriter.write(logs.get(i) + lineSeparator);
			}
		} catch (Exception | Error e) {
			if (DebugConfig.enabled) {
				e.printStackTrace();
			}
			// On any failure the file is deleted with all its lines; the next log() then creates a
			// new file.
			if (file.exists()) {
				file.delete();
			}
		} finally {
			try {
				bufferedReader.close();
				fileWriter.close();
			} catch (IOException e) {
				if (DebugConfig.enabled) {
					e.printStackTrace();
				}
			} catch (Exception | Error e) {
				if (DebugConfig.enabled) {
					e.printStackTrace();
				}
			}
		}
	}
}
