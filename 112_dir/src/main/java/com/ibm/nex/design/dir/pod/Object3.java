/*
 * Maps one row of the PSTOBJ3 table to an entity object, keyed by the columns OBJ_TYPE, OBJ_ID and
 * OBJ_NAME together. Its named queries read rows by that key, by type, or all at once, and count
 * rows by type. Getters return the fields, and setters pass each change through the inherited
 * setAttributeValue.
 */
package com.ibm.nex.design.dir.pod;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;
import java.math.BigDecimal;

/**
 * A row of the directory object table PSTOBJ3: an object of the directory by type, id and name, with its check sum.
 */
@Entity(name = "Object3")
@Table(name = "PSTOBJ3")
@NamedQueries({
	// Its name and the name of the next query are the same as in Object2, but these read PSTOBJ3.
	// This one takes no parameters and leaves OBJ_TYPE open, so several rows can match.
	@NamedQuery(name = "getDirectoryName", sql = "SELECT * FROM ${schema}.PSTOBJ3 WHERE OBJ_ID = 'PSTDIR1' AND OBJ_NAME = '0001'"),
	@NamedQuery(name = "getObjectsByNameAndType", sql = "SELECT * FROM ${schema}.PSTOBJ3 WHERE OBJ_TYPE = ? AND OBJ_ID = ? AND OBJ_NAME = ?"),
	@NamedQuery(name = "getObjectsByType3", sql = "SELECT * FROM ${schema}.PSTOBJ3 WHERE OBJ_TYPE = ?"),
	@NamedQuery(name = "getAllObjects3", sql = "SELECT * FROM ${schema}.PSTOBJ3"),
	@NamedQuery(name = "getCountObectsByType3", sql = "SELECT COUNT(*) FROM ${schema}.PSTOBJ3 WHERE OBJ_TYPE = ?")
})
public class Object3 extends AbstractEntity {

	// Together with id and name, this forms the composite key; all three are non-null and marked
	// for trimming.
	@Attribute(nullable = false)
	@Column(name = "OBJ_TYPE", trim = true)
	@PrimaryKey
	private String type;

	@Attribute(nullable = false)
	@Column(name = "OBJ_ID", trim = true)
	@PrimaryKey
	private String id;

	@Attribute(nullable = false)
	@Column(name = "OBJ_NAME", trim = true)
	@PrimaryKey
	private String name;

	@Attribute
	@Column(name = "DESCRIPTION", trim = true)
	private String description;

	@Attribute
	@Column(name = "DEFINITION1", trim = true)
	private String definition1;

	// Numeric and therefore not trimmed, unlike the text columns.
	@Attribute
	@Column(name = "CHECK_SUM")
	private BigDecimal checkSum;

	@Attribute
	@Column(name = "MOD_DATETIME", trim = true)
	private String modDateTime;

	@Attribute
	@Column(name = "MOD_USERID", trim = true)
	private String modUserId;

	public Object3() {
		super();
	}

	public String getType() {
		return type;
	}

	// Each setter names its field as a string for setAttributeValue rather than writing the field
	// directly.
	public void setType(String type) {
		setAttributeValue("type", type);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		setAttributeValue("id", id);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		setAttributeValue("name", name);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		setAttributeValue("description", description);
	}

	public String getDefinition1() {
		return definition1;
	}

	public void setDefinition1(String definition1) {
		setAttributeValue("definition1", definition1);
	}

	public BigDecimal getCheckSum() {
		return checkSum;
	}

	public void setCheckSum(BigDecimal checkSum) {
		setAttributeValue("checkSum", checkSum);
	}

	public String getModDateTime() {
		return modDateTime;
	}

	public void setModDateTime(String modDateTime) {
		setAttributeValue("modDateTime", modDateTime);
	}

	public String getModUserId() {
		return modUserId;
	}

	public void setModUserId(String modUserId) {
		setAttributeValue("modUserId", modUserId);
	}

}
