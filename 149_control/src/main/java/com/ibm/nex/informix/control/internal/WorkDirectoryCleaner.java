package com.ibm.nex.informix.control.internal;

import com.ibm.nex.core.lifecycle.AbstractRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Maintains a list of work directories that are cleaned up after a period
 * of time.
 * 
 */
public class WorkDirectoryCleaner extends AbstractRunnable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	// work directories that are saved for a specific length of time
	private List<WorkDirectoryDescriptor> descriptors;
	
	/** The constructor for this class.*/
	public WorkDirectoryCleaner() {
	}

	/**
	 * Adds a work directory to this Cleaner
	 * 
	 * @param workDir the work directory
	 * @param delay the time, in milliseconds, before this work directory is 
	 * deleted
	 */
	public void addWorkDirectory(File workDir, long delay) {
		// The deadline is absolute wall-clock time, e.g. now + 60000 ms for the default delay.
		WorkDirectoryDescriptor wdd = 
				new WorkDirectoryDescriptor(workDir, System.currentTimeMillis() + delay);
		// descriptors exists only between preRun and postRun; calling this before the runnable
		// starts or after it stops hits a null list.
		synchronized(descriptors) {
			descriptors.add(wdd);
		}
	}
	
	/**
	 * Adds a work directory to this Cleaner, whose default time before cleaning
	 * is 1 minute (60000 milliseconds).
	 * 
	 * @param workDir the work directory
	 */
	public void addWorkDirectory(File workDir) {
		addWorkDirectory(workDir, 60000L);
	}
	
	@Override
	protected void preRun() {
		descriptors = new ArrayList<WorkDirectoryDescriptor>();
	}
	
	@Override
	protected void doRun() {
		while (isActive()) {
			// wait for approximately 15 seconds
			sleep(15000L);
			if (!isActive()) {
				break;
			}
			List<WorkDirectoryDescriptor> list = null;
			synchronized(descriptors) {
				if (descriptors.isEmpty()) {
					// Continuing still loops back to sleep, so an empty list costs one wake-up
					// every 15 seconds.
					continue;
				}
				// see if any work directories can be cleaned up
				for (WorkDirectoryDescriptor wdd : descriptors) {
					if (wdd.canClean()) {
						if (list == null) {
							list = new ArrayList<WorkDirectoryDescriptor>();
						}
						list.add(wdd);
					}
				}
			}
			if (list != null) {
				// Deletion runs outside the lock so adding directories is not blocked by slow file
				// I/O.
				cleanUp(list);
			}
		}
		
	}
	
	@Override
	protected void postRun(boolean isActive) {
		// On shutdown every remaining directory is deleted regardless of its deadline.
		if (!descriptors.isEmpty()) {
			// clean up all the work directories that we stored
			List<WorkDirectoryDescriptor> copy = 
					new ArrayList<WorkDirectoryDescriptor>(descriptors);
			cleanUp(copy);
		}
		descriptors = null;
	}
	
	//------------------------------------------------------------------------
	// PRIVATE METHODS
	//------------------------------------------------------------------------
	
	private void cleanUp(List<WorkDirectoryDescriptor> list) {
		for (WorkDirectoryDescriptor wdd : list) {
			boolean cleanedUp = cleanUp(wdd);
			// A directory that failed to delete stays listed and is retried on the next pass.
			if (cleanedUp) {
				synchronized(descriptors) {
					descriptors.remove(wdd);
				}
			}
		}
	}
	
	private boolean cleanUp(WorkDirectoryDescriptor wdd) {
		File dir = wdd.getDirectory();
		if (!dir.exists()) {
			// An already-missing directory counts as cleaned so it is dropped from the list.
			return true;
		}
		delete(dir);
		return !dir.exists();
	}
	
	private void delete(File file) {
		// Children are deleted first because File.delete fails on a non-empty directory.
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			// listFiles() returns null if the directory cannot be read
			if (children != null) {
				for (File child : children) {
					delete(child);
				}
			}
		}
		file.delete();
	}
	
	private static class WorkDirectoryDescriptor {
		
		private File directory;
		private long time;
		
		public WorkDirectoryDescriptor(File directory, long time) {
			this.directory = directory;
			this.time = time;
		}
		
		public File getDirectory() {
			return directory;
		}
		
		public long getTime() {
			return time;
		}
		
		public boolean canClean() {
			// Deletable once the current time reaches the stored deadline.
			if (System.currentTimeMillis() >= time) {
				return true;
			}
			return false;
		}
	}

}
