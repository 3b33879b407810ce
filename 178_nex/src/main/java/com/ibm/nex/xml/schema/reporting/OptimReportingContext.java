/*
 * Collects everything one process report needs in a single mutable object that the running process
 * fills through setters and list getters, and that report writers then read. Scalar fields start
 * at Java defaults (null, 0, false) and keep whatever is set, with no checks or conversions. The
 * seven lists, including errorMessages, are created empty with the object and have getters only,
 * so callers add entries to the returned live lists and the lists are never null.
 * ReportingExceptionXML reads the overview fields, messages and errorMessages from here to build
 * its exception report.
 */
package com.ibm.nex.xml.schema.reporting;

import com.ibm.nex.xml.schema.common.BaseRetentionPolicy;

import java.util.ArrayList;
import java.util.List;

/**
 * The flat content of one process report as the running process fills it: request, directory,
 * overview, messages, entities, relationships and statistics, plus how to produce the report
 * (HTML file, schema validation) and what came of it (XML content, error messages).
 */
public class OptimReportingContext extends OptimReportingDebuggable {

	/**
	 * Report type code, stored as given; 0 until set, with no range check here.
	 */
	private int reportType;
	private int reportRunType;
	/**
	 * The exception report writes this as requestName, and leaves the element out when it is null
	 * rather than writing it empty.
	 */
	private String requestName;
	/**
	 * Dates in this class are plain Strings stored as set; nothing here parses or validates their
	 * format.
	 */
	private String requestObjectModificationDate;
	private String optimDirectoryName;
	private String optimDirectoryDesc;
	private String optimDirectoryDBMSType;
	private String optimDirectoryDBMSVendor;
	private String optimDirectoryDBMSVersion;
	private String optimSolutionName;
	private String optimSolutionVersion;
	private String optimRuntimeVersion;
	private int optimObjectType;
	private String fileDescription;
	/**
	 * clientUserId, serverName and serverUserId also go into the exception report's overview, each
	 * omitted when null.
	 */
	private String clientUserId;
	private String serverName;
	private String serverUserId;
	/**
	 * Elapsed time is set separately from timeStarted and timeFinished; nothing here derives one
	 * from the others, so the caller keeps them consistent.
	 */
	private long timeElapsed;
	private String timeStarted;
	private String timeFinished;
	/**
	 * The three counts are set on their own and are not counted from the messages list; a context
	 * with five messages can still report errorCount 0.
	 */
	private int errorCount;
	private int warningCount;
	private int infoCount;
	/**
	 * Sizes and row totals are long, so counts beyond 2,147,483,647 fit; they start at 0.
	 */
	private long unCompressedFileSize;
	private long totalRows;
	private long totalRowsFirstPass;
	private long totalRowsInError;
	private int totalTables;
	private String extractFile;
	private String accessDefinitionName;
	private String accessDefinitionDescription;
	private String accessDefinitionModificationDate;
	private String storageProfileName;
	private String storageProfileModificationDate;
	private String retentionStart;
	private String retentionExpiration;
	/**
	 * Held by reference as set and null until then; the two retention strings above are kept
	 * independently of it.
	 */
	private BaseRetentionPolicy retentionPolicy;
	/**
	 * Created here and never replaced, since there is no setter; the exception report writes each
	 * entry as a message element with its id and type, in list order.
	 */
	private List<OptimReportingMessage> messages = new ArrayList<OptimReportingMessage>();
	private List<OptimReportingNameValuePair> requestOptions = new ArrayList<OptimReportingNameValuePair>();
	private List<OptimReportingNumberPair> extendedObjects = new ArrayList<OptimReportingNumberPair>();
	private List<OptimReportingEntity> entities = new ArrayList<OptimReportingEntity>();
	private List<OptimReportingRelationship> relationships = new ArrayList<OptimReportingRelationship>();
	/**
	 * Each entry carries its own step number; this list keeps only insertion order and sorts
	 * nothing.
	 */
	private List<OptimReportingStatistics> statistics = new ArrayList<OptimReportingStatistics>();
	private String htmlReportFileName;
	/**
	 * False on a new context until set; htmlReportFileName is stored independently, so a name can
	 * be present while this flag is false.
	 */
	private boolean generateHTMLOrNot;
	/**
	 * Defaults to false like the HTML flag; nothing in this class reads it.
	 */
	private boolean schemaValidationOn;
	/**
	 * Null until the produced XML is stored through the setter; this class never builds it.
	 */
	private String xmlContent;
	/**
	 * Report errors as plain strings; the exception report appends each after the process messages
	 * as a message with type "error", so two messages plus one error yield three elements.
	 */
	private List<String> errorMessages = new ArrayList<String>();

	public int getReportType() {
		return reportType;
	}

	public void setReportType(int reportType) {
		this.reportType = reportType;
	}

	public int getReportRunType() {
		return reportRunType;
	}

	public void setReportRunType(int reportRunType) {
		this.reportRunType = reportRunType;
	}

	public String getRequestName() {
		return requestName;
	}

	public void setRequestName(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestObjectModificationDate() {
		return requestObjectModificationDate;
	}

	public void setRequestObjectModificationDate(String requestObjectModificationDate) {
		this.requestObjectModificationDate = requestObjectModificationDate;
	}

	public String getOptimDirectoryName() {
		return optimDirectoryName;
	}

	public void setOptimDirectoryName(String optimDirectoryName) {
		this.optimDirectoryName = optimDirectoryName;
	}

	public String getOptimDirectoryDesc() {
		return optimDirectoryDesc;
	}

	public void setOptimDirectoryDesc(String optimDirectoryDesc) {
		this.optimDirectoryDesc = optimDirectoryDesc;
	}

	public String getOptimDirectoryDBMSType() {
		return optimDirectoryDBMSType;
	}

	public void setOptimDirectoryDBMSType(String optimDirectoryDBMSType) {
		this.optimDirectoryDBMSType = optimDirectoryDBMSType;
	}

	public String getOptimDirectoryDBMSVendor() {
		return optimDirectoryDBMSVendor;
	}

	public void setOptimDirectoryDBMSVendor(String optimDirectoryDBMSVendor) {
		this.optimDirectoryDBMSVendor = optimDirectoryDBMSVendor;
	}

	public String getOptimDirectoryDBMSVersion() {
		return optimDirectoryDBMSVersion;
	}

	public void setOptimDirectoryDBMSVersion(String optimDirectoryDBMSVersion) {
		this.optimDirectoryDBMSVersion = optimDirectoryDBMSVersion;
	}

	public String getOptimSolutionName() {
		return optimSolutionName;
	}

	public void setOptimSolutionName(String optimSolutionName) {
		this.optimSolutionName = optimSolutionName;
	}

	public String getOptimSolutionVersion() {
		return optimSolutionVersion;
	}

	public void setOptimSolutionVersion(String optimSolutionVersion) {
		this.optimSolutionVersion = optimSolutionVersion;
	}

	public String getOptimRuntimeVersion() {
		return optimRuntimeVersion;
	}

	public void setOptimRuntimeVersion(String optimRuntimeVersion) {
		this.optimRuntimeVersion = optimRuntimeVersion;
	}

	public int getOptimObjectType() {
		return optimObjectType;
	}

	public void setOptimObjectType(int optimObjectType) {
		this.optimObjectType = optimObjectType;
	}

	public String getFileDescription() {
		return fileDescription;
	}

	public void setFileDescription(String fileDescription) {
		this.fileDescription = fileDescription;
	}

	public String getClientUserId() {
		return clientUserId;
	}

	public void setClientUserId(String clientUserId) {
		this.clientUserId = clientUserId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerUserId() {
		return serverUserId;
	}

	public void setServerUserId(String serverUserId) {
		this.serverUserId = serverUserId;
	}

	public long getTimeElapsed() {
		return timeElapsed;
	}

	public void setTimeElapsed(long timeElapsed) {
		this.timeElapsed = timeElapsed;
	}

	public String getTimeStarted() {
		return timeStarted;
	}

	public void setTimeStarted(String timeStarted) {
		this.timeStarted = timeStarted;
	}

	public String getTimeFinished() {
		return timeFinished;
	}

	public void setTimeFinished(String timeFinished) {
		this.timeFinished = timeFinished;
	}

	public int getErrorCount() {
		return errorCount;
	}

	public void setErrorCount(int errorCount) {
		this.errorCount = errorCount;
	}

	public int getWarningCount() {
		return warningCount;
	}

	public void setWarningCount(int warningCount) {
		this.warningCount = warningCount;
	}

	public int getInfoCount() {
		return infoCount;
	}

	public void setInfoCount(int infoCount) {
		this.infoCount = infoCount;
	}

	public long getUnCompressedFileSize() {
		return unCompressedFileSize;
	}

	public void setUnCompressedFileSize(long unCompressedFileSize) {
		this.unCompressedFileSize = unCompressedFileSize;
	}

	public long getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(long totalRows) {
		this.totalRows = totalRows;
	}

	public long getTotalRowsFirstPass() {
		return totalRowsFirstPass;
	}

	public void setTotalRowsFirstPass(long totalRowsFirstPass) {
		this.totalRowsFirstPass = totalRowsFirstPass;
	}

	public long getTotalRowsInError() {
		return totalRowsInError;
	}

	public void setTotalRowsInError(long totalRowsInError) {
		this.totalRowsInError = totalRowsInError;
	}

	public int getTotalTables() {
		return totalTables;
	}

	/**
	 * totalTables is an int set on its own; it is not counted from entities or statistics.
	 */
	public void setTotalTables(int totalTables) {
		this.totalTables = totalTables;
	}

	public String getExtractFile() {
		return extractFile;
	}

	public void setExtractFile(String extractFile) {
		this.extractFile = extractFile;
	}

	public String getAccessDefinitionName() {
		return accessDefinitionName;
	}

	public void setAccessDefinitionName(String accessDefinitionName) {
		this.accessDefinitionName = accessDefinitionName;
	}

	public String getAccessDefinitionDescription() {
		return accessDefinitionDescription;
	}

	public void setAccessDefinitionDescription(String accessDefinitionDescription) {
		this.accessDefinitionDescription = accessDefinitionDescription;
	}

	public String getAccessDefinitionModificationDate() {
		return accessDefinitionModificationDate;
	}

	public void setAccessDefinitionModificationDate(String accessDefinitionModificationDate) {
		this.accessDefinitionModificationDate = accessDefinitionModificationDate;
	}

	public String getStorageProfileName() {
		return storageProfileName;
	}

	public void setStorageProfileName(String storageProfileName) {
		this.storageProfileName = storageProfileName;
	}

	public String getStorageProfileModificationDate() {
		return storageProfileModificationDate;
	}

	public void setStorageProfileModificationDate(String storageProfileModificationDate) {
		this.storageProfileModificationDate = storageProfileModificationDate;
	}

	public String getRetentionStart() {
		return retentionStart;
	}

	public void setRetentionStart(String retentionStart) {
		this.retentionStart = retentionStart;
	}

	public String getRetentionExpiration() {
		return retentionExpiration;
	}

	public void setRetentionExpiration(String retentionExpiration) {
		this.retentionExpiration = retentionExpiration;
	}

	public BaseRetentionPolicy getRetentionPolicy() {
		return retentionPolicy;
	}

	/**
	 * Stores the reference as given, so later changes to that policy object show through
	 * getRetentionPolicy.
	 */
	public void setRetentionPolicy(BaseRetentionPolicy retentionPolicy) {
		this.retentionPolicy = retentionPolicy;
	}

	/**
	 * Returns the live list itself, not a copy: adding to the result adds to the report, and the
	 * same list is returned on every call.
	 */
	public List<OptimReportingMessage> getMessages() {
		return messages;
	}

	public List<OptimReportingNameValuePair> getRequestOptions() {
		return requestOptions;
	}

	public List<OptimReportingNumberPair> getExtendedObjects() {
		return extendedObjects;
	}

	public List<OptimReportingEntity> getEntities() {
		return entities;
	}

	public List<OptimReportingRelationship> getRelationships() {
		return relationships;
	}

	public List<OptimReportingStatistics> getStatistics() {
		return statistics;
	}

	public String getHtmlReportFileName() {
		return htmlReportFileName;
	}

	public void setHtmlReportFileName(String htmlReportFileName) {
		this.htmlReportFileName = htmlReportFileName;
	}

	public boolean isGenerateHTMLOrNot() {
		return generateHTMLOrNot;
	}

	/**
	 * Only stores the flag; the setter triggers nothing by itself.
	 */
	public void setGenerateHTMLOrNot(boolean generateHTMLOrNot) {
		this.generateHTMLOrNot = generateHTMLOrNot;
	}

	public boolean isSchemaValidationOn() {
		return schemaValidationOn;
	}

	public void setSchemaValidationOn(boolean schemaValidationOn) {
		this.schemaValidationOn = schemaValidationOn;
	}

	public String getXmlContent() {
		return xmlContent;
	}

	/**
	 * Overwrites any earlier content; passing null clears it.
	 */
	public void setXmlContent(String xmlContent) {
		this.xmlContent = xmlContent;
	}

	/**
	 * Same live-list rule as getMessages: callers add error text through the returned list, and
	 * nothing in this class clears it.
	 */
	public List<String> getErrorMessages() {
		return errorMessages;
	}

}
