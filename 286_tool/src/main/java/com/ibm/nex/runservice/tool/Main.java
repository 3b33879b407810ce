/*
 * Runs a command-line tool: it parses option/value pairs into a map keyed by long option names,
 * checks that exactly one action option is present, then configures and runs the matching worker.
 * The workers are the override template generator, password encrypter, start table finder, request
 * dumper, service runner and service request runner. Each worker gets this object as its delegate
 * and reports back through the callback methods, which write the shared exitValue field.
 * Validation failures in the handlers set exitValue themselves and return before the worker runs.
 * execute returns that value, and main passes it to System.exit.
 */
package com.ibm.nex.runservice.tool;

import com.ibm.nex.runservice.tool.util.Messages;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.LogManager;

public class Main extends Loggable implements 
	ExitValues,
	OverrideGeneratorDelegate,
	PasswordEncrypterDelegate,
	StartTableFinderDelegate,
	ServiceRequestDumperDelegate,
	ServiceRunnerDelegate,
	ServiceRequestRunnerDelegate
{
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Maps each short option letter to its long name. Long options are checked against the values
	 * of this map, so a new option needs an entry here to be accepted in either form. The letter
	 * 'h' is handled separately as help and is not in the map.
	 */
	private static final Map<Character, String> names;
	
	static {
		names = new HashMap<Character, String>();
		names.put('a', "startTable");
		names.put('b', "briefLogging");
		names.put('c', "continueOnError");
		names.put('d', "displayService");
		names.put('e', "encryptPassword");
		names.put('g', "generateOverrideTemplate");
		names.put('i', "includeComments");
		names.put('j', "jarMap");
		names.put('l', "logLevel");
		names.put('m', "timeStamp");
		names.put('o', "otherTables");
		names.put('p', "serviceResponse");
		names.put('r', "serviceRequest");
		names.put('s', "service");
		names.put('t', "timeout");
		names.put('u', "url");
		names.put('v', "overrideValues");
		names.put('w', "wait");
		names.put('x', "xsltStylesheet");
		names.put('y', "displaySuccessLog");
	}
	
	private String [] args;
	/**
	 * Holds option values keyed by long name. A repeated option overwrites the earlier value, so
	 * "-s a:1.0.0 --service b:1.0.0" keeps only "b:1.0.0".
	 */
	private Map<String, String> arguments = new HashMap<String, String>();
	/**
	 * Set only by handleServiceExecution and read in runServiceAttempt to decide whether a failed
	 * service stops the run.
	 */
	private boolean continueOnError = false;
	/**
	 * Shared result code: captureArguments returns codes 1 to 8, the handlers set their own codes
	 * on bad input, and the delegate callbacks overwrite it with what the workers report.
	 */
	private int exitValue = 0;
	
	public static void main(String[] args) {
		Main main = new Main(args);
		// A logging configuration file named on the JVM command line takes precedence; the bundled
		// properties are loaded only when none is given.
		if(System.getProperty("java.util.logging.config.file") == null) {
			LogManager manager = LogManager.getLogManager();
			InputStream inputStream = main.getClass().getResourceAsStream("/com/ibm/nex/runservice/tool/logging.properties");
			try {
				// Any exception while reading the configuration is swallowed, so the tool still
				// runs with the LogManager's current settings.
				manager.readConfiguration(inputStream);
			} catch (Exception e) {
				// We tried all we could, if we can't configure the logger, continue without
			}
		}	
		System.exit(main.execute());
	}	
	
	/**
	 * Only stores the arguments; nothing is parsed until execute is called.
	 */
	public Main(String[] args) {
		super();
		this.args = args;
	}

	public int execute() {
		// A nonzero code from captureArguments prints usage and is returned as is, so "-h" or
		// "--help" exits with 5 after showing usage.
		exitValue = captureArguments();
		if(exitValue == 0) {
			// captureArguments has already ensured exactly one action key is present, so only one
			// of these branches can match.
			if(arguments.containsKey("generateOverrideTemplate")) {
				handleOverrideTemplateGeneration();
			} else if (arguments.containsKey("encryptPassword")) {
				handlePasswordEncryption();
			} else if (arguments.containsKey("startTable")) {
				handleStartTableLookup();
			} else if (arguments.containsKey("displayService")) {
				handleServiceRequestDisplay();
			} else if(arguments.containsKey("service")) {
				handleServiceExecution();
			} else if (arguments.containsKey("serviceRequest")) {
				handleServiceRequestExecution();
			}
		} else {
			usage();
		}
		return exitValue;
	}


	/* (non-Javadoc)
	 * @see com.ibm.nex.runservice.tool.OverrideGeneratorDelegate#overrideGenerationAttempt(int)
	 */
	@Override
	public void overrideGenerationAttempt(int exitValue) {
		// The worker's code replaces whatever exitValue held before, including replacing an
		// earlier value with 0.
		this.exitValue = exitValue;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.runservice.tool.PasswordEncrypterDelegate#passwordEncryptionAttempt(int)
	 */
	@Override
	public void passwordEncryptionAttempt(int exitValue) {
		this.exitValue = exitValue;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.runservice.tool.StartTableFinderDelegate#startTableLookupAttempt(int)
	 */
	@Override
	public void startTableLookupAttempt(int exitValue) {
		this.exitValue = exitValue;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.runservice.tool.ServiceRequestDumperDelegate#serviceRequestDumpCompleted(int)
	 */
	@Override
	public void serviceRequestDumpCompleted(int exitValue) {
		this.exitValue = exitValue;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.runservice.tool.ServiceRunnerDelegate#runServiceAttempt(com.ibm.nex.runservice.tool.Result)
	 */
	@Override
	public void runServiceAttempt(Result result) {
		// A non-200 code or any cause counts as a failure and sets exit value 9. A success leaves
		// exitValue untouched, so one failed service among several still ends the run with 9.
		// setStop asks the runner to stop unless continueOnError was set to true.
		if(result.getCode() != 200 || result.getCause() != null) {
			exitValue = 9;
			result.setStop(!continueOnError);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.runservice.tool.ServiceRequestRunnerDelegate#runServiceRequestAttempt(com.ibm.nex.runservice.tool.Result)
	 */
	@Override
	public void runServiceRequestAttempt(Result result) {
		// Whatever code the request run reports becomes the process exit value directly.
		this.exitValue = result.getCode();
	}

	private void handleOverrideTemplateGeneration() {
		OverrideGenerator generator = new OverrideGenerator();
		generator.setDelegate(this);
		String path = arguments.get("generateOverrideTemplate");
		File request = new File(path);
		// canRead is false for a missing file as well as an unreadable one; both give exit value
		// 2.
		if(!request.canRead()) {
			severe(Messages.getMessage("Main_NotAReadableFile"), path);
			exitValue = 2;
			return;
		}
		generator.setRequestFile(request);
		path = arguments.get("overrideValues");
		// The overrides output path is required in this mode; without it the run ends with exit
		// value 15.
		if(path == null) {
			severe("");
			exitValue = 15;
			return;
		}
		File overrides = new File(path);
		// A file that does not exist yet is accepted; only an existing file must be writable.
		if(overrides.exists() && !overrides.canWrite()) {
			severe(Messages.getMessage("Main_NotAWritableFile"), path);
			exitValue = 2;
			return;
		}
		generator.setOverrideFile(overrides);
		boolean includeComments = false;
		String argument = arguments.get("includeComments");
		if(argument != null) {
			// Flags accept only "true" or "false", in any case. Something like "yes" is rejected
			// with 8 instead of letting Boolean.parseBoolean quietly turn it into false.
			if(!argument.equalsIgnoreCase("true") && !argument.equalsIgnoreCase("false")) {
				severe(Messages.getMessage("Main_InvalidFlag"), argument);
				exitValue = 8;
				return;
			}
			includeComments = Boolean.parseBoolean(argument);
		}
		generator.setIncludeComments(includeComments);
		generator.execute();
	}

	private void handlePasswordEncryption() {
		PasswordEncrypter encrypter = new PasswordEncrypter();
		encrypter.setDelegate(this);
		// The option value is passed through unchecked.
		encrypter.setPassword(arguments.get("encryptPassword"));
		encrypter.execute();
	}

	private void handleStartTableLookup() {
		StartTableFinder finder = new StartTableFinder();
		finder.setDelegate(this);
		String path = arguments.get("startTable");
		File request = new File(path);
		if(!request.canRead()) {
			severe(Messages.getMessage("Main_NotAReadableFile"), path);
			exitValue = 2;
			return;
		}
		finder.setRequestFile(request);
		// Unlike includeComments, this flag defaults to true when it is not given.
		boolean otherTables = true;
		String argument = arguments.get("otherTables");
		if(argument != null) {
			if(!argument.equalsIgnoreCase("true") && !argument.equalsIgnoreCase("false")) {
				severe(Messages.getMessage("Main_InvalidFlag"), argument);
				exitValue = 8;
				return;
			}
			otherTables = Boolean.parseBoolean(argument);
		}
		finder.setOtherTables(otherTables);
		finder.execute();
	}

	private void handleServiceRequestDisplay() {
		ServiceRequestDumper dumper = new ServiceRequestDumper();
		dumper.setDelegate(this);
		String path = arguments.get("displayService");
		File request = new File(path);
		if(!request.canRead()) {
			severe(Messages.getMessage("Main_NotAReadableFile"), path);
			exitValue = 2;
			return;
		}
		dumper.setRequestFile(request);
		path = arguments.get("xsltStylesheet");
		if(path != null) {
			File stylesheet = new File(path);
			// A stylesheet is accepted if it is readable on disk or if a classpath resource under
			// /xslt/ has the same file name. For example, "-x dir/report.xsl" passes when
			// /xslt/report.xsl is on the classpath even if dir/report.xsl does not exist. The same
			// File object is passed in both cases.
			if(stylesheet.canRead()) {
				dumper.setStylesheetFile(stylesheet);
			} else if (getClass().getResourceAsStream("/xslt/" + stylesheet.getName()) != null) {
				dumper.setStylesheetFile(stylesheet);
			} else {
				severe(Messages.getMessage("Main_NotAReadableFile"), path);
				exitValue = 2;
				return;
			}
		}
		dumper.execute();
	}

	private void handleServiceExecution() {
		// The continueOnError flag is checked first, so a bad value stops the run before any URL
		// or service parsing.
		String argument = arguments.get("continueOnError");
		if(argument != null) {
			if(!argument.equalsIgnoreCase("true") && !argument.equalsIgnoreCase("false")) {
				severe(Messages.getMessage("Main_InvalidFlag"), argument);
				exitValue = 8;
				return;
			}
			continueOnError = Boolean.parseBoolean(argument);
		}
		ServiceRunner runner = new ServiceRunner();
		runner.setDelegate(this);
		String urlString = arguments.get("url");
		if(urlString == null) {
			config(Messages.getMessage("Main_DefaultingServerURL"));
			urlString = "http://localhost:8080";
		}
		if(!urlString.startsWith("http") && !urlString.startsWith("https")) {
			severe(Messages.getMessage("Main_InvalidURL"), urlString);
			exitValue = 8;
			return;
		}
		URL url = null;
		try {
			url = new URL(urlString);
		} catch (MalformedURLException e) {
			severe(Messages.getMessage("Main_MalformedURL"), urlString);
			exitValue = 8;
			return;
		}
		runner.setUrl(url);
		List<ServiceDescriptor> descriptors = new ArrayList<ServiceDescriptor>();
		String list = arguments.get("service");
		// The list is comma-separated "name:version" entries; "extract:1.0.0, load:2.1.3" gives
		// two descriptors. StringTokenizer skips empty tokens, so ",," adds nothing. Because
		// indexOf finds the first colon, "a:b:1.0.0" yields the version "b:1.0.0", which then
		// fails isValidVersion.
		StringTokenizer tokenizer = new StringTokenizer(list, ",");
		while(tokenizer.hasMoreTokens()) {
			String serviceSpec = tokenizer.nextToken().trim();
			int index = serviceSpec.indexOf(':');
			if(index == -1) {
				severe(Messages.getMessage("Main_InvalidServiceSpecMissingColon"), serviceSpec);
				exitValue = 8;
				return;
			}
			String name = serviceSpec.substring(0, index).trim();
			if(name.isEmpty()) {
				severe(Messages.getMessage("Main_InvalidServiceSpecEmptyName"), serviceSpec);
				exitValue = 8;
				return;
			}
			String version = serviceSpec.substring(index + 1).trim();
			if(version.isEmpty()) {
				severe(Messages.getMessage("Main_InvalidServiceSpecEmptyVersion"), serviceSpec);
				exitValue = 8;
				return;
			}
			if(!isValidVersion(version)) {
				severe(Messages.getMessage("Main_InvalidVersion"), version);
				exitValue = 8;
				return;
			}
			ServiceDescriptor descriptor = new ServiceDescriptor(name, version);
			descriptors.add(descriptor);
		}
		runner.setDescriptors(descriptors);
		runner.execute();
	}

	private void handleServiceRequestExecution() {
		ServiceRequestRunner runner = new ServiceRequestRunner();
		runner.setDelegate(this);
		String urlString = arguments.get("url");
		if(urlString == null) {
			config(Messages.getMessage("Main_DefaultingProxyURL"));
			// Request mode defaults to a different local port than service mode.
			urlString = "http://localhost:12000";
		}
		if(!urlString.startsWith("http") && !urlString.startsWith("https")) {
			severe(Messages.getMessage("Main_InvalidURL"), urlString);
			exitValue = 8;
			return;
		}
		URL url = null;
		try {
			url = new URL(urlString);
		} catch (MalformedURLException e) {
			severe(Messages.getMessage("Main_MalformedURL"), urlString);
			exitValue = 8;
			return;
		}
		runner.setUrl(url);
		String path = arguments.get("serviceRequest");
		File request = new File(path);
		if(!request.canRead()) {
			severe(Messages.getMessage("Main_NotAReadableFile"), path);
			// Unreadable input files in this mode end with exit value 12 rather than the 2 used by
			// the other modes.
			exitValue = 12;
			return;
		}
		runner.setRequestFile(request);
		path = arguments.get("jarMap");
		if(path != null) {
			File map = new File(path);
			if(!map.canRead()) {
				severe(Messages.getMessage("Main_NotAReadableFile"), path);
				exitValue = 12;
				return;
			}
			runner.setMapFile(map);
		}
		path = arguments.get("overrideValues");
		if(path != null) {
			File overrides = new File(path);
			if(!overrides.canRead()) {
				severe(Messages.getMessage("Main_NotAReadableFile"), path);
				exitValue = 12;
				return;
			}
			runner.setOverrideFile(overrides);
		}
		String argument = arguments.get("logLevel");
		if(argument != null) {
			try {
				// Level.parse accepts level names such as FINE or integer strings; anything else
				// throws IllegalArgumentException and ends with 2.
				runner.setLevel(Level.parse(argument));
			} catch (IllegalArgumentException e) {
				severe(Messages.getMessage("Main_InvalidLogLevel"), argument);
				exitValue = 2;
				return;
			}
		}
		argument = arguments.get("wait");
		if(argument != null) {
			if(!argument.equalsIgnoreCase("true") && !argument.equalsIgnoreCase("false")) {
				severe(Messages.getMessage("Main_InvalidFlag"), argument);
				exitValue = 8;
				return;
			}
			runner.setWait(Boolean.parseBoolean(argument));
		}
		argument = arguments.get("timeout");
		if(argument != null) {
			// "never" is turned into Integer.MAX_VALUE. Any other value must parse as an int, and
			// no range check is made, so a negative number is passed on.
			if(argument.equalsIgnoreCase("never")) {
				runner.setTimeout(Integer.MAX_VALUE);
			} else {
				try {
					runner.setTimeout(Integer.parseInt(argument));
				} catch (NumberFormatException e) {
					severe(Messages.getMessage("Main_InvalidTimeout"), argument);
					exitValue = 2;
					return;
				}
			}
		}
		path = arguments.get("serviceResponse");
		if(path != null) {
			// The response path is not checked, so it may name a file that does not exist yet.
			runner.setResponseFile(new File(path));
		}
		// Only the presence of the option matters: even "false" turns the success log display on.
		if((argument = arguments.get("displaySuccessLog")) != null) {
			runner.setDisplaySuccessLog(true);
		}
		argument = arguments.get("timeStamp");
		if(argument != null) {
			try {
				// An invalid pattern makes the SimpleDateFormat constructor throw
				// IllegalArgumentException, which ends the run with exit value 2.
				runner.setDateFormat(new SimpleDateFormat(getTimeStampDateFormat(argument)));
			} catch (IllegalArgumentException e) {
				severe(Messages.getMessage("Main_InvalidTimeStamp"), argument);
				exitValue = 2;
				return;
			}
		}
		runner.execute();
	}

	private int captureArguments() {
		config(Messages.getMessage("Main_ProcessingArguments"));
		if(args == null || args.length == 0) {
			severe(Messages.getMessage("Main_NoArgumentsProvided"));
			return 1;
		}
		int count = 0;
		for(int i = 0; i < args.length; i++) {
			String name;
			config(Messages.getMessage("Main_ProcessingArgument"), args[i]);
			// Each option must start with "-" and have at least one more character, so a lone "-"
			// or a stray value ends parsing with 2.
			if(!args[i].startsWith("-") || args[i].length() < 2) {
				severe(Messages.getMessage("Main_InvalidArgument"), args[i]);
				return 2;
			} else if(args[i].startsWith("--")) {
				name = args[i].substring(2);
				// Help returns 5 at once, before any later arguments are checked.
				if(name.equals("help")) {
					return 5;
				}
				if(!names.containsValue(name)) {
					severe(Messages.getMessage("Main_UnknownArgument"), args[i]);
					return 3;
				}
			} else {
				// Only the second character is read, and it is lowercased. So "-S" equals "-s",
				// and "-service" is treated as "-s".
				char key = Character.toLowerCase(args[i].charAt(1));
				if(key == 'h') {
					return 5;
				}
				name = names.get(key);
				if(name == null) {
					severe(Messages.getMessage("Main_UnknownArgument"), args[i]);
					return 3;
				}
			}
			// Every option takes a value; an option in last position ends with 4. The next
			// argument is taken as the value even if it starts with "-", so "-b -s" gives
			// briefLogging the value "-s", which then fails the flag check with 8.
			if(i == args.length - 1) {
				severe(Messages.getMessage("Main_MissingArgumentValue"), args[i]);
				return 4;
			}
			String value = args[++i];
			arguments.put(name, value);
		}
		// Brief logging is checked and applied after all pairs are read and before the action
		// count, so it takes effect even when the count check then fails.
		String argument = arguments.get("briefLogging");
		if(argument != null) {
			if(!argument.equalsIgnoreCase("true") && !argument.equalsIgnoreCase("false")) {
				severe(Messages.getMessage("Main_InvalidFlag"), argument);
				return 8;
			}
			LogFormatter.setBriefLogging(Boolean.parseBoolean(argument));
		}
		// Counts the action options present: none gives exit value 6, and more than one gives 7.
		for(String arg : new String[] {
				"generateOverrideTemplate",
				"encryptPassword",
				"startTable",
				"displayService",
				"service",
				"serviceRequest"}) {
			if(arguments.containsKey(arg)) {
				count++;
			}
		}
		if(count == 0) {
			severe(Messages.getMessage("Main_NoActionSpecified"));
			return 6;
		}
		if(count > 1) {
			severe(Messages.getMessage("Main_MultipleActionsSpecified"));
			return 7;
		}
		return 0;
	}
	
	private void usage() {
		info(Messages.getMessage("Main_Usage"));
	}
	
	private boolean isValidVersion(String version) {
		config(Messages.getMessage("Main_CheckingVersion"), version);
		// A valid version is exactly three dot-separated integers, with major at least 1 and the
		// others at least 0. "1.0.0" passes, "0.9.1" fails on major, "1.2" fails on count, "1.x.0"
		// fails parsing and "1.-1.0" fails on minor. split drops trailing empty strings, so "1.0."
		// has two parts and fails on count.
		String [] versionParts = version.split("\\.");
		if(versionParts.length != 3){
			config(Messages.getMessage("Main_WrongNumberOfElements"));
			return false;
		}
		for(int i = 0; i < 3; i++) {
			config(Messages.getMessage("Main_CheckingVersionPart"), versionParts[i]);
			try {
				int part = Integer.parseInt(versionParts[i]);
				if(i == 0 && part < 1) {
					config(Messages.getMessage("Main_MajorPartIsLessThanOne"));
					return false;
				}
				if(i > 0 && part < 0) {
					config(Messages.getMessage("Main_MinorOrPatchPartIsLessThanZero"));
					return false;
				}
			} catch (NumberFormatException e) {
				// i+1 reports the part's position counting from one.
				config(Messages.getMessage("Main_PartNotAnInteger"), i+1, versionParts[i]);
				return false;
			}
		}
		config(Messages.getMessage("Main_VersionIsGood"), version);
		return true;
	}

	/**
	 * Translates the tool's date letters into a SimpleDateFormat pattern: Y to y, D to d and h to
	 * 24-hour H, while M, m and s are kept. Every other character is copied unchanged. For
	 * example, "YYYY-MM-DD hh:mm:ss" becomes "yyyy-MM-dd HH:mm:ss". An unquoted letter that
	 * SimpleDateFormat does not know, such as 'T', is copied as is and makes the constructor
	 * reject the pattern.
	 */
	private String getTimeStampDateFormat(String argument) {
		StringBuilder builder = new StringBuilder();
		for(int i = 0; i < argument.length(); i++) {
			char key = argument.charAt(i);
			switch(key) {
			case 'Y' :
				builder.append('y');
				break;
			case 'M' :
				builder.append('M');
				break;
			case 'D' :
				builder.append('d');
				break;
			case 'h' :
				builder.append('H');
				break;
			case 'm' :
				builder.append('m');
				break;
			case 's' :
				builder.append('s');
				break;
			default :
				builder.append(key);
				break;
			}
		}
		return builder.toString();
	}

}
