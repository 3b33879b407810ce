/*
 * Maps one row of the PSTPK2 table, keyed by the database alias, the creator id and the table name
 * together. One query reads the row of a single table by that key and the other reads every row.
 * Setters go through setAttributeValue under the field's name.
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
 * A row of the directory primary key table PSTPK2, with its check sum.
 */
@Entity(name = "PrimaryKey2")
@Table(name = "PSTPK2")
@NamedQueries({
	// Binds alias, creator id and table name in that order, the full key, so the lookup is for one
	// table.
	@NamedQuery(name = "GetPrimaryKey2ForTable", sql = "SELECT * FROM ${schema}.PSTPK2 WHERE DBALIAS_NAME = ? AND CREATOR_ID = ? AND TABLE_NAME = ?"),
	@NamedQuery(name = "GetAllPrimaryKey2", sql = "SELECT * FROM ${schema}.PSTPK2")
})
public class PrimaryKey2 extends AbstractEntity {

	// One of three @PrimaryKey fields, which are all non-null and make up the composite key.
	@Attribute(nullable = false)
	@Column(name = "DBALIAS_NAME", trim = true)
	@PrimaryKey
	private String dbAliasName;

	@Attribute(nullable = false)
	@Column(name = "CREATOR_ID", trim = true)
	@PrimaryKey
	private String creatorId;

	@Attribute(nullable = false)
	@Column(name = "TABLE_NAME", trim = true)
	@PrimaryKey
	private String tableName;

	// The column is CHECKSUM here, without the underscore that the object and relationship tables
	// use.
	@Attribute
	@Column(name = "CHECKSUM")
	private BigDecimal checkSum;

	@Attribute
	@Column(name = "MOD_DATETIME", trim = true)
	private String modDateTime;

	public PrimaryKey2() {
		super();
	}

	public String getDbAliasName() {
		return dbAliasName;
	}

	public void setDbAliasName(String dbAliasName) {
		setAttributeValue("dbAliasName", dbAliasName);
	}

	public String getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(String creatorId) {
		setAttributeValue("creatorId", creatorId);
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		setAttributeValue("tableName", tableName);
	}

	public BigDecimal getCheckSum() {
		return checkSum;
	}

	public void setCheckSum(BigDecimal checkSum) {
		setAttributeValue("checkSum", checkSum);
	}

}
