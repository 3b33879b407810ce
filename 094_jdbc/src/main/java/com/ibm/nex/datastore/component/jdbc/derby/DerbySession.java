/*
 * Adapts the generic JDBC session to Derby in two places. Column ordinals are keyed from
 * result-set metadata, and null parameter values are bound directly before any type dispatch in
 * the superclass.
 */
package com.ibm.nex.datastore.component.jdbc.derby;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;
import com.ibm.nex.datastore.component.jdbc.JdbcDatatypeMapper;
import com.ibm.nex.datastore.component.jdbc.JdbcSession;
import com.ibm.nex.datastore.rdbms.RelationalMetadata;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;

import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;

public class DerbySession extends JdbcSession {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011";

	public DerbySession(JdbcDatastoreProvider provider, Connection connection) {
		super(provider, connection);

	}
	
	@Override
	public HashMap<String, Integer> constructOrdinalMap(
			String selectionCriteria, RelationalMetadata relationalMetadata,
			ResultSet resultSet) throws DatastoreException {
		// A null result set yields a null map rather than an empty one, so callers must check for
		// null.
		if (resultSet == null) {
			return null;
		}
		
		HashMap<String, Integer> ordinals = null;
		
		try {
			 ResultSetMetaData metaData = resultSet.getMetaData();
			 int columnCount = metaData.getColumnCount();
			 ordinals = new HashMap<String, Integer>(columnCount);
			 for (int columnIndex = 1 ; columnIndex <= columnCount ; columnIndex++) {
				 String lookupSchemaName = metaData.getSchemaName(columnIndex);
				 String lookupTableName = metaData.getTableName(columnIndex);
				 String lookupColumnName = metaData.getColumnName(columnIndex);
				 
				 // Keys take the form /schema/table/column, trimmed and lower-cased, with 0-based
				 // values. For example, schema APP, table ORDERS, column ID at JDBC index 1
				 // becomes /app/orders/id mapped to 0. A key that appears twice keeps the later
				 // index.
				 String columnName = String.format("/%s/%s/%s", lookupSchemaName.trim(), lookupTableName.trim(), lookupColumnName.trim()); 
				 
				 ordinals.put(columnName.toLowerCase(), columnIndex - 1);
			 }
		} catch (SQLException e) {
			throw new DatastoreException(4541, null, 
					"Could not parse result set metadata");
		}
		
		return ordinals;
	}
	
	@Override
	protected boolean dispatchOnPrimitiveType(PrimitiveType primitiveType, PreparedStatement preparedStatement,
			int index, Attribute column, Object item, String conditionCriteria, Record condition,
			boolean isUpdateJoinStatement) throws DatastoreException, SQLException {
		boolean dispatched = false;
		
		// A null item is handled here with setNull and the JDBC type mapped from the primitive
		// type. The superclass is consulted only for non-null items, and the returned flag tells
		// the caller whether the parameter was bound.
		if (item == null) {
			//put null value at ith position of prepare statement				
			preparedStatement.setNull(index, JdbcDatatypeMapper.getJdbcType(primitiveType));
			dispatched = true;
		}
		
		if (dispatched == false) {
			dispatched = super.dispatchOnPrimitiveType(primitiveType, preparedStatement, index, column, item, conditionCriteria,
					condition, isUpdateJoinStatement);
		}
		
		return dispatched;
	}
}
