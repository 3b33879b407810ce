/*
 * Declares host, login and job settings as plain get and set pairs, and extends SQLObject so these
 * objects also carry the SQL model's common features. Nothing here links one property to another;
 * the boolean use flags and the dataset names are set independently.
 */
package com.ibm.nex.model.svc;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The model object ZosHostInformation of the svc model.
 */
public interface ZosHostInformation extends SQLObject {

	String getHostName();

	void setHostName(String value);

	String getUserName();

	void setUserName(String value);

	String getPassword();

	void setPassword(String value);

	String getJobName();

	void setJobName(String value);

	String getAccountingInformation();

	void setAccountingInformation(String value);

	String getProgrammersName();

	void setProgrammersName(String value);

	/**
	 * Job and message classes are single char values, so a class of more than one character cannot
	 * be held.
	 */
	char getJobClass();

	void setJobClass(char value);

	char getMessageClass();

	void setMessageClass(char value);

	String getProgram();

	void setProgram(String value);

	/**
	 * Statements and messages are primitive ints, so they always hold a number and cannot be left
	 * null like the String settings.
	 */
	int getStatements();

	void setStatements(int value);

	int getMessages();

	void setMessages(int value);

	String getNotify();

	void setNotify(String value);

	String getSiteOptionsLibrary();

	void setSiteOptionsLibrary(String value);

	String getDatasetName();

	void setDatasetName(String value);

	boolean isUseDataset();

	void setUseDataset(boolean value);

	String getRequestDatasetName();

	void setRequestDatasetName(String value);

	boolean isUseRequestDataset();

	void setUseRequestDataset(boolean value);

	String getOutputDatasetName();

	void setOutputDatasetName(String value);

	boolean isUseOutputDataset();

	void setUseOutputDataset(boolean value);

	String getCharacterSetName();

	void setCharacterSetName(String value);

	String getSubSystem();

	void setSubSystem(String value);

	String getPlanName();

	void setPlanName(String value);

	String getSqlId();

	void setSqlId(String value);

	String getStepLibraries();

	void setStepLibraries(String value);

}
