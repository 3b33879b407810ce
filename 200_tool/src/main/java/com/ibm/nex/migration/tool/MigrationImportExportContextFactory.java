/*
 * Builds the RequestProcessingContext objects for the four kinds of Pr0cmnd steps: request import,
 * database alias export, database alias import with credentials, and request run. Each factory
 * method reads the 'directory' and 'workingDirectory' properties of the given LaunchContext. It
 * names its report file from the directory name plus a step-specific suffix, placed inside the
 * working directory. MigrationLaunchProvider later reads such a context from the launch context
 * and picks a command-line builder from its action.
 */
package com.ibm.nex.migration.tool;

import com.ibm.nex.launch.component.LaunchContext;
import com.ibm.nex.ois.common.Action;
import com.ibm.nex.ois.common.DBAliasCredential;
import com.ibm.nex.ois.common.RequestProcessingContext;

import java.io.File;
import java.util.List;

/**
 * This class is used to construct 'RequestProcessingContext' instances, which are used by Optim
 * components (like 'CommandLineHelper') to collect information to be included in command-line 
 * arguments.
 */
public class MigrationImportExportContextFactory implements MigrationOptions {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	public static final String RETAIN_IMPORT_EXPORT_FILES = "com.ibm.optim.retainImportExportFiles";
	
	/**
	 * Launch configuration type stamped on every context this factory creates.
	 */
	private static String launchConfigurationId = "com.ibm.nex.ois.pr0cmnd.optimPr0cmnd";
	
	private static MigrationImportExportContextFactory instance;
	
	

	/**
	 * Creates the shared instance lazily on the first call; later calls return the same object.
	 */
	public static MigrationImportExportContextFactory getInstance() {
		if (instance == null) {
			instance = new MigrationImportExportContextFactory();
		}
		return instance;
	}
	
	public RequestProcessingContext createImportContext(LaunchContext launchContext) {
		RequestProcessingContext requestImportContext = new RequestProcessingContext();
		requestImportContext.setAction(Action.IMPORT);
		requestImportContext.setLaunchConfigurationTypeId(launchConfigurationId);

		File workDirectory = (File) launchContext.getProperty("workingDirectory");
		requestImportContext.setOptimDirectoryName((String) launchContext.getProperty("directory"));
		
		// Example: directory 'DIR1' with working directory /work gives
		// /work/DIR1.request.import.report.
		File _report = new File(workDirectory, requestImportContext.getOptimDirectoryName() + ".request.import.report");
		requestImportContext.setImportExportReportFileName(_report.getAbsolutePath());

		// The launch context must carry an 'inputFile' File; its absolute path becomes the file
		// the import reads.
		File _inputFile = (File) launchContext.getProperty("inputFile");
		requestImportContext.setFileName(_inputFile.getAbsolutePath());
		
		requestImportContext.setOverwrite(true);
		return requestImportContext;
	}
	
	public RequestProcessingContext createDBAliasExportContext(LaunchContext launchContext) {
		RequestProcessingContext requestExportContext = new RequestProcessingContext();
		requestExportContext.setAction(Action.EXPORT);
		requestExportContext.setLaunchConfigurationTypeId(launchConfigurationId);

		File workDirectory = (File) launchContext.getProperty("workingDirectory");
		requestExportContext.setOptimDirectoryName((String) launchContext.getProperty("directory"));
		
		File _report = new File(workDirectory, requestExportContext.getOptimDirectoryName() + ".dbalias.export.report");
		requestExportContext.setImportExportReportFileName(_report.getAbsolutePath());

		// The alias export writes to <directory>.dbalias in the working directory, for example
		// /work/DIR1.dbalias.
		File _dbaliasFile = new File(workDirectory, requestExportContext.getOptimDirectoryName() + ".dbalias");
		requestExportContext.setFileName(_dbaliasFile.getAbsolutePath());
		
		// Exports objects of type DBA matching the name '%', without subordinates.
		requestExportContext.setType("DBA");
		requestExportContext.setName("%");
		requestExportContext.setExportSuboridinates(false);
		return requestExportContext;
	}
	
	/**
	 * Builds an alias import whose context carries one DBAliasCredential per list entry, made from
	 * the entry's name, user name and password; an empty list adds none, and the list itself must
	 * not be null. Unlike the request import, it also sets the type, the name and
	 * continue-on-error.
	 */
	public RequestProcessingContext createDBAliasImportContext(LaunchContext launchContext, List<DBAliasImportInfo> dbAliasImportInfoList) {
		RequestProcessingContext requestImportContext = new RequestProcessingContext();
		requestImportContext.setAction(Action.IMPORT);
		requestImportContext.setLaunchConfigurationTypeId(launchConfigurationId);

		
		requestImportContext.setOptimDirectoryName((String) launchContext.getProperty("directory"));
		
		File workDirectory = (File) launchContext.getProperty("workingDirectory");
		File _report = new File(workDirectory, requestImportContext.getOptimDirectoryName() + ".dbalias.import.report");
		requestImportContext.setImportExportReportFileName(_report.getAbsolutePath());
		
		if (!dbAliasImportInfoList.isEmpty()) {
			for (DBAliasImportInfo dbAliasImportInfo : dbAliasImportInfoList) {
				DBAliasCredential dbAliasCredential = new DBAliasCredential(dbAliasImportInfo.getName());
				dbAliasCredential.setUsername(dbAliasImportInfo.getUserName());
				dbAliasCredential.setPassword(dbAliasImportInfo.getPassword());
				// Credentials are added in list order; duplicate alias names are not filtered
				// here.
				requestImportContext.getDbAliasCredentials().add(dbAliasCredential);
			}
		}
		
		File _inputFile = (File) launchContext.getProperty("inputFile");
		requestImportContext.setFileName(_inputFile.getAbsolutePath());
		
		requestImportContext.setType("DBA");
		requestImportContext.setName("%");
		requestImportContext.setExportSuboridinates(false);
		requestImportContext.setOverwrite(true);
		requestImportContext.setContinueOnError(true);
		return requestImportContext;
	}
	
	/**
	 * Builds a run context for one request, with the report written to <directory>.<request
	 * name>.report. For example, DIR1 with EXTRACT_REQUEST_NAME gives
	 * DIR1.OPTIMDIR.EXTRACT.report, and the type comes from the caller, for example
	 * EXTRACT_REQUEST.
	 */
	public RequestProcessingContext createExecutionContext(LaunchContext launchContext, String qulaifiedRequestName, String requestType) {
		RequestProcessingContext requestExecutionContext = new RequestProcessingContext();
		requestExecutionContext.setAction(Action.RUN);
		requestExecutionContext.setLaunchConfigurationTypeId(launchConfigurationId);
		
		File workDirectory = (File) launchContext.getProperty("workingDirectory");
		requestExecutionContext.setOptimDirectoryName((String) launchContext.getProperty("directory"));
		
		File _report = new File(workDirectory, requestExecutionContext.getOptimDirectoryName() + "." + qulaifiedRequestName + ".report");
		requestExecutionContext.setRunReportFileName(_report.getAbsolutePath());
		
		requestExecutionContext.setType(requestType);
		requestExecutionContext.setName(qulaifiedRequestName);
		
		// The launch context must hold Boolean values under 'quiet' and 'monitor'; a value of any
		// other type throws ClassCastException here.
		requestExecutionContext.setQuiet((Boolean) launchContext.getProperty("quiet"));
		requestExecutionContext.setMonitor((Boolean) launchContext.getProperty("monitor"));		
		return requestExecutionContext;		
	}
	
}
