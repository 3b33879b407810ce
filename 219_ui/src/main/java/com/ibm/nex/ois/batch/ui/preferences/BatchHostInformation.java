package com.ibm.nex.ois.batch.ui.preferences;

/**
 * <pre>
 *   OIS batch host preferences
 * </pre>
 */
public class BatchHostInformation {
	public static final String COPYRIGHT = "\ufffd Copyright Sample Company 2008, 2009"; //$NON-NLS-1$
	/**
	 * Plain mutable holder with no validation: every setter stores its argument as given, so null,
	 * empty or out-of-range values pass through unchanged and callers must check them.
	 */
	private String hostName;
	private String userName;
	/**
	 * Held as an ordinary String in memory and returned as-is by getPassword; nothing here masks,
	 * encodes or clears it.
	 */
	private String password;
	private String jobName;
	private String accountingInformation;
	private String programmersName;
	/**
	 * Job and message classes default to 'A' so a fresh instance already carries a usable
	 * single-character class before any setter runs; setJobClass and setMessageClass accept any
	 * char, including '\0'.
	 */
	private char jobClass = 'A';
	private char messageClass = 'A';
	/**
	 * Statements and messages both start at 1 rather than the int default of 0; setStatements and
	 * setMessages accept any int, so zero or negative values are stored without complaint.
	 */
	private int statements = 1;
	private int messages = 1;
	/**
	 * Unlike the fields above, notify and every field below it have no initializer and stay null
	 * until set, so readers of these getters must handle null.
	 */
	private String notify;

	/**
	 * The second group of fields follows the same rule: no default, no trimming, no length check.
	 */
	private String siteOptionsLibrary;
	private String datasetName;
	private String characterSetName;
	private String subSystem;
	private String planName;
	private String sqlId;
	/**
	 * Stored as a single String; any splitting into separate libraries is left to the code that
	 * reads it.
	 */
	private String stepLibraries;

	/**
	 * @return the hostName
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * @param hostName the hostName to set
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the jobName
	 */
	public String getJobName() {
		return jobName;
	}

	/**
	 * @param jobName the jobName to set
	 */
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	/**
	 * @return the accountingInformation
	 */
	public String getAccountingInformation() {
		return accountingInformation;
	}

	/**
	 * @param accountingInformation the accountingInformation to set
	 */
	public void setAccountingInformation(String accountingInformation) {
		this.accountingInformation = accountingInformation;
	}

	/**
	 * @return the programmersName
	 */
	public String getProgrammersName() {
		return programmersName;
	}

	/**
	 * @param programmersName the programmersName to set
	 */
	public void setProgrammersName(String programmersName) {
		this.programmersName = programmersName;
	}

	/**
	 * @return the jobClass
	 */
	public char getJobClass() {
		return jobClass;
	}

	/**
	 * @param jobClass the jobClass to set
	 */
	public void setJobClass(char jobClass) {
		this.jobClass = jobClass;
	}

	/**
	 * @return the messageClass
	 */
	public char getMessageClass() {
		return messageClass;
	}

	/**
	 * @param messageClass the messageClass to set
	 */
	public void setMessageClass(char messageClass) {
		this.messageClass = messageClass;
	}

	/**
	 * @return the statements
	 */
	public int getStatements() {
		return statements;
	}

	/**
	 * @param statements the statements to set
	 */
	public void setStatements(int statements) {
		this.statements = statements;
	}

	/**
	 * @return the messages
	 */
	public int getMessages() {
		return messages;
	}

	/**
	 * @param messages the messages to set
	 */
	public void setMessages(int messages) {
		this.messages = messages;
	}

	/**
	 * @return the notify
	 */
	public String getNotify() {
		return notify;
	}

	/**
	 * @param notify the notify to set
	 */
	public void setNotify(String notify) {
		this.notify = notify;
	}

	/**
	 * @return the siteOptionsLibrary
	 */
	public String getSiteOptionsLibrary() {
		return siteOptionsLibrary;
	}

	/**
	 * @param siteOptionsLibrary the siteOptionsLibrary to set
	 */
	public void setSiteOptionsLibrary(String siteOptionsLibrary) {
		this.siteOptionsLibrary = siteOptionsLibrary;
	}

	/**
	 * @return the datasetName
	 */
	public String getDatasetName() {
		return datasetName;
	}

	/**
	 * @param datasetName the datasetName to set
	 */
	public void setDatasetName(String datasetName) {
		this.datasetName = datasetName;
	}

	/**
	 * @return the characterSetName
	 */
	public String getCharacterSetName() {
		return characterSetName;
	}

	/**
	 * @param characterSetName the characterSetName to set
	 */
	public void setCharacterSetName(String characterSetName) {
		this.characterSetName = characterSetName;
	}

	/**
	 * @return the subSystem
	 */
	public String getSubSystem() {
		return subSystem;
	}

	/**
	 * @param subSystem the subSystem to set
	 */
	public void setSubSystem(String subSystem) {
		this.subSystem = subSystem;
	}

	/**
	 * @return the planName
	 */
	public String getPlanName() {
		return planName;
	}

	/**
	 * @param planName the planName to set
	 */
	public void setPlanName(String planName) {
		this.planName = planName;
	}

	/**
	 * @return the sqlId
	 */
	public String getSqlId() {
		return sqlId;
	}

	/**
	 * @param sqlId the sqlId to set
	 */
	public void setSqlId(String sqlId) {
		this.sqlId = sqlId;
	}

	/**
	 * @return the stepLibraries
	 */
	public String getStepLibraries() {
		return stepLibraries;
	}

	/**
	 * @param stepLibraries the stepLibraries to set
	 */
	public void setStepLibraries(String stepLibraries) {
		this.stepLibraries = stepLibraries;
	}
}
