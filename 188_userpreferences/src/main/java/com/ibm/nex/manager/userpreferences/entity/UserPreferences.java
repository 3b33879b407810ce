/*
 * Maps a user's row in OPTIM_USER_PREFERENCES: two refresh intervals, an action timeout and the id
 * of the last job query run, and it is also an XML root element named userPreferences. One SQL
 * template finds the row by trimmed USERNAME; the manager uses it both to read preferences and to
 * find the row it updates. Setters go through setAttributeValue from the base entity, while
 * getters return the fields.
 */
package com.ibm.nex.manager.userpreferences.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "userPreferences")
@Entity(name="UserPreferences")
@Table(name="OPTIM_USER_PREFERENCES")
@NamedQuery(
		name="findUserPreferencesByUsername", 
		sql="SELECT * FROM ${schema}.OPTIM_USER_PREFERENCES WHERE RTRIM(USERNAME) = ${USERNAME}")
public class UserPreferences extends AbstractIdAuditEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	@Attribute(nullable = false)
	@Column(name="USERNAME")
	private String userName;
	
	/**
	 * The start values 300, 60 and 30 are what a user gets when the manager creates their row on
	 * first lookup.
	 */
	@Attribute(nullable = false)	
	@Column(name = "CONSOLE_REFRESH_TIME")
	private int consoleRefreshTime = 300;

	@Attribute(nullable = false)	
	@Column(name = "MESSAGE_REFRESH_TIME")
	private int messageRefreshTime = 60;

	@Attribute(nullable = false)	
	@Column(name = "ACTION_TIMEOUT")
	private int actionTimeout = 30;

	/**
	 * The one column that may be null; it stays null until a value is set.
	 */
	@Attribute
	@Column(name = "LAST_RUN_JOB_QUERY_ID")
	private String lastRunJobQueryId;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		setAttributeValue("userName", userName);
	}

	public int getConsoleRefreshTime() {
		return consoleRefreshTime;
	}

	public void setConsoleRefreshTime(int consoleRefreshTime) {
		setAttributeValue("consoleRefreshTime", consoleRefreshTime);
	}

	public int getMessageRefreshTime() {
		return messageRefreshTime;
	}

	public void setMessageRefreshTime(int messageRefreshTime) {
		setAttributeValue("messageRefreshTime", messageRefreshTime);
	}

	public int getActionTimeout() {
		return actionTimeout;
	}

	public void setActionTimeout(int actionTimeout) {
		setAttributeValue("actionTimeout", actionTimeout);
	}

	public String getLastRunJobQueryId() {
		return lastRunJobQueryId;
	}

	/**
	 * Copied onto the stored row by updateUserPreferences, so a null passed there clears the
	 * stored value.
	 */
	public void setLastRunJobQueryId(String lastRunJobQueryId) {
		setAttributeValue("lastRunJobQueryId", lastRunJobQueryId);
	}

}
