package com.ibm.nex.common.dap.relational.util;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;

/**
 * The data type a column had in its data store: its SQL type, name, length, scale and whether
 * its length counts characters rather than bytes.
 */
public class OriginalDatatypeInfo {

	private SQLDataType sqlDataType;

	private String originalName;

	/**
	 * An Integer, so it can be null for types without a length.
	 */
	private Integer length;

	private int scale;

	/**
	 * True when a length of 10 means 10 characters rather than 10 bytes.
	 */
	private boolean hasCharacterSemantics;

	public OriginalDatatypeInfo(SQLDataType sqlDataType, String originalName, Integer length, int scale, boolean hasCharacterSemantics) {
		this.sqlDataType = sqlDataType;
		this.originalName = originalName;
		this.length = length;
		this.scale = scale;
		this.hasCharacterSemantics = hasCharacterSemantics;
	}

	public SQLDataType getSqlDataType() {
		return sqlDataType;
	}

	public String getOriginalName() {
		return originalName;
	}

	/**
	 * Returns the length of a character or binary type, or <code>null</code> for other types.
	 */
	public Integer getLength() {
		return length;
	}

	public int getScale() {
		return scale;
	}

	public boolean isHasCharacterSemantics() {
		return hasCharacterSemantics;
	}
}
