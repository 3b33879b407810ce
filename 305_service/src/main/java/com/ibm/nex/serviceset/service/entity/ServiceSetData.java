/*
 * Persistent record of a service set definition in table mgr_serviceset, keyed by name and version
 * together and carrying a stop-on-failure flag and an optional byte payload. Each setter hands its
 * value to setAttributeValue under the field's name rather than assigning the field, while each
 * getter reads the field directly.
 */
package com.ibm.nex.serviceset.service.entity;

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
 * JAXB binds this class through its fields, not its getters and setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "em_serviceset")
@Table(name = "mgr_serviceset")
@NamedQueries( {
		// Takes two positional parameters, name first and version second.
		@NamedQuery(name = "findServiceSetByNameVersion", sql = "SELECT * FROM mgr_serviceset where name = ? and version = ?"),
		@NamedQuery(name = "findAllServiceSets", sql = "SELECT * FROM mgr_serviceset") })
public class ServiceSetData extends AbstractEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	@Attribute(nullable = false)
	@Column(name = "name")
	@PrimaryKey(serial = false)
	private String name;

	@Attribute(nullable = true)
	@Column(name = "version")
	@PrimaryKey(serial = false)
	private String version;

	// Starts as false, so a flag never set reads as false rather than null.
	@Attribute()
	@Column(name = "is_stop_on_failure")
	private Boolean isStopOnFailure = new Boolean(false);

	@Attribute(nullable = true)
	@Column(name = "content")
	private byte[] content;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		setAttributeValue("name", name);
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		setAttributeValue("version", version);
	}

	public Boolean getIsStopOnFailure() {
		return isStopOnFailure;
	}

	public void setIsStopOnFailure(Boolean stopOnFailure) {
		setAttributeValue("isStopOnFailure", stopOnFailure);
	}

	// Returns the stored array itself, not a copy.
	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		setAttributeValue("content", content);
	}

}
