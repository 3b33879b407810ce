/*
 * Builds the XML masking workers for a job and hands out its files, then manages one activity
 * listener for the run. Each worker gets the same context, and files are dealt to workers in list
 * order. The listener is created with the file count and kept in a field, so the listener must be
 * added before it can be removed.
 */
package com.ibm.nex.mod.xml;

import com.ibm.nex.mod.DefaultMaskActivityListener;
import com.ibm.nex.mod.MaskActivityListener;
import com.ibm.nex.mod.MaskingContext;
import com.ibm.nex.mod.MaskingJob;
import com.ibm.nex.mod.MaskingWorker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Masking job for XML files; the files are distributed over XML masking workers.
 */
public class XMLMaskingJob extends MaskingJob {

	public final static String COPYRIGHT = "\ufffd Copyright Sample Vendor 2013";

	/**
	 * Holds the listener between add and remove; null until addMaskActivityListener runs.
	 */
	private MaskActivityListener listener;

	@Override
	protected List<MaskingWorker> createWorkers(MaskingContext context, List<File> files,
			int threadCount) {

		List<MaskingWorker> workers = new ArrayList<MaskingWorker>(threadCount);

		for (int i = 0; i < threadCount; i++) {
			workers.add(new XMLMaskingWorker(context));
		}

		// Distribute files to threads
		if (threadCount == 1) {
			//
			// Single thread is easy. All files to the one worker
			//
			for (File file : files) {
				MaskingWorker worker = workers.get(0);
				worker.addFile(file);
			}
		}
		else {
			// Round-robin: with 5 files and 2 workers, worker 0 gets files 1, 3, 5 and worker 1
			// gets files 2, 4.
			int index = 0;
			for (File file : files) {
				MaskingWorker worker = workers.get(index);
				worker.addFile(file);
				index++;
				if (index == threadCount) {
					index = 0;
				}
			}
		}

		return workers;
	}

	@Override
	protected void addMaskActivityListener(MaskingContext context, List<File> files) {
		listener = new DefaultMaskActivityListener(context, files.size());
		context.addMaskActivityListener(listener);
	}

	@Override
	protected void removeMaskActivityListener(MaskingContext context) {
		context.removeMaskActivityListener(listener);
	}
}
