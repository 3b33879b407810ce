/*
 * Maps one row of the PSTREL2 table. Its key has five columns: the relationship type, the
 * dependent table's alias, creator and table name, and the relationship name. The parent table's
 * three columns are plain attributes, not part of the key. One query reads a single relationship
 * by the full key and the other reads all rows. Setters change values through setAttributeValue.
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
 * A row of the directory relationship table PSTREL2, keyed by the dependent table and name, with its parent table,
 * check sum, date and sequence number.
 */
@Entity(name = "Relationship2")
@Table(name = "PSTREL2")
@NamedQueries({
	// Binds five markers in the order type, dependent alias, dependent creator, dependent table,
	// relationship name, which matches the declaration order of the key fields.
	@NamedQuery(name = "GetRelationship2WithDEPTableAndName", sql = "SELECT * FROM ${schema}.PSTREL2 WHERE REL_TYPE = ? AND DEP_DBALIAS_NAME = ? AND DEP_CREATOR_ID = ? AND DEP_TABLE_NAME = ? AND REL_NAME = ?"),
	@NamedQuery(name = "GetAllRelationship2", sql = "SELECT * FROM ${schema}.PSTREL2")
})
public class Relationship2 extends AbstractEntity {

	// The first of five non-null @PrimaryKey fields that together identify a relationship.
	@Attribute(nullable = false)
	@Column(name = "REL_TYPE", trim = true)
	@PrimaryKey
	private String relationshipType;

	@Attribute(nullable = false)
	@Column(name = "DEP_DBALIAS_NAME", trim = true)
	@PrimaryKey
	private String depDbAliasName;

	@Attribute(nullable = false)
	@Column(name = "DEP_CREATOR_ID", trim = true)
	@PrimaryKey
	private String depCreatorId;

	@Attribute(nullable = false)
	@Column(name = "DEP_TABLE_NAME", trim = true)
	@PrimaryKey
	private String depTableName;

	// The relationship name lives in REL_NAME; it is the last part of the key.
	@Attribute(nullable = false)
	@Column(name = "REL_NAME", trim = true)
	@PrimaryKey
	private String name;

	@Attribute
	@Column(name = "CHECK_SUM")
	private BigDecimal checkSum;

	// The parent table's alias, creator and table name are nullable and not part of the key, so
	// two relationships are told apart only by the dependent side, the type and the name.
	@Attribute
	@Column(name = "PAR_DBALIAS_NAME", trim = true)
	private String parDbAliasName;

	@Attribute
	@Column(name = "PAR_CREATOR_ID", trim = true)
	private String parCreatorId;

	@Attribute
	@Column(name = "PAR_TABLE_NAME", trim = true)
	private String parTableName;

	@Attribute
	@Column(name = "MOD_DATETIME", trim = true)
	private String modDateTime;

	@Attribute
	@Column(name = "SEQNO")
	private Integer sequenceNumber;

	public Relationship2() {
		super();
	}

	public String getRelationshipType() {
		return relationshipType;
	}

	public void setRelationshipType(String relationshipType) {
		setAttributeValue("relationshipType", relationshipType);
	}

	public String getDepDbAliasName() {
		return depDbAliasName;
	}

	public void setDepDbAliasName(String depDbAliasName) {
		setAttributeValue("depDbAliasName", depDbAliasName);
	}

	public String getDepCreatorId() {
		return depCreatorId;
	}

	public void setDepCreatorId(String depCreatorId) {
		setAttributeValue("depCreatorId", depCreatorId);
	}

	public String getDepTableName() {
		return depTableName;
	}

	public void setDepTableName(String depTableName) {
		setAttributeValue("depTableName", depTableName);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		setAttributeValue("name", name);
	}

	public BigDecimal getCheckSum() {
		return checkSum;
	}

	public void setCheckSum(BigDecimal checkSum) {
		setAttributeValue("checkSum", checkSum);
	}

}
