/*
 * Builds argument lists for external command-line tools from processing contexts, and parses and
 * validates such lists. Most static builders start with a leading switch that depends on the
 * platform. getPlatform picks the slash form on win32, or when the OS can't be read, and a dash
 * form or no switch elsewhere. They then append KEY=value tokens in a fixed order. Configuration
 * builders go through the addArgument helpers, which yield /KEY=VALUE tokens, and two builders
 * write a temporary respond file and pass its path. Instance methods dispatch on Action to a
 * builder or a validator, and validators turn arguments into an upper-cased key map before
 * checking options with hasOption.
 */
package com.ibm.nex.ois.pr0cmnd.launch;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.ois.common.Action;
import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.common.DBAliasCredential;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.ois.pr0cmnd.Pr0cmndPlugin;
import com.ibm.nex.ois.pr0cmnd.util.FMFCommandContext;
import com.ibm.nex.ois.pr0cmnd.util.Messages;
import com.ibm.nex.ois.pr0cmnd.util.PointAndShootCommandContext;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgDBAAction;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;
import com.ibm.nex.ois.pr0cmnd.util.StoredProcedureAction;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Mixes static builders with instance methods. The instance methods read and write no fields, so
 * any instance gives the same results.
 */
public class CommandLineHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Appends tokens in this order: switch, optional DIRECTORY, INPUT, optional OUTPUT,
	 * OVERWRITE+, ContinueOnError+, then the credentials. INPUT is always added, so a null file
	 * name becomes the text INPUT=null. Example on win32 with directory D1, file a.txt and
	 * overwrite set: [/IMPORT, DIRECTORY=D1, INPUT=a.txt, OVERWRITE+].
	 */
	public static List<String> createImportCommandLine(
			RequestProcessingContext context) {

		ArrayList<String> arguments = new ArrayList<String>();
		String operatingSystem = getPlatform();

		if (operatingSystem.equals("win32")) { //$NON-NLS-1$
			arguments.add("/IMPORT"); //$NON-NLS-1$
		} else {
			arguments.add("-IMPORT"); //$NON-NLS-1$
		}

		String optimDirectoryName = context.getOptimDirectoryName();
		if (optimDirectoryName != null) {
			arguments.add(String.format("DIRECTORY=%s", //$NON-NLS-1$
					optimDirectoryName));
		}

		arguments.add(String.format("INPUT=%s", //$NON-NLS-1$
				context.getFileName()));

		String reportFileName = context.getImportExportReportFileName();
		if (reportFileName != null) {
			arguments.add(String.format("OUTPUT=%s", //$NON-NLS-1$
					reportFileName));
		}

		if (context.isOverwrite()) {
			arguments.add("OVERWRITE+"); //$NON-NLS-1$
		}
		
		if (context.isContinueOnError()) {
			arguments.add("ContinueOnError+"); //$NON-NLS-1$
		}

		List<DBAliasCredential> credentials = context.getDbAliasCredentials();
		// The credential list must be non-null because size() is called on it. An empty list adds
		// nothing.
		if (credentials.size() > 0) {
			// All credentials go into one list element, built by buildCredentialArgument, not one
			// element per credential.
			arguments.add(buildCredentialArgument(credentials));
		}

		return arguments;
	}

	/**
	 * Always ends with CONTINUEONERROR+, TYPE, NAME and FILE. Those last three plus the leading
	 * switch are exactly what validateExportCommandLine requires.
	 */
	public static List<String> createExportCommandLine(
			RequestProcessingContext context) {
		ArrayList<String> arguments = new ArrayList<String>();
		String operatingSystem = getPlatform();

		if (operatingSystem.equals("win32")) { //$NON-NLS-1$
			arguments.add("/EXPORT"); //$NON-NLS-1$
		} else {
			arguments.add("-EXPORT"); //$NON-NLS-1$
		}

		String optimDirectoryName = context.getOptimDirectoryName();
		if (optimDirectoryName != null) {
			arguments.add(String.format("DIRECTORY=%s", //$NON-NLS-1$
					optimDirectoryName));
		}

		String reportFileName = context.getImportExportReportFileName();
		if (reportFileName != null) {
			arguments.add(String.format("OUTPUT=%s", //$NON-NLS-1$
					reportFileName));
		}
		
		// Subordinates are always stated explicitly. The minus form makes
		// validateExportCommandLine return a WARNING, because it only looks for SUBORDINATES+.
		if (context.isExportSuboridinates()) {
			arguments.add("SUBORDINATES+"); //$NON-NLS-1$
		} else {
			arguments.add("SUBORDINATES-"); //$NON-NLS-1$
		}
		
		arguments.add("CONTINUEONERROR+"); //$NON-NLS-1$
	    arguments.add(String.format("TYPE=%s", //$NON-NLS-1$
			context.getType()));
		arguments.add(String.format("NAME=%s", //$NON-NLS-1$
				context.getName()));
		arguments.add(String.format("FILE=%s", //$NON-NLS-1$
				context.getFileName()));

		return arguments;
	}

	/**
	 * Catching Throwable means any error from Platform.getOS, not only exceptions, falls back to
	 * win32, and callers then emit the slash-style switches.
	 */
	private static String getPlatform() {
		String operatingSystem;
		try {
			operatingSystem = Platform.getOS();
		} catch (Throwable e) {
			operatingSystem = "win32"; //$NON-NLS-1$
		}
		return operatingSystem;
	}

	/**
	 * Emits the switch, optional DIRECTORY, optional SERVER, TYPE, REQUEST, optional OUTPUT, and
	 * explicit QUIET and MONITOR flags. validateRunCommandLine checks for R, TYPE and REQUEST.
	 */
	public static List<String> createRunCommandLine(
			RequestProcessingContext context) {
		ArrayList<String> arguments = new ArrayList<String>();
		String operatingSystem = getPlatform();

		if (operatingSystem.equals("win32")) { //$NON-NLS-1$
			arguments.add("/R"); //$NON-NLS-1$
		} else {
			arguments.add("-R"); //$NON-NLS-1$
		}

		String optimDirectoryName = context.getOptimDirectoryName();
		if (optimDirectoryName != null) {
			arguments.add(String.format("DIRECTORY=%s", //$NON-NLS-1$
					optimDirectoryName));
		}

		// A request counts as a restore if the raw model is a RestoreRequest, or if the derived
		// model is a DistributedServiceRequest whose inner request is one.
		boolean isRestore = false;
		SQLObject rawModel = context.getRawModel();
		if (rawModel instanceof RestoreRequest) {
			isRestore = true;
		} else {
			SQLObject derivedModel = context.getDerivedModel();
			if (derivedModel instanceof DistributedServiceRequest) {
				DistributedServiceRequest serviceRequest = (DistributedServiceRequest) derivedModel;
				if (serviceRequest.getRequest() instanceof RestoreRequest) {
					isRestore = true;
				}
			}
		}

		// restore requests are never routed to a remote server
		if (!isRestore) {
			// SERVER is added only for a non-null host that is not exactly "localhost"
			// (case-sensitive) and does not start with "(". Example: "db01" gives SERVER=db01,
			// while "(local)" and "localhost" add nothing.
			String hostName = context.getHostName();
			if (hostName != null && !hostName.equals("localhost") //$NON-NLS-1$
					&& !hostName.startsWith("(")) { //$NON-NLS-1$
				arguments.add(String.format("SERVER=%s", hostName)); //$NON-NLS-1$
			}
		}

		arguments.add(String.format("TYPE=%s", context.getType())); //$NON-NLS-1$
		arguments.add(String.format("REQUEST=%s", context.getName())); //$NON-NLS-1$

		String reportFileName = context.getRunReportFileName();
		if (reportFileName != null) {
			arguments.add(String.format("OUTPUT=%s", reportFileName)); //$NON-NLS-1$
		}

		// The QUIET- form draws a WARNING from validateRunCommandLine, which suggests QUIET+.
		if (context.isQuiet()) {
			arguments.add("QUIET+"); //$NON-NLS-1$
		} else {
			arguments.add("QUIET-"); //$NON-NLS-1$
		}

		if (context.isMonitor()) {
			arguments.add("MONITOR+"); //$NON-NLS-1$
		} else {
			arguments.add("MONITOR-"); //$NON-NLS-1$
		}

		return arguments;
	}

	/**
	 * Each path is wrapped in double quotes so paths with spaces stay one value. The command file
	 * is passed as an @"path" token, and each part is added only when non-null.
	 */
	public static List<String> createFMFCommandText(FMFCommandContext context) {
		ArrayList<String> arguments = new ArrayList<String>();
		String operatingSystem = getPlatform();

		if (operatingSystem.equals("win32")) { //$NON-NLS-1$
			arguments.add("/FMF"); //$NON-NLS-1$
		} else {
			arguments.add("-FMF"); //$NON-NLS-1$
		}

		String outputFile = context.getOutputFilePath();
		if (outputFile != null) {
			arguments.add(String.format("OUTPUT=\"%s\"", outputFile)); //$NON-NLS-1$
		}

		String commandFile = context.getCommandFileName();
		if (commandFile != null) {
			arguments.add(String.format("@\"%s\"",commandFile)); //$NON-NLS-1$
		}

		return arguments;
	}
	
	/**
	 * Only win32 gets the /p switch, so on other platforms the list starts with the optional dir=
	 * token. INPUTFILE, OUTPUTFILE and TABLE are always added, even when their values are null.
	 */
	public static List<String> createPointAndShootCommandLine(
			PointAndShootCommandContext context) {
		ArrayList<String> arguments = new ArrayList<String>();
		String operatingSystem = getPlatform();

		if (operatingSystem.equals("win32")) { //$NON-NLS-1$
			arguments.add("/p"); //$NON-NLS-1$
		} 

		String optimDirectoryName = context.getOptimDirectoryName();
		if (optimDirectoryName != null) {
			arguments.add(String.format("dir=%s", //$NON-NLS-1$
					optimDirectoryName));
		}

		arguments.add(String.format("INPUTFILE=%s", context.getInputFilePath())); //$NON-NLS-1$

		arguments.add(String.format("OUTPUTFILE=%s", //$NON-NLS-1$
				context.getOutputFilePath()));
		arguments.add(String.format("TABLE=%s", context.getTable())); //$NON-NLS-1$

		return arguments;
	}
	
	/**
	 * Sets four string attributes on the given working copy and returns that same instance: a
	 * source locator id, empty program and interpreter arguments, and a default-working-directory
	 * flag of "true".
	 */
	public static ILaunchConfigurationWorkingCopy createLUAValidatorCommandLine(
			ILaunchConfigurationWorkingCopy config) {
		config.setAttribute("org.eclipse.debug.core.source_locator_id", "org.keplerproject.ldt.launching.ui.luaSourceLocator"); //$NON-NLS-1$ //$NON-NLS-2$
		config.setAttribute("org.keplerproject.ldt.launching.PROGRAM_ARGUMENTS",""); //$NON-NLS-1$ //$NON-NLS-2$
		config.setAttribute("org.keplerproject.ldt.launching.INTERPRETER_ARGUMENTS", ""); //$NON-NLS-1$ //$NON-NLS-2$
		config.setAttribute("org.keplerproject.ldt.launching.USE_DEFAULT_WORKING_DIRECTORY", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		
		return config;
	}
	
	/**
	 * Yields /compare on win32 only, then an optional dir=, then /NOLOGO from addArgument.
	 */
	public static List<String> createCompareCommandLine(String optimDirectoryName, String defName) {
		List<String> command = new ArrayList<String>();
		String operatingSystem = getPlatform();
		if (operatingSystem.equals("win32")) { //$NON-NLS-1$
			command.add("/compare"); //$NON-NLS-1$
		} 	
		if (optimDirectoryName != null) {
			command.add(String.format(
				"dir=%s", //$NON-NLS-1$
				optimDirectoryName));
		}
		
		addArgument(command, "NOLOGO"); //$NON-NLS-1$
		return command;
	}

	/**
	 * Same shape as the compare builder, with TABLE=defName added between dir= and /NOLOGO when a
	 * name is given.
	 */
	public static List<String> createEditCommandLine(String optimDirectoryName, String defName) {
		List<String> command = new ArrayList<String>();
		String operatingSystem = getPlatform();
		if (operatingSystem.equals("win32")) { //$NON-NLS-1$
			command.add("/e"); //$NON-NLS-1$
		} 
	
		if (optimDirectoryName != null) {
			command.add(String.format(
				"dir=%s", //$NON-NLS-1$
				optimDirectoryName));
		}
		
		if(defName!=null)
		{
			command.add(String.format("TABLE=%s", defName)); //$NON-NLS-1$
		}

		addArgument(command, "NOLOGO"); //$NON-NLS-1$
		return command;
	}
	
	/**
	 * Returns an empty list on any platform other than win32. On win32 the definition name follows
	 * /X as a bare token.
	 */
	public static List<String> createBrowseCommandLine(String optimDirectoryName, String defName) {
		List<String> command = new ArrayList<String>();
		String operatingSystem = getPlatform();
		if (operatingSystem.equals("win32")) { //$NON-NLS-1$
			command.add(String.format("/X")); //$NON-NLS-1$
			if(defName != null){
				command.add(defName);
			}
		} 	
		
		return command;
	}
	
	/**
	 * Yields /c on win32 only, an optional dir=, then /NOLOGO.
	 */
	public static List<String> createCreateCommandLine(String optimDirectoryName) {
		List<String> command = new ArrayList<String>();
		String operatingSystem = getPlatform();
		if (operatingSystem.equals("win32")) { //$NON-NLS-1$
			command.add("/c"); //$NON-NLS-1$
		} 	
	
		if (optimDirectoryName != null) {
			command.add(String.format(
				"dir=%s", //$NON-NLS-1$
				optimDirectoryName));
		}
		
		addArgument(command, "NOLOGO"); //$NON-NLS-1$
		return command;
	}
	
	/**
	 * Always starts with /DM whatever the platform, and its second element points at a respond
	 * file written here. The file holds an OPTIMDIR line, one TYPE line per map key, an optional
	 * PASSWORD line and RUN REMOVE.
	 */
	public static List<String> createRemoveCommandLine(String optimDirectoryName, Map<String, List<String>> defList , String pstPassword) {
		List<String> command = new ArrayList<String>();

		command.add("/DM"); //$NON-NLS-1$

		//Generates respond file
		String respondFilePath = createRespondFile();
		try {
			
			PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(respondFilePath)));
			StringBuilder strbuffer = new StringBuilder();
			String command1 = strbuffer.append("OPTIMDIR").append(" ") //$NON-NLS-1$ //$NON-NLS-2$
			.append(optimDirectoryName)
			.toString();
			out.println(command1);
			// Types appear in the key-set iteration order of the given map. Example: {TABLE=[X.A,
			// X.B]} writes the line "TYPE TABLE(X.A,X.B)", with commas only between names.
			for(String type: defList.keySet()){
				out.print(String.format("TYPE %s(", type)); //$NON-NLS-1$
				List<String> deftobeDel = defList.get(type);
				for (int i = 0; i < deftobeDel.size(); i++) {
					if (i > 0){
						out.print(","); //$NON-NLS-1$
					}
					out.print(deftobeDel.get(i));
	            }
	            out.println(")"); //$NON-NLS-1$
            }
			// The PASSWORD line is written only for a non-null, non-empty password.
			if (pstPassword!=null && !pstPassword.isEmpty())
			    out.println(String.format("PASSWORD %s", pstPassword)); //$NON-NLS-1$
			out.println("RUN REMOVE");//$NON-NLS-1$
			out.close();
			
		
		} catch (IOException ioe) {
			// A write failure is only logged, and the @ argument below is still returned with the
			// same path.
			Pr0cmndPlugin.getDefault().log(ioe.getMessage(), ioe);
		} 

		// The path is wrapped in single quotes after @, so spaces in the temp directory stay part
		// of one value.
		command.add(String.format("@'%s'", respondFilePath)); //$NON-NLS-1$
		return command;
	}

	/**
	 * /LAUNCH is always first. TYPE and PSTDIR are added together only when both the directory and
	 * the type are non-null, so one alone adds neither.
	 */
	public static List<String> createUILaunchCommandLine(String optimDirectoryName, 
			String requestType, String definitionName, String requestFilePath) {
		List<String> operation = new ArrayList<String>();
		operation.add("/LAUNCH"); //$NON-NLS-1$
		if(optimDirectoryName!=null && requestType!=null){
			operation.add(String.format("TYPE=%s", requestType)); //$NON-NLS-1$
			operation.add(String.format("PSTDIR=%s", optimDirectoryName)); //$NON-NLS-1$
		}
		if(definitionName!=null){
		    operation.add(String.format("INPUT=%s", definitionName)); //$NON-NLS-1$
		}
		if(requestFilePath!=null){
			operation.add(String.format("OUTPUT=%s", requestFilePath)); //$NON-NLS-1$
		}
		return operation;
	}
	
	/**
	 * Reuses the UI launch builder with type UPDATE_COLLECTION, then appends AFCollection last
	 * when a collection name is given.
	 */
	public static List<String> createUpdateArchiveFileCollectionCommandLine(String optimDirectoryName, 
			String definitionName, String requestFilePath, String collectionName){
		List<String> operation = createUILaunchCommandLine(optimDirectoryName, 
				"UPDATE_COLLECTION", definitionName, requestFilePath); //$NON-NLS-1$
		if(collectionName != null){
			operation.add(String.format("AFCollection=%s", collectionName)); //$NON-NLS-1$
		}
		return operation;
	}
	
	
	/**
	 * Appends TABLE after all the base UI launch tokens, so it is always last when present.
	 */
	public static List<String> createPnsUILaunchCommandLine(String optimDirectoryName, 
			String requestType, String tableName, String definitionName, String requestFilePath) {
		List<String> operation = createUILaunchCommandLine(optimDirectoryName, requestType, definitionName, requestFilePath);
		if(tableName != null){
			operation.add(String.format("TABLE=%s", tableName)); //$NON-NLS-1$
		}
	
	return operation;
}
	
	/**
	 * The context-free variant only suppresses the logo.
	 */
	public static List<String> createConfigurationCommandLine() {
		List<String> proc = new ArrayList<String>();
	
		addArgument(proc, "NOLOGO"); //$NON-NLS-1$
	
		return proc;
	}

	/**
	 * Returns the absolute path of a file that the caller writes with FileWriter. Both branches
	 * mark the file for deletion when the JVM exits.
	 */
	private static String createRespondFile() {
		File tempFile = null;
		try {
			tempFile = File.createTempFile("RESPOND", ".PST");//$NON-NLS-1$ $NON-NLS-1$
			tempFile.deleteOnExit();
		} catch (IOException ioe) {
			String tempDir = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
			File tempDirFile = new File(tempDir);
			// When createTempFile fails, a fixed name in java.io.tmpdir is used instead. That file
			// isn't created here, and every caller that reaches this branch gets the same path.
			tempFile = new File(tempDirFile, "RESPOND_temp.PST"); //$NON-NLS-1$
			tempFile.deleteOnExit();
		}
		return tempFile.getAbsolutePath();
	}

	/**
	 * Fixed order ending with TASK=DROPPOD. AUTORUN and SILENT are set so the tool runs without
	 * prompting.
	 */
	public static List<String> createConfigurationCommandLineDropDBAlias(Pr0cnfgProcessingContext context) {
		List<String> proc = new ArrayList<String>();
	
		addArgument(proc, "NOLOGO"); //$NON-NLS-1$
		addArgument(proc, "AUTORUN", true); //$NON-NLS-1$
		addArgument(proc, "SILENT", true); //$NON-NLS-1$
		addArgument(proc, "PSTDIRNAME", context.getOptimDirectoryName()); //$NON-NLS-1$
		addArgument(proc, "PSTDIRUSERID", context.getOptimDirectoryUserId()); //$NON-NLS-1$
		addArgument(proc, "PSTDIRPASSWORD", context.getOptimDirectoryPassword()); //$NON-NLS-1$
		addArgument(proc, "DBANAME", context.getDbAliasName()); //$NON-NLS-1$
		addArgument(proc, "TASK", "DROPPOD"); //$NON-NLS-1$ //$NON-NLS-2$
	
		return proc;
	}
	
	public static List<String> createConfigurationCommandLineCreateDBAliasRegistry(Pr0cnfgProcessingContext context) {
		List<String> proc = new ArrayList<String>();

		addArgument(proc, "NOLOGO"); //$NON-NLS-1$
		addArgument(proc, "AUTORUN", true); //$NON-NLS-1$
		addArgument(proc, "SILENT", true); //$NON-NLS-1$
		// Uses the long form of the USE action value. The generic configuration builder passes the
		// short form of its action.
		addArgument(proc, "DBAACTION", Pr0cnfgDBAAction.USE.getActionValueLong()); //$NON-NLS-1$
		addArgument(proc, "PSTDIRNAME", context.getOptimDirectoryName()); //$NON-NLS-1$
		addArgument(proc, "PSTDIRUSERID", context.getOptimDirectoryUserId()); //$NON-NLS-1$
		addArgument(proc, "PSTDIRPASSWORD", context.getOptimDirectoryPassword()); //$NON-NLS-1$
		addArgument(proc, "DBANAME", context.getDbAliasName()); //$NON-NLS-1$
		// getDbmsType and getDbmsVersion turn HIVE into the fixed values "Hive" and "NA".
		addArgument(proc, "DBMSTYPE", getDbmsType(context)); //$NON-NLS-1$
		addArgument(proc, "DBMSVERSION", getDbmsVersion(context)); //$NON-NLS-1$
		addArgument(proc, "USERID", context.getDbAliasUserId()); //$NON-NLS-1$
		addArgument(proc, "PASSWORD", context.getDbAliasPassword()); //$NON-NLS-1$
		addArgument(proc, "CONNECTSTR", context.getDbAliasConnectString()); //$NON-NLS-1$
		addArgument(proc, "TASK", "REGDBAL"); //$NON-NLS-1$ //$NON-NLS-2$

		return proc;
	}
	
	/**
	 * Builds the full database-alias configuration and ends with TASK=DB. Options whose values may
	 * be empty go through addOptionalArgument and are left out when null or empty.
	 */
	public static List<String> createConfigurationCommandLine(Pr0cnfgProcessingContext context) {
		List<String> proc = new ArrayList<String>();
		
		addArgument(proc, "NOLOGO"); //$NON-NLS-1$
		addArgument(proc, "AUTORUN", true); //$NON-NLS-1$
		addArgument(proc, "SILENT", true); //$NON-NLS-1$
		
		// The respond file, which answers YES to each listed prompt key, is created only when the
		// context allows a same-DBMS signature. Otherwise no RESPONDFILE argument appears.
		if (context.isAllowSameDbmsSignature()) {
			String respondFile = createRespondFile();
			try {
				PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(respondFile)));
				out.println("CONF_ASK_EXIT=YES");
				out.println("CONF_ASK_SIGNATURE_NAME=YES");
				out.println("CONF_ASK_SIGNATURE_REPLACE=YES");
				out.println("CONF_ASK_CFG_DELETE=YES");
				out.println("CONF_ASK_REG_DELETE=YES");
				out.println("CONF_ASK_PST_DIR_REPLACE=YES");
				out.println("CONF_ASK_CFG_REPLACE=YES");
				out.println("CONF_ASK_DBA_UPDATE=YES");
				out.println("CONF_ERR_DBA_ATZ=YES");
				out.println("RTDA_ASK_DBA_CREATE=YES");
				out.close();
			} catch (IOException ioe) {
				Pr0cmndPlugin.getDefault().log(ioe.getMessage(), ioe);
			}
			// The path is wrapped in single quotes inside the value, giving a token like
			// /RESPONDFILE='path'.
			addArgument(proc, "RESPONDFILE", String.format("'%s'",respondFile)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		Pr0cnfgDBAAction dbAction = context.getDbaAction();
		// A missing action defaults to CREATE.
		if (dbAction == null) {
			dbAction = Pr0cnfgDBAAction.CREATE;
		}
		addArgument(proc, "DBAACTION", dbAction.getActionValueShort()); //$NON-NLS-1$
		addArgument(proc, "PSTDIRNAME", context.getOptimDirectoryName()); //$NON-NLS-1$
		addArgument(proc, "PSTDIRID", context.getOptimDirectoryCreatorId()); //$NON-NLS-1$
		addArgument(proc, "PSTDIRUSERID", context.getOptimDirectoryUserId()); //$NON-NLS-1$
		addArgument(proc, "PSTDIRPASSWORD", context.getOptimDirectoryPassword()); //$NON-NLS-1$
		addArgument(proc, "PSTDIRCONNECTSTR", context.getOptimDirectoryConnectString()); //$NON-NLS-1$
	
		addArgument(proc, "DBANAME", context.getDbAliasName()); //$NON-NLS-1$
		
		// DESCRIPTION is always present and always double-quoted, and null or empty becomes a
		// quoted empty string. Example: Sales DB gives /DESCRIPTION="Sales DB".
		String dbDesc = context.getDbAliasDescription();
		if (!isValueEmpty(dbDesc)) {
			dbDesc = "\""+dbDesc+"\"";
		}
		else {
			dbDesc = "\"\"";
		}
		addArgument(proc, "DESCRIPTION", dbDesc); //$NON-NLS-1$
		addArgument(proc, "DBMSTYPE", getDbmsType(context)); //$NON-NLS-1$
		addArgument(proc, "DBMSVERSION", getDbmsVersion(context)); //$NON-NLS-1$
		addArgument(proc, "USERID", context.getDbAliasUserId()); //$NON-NLS-1$
		addArgument(proc, "PASSWORD", context.getDbAliasPassword()); //$NON-NLS-1$
		addArgument(proc, "CONNECTSTR", context.getDbAliasConnectString()); //$NON-NLS-1$
		addOptionalArgument(proc, "DBQUALIFIER", context.getDatabaseName()); //$NON-NLS-1$

		boolean isPasswordRequired = context.isDbAliasPasswordRequired();
		addArgument(proc, "PASSWORDREQUIRED", isPasswordRequired); //$NON-NLS-1$
		// A switch on a null enum throws NullPointerException, so the context must supply a
		// character set type.
		CharacterSetType characterSetType = context.getCharacterSetType();
		boolean isMultibyte = false;
		boolean isUnicode = false;
		// At most one of UNICODEDB and MULTIBYTEDB ends up TRUE. SINGLE_BYTE leaves both FALSE,
		// and both flags are always emitted.
		switch (characterSetType) {
		case UNICODE:
			isUnicode = true;
			break;
		case MULTIBYTE:
			isMultibyte = true;
			break;
		case SINGLE_BYTE:
			break;
		default:
			throw new IllegalArgumentException("Parameter 'context' contains an invalid character set type.");
		}
		addOptionalArgument(proc, "ACCOUNTID", context.getAccountID()); //$NON-NLS-1$
		addArgument(proc, "UNICODEDB", isUnicode); //$NON-NLS-1$
		addArgument(proc, "MULTIBYTEDB", isMultibyte); //$NON-NLS-1$
		// The four stored-procedure options are added only for vendors accepted by
		// shouldIncludeStoredProcedureOptions. Any other vendor throws there.
		boolean includeStoredProcedureOptions = shouldIncludeStoredProcedureOptions(context);
		if (includeStoredProcedureOptions) {
			addArgument(proc, "SPACTION", getStoredProcedureActionValue(context)); //$NON-NLS-1$
			addOptionalArgument(proc, "SPQUALIFIER", context.getStoredProcedureQualifier()); //$NON-NLS-1$
			addOptionalArgument(proc, "GRANTAUTHID", context.getGrantAuthorizationId()); //$NON-NLS-1$
			addArgument(proc, "SPSHARE", context.isShareStoredProcedures()); //$NON-NLS-1$
		}
		addOptionalArgument(proc, "OUTPUTDIR", context.getOutputDirectory()); //$NON-NLS-1$
		addArgument(proc, "TASK", "DB"); //$NON-NLS-1$ //$NON-NLS-2$
		
		return proc;
	}
	
	/**
	 * Unlike the alias builder, the action's short value is passed as the TASK value, not as
	 * DBAACTION, and no PSTDIRNAME is emitted.
	 */
	public static List<String> createDirectoryRegistryCommandLine(Pr0cnfgProcessingContext context) {
		List<String> proc = new ArrayList<String>();
		
		addArgument(proc, "NOLOGO"); //$NON-NLS-1$
		addArgument(proc, "AUTORUN", true); //$NON-NLS-1$
		addArgument(proc, "SILENT", true); //$NON-NLS-1$
		
		Pr0cnfgDBAAction dbAction = context.getDbaAction();
		if (dbAction == null) {
			// A missing action defaults to EXISTPST.
			dbAction = Pr0cnfgDBAAction.EXISTPST;
		}
		addArgument(proc, "PSTDIRID", context.getOptimDirectoryCreatorId()); //$NON-NLS-1$
		addArgument(proc, "PSTDIRUSERID", context.getOptimDirectoryUserId()); //$NON-NLS-1$
		addArgument(proc, "PSTDIRPASSWORD", context.getOptimDirectoryPassword()); //$NON-NLS-1$
		addArgument(proc, "PSTDIRCONNECTSTR", context.getOptimDirectoryConnectString()); //$NON-NLS-1$
		addArgument(proc, "DBMSTYPE", getDbmsType(context)); //$NON-NLS-1$
		addArgument(proc, "DBMSVERSION", getDbmsVersion(context)); //$NON-NLS-1$
		String qualifier = context.getDatabaseName();
		// Keeps the same rule as addOptionalArgument: the qualifier is added only when non-null
		// and non-empty.
		if (qualifier != null && !qualifier.isEmpty()) {
			addArgument(proc, "DBQUALIFIER", qualifier); //$NON-NLS-1$
		}
		addOptionalArgument(proc, "OUTPUTDIR", context.getOutputDirectory()); //$NON-NLS-1$
		addArgument(proc, "TASK", dbAction.getActionValueShort()); //$NON-NLS-1$
		
		return proc;
	}
	
	/**
	 * Maps each vendor to its command token. A null vendor throws NullPointerException from the
	 * switch, and an unlisted vendor throws IllegalArgumentException.
	 */
	public static String getVendorName(Pr0cnfgProcessingContext context) {
		VendorName vendor = context.getVendor();
		switch (vendor) {
		case ORACLE:
			return "ORACLE";
		case DB2LUW:
			return "UDB";
		case DB2ZOS:
			return "MVSDB2";
		case SYBASE:
			return "SYBASE";
		case INFORMIX:
			return "INFORMIX";
		case SQLSERVER:
			return "SQLSERVER";
		case TERADATA:
			return "TERADATA";
		case NETEZZA:
			return "NETEZZA";
		case HIVE:
			return "HIVE";
			default:
				throw new IllegalArgumentException("Parameter 'context' contains an invalid vendor.");
		}
	}
	
	/**
	 * HIVE is the one vendor whose type token differs from getVendorName: "Hive" here against
	 * "HIVE" there.
	 */
	public static String getDbmsType(Pr0cnfgProcessingContext context) {
		if (context.getVendor() == VendorName.HIVE) {
			return "Hive";
		}
		return getVendorName(context);
	}
	
	/**
	 * HIVE always reports version NA. Other vendors pass through the context's version unchanged,
	 * null included.
	 */
	public static String getDbmsVersion(Pr0cnfgProcessingContext context) {
		if (context.getVendor() == VendorName.HIVE) {
			return "NA";
		}
		return context.getVersion();	
		}
	
	/**
	 * Maps the stored-procedure action to its token; for example USE_EXISTING gives USE.
	 */
	public static String getStoredProcedureActionValue(Pr0cnfgProcessingContext context) {
		StoredProcedureAction action = context.getStoredProcedureAction();
		switch (action) {
		case CREATE_NEW:
			return "CREATE";
		case DROP :
			return "DROP";
		case USE_EXISTING:
			return "USE";
		default:
			throw new IllegalArgumentException("Parameter 'context' contains an invalid stored procedure action.");
		}
	}
	
	/**
	 * Returns null for any action other than IMPORT, EXPORT or RUN, so callers must handle a null
	 * list.
	 */
	public List<String> createCommandLine(Action action, RequestProcessingContext context) {
		
		List<String> commandLine = null;
		
		switch (action) {
			
			case IMPORT: {
				commandLine = createImportCommandLine(context);
				break;
			}
			case EXPORT: {
				commandLine = createExportCommandLine(context);
				break;
			}
			case RUN: {
				commandLine = createRunCommandLine(context);
				break;
			}
			default: {
				
			}
		}
		
		return commandLine;
		
	}
	
	/**
	 * Text is split into one argument per line by fromString before validation.
	 */
	public IStatus validateCommandLine(Action action, String commandLine) {
		return validateCommandLine(action, fromString(commandLine));
	}
	
	public IStatus validateCommandLine(Action action, String[] arguments) {
		return validateCommandLine(action, fromArray(arguments));
	}
	
	/**
	 * Actions other than IMPORT, EXPORT and RUN always pass with OK_STATUS.
	 */
	public IStatus validateCommandLine(Action action, List<String> arguments) {
		
		IStatus status = null;
		
		switch (action) {
		case IMPORT: {
			status = validateImportCommandLine(arguments);
			break;
		}
		case EXPORT: {
			status = validateExportCommandLine(arguments);
			break;
		}
		case RUN: {
			status = validateRunCommandLine(arguments);
			break;
		}
		default: {
			status = Status.OK_STATUS;
		}
	}
	
	return status;
		
	}
	
	/**
	 * Splits on CR and LF characters only, so spaces inside a line stay in one argument. Lines
	 * that are empty after trimming are dropped. Example: "/R\r\n  TYPE=Extract \r\n\r\n" gives
	 * [/R, TYPE=Extract]. A null source throws NullPointerException.
	 */
	public List<String> fromString(String source) {
		List<String> arguments = new ArrayList<String>();
		
		StringTokenizer stringTokenizer = new StringTokenizer(source.trim(), "\r\n");
		
		while (stringTokenizer.hasMoreTokens()) {
			String argument = stringTokenizer.nextToken().trim();
			if (argument.isEmpty()) {
				continue;
			}
			arguments.add(argument);
		}
		
		return arguments;
	}
	
	/**
	 * Copies the array element by element into a list presized to its length, in the same order.
	 */
	public List<String> fromArray(String[] source) {
		List<String> arguments = new ArrayList<String>(source.length);
		
		for (String argument : source) {
			arguments.add(argument);
		}
		
		return arguments;
	}
	
	/**
	 * Puts the delimiter only between arguments, never before the first or after the last.
	 */
	public String toString(List<String> commandLine, String delimiter) {
		
		StringBuilder stringBuilder = new StringBuilder();
		
		for (String argument : commandLine) {
			if (stringBuilder.length() > 0) {
				stringBuilder.append(delimiter);
			}
			stringBuilder.append(argument);
		}
		
		return stringBuilder.toString();
	}
	
	/**
	 * Splits each argument at its first '=' only. An index below 1 means no '=' or a leading '=',
	 * and then the whole argument is the key with a null value. Example: "/dir=C:\x=y" gives key
	 * /DIR and value C:\x=y.
	 */
	public Map<String, String> toMap(List<String> arguments) {
		
		Map<String, String> commands = new HashMap<String, String>();
		
		int index = 0;
		
		for (String argument : arguments) {
			String key;
			String value;
			
			index = argument.indexOf('=');
			if (index < 1) {
				key = argument;
				value = null;
			} else {
				key = argument.substring(0, index);
				value = argument.substring(index + 1);
			}
			
			// Only keys are upper-cased, and any / or - prefix stays part of the key. A later
			// duplicate key overwrites the earlier value.
			commands.put(key.toUpperCase(), value);
			
		}
		
		return commands;
	}
	
	/**
	 * Same parsing as the list form, applied to an array.
	 */
	public Map<String, String> toMap(String[] arguments) {
		
		Map<String, String> commands = new HashMap<String, String>();
		
		int index = 0;
		
		for (String argument : arguments) {
			String key;
			String value;
			
			index = argument.indexOf('=');
			if (index < 1) {
				key = argument;
				value = null;
			} else {
				key = argument.substring(0, index);
				value = argument.substring(index + 1);
			}
			
			commands.put(key.toUpperCase(), value);
			
		}
		
		return commands;
	}
	
	/**
	 * Adds a bare switch, for example NOLOGO becomes /NOLOGO.
	 */
	private static void addArgument(List<String> arguments, String argument) {
		
		arguments.add(String.format("/%s", argument));
		
	}
	
	/**
	 * Booleans are written as the words TRUE and FALSE.
	 */
	private static void addArgument(List<String> arguments, String option,
			boolean value) {
		addArgument(arguments, option, value ? "TRUE" : "FALSE");
	}

	/**
	 * String.format writes a null value as the text null, giving a token like /USERID=null.
	 */
	private static void addArgument(List<String> arguments, String option, String value) {
		arguments.add(String.format("/%s=%s", option, value));
	}

	/**
	 * Null and empty values are both skipped, so the option is left out entirely.
	 */
	private static void addOptionalArgument(List<String> arguments, String option, String value) {
		if (isValueEmpty(value)) {
			return;
		}
		addArgument(arguments, option, value);
	}
	
	private static boolean isValueEmpty(String value) {
		return value == null || value.isEmpty();
	}
	
	/**
	 * Each credential becomes "CREDENTIAL=(alias,user,password) " with a trailing space, all
	 * joined into one string. Example with two aliases A and B: "CREDENTIAL=(A,u1,p1)
	 * CREDENTIAL=(B,u2,p2) ".
	 */
	private static String buildCredentialArgument(List<DBAliasCredential> credentials) {

		StringBuilder argument = new StringBuilder();

		for (DBAliasCredential credential : credentials) {
			argument.append("CREDENTIAL="); //$NON-NLS-1$
			argument.append("("); //$NON-NLS-1$
			argument.append(credential.getDbAliasName());
			argument.append(","); //$NON-NLS-1$
			argument.append(credential.getUsername());
			argument.append(","); //$NON-NLS-1$
			argument.append(credential.getPassword());
			argument.append(")"); //$NON-NLS-1$
			argument.append(" "); //$NON-NLS-1$
		}

		return argument.toString();

	}
	
	/**
	 * The first six vendors get stored-procedure options. TERADATA, NETEZZA and HIVE do not, and
	 * any other vendor throws IllegalArgumentException.
	 */
	private static boolean shouldIncludeStoredProcedureOptions(Pr0cnfgProcessingContext context) {
		VendorName vendor = context.getVendor();
		switch (vendor) {
		case ORACLE:
		case DB2LUW:
		case DB2ZOS:
		case SYBASE:
		case INFORMIX:
		case SQLSERVER:
			return true;
		case TERADATA:
		case NETEZZA:
		case HIVE:
			return false;
		default:
			throw new IllegalArgumentException("The context contains an unrecognized vendor type.");
		}
	}
	
	/**
	 * Checks every required option before any suggested one. It returns the first missing option
	 * as an ERROR or WARNING status built from the localized message with the option name filled
	 * in.
	 */
	private IStatus validateImportCommandLine(List<String> commandArguments) {
		
		Map<String, String> options = toMap(commandArguments);
		
		for (String optionName : new String[]{"IMPORT", "INPUT"}) { //$NON-NLS-1$ //$NON-NLS-2$
			if (!hasOption(options, optionName)) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.pr0cmnd", MessageFormat.format(Messages.CommandLineHelper_RequiredOptionMissing, new Object[]{optionName})); //$NON-NLS-1$
			}
		}
		
		for (String optionName : new String[]{"OVERWRITE+"}) { //$NON-NLS-1$
			if (!hasOption(options, optionName)) {
				return new Status(IStatus.WARNING, "com.ibm.nex.ois.pr0cmnd", MessageFormat.format(Messages.CommandLineHelper_SuggestedOptionMissing, new Object[]{optionName})); //$NON-NLS-1$
			}
		}

		return Status.OK_STATUS;
		
	}

	/**
	 * Requires EXPORT, TYPE, NAME and FILE, and suggests SUBORDINATES+. The first missing option
	 * decides the returned status.
	 */
	private IStatus validateExportCommandLine(List<String> commandArguments) {
		
		Map<String, String> options = toMap(commandArguments);
		
		for (String optionName : new String[]{"EXPORT", "TYPE", "NAME", "FILE"}) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			if (!hasOption(options, optionName)) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.pr0cmnd", MessageFormat.format(Messages.CommandLineHelper_RequiredOptionMissing, new Object[]{optionName})); //$NON-NLS-1$
			}
		}
		
		for (String optionName : new String[]{"SUBORDINATES+"}) { //$NON-NLS-1$
			if (!hasOption(options, optionName)) {
				return new Status(IStatus.WARNING, "com.ibm.nex.ois.pr0cmnd", MessageFormat.format(Messages.CommandLineHelper_SuggestedOptionMissing, new Object[]{optionName})); //$NON-NLS-1$
			}
		}

		return Status.OK_STATUS;
		
	}

	/**
	 * Requires R, TYPE and REQUEST, and suggests QUIET+. For example a list holding only /R and
	 * TYPE=x returns an ERROR naming REQUEST.
	 */
	private IStatus validateRunCommandLine(List<String> commandArguments) {
		
		Map<String, String> options = toMap(commandArguments);
		
		for (String optionName : new String[]{"R", "TYPE", "REQUEST"}) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (!hasOption(options, optionName)) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.pr0cmnd", MessageFormat.format(Messages.CommandLineHelper_RequiredOptionMissing, new Object[]{optionName})); //$NON-NLS-1$
			}
		}
		
		for (String optionName : new String[]{"QUIET+"}) { //$NON-NLS-1$
			if (!hasOption(options, optionName)) {
				return new Status(IStatus.WARNING, "com.ibm.nex.ois.pr0cmnd", MessageFormat.format(Messages.CommandLineHelper_SuggestedOptionMissing, new Object[]{optionName})); //$NON-NLS-1$
			}
		}

		return Status.OK_STATUS;
		
	}
	
	// an option may be given bare or prefixed with '-' or '/'
	private boolean hasOption(Map<String, String> options, String optionName) {
		// The name is upper-cased to match toMap's keys, and each prefix is tried in turn.
		// Example: "R" matches a key of R, -R or /R.
		for (String prefix : new String[]{"", "-", "/"}) {
			String key = (prefix + optionName.toUpperCase());
			if (options.containsKey(key)) {
				return true;
			}
		}
		return false;
	}

}
