/*
 * Runs a data-masking job from the command line. With no arguments it hands control to UILauncher.
 * Otherwise execute0 checks the options, sets java.util.logging levels and an optional debug file,
 * and then takes one of two paths. With the hadoop option it delegates to MaskOnDemandJob; without
 * it, it loads a WorkQueue from the input file, using IOQMODAParser and IOQMODAValidator, or Gson
 * when the JSON flag is set, and runs MaskingEngine. Every failure found in this class returns 12.
 * debugLogLevel is set during execute0, passed on to MaskingOptions and exposed through
 * getDebugLogLevel.
 */
package com.ibm.nex.mod.tool;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.util.CommandLine;
import com.ibm.nex.core.util.Option;
import com.ibm.nex.core.util.OptionException;
import com.ibm.nex.mod.MaskingConstants;
import com.ibm.nex.mod.MaskingEngine;
import com.ibm.nex.mod.MaskingOptions;
import com.ibm.nex.mod.cfg.parser.ConfigurationParserException;
import com.ibm.nex.mod.cfg.parser.IOQMODAParser;
import com.ibm.nex.mod.cfg.parser.IOQMODAValidator;
import com.ibm.nex.mod.hadoop.MaskOnDemandJob;
import com.ibm.nex.mod.logging.AbstractModLoggable;
import com.ibm.nex.mod.workqueue.WorkQueue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.impl.Jdk14Logger;

public class MaskOnDemandTool extends AbstractModLoggable implements
		MaskOnDemandOptions, MaskingConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	/**
	 * Raw arguments kept from the constructor; execute0 parses them and MaskOnDemandJob also
	 * receives them unchanged.
	 */
	private String[] args;

	/**
	 * This class is loaded only to probe whether Hadoop classes are on the classpath.
	 */
	private static final String HADOOP_TEST_CLASS_NAME = "org.apache.hadoop.fs.FSDataInputStream";

	/**
	 * Keys into the Messages bundle; a key that is missing comes back as the key wrapped in
	 * exclamation marks.
	 */
	private static final String USAGE_MSG = "MaskOnDemandJob_Usage";
	private static final String INVALID_DEBUG_LEVEL_MSG = "MaskOnDemandTool_InvalidDebugLevel";
	private static final String INVALID_DEBUG_FILE_MSG = "MaskOnDemandTool_InvalidDebugFile";
	private static final String DEBUG_FILE_IS_DIR_MSG = "MaskOnDemandTool_DebugFileIsDir";
	private static final String DEBUG_CONF_ERROR_MSG = "MaskOnDemandTool_DebugConfError";
	private static final String FILE_NAME_UNAVAILABLE = "MaskOnDemandTool_FileNameUnavailable";

	/**
	 * Starts at INFO and is replaced only when the debug-level option parses.
	 */
	private Level debugLogLevel = Level.INFO;

	public MaskOnDemandTool(String[] args) {
		this.args = args;
	}

	public int execute() {
		int rc = 0;
		// An empty argument array launches the UI, and the two termination messages below are not
		// logged on that path.
		if (args.length == 0) {
			// If no command line arguments are given, then launch the User
			// Interface.
			UILauncher uiLauncher = new UILauncher();
			rc = uiLauncher.execute();
		} else {
			rc = execute0();
			
			// Logged after execute0 whatever its result, e.g. rc 12 gives "RC_SEVERE_ERROR" with
			// "12".
			info("IOQDP", 3808, "Optim Masking on Demand Terminating.");
			info("IOQDP", 3809, "Optim Masking on Demand -  ExitCode {0} ({1})",
					new String[] { exitCodeToString(rc),
							Integer.toString(rc) });
		}
		return rc;
	}

	private int execute0() {
		CommandLine commandLine = createCommandLine();
		try {
			// A parse failure logs message 3768, then the localized usage text, then the usage
			// generated by the command line, and returns 12.
			commandLine.processArguments(args);
		} catch (OptionException e) {
			error("IOQDP",
					3768,
					"An invalid argument {0} was specified for the masking on demand application.",
					e.getLocalizedMessage());
			error(MessageFormat.format(Messages.getString(USAGE_MSG),
					new Object[0]));
			error(commandLine.getUsage());
			return 12;
		}

		String pctString = commandLine.getOptionValue(OPTION_PERCENTAGE);
		// 10 is used when the option is absent or given as an empty string.
		int reportingPercentage = 10;

		if ((pctString != null) && !pctString.isEmpty()) {
			try {
				reportingPercentage = Integer.parseInt(pctString);
			} catch (NumberFormatException e) {
				error("IOQDP",
						3768,
						"An invalid argument {0} was specified for the masking on demand application.",
						OPTION_PERCENTAGE);
				error(MessageFormat.format(Messages.getString(USAGE_MSG),
						new Object[0]));
				error(commandLine.getUsage());
				return 12;
			}
			// The bounds are inclusive: "0" and "100" are accepted, "-1" and "101" are rejected
			// here, and "ten" is already rejected by parseInt.
			if ((reportingPercentage < 0) || (reportingPercentage > 100)) {
				error("IOQDP",
						3768,
						"An invalid argument {0} was specified for the masking on demand application.",
						OPTION_PERCENTAGE);
				error(MessageFormat.format(Messages.getString(USAGE_MSG),
						new Object[0]));
				error(commandLine.getUsage());
				return 12;
			}
		}

		String debugLevel = commandLine.getOptionValue(OPTION_DEBUG_LEVEL);
		String debugFile = commandLine.getOptionValue(OPTION_DEBUG_OUT);
		File debugOutput = null;
		
		// The path is only checked for being a directory. A path that does not exist yet is
		// accepted, and the FileHandler below creates the file.
		if (debugFile != null) {
			try {
				debugOutput = new File(debugFile);
				if (debugOutput.isDirectory()) {
					error(MessageFormat.format(Messages.getString(DEBUG_FILE_IS_DIR_MSG),
							new Object[] {debugFile}));
					return 12;					
				}
			} catch (Exception ex) {
				error(MessageFormat.format(Messages.getString(INVALID_DEBUG_FILE_MSG),
						new Object[] {debugFile, ex.getLocalizedMessage()}));
				return 12;
			}
		}
		
		if (debugLevel != null) {
			// Upper-casing lets "fine" match Level.FINE. Level.parse also accepts numeric strings,
			// and it throws for unknown names, which returns 12.
			debugLevel = debugLevel.toUpperCase();
			try {
				debugLogLevel = Level.parse(debugLevel);
			} catch (Exception e) {
				error(MessageFormat
						.format(Messages.getString(INVALID_DEBUG_LEVEL_MSG),
								new Object[] { debugLevel }));
				return 12;
			}
		}
		if (debugLogLevel != null) {
			// Determine the log that we're using, and set its level.

			Logger logger;
			final Log log = getLog(); // Get the log used by this class

			// When Commons Logging is backed by a JDK logger, that logger's level is set directly.
			// Otherwise a logger named after this class is used only as the starting point of the
			// walk below, and its own level is left unchanged.
			if (log instanceof Jdk14Logger) {
				// Commons Logging is backed by java.util.logging here
				logger = ((Jdk14Logger) log).getLogger();
				logger.setLevel(debugLogLevel);
			} else {
				logger = Logger.getLogger(getClass().getName());
			}

			// Make sure that we can enable lesser log levels in all our loggers
			System.setProperty(".level", debugLogLevel.toString());

			// Find the parent logger
			Logger parentLogger = logger;
			// Climbs getParent() to the root logger. Its handlers filter records by their own
			// level, so both the root and its handlers are lowered. For example, FINE records
			// would otherwise still be dropped by a handler left at INFO.
			while (parentLogger != null) {
				Logger tmp = parentLogger.getParent();
				if (tmp == null)
					break;
				parentLogger = tmp;
			}

			if (parentLogger != null) {
				Handler[] handlers = parentLogger.getHandlers();
				for (Handler handler : handlers) {
					handler.setLevel(debugLogLevel);
				}

				parentLogger.setLevel(debugLogLevel);
			
				// The file handler is attached to the root logger and gets the same level, so it
				// receives records from every child logger. If the file cannot be opened, the
				// IOException returns 12.
				if (debugOutput != null) {
					// A debug output file was configured, so add a file handler to dump out log entries.
					try {
						FileHandler fileHandler = new FileHandler(debugOutput.getAbsolutePath());		
						fileHandler.setLevel(debugLogLevel);
						parentLogger.addHandler(fileHandler);
					} catch (IOException e) {
						error(MessageFormat.format(Messages.getString(DEBUG_CONF_ERROR_MSG),
								new Object[] {debugOutput.getAbsolutePath(), e.getLocalizedMessage()}));
						return 12;				
					}
				}
			}
		}

		debug("Reporting percentage is " + reportingPercentage);
		if (commandLine.hasOption(OPTION_HADOOP_INPUT)) {

			info("IOQDP", 3810, "Optim Masking on Demand Initiated on a Hadoop cluster.");

			boolean environmentConfigured = true;
			try {
				// Either error type means the Hadoop classes cannot be loaded, so the job is
				// refused with message 3742.
				Class.forName(HADOOP_TEST_CLASS_NAME);
			} catch (NoClassDefFoundError | ClassNotFoundException e) {
				environmentConfigured = false;
			}

			if (!environmentConfigured) {
				String[] fnParms = {};
				error("IOQDP",
						3742,
						"The Hadoop environment is not configured to run a Hadoop job. "
								+ "This usually occurs because the Masking on Demand jar has been run under 'java' and not under 'hadoop'.",
						fnParms);

				return 12;
			}

			// The job receives both the raw arguments and the parsed command line. Its return code
			// is passed back directly, and the input-file checks below are skipped.
			MaskOnDemandJob job = new MaskOnDemandJob(args, commandLine);
			return job.execute();
		} else {

			info("IOQDP", 3806, "Optim Masking on Demand Initiated.");

			File file = new File(commandLine.getOptionValue(OPTION_INPUT));

			// Get the full file name for displaying file not found errors 
			String fileName = MessageFormat.format(Messages.getString(FILE_NAME_UNAVAILABLE), new Object[] {});
			// fileName starts as a localized placeholder and is replaced by the canonical path
			// when it can be resolved, so the error messages below always have a name to show.
			try {
				fileName = file.getCanonicalPath();
			} catch (Exception ex) {
			}
			
			// isFile is false both for a missing path and for a directory, and both return 12
			// here.
			if (!file.isFile()) {
				String[] fnParms = { fileName };
				error("IOQDP", 3743,
						"The input file ''{0}'' is not a valid file.", fnParms);
				return 12;
			}

			WorkQueue workQueue = null;

			// Job files are parsed with IOQMODAParser unless the JSON flag is present.
			if (!commandLine.hasOption(OPTION_JSON_INPUT)) {
				IOQMODAParser parser = new IOQMODAParser();
				try {
					workQueue = parser.parse(file);
					IOQMODAValidator validator = new IOQMODAValidator();
					validator.validate(workQueue);

					// Any validation error stops the run with 12 before the work count is checked.
					if (validator.getErrors().size() > 0) {
						return 12;
					}

					if (workQueue != null) {
						// successfully parsed file
					} else {
						return 12;
					}

				} catch (ConfigurationParserException e) {
					return 12;
				}

				// A file that parses and validates but defines no work items is rejected with
				// message 3747.
				if (workQueue.getCount() == 0) {
					String[] fnParms = { fileName };
					error("IOQDP", 3747,
							"No work defined in job file ''{0}''.", fnParms);
					return 12;
				}

			} else {
				// JsonSyntaxException is a subclass of JsonParseException, so its catch must come
				// first or the Java compiler rejects the unreachable clause. This path does not
				// run IOQMODAValidator.
				GsonBuilder builder = new GsonBuilder();
				Gson gson = builder.create();
				BufferedReader reader;
				try {
					reader = new BufferedReader(new FileReader(file));
					workQueue = gson.fromJson(reader, WorkQueue.class);
				} catch (IOException e) {

					String[] fnParms = { fileName, e.getLocalizedMessage() };
					error("IOQDP",
							3744,
							"I/O error while reading ''{0}''. Error message is: {1}",
							fnParms);

					return 12;
				} catch (JsonSyntaxException e) {
					String[] fnParms = { fileName, e.getLocalizedMessage() };
					error("IOQDP", 3745,
							"The file ''{0}'' is not a valid JSON document ({1}).",
							fnParms);
					return 12;

				} catch (JsonParseException e) {
					String[] fnParms = { fileName, e.getLocalizedMessage() };
					error("IOQDP", 3746,
							"The file ''{0}'' could not be parsed ({1}).",
							fnParms);
					return 12;
				}
			}

			workQueue.updateWorkItemReplaceValues();
			// The report flag is passed as true whenever the report option is present, because the
			// option takes no value.
			MaskingOptions options = new MaskingOptions(workQueue,
					debugLogLevel, file, reportingPercentage,
					commandLine.hasOption(OPTION_NOSHOW_REPORT));

			MaskingEngine engine = new MaskingEngine();
			// executeNoValidate is used because the parser path has already validated the queue
			// above.
			return engine.executeNoValidate(options);
		}
	}

	/**
	 * Seven options are declared. input, debug-level, debug-file and reporting-percent each take
	 * exactly one value; JSON, hadoop and report are flags that take none.
	 */
	private CommandLine createCommandLine() {
		List<Option> options = new ArrayList<Option>();
		options.add(new Option(OPTION_INPUT, 'i', "file", true, 1, 1));
		options.add(new Option(OPTION_JSON_INPUT, 'j', "flag", false, 0, 0));
		options.add(new Option(OPTION_HADOOP_INPUT, 'h', "flag", false, 0, 0));
		options.add(new Option(OPTION_DEBUG_LEVEL, 'd', "severe/warning/info/config/fine/finer/finest/all", false, 1, 1));
		options.add(new Option(OPTION_DEBUG_OUT, 'f', "file", false, 1, 1));
		options.add(new Option(OPTION_PERCENTAGE, 'p', "0<= p <= 100", false, 1, 1));
		options.add(new Option(OPTION_NOSHOW_REPORT, 'r', "flag", false, 0, 0));
		return new CommandLine("modapp", options, 0, 0);
	}

	public Level getDebugLogLevel() {
		return debugLogLevel;
	}

	// Turns return codes into strings
	public String exitCodeToString(int rc) {
		// Any code other than 0, 4, 8 or 12 yields an empty string.
		String exitStatus = "";
		switch (rc) {
		case 0:
			exitStatus = "RC_SUCCESS";
			break;
		case 4:
			exitStatus = "RC_WARNING";
			break;
		case 8:
			exitStatus = "RC_PROCESS_ERROR";
			break;
		case 12:
			exitStatus = "RC_SEVERE_ERROR";
			break;
		}
		return exitStatus;
	}

}
