/*
 * Maps one row of OPTIM_MGR_CONFIGURATION, keyed by an environment id, whose byte-array content
 * lives in the OPTIM_CONFIG_CONTENT table. The named queries select rows for environment 1, for
 * environment 2, or for a value substituted into ${ENVIRONMENT}. Setters pass through
 * setAttributeValue by field name instead of assigning fields, so each name string must match its
 * field.
 */
package com.ibm.nex.configuration.manager.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.ByteArrayDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * This entity represents a stored manager configuration for an environment, with its content
 * kept as a byte array.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "ManagerConfigurationTable")
@Table(name="OPTIM_MGR_CONFIGURATION")
@ContentTable(name="OPTIM_CONFIG_CONTENT")
@NamedQueries({ @NamedQuery(name = "getStandAloneConfigurations", sql = "SELECT * FROM ${schema}.OPTIM_MGR_CONFIGURATION"  + " WHERE ENVIRONMENT = 1"),
			    @NamedQuery(name = "getEmbeddedConfigurations", sql = "SELECT * FROM ${schema}.OPTIM_MGR_CONFIGURATION" + " WHERE ENVIRONMENT = 2"),
				@NamedQuery(name = "getConfigurationForEnvID", sql = "SELECT * FROM ${schema}.OPTIM_MGR_CONFIGURATION" + " WHERE ENVIRONMENT = ${ENVIRONMENT}")})
public class ManagerConfigurationTable extends AbstractDirectoryIdContentEntity<ByteArrayDirectoryContent> implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	@Attribute
	@Column(name = "CONFIGURATION_DEFAULT_ID")
	private String defaultConfigurationId;
	
	@Attribute
	@Column(name = "ENVIRONMENT")
	private int environmentID;

	

	public ManagerConfigurationTable() {
		// Tells the base class which content type to hold, matching the ByteArrayDirectoryContent
		// generic parameter.
		super(ByteArrayDirectoryContent.class);
	}

	public void setDefaultConfigurationId(String defaultConfigurationId) {
		// The getter reads the field directly, so a value set here shows up in
		// getDefaultConfigurationId only if setAttributeValue stores it into this field by name.
		setAttributeValue("defaultConfigurationId", defaultConfigurationId);
	}

	public String getDefaultConfigurationId() {
		return defaultConfigurationId;
	}

	public void setEnvironmentID(int environmentID) {
		// The int is boxed for the call, and the key string must equal the field name
		// environmentID.
		setAttributeValue("environmentID", environmentID);
	}

	public int getEnvironmentID() {
		return environmentID;
	}
}
