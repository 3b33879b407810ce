/*
 * Looks up database model objects (schemas, tables, routines, foreign keys) and JDBC resources
 * through a connected connectivity profile. Every profile-based lookup goes through
 * getRawConnection. It asks the profile for a managed connection keyed by a class name and returns
 * that connection's raw object. getConnectionInfo uses this to reach the shared Database model,
 * from which getSchemas gathers and sorts the schemas. The schema-level lookups then scan a
 * schema's tables or routines, or a table's constraints, for an exact name.
 */
package com.ibm.nex.common.repository;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.ENamedElement;

public class RepositoryHelper {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Creates a <code>RepositoryHelper</code> object.
	 */
	public RepositoryHelper() {
		super();
	}

	/**
	 * Returns a callable statement prepared on the profile's raw JDBC connection, or null when no
	 * connection is available or when preparing raises SQLException; the statement is not closed
	 * here, so the caller owns it.
	 */
	public CallableStatement createStoredProcedureCall(
			IConnectionProfile connectionProfile, String sql) {
		if (connectionProfile == null) {
			throw new IllegalArgumentException(
					"connectionProfile cannot be null."); //$NON-NLS-1$
		}

		if (sql == null) {
			throw new IllegalArgumentException("sql cannot be null."); //$NON-NLS-1$
		}

		if (sql.length() == 0) {
			throw new IllegalArgumentException("sql cannot be empty."); //$NON-NLS-1$
		}

		// Unlike getRawConnection, which returns null for a disconnected profile, this check
		// throws, so a disconnected profile surfaces as an exception here while a missing managed
		// connection still yields null.
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			throw new IllegalStateException(
					"connectionProfile is not connected"); //$NON-NLS-1$
		}

		Connection connection = getConnection(connectionProfile);
		if (connection == null) {
			return null;
		}
		CallableStatement statement = null;
		try {
			statement = connection.prepareCall(sql);
		} catch (SQLException e) {
			// The statement stays null when the call cannot be prepared.
		}

		return statement;
	}

	/**
	 * Uses the name of the shared Database model as the catalog name, or returns null when the
	 * profile gives no connection info.
	 */
	public String getCatalog(IConnectionProfile connectionProfile) {
		Database database = getSharedDatabase(connectionProfile);

		if (database == null) {
			return null;
		}

		return database.getName();
	}

	public Connection getConnection(IConnectionProfile connectionProfile) {
		Connection connection = getRawConnection(connectionProfile,
				Connection.class);

		return connection;
	}

	public ConnectionInfo getConnectionInfo(IConnectionProfile connectionProfile) {
		ConnectionInfo connectionInfo = getRawConnection(connectionProfile,
				ConnectionInfo.class);

		return connectionInfo;
	}

	public ForeignKey getForeignKey(BaseTable table, String foreignKeyName) {
		return getConstraint(table, ForeignKey.class, foreignKeyName);
	}

	/**
	 * Prefers an exact, case-sensitive match and only then falls back to a case-insensitive one.
	 * Because getSchemas sorts by name, the fallback takes the first hit in that order: with
	 * schemas "SALES" and "Sales", a lookup of "sales" returns "SALES", since uppercase letters
	 * sort before lowercase. Returns null when nothing matches.
	 */
	public Schema getSchema(IConnectionProfile connectionProfile,
			String schemaName) {
		// Verify that the connectionProfile is not null.
		if (connectionProfile == null) {
			throw new IllegalArgumentException(
					"connectionProfile cannot be null."); //$NON-NLS-1$
		}

		// Verify that the schemaName is not null.
		if (schemaName == null) {
			throw new IllegalArgumentException("schemaName cannot be null."); //$NON-NLS-1$
		}

		// Verify that the schemaName is not empty.
		if (schemaName.length() == 0) {
			throw new IllegalArgumentException("schemaName cannot be empty."); //$NON-NLS-1$
		}

		// Get the schemas.
		List<Schema> schemas = getSchemas(connectionProfile);

		// Try to find the schema with a matching case.
		for (Schema schema : schemas) {
			if (schema.getName().compareTo(schemaName) == 0) {
				return schema;
			}
		}

		// If we didn't find it yet, try to find the schema with a case
		// insensitive match.
		for (Schema schema : schemas) {
			if (schema.getName().equalsIgnoreCase(schemaName)) {
				return schema;
			}
		}

		return null;
	}

	/**
	 * Collects schemas from every catalog when the database has catalogs, and otherwise from the
	 * database directly, into a new list. A missing shared database yields an empty list rather
	 * than null.
	 */
	public List<Schema> getSchemas(IConnectionProfile connectionProfile) {
		if (connectionProfile == null) {
			throw new IllegalArgumentException(
					"connectionProfile cannot be null."); //$NON-NLS-1$
		}

		List<Schema> schemas = new ArrayList<Schema>();

		Database database = getSharedDatabase(connectionProfile);

		if (database == null) {
			return schemas;
		}

		List<Catalog> catalogs = database.getCatalogs();

		if (catalogs.size() != 0) {
			for (Catalog catalog : catalogs) {
				schemas.addAll(catalog.getSchemas());
			}
		} else {
			schemas.addAll(database.getSchemas());
		}

		// Name order fixes which schema getSchema's case-insensitive fallback finds first; a
		// schema without a name makes the comparator throw IllegalArgumentException.
		Collections.sort(schemas, new SQLObjectNameComparator());

		return schemas;
	}

	/**
	 * Yields null when the profile is not connected or offers no ConnectionInfo managed
	 * connection.
	 */
	public Database getSharedDatabase(IConnectionProfile connectionProfile) {
		ConnectionInfo connectionInfo = getConnectionInfo(connectionProfile);

		if (connectionInfo == null) {
			return null;
		}

		return connectionInfo.getSharedDatabase();
	}

	public Routine getStoredProcedure(Schema schema, String storedProcedureName) {
		return getNamedElement(schema, Routine.class, storedProcedureName);
	}

	public Table getTable(Schema schema, String tableName) {
		return getNamedElement(schema, Table.class, tableName);
	}

	/**
	 * Scans the table's constraints for the first one whose runtime class is constraintType or a
	 * subtype of it and whose name equals constraintName exactly, case included; returns null if
	 * none matches.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends ENamedElement> T getConstraint(
			BaseTable table, Class<T> constraintType,
			String constraintName) {
		if (table == null) {
			throw new IllegalArgumentException("table cannot be null."); //$NON-NLS-1$
		}

		if (constraintType == null) {
			throw new IllegalArgumentException(
					"constraintType cannot be null."); //$NON-NLS-1$
		}

		if (constraintName == null) {
			throw new IllegalArgumentException(
					"constraintName cannot be null."); //$NON-NLS-1$
		}

		if (constraintName.length() == 0) {
			throw new IllegalArgumentException(
					"constraintName cannot be empty."); //$NON-NLS-1$
		}

		for (Constraint constraint : (List<Constraint>) table.getConstraints()) {
			if (constraintType.isAssignableFrom(constraint.getClass())) {
				if (constraint.getName().equals(constraintName)) {
					T typedConstraint = (T) constraint;

					return typedConstraint;
				}
			}
		}

		return null;
	}

	/**
	 * Uses the schema's table list when elementType is Table or a subtype, its routine list when
	 * elementType is Routine or a subtype, and rejects any other type. Returns the first element
	 * whose name equals elementName exactly, or null.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends ENamedElement> T getNamedElement(
			Schema schema, Class<T> elementType, String elementName) {
		if (schema == null) {
			throw new IllegalArgumentException("schema cannot be null."); //$NON-NLS-1$
		}

		if (elementName == null) {
			throw new IllegalArgumentException("elementName cannot be null."); //$NON-NLS-1$
		}

		if (elementName.length() == 0) {
			throw new IllegalArgumentException(
					"elementName cannot be empty."); //$NON-NLS-1$
		}

		List<?> elements = null;

		if (Table.class.isAssignableFrom(elementType)) {
			elements = schema.getTables();
		} else if (Routine.class.isAssignableFrom(elementType)) {
			elements = schema.getRoutines();
		} else {
			throw new IllegalArgumentException(
					"elementType is not supported."); //$NON-NLS-1$
		}

		for (Object element : elements) {
			T typedElement = (T) element;

			if (typedElement.getName().equals(elementName)) {
				return typedElement;
			}
		}

		return null;
	}

	/**
	 * Keeps names in their original case, so lookups in the returned map are case-sensitive.
	 */
	protected <T extends ENamedElement> Map<String, T> getMap(
			Collection<?> elements, Class<T> type) {
		Map<String, T> map = getMap(elements, type, false);

		return map;
	}

	/**
	 * Skips elements of other types and keys the rest by name, upper-cased when asked. With
	 * duplicate keys the later element wins: "Orders" then "ORDERS" with upperCase true leave one
	 * key, ORDERS, mapped to the second element.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends ENamedElement> Map<String, T> getMap(
			Collection<?> elements, Class<T> type,
			boolean upperCase) {
		Map<String, T> map = new HashMap<String, T>();

		for (Object element : elements) {
			if (type.isAssignableFrom(element.getClass())) {
				T match = (T) element;
				String name = match.getName();

				if (upperCase) {
					name = name.toUpperCase();
				}

				map.put(name, match);
			}
		}

		return map;
	}

	/**
	 * Returns true only when every name is a key in the map, so an empty names collection gives
	 * true. Names must use the same case as the keys, e.g. upper case for a map built with
	 * upperCase true.
	 */
	protected <T extends ENamedElement> boolean hasAll(
			Collection<String> names, Map<String, T> map) {
		for (String name : names) {
			if (!map.containsKey(name)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Gets the raw connection on the <code>IConnectionProfile</code>.
	 * 
	 * @param <T>
	 *            - the class of the raw connection.
	 * @param connectionProfile
	 *            - the connection profile. Cannot be null.
	 * @param rawConnectionClass
	 *            - the <code>Class</code> of the raw connection. Cannot be
	 *            null.
	 * @return The raw connection on the <code>IConnectionProfile</code>.
	 */
	@SuppressWarnings("unchecked")
	private <T> T getRawConnection(IConnectionProfile connectionProfile,
			Class<T> rawConnectionClass) {
		// Verify that the connectionProfile is not null.
		if (connectionProfile == null) {
			throw new IllegalArgumentException(
					"connectionProfile cannot be null."); //$NON-NLS-1$
		}

		// Verify that the rawConnectionClass is not null.
		if (rawConnectionClass == null) {
			throw new IllegalArgumentException(
					"rawConnectionClass cannot be null."); //$NON-NLS-1$
		}

		// If the connectionProfile is not connected, there isn't much
		// that we can do.
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			return null;
		}

		/*
		 * Get the ManagedConnection.
		 */
		IManagedConnection managedConnection = connectionProfile
				.getManagedConnection(rawConnectionClass.getName());

		// The profile keys its managed connections by the fully qualified class name passed above,
		// such as java.sql.Connection from getConnection; a profile with no connection of that
		// kind yields null.
		if (managedConnection == null) {
			return null;
		}

		IConnection connection = managedConnection.getConnection();

		if (connection == null) {
			return null;
		}

		// The cast is unchecked and erased, so a raw object of another type only fails with
		// ClassCastException where the caller assigns it, as in getConnection.
		T rawConnection = (T) connection.getRawConnection();

		return rawConnection;
	}
}
