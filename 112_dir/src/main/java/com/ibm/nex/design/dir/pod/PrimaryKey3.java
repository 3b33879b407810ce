/*
 * Maps one row of the PSTPK3 table, keyed by the database alias, the creator id and the table name
 * together. One named query reads one table's row by that key and the other reads all rows.
 * Setters pass each value to setAttributeValue under the field's name.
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
 * A row of the directory primary key table PSTPK3, with its check sum.
 */
@Entity(name = "PrimaryKey3")
@Table(name = "PSTPK3")
@NamedQueries({
	// The three markers take alias, creator id and table name in that order, matching the key
	// fields below.
	@NamedQuery(name = "GetPrimaryKey3ForTable", sql = "SELECT * FROM ${schema}.PSTPK3 WHERE DBALIAS_NAME = ? AND CREATOR_ID = ? AND TABLE_NAME = ?"),
	@NamedQuery(name = "GetAllPrimaryKey3", sql = "SELECT * FROM ${schema}.PSTPK3")
})
public class PrimaryKey3 extends AbstractEntity {

	// Alias, creator id and table name are all non-null, and together they form the key.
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

	// Mapped to CHECKSUM, not CHECK_SUM, as in PSTPK2.
	@Attribute
	@Column(name = "CHECKSUM")
	private BigDecimal checkSum;

	public PrimaryKey3() {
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
