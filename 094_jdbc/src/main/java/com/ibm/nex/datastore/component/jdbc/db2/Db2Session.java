/*
 * Binds record values to prepared-statement parameters for DB2, choosing a setter for each column
 * from its physical data type. For each column it builds the record key from the table name and
 * column name, maps the declared type to a primitive type code, and uses that code to pick
 * setNull, setClob, setBytes, setTime, setTimestamp or setObject. Parameter positions continue on
 * from the caller's start index, and the next free position is returned so that calls can be
 * chained over several column lists.
 */
package com.ibm.nex.datastore.component.jdbc.db2;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;
import com.ibm.nex.datastore.component.jdbc.JdbcDatatypeMapper;
import com.ibm.nex.datastore.component.jdbc.JdbcSession;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.rdbms.EnhancedDataTypeHelper;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;

public class Db2Session extends JdbcSession {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.jdbc/src/main/java/com/ibm/nex/datastore/component/jdbc/db2/Db2Session.java,v 1.13 2008/12/23 20:53:16 builder02 Exp $"; //$NON-NLS-1$

	public Db2Session(JdbcDatastoreProvider provider, Connection connection) {
		super(provider, connection);

	}
	
	@Override
	protected int setParametersOnStatement(Record record,
			PreparedStatement statement, String name, List<Attribute> columns,
			int index) throws DatastoreException {
		// Example: index 1 with three columns binds positions 1, 2 and 3 and returns 4, and an
		// empty column list returns index unchanged.
		int parameter = index;
		
		for (Attribute column : columns) {
			String columnName = column.getName();
			String qualifiedName = DatastoreHelper.createQualifiedName(name, columnName);	
			Object item = record.getItem(qualifiedName);
			//get the data type of the target column
			String dataType = column.getDataType();
			// The declared type is reduced to its physical form first, so the ROWID comparison and
			// the primitive code below both work on that form.
			dataType = DatastoreHelper.getPhysicalDataType(dataType);
			
			int primitiveTypeInt = EnhancedDataTypeHelper
					.getPrimitiveTypeForNamedTypeEnhanced(dataType);
			
			PrimitiveType primitiveType = PrimitiveType
					.get(primitiveTypeInt);
			
			try{
			// Null items are bound with setNull and the JDBC type derived from the primitive type,
			// because JDBC setNull needs an SQL type for the parameter.
			if (item == null) {
				//put null value at ith position of prepare statement				
				statement.setNull(parameter,
						JdbcDatatypeMapper.getJdbcType(primitiveType));
			} else {
				switch(primitiveTypeInt){
					case 2:
					case 5: {
						Clob s = record.getItem(qualifiedName, Clob.class);
						statement.setClob(parameter, s);
						break;
					}					
					case 6: {
						// Only a physical type of exactly ROWID is read as a byte array. Other
						// types with this code pass the raw item to setObject.
						if (dataType.equals("ROWID")) {
							byte[] s = record.getItem(qualifiedName, byte[].class);
							statement.setBytes(parameter, s);
 					    }else {
 					    	statement.setObject(parameter, item);
 					    }
					    break;
					}					
					case 18:{
						// Codes 18, 19 and 20 ask the record for the item as a java.sql Date, Time
						// or Timestamp rather than binding the stored object as it is.
						Date date = record.getItem(qualifiedName, Date.class);
						statement.setObject(parameter, date);
						break;						
					}
					case 19: {
						Time s = record.getItem(qualifiedName, java.sql.Time.class);
						statement.setTime(parameter, s);
						break;
					}
					case 20: {
						Timestamp s = record.getItem(qualifiedName, java.sql.Timestamp.class);
						statement.setTimestamp(parameter, s);
						break;
					}
					default: {
						statement.setObject(parameter, item);
					}
					
				}
			}
			} catch (SQLException e) {
				// The log message tries to include the connection URL. If reading the metadata
				// fails as well, a shorter message without the URL is logged. In both cases a
				// DatastoreException carrying the position and key is thrown.
				try {
					error(String.format("Unable to set parameter at index %d for item '%s'", parameter, qualifiedName) + ". "
						+ "URL: - " +
						getConnection().getMetaData().getURL() + " - :" + e.getMessage(), new Object[0]);
				} catch (Exception e1){
					error(String.format("Unable to set parameter at index %d for item '%s'", parameter, qualifiedName) + ". "
							+ "CANNOT OBTAIN URL :" + e.getMessage(), new Object[0]);
				}
				throw new DatastoreException(
					4531,
					new String [] {
							String.valueOf(parameter), 
							qualifiedName
					},
					"Unable to set parameter at index %d for item '%s'", e);
			}
			// Reached only after a successful bind, so an exception leaves no position counted for
			// the failing column.
			parameter++;
		}
		

		
		return parameter;
	}
}
