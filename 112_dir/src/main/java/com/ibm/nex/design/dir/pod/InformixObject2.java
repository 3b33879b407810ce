/*
 * Maps rows of the pstobj2 table, each keyed by type, id and name together, to an AbstractEntity.
 * Each row also carries a description, a definition text, a BigDecimal check sum and a
 * modification time kept as text. Unlike the entities under optim.entity, its queries name the
 * table without a ${schema} prefix and take no parameters. One query picks rows by a fixed id and
 * name, and the other returns every row of one fixed type.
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
 * A row of the object table pstobj2 of a private directory: an object of the directory by type, id and name.
 */
@Entity(name = "InformixObject2")
@Table(name = "pstobj2")
@NamedQueries({
	// Neither query has a ? mark, so both run without parameters. Because the key also includes
	// obj_type, getDirectoryName can match at most one row per type value for its fixed id and
	// name.
	@NamedQuery(name = "getDirectoryName", sql = "select * from pstobj2 where obj_id = 'PSTDIR1' and obj_name = '0001'"),
	@NamedQuery(name = "getCompareRequestObject2", sql = "select * from pstobj2 where obj_type = 'R'")
})
public class InformixObject2 extends AbstractEntity {

	// The three @PrimaryKey fields form the row's key together, so a row is identified only when
	// type, id and name are all set.
	@Attribute(nullable = false)
	@Column(name = "obj_type", trim = true)
	@PrimaryKey
	private String type;

	@Attribute(nullable = false)
	@Column(name = "obj_id", trim = true)
	@PrimaryKey
	private String id;

	@Attribute(nullable = false)
	@Column(name = "obj_name", trim = true)
	@PrimaryKey
	private String name;

	@Attribute
	@Column(name = "description", trim = true)
	private String description;

	@Attribute
	@Column(name = "definition1", trim = true)
	private String definition1;

	// The check sum is numeric and has no trim flag, unlike the text columns of this table.
	@Attribute
	@Column(name = "checksum")
	private BigDecimal checkSum;

	// The modification time is held as a String rather than a date type, so any parsing or
	// comparison of times happens outside this class.
	@Attribute
	@Column(name = "mod_datetime", trim = true)
	private String modDateTime;

	public InformixObject2() {
		super();
	}

	public String getType() {
		return type;
	}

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

}
