/*
 * Times three ways of fetching definition content for every service ID from a SQL Server database:
 * a join of the services and content tables, one query with an IN list holding a bind parameter
 * per ID, and one parameterized query run per ID. The phases run in order and share the serviceIDs
 * list. The first query fills it, the join refills it, and the IN query refills it again for the
 * per-ID loop. Each phase prints its row count and its elapsed milliseconds.
 */
package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.common.test.AbstractPersistenceTest;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

/**
 * Timing tests for different ways of reading service content.
 *
 */
public class TempPersistenceTest extends AbstractPersistenceTest {

	/**
	 * Field copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2017"; //$NON-NLS-1$
            
	@Override
	protected void setUp() throws Exception {
		super.setUp();

		// Loads and instantiates the SQL Server driver class by name before the test requests a
		// connection. If the driver is not on the classpath, Class.forName throws
		// ClassNotFoundException and setUp fails.
		Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver").newInstance(); //$NON-NLS-1$
	}

	public void testServiceContentAccessSpeed() throws Exception {
		Connection connection = getConnection(getDatabaseName());
		
		String serviceIDsSQL = "SELECT ID FROM demo.OPTIM_SERVICES";
		String serviceContentByIdsSQL = "SELECT * FROM demo.OPTIM_DEFINITION_CONTENT WHERE ID IN (";
		String serviceContentJoinSQL = "SELECT * from demo.OPTIM_SERVICES join demo.OPTIM_DEFINITION_CONTENT on demo.OPTIM_DEFINITION_CONTENT.ID = demo.OPTIM_SERVICES.ID";
		String serviceContentByIdSQL = "select * from demo.OPTIM_DEFINITION_CONTENT where ID = ?"; 
		
		long startTime = 0, endTime = 0;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		ResultSetMetaData resultSetMetaData = null;
				
			
				preparedStatement = connection.prepareStatement(serviceIDsSQL);
				resultSet = preparedStatement.executeQuery();

				List<String> serviceIDs = new ArrayList<String>();
				int rowCount = 0;
				while (resultSet.next()) {
					++rowCount;
					String serviceID = resultSet.getString(1);
					serviceIDs.add(serviceID);
				}
				
				System.out.println("testServiceContentAccessSpeed service count: " + rowCount);
				System.out.println("testServiceContentAccessSpeed service IDs:" );
				// Each ID is printed in quotes and followed by a comma, including the last one,
				// for example 'a','b',.
				for (int i = 0; i < serviceIDs.size(); i++) {
					System.out.print("'");
					System.out.print(serviceIDs.get(i));
					System.out.print("'");
					System.out.print(",");					
				}
				System.out.println("");
				resultSet.close();
				preparedStatement.close();
		
				// The timed span covers preparing, executing, reading every row and closing, so
				// each printed figure is the whole round trip.
				startTime = System.currentTimeMillis();
				preparedStatement = connection.prepareStatement(serviceContentJoinSQL);
				resultSet = preparedStatement.executeQuery();
				resultSetMetaData = resultSet.getMetaData();
				int columnCount = resultSetMetaData.getColumnCount();

				serviceIDs.clear();
				List<Object> objects = new ArrayList<Object>();
				rowCount = 0;
				Object object = null;
				while (resultSet.next()) {
					++rowCount;
					String serviceID = resultSet.getString(1);
					serviceIDs.add(serviceID);
					// JDBC numbers columns from 1, so columnCount-1 is the second-to-last column;
					// with 8 columns this reads column 7.
					object = resultSet.getObject(columnCount-1);
					objects.add(object);
				}
				System.out.println("testServiceContentAccessSpeed service count: " + rowCount);
				resultSet.close();
				preparedStatement.close();
				endTime = System.currentTimeMillis();
				System.out.println("testServiceContentAccessSpeed join time: " + (endTime - startTime));

				startTime = System.currentTimeMillis();
				// one bind parameter per service ID
				String ids = "";
				for (int i = 0; i < serviceIDs.size(); i++) {
					ids += "?,";
				}
				// Drops the trailing comma and closes the list: three IDs give "?,?,?," and the
				// statement ends with "IN (?,?,?)". With no IDs, ids is empty and substring(0, -1)
				// throws StringIndexOutOfBoundsException.
				serviceContentByIdsSQL += ids.substring(0, ids.length() -1) + ')';

				preparedStatement = connection.prepareStatement(serviceContentByIdsSQL);
				for (int i = 0; i < serviceIDs.size(); i++) {
					// Bind indexes start at 1, so the ID at list position i goes to parameter i +
					// 1.
					preparedStatement.setString(i + 1, serviceIDs.get(i));
				}
				resultSet = preparedStatement.executeQuery();
				resultSetMetaData = resultSet.getMetaData();
				columnCount = resultSetMetaData.getColumnCount();

				serviceIDs.clear();
				objects.clear();
				rowCount = 0;
				object = null;
				while (resultSet.next()) {
					++rowCount;
					String serviceID = resultSet.getString(1);
					serviceIDs.add(serviceID);
					object = resultSet.getObject(columnCount-1);
					objects.add(object);
				}
				System.out.println("testServiceContentAccessSpeed service count: " + rowCount);
				resultSet.close();
				preparedStatement.close();
				endTime = System.currentTimeMillis();
				System.out.println("testServiceContentAccessSpeed single query using IN time: " + (endTime - startTime));

				startTime = System.currentTimeMillis();
				preparedStatement = connection.prepareStatement(serviceContentByIdSQL);
				objects.clear();
				rowCount = 0;
				// One prepared statement is reused and rebound for each ID, and each result set is
				// closed before the next executeQuery.
				for (int i = 0; i < serviceIDs.size(); i++) {					
					preparedStatement.setString(1, serviceIDs.get(i));
					resultSet = preparedStatement.executeQuery();

					resultSetMetaData = resultSet.getMetaData();
					columnCount = resultSetMetaData.getColumnCount();

					object = null;
					while (resultSet.next()) {
						++rowCount;
						object = resultSet.getObject(columnCount-1);
						objects.add(object);
					}
					resultSet.close();
				}
				System.out.println("testServiceContentAccessSpeed service count: " + rowCount);
				preparedStatement.close();
				endTime = System.currentTimeMillis();
				System.out.println("testServiceContentAccessSpeed individual queries time: " + (endTime - startTime));
	}
}
