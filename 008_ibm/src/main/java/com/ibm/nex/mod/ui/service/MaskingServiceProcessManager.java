package com.ibm.nex.mod.ui.service;

import com.ibm.nex.core.error.dita.DefaultMessageManager;
import com.ibm.nex.core.launch.ProcessManager;
import com.ibm.nex.core.launch.ProcessOutputEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaskingServiceProcessManager extends ProcessManager {
    
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	private MaskingServiceContext context;
	
	/**
	 * Built-in English templates used when the message manager has no text for a code: the texts
	 * the tool itself prints then (MaskingEngine, DefaultMaskActivityListener), its '' printed as '.
	 * In 3805 the percentage is argument 0 and the item name is argument 1.
	 */
	private static Map<Integer, String> FALLBACK_DITA_MESSAGES;
	
	static {
		Map<Integer, String> tmp = new HashMap<Integer, String>();
		tmp.put(3811, "Processing work item '{0}', {1} of {2}.");
		tmp.put(3805, "Processing {0}% complete for work item '{1}'.");
		tmp.put(3836, "Optim Masking On Demand Report: {0}");
		FALLBACK_DITA_MESSAGES = Collections.unmodifiableMap(tmp);
		
	}
	
	/**
	 * Constructor
	 * @param context the context for this process
	 */
	public MaskingServiceProcessManager(MaskingServiceContext context) {
		// Needs context.processInstance already set.
		super(context.processInstance.getProcess());
		this.context = context;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.launch.ProcessManager#lineEmitted(com.ibm.nex.core.launch.ProcessOutputEvent)
	 */
	@Override
	public void lineEmitted(ProcessOutputEvent event) {
		String line = event.getLine();
		
		debug(line);
		
		String[] arguments;
		
		// Only the first matching progress code is applied per line, but every line is also logged
		// as a console entry.
		if ((arguments = isDitaMessage(line, 3811)) != null) {
			context.setCurrentWorkItem(getIntegerArgument(arguments[1]));
			context.setTotalWorkItems(getIntegerArgument(arguments[2]));
			
		}
		else if ((arguments = isDitaMessage(line, 3805)) != null) {
			context.setCurrentWorkItemPercentageComplete(getIntegerArgument(arguments[0]));
		}
		else if ((arguments = isDitaMessage(line, 3836)) != null) {
			context.setReport(arguments[0]);
		}
		
		// Break out stdout messages by date, etc 
		String regex = "\\[(.*)\\]: IOQ[A-Z]*(\\d*)(.): (.*)";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(line);
        if (matcher.matches()) {
        	context.addConsoleLogEntry(new MaskingServiceConsoleEntry(
        			matcher.group(1), matcher.group(2), matcher.group(3), matcher.group(4)));
        }
        else {
        	context.addConsoleLogEntry(new MaskingServiceConsoleEntry("", "", "", line));
        	
        }
	}

	// Returns arguments if line is the localized DITA message for messageCode; null otherwise
	public String[] isDitaMessage(String line, int messageCode) {
		return isDitaMessage(line, messageCode, null);
	}
	
	// Returns arguments if line is the localized DITA message for messageCode; null otherwise
	// Pass null for locale to use the current locale
	public String[] isDitaMessage(String line, int messageCode, Locale locale) {
		
		// The cheap substring test skips localization and regex work for most lines.
		if (line == null || !line.contains("IOQDP" + messageCode)) {
			return null;
		}
		
		// A null locale means the current locale is used.
		String ditaTemplate = DefaultMessageManager.getDefault().getText("IOQDP", messageCode, locale);
		
		if (ditaTemplate != null) {
			
			String[] ret = matchesLocalizedDitaTemplate(line, ditaTemplate, messageCode);
			
			if (ret != null) {
				return ret;
			}
		}
		
		// This is the fallback mechanism in case we cannot find or read the RB file for this message
		ditaTemplate = MaskingServiceProcessManager.FALLBACK_DITA_MESSAGES.get(messageCode);
		if (ditaTemplate == null) {
			return null;
		}
		else {
			return matchesLocalizedDitaTemplate(line, ditaTemplate, messageCode);
		}
		
	}

	/**
	 * Do some crazy magic to convert the localized DITA template:
	 * 
	 *    e.g. "Processing work item \"{0}\", {1} of {2}."
	 * 
	 * into a regular expression which can be used to extract whatever is between
	 * the double quotes, digits, etc.
	 * 
	 * @param line input line we hope is a DITA message
	 * @param ditaTemplate a DITA template formatted like "log message template from RB files with {0} becoming a regular expression"
	 * @param messageCode e.g. 3811
	 * @return array of regex groups returned by the above regular expression, or null, if the message text does not match the template 
	 */
	public String[] matchesLocalizedDitaTemplate(String line, String ditaTemplate, int messageCode) {
		try {
			String messageCodeStr = "IOQDP" + messageCode;
			if (ditaTemplate == null) {
				return null;
			}
			// The regex allows anything before the code and between it and ": ". Other regex
			// metacharacters in the template are not escaped, so characters like '.' or '(' in the
			// text act as regex syntax.
			String regex = ".*" + messageCodeStr + ".*: " + ditaTemplate.replaceAll("\"", "\\\""); // permit IOQDP prefix; avoid getting too lenient
			
			int pos = regex.indexOf('{');
			
			// Maps regular expression group index (offset zero) to DITA template argument index (e.g. 1 in "you do {1} best")
			ArrayList<Integer> regexGroupToArgumentIndex = new ArrayList<Integer>();
			
			// Transform the DITA template message text into a regular expression for extracting the variable items
			// namely, substitutable arguments within the template (i.e. {[0-9]+})
			while (pos >= 0) {
				// The first '}' is used because each placeholder is replaced before the next
				// search. Example: ".*: Item {1} of {2}" becomes ".*: Item (.*) of (.*)" with
				// group map [1,2].
				int end = regex.indexOf('}');
				if (end == -1) {
					return null;
				}
				
				String argumentIndexStr = regex.substring(pos + 1, end);
				regex = regex.substring(0, pos) + "(.*)" + regex.substring(end + 1);
				
				int index = 0;
				try {
					index = Integer.parseInt(argumentIndexStr);
				}
				catch (NumberFormatException nfe) {
					return null;
				}
				
				regexGroupToArgumentIndex.add(index);
				pos = regex.indexOf('{');
			}
			
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(line);
			if (!matcher.matches()) {
				debug("Expected " + line + " to match " + regex);
				return null;
			}
			
			// Transform the matches (regular expression groups, i.e. matcher.group(1), ...) into the corresponding 
			// DITA template arguments.
			String[] ret = new String[regexGroupToArgumentIndex.size()];
			// Each captured group is stored at its argument index, so templates may number
			// arguments out of order. An index past the number of placeholders throws and is
			// caught below, giving null; arguments never captured stay null.
			for (int i = 0; i < regexGroupToArgumentIndex.size() && i < matcher.groupCount() ; ++i) {
				int argumentIndex = regexGroupToArgumentIndex.get(i);
				String g = matcher.group(i + 1);  // 0-based regexGroupToArgumentIndex; 1-based group() 
				ret[argumentIndex] = g;
			}
			return ret;
		}
		catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Returns null for non-numeric text; a null argument also throws NumberFormatException in
	 * parseInt, so it yields null too.
	 */
	protected static Integer getIntegerArgument(String arg) {
		try {
			return Integer.parseInt(arg);
		}
		catch (NumberFormatException nfe) {
			return null;
		}
	}
	
	
}
