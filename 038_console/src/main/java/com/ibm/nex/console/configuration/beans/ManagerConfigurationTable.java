/*
 * Maps one row of mgr_configuration, which holds a default configuration text, a modified
 * configuration text, an integer environment code and a key. The named queries find rows by
 * environment: two use the fixed codes 1 and 2, and the third binds any code to its parameter. As
 * in the ACL entity, the setters pass the field name and the value to the inherited
 * setAttributeValue, and the getters read the fields directly.
 */
package com.ibm.nex.console.configuration.beans;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * This entity is used to represent a Row of the manager_configuration table
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name="manager_configuration")
@Table(name="mgr_configuration")
@NamedQueries( {
	// The environment codes are written into the SQL: 1 here and 2 in the next query. The third
	// query takes the code as its single parameter.
	@NamedQuery(name = "getStandAloneConfigurations", sql = "SELECT * FROM mgr_configuration WHERE environment = 1"),
	@NamedQuery(name = "getEmbeddedConfigurations", sql = "SELECT * FROM mgr_configuration WHERE environment = 2"),
	@NamedQuery(name = "getConfigurationForEnvID", sql = "SELECT * FROM mgr_configuration WHERE environment = ?"),
})
public class ManagerConfigurationTable extends AbstractEntity implements Serializable{

	/**
	 * Serial Version
	 */
	private static final long serialVersionUID = 1L;

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	//-------------------- Member (Attributes) ------------------------------------
	@Attribute
	@Column(name="configuration_default")
	private String defaultConfiguration;

	// The field name and the column differ: customConfiguration is stored in
	// configuration_modified.
	@Attribute
	@Column(name="configuration_modified")
	private String customConfiguration;

	// A primitive int, so it reads as 0 until a value is set, and neither fixed query selects 0.
	@Attribute
	@Column(name="environment")
	private int environmentID;

	@Attribute(nullable=false)
	@Column(name="manager_configuration_id")
	@PrimaryKey(serial=true)
	private String configurationID;

	//-------------------- Constructor --------------------------------------------------------	
	
	public ManagerConfigurationTable()
	{
	}
	//-------------------- Getters & Setters ---------------------------------------------------	
	/* 
	 * 
	 * Default Configuration
	 */
	public void setDefaultConfiguration(String defaultConfiguration)
	{
		setAttributeValue("defaultConfiguration", defaultConfiguration);
	}
	
	public String getDefaultConfiguration()
	{
		return this.defaultConfiguration;
	}

	/* 
	 * 
	 * Custom Configuration
	 */
	public void setCustomConfiguration(String customConfiguration)
	{
		setAttributeValue("customConfiguration", customConfiguration);
	}
	
	public String getCustomConfiguration()
	{
		return this.customConfiguration;
	}
	
	/* 
	 * 
	 * Environment ID
	 */
	public void setEnvironmentID(int environmentID)
	{
		// The int is autoboxed to an Integer when it is passed as the attribute value.
		setAttributeValue("environmentID", environmentID);
	}
	
	public int getEnvironmentID()
	{
		return this.environmentID;
	}
	
	/* 
	 * 
	 * Configuration ID
	 */
	public void setConfigurationID(String configurationID)
	{
		// Key column, marked serial and non-nullable but held as a String.
		setAttributeValue("configurationID", configurationID);
	}
	
	public String getConfigurationID()
	{
		return this.configurationID;
	}	
}
