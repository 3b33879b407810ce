package com.ibm.nex.ois.resources.ui.load;

import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.load.FileType;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.LoadTypeForMainframe;
import com.ibm.nex.model.oim.distributed.load.ProcessFileAttachments;
import com.ibm.nex.model.oim.distributed.load.ProcessingMode;
import com.ibm.nex.model.oim.zos.load.LoadUtilityType;
import com.ibm.nex.ois.resources.ui.InsertLoadRequestWizardContext;
import com.ibm.nex.ois.resources.ui.restore.RestoreRequestWizardContext;
import com.ibm.nex.ois.resources.ui.util.Messages;

/**
 * The <code>LoadRequestWizardContext</code> encapsulates all data of a request that
 * is being created. The context is passed among all the pages so that they can
 * access data from the current request being created and populate data to it.
 */
public class LoadRequestWizardContext extends InsertLoadRequestWizardContext {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009"; //$NON-NLS-1$

		
	/**
	 * This field and the one below are not set by either defaults method. They start false and
	 * keep any value across a later call to the defaults.
	 */
	private boolean loadUtilityValue;
	private boolean loadPlusUtilityValue;
	/**
	 * This starts at the same value that setDefaultLoadValuesForZOS assigns. A context never needs
	 * that method called to have a utility chosen.
	 */
	private LoadUtilityType loadUtilityType = LoadUtilityType.IBM_DB2_LOAD;
	private boolean replaceRows;
	private boolean resumeRows;
	/**
	 * Not set by either defaults method, so it keeps its value when the defaults are reapplied.
	 */
	private boolean reuseDictionary;
	private boolean forceLOBData;
	/**
	 * The defaults store a localized message string here, not a code. Any check of this value has
	 * to compare against the same Messages constant, not a literal.
	 */
	private String jclReviewOption;
	private String processReportType;
	private int discardRowLimit;
	private boolean performLogging;
	private boolean resetCopyPending;
	private boolean sortRows;
	private boolean ageDate;
	private boolean displayTemplate;
	private boolean createFullImageCopy;
	private boolean invokeRunStats;
	private boolean produceStasticalReport;
	private String restartOption;
	private boolean enforceRIDuringLoadZOS;
	/**
	 * The defaults store a localized message string here, as with restartOption and
	 * processReportType.
	 */
	private String method;
	private int remoteCopies;
	private int localCopies;
	private boolean stopOnLoaderError;
	private boolean stopOnFirstConversionError;
	private boolean alwaysCallCreateUtility;
	/**
	 * These enum fields hold null until setDefaultLoadValuesForDistributed runs. Both constructors
	 * run it, so a constructed context never exposes null here unless a setter is given null.
	 */
	private ProcessingMode processMode;
	private ProcessFileAttachments processFileAttachments;
	private LoadMethod loadMethod;
	private LoadType loadType;
	private AlwaysNeverPromptChoice constraintsChoice;
	private AlwaysNeverPromptChoice triggersChoice;
	/**
	 * The free-text and connection fields below have no defaults and stay null until a page sets
	 * them.
	 */
	private String loaderParameters;
	private String workPathForInterimFiles;
	private boolean performLoad;
	private boolean deleteFilesIfSuccessful;
	private boolean deleteFilesIfFailure;
	private boolean createExceptionTables;
	private boolean includeLOBsInDataFile;
	private boolean createDiscardFiles;
	private int discardLimit;
	private boolean compressFiles;
	private String delimiter;
	private int commitFrequency;
	private FileType fileType;
	private String serverPathForInterimFiles;
	private boolean referentialIntegrityViolateTables;
	private int warningLimit;
	private int saveInterval;
	private LoadTypeForMainframe loadTypeForMainframe;
	private boolean singleLoadDataFile;
	private boolean inlineRunstats;
	private boolean produceStatisticsReport;
	private boolean enforceRIDuringLoadDistributed;
	/**
	 * No defaults method sets the code page, server, port or credentials. Before a page fills them
	 * in they read as null or 0.
	 */
	private String targetCodePage;
	private boolean transferFileForZOS;
	private boolean submitJobOnZOS;
	private boolean reviewGeneratedJCL;
	private boolean saveGeneratedJCL;
	private boolean useFTPLogin;
	private String ftpServer;
	private int port;
	private String userId;
	/**
	 * Held as a plain String for the whole life of the context, and returned unchanged by the
	 * getter.
	 */
	private String password;
	private String datasetQualifier;
	private String jclTemplate;	
	private boolean performLoggingForDB2ZOS;
	private boolean startTableViolation;
	private boolean deleteAllRows;
	private boolean useNTAuthentication;
	
	//Fields for InsertLoad properties page
	private String generatedFileNamePrefix;
	/**
	 * This prefix and header file have no defaults in either method and stay null until the
	 * InsertLoad properties page sets them.
	 */
	private String fieldSpecificationHeaderFile;
	
	
	/**
	 * Initialize a new {@link LoadRequestWizardContext}
	 * 
	 */
	public LoadRequestWizardContext() {
		// The default load type for z/OS must be IBM Load
		setDefaultLoadValuesForZOS();
		// The z/OS defaults run before the distributed ones. The two groups set different fields,
		// so the order only matters if a later edit makes them overlap; then the distributed value
		// wins.
		setDefaultLoadValuesForDistributed();
	}

	/**
	 * 
	 * Initialize a new {@link LoadRequestWizardContext} using the given parent
	 * 
	 * @param parent the parent wizard context
	 */
	public LoadRequestWizardContext(
			RestoreRequestWizardContext parent) {
		// The parent context is handed up first. The defaults below only touch fields declared in
		// this class, so nothing taken from the parent is overwritten by them.
		super(parent);
		// The default load type for z/OS must be IBM Load
		setDefaultLoadValuesForZOS();
		setDefaultLoadValuesForDistributed();
	}
	
	/**
	 * 
	 * @param loadUtilityValue whether load utility is enabled
	 */
	public void setIBMLoadUtilityValue(boolean loadUtilityValue) {
		this.loadUtilityValue = loadUtilityValue;
	}
	
	/**
	 * 
	 * @return the whether load utility is enabled
	 */
	public boolean getIBMLoadUtilityValue() {
		// Returns the IBM load utility flag. This flag is kept apart from loadUtilityType, and
		// neither setter updates the other.
		return loadUtilityValue;
	}	

	/**
	 * 
	 * @param loadPlusUtilityValue whether BMC load plus utility is enabled
	 */
	public void setBMCLoadPlusUtilityValue(boolean loadPlusUtilityValue) {
		// Stored independently of the IBM flag and of loadUtilityType, so both flags can be true
		// at once.
		this.loadPlusUtilityValue = loadPlusUtilityValue;
	}
	
	/**
	 * 
	 * @return whether BMC load plus utility is enabled
	 */
	public boolean getBMCLoadPlusUtilityValue() {
		return loadPlusUtilityValue;
	}	

	/**
	 * 
	 * @param replaceRows whether replace row is selected for ibm load utility
	 */
	public void setIBMLoadUtilityReplace(boolean replaceRows) {
		this.replaceRows = replaceRows;
	}
	
	/**
	 * 
	 * @return whether replace row is selected for ibm load utility
	 */
	public boolean getIBMLoadUtilityReplace() {
		return replaceRows;
	}	
	
	/**
	 * 
	 * @param resumeRows whether resume row is selected for ibm load utility
	 */
	public void setIBMLoadUtilityResume(boolean resumeRows) {
		this.resumeRows = resumeRows;
	}
	
	/**
	 * 
	 * @return whether resume row is selected for ibm load utility
	 */
	public boolean getIBMLoadUtilityResume() {
		return resumeRows;
	}	
	
	/**
	 * 
	 * @param reuseDictionary whether reuse dictionary is selected
	 */
	public void setIBMLoadUtilityReuseDictionary(boolean reuseDictionary) {
		this.reuseDictionary = reuseDictionary;
	}
	
	/**
	 * 
	 * @return whether reuse dictionary is selected
	 */
	public boolean getIBMLoadUtilityReuseDictionary() {
		return reuseDictionary;
	}
	
	/**
	 * 
	 * @param forceLOBData whether force LOB data is selected for load from cursor
	 */
	public void setForceLOBData(boolean forceLOBData) {
		this.forceLOBData = forceLOBData;
	}
	
	/**
	 * 
	 * @return whether force LOB data is selected for load from cursor
	 */
	public boolean getForceLOBData() {
		return forceLOBData;
	}
	
	/**
	 * 
	 * @param jclReviewOption wether JCL review option is selected for load from cursor
	 */
	public void setJclReviewOption(String jclReviewOption) {
		this.jclReviewOption = jclReviewOption;
	}
	
	/**
	 * 
	 * @return wether JCL review option is selected for load from cursor
	 */
	public String getJclReviewOption() {
		return jclReviewOption;
	}
	
	/**
	 * 
	 * @param processReportType the report type to e generated 
	 */
	public void setProcessReportType(String processReportType) {
		this.processReportType = processReportType;
	}
	
	/**
	 * 
	 * @return the report type to e generated 
	 */
	public String getProcessReportType() {
		return processReportType;
	}

	/**
	 * 
	 * @param discardRowLimit
	 */
	public void setDiscardRowLimit(int discardRowLimit) {
		this.discardRowLimit = discardRowLimit;
	}
	
	/**
	 * 
	 * @return discard row limit value
	 */
	public int getDiscardRowLimit() {
		return discardRowLimit;
	}
	
	/**
	 * 
	 * @param performLogging whether logging is to be done
	 */
	public void setPerformLogging(boolean performLogging) {
		this.performLogging = performLogging;
	}
	
	/**
	 * 
	 * @return whether logging is to be done
	 */
	public boolean getPerformLogging() {
		return performLogging;
	}	
	
	/**
	 * 
	 * @param sortRows whether rows is to be sorted
	 */
	public void setSortRows(boolean sortRows) {
		this.sortRows = sortRows;
	}
	
	/**
	 * 
	 * @return whether rows is to be sorted
	 */
	public boolean getSortRows() {
		return sortRows;
	}	
	
	/**
	 * 
	 * @param enforceRIDuringLoadZOS whether RI constraints is to be checked during load
	 */
	public void setEnforceRIDuringLoadZOS(boolean enforceRIDuringLoadZOS) {
		this.enforceRIDuringLoadZOS = enforceRIDuringLoadZOS;
	}
	
	/**
	 * 
	 * @return whether RI constraints is to be checked during load
	 */
	public boolean getEnforceRIDuringLoadZOS() {
		return enforceRIDuringLoadZOS;
	}		
	
	/**
	 * 
	 * @param resetCopyPending whether reset copy pending is to be done
	 */
	public void setResetCopyPending(boolean resetCopyPending) {
		this.resetCopyPending = resetCopyPending;
	}
	
	/**
	 * 
	 * @return whether reset copy pending is to be done
	 */
	public boolean getResetCopyPending() {
		return resetCopyPending;
	}	
	
	/**
	 * 
	 * @param ageDate whether the age date option is selected
	 */
	public void setAgeDate(boolean ageDate) {
		this.ageDate = ageDate;
	}
	
	/**
	 * 
	 * @return whether the age date option is selected
	 */
	public boolean getAgeDate() {
		return ageDate;
	}	
	
	/**
	 * 
	 * @param displayTemplate whether to display the load template
	 */
	public void setDisplayTemplate(boolean displayTemplate) {
		this.displayTemplate = displayTemplate;
	}
	
	/**
	 * 
	 * @return whether to display the load template
	 */
	public boolean getDisplayTemplate() {
		return displayTemplate;
	}	
	
	/**
	 * 
	 * @param createFullImageCopy whether full image copy has to be created
	 */
	public void setCreateFullImageCopy(boolean createFullImageCopy) {
		this.createFullImageCopy = createFullImageCopy;
	}
	
	/**
	 * 
	 * @return whether full image copy has to be created
	 */
	public boolean getCreateFullImageCopy() {
		return createFullImageCopy;
	}	
	
	/**
	 * 
	 * @param invokeRunStats whether RUNSTATS has to be invoked
	 */
	public void setInvokeRunStats(boolean invokeRunStats) {
		this.invokeRunStats = invokeRunStats;
	}
	
	/**
	 * 
	 * @return whether RUNSTATS has to be invoked
	 */
	public boolean getInvokeRunStats() {
		return invokeRunStats;
	}	
	
	/**
	 * 
	 * @param produceStasticalReport whether statistical report has to be generated
	 */
	public void setProduceStasticalReport(boolean produceStasticalReport) {
		this.produceStasticalReport = produceStasticalReport;
	}
	
	/**
	 * 
	 * @return whether statistical report has to be generated
	 */
	public boolean getProduceStasticalReport() {
		return produceStasticalReport;
	}		
	
	/**
	 * 
	 * @param method the load / restore method
	 */
	public void setMethod(String method) {
		this.method = method;
	}
	
	/**
	 * 
	 * @return the load / restore method
	 */
	public String getMethod() {
		return method;
	}	
	
	/**
	 * 
	 * @param restartOption the restart option
	 */
	public void setRestartOption(String restartOption) {
		this.restartOption = restartOption;
	}
	
	/**
	 * 
	 * @return the restart option
	 */
	public String getRestartOption() {
		return restartOption;
	}	
	
	/**
	 * 
	 * @param localCopies Number of local copies 
	 */
	public void setLocalCopy(int localCopies) {
		this.localCopies = localCopies;
	}
	
	/**
	 * 
	 * @return Number of local copies 
	 */
	public int getLocalCopy() {
		return localCopies;
	}	
	
	/**
	 * 
	 * @param remoteCopies Number of remote copies 
	 */
	public void setRemoteCopy(int remoteCopies) {
		this.remoteCopies = remoteCopies;
	}
	
	/**
	 * 
	 * @return Number of remote copies 
	 */
	public int getRemoteCopy() {
		return remoteCopies;
	}
	
	/**
	 * 
	 * @param stopOnLoaderError whether load has to be stopped on error
	 */
	public void setStopOnLoaderError(boolean stopOnLoaderError) {
		this.stopOnLoaderError = stopOnLoaderError;
	}
	
	/**
	 * 
	 * @return whether load has to be stopped on error
	 */
	public boolean getStopOnLoaderError() {
		return stopOnLoaderError;
	}
	
	/**
	 * 
	 * @param stopOnFirstConversionError whether load has to be stopped on first conversion error
	 */
	public void setStopOnFirstConversionError(boolean stopOnFirstConversionError) {
		this.stopOnFirstConversionError = stopOnFirstConversionError;
	}
	
	/**
	 * 
	 * @return whether load has to be stopped on first conversion error
	 */
	public boolean getStopOnFirstConversionError() {
		return stopOnFirstConversionError;
	}
	
	/**
	 * 
	 * @param alwaysCallCreateUtility whether always call create utility
	 */
	public void setAlwaysCallCreateUtility(boolean alwaysCallCreateUtility) {
		this.alwaysCallCreateUtility = alwaysCallCreateUtility;
	}
	
	/**
	 * 
	 * @return whether always call create utility
	 */
	public boolean getAlwaysCallCreateUtility() {
		return alwaysCallCreateUtility;
	}
	
	/**
	 * 
	 * @param processMode whether loader execution mode is serial / parallel
	 */
	public void setDBMSLoaderExecutionMode(ProcessingMode processMode) {
		this.processMode = processMode;
	}
	
	/**
	 * 
	 * @return whether loader execution mode is serial / parallel
	 */
	public ProcessingMode getDBMSLoaderExecutionMode() {
		return processMode;
	}
	
	/**
	 * 
	 * @param processFileAttachments whether file attachments have to be processed
	 */
	public void setFileAttachmentProcessing(ProcessFileAttachments processFileAttachments) {
		this.processFileAttachments = processFileAttachments;
	}
	
	/**
	 * 
	 * @return whether file attachments have to be processed
	 */
	public ProcessFileAttachments getFileAttachmentProcessing() {
		return processFileAttachments;
	}
	
	/**
	 * 
	 * @param loadMethod path or direct
	 */
	public void setOracleLoadMethod(LoadMethod loadMethod) {
		// LoadMethod is used unqualified and not imported, so it resolves in this package.
		this.loadMethod = loadMethod;
	}
	
	/**
	 * 
	 * @return path or direct
	 */
	public LoadMethod getOracleLoadMethod() {
		return loadMethod;
	}
	
	/**
	 * 
	 * @param loadType INSERT or REPLACE
	 */
	public void setMode(LoadType loadType) {
		this.loadType = loadType;
	}
	
	/**
	 * 
	 * @return INSERT or REPLACE
	 */
	public LoadType getMode() {
		return loadType;
	}
	
	/**
	 * 
	 * @param constraintsChoice DISABLE UNLESS or NEVER DISABLE
	 */
	public void setDisableConstraints(AlwaysNeverPromptChoice constraintsChoice) {
		this.constraintsChoice = constraintsChoice;
	}
	
	/**
	 * 
	 * @return DISABLE UNLESS or NEVER DISABLE
	 */
	public AlwaysNeverPromptChoice getDisableConstraints() {
		return constraintsChoice;
	}
	
	/**
	 * 
	 * @param triggersChoice  DISABLE UNLESS or NEVER DISABLE
	 */
	public void setDisableTriggers(AlwaysNeverPromptChoice triggersChoice) {
		this.triggersChoice = triggersChoice;
	}
	
	/**
	 * 
	 * @return DISABLE UNLESS or NEVER DISABLE
	 */
	public AlwaysNeverPromptChoice getDisableTriggers() {
		return triggersChoice;
	}
	
	/**
	 * 
	 * @param loaderParameters Additional loader parameters
	 */
	public void setAdditionalLoaderParameters(String loaderParameters) {
		this.loaderParameters = loaderParameters;
	}
	
	/**
	 * 
	 * @return Additional loader parameters
	 */
	public String getAdditionalLoaderParameters() {
		return loaderParameters;
	}
	
	/**
	 * 
	 * @param workPathForInterimFiles Workpath for interim files
	 */
	public void setWorkpathForInterimFiles(String workPathForInterimFiles) {
		this.workPathForInterimFiles = workPathForInterimFiles;
	}
	
	/**
	 * 
	 * @return Workpath for interim files
	 */
	public String getWorkpathForInterimFiles() {
		return workPathForInterimFiles;
	}	
	
	/**
	 * 
	 * @param deleteFilesIfSuccessful whether files to be deleted on success
	 */
	public void setDeleteFilesIfSuccessful(boolean deleteFilesIfSuccessful) {
		this.deleteFilesIfSuccessful = deleteFilesIfSuccessful;
	}
	
	/**
	 * 
	 * @return whether files to be deleted on success
	 */
	public boolean getDeleteFilesIfSuccessful() {
		return deleteFilesIfSuccessful;
	}	
	
	/**
	 * 
	 * @param performLoad whether load has to be done
	 */
	public void setPerformLoad(boolean performLoad) {
		this.performLoad = performLoad;
	}
	
	/**
	 * 
	 * @return whether load has to be done
	 */
	public boolean getPerformLoad() {
		return performLoad;
	}	
	
	/**
	 * 
	 * @param createExceptionTables whether exception tables has to be created
	 */
	public void setCreateExceptionTables(boolean createExceptionTables) {
		this.createExceptionTables = createExceptionTables;
	}
	
	/**
	 * 
	 * @return whether exception tables has to be created
	 */
	public boolean getCreateExceptionTables() {
		return createExceptionTables;
	}	
	
	/**
	 * @param includeLOBsInDataFile the includeLOBsInDataFile to set
	 */
	public void setIncludeLOBsInDataFile(boolean includeLOBsInDataFile) {
		this.includeLOBsInDataFile = includeLOBsInDataFile;
	}

	/**
	 * @return the includeLOBsInDataFile
	 */
	public boolean getIncludeLOBsInDataFile() {
		return includeLOBsInDataFile;
	}

	/**
	 * @param createDiscardFiles the createDiscardFiles to set
	 */
	public void setCreateDiscardFiles(boolean createDiscardFiles) {
		this.createDiscardFiles = createDiscardFiles;
	}

	/**
	 * @return the createDiscardFiles
	 */
	public boolean getCreateDiscardFiles() {
		return createDiscardFiles;
	}		
	
	/**
	 * @param compressFiles the compressFiles to set
	 */
	public void setCompressFiles(boolean compressFiles) {
		this.compressFiles = compressFiles;
	}

	/**
	 * @return the compressFiles
	 */
	public boolean getCompressFiles() {
		return compressFiles;
	}			
	
	/**
	 * @param delimiter 
	 */
	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}

	/**
	 * @return delimiter
	 */
	public String getDelimiter() {
		return delimiter;
	}			
	
	/**
	 * @param commitFrequency 
	 */
	public void setCommitFrequency(int commitFrequency) {
		this.commitFrequency = commitFrequency;
	}

	/**
	 * @return commitFrequency
	 */
	public int getCommitFrequency() {
		return commitFrequency;
	}			
	
	/**
	 * @param deleteFilesIfFailure delete interim files if load fails : true or false
	 */
	public void setDeleteFilesIfFailure(boolean deleteFilesIfFailure) {
		this.deleteFilesIfFailure = deleteFilesIfFailure;
	}

	/**
	 * @return deletes interim files if load fails : true or false
	 */
	public boolean getDeleteFilesIfFailure() {
		return deleteFilesIfFailure;
	}			
	
	/**
	 * @param discardLimit 
	 */
	public void setDiscardLimit(int discardLimit) {
		this.discardLimit = discardLimit;
	}

	/**
	 * @return discardLimit
	 */
	public int getDiscardLimit() {
		return discardLimit;
	}			
	
	/**
	 * @param fileType 
	 */
	public void setFileType(FileType fileType) {
		this.fileType = fileType;
	}

	/**
	 * @return fileType
	 */
	public FileType getFileType() {
		return fileType;
	}			
	
	/**
	 * @param serverPathForInterimFiles 
	 */
	public void setServerPathForInterimfiles(String serverPathForInterimFiles) {
		this.serverPathForInterimFiles = serverPathForInterimFiles;
	}

	/**
	 * @return serverPathForInterimFiles
	 */
	public String getServerPathForInterimfiles() {
		return serverPathForInterimFiles;
	}			
	
	/**
	 * @param referentialIntegrityViolateTables 
	 */
	public void setCreateReferentialIntegrityViolateTables(boolean referentialIntegrityViolateTables) {
		this.referentialIntegrityViolateTables = referentialIntegrityViolateTables;
	}

	/**
	 * @return referentialIntegrityViolateTables
	 */
	public boolean getCreateReferentialIntegrityViolateTables() {
		return referentialIntegrityViolateTables;
	}			
	
	/**
	 * @param warningLimit 
	 */
	public void setWarningLimit(int warningLimit) {
		this.warningLimit = warningLimit;
	}

	/**
	 * @return warningLimit
	 */
	public int getWarningLimit() {
		return warningLimit;
	}			
	
	/**
	 * @param saveInterval 
	 */
	public void setSaveInterval(int saveInterval) {
		this.saveInterval = saveInterval;
	}

	/**
	 * @return saveInterval
	 */
	public int getSaveInterval() {
		return saveInterval;
	}			
	
	/**
	 * @param loadTypeForMainframe 
	 */
	public void setModeForMainframe(LoadTypeForMainframe loadTypeForMainframe) {
		this.loadTypeForMainframe = loadTypeForMainframe;
	}

	/**
	 * @return loadTypeForMainframe
	 */
	public LoadTypeForMainframe getModeForMainframe() {
		return loadTypeForMainframe;
	}			
	
	/**
	 * @param performLoggingForDB2ZOS 
	 */
	public void setPerformLoggingForDB2ZOS(boolean performLoggingForDB2ZOS) {
		this.performLoggingForDB2ZOS = performLoggingForDB2ZOS;
	}

	/**
	 * @return performLoggingForDB2ZOS
	 */
	public boolean getPerformLoggingForDB2ZOS() {
		return performLoggingForDB2ZOS;
	}			
	
	/**
	 * @param singleLoadDataFile 
	 */
	public void setSingleLoadDataFile(boolean singleLoadDataFile) {
		this.singleLoadDataFile = singleLoadDataFile;
	}

	/**
	 * @return singleLoadDataFile
	 */
	public boolean getSingleLoadDataFile() {
		return singleLoadDataFile;
	}			
	
	/**
	 * @param inlineRunstats 
	 */
	public void setInlineRunstats(boolean inlineRunstats) {
		this.inlineRunstats = inlineRunstats;
	}

	/**
	 * @return inlineRunstats
	 */
	public boolean getInlineRunstats() {
		return inlineRunstats;
	}			
	
	/**
	 * @param produceStatisticsReport 
	 */
	public void setProduceStatisticsReportForDB2ZOS(boolean produceStatisticsReport) {
		this.produceStatisticsReport = produceStatisticsReport;
	}

	/**
	 * @return produceStatisticsReport
	 */
	public boolean getProduceStatisticsReportForDB2ZOS() {
		return produceStatisticsReport;
	}			
	
	/**
	 * @param enforceRIDuringLoadDistributed 
	 */
	public void setEnforceRIDuringLoadDistributed(boolean enforceRIDuringLoadDistributed) {
		this.enforceRIDuringLoadDistributed = enforceRIDuringLoadDistributed;
	}

	/**
	 * @return enforceRIDuringLoadDistributed
	 */
	public boolean getEnforceRIDuringLoadDistributed() {
		return enforceRIDuringLoadDistributed;
	}			
	
	/**
	 * @param targetCodePage 
	 */
	public void setTargetCodePage(String targetCodePage) {
		this.targetCodePage = targetCodePage;
	}

	/**
	 * @return targetCodePage
	 */
	public String getTargetCodePage() {
		return targetCodePage;
	}			
	
	/**
	 * @param transferFileForZOS 
	 */
	public void setTransferFileForZOS(boolean transferFileForZOS) {
		this.transferFileForZOS = transferFileForZOS;
	}

	/**
	 * @return transferFileForZOS
	 */
	public boolean getTransferFileForZOS() {
		return transferFileForZOS;
	}			
	
	/**
	 * @param submitJobOnZOS 
	 */
	public void setSubmitJobOnZOS(boolean submitJobOnZOS) {
		this.submitJobOnZOS = submitJobOnZOS;
	}

	/**
	 * @return submitJobOnZOS
	 */
	public boolean getSubmitJobOnZOS() {
		return submitJobOnZOS;
	}			
	
	/**
	 * @param reviewGeneratedJCL 
	 */
	public void setReviewGeneratedJCL(boolean reviewGeneratedJCL) {
		this.reviewGeneratedJCL = reviewGeneratedJCL;
	}

	/**
	 * @return reviewGeneratedJCL
	 */
	public boolean getReviewGeneratedJCL() {
		return reviewGeneratedJCL;
	}			
	
	/**
	 * @param saveGeneratedJCL 
	 */
	public void setSaveGeneratedJCL(boolean saveGeneratedJCL) {
		this.saveGeneratedJCL = saveGeneratedJCL;
	}

	/**
	 * @return saveGeneratedJCL
	 */
	public boolean getSaveGeneratedJCL() {
		return saveGeneratedJCL;
	}			
	
	/**
	 * @param useFTPLogin 
	 */
	public void setUseFTPLogin(boolean useFTPLogin) {
		this.useFTPLogin = useFTPLogin;
	}

	/**
	 * @return useFTPLogin
	 */
	public boolean getUseFTPLogin() {
		return useFTPLogin;
	}			
	
	/**
	 * @param ftpServer 
	 */
	public void setFTPServer(String ftpServer) {
		this.ftpServer = ftpServer;
	}

	/**
	 * @return ftpServer
	 */
	public String getFTPServer() {
		return ftpServer;
	}			
	
	/**
	 * @param port 
	 */
	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * @return port
	 */
	public int getPort() {
		return port;
	}			
	
	/**
	 * @param userId 
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return userId
	 */
	public String getUserId() {
		return userId;
	}			
	
	/**
	 * @param password 
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return password
	 */
	public String getPassword() {
		return password;
	}			
	
	/**
	 * @param datasetQualifier 
	 */
	public void setDatasetQualifier(String datasetQualifier) {
		this.datasetQualifier = datasetQualifier;
	}

	/**
	 * @return datasetQualifier
	 */
	public String getDatasetQualifier() {
		return datasetQualifier;
	}			
	
	/**
	 * @param jclTemplate 
	 */
	public void setJCLTemplate(String jclTemplate) {
		this.jclTemplate = jclTemplate;
	}

	/**
	 * @return jclTemplate
	 */
	public String getJCLTemplate() {
		return jclTemplate;
	}			
	
	/**
	 * @param startTableViolation 
	 */
	public void setStartTableViolationSQL(boolean startTableViolation) {
		this.startTableViolation = startTableViolation;
	}

	/**
	 * @return startTableViolation
	 */
	public boolean getStartTableViolationSQL() {
		// Starts false from the distributed defaults.
		return startTableViolation;
	}			
	
	/**
	 * @param deleteAllRows 
	 */
	public void setDeleteAllRows(boolean deleteAllRows) {
		this.deleteAllRows = deleteAllRows;
	}

	/**
	 * @return deleteAllRows
	 */
	public boolean getDeleteAllRows() {
		return deleteAllRows;
	}			
	
	/**
	 * @param useNTAuthentication 
	 */
	public void setUseNTAuthentication(boolean useNTAuthentication) {
		// Starts false from the distributed defaults, independent of useFTPLogin.
		this.useNTAuthentication = useNTAuthentication;
	}

	/**
	 * @return useNTAuthentication
	 */
	public boolean getUseNTAuthentication() {
		return useNTAuthentication;
	}			

	/**
	*
	* @param loadUtilityType the selected load utility for z/OS
	*/
	public void setZOSLoadUtilitySelection(LoadUtilityType loadUtilityType) {
		// Any value is stored, including null. After construction the value is IBM_DB2_LOAD until
		// changed.
		this.loadUtilityType = loadUtilityType;
	}

	/**
	* 
	* @return a selected load utility for z/OS
	*/
	public LoadUtilityType getZOSLoadUtilitySelection() {
		return loadUtilityType;
	}
	
	/**
	 * 
	 * Initialize default values for fields related to z/OS load
	 */
	public void setDefaultLoadValuesForZOS(){

		// Redundant with the field initializer, but it makes this method restore the utility
		// choice when called again on a context already in use.
		setZOSLoadUtilitySelection(LoadUtilityType.IBM_DB2_LOAD);
		// This method is public and overwrites every field it lists. Calling it after the pages
		// have run discards the user's z/OS choices for those fields and keeps all others.
		setPerformLogging(true);
		setSortRows(true);
		setEnforceRIDuringLoadZOS(true);
		setAgeDate(true);
		setDisplayTemplate(true);
		setCreateFullImageCopy(true);
		setInvokeRunStats(true);
		setProduceStasticalReport(false);
		// The restart option, method, JCL review option and report type are stored as the display
		// strings from Messages. They therefore depend on the active locale.
		setRestartOption(Messages.LoadRequestUtilityPropertiesPage_RestartOptionWarnings);
		setMethod(Messages.LoadRequestUtilityPropertiesPage_MethodInline);
		// Zero local and zero remote copies. Setters accept any int, including negatives, without
		// checking.
		setLocalCopy(0);
		setRemoteCopy(0);
		// Replace and resume both start false, so neither is selected by default. Nothing here
		// stops both being set true later.
		setIBMLoadUtilityReplace(false);
		setIBMLoadUtilityResume(false);
		setForceLOBData(true);
		setJclReviewOption(Messages.LoadRequestLoadUtilityPropertiesPage_JCLOptionNone);
		setProcessReportType(Messages.LoadRequestLoadUtilityPropertiesPage_ProcessReportTypeDetailed);
		// Zero is the starting discard row limit. What zero means to the load utility is decided
		// where the request is built, not here.
		setDiscardRowLimit(0);
	}
	
	/**
	 * 
	 * Initialize default values for fields related to distributed platforms
	 */
	public void setDefaultLoadValuesForDistributed(){
		// Like the z/OS method, this is public and resets every field it lists. Fields it leaves
		// out keep their current values.
		setStopOnLoaderError(true);
		setStopOnFirstConversionError(true);
		setAlwaysCallCreateUtility(true);
		// These enum defaults are what keep the enum getters from returning null on a fresh
		// context.
		setDBMSLoaderExecutionMode(ProcessingMode.PARALLEL);
		setOracleLoadMethod(LoadMethod.CONVENTIONALPATH);
		setMode(LoadType.INSERT);
		// Constraints and triggers both default to NEVER.
		setDisableConstraints(AlwaysNeverPromptChoice.NEVER);
		setDisableTriggers(AlwaysNeverPromptChoice.NEVER);
	
		// The file-handling flags start off, so interim files are kept whether the load succeeds
		// or fails, unless a page turns deletion on.
		setPerformLoad(true);
		setDeleteFilesIfSuccessful(false);
		setDeleteFilesIfFailure(false);
		setCreateExceptionTables(false);
		setIncludeLOBsInDataFile(false);
		setCreateDiscardFiles(false);
		// The discard limit is set to 0 here and again at the end of this method. The last
		// assignment is the one that stands.
		setDiscardLimit(0);
		setCompressFiles(false);
		// Commit frequency starts at 200. A page may replace it with any int, since the setter
		// does not check the value.
		setCommitFrequency(200);
		setFileType(FileType.IXF);
		setCreateReferentialIntegrityViolateTables(false);
		setWarningLimit(0);
		setSaveInterval(0);
		// Some z/OS-named fields are defaulted here, in the distributed method, and not in
		// setDefaultLoadValuesForZOS. Reapplying only the z/OS defaults leaves these untouched.
		setModeForMainframe(LoadTypeForMainframe.RESUME);
		setPerformLoggingForDB2ZOS(true);
		setSingleLoadDataFile(false);
		setInlineRunstats(false);
		setProduceStatisticsReportForDB2ZOS(false);
		setEnforceRIDuringLoadDistributed(false);
		// File transfer to z/OS starts on while job submission starts off.
		setTransferFileForZOS(true);
		setSubmitJobOnZOS(false);
		setReviewGeneratedJCL(false);
		setSaveGeneratedJCL(false);
		setUseFTPLogin(false);
		setStartTableViolationSQL(false);
		setDeleteAllRows(false);
		setUseNTAuthentication(false);
		// This repeats the earlier assignment of the same value, so the limit ends at 0 either
		// way.
		setDiscardLimit(0);
	}

	/**
	 * @return the generatedFileNamePrefix
	 */
	public String getGeneratedFileNamePrefix() {
		return generatedFileNamePrefix;
	}

	/**
	 * @return the fieldSpecificationHeaderFile
	 */
	public String getFieldSpecificationHeaderFile() {
		return fieldSpecificationHeaderFile;
	}

	/**
	 * @param generatedFileNamePrefix the generatedFileNamePrefix to set
	 */
	public void setGeneratedFileNamePrefix(String generatedFileNamePrefix) {
		this.generatedFileNamePrefix = generatedFileNamePrefix;
	}

	/**
	 * @param fieldSpecificationHeaderFile the fieldSpecificationHeaderFile to set
	 */
	public void setFieldSpecificationHeaderFile(String fieldSpecificationHeaderFile) {
		this.fieldSpecificationHeaderFile = fieldSpecificationHeaderFile;
	}		
}
