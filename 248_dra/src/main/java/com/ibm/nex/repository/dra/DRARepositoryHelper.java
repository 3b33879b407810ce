package com.ibm.nex.repository.dra;

import com.ibm.nex.common.repository.RepositoryHelper;
import com.ibm.nex.common.repository.SchemaProfile;
import com.ibm.nex.core.models.dra.AbstractDRACollection;
import com.ibm.nex.core.models.dra.DRADatabase;
import com.ibm.nex.core.models.dra.DRAGroup;
import com.ibm.nex.core.models.dra.DRARelationship;
import com.ibm.nex.core.models.dra.DRASet;
import com.ibm.nex.core.models.dra.DRATable;
import com.ibm.nex.core.models.dra.DRAVersion;
import com.ibm.nex.core.models.dra.DRAView;
import com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo;
import com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfoFactory;

import java.net.MalformedURLException;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This class is a helper for getting information about Data Redwood.
 */
public class DRARepositoryHelper
	extends RepositoryHelper {

	/**
	 * The machine generated copyright statement associated with this
	 * Java class.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * This single shared instance holds the results of the most recent load in its fields. Callers
	 * that load on different threads, or read a result after another load has started, share and
	 * overwrite the same state.
	 */
	private static final DRARepositoryHelper helper = new DRARepositoryHelper();
	
	private String draSchemaVersion = null;
	private List<DRADatabase> draDatabases = null;
	private List<DRATable> draTables = null;
	private List<DRARelationship> draRelationships = null;
    
    /**
     * Get the shared instance of the DRARepositoryHelper class.
     * 
     * @return The shared DRARepositoryHelper instance.
     */
    public static DRARepositoryHelper getSharedInstance() {
    	
    	return helper;
    }
    
	/**
	 * Determines whether the specified schema is an DRA schema, based on reverse
	 * engineering the schema.
	 * @param schema The schema to test.
	 * @return Whether the specified schema is a DRA schema.
	 */
	public boolean isDRASchema(Schema schema) {
		
		if (schema == null) {
			throw new IllegalArgumentException("schema cannot be null.");
		}

		DRARepositoryHelper helper = DRARepositoryHelper.getSharedInstance();
		// The schema counts as a DRA schema when it contains the GRD_DATABASEINFO table or view.
		// No version check is made here.
		Table table = helper.getTable(schema, DRAConstants.REQUIRED_TABLE_NAME);
		if (table != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Calls the stored procedure that returns the version of the specified Data
	 * Redwood schema.
	 * 
	 * @param connectionProfile The connection profile to connect to the DB2 DRA
	 * repository. This cannot be {@code null}.
	 * @param schema The server-level schema representing the Data Redwood
	 * schema. This cannot be {@code null}.
	 * @return Whether the version was retrieved successfully. If this value is
	 * {@code true}, then the value may still be {@code null}.
	 */
	public boolean loadDRASchemaVersion(
			IConnectionProfile connectionProfile,
			Schema schema) {
		
		if (connectionProfile == null) {
			throw new IllegalArgumentException(
					"connectionProfile cannot be null.");
		}
		
		if (schema == null) {
			throw new IllegalArgumentException(
					"schema cannot be null.");
		}
		
		// The version is cleared first, so a failed call leaves it null and
		// isValidDraSchemaVersion then reports false.
		draSchemaVersion = null;
		
		// The schema name is inserted into the SQL text itself, not bound as a parameter, because
		// it qualifies the procedure name.
		String sql = String.format(
				DRAConstants.STORED_PROCEDURE_GET_DRA_SCHEMA_VERSION,
				schema.getName());
		
		CallableStatement statement = createStoredProcedureCall(
				connectionProfile,
				sql);
		if (statement == null) {
			return false;
		}
		
		try {
			statement.registerOutParameter(1, Types.INTEGER);
			statement.registerOutParameter(2, Types.VARCHAR);
			
			statement.execute();
			
			// Any nonzero return code, including the warning value 4, is treated as failure, and
			// the version is left null.
			if (statement.getInt(1) != DRAConstants.STORED_PROCEDURE_RETURN_CODE_SUCCESS) {
				return false;
			}
			
			// The procedure may return a null string even on success, so a true result does not
			// guarantee a version.
			draSchemaVersion = statement.getString(2);
			
			return true;
		} catch (SQLException e) {
			return false;
		}
	}
	
	/**
	 * Returns the schema version of the most recently loaded Data Redwood data.
	 * This may be {@code null}.
	 * 
	 * @return The schema version of the most recently loaded Data Redwood data.
	 */
	public String getDraSchemaVersion() {
		return draSchemaVersion;
	}

	/**
	 * Calls the DRA stored procedure to get the list of groups for the specified
	 * application source and source database schema.
	 * 
	 * @param draProfile The connection profile for the DRA repository.
	 * @param sourceProfile The connection profile for the application source or
	 * archive.
	 * @param sourceSchema The schema to be used with the groups.
	 * 
	 * @return Whether the groups were found successfully.
	 */
	public boolean loadGroups(
			SchemaProfile draProfile,
			IConnectionProfile sourceProfile,
			Schema sourceSchema) {
		
		if (draProfile == null) {
			throw new IllegalArgumentException(
					"draProfile cannot be null");
		}
		
		if (sourceProfile == null) {
			throw new IllegalArgumentException(
					"sourceProfile cannot be null");
		}
		
		if (sourceSchema == null) {
			throw new IllegalArgumentException(
					"sourceSchema cannot be null");
		}
		
		// The connection profile is looked up by the SchemaProfile's name. A name with no matching
		// profile is treated as a programming error rather than a load failure.
		IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(draProfile.getName());
		if (connectionProfile == null) {
			throw new IllegalStateException(
					"Unable to get connection profile by name.");
		}
		
		// Connect to the profile, in case it isn't already connected.
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			IStatus status = connectionProfile.connect();
			if (!status.isOK()) {
				return false;
			}
		}
		
		String sql = String.format(
				DRAConstants.STORED_PROCEDURE_GET_DRA_GROUPS_BY_SCHEMA,
				draProfile.getSchemaName());
		
		CallableStatement statement = createStoredProcedureCall(
				connectionProfile,
				sql);
		
		if (statement == null) {
			return false;
		}
		
		ResultSet resultSet = null;
		try {
			// The user name from the DRA profile's connection properties is sent as the first
			// procedure argument.
			String userName = connectionProfile.getBaseProperties().getProperty(
					"org.eclipse.datatools.connectivity.db.username");
			
			statement.setString(1, userName);
			statement.setString(2, draProfile.getSchemaName());
			statement.setString(3, sourceSchema.getName());
			
			// Set the source database properties from the source connection
			// profile.
			Properties properties = sourceProfile.getBaseProperties();
			String url = properties.getProperty("org.eclipse.datatools.connectivity.db.URL");
			JDBCConnectionInfo info =
					JDBCConnectionInfoFactory.createJDBCConnectionInfo(url);
			// The database, host and port are derived from the source profile's JDBC URL. The port
			// is passed as text, for example 50000 becomes "50000".
			statement.setString(4, info.getDatabase());
			statement.setString(5, info.getHost());
			String port = info.getPort() + "";
			statement.setString(6, port);
			
			statement.registerOutParameter(7, Types.INTEGER);
			statement.registerOutParameter(8, Types.VARCHAR);
			
			statement.execute();
			
			if (statement.getInt(7) != DRAConstants.STORED_PROCEDURE_RETURN_CODE_SUCCESS) {
				return false;
			}
			
			resultSet = statement.getResultSet();
			
			return processLoadGroupsResults(resultSet);
		} catch (SQLException e) {
			return false;
		} catch (MalformedURLException e) {
			return false;
		}
		
	}

	/**
	 * Loads the list of defined groups from within Data Redwood.
	 * 
	 * @param draProfile The connection profile for the DRA repository.
	 * @return Whether the groups were found successfully.
	 */
	public boolean loadGroups(
			SchemaProfile draProfile) {
		
		if (draProfile == null) {
			throw new IllegalArgumentException(
					"draProfile cannot be null");
		}
		
		IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(draProfile.getName());
		if (connectionProfile == null) {
			throw new IllegalStateException(
					"Unable to get connection profile by name.");
		}
		
		// Connect to the profile, in case it isn't already connected.
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			IStatus status = connectionProfile.connect();
			if (!status.isOK()) {
				return false;
			}
		}
		
		String sql = String.format(
				DRAConstants.STORED_PROCEDURE_GET_DRA_GROUPS_BY_SCHEMA,
				draProfile.getSchemaName());
		
		CallableStatement statement = createStoredProcedureCall(
				connectionProfile,
				sql);
		
		if (statement == null) {
			return false;
		}
		
		ResultSet resultSet = null;
		try {
			String userName = connectionProfile.getBaseProperties().getProperty(
					"org.eclipse.datatools.connectivity.db.username");
			
			statement.setString(1, userName);
			statement.setString(2, draProfile.getSchemaName());
			
			// Perform a wild card search on all values.
			statement.setString(3, "%");
			statement.setString(4, "*");
			statement.setString(5, "*");
			statement.setString(6, "*");
			
			statement.registerOutParameter(7, Types.INTEGER);
			statement.registerOutParameter(8, Types.VARCHAR);
			
			statement.execute();
			
			if (statement.getInt(7) != DRAConstants.STORED_PROCEDURE_RETURN_CODE_SUCCESS) {
				return false;
			}
			
			resultSet = statement.getResultSet();
			
			return processLoadGroupsResults(resultSet);
		} catch (SQLException e) {
			return false;
		}
		
	}

	/**
	 * @return the draDatabases
	 */
	public List<DRADatabase> getDraDatabases() {
		return draDatabases;
	}
	
	/**
	 * Returns whether the schema version of the most recently loaded Data
	 * Redwood data is valid.
	 *  
	 * @return Whether the schema version of the most recently loaded Data
	 * Redwood data is valid.
	 */
	public boolean isValidDraSchemaVersion() {
		if (draSchemaVersion == null) {
			return false;
		}
		
		int[] loadedVersionElements = parseVersion(draSchemaVersion);
		int[] minimumVersionElements = parseVersion(DRAConstants.MINIMUM_SUPPORTED_SCHEMA_VERSION);
		
		// Only as many elements as the minimum version has are compared, left to right, and the
		// first differing element decides. For example, "1.2.0.0.0" against "1.1.1.0.0" returns
		// true at the second element. A loaded version with fewer elements than the minimum throws
		// ArrayIndexOutOfBoundsException, and extra trailing elements are ignored.
		for (int i = 0; i < minimumVersionElements.length; i++) {
			if (loadedVersionElements[i] > minimumVersionElements[i]) {
				// If a version element is greater than the corresponding
				// element in the minimum version, then the version is greater
				// than the minimum version.
				return true;
			} else if (loadedVersionElements[i] < minimumVersionElements[i]) {
				// If a version element is less than the corresponding
				// element in the minimum version, then the version is less
				// than the minimum version.
				return false;
			}
		}
		
		// If we have gotten this far, then the version is the same as the
		// minimum version.
		return true;
	}

	/**
	 * Calls the DRA stored procedure to get the tables and relationships for
	 * the specified DRA group.
	 * 
	 * @param draProfile The connection profile for the DRA repository.
	 * @param draGroup The DRA group for which to get the tables.
	 * 
	 * @return Whether the tables were found successfully.
	 */
	public boolean loadGroupData(
			SchemaProfile draProfile,
			DRAGroup draGroup) {
		
		if (draProfile == null) {
			throw new IllegalArgumentException(
					"draProfile cannot be null");
		}
		
		if (draGroup == null) {
			throw new IllegalArgumentException(
					"draGroup cannot be null");
		}
		
		IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(draProfile.getName());
		if (connectionProfile == null) {
			throw new IllegalStateException(
					"Unable to get connection profile by name.");
		}
		
		// Connect to the profile, in case it isn't already connected.
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			IStatus status = connectionProfile.connect();
			if (!status.isOK()) {
				return false;
			}
		}
		
		String sql = String.format(
				DRAConstants.STORED_PROCEDURE_GET_DRA_GROUP_DATA,
				draProfile.getSchemaName());
		
		CallableStatement statement = createStoredProcedureCall(
				connectionProfile,
				sql);
		
		if (statement == null) {
			return false;
		}
		
		ResultSet resultSet = null;
		try {
			String userName = connectionProfile.getBaseProperties().getProperty(
					"org.eclipse.datatools.connectivity.db.username");
			
			statement.setString(1, userName);
			statement.setString(2, draProfile.getSchemaName());
			statement.setInt(3, draGroup.getId());
			
			statement.registerOutParameter(4, Types.INTEGER);
			statement.registerOutParameter(5, Types.VARCHAR);
			
			statement.execute();
			
			// Get the first result set, for tables.
			int returnCode = statement.getInt(4);
			if (returnCode != DRAConstants.STORED_PROCEDURE_RETURN_CODE_SUCCESS) {
				return false;
			}
			resultSet = statement.getResultSet();
			if (!processGroupTables(
					resultSet)) {
				return false;
			}
			
			// Get the second result set, for relationships.
			statement.getMoreResults();
			resultSet = statement.getResultSet();
			return processGroupRelationships(resultSet);
		} catch (SQLException e) {
			return false;
		}
	}

	/**
	 * Calls the DRA stored procedure to get the tables for the specified DRA
	 * group, with filters to only load the data that is for the specified
	 * source schema.
	 * 
	 * @param draProfile The connection profile for the DRA repository.
	 * @param draGroup The DRA group for which to get the tables.
	 * @param sourceSchema The server-level schema representing the source
	 * schema in the source database. All tables and relationships that are
	 * not in this schema will be filtered out.
	 * 
	 * @return Whether the tables were found successfully.
	 */
	public boolean loadGroupData(
			SchemaProfile draProfile,
			DRAGroup draGroup,
			Schema sourceSchema) {

		boolean returnCode = loadGroupData(
				draProfile,
				draGroup);
		if (!returnCode) {
			return false;
		}

		// Filtering runs only after a successful load, because it iterates draTables and
		// draRelationships, which are set only when both result sets are processed. The tables and
		// relationships are removed in place from the shared lists, so earlier callers of the
		// getters see the filtered contents.
		filterGroupData(sourceSchema);
		return true;
	}

	/**
	 * @return the draTables
	 */
	public List<DRATable> getDraTables() {
		return draTables;
	}

	/**
	 * @return the draRelationships
	 */
	public List<DRARelationship> getDraRelationships() {
		return draRelationships;
	}

	/**
	 * @param draSchemaVersion the draSchemaVersion to set
	 */
	public void setDraSchemaVersion(String draSchemaVersion) {
		this.draSchemaVersion = draSchemaVersion;
	}

	private int[] parseVersion(String version) {
		// The split is on literal dots, because split takes a regular expression. Each element
		// must be a plain integer, or Integer.parseInt throws NumberFormatException, which callers
		// do not catch.
		String[] elements = version.split("\\.");
		int numberOfElements = elements.length;
		int[] versionElements = new int[numberOfElements];
		for (int i = 0; i < numberOfElements; i++) {
			versionElements[i] = Integer.parseInt(elements[i]);
		}
		
		return versionElements;
	}
	
	/**
	 * Processes the results from the call to the method GRDPREDEFGROUPSBYSCHEMA.
	 * 
	 * @param resultSet The results from the call to the stored procedure.
	 * @return Whether the results were processed successfully.
	 */
	private boolean processLoadGroupsResults(
			ResultSet resultSet) {

		try {
			// Get a reference to each cell of the result set.
			int databaseIdColumn = resultSet.findColumn(DRAConstants.GROUP_RESULT_SET_DATABASE_ID);
			int databaseNameColumn = resultSet.findColumn(DRAConstants.GROUP_RESULT_SET_DATABASE_NAME);
			int setIdColumn = resultSet.findColumn(DRAConstants.GROUP_RESULT_SET_SET_ID);
			int setNameColumn = resultSet.findColumn(DRAConstants.GROUP_RESULT_SET_SET_NAME);
			int viewIdColumn = resultSet.findColumn(DRAConstants.GROUP_RESULT_SET_VIEW_ID);
			int viewNameColumn = resultSet.findColumn(DRAConstants.GROUP_RESULT_SET_VIEW_NAME);
			int versionIdColumn = resultSet.findColumn(DRAConstants.GROUP_RESULT_SET_VERSION_ID);
			int versionNameColumn = resultSet.findColumn(DRAConstants.GROUP_RESULT_SET_VERSION_NAME);
			int groupIdColumn = resultSet.findColumn(DRAConstants.GROUP_RESULT_SET_GROUP_ID);
			int groupNameColumn = resultSet.findColumn(DRAConstants.GROUP_RESULT_SET_GROUP_NAME);
			
			// Create a list of DRADatabase instances, and add the
			// discovered children to this list. For each database, there may be
			// multiple set instances. For each set instance, there may be
			// multiple view instances. A similar pattern follows for version
			// and group.
			draDatabases = new ArrayList<DRADatabase>();
			while (resultSet.next()) {
				
				int databaseId = resultSet.getInt(databaseIdColumn);
				
				// See if this database is already in the list.
				DRADatabase database = AbstractDRACollection.findDRAObjectById(
						databaseId,
						draDatabases);
				
				// If this database is not already in the list, then add it.
				if (database == null) {
					database = new DRADatabase(databaseId, resultSet.getString(databaseNameColumn));
					draDatabases.add(database);
				}
				
				// Get the set for this database, creating it if it doesn't
				// exist yet. The view and version below are handled the same
				// way.
				int setId = resultSet.getInt(setIdColumn);
				DRASet set = database.findChild(setId);
				
				if (set == null) {
					set = new DRASet(setId, resultSet.getString(setNameColumn));
					database.addChild(set);
				}
				
				int viewId = resultSet.getInt(viewIdColumn);
				DRAView view = set.findChild(viewId);
				
				if (view == null) {
					view = new DRAView(viewId, resultSet.getString(viewNameColumn));
					set.addChild(view);
				}
				
				int versionId = resultSet.getInt(versionIdColumn);
				DRAVersion version = view.findChild(versionId);
				
				if (version == null) {
					version = new DRAVersion(versionId, resultSet.getString(versionNameColumn));
					view.addChild(version);
				}
				
				// Groups are never looked up by id, so a row repeated by the procedure adds a
				// duplicate group under its version.
				int groupId = resultSet.getInt(groupIdColumn);
				String groupName = resultSet.getString(groupNameColumn);
				DRAGroup group = new DRAGroup(groupId, groupName);
				version.addChild(group);
			}
			
			return true;
		} catch (SQLException e) {
			return false;
		}
	}
	
	/**
	 * Processes the table results from the call to the method GRDPREDEFGROUPDATA.
	 * 
	 * @param resultSet The results from the call to the stored procedure.
	 * @return Whether the results were processed successfully.
	 */
	private boolean processGroupTables(
			ResultSet resultSet) {

		try {
			// Get a reference to each cell of the result set.
			int schemaNameColumn = resultSet.findColumn(DRAConstants.TABLE_RESULT_SET_SCHEMA_NAME);
			int tableNameColumn = resultSet.findColumn(DRAConstants.TABLE_RESULT_SET_TABLE_NAME);
			
			// Process each row of the result set.
			draTables = new ArrayList<DRATable>();
			while (resultSet.next()) {
				String schemaName = resultSet.getString(schemaNameColumn);
				String tableName = resultSet.getString(tableNameColumn);
				DRATable table = new DRATable(
						schemaName,
						tableName);
				draTables.add(table);
			}
			
			return true;
		} catch (SQLException e) {
			return false;
		}
	}
	
	/**
	 * Processes the relationship results from the call to the method GRDPREDEFGROUPDATA.
	 * 
	 * @param resultSet The results from the call to the stored procedure.
	 * @return Whether the results were processed successfully.
	 */
	private boolean processGroupRelationships(
			ResultSet resultSet) {

		try {
			// Get a reference to each cell of the result set.
			int parentSchemaNameColumn = resultSet.findColumn(DRAConstants.RELATIONSHIP_RESULT_SET_PARENT_TABLE_SCHEMA_NAME);
			int parentTableNameColumn = resultSet.findColumn(DRAConstants.RELATIONSHIP_RESULT_SET_PARENT_TABLE_NAME);
			int childSchemaNameColumn = resultSet.findColumn(DRAConstants.RELATIONSHIP_RESULT_SET_CHILD_TABLE_SCHEMA_NAME);
			int childTableNameColumn = resultSet.findColumn(DRAConstants.RELATIONSHIP_RESULT_SET_CHILD_TABLE_NAME);
			int relationshipNameColumn = resultSet.findColumn(DRAConstants.RELATIONSHIP_RESULT_SET_NAME);
			int parentColumnNameColumn = resultSet.findColumn(DRAConstants.RELATIONSHIP_RESULT_SET_PARENT_COLUMN_NAME);
			int childColumnNameColumn = resultSet.findColumn(DRAConstants.RELATIONSHIP_RESULT_SET_CHILD_COLUMN_NAME);
			
			// Process each row of the result set.
			draRelationships = new ArrayList<DRARelationship>();
			while (resultSet.next()) {
				
				String parentSchemaName = resultSet.getString(parentSchemaNameColumn);
				String parentTableName = resultSet.getString(parentTableNameColumn);
				String childSchemaName = resultSet.getString(childSchemaNameColumn);
				String childTableName = resultSet.getString(childTableNameColumn);
				String relationshipName = resultSet.getString(relationshipNameColumn);
				String parentColumnName = resultSet.getString(parentColumnNameColumn);
				String childColumnName = resultSet.getString(childColumnNameColumn);
				
				// Check the list of relationships to see if this relationship
				// already exists. If it does, then just add this column mapping
				// to the existing relationship. Otherwise, create the
				// relationship.
				DRARelationship draRelationship = findRelationship(
						relationshipName, parentSchemaName, parentTableName,
						childSchemaName, childTableName);
				if (draRelationship == null) {
					draRelationship = new DRARelationship();
					draRelationship.setRelationshipName(relationshipName);
					draRelationship.setParentSchemaName(parentSchemaName);
					draRelationship.setParentTableName(parentTableName);
					draRelationship.setChildSchemaName(childSchemaName);
					draRelationship.setChildTableName(childTableName);
					draRelationships.add(draRelationship);
				}
				// Each row of the relationship result set carries one parent and child column
				// pair. Rows that share a relationship are merged into one relationship, which
				// gets one mapping per row in row order.
				draRelationship.addColumnMapping(parentColumnName, childColumnName);
			}
			
			return true;
		} catch (SQLException e) {
			return false;
		}
	}

	/**
	 * Finds an already loaded relationship with the given name, parent table
	 * and child table.
	 * 
	 * @return The matching relationship, or {@code null} if there is none.
	 */
	private DRARelationship findRelationship(
			String relationshipName, String parentSchemaName,
			String parentTableName, String childSchemaName, String childTableName) {

		for (DRARelationship relationship : draRelationships) {
			// Relationships are matched on all five name fields, so one constraint name used
			// between different table pairs stays as separate relationships. A null name in an
			// already stored relationship throws NullPointerException here.
			if (relationship.getRelationshipName().equals(relationshipName) &&
					relationship.getParentSchemaName().equals(parentSchemaName) &&
					relationship.getParentTableName().equals(parentTableName) &&
					relationship.getChildSchemaName().equals(childSchemaName) &&
					relationship.getChildTableName().equals(childTableName)) {
				return relationship;
			}
		}
		return null;
	}

	private void filterGroupData(Schema sourceSchema) {
		String schemaName = sourceSchema.getName();
		Iterator<DRATable> tableIterator = draTables.iterator();
		while (tableIterator.hasNext()) {
			DRATable table = tableIterator.next();
			// A table whose schema name is null throws NullPointerException here, because equals
			// is called on the table's value.
			if (!table.getSchemaName().equals(schemaName)) {
				tableIterator.remove();
			}
		}
		
		Iterator<DRARelationship> relationshipIterator = draRelationships.iterator();
		while (relationshipIterator.hasNext()) {
			DRARelationship relationship = relationshipIterator.next();
			// A relationship is kept only when both its parent and child are in the source schema.
			// A relationship that crosses into another schema is dropped.
			if (!relationship.getParentSchemaName().equals(schemaName) ||
					!relationship.getChildSchemaName().equals(schemaName)) {
				relationshipIterator.remove();
			}
		}
	}
	
}
