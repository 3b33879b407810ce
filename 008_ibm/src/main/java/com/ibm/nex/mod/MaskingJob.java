package com.ibm.nex.mod;

import com.ibm.nex.mod.io.PatternFileFilter;
import com.ibm.nex.mod.logging.AbstractModLoggable;
import com.ibm.nex.mod.workqueue.Parallelize;
import com.ibm.nex.mod.workqueue.WorkItem;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for executing all work items of the various
 * {@link FileType}. It does this in a standard, generic fashion. If there are
 * differences between processing by {@link FileType}, then an additional
 * abstract layer can be added to capture those differences while still
 * processing work items in a generic fashion.
 */
public abstract class MaskingJob extends AbstractModLoggable implements MaskingConstants {

	/**
	 * Constant: {@value}
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Constructor: MaskingJob
	 */
	public MaskingJob() {
	}

	/**
	 * Method: execute
	 * <p>
	 * Execute the work queue for this file type. First determine which files
	 * will be processed as part of the work item. Then add listeners. Then kick
	 * off worker threads to process files, accurately tracking results so
	 * correct reports can be generated.
	 * 
	 * @param context
	 * @return
	 */
	public int execute(MaskingContext context) {

		WorkItem workItem = context.getWorkItem();

		URI inputURI = workItem.getInputAsURI();

		// Represent the directory as a file object
		File directory = new File(inputURI);

		// A missing input location also fails this check and returns 8.
		if (!directory.isDirectory()) {
			error("IOQDP", 3756,
					"The input location ''{0}'' is not a directory in workitem ''{1}''.", new String[] { inputURI.toString(), workItem.getWorkItemName() }); //$NON-NLS-1$
			return 8;
		}

		// Pattern matching
		//

		String filePattern = workItem.getFilePattern();

		int rc = 0;

		PatternFileFilter fileFilter = new PatternFileFilter(filePattern);

		List<File> files = new ArrayList<File>();

		// If zero files to work with, create a non-zero return code and appropriate message.

		if (directory.listFiles(fileFilter).length == 0) {

			// A "*" in the pattern is taken to mean a wildcard search. Without one, the pattern is
			// reported as a single missing file name.
			if (filePattern.contains("*")) { //$NON-NLS-1$

				warn("IOQDP", 3803,
						"No files found matching pattern ''{0}'' in work item ''{1}''.", new String[] { filePattern, workItem.getWorkItemName() }); //$NON-NLS-1$
			}

			else {

				warn("IOQDP", 3804,
						"File ''{0}'' not found in work item ''{1}''.", new String[] { filePattern, workItem.getWorkItemName() }); //$NON-NLS-1$
			}

			rc = Math.max(rc, 4);

		}

		// Convert to list and set count

		for (File file : directory.listFiles(fileFilter)) {

			files.add(file);
		}

		// Calculate total bytes for input
		context.setWorkItemFilesByteCount(calculateTotalBytesForFiles(files));

		// Add listeners, providers made available thru the context

		addMaskActivityListener(context, files);

		// Masking
		//
		// Run the processing queue

		rc = processWorkQueue(context, workItem, rc, files);

		// Cleanup

		removeMaskActivityListener(context);

		return rc;
	}

	private int processWorkQueue(MaskingContext context, WorkItem workItem, int rc, List<File> files) {
		// Determine strategy based on amount of parallelism
		// desired
		Parallelize parallelize = workItem.getParallelize();

		if (parallelize == null) {

			// A missing parallelize setting defaults to LOW.
			parallelize = Parallelize.LOW;
		}

		debug("Parallelize is '%s'.", parallelize); //$NON-NLS-1$

		ParallelizationStrategy parallelizationStrategy = context.getParallelizationStrategy(parallelize);

		// How many threads to achieve parallelism?
		int threadCount = parallelizationStrategy.getThreadCount(files.size());

		debug("Processing will take place using %d threads.", threadCount); //$NON-NLS-1$

		// Create list of workers to be monitored
		List<MaskingWorker> workers = createWorkers(context, files, threadCount);

		// Create and initialize process that will monitor
		// workers
		MaskingMonitor monitor = new MaskingMonitor(context, workers);

		debug("Initializing monitor..."); //$NON-NLS-1$

		monitor.init();

		int throttleCount = 0;

		// Polls every 500 ms. The debug line appears about every 5.5 seconds, since it fires on
		// the 11th tick. An interrupt only shortens the current sleep and does not stop the wait.
		while (monitor.isRunning()) {

			try {

				Thread.sleep(500);
			} catch (InterruptedException e) {
			}

			// The counter is reset after logging, so the message repeats on every 11th poll.
			if (++throttleCount > 10) {

				debug("Monitor running..."); //$NON-NLS-1$
				throttleCount = 0;
			}

		}

		debug("Monitor done."); //$NON-NLS-1$

		monitor.destroy();

		// Establish return code based on all worker return
		// codes
		for (MaskingWorker worker : workers) {

			// The job's return code is the largest of the incoming rc and every worker's code.
			rc = Math.max(rc, worker.getReturnCode());
		}

		return rc;
	}

	/**
	 * Method: calculateTotalBytesForFiles
	 * <p>
	 * The unit of measure of work being processed for a file type masking
	 * process is in bytes. This method calculates the total number of bytes for
	 * all files provides so it can be set in the context.
	 * 
	 * @param fileList
	 * @return
	 */
	protected long calculateTotalBytesForFiles(List<File> fileList) {

		long bytes = 0L;

		for (File file : fileList) {

			// File.length returns 0 for a file that has vanished, so such a file adds nothing to
			// the total.
			bytes += file.length();

		}

		return bytes;

	}

	/**
	 * Method: addMaskActivityListener
	 * <p>
	 * Each masking job will have its own activity listeners. These activity
	 * listeners should be registered and initialized in a context appropriate
	 * manner. If some are intended to be used across all workers of all types
	 * of masking operations, then they should be passed in via the context.
	 * 
	 * @param context
	 */
	protected abstract void addMaskActivityListener(MaskingContext context, List<File> files);

	/**
	 * Method: removeMaskActivityListener
	 * <p>
	 * Cleans up any work generated, deregisters any listeners from
	 * {@link #addMaskActivityListener(MaskingContext, List)}
	 * 
	 * @param context
	 */
	protected abstract void removeMaskActivityListener(MaskingContext context);

	/**
	 * Method: createWorkers
	 * <p>
	 * Each {@link FileType} type will create its own worker type in order
	 * process one file from the input location using configuration specific to
	 * work item.
	 * 
	 * @param context
	 * @param files
	 *            , a list of files to be processed.
	 * @param threadCount
	 *            , the number of workers needed (will be the same as the number
	 *            of threads necessary).
	 * @return
	 */
	protected abstract List<MaskingWorker> createWorkers(MaskingContext context, List<File> files, int threadCount);
}
