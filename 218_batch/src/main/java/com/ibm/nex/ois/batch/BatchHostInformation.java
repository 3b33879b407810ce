/*
 * Holds the settings for one batch host in plain fields with matching getters and setters: login
 * details, job attributes, and dataset and subsystem names. Nothing here validates or links the
 * fields, so callers fill in whatever subset they need in any order, and each getter returns
 * exactly what was last set or the field's default. String fields without an initializer stay null
 * until set.
 */
package com.ibm.nex.ois.batch;

public class BatchHostInformation {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";//$NON-NLS-1$
	
	private String configurationName;
	private String hostName;
	private String userName;
	/**
	 * Stored and returned exactly as passed to setPassword, with no copy, encoding or clearing
	 * done in this class.
	 */
	private String password;
	private String jobName;
	private String accountingInformation;
	private String programmersName;
	/**
	 * Both class fields are single chars that start as 'A'; their setters accept any char, since
	 * no range check is made here.
	 */
	private char jobClass = 'A';
	private char messageClass = 'A';
	/**
	 * Used until setProgram is called; passing null afterwards makes getProgram return null rather
	 * than fall back to this default.
	 */
	private String program = "PDPMMAIN";
	/**
	 * Both counts start at 1; setStatements and setMessages store any int as given, so zero or
	 * negative values are kept unchanged.
	 */
	private int statements = 1;
	private int messages = 1;
	private String notify;
  /**
   * These fields start null and are only ever changed through their own setters.
   */
  private String siteOptionsLibrary;
  private String requestDatasetName;
  private String outputDatasetName;
  private String characterSetName;
  private String subSystem;
  private String planName;
  private String sqlId;
  private String stepLibraries;
	
	public String getHostName() {
		return hostName;
	}
	
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getAccountingInformation() {
		return accountingInformation;
	}

	public void setAccountingInformation(String accountingInformation) {
		this.accountingInformation = accountingInformation;
	}

	public String getProgrammersName() {
		return programmersName;
	}

	public void setProgrammersName(String programmersName) {
		this.programmersName = programmersName;
	}

	public String getProgram() {
		return program;
	}

	public void setProgram(String program) {
		this.program = program;
	}

	public char getJobClass() {
		return jobClass;
	}

	public void setJobClass(char jobClass) {
		this.jobClass = jobClass;
	}

	public char getMessageClass() {
		return messageClass;
	}

	public void setMessageClass(char messageClass) {
		this.messageClass = messageClass;
	}

	public int getStatements() {
		return statements;
	}
	
	public void setStatements(int statements) {
		this.statements = statements;
	}

	public int getMessages() {
		return messages;
	}

	public void setMessages(int messages) {
		this.messages = messages;
	}

	public String getNotify() {
		return notify;
	}

	public void setNotify(String notify) {
		this.notify = notify;
	}

	public String getSiteOptionsLibrary() {
		return siteOptionsLibrary;
	}

	public void setSiteOptionsLibrary(String siteOptionsLibrary) {
		this.siteOptionsLibrary = siteOptionsLibrary;
	}

	public String getRequestDatasetName() {
		return requestDatasetName;
	}

	public void setRequestDatasetName(String requestDatasetName) {
		this.requestDatasetName = requestDatasetName;
	}

	public String getOutputDatasetName() {
		return outputDatasetName;
	}

	public void setOutputDatasetName(String outputDatasetName) {
		this.outputDatasetName = outputDatasetName;
	}

	public String getCharacterSetName() {
		return characterSetName;
	}

	public void setCharacterSetName(String characterSetName) {
		this.characterSetName = characterSetName;
	}

	public String getSubSystem() {
		return subSystem;
	}

	public void setSubSystem(String subSystem) {
		this.subSystem = subSystem;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getSqlId() {
		return sqlId;
	}

	public void setSqlId(String sqlId) {
		this.sqlId = sqlId;
	}

	public String getStepLibraries() {
		return stepLibraries;
	}

	public void setStepLibraries(String stepLibraries) {
		this.stepLibraries = stepLibraries;
	}

	/**
	 * Unlike the other pairs, the setter comes before the getter; it stores the name with no
	 * check, so null or an empty string is kept as given.
	 */
	public void setConfigurationName(String configurationName) {
		this.configurationName = configurationName;
	}

	public String getConfigurationName() {
		return configurationName;
	}
	
}
