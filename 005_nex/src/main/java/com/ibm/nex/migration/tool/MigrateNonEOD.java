/*
 * Runs a two-stage migration of a directory between installations by driving the pr0cmnd
 * executable, plus a third mode that writes a credentials template from a source zip. execute
 * reads the mode flag from the first argument; source mode imports an extract request, exports the
 * DB aliases and runs the extract, packing results and logs into a timestamped zip. Target mode
 * unpacks that zip into temp files, imports an insert request, imports the DB aliases (optionally
 * rewritten with credentials and registry entries) and runs the insert, collecting its logs into a
 * second zip. Each step builds a LaunchContext, runs it through a launch provider and polls until
 * it ends, and a failing exit code closes the report into the zip and returns 1. Command-line
 * processing must run first because it fills the fields the later steps read, such as the work
 * folder, the source names and the SQL Server flags.
 */
package com.ibm.nex.migration.tool;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.launch.DefaultLauncher;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.lifecycle.DefaultReaper;
import com.ibm.nex.core.util.CommandLine;
import com.ibm.nex.core.util.Option;
import com.ibm.nex.core.util.OptionException;
import com.ibm.nex.core.util.ToolException;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.launch.component.AbstractProcessMonitor;
import com.ibm.nex.launch.component.LaunchContext;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.pr0cmnd.util.OptimRegistryQueryManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;

/**
 * Main class for handling non-EOD migration
 */
public class MigrateNonEOD extends AbstractLoggable implements MigrationConstants, MigrationErrorCodes {
	
	/**
	 * The copyright statement
	 */
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";
	
	/**
	 * Prefix of the zip entry that records the source directory, alias and schema;
	 * copyAndOpenTargetZip finds that entry by this prefix and strips it to recover the names.
	 */
	private static final String MIGRATION_SOURCE = "Migration Source_";
	/**
	 * Appended to that entry name when the source alias is SQL Server; the target stage tests for
	 * it with endsWith to set isSourceSQLServer.
	 */
	private static final String MSSQL_SUFFIX = "_MSSQL";
	
	private String[] args;
	private DefaultLauncher launcher;
	/**
	 * Both providers are built in the constructor on one shared launcher and monitor reaper;
	 * execute points each at the resolved executable path before its stage runs.
	 */
	private MigrationLaunchProvider sourceLaunchProvider;
	private MigrationLaunchProvider targetLaunchProvider;
	private File sourcePathDirectory;
	private File sourcePr0Cmnd;
	private File targetPathDirectory;
	private File targetPr0Cmnd;
	/**
	 * Folder from the workfolder option; the report, process logs, extract output and both zips
	 * are written here.
	 */
	private File workDirectory;
	private File sourceDirectoryFile;
	/**
	 * Name of the dbalias entry as found in the source zip, reused in execute to name the modified
	 * copy added to the target zip.
	 */
	private String dbAliasImportEntryName;
	private File dbAliasImportFile;
	/**
	 * Temporary copy of the .xf entry taken out of the source zip in target mode; it feeds both
	 * the insert template path and the insert run.
	 */
	private File directoryExtractFile;
	private MigrationMode migrationMode;
	private File targetDirectoryFile;
	/**
	 * Timestamp from getTimeString, set at the start of execute and used in the zip and report
	 * file names so separate runs get distinct names.
	 */
	private String sessionId;
	private String migrationSourceDirectory;
	private String migrationSourceAlias;
	private String migrationSourceSchema;
	/**
	 * Classpath resource used as the extract template; setupSourceRelatedOptions switches it to
	 * the MSSQL variant when the source alias is SQL Server.
	 */
	private String extractRequestOEF = "OPTIMDIR-EXTRACT.txt";
	/**
	 * Filled from the credentials file in setupTargetRelatedOptions, one entry per valid line;
	 * when it stays empty the DB aliases are imported exactly as exported.
	 */
	List<DBAliasImportInfo> dbAliasImportInfoList = new ArrayList<DBAliasImportInfo>();
	/**
	 * Set only when credentials were applied; execute adds it to the target zip when it exists.
	 */
	private File modifiedDbAliasFile;
	private File credentialsFile;
	/**
	 * Set from the registry in source mode and from the zip entry suffix in target mode; with
	 * isTargetSQLServer it picks the insert template and the suffix values put into it.
	 */
	private boolean isSourceSQLServer = false;
	private boolean isTargetSQLServer = false;
	
	/*
	 * Constructor
	 */
	public MigrateNonEOD(String[] args) {
		this.args = args;
		// Providers are created here, before any argument is parsed, so execute can configure them
		// as soon as the mode is known.
		initPr0cmndLaunchProviders();
	}


	/**
	 * Run the migration
	 * 
	 * @throws ToolException
	 */
	public int execute() throws ToolException  {
		
		// Every exception is caught at the end and turned into 1, so callers only ever receive 0
		// or 1.
		try {
			// Must be set before command-line processing, which uses it to name the source zip.
			sessionId = getTimeString();
			CommandLine commandLine = processCommandLineAndSetupWorkDirectory(args);
			// Null means the arguments or environment were rejected; the reason and usage have
			// already been printed.
			if (commandLine == null) {
				return 1;
			}
			
			// Setup the report file
			File reportFile = null;
			BufferedWriter reportBufferedWriter = null;
			// Credentials generation writes no report, so reportBufferedWriter stays null in that
			// mode and report is never called on that path.
			if (migrationMode.compareTo(MigrationMode.TARGET_GEN_MODE) != 0) {
				reportFile = new File(workDirectory, sessionId + "_migration_tool_report.txt");
				FileWriter reportWriter = new FileWriter(reportFile);
				reportBufferedWriter = new BufferedWriter(reportWriter);
			}
			
			if (migrationMode.compareTo(MigrationMode.SOURCE_MODE) == 0) {
				// First stage
				sourceLaunchProvider.setApplicationName(sourcePr0Cmnd.getAbsolutePath());
				// Each message goes both to the report file and to standard output, so the console
				// shows the same progress the report keeps.
				report(reportBufferedWriter, "********************************************************************");
				report(reportBufferedWriter, MessageFormat.format(Messages.StartingSourceExtract, migrationSourceDirectory, sourcePathDirectory.getAbsolutePath()));
				report(reportBufferedWriter, MessageFormat.format(Messages.SourceFileMessage, sourceDirectoryFile.getAbsolutePath()));

				// Setup zip file for the source 
				ZipOutputStream directoryZipOutputStream = new ZipOutputStream(new FileOutputStream(sourceDirectoryFile));

				// Store the migration source information:
				// Migration Source_<Optim directory Name>_<db alias>_<db schema>
				// The entry holds the three names one per line, as a name may itself contain "_".
				String qualifiedName = String.format("%s%s_%s_%s", MIGRATION_SOURCE, migrationSourceDirectory, migrationSourceAlias, migrationSourceSchema);
				if (isSourceSQLServer) {
					qualifiedName += MSSQL_SUFFIX;
				}
				// With directory DIR1, alias DBA1 and schema S1 the entry is named Migration
				// Source_DIR1_DBA1_S1, or Migration Source_DIR1_DBA1_S1_MSSQL for SQL Server, and
				// holds DIR1, DBA1 and S1 on three lines.
				ZipEntry jarEntry = new ZipEntry(qualifiedName);
				directoryZipOutputStream.putNextEntry(jarEntry);
				// Written as UTF-8 bytes, the same charset copyAndOpenTargetZip uses to read the
				// lines back.
				directoryZipOutputStream.write(String.format("%s\n%s\n%s\n", migrationSourceDirectory, migrationSourceAlias, migrationSourceSchema).getBytes("UTF-8"));
				directoryZipOutputStream.closeEntry();
					
				// Import the extract OEF
				report(reportBufferedWriter, "-------------------------------------------------------------------");
				report(reportBufferedWriter, Messages.ImportingExtractRequest);
				report(reportBufferedWriter, "-------------------------------------------------------------------");
				// Fills the extract template with the source alias, schema and output path; a
				// missing template resource yields null instead of a file.
				File extractFile = loadExtractRequest(commandLine);
				LaunchContext importRequestLaunchContext = createImportRequestLaunchContext(migrationSourceDirectory, extractFile);
				// Blocks until the process ends; the exit code alone decides whether the stage
				// continues.
				int exitValue = executeProcess(sourceLaunchProvider, importRequestLaunchContext);
				if (!isSuccess(exitValue)) {
					report(reportBufferedWriter, Messages.ExtractRequestImportFailed);
					// The process report is echoed to the console before it is zipped, because
					// zipping deletes it from disk.
					displayImportExportLaunchContext(importRequestLaunchContext);
					// Add the intermediate files (log and report files) to the zip file that outputs
					writeImportExportReportFile(directoryZipOutputStream, importRequestLaunchContext);
					// Close the report
					closeReport(directoryZipOutputStream, reportBufferedWriter, reportFile);
					// The zip stream is closed only after closeReport, since closeReport still
					// adds the report as the last entry.
					directoryZipOutputStream.close();
					return 1;
				}
				
				// Add the intermediate files (log and report files) to the zip file that outputs
				writeImportExportReportFile(directoryZipOutputStream, importRequestLaunchContext);
				report(reportBufferedWriter, Messages.ExtractRequestImportSuccessful);

				// Export the dbalias
				report(reportBufferedWriter, "-------------------------------------------------------------------");
				report(reportBufferedWriter, Messages.ExportDBAlias);
				report(reportBufferedWriter, "-------------------------------------------------------------------");
				// Exports the source directory's DB aliases; writeFiles then adds both the
				// exported file and its report, each under its name plus .TXT.
				LaunchContext exportDbAliasLaunchContext = createExportDbAliasLaunchContext(commandLine);
				exitValue = executeProcess(sourceLaunchProvider, exportDbAliasLaunchContext);
				if (!isSuccess(exitValue)) {
					report(reportBufferedWriter, Messages.ExportDBAliasFailed);
					displayImportExportLaunchContext(exportDbAliasLaunchContext);
					writeFiles(directoryZipOutputStream, exportDbAliasLaunchContext);
					closeReport(directoryZipOutputStream, reportBufferedWriter, reportFile);
					directoryZipOutputStream.close();
					return 1;
				}
				
				writeFiles(directoryZipOutputStream, exportDbAliasLaunchContext);
				report(reportBufferedWriter, Messages.ExportDBAliasSuccessful);
				
				// Actual extract
				report(reportBufferedWriter, "-------------------------------------------------------------------");
				report(reportBufferedWriter, Messages.ExtractDirectoryContent);
				report(reportBufferedWriter, "-------------------------------------------------------------------");
				// Runs the extract itself after the request was imported into the source directory
				// by the earlier step.
				LaunchContext extractLaunchContext = createExtractLaunchContext(commandLine);
				exitValue = executeProcess(sourceLaunchProvider, extractLaunchContext);
				if (!isSuccess(exitValue)) {
					report(reportBufferedWriter, Messages.DirectoryExtractFailed);
					displayRunLaunchContext(extractLaunchContext);
					// Add the intermediate files (log and report files) to the zip file that outputs
					writeRunReportFile(directoryZipOutputStream, extractLaunchContext);
					// Close the report
					closeReport(directoryZipOutputStream, reportBufferedWriter, reportFile);
					directoryZipOutputStream.close();
					return 1;
				}
				
				// Add the extract file
				String extractFilePath = String.format("%s\\%s.xf", workDirectory.getAbsolutePath(), migrationSourceDirectory);
				writeFileEntry(directoryZipOutputStream, extractFilePath);
				// Add the extract meta file
				String fileMetaFilePath = String.format("%s\\%s.xml", workDirectory.getAbsolutePath(), migrationSourceDirectory);
				// Passing false makes the metadata file optional, while the .xf above is required
				// and its absence throws, ending the run with 1.
				writeFileEntry(directoryZipOutputStream, fileMetaFilePath, false);
				// Add the intermediate files (log and report files) to the zip file that outputs
				writeRunReportFile(directoryZipOutputStream, extractLaunchContext);
				report(reportBufferedWriter, Messages.DirectoryExtractSuccessful);
				report(reportBufferedWriter, "-------------------------------------------------------------------");
				// The message names the finished source zip, which the user then passes as the
				// file argument of the target stage.
				report(reportBufferedWriter, MessageFormat.format(Messages.SourceStageComplete, sourceDirectoryFile.getAbsolutePath()));
					
				// Close the report
				closeReport(directoryZipOutputStream, reportBufferedWriter, reportFile);
				directoryZipOutputStream.close();
				
			} else if (migrationMode.compareTo(MigrationMode.TARGET_MODE) == 0) {
				// Second stage
				
				targetLaunchProvider.setApplicationName(targetPr0Cmnd.getAbsolutePath());
				report(reportBufferedWriter, "***********************************************");
				// The target directory comes straight from the targetdir option, which the option
				// table marks as required in this mode.
				report(reportBufferedWriter, MessageFormat.format(Messages.StartingTargetInsert, commandLine.getOptionValue("targetdir"), targetPathDirectory.getAbsolutePath(), sourceDirectoryFile.getAbsolutePath()));
				
				// Only extracts the .xf and dbalias entries into temp files and reads the source
				// names and SQL Server flag; the new zip starts empty. It must run before
				// loadInsertRequest, which needs directoryExtractFile and the source names.
				ZipOutputStream targetDirectoryStream = copyAndOpenTargetZip(commandLine);
				report(reportBufferedWriter, MessageFormat.format(Messages.TargetFileMessage, targetDirectoryFile.getAbsolutePath()));
				
				// Import the insert OEF
				report(reportBufferedWriter, "-------------------------------------------------------------------");
				report(reportBufferedWriter, Messages.ImportingInsertRequest);
				report(reportBufferedWriter, "-------------------------------------------------------------------");
				// Picks the insert template by the SQL Server flags and fills in both aliases, the
				// suffixes, the commit frequency and the extract path.
				File insertOEFFile = loadInsertRequest(commandLine, directoryExtractFile);
				LaunchContext importRequestLaunchContext = createImportRequestLaunchContext(commandLine.getOptionValue("targetdir"), insertOEFFile);
				int exitValue = executeProcess(targetLaunchProvider, importRequestLaunchContext);
				if (!isSuccess(exitValue)) {
					report(reportBufferedWriter, Messages.InsertRequestImportFailed);
					displayImportExportLaunchContext(importRequestLaunchContext);
					// Add the intermediate files (log and report files) to the zip file that outputs
					writeImportExportReportFile(targetDirectoryStream, importRequestLaunchContext);
					// Close the report
					closeReport(targetDirectoryStream, reportBufferedWriter, reportFile);
					targetDirectoryStream.close();
					return 1;
				}
				
				// Add the intermediate files (log and report files) to the zip file that outputs
				writeImportExportReportFile(targetDirectoryStream, importRequestLaunchContext);
				report(reportBufferedWriter, Messages.InsertRequestImportSuccessful);
				
				// Import the dbalias
				report(reportBufferedWriter, "-------------------------------------------------------------------");
				report(reportBufferedWriter, Messages.ImportDBAlias);
				report(reportBufferedWriter, "-------------------------------------------------------------------");
				// Builds the modified dbalias file and missing registry entries when credentials
				// were read; otherwise the exported file is imported as is.
				LaunchContext importDbAliasLaunchContext = createImportDbAliasLaunchContext(commandLine, reportBufferedWriter, targetDirectoryStream);
				exitValue = executeProcess(targetLaunchProvider, importDbAliasLaunchContext);
				// A failed alias import is reported but does not end the run; the insert still
				// proceeds.
				if (!isSuccess(exitValue)) {
					displayImportExportLaunchContext(importDbAliasLaunchContext);
					writeImportExportReportFile(targetDirectoryStream, importDbAliasLaunchContext);
					report(reportBufferedWriter, Messages.ImportDBAliasFailed);
				} else {
					writeImportExportReportFile(targetDirectoryStream, importDbAliasLaunchContext);
					report(reportBufferedWriter, Messages.ImportDBAliasSuccessful);
				}
				// Add the new modified dbalias file
				if (modifiedDbAliasFile != null && modifiedDbAliasFile.exists()) {
					// The entry name extends the original one, e.g. X.dbalias.TXT becomes
					// X.dbalias.TXT (Modified based on credentials file).TXT.
					writeFileEntry(targetDirectoryStream, String.format("%s (Modified based on credentials file).TXT", dbAliasImportEntryName), modifiedDbAliasFile);
				}
				
				// Actual insert
				report(reportBufferedWriter, "-------------------------------------------------------------------");
				report(reportBufferedWriter, Messages.InsertDirectoryContent);
				report(reportBufferedWriter, "-------------------------------------------------------------------");
				// Inserts from directoryExtractFile into the target directory, with the monitored,
				// non-quiet settings also used by the extract.
				LaunchContext insertLaunchContext = createInsertLaunchContext(commandLine);
				
				exitValue = executeProcess(targetLaunchProvider, insertLaunchContext);
				if (!isSuccess(exitValue)) {
					report(reportBufferedWriter, Messages.DirectoryInsertFailed);
					displayRunLaunchContext(insertLaunchContext);
					// Add the intermediate files (log and report files) to the zip file that outputs
					writeRunReportFile(targetDirectoryStream, insertLaunchContext);
					// Close the report
					closeReport(targetDirectoryStream, reportBufferedWriter, reportFile);
					targetDirectoryStream.close();
					return 1;
				}
				
				// Add the intermediate files (log and report files) to the zip file that outputs
				writeRunReportFile(targetDirectoryStream, insertLaunchContext);
				report(reportBufferedWriter, Messages.DirectoryInsertSuccessful);
					
				// Close the report
				closeReport(targetDirectoryStream, reportBufferedWriter, reportFile);
				targetDirectoryStream.close();
				
			} else if (migrationMode.compareTo(MigrationMode.TARGET_GEN_MODE) == 0) {
				// Credentials file generation
				
				// Find the DBAlias file
				ZipInputStream sourceDirectoryStream = new ZipInputStream(new FileInputStream(sourceDirectoryFile));
				ZipEntry entry = sourceDirectoryStream.getNextEntry();
				while (entry != null) {
					String entryName = entry.getName();
					if (entryName.contains(".dbalias.TXT")) {
						int index = entryName.indexOf(".dbalias.TXT");
						String fileName = entryName.substring(0, index);
						dbAliasImportFile = File.createTempFile(fileName, ".dbalias.TXT");
						dbAliasImportFile.deleteOnExit();
						FileOutputStream outputStream = new FileOutputStream(dbAliasImportFile);
						// On a ZipInputStream, copyLarge reads just the current entry, since reads
						// return -1 at the entry's end.
						IOUtils.copyLarge(sourceDirectoryStream, outputStream);
						outputStream.close();
						break;
					}
					entry = sourceDirectoryStream.getNextEntry();
				}
				
				sourceDirectoryStream.close();
				
				// Generate the credentials file by parsing the dbAlias file
				int count = 0;
				try {
					FileReader reader = new FileReader(dbAliasImportFile);
					FileWriter credentialsWriter = new FileWriter(credentialsFile);
					BufferedReader bufferedReader = new BufferedReader(reader);
					String line = null;
					String createText = "CREATE DBALIAS";
					// Each CREATE DBALIAS line yields one name,<userid>,<password> line, the three
					// comma fields setupTargetRelatedOptions reads back; CREATE DBALIAS DBA1 gives
					// DBA1,<userid>,<password>.
					while((line = bufferedReader.readLine()) != null) {
						if (line.startsWith(createText)) {
							String name = line.substring(createText.length()).trim();
							credentialsWriter.write(String.format("%s,<userid>,<password>\r\n", name));
							count ++;
						} 
					}
					
					bufferedReader.close();
					credentialsWriter.close();
					
				} catch (Exception e) {
					e.printStackTrace();
					return 1;
				}
				
				System.out.println(MessageFormat.format("DB Alias credentials file ''{0}'' has been created with {1} entries.\nUse this with the 'migratetarget' command with -r option.", credentialsFile.getAbsolutePath(), count));
				
				
			} else {
				// Reached only when migrationMode matches none of the three modes.
				return 1;
			}
			
			return 0;

		} catch(Exception e) {
			// Both the exception text and its stack trace go to the console before returning 1.
			System.out.println(e);
			e.printStackTrace();
			return 1;
		}
	}

	private void closeReport(ZipOutputStream directoryZipOutputStream,
			BufferedWriter reportBufferedWriter, File reportFile) throws IOException {
		// The writer is closed first so buffered text reaches the file before it is zipped;
		// writeFileEntry then deletes the report, leaving it only inside the zip.
		reportBufferedWriter.close();
		writeFileEntry(directoryZipOutputStream, reportFile.getName(), reportFile);
	}


	private void report(BufferedWriter bufferedWriter, String message) throws IOException {
		// Report lines end in CRLF whatever the platform, while the console copy uses println.
		bufferedWriter.write(message + "\r\n");
		System.out.println(message);
	}
	
	/**
	 * Load the extract request OEF.
	 * @param commandLine
	 * @return
	 * @throws IOException
	 */
	private File loadExtractRequest(CommandLine commandLine) throws IOException {
		
		// The template is looked up on the classpath relative to this class; a missing resource
		// yields null rather than an exception.
		InputStream extractRequestStream = getClass().getResourceAsStream(extractRequestOEF);
		if (extractRequestStream == null) {
			return null;
		}
		
		// Prepare the db alias + creator id
		String dbAliasDotCreatorId =  String.format("%s.%s", migrationSourceAlias, migrationSourceSchema);
		// Create a temporary OEF
		File extractFile = File.createTempFile(migrationSourceDirectory, ".extract.txt");
		extractFile.deleteOnExit();
		// Example: C:\work and DIR1 give C:\work\DIR1, matching the .xf and .xml paths execute
		// later adds to the zip.
		String extractFilePathNoExtension = String.format("%s\\%s", workDirectory.getAbsolutePath(),  migrationSourceDirectory);
		Map<String,String> replacementMap = new HashMap<String, String>();
		// Keys are literal tokens in the template; every occurrence on a line is replaced.
		replacementMap.put("<SRCDBA>.<SRCSCHEMA>", dbAliasDotCreatorId);
		replacementMap.put("<DIRECTORY>", extractFilePathNoExtension);
		loadFileWithReplacement(extractRequestStream, extractFile, replacementMap);
		return extractFile;
	}
	
	/**
	 * Take the insert OEF template and use the extracted file and processing parameters
	 * @param commandLine
	 * @param insertFile
	 * @return
	 * @throws IOException
	 */
	private File loadInsertRequest(CommandLine commandLine, File insertFile) throws IOException {
		
		String targetOEF = "OPTIMDIR-INSERT.txt";
		// Either side being SQL Server selects the template that carries suffix tokens; the suffix
		// entries below are added only in those cases.
		if (isSourceSQLServer || isTargetSQLServer) {
			targetOEF = "OPTIMDIR-INSERT-TEMPLATE.txt";
		}
		InputStream insertRequestStream = getClass().getResourceAsStream(targetOEF);
		if (insertRequestStream == null) {
			return null;
		}
		
		// Prepare the db alias + creator id
		String sourceDbAliasDotCreatorId =  String.format("%s.%s", migrationSourceAlias, migrationSourceSchema);
		String targetOptimDirectory = commandLine.getOptionValue("targetdir");
		String targetDbAliasDotCreatorId = String.format("%s.%s", commandLine.getOptionValue("targetdba"), commandLine.getOptionValue("targetschema"));
		// Create a temporary OEF
		File insertOEFFile = File.createTempFile(targetOptimDirectory, ".insert.txt");
		insertOEFFile.deleteOnExit();
		Map<String,String> replacementMap = new HashMap<String, String>();
		replacementMap.put("<SRCDBA>.<SRCSCHEMA>", sourceDbAliasDotCreatorId);
		replacementMap.put("<TARGETDBA>.<TARGETSCHEMA>", targetDbAliasDotCreatorId);
		// Each side gets 3 when its alias is SQL Server and 2 otherwise; e.g. a SQL Server source
		// with another target gives SRC 3 and TGT 2.
		if (isSourceSQLServer && isTargetSQLServer) {
			replacementMap.put("<SRC_SUFFIX>", "3");
			replacementMap.put("<TGT_SUFFIX>", "3");
		} else if (isSourceSQLServer) {
			replacementMap.put("<SRC_SUFFIX>", "3");
			replacementMap.put("<TGT_SUFFIX>", "2");
		} else if (isTargetSQLServer) {
			replacementMap.put("<SRC_SUFFIX>", "2");
			replacementMap.put("<TGT_SUFFIX>", "3");
		}
		
		// Populate the commit frequency if it was supplied
		String commitFrequency = commandLine.getOptionValue("commit");
		// A numeric value replaces every occurrence of the text 200 in the template; a non-numeric
		// one keeps the template text and prints a notice.
		if (commitFrequency != null && ! commitFrequency.isEmpty()) {
			try {
				Integer.parseInt(commitFrequency);
				replacementMap.put("200", commitFrequency);
			} catch (NumberFormatException e) {
				System.out.println("Number format error in processing the commit frequency option. Ignoring and using the default value of 200.");
			}
		}
		
		// Remove the .XF from the extract file name
		String filePath = insertFile.getAbsolutePath();
		// Cuts from the first .xf in the whole path, e.g. C:\Temp\DIR1123.xf becomes
		// C:\Temp\DIR1123.
		filePath = filePath.substring(0, filePath.indexOf(".xf"));
		replacementMap.put("<DIRECTORY>", filePath);
		loadFileWithReplacement(insertRequestStream, insertOEFFile, replacementMap);
		return insertOEFFile;
	}

	/**
	 * Read the {@code inputStream} and substitute the supplied {@code replacementMap} into the {@code outputFile}.
	 * @param replacementMap
	 * @param inputStream
	 * @param outputFile
	 * @throws IOException 
	 */
	private void loadFileWithReplacement(InputStream inputStream, File outputFile, Map<String,String> replacementMap) throws IOException {
		
		// Each line gets every map entry applied, in the map's iteration order, and is written
		// with a LF ending whatever the template used.
		BufferedWriter extractWriter = new BufferedWriter(new FileWriter(outputFile));
		InputStreamReader streamReader = new InputStreamReader(inputStream);
		BufferedReader bufferedReader = new BufferedReader(streamReader);
		String line = null;
		Set<Map.Entry<String, String>> entries = replacementMap.entrySet();
		while((line = bufferedReader.readLine()) != null) {
			for (Map.Entry<String, String> entry : entries) {
				line = replace(line, entry.getKey(), entry.getValue());
			}
			line = line + "\n";
			extractWriter.write(line);
		}
		
		extractWriter.flush();
		// The output is closed here, before the caller hands the file to a process that reads it.
		extractWriter.close();
		bufferedReader.close();
	}

	/**
	 * Replace the {@code original} string in the {@code line} with the {@code replacement}.
	 * @param line
	 * @param original
	 * @param replacement 
	 * @return
	 */
	private String replace(String line, String original, String replacement) {
		// String.replace swaps every occurrence; the contains check only skips the call when there
		// is nothing to swap.
		if (line.contains(original)) {
			return line.replace(original, replacement);
		}
		
		return line;
	}

	/**
	 * Create the target Optim zip file and return the ZipOutputStream for further writing to the zip file.
	 * While reading the source Optim zip file, retrieve the following:
	 * <ul>
     * <li>Name of the source Optim source directory, source db alias and source creator id</li>
     * <li>Name and location of the extract file (.xf)</li>
     * <li>Name and location of the dbalias file (.dbalias.TXT)</li>
     * </ul>
     * 
	 * @param commandLine
	 * @return {@link ZipOutputStream} for further writing to the zip file
	 * @throws IOException
	 */
	private ZipOutputStream copyAndOpenTargetZip(CommandLine commandLine) 
			throws IOException {
		// Setup zip file for the target 
		String targetDirectoryFileName = String.format("%s_%s.zip", commandLine.getOptionValue("targetdir"), sessionId);
		// Named from targetdir and the session id, e.g. TGT1_<session>.zip inside the work folder.
		targetDirectoryFile = new File(workDirectory, targetDirectoryFileName);
		ZipOutputStream targetDirectoryStream = new ZipOutputStream(new FileOutputStream(targetDirectoryFile));
		
		// Copy the extract file and the dbalias file out of the source zip file into temporary files
		ZipInputStream sourceDirectoryStream = new ZipInputStream(new FileInputStream(sourceDirectoryFile));
		// Visits each entry once; each copy reads only the current entry, so every temp file holds
		// exactly one entry.
		ZipEntry entry = sourceDirectoryStream.getNextEntry();
		while (entry != null) {
			String entryName = entry.getName();
			
			if (entryName.contains(".dbalias.TXT")) {
				// Remembered so execute can name the modified dbalias entry after it.
				dbAliasImportEntryName = entryName;
				int index = entryName.indexOf(".dbalias.TXT");
				String fileName = entryName.substring(0, index);
				dbAliasImportFile = File.createTempFile(fileName, ".dbalias.TXT");
				dbAliasImportFile.deleteOnExit();
				FileOutputStream outputStream = new FileOutputStream(dbAliasImportFile);
				IOUtils.copyLarge(sourceDirectoryStream, outputStream);
				outputStream.close();
			} else if(entryName.contains(".xf")) {
				int index = entryName.indexOf(".xf");
				String fileName = entryName.substring(0, index);
				// The temp name keeps the original base name as prefix and ends in .xf, the suffix
				// loadInsertRequest later cuts at.
				directoryExtractFile = File.createTempFile(fileName, ".xf");
				directoryExtractFile.deleteOnExit();
				FileOutputStream outputStream = new FileOutputStream(directoryExtractFile);
				IOUtils.copyLarge(sourceDirectoryStream, outputStream);
				outputStream.close();
			} else if (entryName.startsWith(MIGRATION_SOURCE)) {
				// Capture the source directory, source DBA, and source creator id
				String qualifiedName = entryName.substring(MIGRATION_SOURCE.length());
				// Check to see if it is SQL Server
				if(qualifiedName.endsWith(MSSQL_SUFFIX )) {
					isSourceSQLServer = true;
				}
				// The names are read from the entry's lines. An entry without them, from a zip
				// written before, has its name split on underscores, so a directory, alias or schema
				// that itself contains "_" shifts the fields. When the "_MSSQL" suffix is present it
				// becomes a fourth part and is ignored, because only parts 0 to 2 are read.
				String[] parts = IOUtils.toString(sourceDirectoryStream, "UTF-8").split("\n");
				if (parts.length < 3) {
					parts = qualifiedName.split("\\_");
				}
				// Fall back to period separated names
				if (parts.length < 3) {
					parts = qualifiedName.split("\\.");
				}
				// Any path that still yields fewer than three parts throws here, which execute
				// turns into exit value 1.
				migrationSourceDirectory = parts[0];
				migrationSourceAlias = parts[1];
				migrationSourceSchema = parts[2];
			} else if (entryName.startsWith(sessionId)) {
				
			}
			
			entry = sourceDirectoryStream.getNextEntry();
		}
		
		sourceDirectoryStream.close();
		// The caller owns the returned stream and closes it after the last entry, the report, is
		// added.
		return targetDirectoryStream;
	}

	/**
	 * Write the log, report, and other supporting files output by the import and export operations
	 * 
	 * @param directoryZipOutputStream
	 * @param launchContext
	 * @throws IOException
	 */
	private void writeFiles(ZipOutputStream directoryZipOutputStream,
			LaunchContext launchContext) throws IOException {
		// Both names come from the stored request context; a null or empty name is skipped, while
		// a named file missing on disk throws from writeFileEntry.
		RequestProcessingContext requestProcessingContext = (RequestProcessingContext)launchContext.getProperty("REQUEST_PROCESSING_CONTEXT");
		String fileName = requestProcessingContext.getFileName();
		if (fileName != null && !fileName.isEmpty()) {
			writeTextFileEntry(directoryZipOutputStream, fileName);
		}
		
		fileName = requestProcessingContext.getImportExportReportFileName();
		if (fileName != null && !fileName.isEmpty()) {
			writeTextFileEntry(directoryZipOutputStream, fileName);
		}
	}


	/**
	 * Write the import export report file to the zip file
	 * 
	 * @param directoryZipOutputStream
	 * @param launchContext
	 * @throws IOException
	 */
	private void writeImportExportReportFile(
			ZipOutputStream directoryZipOutputStream,
			LaunchContext launchContext) throws IOException {
		RequestProcessingContext requestProcessingContext = (RequestProcessingContext)launchContext.getProperty("REQUEST_PROCESSING_CONTEXT");
		// Unlike writeFiles there is no null check; the report name gets .TXT appended and the
		// file must exist.
		writeTextFileEntry(directoryZipOutputStream, requestProcessingContext.getImportExportReportFileName());
	}

	/**
	 * Write the run report file to the zip file
	 * @param directoryZipOutputStream
	 * @param launchContext
	 * @throws IOException
	 */
	private void writeRunReportFile(ZipOutputStream directoryZipOutputStream,
			LaunchContext launchContext) throws IOException {
		RequestProcessingContext requestProcessingContext = (RequestProcessingContext)launchContext.getProperty("REQUEST_PROCESSING_CONTEXT");
		// The run report is the one produced by extract and insert runs, as opposed to the import
		// and export report.
		writeTextFileEntry(directoryZipOutputStream, requestProcessingContext.getRunReportFileName());
	}


	/**
	 * Write the control file to the zip file
	 * @param directoryZipOutputStream
	 * @throws IOException
	 */
	@SuppressWarnings("unused")
	private void writeControlFile(
			ZipOutputStream directoryZipOutputStream) throws IOException {
		String fileName = directoryExtractFile.getAbsolutePath();
		fileName = fileName.replace(".xf", ".cf");
		writeFileEntry(directoryZipOutputStream, fileName);
	}

	/**
	 * Write a text file and its contents to the zip file
	 * @param directoryZipOutputStream
	 * @param fileName
	 * @throws IOException
	 */
	private void writeTextFileEntry(ZipOutputStream directoryZipOutputStream,
			String fileName) throws IOException {
		String fileNameWithExtension = fileName + ".TXT";
		writeFileEntry(directoryZipOutputStream, fileNameWithExtension);
	}

	/*
	 * Write a file and its contents to the zip file
	 */
	private void writeFileEntry(ZipOutputStream directoryZipOutputStream,
			String filePathAndName) throws IOException {
		// Defaults to requiring the file, so a missing one raises IOException.
		writeFileEntry(directoryZipOutputStream, filePathAndName, true);
	}

	/**
	 * Write a file and its contents to the zip file
	 * @param directoryZipOutputStream
	 * @param filePathAndName
	 * @param failIfFileDoesNotExist
	 * @throws IOException
	 */
	private void writeFileEntry(ZipOutputStream directoryZipOutputStream,
			String filePathAndName, boolean failIfFileDoesNotExist)
					throws IOException {
		File file = new File(filePathAndName);
		// With the flag false a missing file is skipped without any message.
		if (!file.exists() && failIfFileDoesNotExist) {
			throw new IOException("File '" + filePathAndName + "' does not exist");
		}
		
		if (file.exists()) {
			// Only the base name becomes the entry name, so the zip holds a flat list of files.
			writeFileEntry(directoryZipOutputStream, file.getName(), file);
		}
	}
	
	/*
	 * Execute through pr0cmnd
	 */
	private int executeProcess(MigrationLaunchProvider launchProvider, LaunchContext launchContext) throws IOException,
			LauncherException, InterruptedException {
		// Starts the process, then polls the monitor registered under its instance id once a
		// second; no timeout is applied, so the call waits as long as the process runs.
		ProcessInstance processInstance = launchProvider.start(launchContext);
		String id = processInstance.getId();
		MigrationProcessMonitor processMonitor = (MigrationProcessMonitor)launchProvider.getProcessMonitor(id);
			
		while (!processMonitor.hasEnded()) {
			Thread.sleep(1000);
		}

		return processMonitor.getExitValue();
	}
	
	/*
	 * Create an extract launch context
	 */
	private LaunchContext createExtractLaunchContext(CommandLine commandLine) {
		LaunchContext launchContext = new LaunchContext();
		launchContext.setProperty("workingDirectory", workDirectory);
		launchContext.setProperty("directory", migrationSourceDirectory);
		launchContext.setProperty("quiet", false);
		launchContext.setProperty("monitor", true);
		launchContext.setProperty("jobId", UUID.randomUUID().toString());
		// Extract and insert use monitor true and quiet false, imports and exports the opposite;
		// the request context is built from the launch context and then stored in it under
		// REQUEST_PROCESSING_CONTEXT, where the write and display helpers read it back.
		RequestProcessingContext requestProcessingContext = MigrationImportExportContextFactory.getInstance().createExecutionContext(launchContext, "OPTIMDIR.EXTRACT", "EXTRACT");
		launchContext.setProperty("REQUEST_PROCESSING_CONTEXT", requestProcessingContext);
		return launchContext;
	}
	


	/*
	 * Create an insert launch context
	 */
	private LaunchContext createInsertLaunchContext(CommandLine commandLine) {
		LaunchContext launchContext = new LaunchContext();
		launchContext.setProperty("workingDirectory", workDirectory);
		launchContext.setProperty("directory", commandLine.getOptionValue("targetdir"));
		launchContext.setProperty("quiet", false);
		launchContext.setProperty("monitor", true);
		launchContext.setProperty("jobId", UUID.randomUUID().toString());
		// directoryExtractFile is set by copyAndOpenTargetZip, which execute calls before this.
		launchContext.setProperty("inputFile", directoryExtractFile);
		
		RequestProcessingContext requestProcessingContext = MigrationImportExportContextFactory.getInstance().createExecutionContext(launchContext, "OPTIMDIR.INSERT", "INSERT");
		launchContext.setProperty("REQUEST_PROCESSING_CONTEXT", requestProcessingContext);
		return launchContext;
	}
	
	/*
	 * Create an import request launch context
	 */
	private LaunchContext createImportRequestLaunchContext(String directory, File requestFile) {
		LaunchContext launchContext = new LaunchContext();
		launchContext.setProperty("workingDirectory", workDirectory);
		launchContext.setProperty("directory", directory);
		launchContext.setProperty("quiet", true);
		launchContext.setProperty("monitor", false);
		launchContext.setProperty("jobId", UUID.randomUUID().toString());
		// The filled template file becomes the process input; the import context is created after
		// it is set.
		launchContext.setProperty("inputFile", requestFile);
		
		RequestProcessingContext requestProcessingContext = MigrationImportExportContextFactory.getInstance().createImportContext(launchContext);
		launchContext.setProperty("REQUEST_PROCESSING_CONTEXT", requestProcessingContext);
		return launchContext;
	}
	
	private void displayImportExportLaunchContext(LaunchContext launchContext) {
		RequestProcessingContext requestProcessingContext = (RequestProcessingContext)launchContext.getProperty("REQUEST_PROCESSING_CONTEXT");
		// Shows the report only if its .TXT exists; read errors are dropped so the caller's
		// failure handling always continues.
		File reportFile = new File(requestProcessingContext.getImportExportReportFileName() + ".TXT");
		if (reportFile.exists()) {
			try {
				displayFile(reportFile);
			} catch (IOException e) {
				// Do nothing
			}
		}
	}
	
	private void displayRunLaunchContext(LaunchContext launchContext) {
		RequestProcessingContext requestProcessingContext = (RequestProcessingContext)launchContext.getProperty("REQUEST_PROCESSING_CONTEXT");
		// Same as the import display, but for the run report of extract and insert.
		File reportFile = new File(requestProcessingContext.getRunReportFileName() + ".TXT");
		if (reportFile.exists()) {
			try {
				displayFile(reportFile);
			} catch (IOException e) {
				// Do nothing
			}
		}
	}
	
	/*
	 * Display the supplied file contents on the screen and generally used for viewing the report file
	 */
	private void displayFile(File file) throws IOException {
		FileReader reader = new FileReader(file);
		BufferedReader bufferedReader = new BufferedReader(reader);
		String line = null;
		while ((line = bufferedReader.readLine()) != null) {
			System.out.println(line);
		}
		// Closing the FileReader also releases the BufferedReader built on it.
		reader.close();
	}
	
	
	/*
	 * Create an export db alias launcher context
	 */ 
	private LaunchContext createExportDbAliasLaunchContext(CommandLine commandLine) {
		LaunchContext launchContext = new LaunchContext();
		launchContext.setProperty("workingDirectory", workDirectory);
		launchContext.setProperty("directory", migrationSourceDirectory);
		launchContext.setProperty("quiet", true);
		launchContext.setProperty("monitor", false);
		launchContext.setProperty("jobId", UUID.randomUUID().toString());
		RequestProcessingContext requestProcessingContext = MigrationImportExportContextFactory.getInstance().createDBAliasExportContext(launchContext);
		launchContext.setProperty("REQUEST_PROCESSING_CONTEXT", requestProcessingContext);
		return launchContext;
	}
	
	/*
	 * Create an import db alias launcher context
	 */ 
	private LaunchContext createImportDbAliasLaunchContext(CommandLine commandLine, BufferedWriter reportBufferedWriter, ZipOutputStream targetDirectoryStream) {
		
		LaunchContext launchContext = new LaunchContext();
		launchContext.setProperty("workingDirectory", workDirectory);
		launchContext.setProperty("directory", commandLine.getOptionValue("targetdir"));
		launchContext.setProperty("quiet", false);
		launchContext.setProperty("monitor", true);
		launchContext.setProperty("jobId", UUID.randomUUID().toString());
		
		// credentialsList is what the request context receives; each fallback below resets it to
		// empty so the import uses the exported file with no credentials.
		List<DBAliasImportInfo> credentialsList = dbAliasImportInfoList;
		if (!credentialsList.isEmpty()) {
			try {
				// Add the credentials information to create the modified DB Alias file
				FileReader reader = new FileReader(dbAliasImportFile);
				BufferedReader bufferedReader = new BufferedReader(reader);
				String line = null;
				StringBuilder importTextBuilder = null;
				DBAliasImportInfo dbAliasImportInfo = null;
				String createText = "CREATE DBALIAS";
				String connectText = "CONNECT";
				// Splits the exported file into blocks, each from a CREATE DBALIAS line up to the
				// next one, saved as importText on the matching credentials entry; lines before
				// the first CREATE are dropped.
				while ((line = bufferedReader.readLine()) != null) {
					if (line.startsWith(createText)) {
						// Saves the block just finished before a new one starts.
						if (importTextBuilder != null && dbAliasImportInfo != null) {
							dbAliasImportInfo.setImportText(importTextBuilder.toString());
						}
						importTextBuilder = new StringBuilder();
						String name = line.substring(createText.length()).trim();
						// Names match ignoring case; an alias with no credentials line is
						// reported, and its whole block is skipped because importTextBuilder stays
						// null until the next CREATE.
						dbAliasImportInfo = findDBAliasImportInfo(name);
						if (dbAliasImportInfo == null) {
							report(reportBufferedWriter, MessageFormat.format(Messages.SkippingDbAliasForMissingCredentials, name));
							importTextBuilder = null;
							continue;
						}
						importTextBuilder.append(line);
						importTextBuilder.append("\r\n");
					} else {
						String copy = line.trim();
						if (copy.startsWith(connectText) && dbAliasImportInfo != null) {
							// For CONNECT DB1 the stored value is " DB1" with its leading space,
							// since only the keyword is cut off the trimmed line.
							String connectString = copy.substring(connectText.length());
							dbAliasImportInfo.setConnectString(connectString);
						}
						
						if (importTextBuilder != null) {
							importTextBuilder.append(line);
							importTextBuilder.append("\r\n");
						}
						
					}
				}
				bufferedReader.close();
				// The last block has no following CREATE line, so it is saved here.
				if (importTextBuilder != null && dbAliasImportInfo != null) {
					dbAliasImportInfo.setImportText(importTextBuilder.toString());
				}
				
				// Example: C:\Temp\DBA123.dbalias.TXT becomes C:\Temp\DBA123.modified.dbalias.TXT.
				StringBuilder pathBuilder = new StringBuilder(dbAliasImportFile.getAbsolutePath());
				int index = pathBuilder.indexOf(".dbalias.");
				pathBuilder.insert(index, ".modified");
				modifiedDbAliasFile = new File(pathBuilder.toString());
				modifiedDbAliasFile.deleteOnExit();
				FileWriter modifiedDbAliasWriter = new FileWriter(modifiedDbAliasFile);
				BufferedWriter fileBufferedWriter = new BufferedWriter(modifiedDbAliasWriter);
				// Output follows the credentials file order, not the export order; entries with no
				// exported block are reported and left out, and each written alias also gets a
				// registry entry.
				for (DBAliasImportInfo dbImportInfo : dbAliasImportInfoList) {
					String importText = dbImportInfo.getImportText();
					if (importText != null && ! importText.isEmpty()) {
						fileBufferedWriter.write(importText);
						createDBAliasRegistryEntry(dbImportInfo);
					} else {
						report(reportBufferedWriter, MessageFormat.format(Messages.SkippingDbAliasForMissingExport, dbImportInfo.getName()));						
					}
				}
				fileBufferedWriter.close();
				launchContext.setProperty("inputFile", modifiedDbAliasFile);
				
			} catch (Exception e) {
				// Any failure, a registry error included, falls back to importing the exported
				// file with no credentials.
				try {
					report(reportBufferedWriter, "Error in processing DB Alias import file along with credentials. Proceeding without the credentials.");
					report(reportBufferedWriter, e.getMessage());
				} catch (Exception e1) {
					System.out.println("Error writing message to the report");
				}
				credentialsList = new ArrayList<DBAliasImportInfo>();
				launchContext.setProperty("inputFile", dbAliasImportFile);
			}
		} else {
			credentialsList = new ArrayList<DBAliasImportInfo>();
			launchContext.setProperty("inputFile", dbAliasImportFile);
		}
		
		// The factory receives the list actually in effect, empty after any fallback.
		RequestProcessingContext requestProcessingContext = MigrationImportExportContextFactory.getInstance().createDBAliasImportContext(launchContext, credentialsList);
		launchContext.setProperty("REQUEST_PROCESSING_CONTEXT", requestProcessingContext);
		return launchContext;
	}

	/**
	 * Create a DB Alias registry entry if one does not exist yet
	 * @param dbImportInfo
	 * @throws Exception 
	 */
	private void createDBAliasRegistryEntry(DBAliasImportInfo dbImportInfo) throws Exception {
		
		// A missing company name aborts with IllegalStateException, which the caller's catch turns
		// into the no-credentials fallback.
		String companyName = OptimRegistryQueryManager.getInstance().getCompanyName();
		if (companyName == null) {
			throw new IllegalStateException("Unable to locate the company name in the regsitry for handling DB Alias creentials");
		}
		
		// Lookup the dbalias and origin Optim directory
		String optimDirectory = dbImportInfo.getOptimDirectory();
		String dbAliasName = dbImportInfo.getName(); 
		Map<String, String> properties = OptimRegistryQueryManager.getInstance().getOptimDBAliasEntryMap(optimDirectory, dbAliasName);
		
		// If no such entry exists, add it
		if (properties.isEmpty()) {
			if(! OptimRegistryQueryManager.getInstance().addPartialOptimDBAlias(optimDirectory, dbAliasName, dbImportInfo.getConnectString(), dbImportInfo.getUserName(), dbImportInfo.getPassword())) {
				throw new Exception("Unable to create DB Alias registry entry");
			}
		}
	}

	/**
	 * Returns the first match ignoring case, so a name listed twice in the credentials file uses
	 * its first line.
	 */
	private DBAliasImportInfo findDBAliasImportInfo(String name) {
		for (DBAliasImportInfo dbAliasImportInfo : dbAliasImportInfoList) {
			if (dbAliasImportInfo.getName().equalsIgnoreCase(name)) {
				return dbAliasImportInfo;
			}
		}
		return null;
	}

	/*
	 * Is the exit value was successful or not i.e. in the 'no' list
	 */
	private boolean isSuccess(int exitValue) {
		boolean success = true;
		// Only 12, 16, 24 and 28 count as failure; any other code, e.g. 0, 4 or 8, lets the stage
		// continue.
		switch(exitValue) {
		case 12:
		case 16:
		case 24:
		case 28:
			success = false;
			break;
		default:
			success = true;
		}
		
		return success;
	}
	
	private CommandLine processCommandLineAndSetupWorkDirectory(String[] args) throws IOException  {
		// Check for first stage (source), second stage (target), or credentials file generation (gen) mode
		if (args.length < 1) {
			// With no arguments at all the general usage, covering both stages, is printed.
			System.out.println("\n" + Messages.InvalidArgsForSourceAndTarget);
		    displayAllUsage();
		    return null;
		}
		
		String phase = args[0];
		CommandLine commandLine = null;
		
		// The flag is matched ignoring case: -o is the source stage, -n the target stage and -g
		// credentials generation.
		if (phase.equalsIgnoreCase("-o")) {
			// The two numbers match how many file arguments each mode later reads from getFiles:
			// none here, one for -n and two for -g.
			commandLine = new CommandLine("migrateoptim", getOptions(MigrationMode.SOURCE_MODE), 0, 0);
			// Check required arguments for the source or first stage
			try {
				commandLine.processArguments(getMigrationArguments(args));
				// migrationMode is set only once the options have parsed.
				migrationMode = MigrationMode.SOURCE_MODE;
		    } catch(OptionException e) {
		    	System.out.println("\n" + Messages.InvalidArgsForSource);
		        System.out.println(e.getLocalizedMessage());
		        displaySourceUsage();
		        return null;
		    }
			
			// Setup variables etc
			if ((setupSourceRelatedOptions(commandLine)) == 1) {
				return null;
			}
			
			// Setup the working directory
			workDirectory = getWorkDirectory(commandLine);
			
			if (workDirectory == null || !workDirectory.exists()) {
				System.out.println("\n" + Messages.InvalidWorkFolder);
				displaySourceUsage();
				return null;
			}
			
			if ( ! validateWorkDirectory(workDirectory, sourcePr0Cmnd) ) {
				return null;
			}
			
			// Create the source directory zip file
			String directoryFileName = String.format("%s_%s.zip",migrationSourceDirectory, sessionId);
			sourceDirectoryFile = new File(workDirectory, directoryFileName);
			// Creates the empty zip up front; execute later opens it with a FileOutputStream that
			// replaces its contents.
			sourceDirectoryFile.createNewFile();

		} else if (phase.equalsIgnoreCase("-n")) {
			commandLine = new CommandLine("migrateoptim", getOptions(MigrationMode.TARGET_MODE), 1, 1);
			// Check required options for the target or second stage
			try {
				commandLine.processArguments(getMigrationArguments(args));
				migrationMode = MigrationMode.TARGET_MODE;
		    } catch(OptionException e) {
		    	System.out.println("\n" + Messages.InvalidArgsForTarget);
		        System.out.println(e.getLocalizedMessage());
		        displayTargetUsage();
		        return null;
		    }
			
			// Setup variables etc
			if ((setupTargetRelatedOptions(commandLine)) == 1) {
				return null;
			}
			
			// Setup the source zip file
			File[] files = commandLine.getFiles();
			// files[0] is the zip the source stage produced.
			sourceDirectoryFile = files[0];
			if (!sourceDirectoryFile.exists()) {
				System.out.println("\n" + MessageFormat.format(Messages.InputFileMissing, sourceDirectoryFile.getAbsolutePath()));
				displayTargetUsage();
				return null;
			}
			
			workDirectory = getWorkDirectory(commandLine);
			
			if (workDirectory == null || !workDirectory.exists()) {
				System.out.println("\n" + Messages.InvalidWorkFolder);
				displayTargetUsage();
				return null;
			}
			
			if ( ! validateWorkDirectory(workDirectory, targetPr0Cmnd) ) {
				return null;
			}
	
		} else if (phase.equalsIgnoreCase("-g")) {
			// The gencredentials mode takes no options, only its two file arguments.
			commandLine = new CommandLine("gencredentials", getOptions(MigrationMode.TARGET_GEN_MODE), 2, 2);
			// Check required arguments for the credentials file generation
			try {
				commandLine.processArguments(getMigrationArguments(args));
				migrationMode = MigrationMode.TARGET_GEN_MODE;
		    } catch(OptionException e) {
		    	System.out.println("\nInvalid argumensts for the credentials file generation:");
		        System.out.println(e.getLocalizedMessage());
		        displayTargetGenUsage();
		        return null;
		    }
			
			// Setup the source zip file
			File[] files = commandLine.getFiles();
			sourceDirectoryFile = files[0];
			if (!sourceDirectoryFile.exists()) {
				System.out.println("\n" + MessageFormat.format(Messages.InputFileMissing, sourceDirectoryFile.getAbsolutePath()));
				displayTargetUsage();
				return null;
			}
			
			// A missing credentials file gets .txt appended unless it already ends so, ignoring
			// case, and is then created; a failure to create is printed but does not stop the run.
			credentialsFile = files[1];
			if (! credentialsFile.exists()) {
				String path = credentialsFile.getAbsolutePath();
				if (! path.toLowerCase().endsWith(".txt")) {
					path = path + ".txt";
					credentialsFile = new File(path);
				}
				
				if (! credentialsFile.createNewFile()) {
					System.out.println("\nError creating credentials file: " + credentialsFile.getName());
				}
			}
			
		} else {
			System.out.println("Unrecognized option specified");
			displayAllUsage();
			return null;
		}
		
		return commandLine;
	}

	/**
	 * Check to see if the work directory is not one of the Optim directories
	 * @param workDirectory
	 * @param pr0cmnd
	 * @return
	 */
	private boolean validateWorkDirectory(File workDirectory, File pr0cmnd) {
		// A lower-cased prefix test, so differences in letter case do not let a work folder inside
		// an installation pass.
		String workDirectoryPath = workDirectory.getAbsolutePath().toLowerCase();
		
		if (workDirectoryPath == null || workDirectoryPath.isEmpty()) {
			throw new IllegalStateException();
		}
		
		System.out.println("********************************************************************");
		System.out.println("Work folder: " + workDirectoryPath);		
		// Grandparent of the executable, e.g. C:\Inst\RT\BIN\PR0CMND.EXE gives C:\Inst\RT, and any
		// work folder below it is refused.
		File baseDirectory = pr0cmnd.getParentFile().getParentFile();
		if (workDirectoryPath.startsWith(baseDirectory.getAbsolutePath().toLowerCase())) {
			System.out.println("Optim installation for pr0cmnd: " + baseDirectory.getAbsolutePath().toLowerCase());
			System.out.println("Error: The specified work directory is in the Optim installation path. If you uninstall Optim, the generated migration zip file(s) will be deleted. "
					+ "Specify a folder outside of Optim installation path.");
			return false;
		}
		
		String currentDirectory = System.getProperty("user.dir");
		if (currentDirectory == null || currentDirectory.isEmpty()) {
			throw new IllegalStateException();
		}
		
		// Same test against the grandparent of the current working directory.
		baseDirectory = new File(currentDirectory).getParentFile().getParentFile();
		if (workDirectoryPath.startsWith(baseDirectory.getAbsolutePath().toLowerCase())) {
			System.out.println("Optim installation for migration utility: " + baseDirectory.getAbsolutePath().toLowerCase());
			System.out.println("Error: The specified work directory is in the Optim installation path. If you uninstall Optim, the generated migration zip file(s) will be deleted. "
					+ "Specify a folder outside of Optim installation path.");
			return false;
		}
		
		return true;
	}

	private File getWorkDirectory(CommandLine commandLine) {
		// Null when workfolder is absent or empty; callers then print the invalid folder message.
		String workDirectoryOption = commandLine.getOptionValue("workfolder");
		if (workDirectoryOption != null && !workDirectoryOption.isEmpty()) {
			return new File(workDirectoryOption);
		}
		
		return null;
	}

	/*
	 * Return the arguments without the first argument
	 */
	private String[] getMigrationArguments(String[] args) {
		// removeElements drops the first element equal to args[0], which is args[0] itself, e.g.
		// -n -d T x.zip becomes -d T x.zip.
		return ArrayUtils.removeElements(args,  new String[] { args[0] });
	}

	/**
	 * Returns 1 after printing a message for any rejected value, 0 otherwise; on success
	 * targetPr0Cmnd, dbAliasImportInfoList and isTargetSQLServer are set.
	 */
	private int setupTargetRelatedOptions(CommandLine commandLine) {
		// Check the Optim target path and Optim exe files
		String targetPathOption = commandLine.getOptionValue("target");
		// Without -t the parent of the current directory is used.
		if (targetPathOption == null || targetPathOption.isEmpty()) {
			// Default to the parent of the current directory
			targetPathOption = new File(System.getProperty("user.dir")).getParent();
		} 
		
		File targetPathFile = new File(targetPathOption);
		if (!targetPathFile.exists()) {
			System.out.println(Messages.InvalidTargetPath);
			displayTargetUsage();
			return 1;
		}
		
		targetPathDirectory = targetPathFile;
		// A path to a file, such as the executable itself, is reduced to its folder.
		if (targetPathFile.isFile()) {
			targetPathDirectory = targetPathFile.getParentFile();
		}
		
		// Searched in order: the folder itself, then BIN, then RT\BIN.
		targetPr0Cmnd = new File(targetPathDirectory.getAbsolutePath() + "\\PR0CMND.EXE");
		if ( ! targetPr0Cmnd.exists()) {
			// Try the BIN and RT\BIN folders
			targetPr0Cmnd = new File(targetPathDirectory.getAbsolutePath() + "\\BIN\\PR0CMND.EXE");
			if ( ! targetPr0Cmnd.exists()) {
				targetPr0Cmnd = new File(targetPathDirectory.getAbsolutePath() + "\\RT\\BIN\\PR0CMND.EXE");
				if ( ! targetPr0Cmnd.exists()) {
					System.out.println(Messages.MissingTargetExecutables);
					displayTargetUsage();
					return 1;
				}
			}
		}
		
		String credentialsFileName = commandLine.getOptionValue("credentials");
    	if (credentialsFileName != null && ! credentialsFileName.isEmpty()) {
    		File credentialsFile = new File(credentialsFileName);
    		if (credentialsFile.exists()) {
    			// A read error ends parsing silently, keeping the entries already added.
    			try {
            		FileReader reader = new FileReader(credentialsFile);
            		BufferedReader bufferedReader = new BufferedReader(reader);
            		String line = null;
            		while ((line = bufferedReader.readLine()) != null) {
            			if (line != null && ! line.isEmpty()) {
            			
            				// Each line is name,userid,password; extra fields are ignored and
            				// shorter lines are reported and skipped, e.g. DBA1, u1 , p1 gives
            				// DBA1, u1 and p1 after trimming.
            				String[] parts = line.split(",");
            				if (parts.length < 3) {
            					System.out.println(MessageFormat.format(Messages.InvalidEntryInCredentialsFile, line));
            					continue;
            				}
            				dbAliasImportInfoList.add(new DBAliasImportInfo(commandLine.getOptionValue("targetdir"), parts[0].trim(), parts[1].trim(), parts[2].trim()));
            			}
            		}
            		
            		bufferedReader.close();
            	} catch (IOException e) {
            		// ignore
            	}
    		} else {
    			System.out.println(Messages.InvalidCredentialsFile);
    			displayTargetUsage();
    			return 1;
    		}
    		
    	}
		
		String migrationTargetDirectory = commandLine.getOptionValue("targetdir");
		String migrationTargetAlias = commandLine.getOptionValue("targetdba");
    	try {
			// isSQLServer has already printed the reason when it throws, so only the exit value is
			// returned here.
			if (isSQLServer(commandLine, migrationTargetDirectory, migrationTargetAlias)) {
				isTargetSQLServer = true;
			}
		} catch (IllegalArgumentException e) {
			return 1;
		}
    	
		return 0;
	}

	/**
	 * Unlike the target, -s is required here and only the folder itself and RT\BIN are searched.
	 */
	private int setupSourceRelatedOptions(CommandLine commandLine) {
		String sourcePathOption = commandLine.getOptionValue("source");
		if (sourcePathOption == null || sourcePathOption.isEmpty()) {
			System.out.println(Messages.InvalidSourcePath);
			displaySourceUsage();
			return 1;
		}
		
		File sourcePathFile = new File(sourcePathOption);
		if (!sourcePathFile.exists()) {
			System.out.println(Messages.InvalidSourcePath);
			displaySourceUsage();
			return 1;
		}
		
		sourcePathDirectory = sourcePathFile;
		if (sourcePathFile.isFile()) {
			sourcePathDirectory = sourcePathFile.getParentFile();
		} 
		sourcePr0Cmnd = new File(sourcePathDirectory.getAbsolutePath() + "\\PR0CMND.EXE");
		if ( ! sourcePr0Cmnd.exists()) {
			sourcePr0Cmnd = new File(sourcePathDirectory.getAbsolutePath() + "\\RT\\BIN\\PR0CMND.EXE");
			if ( ! sourcePr0Cmnd.exists()) {
				System.out.println(Messages.MissingSourceExecutables);
				displaySourceUsage();
				return 1;
			}
		}
		
		
		// These three names drive the extract template, the zip entry recording the source and the
		// source zip name.
		migrationSourceDirectory = commandLine.getOptionValue("srcdir");
		migrationSourceAlias = commandLine.getOptionValue("srcdba");
		migrationSourceSchema = commandLine.getOptionValue("srcschema");
		
		// Check to see if the source Optim directory is SQL Server
		try {
			// A SQL Server source switches to its own extract template.
			if (isSQLServer(commandLine, migrationSourceDirectory, migrationSourceAlias)) {
				isSourceSQLServer = true;
				extractRequestOEF = "OPTIMDIR-EXTRACT-MSSQL.txt";
			}
		} catch (IllegalArgumentException e) {
			return 1;
		}
		
		return 0;
	}


	/*
	 * Check to see if the DB Alias is SQL Server or not.
	 * @param commandLine
	 * @param directory
	 * @param dbAlias
	 */
	private boolean isSQLServer(CommandLine commandLine, String directory, String dbAlias) throws IllegalArgumentException{
		String rdbmsVendor = "";

		// Throws IllegalArgumentException when the registry has no CachedRdba value for the
		// directory and alias, when it parses to fewer than three fields or when the third is
		// empty; parse errors from parseCachedRdbaValue propagate the same way.
		Map<String, String> properties = OptimRegistryQueryManager.getInstance().getOptimDBAliasEntryMap(directory, dbAlias);
		if (!properties.containsKey("CachedRdba")) {
			String message = "Unable to locate either the Optim directory or the DB Alias in the registry. Optim directory: "
					+ directory + ", DB Alias: " + dbAlias;
			System.out.println(message);
			throw new IllegalArgumentException(message);
		}

		String cachedRdbaString = properties.get("CachedRdba");
		List<String> list = parseCachedRdbaValue(cachedRdbaString);
		if (list.isEmpty() || (!list.isEmpty() && list.size() < 3)) {
			String message = "The DB Alias entry in the registry is incomplete for : '"
					+ dbAlias
					+ "'. You may update the DB Alias or apply maintenance to it through Optim Configuration and attempt migration again.";
			System.out.println(message);
			throw new IllegalArgumentException(message);
		}
		String vendor = list.get(2);
		if (vendor == null || vendor.isEmpty()) {
			String message = "The DB Alias entry in the registry is incomplete for : '"
					+ dbAlias
					+ "'. You may update the DB Alias or apply maintenance to it through Optim Configuration and attempt migration again.";
			System.out.println(message);
			throw new IllegalArgumentException(message);
		}
		// Only a third parsed field equal to G, ignoring case, gives true; e.g. (k,CS)=(p,G,q)
		// parses to CS, p, G, q and returns true.
		if (vendor.equalsIgnoreCase("G")) {
			rdbmsVendor = "G";
		}
		return rdbmsVendor.equalsIgnoreCase("G");
	}

	/*
	 * Display the general usage message along with the source and target usage
	 */
	private void displayAllUsage() {
		displayUsageMessage(null);
	}
	
	private void displayUsageMessage(MigrationMode mode) {
		// A null mode prints the general text with both stage usages; TARGET_GEN_MODE falls to the
		// default branch and prints nothing.
		if (mode == null) {
			System.out.println("\n");
			System.out.println(MessageFormat.format(Messages.MigrateNonEOD_Usage, Messages.GeneralUsageMessage));
			System.out.println("\n");
			System.out.println(Messages.ForDualWorkstationPhase1);
			System.out.println("\n");
			displaySourceUsage();
			System.out.println("\n");
			System.out.println(Messages.ForDualWorkstationPhase2);
			System.out.println("\n");
			displayTargetUsage();
		} else {
			switch(mode) {
			case SOURCE_MODE: 
				displaySourceUsage();
				break;
			case TARGET_MODE: 
				displayTargetUsage();
				break;
			default:
				break;
			}
		}
		
	}

	/*
	 * Display usage message related to the second stage or target
	 */
	private void displayTargetUsage() {
		String usage = new CommandLine("migratetarget", getOptions(MigrationMode.TARGET_MODE), 1, 1).getUsage();
		// The generic <file1> placeholder in the generated usage is reworded to describe the zip
		// argument.
		usage = usage.replace("<file1>", "<source directory zip file>");
		System.out.println(MessageFormat.format(Messages.MigrateNonEOD_Usage, usage));
	}

	/*
	 * Display usage message related to the credentials file generation
	 */
	private void displayTargetGenUsage() {
		String usage = new CommandLine("gencredentials", getOptions(MigrationMode.TARGET_GEN_MODE), 2, 2).getUsage();
		usage = usage.replace("<file1>", "<source directory zip file>");
		// This mode has two file arguments, so both generic names are reworded.
		usage = usage.replace("<file2>", "<credentials file path and name>");
		System.out.println(MessageFormat.format(Messages.MigrateNonEOD_Usage, usage));
	}
	
	/*
	 * Display usage message related to the first stage or source directory
	 */
	private void displaySourceUsage() {
		System.out.println(MessageFormat.format(Messages.MigrateNonEOD_Usage, new CommandLine("migratesource", getOptions(MigrationMode.SOURCE_MODE), 0, 0).getUsage()));
	}
	
	
	/*
	 * Return a version of the date and time
	 */
	private String getTimeString() {
	    // Fields are joined by underscores with no colons or spaces, so the result goes straight
	    // into file names; with second resolution, two runs in the same second get the same names.
	    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE_d_MMM_yyyy_HH_mm_ss");
	    return dateFormat.format(new Date());
	}
	
	/*
	 * The command line options for the given migration mode
	 */
	private Option[] getOptions(MigrationMode mode) {
		// TARGET_GEN_MODE takes no options, only its two files; the default branch repeats the
		// source options.
		switch (mode) {
			case SOURCE_MODE:
				return new Option[] {
					new Option("source", 's', "Source Optim installation location", true, 1, 1),
					new Option("srcdir", 'd', "Source Optim directory name", true, 1, 1),
					new Option("srcdba", 'a', "Source Optim directory Db Alias", true, 1, 1),
					new Option("srcschema", 'c', "Source Optim directory schema", true, 1, 1),
					new Option("workfolder", 'w', "Work folder for zip file", true, 1, 1)
				};
			case TARGET_MODE:
				return new Option[] {
					new Option("target", 't', "Target Optim installation location", false, 1, 1),
					new Option("targetdir", 'd', "Target Optim directory name", true, 1, 1),
					new Option("targetdba", 'a', "Target Optim directory Db Alias", true, 1, 1),
					new Option("targetschema", 'c', "Target Optim directory schema", true, 1, 1),
					new Option("workfolder", 'w', "Work folder for zip file", true, 1, 1),
					new Option("credentials", 'r', "DB Alias credentials file", false, 1, 1),
					new Option("commit", 'f', "Commit frequency", false, 1, 1)
				};
			case TARGET_GEN_MODE:
				return new Option[] {
				};
			default:
				return new Option[] {
					new Option("source", 's', "Source Optim installation location", true, 1, 1),
					new Option("srcdir", 'd', "Source Optim directory name", true, 1, 1),
					new Option("srcdba", 'a', "Source Optim directory Db Alias", true, 1, 1),
					new Option("srcschema", 'c', "Source Optim directory schema", true, 1, 1),
					new Option("workfolder", 'w', "Work folder for zip file", true, 1, 1)
				};
			}
	}


	/**
	 * Initialize the launcher
	 */
	private void initLauncher() {
		DefaultReaper<ProcessInstance> reaper = new DefaultReaper<ProcessInstance>();
		// The process reaper gets its interval before init, and the launcher is initialised only
		// after its reaper is set.
		reaper.setInterval(5000);
		reaper.init();
		
		launcher = new DefaultLauncher();
		launcher.setReaper(reaper);
		launcher.init();
	}

	/**
	 * Setup the process launchers for source and target
	 */
	private void initPr0cmndLaunchProviders() {
		// The launcher is created once and shared by both providers, together with a single
		// monitor reaper.
		if (launcher == null) {
			initLauncher();
		}
		
		DefaultReaper<AbstractProcessMonitor> reaper = new DefaultReaper<AbstractProcessMonitor>();
		reaper.setInterval(5000);
		reaper.init();
		
		sourceLaunchProvider = new MigrationLaunchProvider();
		sourceLaunchProvider.setName("pr0cmndLaunchProvider");
		sourceLaunchProvider.setLauncher(launcher);
		sourceLaunchProvider.setReaper(reaper);
		// execute replaces this application name with the resolved executable path before the
		// stage runs.
		sourceLaunchProvider.setApplicationName("pr0cmnd");
		sourceLaunchProvider.init();
		
		targetLaunchProvider = new MigrationLaunchProvider();
		targetLaunchProvider.setName("pr0cmndLaunchProvider");
		targetLaunchProvider.setLauncher(launcher);
		targetLaunchProvider.setReaper(reaper);
		targetLaunchProvider.setApplicationName("pr0cmnd");
		targetLaunchProvider.init();
	}
	
	
	/*
	 * Write a file and its contents to the zip file using the provided file entry name
	 */
	private void writeFileEntry(ZipOutputStream zipOutputStream, String entryName,
			File file) throws IOException {
		// Copies the file in 4096-byte chunks, closes the entry, then deletes the file on disk, so
		// each file added this way remains only inside the zip.
		ZipEntry jarEntry = new ZipEntry(entryName);
		zipOutputStream.putNextEntry(jarEntry);

		FileInputStream in = new FileInputStream(file);
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			zipOutputStream.write(buffer, 0, len);
		}
		in.close();
		zipOutputStream.closeEntry();
		file.delete();
	}
	
	/**
	 * Returns the text after the last comma before the first ), then every comma field between )=(
	 * and the final character. Example: (k,CS)=(p,G,q) gives CS, p, G, q.
	 */
	private List<String> parseCachedRdbaValue(String registryValue) {
		String cachedRdba = registryValue;
		
		if (cachedRdba == null || cachedRdba.isEmpty()) {
			throw new IllegalArgumentException("'registryValue' can not be null or empty.");
		}
		
		List<String> list = new ArrayList<String>();

		int endIndex = cachedRdba.indexOf(")");
		if (endIndex >= 0) {
			String frontInfo = cachedRdba.substring(0, cachedRdba.indexOf(")"));
			String connectionString = frontInfo.substring(frontInfo.lastIndexOf(",") + 1);
			list.add(connectionString);
			int valuesStartIndex = cachedRdba.indexOf(")=(");
			if (valuesStartIndex >= 0) {
				String value = cachedRdba.substring(cachedRdba.indexOf(")=(") + 3, cachedRdba.length() - 1);
				// The -1 limit keeps empty fields, so (k,CS)=(a,,b) gives CS, a, an empty string
				// and b, and positions stay fixed.
				String[] tokens = value.split(",", -1);
				for (String token : tokens) {
					if (token != null) {
						list.add(token);
					}
				}
			} else {
				throw new IllegalArgumentException("Index of ')=(' could not be found in 'registryValue'.");
			}
		} else {
			throw new IllegalArgumentException("Index of ')' in 'registryValue' could not be found. cachedRdba: " + cachedRdba);
		}
		return list;
	}

}
