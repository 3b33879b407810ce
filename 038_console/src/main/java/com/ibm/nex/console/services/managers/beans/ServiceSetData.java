/*
 * Maps a service set to the mgr_serviceset table as the entity em_serviceset, keyed by name and
 * version, with a stop-on-failure flag and a byte-array content column. Getters read the fields
 * directly, while setters pass each value to setAttributeValue under the field's name. Two named
 * SQL queries fetch a set by name and version or list all sets.
 */
package com.ibm.nex.console.services.managers.beans;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * 
 * Entity to represent the service set
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name="em_serviceset")
@Table(name="mgr_serviceset")
@NamedQueries({
	// Takes two positional parameters, name then version, in the order of the placeholders.
	@NamedQuery(name="findServiceSetByNameVersion", 
			sql="SELECT * FROM mgr_serviceset where name = ? and version = ?"), 			
	@NamedQuery(name="findAllServiceSets", 
				sql="SELECT * FROM mgr_serviceset")
	})
public class ServiceSetData extends AbstractEntity {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	// Together with version this forms the primary key; name is declared not nullable.
	@Attribute(nullable = false)
	@Column(name="name")
	@PrimaryKey(serial=false)
	private String name;

	// The second key column, yet declared nullable, unlike name.
	@Attribute(nullable = true)
	@Column(name="version")
	@PrimaryKey(serial=false)
	private String version;

		
	// Defaults to false, so a new entity already holds a value before any setter runs.
	@Attribute
	@Column(name="is_stop_on_failure")
	private Boolean isStopOnFailure = new Boolean(false);
	
	@Attribute(nullable = true)
	@Column(name="content")
	private byte[] content;

	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		// Passes the value to setAttributeValue under the string "name", which matches the field
		// name, instead of assigning the field.
		setAttributeValue("name", name);
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(String version) {
		setAttributeValue("version", version);
	}

	
	/**
	 * @return the isStopOnFailure
	 */
	public Boolean getIsStopOnFailure() {
		return isStopOnFailure;
	}

	/**
	 * @param isStopOnFailure
	 *            the isStopOnFailure to set
	 */
	public void setIsStopOnFailure(Boolean isStopOnFailure) {
		// The key string "isStopOnFailure" matches the field name, not the column name
		// is_stop_on_failure.
		setAttributeValue("isStopOnFailure", isStopOnFailure);
	}

	/**
	 * @return the content
	 */
	public byte[] getContent() {
		return content;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(byte[] content) {
		setAttributeValue("content", content);
	}


}
