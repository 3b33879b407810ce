package com.ibm.nex.core.entity.persistence;

import java.util.List;

/**
 * 
 * This class describes a SQL statement and the columns associated with it.
 *
 */
public class SqlStatementDescriptor {

	/**
	 * The leading and embedded characters are U+FFFD replacement characters.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Acme Corp. 2010";

	/**
	 * Pairs a SQL string with its positional parameters. The list order must match the "?" order
	 * in the SQL, where entry i binds to parameter i+1.
	 */
	private String sqlString;
	private List<ColumnDescriptor> parametersDescriptors;

	/**
	 * Constructor
	 * 
	 * @param sqlString
	 *            the actual SQL statement
	 * @param parametersDescriptors
	 *            a list of the column or parameter descriptors used in the SQL
	 *            statement parameters
	 */
	public SqlStatementDescriptor(String sqlString,
			List<ColumnDescriptor> parametersDescriptors) {
		this.sqlString = sqlString;
		// The list is stored as given, so later changes made by the caller show through this
		// descriptor.
		this.parametersDescriptors = parametersDescriptors;
	}

	/**
	 * @return the sqlString
	 */
	public String getSqlString() {
		return sqlString;
	}

	/**
	 * @param sqlString
	 *            the sqlString to set
	 */
	public void setSqlString(String sqlString) {
		this.sqlString = sqlString;
	}

	/**
	 * @return the parametersDescriptors
	 */
	public List<ColumnDescriptor> getParametersDescriptors() {
		return parametersDescriptors;
	}

	/**
	 * @param parametersDescriptors
	 *            the parametersDescriptors to set
	 */
	public void setParametersDescriptors(
			List<ColumnDescriptor> parametersDescriptors) {
		this.parametersDescriptors = parametersDescriptors;
	}
}
