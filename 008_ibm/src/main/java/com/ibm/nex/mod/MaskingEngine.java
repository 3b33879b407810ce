package com.ibm.nex.mod;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.mod.csv.CSVMaskingJob;
import com.ibm.nex.mod.io.PatternFileFilter;
import com.ibm.nex.mod.logging.AbstractModLoggable;
import com.ibm.nex.mod.reporting.ModAppReportType;
import com.ibm.nex.mod.reporting.ModProcDataSourceInfoType;
import com.ibm.nex.mod.reporting.ReportHelper;
import com.ibm.nex.mod.workqueue.ProviderRegistration;
import com.ibm.nex.mod.workqueue.ProviderStringValidator;
import com.ibm.nex.mod.workqueue.WorkItem;
import com.ibm.nex.mod.workqueue.WorkQueue;
import com.ibm.nex.mod.workqueue.validator.LoggingIssueHandler;
import com.ibm.nex.mod.workqueue.validator.WorkQueueValidator;
import com.ibm.nex.mod.xml.XMLMaskingJob;
import com.ibm.nex.odpp.Provider;
import com.ibm.nex.odpp.ProviderDescriptor;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This engine is responsible for processing a work queue of work items. Each
 * work item is processed sequentially, configured by the work item defaults and
 * overridden by the work item itself. The process of executing all work items
 * is entirely controlled and executed through this class.
 */
public class MaskingEngine extends AbstractModLoggable implements
		MaskingConstants {

	/**
	 * Constant: {@value}
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private final static String CREATE_PROC_QUEUE_MSG = "MaskingEngine_CreatingProcessingQueue"; //$NON-NLS-1$

	private final static String UNNAMED_WORK_ITEM_MSG = "DefaultMaskActivityListener_UnnamedWorkItem"; //$NON-NLS-1$

	protected MaskingContext context;

	/**
	 * Method: execute
	 * <p>
	 * Start operation. First step is to validate the work queue, then execute
	 * the remaining operations.
	 * 
	 * @param options
	 * @return
	 */
	public int execute(MaskingOptions options) {

		int rc = validateTask(options);

		// A return code of 8 or more is treated as fatal throughout this class. Values 0 and 4 let
		// processing continue, and the highest code seen is what gets returned.
		if (rc >= 8) {
			return rc;
		}

		// Taking the max keeps a validation warning of 4 even when execution itself returns 0.
		return Math.max(rc, executeNoValidate(options));
	}

	/**
	 * Method: executeNoValidate
	 * <p>
	 * Caution: Do not invoke directly without first validating configuration
	 * file/work queue.
	 * 
	 * @param options
	 * @return int
	 */
	public int executeNoValidate(MaskingOptions options) {

		int rc = 0;

		rc = initReporting(options);

		if (rc >= 8) {
			return rc;
		}

		rc = Math.max(rc, initProviders(options));

		if (rc < 8) {

			rc = Math.max(rc, validateMaskingStrings(options));

			if (rc < 8) {

				rc = Math.max(rc, executeTask(options));
			}
		}
		
		// Reporting is finalized even after a provider, string or task failure, so a report is
		// still produced. Only a failure inside initReporting returns early, and in that case
		// context may be null or only partly set up.
		rc = Math.max(rc, finalizeReporting(options));
		
		return rc;
	}
	
	/**
	 * Returns the context.
	 * 
	 * @return
	 */
	public MaskingContext getContext() {
		
		return context;
	}

	/**
	 * Method: validateTask
	 * <p>
	 * Validate the work queue.
	 * 
	 * @param options
	 * @return
	 */
	public int validateTask(MaskingOptions options) {

		// Validate XML file against business rules
		WorkQueueValidator validator = new WorkQueueValidator(
				new LoggingIssueHandler());

		WorkQueue workQueue = options.getWorkQueue();

		int rc = validator.validateWorkQueue(workQueue);

		if (rc >= 8) {
			error("IOQDP", 3750,
					"The work queue provided is not valid."); //$NON-NLS-1$
		}

		return rc;
	}

	/**
	 * Method: initReporting
	 * <p>
	 * Using the work queue, establish where the report will be located.
	 * 
	 * @param options
	 * @return
	 */
	public int initReporting(MaskingOptions options) {

		int rc = 0;

		// Cleared first so that finalizeReporting skips its work when this method fails before a
		// new context exists.
		context = null;

		try {

			WorkQueue workQueue = options.getWorkQueue();

			int count = workQueue.getCount();

			debug(MessageFormat
					.format(Messages
							.getString(CREATE_PROC_QUEUE_MSG), new Object[0]));

			debug("Work queue size is %d.", count); //$NON-NLS-1$

			context = new MaskingContext(options);
			context.init();

			context.setReportingInterval(options.getReportingPercentage());

			// Establish report
			File reportFile = null;
			String report = workQueue.getReport();
			URI reportURI = workQueue.getReportAsURI();

			if (report == null) {

				error("IOQDP", 3801,
						"The \"report\" keyword was not specified in the configuration file."); //$NON-NLS-1$

				return 12;
			}

			if (reportURI == null) {

				error("IOQDP", 3894,
						"The \"report\" {0} could not be converted to a URI.", //$NON-NLS-1$
						report);

				return 12;
			}

			debug("Validating the \"report\"..."); //$NON-NLS-1$

			String userURIString = reportURI.toString();

			// A file name was given.
			if (userURIString.endsWith(".xml")) { //$NON-NLS-1$

				// When there is no "/", index is -1: fileName becomes the whole string and
				// directoryName becomes "", which makes new File(URI) throw. That exception is
				// caught below and returns 12.
				int index = userURIString.lastIndexOf("/"); //$NON-NLS-1$

				String fileName = userURIString.substring(index + 1);
				String directoryName = userURIString.substring(0, index);

				URI directoryURI = new URI(directoryName);

				File directory = new File(directoryURI);

				if (!directory.exists()) {

					error("IOQDP", 3802,
							"The \"report\" value is not a valid directory."); //$NON-NLS-1$

					return 12;
				}

				// A value like ".../.xml" has no base name, so it yields a warning (rc 4) and a
				// generated temporary name instead.
				if (fileName.equals(".xml")) { //$NON-NLS-1$

					rc = Math.max(rc, 4);

					warn("IOQDP", 3863,
							"The file name specified in field \"report\" is invalid."); //$NON-NLS-1$

					String reportName = "ioqmodaReport_" + //$NON-NLS-1$
							new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()); //$NON-NLS-1$
					reportFile = File.createTempFile(reportName, ".xml", //$NON-NLS-1$
							directory);

				} else {

					reportFile = new File(reportURI);
				}

			} else {

				URI directoryURI = new URI(userURIString);

				File directory = new File(directoryURI);

				if (!directory.exists()) {

					error("IOQDP", 3802,
							"The \"report\" value is not a valid directory."); //$NON-NLS-1$

					return 12;
				}

				String reportName = "ioqmodaReport" + //$NON-NLS-1$
						new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()); //$NON-NLS-1$

				reportFile = File.createTempFile(reportName, ".xml", directory); //$NON-NLS-1$

			}

			context.setReportFile(reportFile);

			// Create report
			ReportHelper.initializeReporting(context, options);

		} catch (ErrorCodeException ex) {
			if (isDebugEnabled()) {
				ex.printStackTrace();
			}
			error(ex);
			rc = 12;
		} catch (Exception e) {
			if (isDebugEnabled()) {
				e.printStackTrace();
			}
			error("IOQDP", 3741,
					"An unexpected error occurred, ''{0}''", e.getLocalizedMessage()); //$NON-NLS-1$
			rc = 12;
		}

		return rc;

	}

	/**
	 * Method: initProviders
	 * <p>
	 * Initialize any additional providers used for masking.
	 * 
	 * @param options
	 * @return
	 */
	public int initProviders(MaskingOptions options) {

		int rc = 0;

		WorkQueue workQueue = options.getWorkQueue();

		try {

			// Register any providers
			for (ProviderRegistration providerRegistration : workQueue
					.getProviderRegistrations()) {

				String id = providerRegistration.getId();
				String className = providerRegistration.getClassName();
				@SuppressWarnings("unchecked")
				Class<Provider> type;
				try {
					debug("Loading class '%s'...", className); //$NON-NLS-1$
					// Throwable is caught so that linkage errors from class loading or
					// registration also end in a 12 rather than escaping.
					type = (Class<Provider>) Class.forName(className);
					ProviderDescriptor<Provider> providerDescriptor = new ProviderDescriptor<Provider>(
							id, type);
					context.getODPP().registerProvider(providerDescriptor);
				} catch (Throwable e) {
					error("IOQDP", 3748,
							"ODPP Provider ''{0}'' was unable to be loaded.", //$NON-NLS-1$
							className);
					return 12;
				}

			}

		} catch (Exception e) {
			if (isDebugEnabled()) {
				e.printStackTrace();
			}
			error("IOQDP", 3741,
					"An unexpected error occurred, ''{0}''", e.getLocalizedMessage()); //$NON-NLS-1$
			rc = 12;
		}

		return rc;
	}
	
	/**
	 * Method: validateMaskingStrings
	 * <p>
	 * Validate any strings being used by masking providers to make sure
	 * they meet the configuration for the provider.
	 * 
	 * @param options
	 * @return
	 */
	public int validateMaskingStrings(MaskingOptions options) {

		int rc = 0;

		WorkQueue workQueue = options.getWorkQueue();

		try {
			
			ProviderStringValidator providerValidator = new ProviderStringValidator();
		
			rc = providerValidator.validateString(context.getODPP(), workQueue);
			
		} catch (Exception e) {
			if (isDebugEnabled()) {
				e.printStackTrace();
			}
			error("IOQDP", 3741,
					"An unexpected error occurred, ''{0}''", e.getLocalizedMessage()); //$NON-NLS-1$
			rc = 12;
		}

		return rc;
	}

	/**
	 * Method: executeTask
	 * <p>
	 * Execute the masking work queue.
	 * 
	 * @param options
	 * @return
	 */
	public int executeTask(MaskingOptions options) {

		int rc = 0;
		int index;
		WorkQueue workQueue = options.getWorkQueue();

		try {

			index = 0;

			// Process work items
			debug("Processing work item(s)..."); //$NON-NLS-1$
			for (WorkItem workItem : workQueue) {

				index++;

				// Establish work item in context:
				context.setWorkItem(workItem);
				// Error counters are reset for each work item so that limits from one item do not
				// carry over into the next.
				context.setWorkItemErrorCount(0);
				context.setWorkItemErrorLimit(workItem.getMaxErrorRun());
				context.setFileErrorLimit(workItem.getMaxErrorFile());

				String workItemName = workItem.getWorkItemName();

				// Replace null and empty work item names with constant text
				if (workItemName == null || workItemName.isEmpty()) {
					workItemName = Messages.getString(UNNAMED_WORK_ITEM_MSG);
				}

				info("IOQDP", 3811,
						"Processing work item ''{0}'', {1} of {2}.", new String[] { workItemName, //$NON-NLS-1$
						Integer.toString(index),
						Integer.toString(workQueue.getWorkItems().size()) });

				MaskingJob job = null;
				int itemRc = 0;

				// A file type other than CSV or XML leaves job as null. It then only sets this item's
				// code to 8, and the continue-on-error check below decides whether the loop stops.
				switch (workItem.getFileType()) {
				case CSV:
					job = new CSVMaskingJob();
					break;
				case XML:
					job = new XMLMaskingJob();
					break;
				default:
					error("IOQDP", 3786,
							"File type ''{0}'' not supported in this release of the product.", new String[] { //$NON-NLS-1$
							workItem.getFileType().name(),
							workItem.getWorkItemName() });
					itemRc = 8;
				}

				// Run the masking process
				if (job != null) {
					itemRc = job.execute(context);
					// Rename input files if needed
					if (workQueue.isReplace() == false && itemRc <= 4) {
						itemRc = Math.max(itemRc, renameFile(workItem));
					}
				}

				rc = Math.max(rc, itemRc);

				// rc is the running maximum, while the stop decision uses only this item's code,
				// so an item that succeeded does not end the loop.
				if (itemRc > 4 && !workItem.isContinueOnError()) {
					error("IOQDP", 3740,
							"Error on job for Work Item ''{0}'' input: ''{1}''", new String[] { workItem.getWorkItemName(), workItem.getInput() //$NON-NLS-1$
									.toString() });
					break;
				}

			}

		} catch (Exception e) {
			if (isDebugEnabled()) {
				e.printStackTrace();
			}
			error("IOQDP", 3741,
					"An unexpected error occurred, ''{0}''", e.getLocalizedMessage()); //$NON-NLS-1$
			rc = 12;
		}

		// Runs after the loop on every path, including after an exception. finalizeReporting still
		// uses the context afterwards.
		context.destroy();

		info("IOQDP", 3807,
				"Optim Masking on Demand has completed."); //$NON-NLS-1$

		return rc;
	}

	/**
	 * Rename files when the replace option is false
	 * 
	 * @param workItem
	 * @return
	 */

	private int renameFile(WorkItem workItem) {
		int rc = 0;
		String filePattern = workItem.getFilePattern();
		PatternFileFilter fileFilter = new PatternFileFilter(filePattern);
		File inputDirectory = new File(workItem.getInputAsURI());
		if (inputDirectory.exists() && inputDirectory.isDirectory()) {
			List<File> files = new ArrayList<File>();
			// listFiles is called twice. The empty check and the copy below may see different
			// contents if the directory changes in between.
			if (inputDirectory.listFiles(fileFilter).length == 0) {
				warn("IOQDP", 3804,
						"Cannot find files to rename", filePattern); //$NON-NLS-1$
				return 4;
			}
			try {
				for (File file : inputDirectory.listFiles(fileFilter)) {
					files.add(file);
				}
			} catch (SecurityException e) {
				warn("IOQDP", 3891,
						"Input directory for renaming is invalid. Cannot find files", e.getLocalizedMessage()); //$NON-NLS-1$
				return 4;
			}
			for (File file : files) {
				File outputFile = context.getOutputFile(file.getAbsolutePath());
				File exceptionFile = context.getExceptionFile(file
						.getAbsolutePath());
				if (outputFile != null) {
					String oldOutputName = outputFile.getAbsolutePath();
					String newOutputName = ""; //$NON-NLS-1$
					File newOutputFile = null;
					try {
						// The class-wide lock makes choosing a unique name and renaming one step,
						// so two engines in the same JVM cannot pick the same number. A failed
						// rename is reported below and leaves the report unchanged.
						synchronized (MaskingEngine.class) {
							// Make sure the file name is unique and valid
							newOutputName = createNewFileName(
									outputFile.getParent(), file.getName());
							newOutputFile = new File(newOutputName);
							if (!outputFile.renameTo(newOutputFile)) {
								throw new IOException("Could not rename " + outputFile + " to " + newOutputFile);
							}
						}
						updateReportOutput(oldOutputName, newOutputFile);
						if (exceptionFile != null) {
							File newExceptionFile = null;
							try {
								String oldExceptionName = exceptionFile
										.getAbsolutePath();
								// The exception log is given the same stem as the renamed output:
								// "out_0002.csv" becomes "out_0002.log".
								String newExceptionName = newOutputName + ".log"; //$NON-NLS-1$
								if (newOutputName.contains(".")) { //$NON-NLS-1$
									int extensionIndex = newOutputName
											.lastIndexOf('.');
									newExceptionName = newOutputName.substring(
											0, extensionIndex) + ".log"; //$NON-NLS-1$
								}
								newExceptionFile = new File(newExceptionName);
								if (!exceptionFile.renameTo(newExceptionFile)) {
									throw new IOException("Could not rename " + exceptionFile + " to " + newExceptionFile);
								}
								updateReportException(oldExceptionName,
										newExceptionFile);
							} catch (Exception e) {
								warn("IOQDP", 3890,
										"Rename of file from  ''{0}'' to ''{1}'' has failed. Additional system information: ''{2}''", new String[] { //$NON-NLS-1$
										exceptionFile.getAbsolutePath(),
										newExceptionFile != null ?newExceptionFile.getAbsolutePath() : "<null>", //$NON-NLS-1$
										e.getLocalizedMessage() });
								rc = Math.max(rc, 4);
							}
						}
					} catch (Exception e) {
						warn("IOQDP", 3890,
								"Rename of file from  ''{0}'' to ''{1}'' has failed. Additional system information: ''{2}''", new String[] { //$NON-NLS-1$
								outputFile.getAbsolutePath(),
								newOutputFile != null ? newOutputFile.getAbsolutePath() : "<null>", //$NON-NLS-1$
								e.getLocalizedMessage() });
						return 4;
					}
				}
			}
		} else {
			warn("IOQDP", 3891,
					"Input directory for renaming is invalid. Cannot find files"); //$NON-NLS-1$
			return 4;
		}
		return rc;
	}

	/**
	 * Rewrites every report entry whose exception file path equals the old name. An entry with a
	 * null path is left untouched.
	 */
	private void updateReportException(String oldExceptionName,
			File exceptionFile) {
		ModAppReportType report = context.getReport();
		List<ModProcDataSourceInfoType> reportDataSourceInfoList = report
				.getProcessDetails().getDataSourceInfo();

		for (int i = 0; i < reportDataSourceInfoList.size(); i++) {
			ModProcDataSourceInfoType reportFileInfo = reportDataSourceInfoList
					.get(i);
			if (reportFileInfo.getExceptionFile() != null) {
				if (reportFileInfo.getExceptionFile().equals(oldExceptionName)) {
					reportFileInfo.setExceptionFile(exceptionFile
							.getAbsolutePath());
				}
			}
		}
	}

	/**
	 * Rewrites every report entry whose output file path equals the old name, so the report points
	 * at the renamed file.
	 */
	private void updateReportOutput(String oldOutputName, File outputFile) {
		ModAppReportType report = context.getReport();
		List<ModProcDataSourceInfoType> reportDataSourceInfoList = report
				.getProcessDetails().getDataSourceInfo();

		for (int i = 0; i < reportDataSourceInfoList.size(); i++) {
			ModProcDataSourceInfoType reportFileInfo = reportDataSourceInfoList
					.get(i);
			if (reportFileInfo.getOutputFile() != null) {
				if (reportFileInfo.getOutputFile().equals(oldOutputName)) {
					reportFileInfo.setOutputFile(outputFile.getAbsolutePath());
				}
			}
		}
	}

	/**
	 * Method: finalizeReporting
	 * <p>
	 * Report operations.
	 * 
	 * @param options
	 * @return
	 */
	public int finalizeReporting(MaskingOptions options) {

		int rc = 0;

		try {

			if (context != null) {

				debug("Rename started");
				WorkQueue workQueue = options.getWorkQueue();
				URI reportURI = workQueue.getReportAsURI();
				String userURIString = reportURI.toString();
				// Include the file name in the rename process
				if (!userURIString.endsWith(".xml")) { //$NON-NLS-1$
					File reportFile = context.getReportFile();
					synchronized (MaskingEngine.class) {
						String newName = createNewFileName(
								reportFile.getParent(), "ioqmodaReport.xml"); //$NON-NLS-1$
						if (newName != null) {
							File newFile = new File(newName);
							// The temporary report file is deleted before the rename, so renameTo
							// has nothing to move. createNewFile then leaves an empty file at the
							// new name, and ReportHelper.finalizeReporting writes to that file.
							reportFile.delete();
							reportFile.renameTo(newFile);
							try {
								newFile.createNewFile();
							} catch (IOException e) {
								// Ignore
							}
							context.setReportFile(newFile);
						}
					}
				} else if (userURIString.endsWith(".xml") && //$NON-NLS-1$
						workQueue.isReplace() == false) {
					File reportFile = context.getReportFile();
					synchronized (MaskingEngine.class) {
						String newName = createNewFileName(
								reportFile.getParent(), reportFile.getName());
						if (newName != null) {
							File newFile = new File(newName);
							reportFile.delete();
							reportFile.renameTo(newFile);
							try {
								newFile.createNewFile();
							} catch (IOException e) {
								// Ignore
							}
							context.setReportFile(newFile);
						}
					}
				}
				debug("Rename completed");
				ReportHelper.finalizeReporting(context);

				String reportLocation = context.getReportFile()
						.getAbsolutePath();
				String htmlFileName;
				
				// The HTML report name swaps the last extension for ".html", or appends it when
				// there is no dot.
				int index = reportLocation.lastIndexOf('.');
				if (index != -1) {
					htmlFileName = reportLocation.substring(0, index) + ".html"; //$NON-NLS-1$
				}
				else {
					htmlFileName = reportLocation + ".html"; //$NON-NLS-1$
				}
						
				if (!options.isHideReport()) {

					try {

						// Desktop.getDesktop throws in headless environments. That case is caught
						// and only logged as info.
						Desktop.getDesktop().browse(
								new File(htmlFileName).toURI());

					} catch (Exception e) {
						info("IOQDP", 3834,
								"The report could not be opened."); //$NON-NLS-1$
					}
				}
				info("IOQDP", 3836,
						"Optim Masking On Demand Report: {0}", htmlFileName); //$NON-NLS-1$
			}

		} catch (ErrorCodeException e) {
			if (isDebugEnabled()) {
				e.printStackTrace();
			}
			error(e);
		}

		// Always returns 0: an ErrorCodeException is logged but does not change the return code.
		return rc;
	}

	/**
	 * Builds a name "<stem>_<n><ext>" in the given directory, where n is one more than the largest
	 * number already used by a matching file. Example: with "report_0003.xml" present and base
	 * "report.xml", the result ends in "report_0004.xml". Numbers below 10000 are zero-padded to
	 * four digits. Only the characters in the switch are escaped, so other regex metacharacters in
	 * the base still act as regex syntax.
	 */
	private String createNewFileName(String directory, String base) {

		String prefix = base + "_"; //$NON-NLS-1$
		String suffix = ""; //$NON-NLS-1$
		// The split uses the last dot: "a.b.xml" gives prefix "a.b_" and suffix ".xml". A base
		// with no dot gives suffix "", and the prefix still ends in "_".
		if (base.contains(".")) { //$NON-NLS-1$
			int extensionIndex = base.lastIndexOf('.');
			prefix = base.substring(0, extensionIndex) + "_"; //$NON-NLS-1$
			suffix = base.substring(extensionIndex);
		}
		String escapedPrefixString = null;

		StringBuilder stringBuilder = new StringBuilder();

		// Add backslashes before various special characters
		// used for regular expressions
		for (int i = 0; i < prefix.length(); i++) {
			char c = prefix.charAt(i);
			switch (c) {
			case '$':
				stringBuilder.append("\\$"); //$NON-NLS-1$
				break;
			case '(':
				stringBuilder.append("\\("); //$NON-NLS-1$
				break;
			case ')':
				stringBuilder.append("\\)"); //$NON-NLS-1$
				break;
			case '+':
				stringBuilder.append("\\+"); //$NON-NLS-1$
				break;
			case '[':
				stringBuilder.append("\\["); //$NON-NLS-1$
				break;
			case '^':
				stringBuilder.append("\\^"); //$NON-NLS-1$
				break;
			case ']':
				stringBuilder.append("\\]"); //$NON-NLS-1$
				break;
			case '.':
				stringBuilder.append("\\."); //$NON-NLS-1$
				break;
			default:
				stringBuilder.append(c);
			}
		}
		escapedPrefixString = stringBuilder.toString();

		// Matches the base name, optionally followed by '_' and a 4 to 10
		// digit number, then the suffix

		String regularExpression = "^(" //$NON-NLS-1$
				+ escapedPrefixString
						.substring(0, escapedPrefixString.length() - 1)
				+ ")(([_]{1}(?=\\d{4,10}))(\\d{4,10}))?(" + //$NON-NLS-1$
				suffix + ")$"; //$NON-NLS-1$
		Pattern pattern = Pattern.compile(regularExpression);
		// listFiles returns null for a missing or unreadable directory. The loop below would then
		// throw NullPointerException, which callers catch as a rename failure.
		File[] files = new File(directory).listFiles();
		long biggest = 0;

		// count duplicate file names and keep track of the biggest existing long
		// number

		int index = 0;
		for (File file : files) {
			try {
				Matcher matcher = pattern.matcher(file.getName());
				boolean matches = matcher.matches();
				if (matches) {
					if ((matcher.group(4) != null)
							&& (matcher.group(4).length() > 0)) {
						String numberInName = matcher.group(4);
						// Up to 10 digits always fits in a long, so this cannot overflow. The
						// catch below skips any single name that still fails.
						long number = Long.valueOf(numberInName);
						if (number >= biggest) {
							biggest = number;
						}
					}

					index++;
				}
			} catch (Exception e) {
				// do nothing
			}
		}

		// An empty directory or no numbered match leaves biggest at 0, so the first generated name
		// uses 0001.
		biggest++;

		// Add leading zeros if possible

		if (biggest < 10000L) {
			String formattedNumber = String.format("%04d", biggest); //$NON-NLS-1$
			return directory + File.separator + prefix + formattedNumber
					+ suffix;
		}

		return directory + File.separator + prefix + biggest + suffix;
	}

}
