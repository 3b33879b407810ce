package com.ibm.nex.messaging.jms.utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Comparator;

/**
 * File helpers of the directory queue.
 */
public class MessageFileUtils {

	private MessageFileUtils() {
	}

	/**
	 * Sorts message files in place, oldest first; files written in the same instant keep the order
	 * of their names.
	 */
	public static void sortMessages(File[] files) {
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				// lastModified is 0 for a file that no longer exists, so such a file sorts first;
				// the name breaks ties.
				int order = Long.compare(a.lastModified(), b.lastModified());
				return order != 0 ? order : a.getName().compareTo(b.getName());
			}
		});
	}

	/**
	 * Deletes everything inside the directory, sub-directories included, but not the directory.
	 */
	public static void clearDirs(File directory) {
		File[] files = directory.listFiles();
		// Null when the path is not a directory or cannot be listed; nothing is done then.
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				// Emptied first, since delete removes only an empty directory; what cannot be
				// deleted stays.
				clearDirs(file);
			}
			file.delete();
		}
	}

	/**
	 * Copies the bytes of the source from the given position to its end into the target, at the
	 * target's current position.
	 */
	public static void copyMessageFile(long start, RandomAccessFile source, RandomAccessFile target) throws IOException {
		// A start past the end copies nothing.
		source.seek(start);
		byte[] buffer = new byte[8192];
		int count;
		// Ends when read returns -1 at the end of the source. The target is not truncated, so any
		// bytes it had past the copied end remain.
		while ((count = source.read(buffer)) > 0) {
			target.write(buffer, 0, count);
		}
	}
}
