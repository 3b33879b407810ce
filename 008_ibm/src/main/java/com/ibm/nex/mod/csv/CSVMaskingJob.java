package com.ibm.nex.mod.csv;

import com.ibm.nex.mod.DefaultMaskActivityListener;
import com.ibm.nex.mod.MaskActivityListener;
import com.ibm.nex.mod.MaskingContext;
import com.ibm.nex.mod.MaskingJob;
import com.ibm.nex.mod.MaskingWorker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class implements a MaskingJob for CSV files.
 */
public class CSVMaskingJob extends MaskingJob {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private MaskActivityListener listener = null;

	public CSVMaskingJob() {
	}

	/**
	 * Creates a set of CSVMaskingWorkers and distributes the files across them
	 * in round-robin order.
	 */
	@Override
	protected List<MaskingWorker> createWorkers(MaskingContext context, List<File> files, int threadCount) {
		// Index of the worker that takes the next file; it wraps to 0 after the last worker.
		int index = 0;
		// Counts files only to name one in debug output when its canonical path cannot be read.
		int fileIndex = 0;
			
		List<MaskingWorker> workers = new ArrayList<MaskingWorker>(threadCount);
		for (int i = 0; i < threadCount; i++) {
			workers.add(new CSVMaskingWorker(context));
		}
		
		debug("File count is " + files.size());

		// Handle the special case where we have just a single thread.
		if (threadCount == 1) {
			// just add all of the files to the worker.
			for (File file : files) {
				workers.get(0).addFile(file);
				if (isDebugEnabled()) {
					try {
						debug("Worker " + 0 + " gets file " + file.getCanonicalPath());
					} catch (IOException e) {
						debug("Worker " + 0 + " gets file " + fileIndex);
					}
				}
			}

			return workers;
		}

		// add each file to the workers such that we iterate across the workers
		// until we have assigned each file to a worker
		for (File file : files) {
			if (isDebugEnabled()) {
				try {
					debug("Worker " + index + " gets file " + file.getCanonicalPath());
				} catch (IOException e) {
					debug("Worker " + index + " gets file " + fileIndex);
				}
			}
			workers.get(index).addFile(file);
			index++;
			fileIndex++;
			
			if (index == threadCount) {
				index = 0;
			}
		}

		return workers;
	}

	@Override
	protected void addMaskActivityListener(MaskingContext context, List<File> files) {
		List<MaskActivityListener> listeners = context.getListeners();
		// Cleared so removal only ever touches a listener this job added itself.
		listener = null;
		// A default progress listener is added only when the context has none, so existing
		// listeners are never doubled up.
		if (listeners == null || listeners.isEmpty()) {
			listener = new DefaultMaskActivityListener(context, files.size());
			context.addMaskActivityListener(listener);
		}
	}

	@Override
	protected void removeMaskActivityListener(MaskingContext context) {
		// Listeners the caller supplied stay registered.
		if (listener != null) {
			context.removeMaskActivityListener(listener);
		}
	}
}
