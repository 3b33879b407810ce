/*
 * Starts the pr0cmnd and pr0cnfg command-line tools from the UI, reports whether each run
 * succeeded, and checks that the configured pr0cnfg executable exists. Each launch method picks a
 * runnable and gives it the executable path read from the plug-in's preferences. It also gives the
 * runnable either a processing context or an argument list built by CommandLineHelper, then runs
 * it synchronously with a NullProgressMonitor. Checked exceptions from a run are logged through
 * the plug-in and turned into a false result, except that a wrapped CoreException whose status is
 * below ERROR still counts as success. The other helpers read the executable paths, build a
 * not-found message, look for a running pr0cnfg.exe through tasklist, and parse key=value files
 * into an ordered map.
 */
package com.ibm.nex.ois.pr0cmnd.ui.util;

import com.ibm.nex.ois.common.Action;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;
import com.ibm.nex.ois.pr0cmnd.ui.AbstractPr0cmndRunnable;
import com.ibm.nex.ois.pr0cmnd.ui.PointAndShootRunnable;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndBrowseRunnable;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndCompareRunnable;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndCreateRunnable;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndEditRunnable;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndFMFRunnable;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndRemoveRunnable;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUILaunchRunnable;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUIPlugin;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cnfgCreateDBAliasRegistryRunnable;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cnfgDBAliasRunnable;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cnfgDropDBAliasRunnable;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cnfgOptimDirectoryRunnable;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cnfgRunnable;
import com.ibm.nex.ois.pr0cmnd.util.FMFCommandContext;
import com.ibm.nex.ois.pr0cmnd.util.PointAndShootCommandContext;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

public class PrivateOptimDirectoryHelper {

	public static final String   COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public static final String     DEFAULT_INFORMIX_PROTOCLE           = "olsoctcp";
	
	public static final String		ERROR_LEVEL_KEY = "ErrorLevel";
	public static final String		ERROR_LEVEL_VALUE_OK = "0";
	public static final String 		ERROR_MESSAGE_KEY = "ErrorMessage";

	public static final String		COLLECTION_NAME_KEY = "AFCollectionName";
	
	/*
	 * Point and Shoot
	 */
	
	public static final String		NEW_PNS_NAME_KEY = "PnsName";
	public static final String 		NEW_STORAGE_PROFILE_NAME_KEY = "SPName";
	public static final String		NEW_ACCESS_CONTROL_DOMAIN_KEY = "ACDName";
	public static final String		NEW_FILE_ACCESS_DEFINITION_KEY = "FADName";
	
	/**
	 * Runs the drop-alias pr0cnfg runnable against the given context and returns true when it
	 * finishes, or when it ends with a CoreException whose status is not ERROR. Example: a
	 * CoreException with WARNING severity is logged but still yields true, while an ERROR status,
	 * a null status or any other wrapped exception yields false.
	 */
	public static final boolean launchPr0cnfgDropDBAlias(
			Pr0cnfgProcessingContext processingContext) {
		boolean success = false;

		Pr0cnfgDropDBAliasRunnable runnable = new Pr0cnfgDropDBAliasRunnable();
		String pr0cnfgExecutable = PrivateOptimDirectoryHelper
				.getPr0ConfigExecutable();
		runnable.setExecutable(pr0cnfgExecutable);
		runnable.setContext(processingContext);

		// Nothing here cancels this monitor or shows its progress, so the call blocks this thread
		// until the runnable returns.
		IProgressMonitor progressMonitor = new NullProgressMonitor();
		try {
			runnable.run(progressMonitor);
			success = true;
		} catch (InvocationTargetException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			Throwable t = e.getTargetException();
			if (t instanceof CoreException) {
				IStatus status = ((CoreException) t).getStatus();
				// A null status is treated like ERROR, so success stays false.
				if (status != null && status.getSeverity() != IStatus.ERROR) {
					success = true;
				}
			}
		} catch (InterruptedException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
		}
		return success;
	}
	/**
	 * Applies the same success rule as launchPr0cnfgDropDBAlias, but a wrapped exception is not
	 * logged here; only an interruption is.
	 */
	public static final boolean launchPr0cnfgDirectoryRegistry(
			Pr0cnfgProcessingContext processingContext) {
		boolean success = false;

		Pr0cnfgOptimDirectoryRunnable runnable = new Pr0cnfgOptimDirectoryRunnable();
		String pr0cnfgExecutable = PrivateOptimDirectoryHelper
				.getPr0ConfigExecutable();
		runnable.setExecutable(pr0cnfgExecutable);
		runnable.setContext(processingContext);

		IProgressMonitor progressMonitor = new NullProgressMonitor();
		try {
			runnable.run(progressMonitor);
			success = true;
		} catch (InvocationTargetException e) {
			// The explicit else only restates false, because success starts false and becomes true
			// only after run returns normally.
			Throwable t = e.getTargetException();
			if (t instanceof CoreException) {
				IStatus status = ((CoreException) t).getStatus();
				if (status != null && status.getSeverity() != IStatus.ERROR) {
					success = true;
				} else {
					success = false;
				}
			}
		} catch (InterruptedException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
		}
		return success;
	}

	/**
	 * Runs a Pr0cnfgDBAliasRunnable with the given context, following the same run, log and
	 * classify pattern as launchPr0cnfgDropDBAlias.
	 */
	public static final boolean launchPr0cnfgDBAlias(
			Pr0cnfgProcessingContext processingContext) {
		boolean success = false;

		Pr0cnfgDBAliasRunnable runnable = new Pr0cnfgDBAliasRunnable();
		String pr0cnfgExecutable = PrivateOptimDirectoryHelper
				.getPr0ConfigExecutable();
		runnable.setExecutable(pr0cnfgExecutable);
		runnable.setContext(processingContext);

		IProgressMonitor progressMonitor = new NullProgressMonitor();
		try {
			runnable.run(progressMonitor);
			success = true;
		} catch (InvocationTargetException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			Throwable t = e.getTargetException();
			if (t instanceof CoreException) {
				IStatus status = ((CoreException) t).getStatus();
				if (status != null && status.getSeverity() != IStatus.ERROR) {
					success = true;
				}
			}
		} catch (InterruptedException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
		}
		return success;
	}

	public static final boolean launchPr0cnfgDBAliasRegistry(
			Pr0cnfgProcessingContext processingContext) {
		boolean success = false;

		// The registry runnable is a subtype of Pr0cnfgDBAliasRunnable, so it takes the same
		// executable and context setters, and its result follows the shared severity rule.
		Pr0cnfgDBAliasRunnable runnable = new Pr0cnfgCreateDBAliasRegistryRunnable();
		String pr0cnfgExecutable = PrivateOptimDirectoryHelper
				.getPr0ConfigExecutable();
		runnable.setExecutable(pr0cnfgExecutable);
		runnable.setContext(processingContext);

		IProgressMonitor progressMonitor = new NullProgressMonitor();
		try {
			runnable.run(progressMonitor);
			success = true;
		} catch (InvocationTargetException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			Throwable t = e.getTargetException();
			if (t instanceof CoreException) {
				IStatus status = ((CoreException) t).getStatus();
				if (status != null && status.getSeverity() != IStatus.ERROR) {
					success = true;
				}
			}
		} catch (InterruptedException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
		}
		return success;
	}

	/**
	 * Point-and-shoot runs use the pr0cmnd executable rather than pr0cnfg and take an execution
	 * context instead of an argument list. The preference is read when the runnable is built, so a
	 * changed path applies on the next call.
	 */
	public static final boolean launchPointAndShoot(
			PointAndShootCommandContext commandContext) {
		boolean success = false;
		try {
			PointAndShootRunnable runnable = new PointAndShootRunnable(
					getPr0CmdExecutable());
			runnable.setExecutionContext(commandContext);
			runnable.run(new NullProgressMonitor());

			success = true;
		} catch (InvocationTargetException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			Throwable t = e.getTargetException();
			success = false;
			if (t instanceof CoreException) {
				IStatus status = ((CoreException) t).getStatus();
				if (status != null && status.getSeverity() != IStatus.ERROR) {
					success = true;
				}
			}
		} catch (InterruptedException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			success = false;
		}
		return success;
	}

	/**
	 * Follows the same flow as launchPointAndShoot with an FMF command context. An unset
	 * executable preference reaches the runnable as null.
	 */
	public static final boolean launchPr0cmndFMF(FMFCommandContext context) {
		boolean success = false;
		try {
			Pr0cmndFMFRunnable runnable = new Pr0cmndFMFRunnable(
					getPr0CmdExecutable());
			runnable.setExecutionContext(context);
			runnable.run(new NullProgressMonitor());

			success = true;
		} catch (InvocationTargetException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			Throwable t = e.getTargetException();
			success = false;
			if (t instanceof CoreException) {
				IStatus status = ((CoreException) t).getStatus();
				if (status != null && status.getSeverity() != IStatus.ERROR) {
					success = true;
				}
			}
		} catch (InterruptedException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			success = false;
		}
		return success;
	}

	/**
	 * Builds a RUN request of type COMPARE for the named request in the given directory, turns it
	 * into arguments with createRunCommandLine, and runs it through launchCommandLine.
	 */
	public static final boolean launchPr0cmndCompareForExecute(
			String directoryName, String requestName) {

		Pr0cmndCompareRunnable runnable = new Pr0cmndCompareRunnable(
				false);
		runnable.setExecutable(getPr0CmdExecutable());
		RequestProcessingContext requestExportContext = new RequestProcessingContext();

		requestExportContext.setAction(Action.RUN);
		requestExportContext.setLaunchConfigurationTypeId("com.ibm.nex.ois.pr0cmnd.optimPr0cmnd");
		// The executable preference is read a second time here for the context, so the runnable
		// and the context agree unless the preference changes between the two reads.
		requestExportContext.setExecutable(getPr0CmdExecutable());
		requestExportContext.setOptimDirectoryName(directoryName);
		requestExportContext.setType("COMPARE");
		requestExportContext.setName(requestName);

		runnable.setArguments(CommandLineHelper
				.createRunCommandLine(requestExportContext));

		return launchCommandLine(runnable);
	}

	/**
	 * Unlike launchPr0cmndCompareForExecute, the arguments come straight from
	 * createCompareCommandLine with only the directory and request names.
	 */
	public static final boolean launchPr0cmndCompare(String directoryName,
			String requestName) {

		Pr0cmndCompareRunnable runnable = new Pr0cmndCompareRunnable(
				false);
		runnable.setExecutable(getPr0CmdExecutable());
		runnable.setArguments(CommandLineHelper.createCompareCommandLine(
				directoryName, requestName));

		return launchCommandLine(runnable);
	}

	/**
	 * Builds edit arguments for one entity in the directory and returns launchCommandLine's
	 * boolean unchanged.
	 */
	public static final boolean launchPr0cmndEdit(String directoryName,
			String optimEntityName) {
		Pr0cmndEditRunnable runnable = new Pr0cmndEditRunnable(
				true);
		runnable.setExecutable(getPr0CmdExecutable());
		runnable.setArguments(CommandLineHelper.createEditCommandLine(
				directoryName, optimEntityName));
		return launchCommandLine(runnable);
	}

	/**
	 * Follows the same pattern as launchPr0cmndEdit, with browse arguments for a file name.
	 */
	public static final boolean launchPr0cmndBrowse(String directoryName,
			String fileName) {
		Pr0cmndBrowseRunnable runnable = new Pr0cmndBrowseRunnable(
				true);
		runnable.setExecutable(getPr0CmdExecutable());
		runnable.setArguments(CommandLineHelper.createBrowseCommandLine(
				directoryName, fileName));
		return launchCommandLine(runnable);
	}

	/**
	 * The create arguments need only the directory name.
	 */
	public static final boolean launchPr0cmndCreate(String directoryName) {
		Pr0cmndCreateRunnable runnable = new Pr0cmndCreateRunnable(
				true);
		runnable.setExecutable(getPr0CmdExecutable());
		runnable.setArguments(CommandLineHelper
				.createCreateCommandLine(directoryName));
		return launchCommandLine(runnable);
	}

	/**
	 * The entity map and directory password go only into the argument list built by
	 * createRemoveCommandLine; nothing here checks or logs them.
	 */
	public static final boolean launchPr0cmndRemove(String optimDirectoryName,
			Map<String, List<String>> entityMap, String directoryPassword) {
		Pr0cmndRemoveRunnable runnable = new Pr0cmndRemoveRunnable(
				false);
		runnable.setExecutable(getPr0CmdExecutable());
		runnable.setArguments(CommandLineHelper.createRemoveCommandLine(
				optimDirectoryName, entityMap, directoryPassword));
		return launchCommandLine(runnable);
	}

	/**
	 * modelessWindow is passed straight to the runnable's constructor, while the two UI launch
	 * variants below fix it to false.
	 */
	public static final boolean launchPr0cmndUILaunch(String optimDirectoryName,
			String type, String inputFileName, String outputFileName,
			boolean modelessWindow) {
		Pr0cmndUILaunchRunnable runnable = new Pr0cmndUILaunchRunnable(
				modelessWindow);
		runnable.setExecutable(getPr0CmdExecutable());
		runnable.setArguments(CommandLineHelper.createUILaunchCommandLine(
				optimDirectoryName, type, inputFileName, outputFileName));
		return launchCommandLine(runnable);
	}
	/**
	 * Passes the collection name, along with the input and output file names, to
	 * createUpdateArchiveFileCollectionCommandLine.
	 */
	public static final boolean launchPr0cmndUpdateArchiveFileCollectionUILaunch(String optimDirectoryName,
			String inputFileName, String outputFileName, String collectionName) {
		Pr0cmndUILaunchRunnable runnable = new Pr0cmndUILaunchRunnable(
				false);
		runnable.setExecutable(getPr0CmdExecutable());
		runnable.setArguments(CommandLineHelper.createUpdateArchiveFileCollectionCommandLine(
				optimDirectoryName, inputFileName, outputFileName, collectionName));
		return launchCommandLine(runnable);
	}
	/**
	 * Adds a table name to the otherwise UI-launch-style arguments for point-and-shoot.
	 */
	public static final boolean launchPointAndShootPr0cmndUILaunch(String optimDirectoryName,
			String type, String tableName, String inputFileName, String outputFileName) {
		Pr0cmndUILaunchRunnable runnable = new Pr0cmndUILaunchRunnable(
				false);
		runnable.setExecutable(getPr0CmdExecutable());
		runnable.setArguments(CommandLineHelper.createPnsUILaunchCommandLine(
				optimDirectoryName, type, tableName, inputFileName, outputFileName));
		return launchCommandLine(runnable);
	}
	/**
	 * Starts pr0cnfg itself, using the "configuration" preference rather than the pr0cmnd
	 * "executable" one.
	 */
	public static final boolean launchPr0cnfg() {
		Pr0cnfgRunnable runnable = new Pr0cnfgRunnable(true);
		runnable.setExecutable(getPr0ConfigExecutable());
		runnable.setArguments(CommandLineHelper
				.createConfigurationCommandLine());
		return launchCommandLine(runnable);
	}

	/**
	 * Shared runner for every argument-list launch above. Success is true when run returns
	 * normally, or when it throws InvocationTargetException wrapping a CoreException whose status
	 * severity is not IStatus.ERROR, such as WARNING or INFO. Anything else wrapped, a null
	 * status, or an interruption is logged and yields false.
	 */
	private static final boolean launchCommandLine(
			AbstractPr0cmndRunnable runnable) {
		boolean success = false;
		IProgressMonitor progressMonitor = new NullProgressMonitor();
		try {
			runnable.run(progressMonitor);
			success = true;
		} catch (InvocationTargetException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			Throwable t = e.getTargetException();
			success = false;
			if (t instanceof CoreException) {
				IStatus status = ((CoreException) t).getStatus();
				if (status != null && status.getSeverity() != IStatus.ERROR) {
					success = true;
				}
			}
		} catch (InterruptedException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			success = false;
		}
		return success;
	}

	/**
	 * Looks up the "configuration" key under the com.ibm.nex.ois.pr0cmnd.ui qualifier in the
	 * service's default scope order, since the contexts are null. It returns null when no scope
	 * defines the key, because null is the given default.
	 */
	public static String getPr0ConfigExecutable() {
		IPreferencesService preferencesService = Platform
				.getPreferencesService();
		return preferencesService.getString(
				"com.ibm.nex.ois.pr0cmnd.ui",
				"configuration", null, null);
	}

	/**
	 * Returns null when the configured path exists, and otherwise a formatted not-found message.
	 * With no path set, the message names the bare tool; with a path set but missing, it names
	 * that exact path.
	 */
	public static String getErrorMessagePr0ConfigExecutable() {
		String specifiedExecutable = getPr0ConfigExecutable();

		if (specifiedExecutable == null) {

			// Only "win32" counts as Windows here; every other osgi.os value takes the suffix-less
			// file name.
			boolean isUnix = !System.getProperty("osgi.os").equals("win32");
			String message = null;

			if (isUnix) {
				message = MessageFormat.format(
						Messages.Pr0cmndPreferencePage_FileNotFoundMessage,
						"pr0cnfg");
			} else {
				message = MessageFormat.format(
						Messages.Pr0cmndPreferencePage_FileNotFoundMessage,
						"pr0cnfg.exe");
			}
			return message;

		}

		// Only the path exactly as stored is tested here.
		File executableFile = new File(specifiedExecutable);
		if (!executableFile.exists()) {
			return MessageFormat.format(
					Messages.Pr0cmndPreferencePage_FileNotFoundMessage,
					specifiedExecutable);
		}

		return null;
	}

	/**
	 * Accepts the configured path if it exists, and returns false when the preference is unset.
	 */
	public static boolean isValidPr0ConfigExecutable() {
		String specifiedExecutable = getPr0ConfigExecutable();

		if (specifiedExecutable == null) {
			return false;
		}

		File executableFile = new File(specifiedExecutable);
		if (!executableFile.exists()) {

			if (specifiedExecutable.endsWith(".exe")){
				// an explicit .exe path must exist as given
				return false;
			}
			
			// A missing path without ".exe" gets one retry with the suffix appended. Example:
			// "C:\Optim\pr0cnfg" missing but "C:\Optim\pr0cnfg.exe" present returns true.
			executableFile = new File(specifiedExecutable + ".exe");
			if (!executableFile.exists()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Asks the Windows tasklist tool for processes whose image name is pr0cnfg.exe and reads its
	 * output until the first match or the end. If the command cannot be started, for example where
	 * tasklist.exe is absent, the IOException is logged and the result is false. The process's
	 * exit is not awaited here.
	 */
	public static boolean isPr0ConfigExecutableRunning() {

		boolean isPr0ConfigExecutableRunning = false;

		BufferedReader reader = null;

		try {
			Process proc = Runtime
					.getRuntime()
					.exec("tasklist.exe /FI \"IMAGENAME eq pr0cnfg.exe\" /FO TABLE /NH");
			if (proc != null) {
				reader = new BufferedReader(new InputStreamReader(
						proc.getInputStream()));
				String line;
				while ((line = reader.readLine()) != null) {
					// /NH drops the header row, so a matching process shows up as a line beginning
					// with its image name. Uppercasing lets any letter case of that name match.
					if (line.toUpperCase().startsWith("PR0CNFG.EXE")) {
						isPr0ConfigExecutableRunning = true;
						break;
					}
				} 
			}
		} catch (IOException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
				}
				reader = null;
			}
		}

		return isPr0ConfigExecutableRunning;
	}
	
	/**
	 * Reads key=value lines into an insertion-ordered map, so iteration follows file order. A
	 * repeated key overwrites the earlier value but keeps its first position. A null, missing or
	 * zero-length file yields an empty map, and a read error is logged, leaving whatever lines
	 * were read before it.
	 */
	public static Map<String, String> getFileContents(File file) {
		Map<String, String> contents = new LinkedHashMap<String, String>();
		if (file != null && file.exists() && file.length() > 0) {
			BufferedReader bufferedReader = null;
			try {
				// The readers are closed once reading ends, whether it completes or fails.
				FileReader reader = new FileReader(file);
				bufferedReader = new BufferedReader(reader);
				String line = null;
				while((line = bufferedReader.readLine()) != null) {
					// No trimming is done, so spaces around "=" stay part of the key or value.
					// split drops trailing empty strings, so "Key=" gives one part and "A=b=c"
					// gives three, and both lines are skipped.
					String[] parts = line.split("=");
					if (parts.length == 2) {
						contents.put(parts[0], parts[1]);
					}
				}
			} catch (FileNotFoundException e) {
				Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			} catch (IOException e) {
				Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			} finally {
				if (bufferedReader != null) {
					try {
						bufferedReader.close();
					} catch (IOException e) {
						Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
					}
				}
			}
		}
		return contents;
	}
	
	/**
	 * Uses the same lookup as getPr0ConfigExecutable for the "executable" key, giving the pr0cmnd
	 * path that every pr0cmnd launch in this class uses; it is null when unset.
	 */
	private static String getPr0CmdExecutable() {
		IPreferencesService preferencesService = Platform
				.getPreferencesService();
		return preferencesService.getString(
				"com.ibm.nex.ois.pr0cmnd.ui",
				"executable", null, null);
	}
}
