/*
 * Carries the state of one processing of a request as a mutable bean. The usage is fixed at
 * construction, and everything else is settable: the action, the two models, the launch settings,
 * the file and directory names, the flags, the repository and registry URLs, the database alias
 * credentials and a free attribute map. Each getter returns its field as last set, or null, false
 * or empty before that. The credential list and the attribute map are created with the object and
 * changed in place, so every holder of the context shares one instance of each.
 */
package com.ibm.nex.ois.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Everything one processing of a request needs: its usage and action, the model it was read from
 * and the model derived from it, the launch settings, the names of the files and the directory it
 * works on, and free attributes that participants share.
 */
public class RequestProcessingContext {

	private Usage usage;

	private Action action;

	private SQLObject rawModel;

	private SQLObject derivedModel;

	private String request;

	private String modelLocation;

	private String modelName;

	private String launchConfigurationTypeId;

	private String executable;

	private String hostName;

	private String name;

	private String type;

	private String fileName;

	private String optimDirectoryName;

	private String importExportReportFileName;

	private String runReportFileName;

	/**
	 * These five flags all start false until they are set.
	 */
	private boolean overwrite;

	private boolean exportSuboridinates;

	private boolean continueOnError;

	private boolean quiet;

	private boolean monitor;

	private String repositoryURL;

	private String registryURL;

	/**
	 * The list is created empty with the context and is never replaced, since no setter exists for
	 * it.
	 */
	private List<DBAliasCredential> dbAliasCredentials = new ArrayList<DBAliasCredential>();

	/**
	 * Attributes are keyed by name in a HashMap, which takes a null name and null values.
	 */
	private Map<String, Object> attributes = new HashMap<String, Object>();

	/**
	 * Leaves usage null for good, because usage has no setter.
	 */
	public RequestProcessingContext() {
	}

	/**
	 * The only way usage gets a value, and it stays fixed afterwards.
	 */
	public RequestProcessingContext(Usage usage) {
		this.usage = usage;
	}

	public Usage getUsage() {
		return usage;
	}

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}

	public SQLObject getRawModel() {
		return rawModel;
	}

	public void setRawModel(SQLObject rawModel) {
		this.rawModel = rawModel;
	}

	public SQLObject getDerivedModel() {
		return derivedModel;
	}

	public void setDerivedModel(SQLObject derivedModel) {
		this.derivedModel = derivedModel;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public String getModelLocation() {
		return modelLocation;
	}

	public void setModelLocation(String modelLocation) {
		this.modelLocation = modelLocation;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getLaunchConfigurationTypeId() {
		return launchConfigurationTypeId;
	}

	public void setLaunchConfigurationTypeId(String launchConfigurationTypeId) {
		this.launchConfigurationTypeId = launchConfigurationTypeId;
	}

	public String getExecutable() {
		return executable;
	}

	public void setExecutable(String executable) {
		this.executable = executable;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getOptimDirectoryName() {
		return optimDirectoryName;
	}

	public void setOptimDirectoryName(String optimDirectoryName) {
		this.optimDirectoryName = optimDirectoryName;
	}

	public String getImportExportReportFileName() {
		return importExportReportFileName;
	}

	public void setImportExportReportFileName(String importExportReportFileName) {
		this.importExportReportFileName = importExportReportFileName;
	}

	public String getRunReportFileName() {
		return runReportFileName;
	}

	public void setRunReportFileName(String runReportFileName) {
		this.runReportFileName = runReportFileName;
	}

	public boolean isOverwrite() {
		return overwrite;
	}

	public void setOverwrite(boolean overwrite) {
		this.overwrite = overwrite;
	}

	public boolean isExportSuboridinates() {
		return exportSuboridinates;
	}

	public void setExportSuboridinates(boolean exportSuboridinates) {
		this.exportSuboridinates = exportSuboridinates;
	}

	public boolean isContinueOnError() {
		return continueOnError;
	}

	public void setContinueOnError(boolean continueOnError) {
		this.continueOnError = continueOnError;
	}

	public boolean isQuiet() {
		return quiet;
	}

	public void setQuiet(boolean quiet) {
		this.quiet = quiet;
	}

	public boolean isMonitor() {
		return monitor;
	}

	public void setMonitor(boolean monitor) {
		this.monitor = monitor;
	}

	public String getRepositoryURL() {
		return repositoryURL;
	}

	public void setRepositoryURL(String repositoryURL) {
		this.repositoryURL = repositoryURL;
	}

	public String getRegistryURL() {
		return registryURL;
	}

	public void setRegistryURL(String registryURL) {
		this.registryURL = registryURL;
	}

	/**
	 * Returns the list itself, not a copy, so entries added through it show in every later call.
	 */
	public List<DBAliasCredential> getDbAliasCredentials() {
		return dbAliasCredentials;
	}

	/**
	 * Returns null both for a name never set and for one set to null, so the two cases read the
	 * same.
	 */
	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	/**
	 * A name that is already present has its earlier value replaced.
	 */
	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	/**
	 * Returns the value that was removed, or null when the name was absent or held null.
	 */
	public Object removeAttribute(String name) {
		return attributes.remove(name);
	}
}
