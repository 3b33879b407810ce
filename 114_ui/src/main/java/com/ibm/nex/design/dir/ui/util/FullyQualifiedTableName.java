package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.core.util.DatabaseObjectNameUtility;

/**
 * The three-part name (data store alias, schema, table) of a table named relative to a default
 * qualifier: a one-part name takes the alias and schema of the qualifier, a two-part name
 * (schema.table) its alias; a three-part name is taken as it is.
 */
public class FullyQualifiedTableName {

	private String dataStoreName;

	private String schema;

	private String tableName;

	public FullyQualifiedTableName(String tableName, String defaultQualifier) {
		String[] parts = DatabaseObjectNameUtility.split(tableName);
		// A null or empty qualifier supplies no default alias or schema.
		String[] qualifierParts = defaultQualifier == null || defaultQualifier.isEmpty() ? new String[0]
				: DatabaseObjectNameUtility.split(defaultQualifier);
		// Parts after the third are ignored.
		if (parts.length >= 3) {
			dataStoreName = parts[0];
			schema = parts[1];
			this.tableName = parts[2];
		} else if (parts.length == 2) {
			// Only the alias of the qualifier is used here: "S.T" with the qualifier "A.Q" gives
			// A.S.T.
			dataStoreName = qualifierParts.length > 0 ? qualifierParts[0] : null;
			schema = parts[0];
			this.tableName = parts[1];
		} else {
			// "T" with the qualifier "A.Q" gives A.Q.T; with no qualifier, the alias and schema
			// stay null.
			dataStoreName = qualifierParts.length > 0 ? qualifierParts[0] : null;
			schema = qualifierParts.length > 1 ? qualifierParts[1] : null;
			this.tableName = parts[0];
		}
	}

	public String getDataStoreName() {
		return dataStoreName;
	}

	public String getSchema() {
		return schema;
	}

	public String getTableName() {
		return tableName;
	}

	/**
	 * Returns the name as "alias.schema.table", leaving out the parts not known.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		for (String part : new String[] { dataStoreName, schema }) {
			// Null or empty parts are left out: "T" with no qualifier prints as "T".
			if (part != null && !part.isEmpty()) {
				builder.append(part).append('.');
			}
		}
		return builder.append(tableName).toString();
	}
}
