/*
 * Holds the console's global settings as a JPA entity mapped to CONSOLE2.GLOBAL_PREFERENCES and as
 * a JAXB root element named globalPreferences, so one object can be stored and also serialized to
 * XML. The findGlobalPreferences named query selects every row with no condition. Two boolean
 * flags start as true. Every other field starts at the Java default: null strings and zero ints.
 */
package com.ibm.nex.console.preferences.beans;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "globalPreferences")
@Entity
@Table(name="CONSOLE2.GLOBAL_PREFERENCES")
@NamedQuery(name="findGlobalPreferences", 
      query="SELECT x FROM GlobalPreferences x")
public class GlobalPreferences 
{
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
    
    /**
     * The key is generated from the CONSOLE2.GLOBAL_PREFERENCES_ID table, seeded with initialValue
     * 7, so a new row normally gets its id when it is persisted rather than through the setter.
     */
    @Column(name="GLOBAL_PREFERENCES_ID")
    @Id
    @GeneratedValue(strategy=GenerationType.TABLE,
          generator="GLOBAL_PREFERENCES_ID_GEN")
  @TableGenerator(name="GLOBAL_PREFERENCES_ID_GEN",
        table="CONSOLE2.GLOBAL_PREFERENCES_ID",
        initialValue=7)
    private int globalPreferencesId; 

    @Column(name="REGISTRY_LOCATION")
    private String registryLocation;
    
    @Column(name="LOG_LEVEL")
    private String logLevel;
    
    /**
     * The RSS channel manager reads this as the root directory for its cached feed files.
     */
    @Column(name="TEMP_DIR_LOCATION")
    private String tempDirLocation;

    /**
     * Like the two timing fields below, a primitive int with no unit declared here; a new instance
     * holds 0.
     */
    @Column(name="CONSOLE_REFRESH_TIME")
    private int consoleRefreshTime;   

    @Column(name="MESSAGE_REFRESH_TIME")
    private int messageRefreshTime;   

    @Column(name="ACTION_TIMEOUT_TIME")
    private int actionTimeoutTime;  

    /**
     * Initialized to true, so a newly constructed object reports a first-time admin until the
     * setter changes it.
     */
    @Column(name="FIRST_TIME_ADMIN")
    private boolean adminFirstTime = true;
    
    /**
     * Also true by default, unlike the int and String settings, which start empty.
     */
    @Column(name="ENABLE_SERVICE_GROUPS")
    private boolean enableServiceGroups = true;
    
    /**
     * Stored as an int in SERVER_SSL rather than a boolean; no range is checked here, so any int
     * given to the setter is persisted.
     */
    @Column(name="SERVER_SSL")
    private int serverSecurity;
    
    public int getGlobalPreferencesId() 
    {
        return this.globalPreferencesId;
    } 
    
    public void setGlobalPreferencesId(int globalPreferencesId) 
    {
        this.globalPreferencesId = globalPreferencesId;
    }

    public String getRegistryLocation() {
        return registryLocation;
    }

    public void setRegistryLocation(String registryLocation) {
        this.registryLocation = registryLocation;
    }
    
    public String getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }
    
    public String getTempDirLocation() {
        return tempDirLocation;
    }

    public void setTempDirLocation(String tempDirLocation) {
        this.tempDirLocation = tempDirLocation;
    }
    
    public int getConsoleRefreshTime() {
        return consoleRefreshTime;
    }

    public void setConsoleRefreshTime(int consoleRefreshTime) {
        this.consoleRefreshTime = consoleRefreshTime;
    }
    
    public int getMessageRefreshTime() {
        return messageRefreshTime;
    }

    public void setMessageRefreshTime(int messageRefreshTime) {
        this.messageRefreshTime = messageRefreshTime;
    }

    public int getActionTimeoutTime() {
        return actionTimeoutTime;
    }

    public void setActionTimeoutTime(int actionTimeoutTime) {
        this.actionTimeoutTime = actionTimeoutTime;
    }
    
    public boolean isAdminFirstTime() {
        return adminFirstTime;
    }

    public void setAdminFirstTime(boolean adminFirstTime) {
        this.adminFirstTime = adminFirstTime;
    }

    public boolean isEnableServiceGroups()
	{
		return enableServiceGroups;
	}

	public void setEnableServiceGroups(boolean enableServiceGroups)
	{
		this.enableServiceGroups = enableServiceGroups;
	}

	public int getServerSecurity() 
    {
        return this.serverSecurity;
    }
    
    public void setServerSecurity(int serverSecurity) 
    {
        this.serverSecurity = serverSecurity;
    }

}
