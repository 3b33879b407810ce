package com.ibm.nex.globalpreferences.manager.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A global preference.
 * 
 */
@Entity(name = "GlobalPreferences")
@Table(name = "OPTIM_GLOBAL_PREFERENCES")
@NamedQuery(name="findGlobalPreferences", sql="SELECT * FROM ${schema}.OPTIM_GLOBAL_PREFERENCES")
public class GlobalPreferences extends AbstractIdAuditEntity {

	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009, 2010, 2011"; //$NON-NLS-1$
	
	
	/**
	 * Fields are read directly by the getters but written only through setAttributeValue, so each
	 * attribute name string must match its field name exactly.
	 */
	@Attribute(nullable = false)
	@Column(name = "log_level")
	private String logLevel;
	
	@Attribute(nullable = false)
	@Column(name = "temp_dir_location")
	private String tempDirLocation;
	
	/**
	 * The defaults of 300, 60 and 120 apply only to objects built in memory; rows loaded from the
	 * table carry their stored values.
	 */
	@Attribute(nullable = false)
	@Column(name = "console_refresh_time")
	private int consoleRefreshTime = 300;
	
	@Attribute(nullable = false)
	@Column(name = "message_refresh_time")
	private int messageRefreshTime = 60;
	
	@Attribute(nullable = false)
	@Column(name = "action_timeout_time")
	private int actionTimeoutTime = 120;

	/**
	 * Boolean flags are stored as the strings "t" and "f", and "t" is the default, so a new record
	 * starts in the first-time state.
	 */
	@Attribute(nullable = false)
	@Column(name = "first_time_admin")
	private String adminFirstTime = "t";
	
	@Attribute(nullable = false)
	@Column(name = "enable_service_groups")
	private String enableServiceGroups = "f";

	/**
	 * Unlike the other numeric fields, serverSecurity has no initializer, so a new object starts
	 * at 0.
	 */
	@Attribute(nullable = false)
	@Column(name = "server_ssl")
	private int serverSecurity;

	
	/**
	 * Gets the log level.
	 * 
	 * @return Returns the logLevel.
	 */
	public String getLogLevel() {
		return logLevel;
	}

	/**
	 * Sets the log level.
	 * 
	 * @param logLevel The logLevel to set.
	 */
	public void setLogLevel(String logLevel) {
		this.setAttributeValue("logLevel", logLevel); //$NON-NLS-1$
	}

	/**
	 * Gets the temp directory location.
	 * 
	 * @return Returns the tempDirLocation.
	 */
	public String getTempDirLocation() {
		return tempDirLocation;
	}

	/**
	 * Sets the temp directory location.
	 * 
	 * @param tempDirLocation The tempDirLocation to set.
	 */
	public void setTempDirLocation(String tempDirLocation) {
		this.setAttributeValue("tempDirLocation", tempDirLocation); //$NON-NLS-1$
	}

	/**
	 * Gets the console refresh time.
	 * @return
	 */
	public int getConsoleRefreshTime() {
		return consoleRefreshTime;
	}

	/**
	 * Sets the console refresh time.
	 * @param consoleRefreshTime
	 */
	public void setConsoleRefreshTime(int consoleRefreshTime) {
		this.setAttributeValue("consoleRefreshTime", consoleRefreshTime); //$NON-NLS-1$
	}
	
	/**
	 * Gets the message refresh time.
	 * @return
	 */
	public int getMessageRefreshTime() {
		return messageRefreshTime;
	}

	/**
	 * Sets the message refresh time.
	 * @param messageRefreshTime
	 */
	public void setMessageRefreshTime(int messageRefreshTime) {
		this.setAttributeValue("messageRefreshTime", messageRefreshTime); //$NON-NLS-1$
	}
	
	/**
	 * Gets the action timeout time.
	 * @return
	 */
	public int getActionTimeoutTime() {
		return actionTimeoutTime;
	}

	/**
	 * Sets the action timeout time.
	 * @param actionTimeoutTime
	 */
	public void setActionTimeoutTime(int actionTimeoutTime) {
		this.setAttributeValue("actionTimeoutTime", actionTimeoutTime); //$NON-NLS-1$
	}

	/**
	 * Gets whether this is the admin first time.
	 * @return  Returns the adminFirstTime.
	 */
	public boolean isAdminFirstTime()  {
		// Any stored value other than "t" reads as false, and a null value throws
		// NullPointerException here.
		if (adminFirstTime.equals("t")) { //$NON-NLS-1$
			return true;
		}
		else if (adminFirstTime.equals("f")) { //$NON-NLS-1$
			return false;
		} 
		else {
			return false;
		}
	}

	/**
	 * Sets whether this is the admin first time
	 * @param adminFirstTime The adminFirstTime to set.
	 */
	public void setAdminFirstTime(boolean adminFirstTime) {
		// Writes only "t" or "f", so a value read and then set back comes out normalized.
		if (adminFirstTime) {
			this.setAttributeValue("adminFirstTime", "t"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else {
			this.setAttributeValue("adminFirstTime", "f"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	/**
	 * Gets whether service groups are enabled
	 * @return  Returns a Boolean
	 */
	public boolean isEnableServiceGroups() {
		// Same mapping as isAdminFirstTime: only "t" means enabled, and null throws.
		if (enableServiceGroups.equals("t")) { //$NON-NLS-1$
			return true;
		}
		else if (enableServiceGroups.equals("f")) { //$NON-NLS-1$
			return false;
		} 
		else {
			return false;
		}
	}

	/**
	 * Sets status of service groups
	 * @param enableServiceGroups The enable flag to set.
	 */
	public void setEnableServiceGroups(boolean enableServiceGroups) {
		if (enableServiceGroups) {
			this.setAttributeValue("enableServiceGroups", "t"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else {
			this.setAttributeValue("enableServiceGroups", "f"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	/**
	 * Gets server security settings
	 * @return  Returns the serverSecurity setting.
	 */
	public int getServerSecurity() {
		return serverSecurity;
	}

	/**
	 * Sets server security settings
	 * @param serverSecurity The serverSecurity setting to set.
	 */
	public void setServerSecurity(int serverSecurity) {
		this.setAttributeValue("serverSecurity", serverSecurity); //$NON-NLS-1$
	}
	
}
