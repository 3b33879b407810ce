/*
 * Integration test on a "sysmaster" connection for a statement manager keyed by the
 * SysMasterStatements enum. It checks that the QUERY_TABLES statement is prepared, returns a row
 * with tabname and owner, and is the same cached object when requested again.
 */
package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.common.test.AbstractPersistenceTest;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Tests for the EnumeratedStatementManager class.
 *
 */
public class EnumeratedStatementManagerTest extends AbstractPersistenceTest {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/**
	 * Test that preparation and caching work.
	 * 
	 * @throws Exception
	 */
	public void testPreparationAndCaching() throws Exception {
		Connection connection = getConnection("sysmaster");

		// The manager is given its enum type and connection before init(), and init() runs before
		// any getStatement call.
		EnumeratedStatementManager<SysMasterStatements> statementManager = new EnumeratedStatementManager<SysMasterStatements>();
		statementManager.setType(SysMasterStatements.class);
		statementManager.setConnection(connection);
		statementManager.init();

		PreparedStatement preparedStatement = statementManager.getStatement(SysMasterStatements.QUERY_TABLES);
		
		assertNotNull(preparedStatement);
		
		ResultSet resultSet = preparedStatement.executeQuery();
		
		assertTrue(resultSet.next());
		assertNotNull(resultSet.getString("tabname"));
		assertNotNull(resultSet.getString("owner"));
		
		resultSet.close();
		
		// should be cached
		assertSame(preparedStatement, statementManager.getStatement(SysMasterStatements.QUERY_TABLES));
		
		// The manager is destroyed before the connection its statements were prepared on is
		// closed.
		statementManager.destroy();
		
		connection.close();
	}
	
}
