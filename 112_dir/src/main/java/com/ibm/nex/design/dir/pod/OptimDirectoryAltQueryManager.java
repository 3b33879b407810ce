/*
 * Runs named queries against Optim directory tables over the JDBC connection of an already
 * connected data-tools connection profile. The constructor takes the raw connection and gets a
 * metadata query helper. It then picks a version from the database product name and version and
 * calls init. doInit registers either the "3" entity family, for SQL Server, or the "2" family. It
 * also fills the marker-table maps that the schema detection methods read. Those detection methods
 * look for a marker table in a schema through database metadata, retrying with upper- and
 * lower-case schema names.
 */
package com.ibm.nex.design.dir.pod;

import com.ibm.nex.core.models.sql.util.ColumnResultsetWrapper;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQueryManager;
import com.ibm.nex.design.dir.persistence.AbstractPersistenceManager;
import com.ibm.nex.ois.repository.ObjectType;
import com.ibm.nex.ois.repository.OptimDirectoryType;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;

public class OptimDirectoryAltQueryManager extends AbstractPersistenceManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Directory type maps to marker table name, and each marker maps to its companion tables;
	 * filled by initDistributed and initZos during doInit.
	 */
	private Map<OptimDirectoryType, Map<String, Set<String>>> tableNames = new HashMap<OptimDirectoryType, Map<String, Set<String>>>();
	
	// Version 1: Zos
	// Version 2: all distributed
	// Version 3: SQL Server
	private int version = 2;

	IConnectionProfile connectionProfile = null;
	private DatabaseMetaDataQuery metaDataQuery = null;
	/**
	 * Passed to the metadata query manager, which reports its problems into this chain.
	 */
	private DiagnosticChain diagnosticChain = new BasicDiagnostic();

	/**
	 * Creates a query manager on the connection of the given profile.
	 * 
	 * @param connectionProfile
	 *            a connected connection profile
	 */
	public OptimDirectoryAltQueryManager(
			IConnectionProfile connectionProfile) throws CoreException {
		super();

		this.connectionProfile = connectionProfile;

		// The profile must already be connected; otherwise construction fails with a CoreException
		// before any connection is fetched.
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.design.dir", "Connaection failure"));
		}

		IManagedConnection managedConnection = connectionProfile
				.getManagedConnection(Connection.class.getName());
		Connection connection = (Connection) managedConnection.getConnection()
				.getRawConnection();

		// The connection is set before init below, which registers entities against it.
		super.setConnection(connection);

		metaDataQuery = DatabaseMetaDataQueryManager.INSTANCE.getMetaDataQuery(
				connectionProfile, diagnosticChain);

		try {
			String productName = connection
					.getMetaData().getDatabaseProductName();
			String productVersion = connection.getMetaData().getDatabaseProductVersion();
			// For example, DB2 reporting version "DSN09015" gives 1, "Microsoft SQL Server" gives
			// 3, and any other product keeps 2.
			if (productName.equals("DB2") && productVersion.equals("DSN09015"))
				version = 1;
			else if (productName.equals("Microsoft SQL Server"))
				version = 3;
			// init sits inside the try, so if reading the metadata throws SQLException, init does
			// not run: no entities are registered and tableNames stays empty.
			init();
		} catch (SQLException e) {
			//
		}
	}

	/**
	 * Which family of query methods works depends on handleConnected: the "2" classes are
	 * registered unless version is 3, and the "3" classes only when it is 3.
	 */
	public List<DbAlias2> getAllDbAliases2() throws SQLException {
		return queryEntities(DbAlias2.class, DbAlias2.GET_ALL_DBALIAS2);
	}

	public List<DbAlias3> getAllDbAliases3() throws SQLException {
		return queryEntities(DbAlias3.class, DbAlias3.GET_ALL_DBALIAS3);
	}

	public List<Object2> getAllObjects2() throws SQLException {
		return queryEntities(Object2.class, "getAllObjects2");
	}

	public List<Object3> getAllObjects3() throws SQLException {
		return queryEntities(Object3.class, "getAllObjects3");
	}

	public List<Object2> getObjectsByType2(ObjectType objectType)
			throws SQLException {
		if (objectType == null) {
			throw new IllegalArgumentException(
					"The argument 'objectType' is null");
		}

		// The type's code string is the single parameter of the named query.
		return queryEntities(Object2.class, "getObjectsByType2",
				objectType.getType());
	}

	public List<Object3> getObjectsByType3(ObjectType objectType)
			throws SQLException {
		if (objectType == null) {
			throw new IllegalArgumentException(
					"The argument 'objectType' is null");
		}

		return queryEntities(Object3.class, "getObjectsByType3",
				objectType.getType());
	}

	public List<PrimaryKey2> getAllPrimaryKeys2() throws SQLException {
		return queryEntities(PrimaryKey2.class,
				"GetAllPrimaryKey2");
	}

	public List<PrimaryKey3> getAllPrimaryKeys3() throws SQLException {
		return queryEntities(PrimaryKey3.class,
				"GetAllPrimaryKey3");
	}

	public List<Relationship2> getAllRelationships2() throws SQLException {
		return queryEntities(Relationship2.class,
				"GetAllRelationship2");
	}

	public List<Relationship3> getAllRelationships3() throws SQLException {
		return queryEntities(Relationship3.class,
				"GetAllRelationship3");
	}

	/**
	 * Returns the directory name taken from the first definition, or null if
	 * there is none.
	 * 
	 * @return java.lang.String
	 * @exception java.sql.SQLException
	 *                if the query fails.
	 */
	public String getOptimDirectoryName2() throws SQLException {
		List<Object2> objects = queryEntities(Object2.class,
				"getDirectoryName");

		if (objects.isEmpty()) {
			return null;
		}

		Object2 object = objects.get(0);

		String definition1 = object.getDefinition1();
		if (definition1 == null) {
			return null;
		}

		definition1 = definition1.trim();

		if (definition1.isEmpty()) {
			return null;
		}

		// Parentheses and commas are both delimiters, so a definition of "  MYDIR(A,B) " is
		// trimmed to "MYDIR(A,B)" and yields "MYDIR"; the empty check above keeps nextToken from
		// being called on an empty string.
		StringTokenizer tokenizer = new StringTokenizer(definition1, "(,)");

		return tokenizer.nextToken().trim();
	}

	/**
	 * Returns the directory name taken from the first definition, or null if
	 * there is none.
	 * 
	 * @return java.lang.String
	 * @exception java.sql.SQLException
	 *                if the query fails.
	 */
	public String getOptimDirectoryName3() throws SQLException {
		List<Object3> objects = queryEntities(Object3.class,
				"getDirectoryName");

		if (objects.isEmpty()) {
			return null;
		}

		Object3 object = objects.get(0);

		String definition1 = object.getDefinition1();
		if (definition1 == null) {
			return null;
		}

		definition1 = definition1.trim();

		if (definition1.isEmpty()) {
			return null;
		}

		StringTokenizer tokenizer = new StringTokenizer(definition1, "(,)");

		return tokenizer.nextToken().trim();
	}

	public int getVersion() {
		return version;
	}

	
	@Override
	protected void finalize() throws Throwable {
		// destroy is also reached when the object is garbage collected.
		destroy();
		super.finalize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doDestroy() {
		// Disconnection handling runs before the superclass tears down.
		super.handleDisconnected();
		super.doDestroy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doInit() {
		super.doInit();
		
		// Entities are registered first, and then both table maps are built, so the schema checks
		// have data for both directory types.
		handleConnected();
		initDistributed();
		initZos();
	}
	
	@Override
	public void handleConnected() {
		super.handleConnected();

		// Only version 3 selects the "3" classes; versions 1 and 2 both use the "2" classes.
		if (version == 3) {
			registerEntity(entityManager, DbAlias3.class);
			registerEntity(entityManager, Object3.class);
			registerEntity(entityManager, PrimaryKey3.class);
			registerEntity(entityManager, Relationship3.class);
		} else {
			registerEntity(entityManager, DbAlias2.class);
			registerEntity(entityManager, Object2.class);
			registerEntity(entityManager, PrimaryKey2.class);
			registerEntity(entityManager, Relationship2.class);
		}
	}

	private void initDistributed() {
		Map<String, Set<String>> map = new HashMap<String, Set<String>>();
		
		Set<String> tableNames2 = new HashSet<String>(); 
		// The distributed map has two markers, PSTOBJ2 and PSTOBJ3, each with eleven companion
		// tables of the same suffix.
		for (String tableName : new String[]{"PSTARCVFDAT2", "PSTARCVFILE2", "PSTARCVSEG2", "PSTAUDIT2", "PSTCOLLECTION2", "PSTDBA2", "PSTPK2", "PSTPT2", "PSTREL2", "PSTSEC2", "PSTSECDAT2"}) {
			tableNames2.add(tableName);
		}
		map.put("PSTOBJ2", tableNames2);
		
		
		Set<String> tableNames3 = new HashSet<String>(); 
		for (String tableName : new String[]{"PSTARCVFDAT3", "PSTARCVFILE3", "PSTARCVSEG3", "PSTAUDIT3", "PSTCOLLECTION3", "PSTDBA3", "PSTPK3", "PSTPT3", "PSTREL3", "PSTSEC3", "PSTSECDAT3"}) {
			tableNames3.add(tableName);
		}
		map.put("PSTOBJ3", tableNames3);
		
		tableNames.put(OptimDirectoryType.DISTRIBUTED, map);
	}
	
	private void initZos() {
		Map<String, Set<String>> map = new HashMap<String, Set<String>>();
		
		Set<String> tableNames = new HashSet<String>(); 
		// The z/OS map has a single marker, ADDEF, with thirteen companion tables.
		for (String tableName : new String[]{"ADB2AUDIT", "ARCHDEF", "ARCHIDX", "ARCHLOG", "CDDEF", "CMDEF", "ENVDEF", "LTDEF", "MDB2PROCESS", "PKDEF", "RDDEF", "RELDEF", "TMDEF"}) {
			tableNames.add(tableName);
		}
		map.put("ADDEF", tableNames);
		
		this.tableNames.put(OptimDirectoryType.ZOS, map);
	}

	public boolean isOptimDirectorySchema(OptimDirectoryType optimDirectory, String schema) {
		if ( optimDirectory == null ) {
			throw new IllegalArgumentException("The argument 'optimDirectory' is null");
		}
		
		if ( schema == null ) {
			throw new IllegalArgumentException("The argument 'schema' is null");
		}
		
		// If init never ran, there is no map for the type and map.keySet throws a
		// NullPointerException.
		Map<String, Set<String>> map = tableNames.get(optimDirectory);
		
		for (String markerTableName : map.keySet()) {
			// An empty row list means the metadata shows no such table in that schema spelling.
			ColumnResultsetWrapper columnResultsetWrapper = metaDataQuery.getColumns(schema, markerTableName);
			
			// Handle case sensitivity issues.
			
			if ( columnResultsetWrapper.getResultsetRows().isEmpty() ) {
				// Schema lookups are retried in upper case, then in lower case. Every retry stays
				// within the given schema.
				columnResultsetWrapper = metaDataQuery.getColumns(schema.toUpperCase(), markerTableName);
				
				if ( columnResultsetWrapper.getResultsetRows().isEmpty() ) {
					columnResultsetWrapper = metaDataQuery.getColumns(schema.toLowerCase(), markerTableName);
					
					if ( columnResultsetWrapper.getResultsetRows().isEmpty() ) {
						continue;
					}
				}
			}
			
			// hasAll receives the schema as passed in, not the case variant that found the marker.
			if ( hasAll(schema, map.get(markerTableName)) ) {
				return true;
			}
		}
		
		return false;
	}


	public boolean isOptimDirectorySchema(String schema)  {
		// Types are tried in enum declaration order; the first match returns true.
		for ( OptimDirectoryType type : OptimDirectoryType.values()) {
			if ( isOptimDirectorySchema(type, schema)) {
				return true;
			}
		}
		
		return false;
	}


	/**
	 * Returns true regardless of its arguments, so finding a marker table alone decides the
	 * result; subclasses may override it.
	 */
	protected boolean hasAll(String schemaName, Collection<String> markerTableNames) {
		// The remaining tables are not checked; a found marker table is enough.
		return true;
	}


	/**
	 * Returns the first type, in enum order, whose marker table is found in the schema, or null if
	 * none is found.
	 */
	public OptimDirectoryType getOptimDirectoryType(String schema) {
		for ( OptimDirectoryType type : OptimDirectoryType.values()) {
			if ( isOptimDirectorySchema(type, schema)) {
				return type;
			}
		}
		
		return null;
	}
	
	
	public DatabaseMetaDataQuery getMetaDataQuery() {
		return metaDataQuery;
	}
	

}
