package com.ibm.nex.datastore.component.jdbc;

import com.ibm.nex.datastore.component.ChangeSummary;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.rdbms.RelationalMetadata;
import com.ibm.nex.datastore.rdbms.RelationalRecordSet;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The rows of a JDBC result set as records. An item is found by its qualified name through the
 * ordinal map (lower-case names to zero-based result columns); a value set on the current row
 * stands in for the column's value until the next row, the column's value staying the original.
 */
public class JdbcRecordSet extends RelationalRecordSet {

	private ResultSet resultSet;

	/**
	 * The keys are lower-case item names and the values are zero-based columns; JDBC counts from
	 * 1, hence the + 1 where columns are read.
	 */
	private HashMap<String, Integer> ordinalMap;

	private PreparedStatement preparedStatement;

	/**
	 * Keyed by lower-case name; cleared on every row move and on close.
	 */
	private Map<String, Object> changedItems = new HashMap<String, Object>();

	public JdbcRecordSet(JdbcSession session, RelationalMetadata metadata, ResultSet resultSet, HashMap<String, Integer> ordinalMap, PreparedStatement preparedStatement) throws DatastoreException {
		super(session, metadata);
		this.resultSet = resultSet;
		this.ordinalMap = ordinalMap;
		this.preparedStatement = preparedStatement;
	}

	public HashMap<String, Integer> getOrdinalMap() {
		return ordinalMap;
	}

	public void setOrdinalMap(HashMap<String, Integer> ordinalMap) {
		this.ordinalMap = ordinalMap;
	}

	public ResultSet getResultSet() {
		return resultSet;
	}

	public PreparedStatement getPreparedStatement() {
		return preparedStatement;
	}

	public String[] getItemNames() {
		return getMetadata().getItemNames();
	}

	/**
	 * Returns the Java class of an item: the one of the metadata, else the one the driver reports
	 * for its column.
	 */
	public Class<?> getJavaType(String itemName) throws DatastoreException {
		Class<?> type = getMetadata().getType(itemName);
		if (type != null) {
			return type;
		}
		try {
			// The + 1 turns the zero-based ordinal into JDBC's one-based column.
			return Class.forName(resultSet.getMetaData().getColumnClassName(getOrdinal(itemName) + 1));
		} catch (SQLException e) {
			throw new DatastoreException(e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			throw new DatastoreException(e.getMessage(), e);
		}
	}

	@Override
	protected boolean doNext() throws DatastoreException {
		// Cleared before moving, even when there is no result set, so values set on one row never
		// carry over to the next.
		changedItems.clear();
		if (resultSet == null) {
			return false;
		}
		try {
			return resultSet.next();
		} catch (SQLException e) {
			throw new DatastoreException(4523, null, "Select failed", e);
		}
	}

	/**
	 * Closes the result set, once its warnings are handled and the session no longer tracks it
	 * (a closed result set has no warnings to read); the statement stays open for its owner.
	 */
	@Override
	protected void doClose() throws DatastoreException {
		changedItems.clear();
		if (resultSet == null) {
			return;
		}
		((JdbcSession) getSession()).handleSqlWarnings(resultSet);
		// Handled before the close, because a closed result set has no warnings to read.
		JdbcSession.resultsets.remove(resultSet);
		try {
			resultSet.close();
		} catch (SQLException e) {
			throw new DatastoreException(e.getMessage(), e);
		}
	}

	private int getOrdinal(String name) throws DatastoreException {
		// The lookup ignores case: "EMP.NAME" and "emp.name" find the same column. A null name is
		// an error.
		Integer ordinal = ordinalMap != null && name != null ? ordinalMap.get(name.toLowerCase()) : null;
		if (ordinal == null) {
			throw new DatastoreException(4546, new String[] { name }, String.format("The item '%s' is not in the record set", name));
		}
		return ordinal;
	}

	@Override
	public Object getItem(String name) throws DatastoreException {
		String key = name != null ? name.toLowerCase() : null;
		// Uses containsKey, so a value set to null still hides the column's value.
		if (changedItems.containsKey(key)) {
			return changedItems.get(key);
		}
		return getOriginalItem(name);
	}

	@Override
	public <T> T getItem(String name, Class<T> clazz) throws DatastoreException {
		return convertItem(getItem(name), clazz);
	}

	@Override
	public Object getItem(int index) throws DatastoreException {
		return getItem(getItemName(index));
	}

	@Override
	public <T> T getItem(int index, Class<T> clazz) throws DatastoreException {
		return getItem(getItemName(index), clazz);
	}

	@Override
	public <T> void setItem(String name, T item) throws DatastoreException {
		// Called only to refuse an unknown name before anything is logged or stored.
		getOrdinal(name);
		ChangeSummary changeSummary = getChangeSummary();
		if (changeSummary.isLogging()) {
			changeSummary.itemChanged(name, getItem(name));
		}
		// Stored by lower-case key to match the lookup in getItem.
		changedItems.put(name.toLowerCase(), item);
	}

	@Override
	public <T> void setItem(int index, T item) throws DatastoreException {
		setItem(getItemName(index), item);
	}

	private String getItemName(int index) throws DatastoreException {
		String[] itemNames = getMetadata().getItemNames();
		// The index counts the metadata's item names, not the result columns; the name is then
		// resolved through the ordinal map.
		if (index < 0 || index >= itemNames.length) {
			throw new DatastoreException(String.format("The item index %d is out of range", index));
		}
		return itemNames[index];
	}

	/**
	 * Returns the value the current row holds for the item in the data store.
	 */
	public Object getOriginalItem(String name) throws DatastoreException {
		int column = getOrdinal(name) + 1;
		// May be null, and then the value is read with getObject.
		Class<?> type = getMetadata().getType(name);
		try {
			Object value;
			if (type == String.class) {
				value = resultSet.getString(column);
			} else if (type == byte[].class) {
				value = resultSet.getBytes(column);
			} else {
				value = resultSet.getObject(column);
			}
			// getObject gives null for SQL NULL, and wasNull also covers the typed getters.
			if (value == null || resultSet.wasNull()) {
				return null;
			}
			// Converted only when a converter exists; otherwise the driver's value is returned
			// even if it is not of the metadata type.
			if (type != null && !type.isInstance(value) && getSession().getProvider().getConverterFactory().getConverter(value.getClass(), type) != null) {
				return convertItem(value, type);
			}
			return value;
		} catch (SQLException e) {
			throw new DatastoreException(4546, new String[] { name }, String.format("The item '%s' cannot be read", name), e);
		}
	}

	public <T> T getOriginalItem(String name, Class<T> clazz) throws DatastoreException {
		return convertItem(getOriginalItem(name), clazz);
	}
}
