package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * This utility class generates the various SQL statements needed to store
 * and read entities.
 *
 */
public class SqlBuilder extends AbstractLoggable {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Corp. 2011 \ufffd Copyright Globex\ufffd Holdings 2017";

	/*
	 * The identifiers that make up a three-part table name.
	 */
	public static final String[] KEYS = new String[3];

	static {
		KEYS[0] = "catalog";
		KEYS[1] = "schema";
		KEYS[2] = "table";
	}

	/*
	 * inBlock SQL if an IN clause were used and replaced during processing, the
	 * in lock sql would be the following
	 * 
	 * select CITY.SHORT_NAME_TXT, STATE.SHORT_NAME_TXT, CITY.CITY_NM,
	 * CITY.CITY_CD, CITY.STATE_CD, CITY.CTRY_CD from CITY, STATE where
	 * STATE.CTRY_CD = CITY.CTRY_CD and STATE.STATE_CD = CITY.STATE_CD and
	 * CITY.CTRY_CD in (?,?,?) and CITY.STATE_CD in (?,?,?) and CITY.CITY_CD in
	 * (?,?,?);
	 */
	public static final String INBLOCK = "inblock";
	public static final String INBLOCK_KEY = String.format("${%s}", INBLOCK);

	private Dialect dialect;

	/**
	 * Constructor
	 * 
	 * @param dialect
	 *            the database dialect
	 */
	public SqlBuilder(Dialect dialect) {
		this.dialect = dialect;
	}

	/**
	 * @return the dialect
	 */
	public Dialect getDialect() {
		return dialect;
	}

	/**
	 * Creates a JDBC SELECT statement for all records in a database table
	 * 
	 * @param tableDescriptor
	 *            the desired table description
	 * @return the SQL SELECT statement
	 */
	public SqlStatementDescriptor createSelectAllStatement(
			TableDescriptor tableDescriptor) {
		StringBuilder builder = new StringBuilder();
		builder.append("select * from ");
		String schemaName = tableDescriptor.getSchemaName();
		// Among the name parts, only the schema is quoted; a null schema leaves the table name
		// unqualified.
		if (schemaName != null) {
			schemaName = new StringBuilder().append("\"").append(schemaName)
					.append("\"").toString();

			builder.append(schemaName);
			builder.append('.');
		}
		builder.append(tableDescriptor.getTableName());
		String sql = builder.toString();
		debug(
				"Built SQL statement to select all entities for table ''{0}'': ''{1}''.",
				new Object[] { tableDescriptor.getTableName(), sql });
		// On Oracle the whole statement, quoted schema included, is uppercased after the debug
		// log. The logged text can therefore differ in case from the SQL that is returned.
		if (dialect == Dialect.ORACLE) {
			sql = sql.toUpperCase();
		}
		return new SqlStatementDescriptor(sql,
				new ArrayList<ColumnDescriptor>());
	}

	/**
	 * Creates a JDBC SELECT statement for a specific database record.
	 * 
	 * @param tableDescriptor
	 *            the table description for the desired record
	 * @return the SQL statement descriptor for the table
	 */
	public SqlStatementDescriptor createSelectSpecificStatement(
			TableDescriptor tableDescriptor) {
		List<ColumnDescriptor> parametersDescriptors = new ArrayList<ColumnDescriptor>();
		StringBuilder builder = new StringBuilder();
		builder.append("select ");
		int count = 0;
		for (ColumnDescriptor columnDescriptor : tableDescriptor
				.getColumnDescriptors()) {
			PrimaryKeyDescriptor primaryKeyDescriptor = tableDescriptor
					.getPrimaryKeyDescriptor(columnDescriptor.getColumnName());
			// Primary key columns are left out of the select list. They are already known because
			// they serve as the where-clause parameters.
			if (primaryKeyDescriptor == null) {
				if (count > 0) {
					builder.append(", ");
				}
				builder.append(columnDescriptor.getColumnName());
				count++;
			}
		}
		builder.append(" from ");
		String schemaName = tableDescriptor.getSchemaName();
		if (schemaName != null) {
			schemaName = new StringBuilder().append("\"").append(schemaName)
					.append("\"").toString();

			builder.append(schemaName);
			builder.append('.');
		}
		builder.append(tableDescriptor.getTableName());
		// With no primary key descriptors, the statement ends in a bare " where ", which is not
		// valid SQL. The same applies to the other builders whose where clause is built from a
		// loop.
		builder.append(" where ");

		count = 0;
		for (PrimaryKeyDescriptor primaryKeyDescriptor : tableDescriptor
				.getPrimaryKeyDescriptors()) {
			ColumnDescriptor columnDescriptor = primaryKeyDescriptor
					.getColumnDescriptor();
			if (count > 0) {
				builder.append(" and ");
			}
			builder.append(columnDescriptor.getColumnName());
			builder.append(" = ?");
			parametersDescriptors.add(columnDescriptor);

			count++;
		}

		String sql = builder.toString();
		if (dialect == Dialect.ORACLE) {
			sql = sql.toUpperCase();
		}
		debug(
				"Built SQL statement to select specific entity for table ''{0}'': ''{1}''.",
				new Object[] { tableDescriptor.getTableName(), sql });
		return new SqlStatementDescriptor(sql, parametersDescriptors);
	}

	/**
	 * Creates a JDBC SELECT statement for all records in a database table that
	 * have a foreign key on a specific other table
	 * 
	 * @param tableDescriptor
	 *            the desired table description
	 * @param referencedTableName
	 *            the name of the referenced table
	 * @return the SQL SELECT statement
	 */
	public SqlStatementDescriptor createSelectChildrenStatement(
			TableDescriptor tableDescriptor, String referencedTableName) {
		List<ColumnDescriptor> parametersDescriptors = new ArrayList<ColumnDescriptor>();
		StringBuilder builder = new StringBuilder();
		builder.append("select * from ");
		String schemaName = tableDescriptor.getSchemaName();
		if (schemaName != null) {
			schemaName = new StringBuilder().append("\"").append(schemaName)
					.append("\"").toString();

			builder.append(schemaName);
			builder.append('.');
		}
		builder.append(tableDescriptor.getTableName());
		builder.append(" where ");

		int count = 0;
		for (ForeignKeyDescriptor foreignKeyDescriptor : tableDescriptor
				.getForeignKeyDescriptorsForTable(referencedTableName)) {
			ColumnDescriptor columnDescriptor = foreignKeyDescriptor
					.getColumnDescriptor();
			if (count > 0) {
				builder.append(" and ");
			}
			builder.append(columnDescriptor.getColumnName());
			builder.append(" = ?");
			parametersDescriptors.add(columnDescriptor);

			count++;
		}

		String sql = builder.toString();
		if (dialect == Dialect.ORACLE) {
			sql = sql.toUpperCase();
		}
		debug(
				"Built SQL statement to select child entities for table ''{0}'' referencing ''{1}'': ''{2}''.",
				new Object[] { tableDescriptor.getTableName(), referencedTableName, sql });
		return new SqlStatementDescriptor(sql, parametersDescriptors);
	}

	/**
	 * Creates a JDBC INSERT statement for a specific database record.
	 * 
	 * @param tableDescriptor
	 *            the table description for the desired record
	 * @return the SQL statement descriptor for the table
	 */
	public SqlStatementDescriptor createInsertStatement(
			TableDescriptor tableDescriptor) {
		List<ColumnDescriptor> parametersDescriptors = new ArrayList<ColumnDescriptor>();
		StringBuilder builder = new StringBuilder();
		builder.append("insert into ");
		String schemaName = tableDescriptor.getSchemaName();
		if (schemaName != null) {
			schemaName = new StringBuilder().append("\"").append(schemaName)
					.append("\"").toString();

			builder.append(schemaName);
			builder.append('.');
		}
		builder.append(tableDescriptor.getTableName());
		builder.append(" (");
		int count = 0;
		for (ColumnDescriptor columnDescriptor : tableDescriptor
				.getColumnDescriptors()) {
			PrimaryKeyDescriptor primaryKeyDescriptor = tableDescriptor
					.getPrimaryKeyDescriptor(columnDescriptor.getColumnName());
			// Serial primary keys are left out so the database generates them. Every other column,
			// keys included, becomes a parameter, and count sets the number of "?" markers in the
			// values list.
			if (primaryKeyDescriptor == null
					|| !primaryKeyDescriptor.isSerial()) {
				if (count > 0) {
					builder.append(", ");
				}
				builder.append(columnDescriptor.getColumnName());
				parametersDescriptors.add(columnDescriptor);

				count++;
			}
		}
		builder.append(") values (");
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				builder.append(", ");
			}
			builder.append("?");
		}
		builder.append(")");
		String sql = builder.toString();
		debug(
				"Built SQL statement to insert entity for table ''{0}'': ''{1}''.",
				new Object[] { tableDescriptor.getTableName(), sql });
		if (dialect == Dialect.ORACLE) {
			sql = sql.toUpperCase();
		}
		return new SqlStatementDescriptor(sql, parametersDescriptors);
	}

	/**
	 * Creates a JDBC UPDATE statement for a specific database record.
	 * 
	 * @param tableDescriptor
	 *            the table description for the desired record
	 * @return the SQL statement descriptor for the table
	 */
	public SqlStatementDescriptor createUpdateStatement(
			TableDescriptor tableDescriptor) {
		List<ColumnDescriptor> parametersDescriptors = new ArrayList<ColumnDescriptor>();
		StringBuilder builder = new StringBuilder();
		builder.append("update ");
		String schemaName = tableDescriptor.getSchemaName();
		if (schemaName != null) {
			schemaName = new StringBuilder().append("\"").append(schemaName)
					.append("\"").toString();

			builder.append(schemaName);
			builder.append('.');
		}
		builder.append(tableDescriptor.getTableName());
		builder.append(" set ");
		int count = 0;
		for (ColumnDescriptor columnDescriptor : tableDescriptor
				.getColumnDescriptors()) {
			PrimaryKeyDescriptor primaryKeyDescriptor = tableDescriptor
					.getPrimaryKeyDescriptor(columnDescriptor.getColumnName());
			if (primaryKeyDescriptor == null) {
				if (count > 0) {
					builder.append(", ");
				}
				builder.append(columnDescriptor.getColumnName());
				// The version column is incremented in place and takes no parameter. Its current
				// value is bound again in the where clause below, so a row changed since it was
				// read matches nothing.
				if (columnDescriptor.isVersion()) {
					builder.append(" = ");
					builder.append(columnDescriptor.getColumnName());
					builder.append(" + 1");
				} else {
					builder.append(" = ?");
					parametersDescriptors.add(columnDescriptor);
				}
				count++;
			}
		}

		builder.append(" where ");

		count = 0;
		for (PrimaryKeyDescriptor primaryKeyDescriptor : tableDescriptor
				.getPrimaryKeyDescriptors()) {
			if (count > 0) {
				builder.append(" and ");
			}
			builder.append(primaryKeyDescriptor.getColumnDescriptor()
					.getColumnName());
			builder.append(" = ?");
			parametersDescriptors.add(primaryKeyDescriptor
					.getColumnDescriptor());

			count++;
		}

		// The parameter order is: non-key, non-version columns, then the primary keys, then the
		// version column.
		ColumnDescriptor columnDescriptor = tableDescriptor
				.getVersionColumnDescriptor();
		// The count guard assumes the version column is not itself a primary key; otherwise it
		// would appear twice in the where clause.
		if (columnDescriptor != null) {
			if (count > 0) {
				builder.append(" and ");
			}
			builder.append(columnDescriptor.getColumnName());
			builder.append(" = ?");
			parametersDescriptors.add(columnDescriptor);
		}

		String sql = builder.toString();
		if (dialect == Dialect.ORACLE) {
			sql = sql.toUpperCase();
		}
		return new SqlStatementDescriptor(sql, parametersDescriptors);
	}

	/**
	 * Creates a JDBC DELETE statement for a specific database record.
	 * 
	 * @param tableDescriptor
	 *            the table description for the desired record
	 * @return the SQL statement descriptor for the table
	 */
	public SqlStatementDescriptor createDeleteStatement(
			TableDescriptor tableDescriptor) {
		List<ColumnDescriptor> parametersDescriptors = new ArrayList<ColumnDescriptor>();
		StringBuilder builder = new StringBuilder();

		builder.append("delete from ");

		String schemaName = tableDescriptor.getSchemaName();
		if (schemaName != null) {
			schemaName = new StringBuilder().append("\"").append(schemaName)
					.append("\"").toString();

			builder.append(schemaName);
			builder.append('.');
		}
		builder.append(tableDescriptor.getTableName());

		builder.append(" where ");

		int count = 0;
		for (PrimaryKeyDescriptor primaryKeyDescriptor : tableDescriptor
				.getPrimaryKeyDescriptors()) {
			// The separator is added before the null check, so a primary key descriptor with a
			// null column after the first would leave a dangling " and ".
			if (count > 0) {
				builder.append(" and ");
			}
			ColumnDescriptor columnDescriptor = primaryKeyDescriptor
					.getColumnDescriptor();
			if (columnDescriptor != null) {
				builder.append(columnDescriptor.getColumnName());
				builder.append(" = ?");
				parametersDescriptors.add(columnDescriptor);

				count++;
			}
		}

		String sql = builder.toString();
		debug(
				"Built SQL statement to delete entity for table ''{0}'': ''{1}''.",
				new Object[] { tableDescriptor.getTableName(), sql });
		if (dialect == Dialect.ORACLE) {
			sql = sql.toUpperCase();
		}
		return new SqlStatementDescriptor(sql, parametersDescriptors);
	}

	/**
	 * Rewrites a statement replacing any references with actual meta-data.
	 *
	 * @param tableDescriptor
	 *            {@link TableDescriptor}
	 * @param sql
	 *            the SQL statement to rewrite
	 * @return the rewritten SQL statement
	 */
	public SqlStatementDescriptor rewriteStatement(
			TableDescriptor tableDescriptor, String sql) {

		if (!sql.contains("${")) {
			/*
			 * A new statement with no modifications.
			 */
			if (dialect == Dialect.ORACLE) {
				sql = toUpperCaseOutsideLiterals(sql);
			}
			return new SqlStatementDescriptor(sql,
					new ArrayList<ColumnDescriptor>());
		}

		/*
		 * Calling this method allows us to check for invalid columns as an
		 * optimization. If not the check would have to be done when
		 * substituting each column.
		 */
		List<ColumnDescriptor> parametersDescriptors = createColumnDescriptors(
				tableDescriptor, sql);

		/*
		 * Replace template values for the catalog, schema, and table
		 */
		for (int i = 0; i < KEYS.length; i++) {
			// Both the lowercase and the uppercase form of each key are checked and replaced, so
			// ${schema} and ${SCHEMA} resolve alike. A mixed-case form such as ${Schema} is left
			// in the SQL text as it stands.
			String key = String.format("${%s}", KEYS[i]);
			if (sql.contains(key) || sql.contains(key.toUpperCase())) {

				String replacement = null;
				switch (i) {
				case 0:
					replacement = tableDescriptor.getCatalogName();
					break;
				case 1:
					replacement = tableDescriptor.getSchemaName();
					// Only the schema name is wrapped in double quotes, which makes it a delimited
					// identifier whose case is kept. The catalog and table names are inserted
					// bare.
					if (replacement != null) {
						replacement = new StringBuilder().append("\"")
								.append(replacement).append("\"").toString();
					}
					break;
				case 2:
					replacement = tableDescriptor.getTableName();
					break;
				default: // shouldn't happen
					break;
				}

				// A missing catalog, schema or table name fails the whole rewrite here rather than leaving
				// a literal ${...} in the statement.
				if (replacement == null) {
					throw new NoSuchReplacementValueException(new StringBuilder()
							.append("Replacement value for '").append(key)
							.append("' not available as it has neither been specified nor defaulted")
							.toString());
				}
				sql = sql.replace(key, replacement).replace(key.toUpperCase(), replacement);
			}
		}

		/*
		 * Replace template values for each column
		 */
		for (ColumnDescriptor columnDescriptor : parametersDescriptors) {
			String key = String.format("${%s}", columnDescriptor.getColumnName());
			String replacement = "?";

			if (sql.contains(key)) {
				sql = sql.replace(key, replacement);
			} else if (sql.contains(key.toUpperCase())) {
				sql = sql.replace(key.toUpperCase(), replacement);
			} else if (sql.contains(key.toLowerCase())) {
				sql = sql.replace(key.toLowerCase(), replacement);
			}
		}

		// Uppercasing runs after substitution, so on Oracle the inserted names and the quoted
		// schema are uppercased as well. The statement's string literals keep their case.
		if (dialect == Dialect.ORACLE) {
			sql = toUpperCaseOutsideLiterals(sql);
		}
		return new SqlStatementDescriptor(sql, parametersDescriptors);
	}

	/*
	 * it is possible that the user might write a SQL with IN clause 
	 * like 
	 * ${colName} IN (${inblock})
	 * 
	 */
	public String resolveSQLWithInBlock(String statementSQL, int placeholderCount) {
		StringBuilder sb = new StringBuilder();
		for (int j = 0; j < placeholderCount; j++) {
			sb.append("?,");
		}
		sb.deleteCharAt(sb.length() - 1);
		statementSQL = statementSQL.replace(INBLOCK_KEY, sb.toString());
		return statementSQL;
	}

	/*
	 * finds column identifiers in the curly braces located in the original sql
	 */
	private List<ColumnDescriptor> createColumnDescriptors(
			TableDescriptor tableDescriptor, String sql) {

		/*
		 * Currently does not match more forms such as ${${VAR}}
		 */
		Pattern columnDescriptor_pattern = Pattern.compile("\\$\\{(.*?)\\}");
		List<ColumnDescriptor> parametersDescriptors = new ArrayList<ColumnDescriptor>();

		if (sql != null && !sql.isEmpty()) {
			Matcher m = columnDescriptor_pattern.matcher(sql);
			// The reluctant (.*?) stops at the first '}', so ${a}${b} yields the two names a and
			// b.
			while (m.find()) {
				String columnName = m.group(1);
				ColumnDescriptor columnDescriptor = null;
				if (columnName != null) {
					columnDescriptor = tableDescriptor
							.getColumnDescriptor(columnName);

					/*
					 * If we find a matching column in the table descriptor,
					 * add it. If we find a key value, we know it won't match
					 * a column values so we ignore it.
					 */
					if (columnDescriptor != null) {
						parametersDescriptors.add(columnDescriptor);
					} else {
						boolean isKeyValue = false;
						for (int i = 0; i < KEYS.length; i++) {
							String keyValue = KEYS[i];
							// Catalog, schema and table keys are matched regardless of case here,
							// so they are skipped without error and never become parameters.
							if (keyValue.equalsIgnoreCase(columnName)) {
								isKeyValue = true;
								break;
							}
						}

						if (!isKeyValue) {
							throw new NoSuchColumnException(new StringBuilder()
									.append("Column '").append(columnName)
									.append("' not found in table '")
									.append(tableDescriptor.getTableName())
									.append("'").append(" for sql : ")
									.append(sql).toString());

						}
					}
				}

			}
		}
		return parametersDescriptors;
	}

	/*
	 * uppercases a user-written statement but not its string literals; a quote
	 * doubled inside a literal leaves the literal's case as it is
	 */
	private String toUpperCaseOutsideLiterals(String sql) {
		String[] parts = sql.split("'", -1);
		StringBuilder builder = new StringBuilder(parts[0].toUpperCase());
		for (int i = 1; i < parts.length; i++) {
			builder.append('\'').append(i % 2 == 0 ? parts[i].toUpperCase() : parts[i]);
		}
		return builder.toString();
	}
}
