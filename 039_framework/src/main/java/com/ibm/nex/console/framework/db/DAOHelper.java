/*
 * Checks whether the configured tables exist in the database schema and, if they are missing, runs
 * a DDL script through the DDLProvider. It then runs either a migration script, when the same
 * tables also exist in the older schema, or a script that loads the initial data. The data source,
 * DDL provider, schema names and table list are injected through setters and must be set before
 * validateDatabase runs. A completion flag makes later calls return without touching the database.
 */
package com.ibm.nex.console.framework.db;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.ddl.component.DDLProvider;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

/**
 * The <code>DAOHelper</code> is responsible for validating the RDBMS.
 * 
 *
 */
public class DAOHelper extends AbstractLoggable {

    public static final String COPYRIGHT =
        "© Copyright IBM Corp. 2007, 2008, 2009";

    /**
     * Set to true before validateDatabase returns, even after a failure, so later calls skip all
     * database work.
     */
    private boolean validationComplete;
    private DDLProvider ddlProvider;

    private DataSource dataSource;
    
	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}
	
    /**
     * Schema the tables are checked for and created in; setSchemaName replaces this default.
     */
    private String schemaName = "CONSOLE2";
    
    /**
     * Schema holding tables from an earlier release; finding the tables there after creation
     * selects migration instead of population. It has no setter.
     */
    private String preSchemaName = "CONSOLE";

    /**
     * Table names checked in both schemas and passed to validateSchema; setTables stores the
     * caller's list itself, not a copy.
     */
    private List<String> tables = new ArrayList<String>();

    private boolean autoPopulate = true;

    public String getSchemaName() {
        return schemaName;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public boolean isAutoPopulate() {
        return autoPopulate;
    }

    public void setAutoPopulate(boolean autoPopulate) {
        this.autoPopulate = autoPopulate;
    }

    public void setTables(List<String> tables) {
        this.tables = tables;
    }

    public List<String> getTables() {
        return tables;
    }

    public void setDdlProvider(DDLProvider ddlProvider) {
        this.ddlProvider = ddlProvider;
    }

    public DDLProvider getDdlProvider() {
        return ddlProvider;
    }

    /**
     * The <code>validateDatabase</code> method is responsible for checking the RDBMS and, if necessary, executing the initial DDL script and populating the database with 
     * the initial data.
     * 
     * @param sourceDDLPath - the path to the source DDL commands.
     * @param populateScriptPath - the path to the script containing the commands for populating the initial data.
     */
    public synchronized void validateDatabase(String sourceDDLPath, String populateScriptPath, String migrationScriptParh) {

        // Together with synchronized, this means that once one run has finished, concurrent and
        // repeated callers return here.
        if (validationComplete) {
            return;
        }
        boolean ddlAlreadyExecuted = false;
        Connection dbConnection;
		try {
			dbConnection = dataSource.getConnection();
		} catch (SQLException e) {
			e.printStackTrace();
			// Without a connection the check still counts as done, so no later call retries it.
			validationComplete = true; 
			return;
		}
        try {
            info(
                "Checking for tables in database schema " + schemaName,
                new Object[]{});
            // A SQLException here leaves ddlAlreadyExecuted false, so control falls through to
            // schema creation.
            ddlAlreadyExecuted =
                ddlProvider.hasTables(dbConnection, schemaName, tables);
        } catch (SQLException e) {
            warn(
                "Exception while checking database for existing tables.  This could occur because database is missing.",
                new Object[]{});
        }
        if (ddlAlreadyExecuted) {
            info(
                "Required tables in the database schema " + schemaName
                    + " have already been created", new Object[]{});
            validationComplete = true;
            return;
        }
        try {
            info(
                "Required tables in the database schema " + schemaName
                    + " are missing.  Attempting to execute DDL Script",
                new Object[]{});
            // A SQLException from this call, or from either script below, jumps to the catch and
            // skips the remaining steps.
            ddlProvider.validateSchema(dbConnection, schemaName, tables, sourceDDLPath, true);
            
            // Migration and population are exclusive: tables under preSchemaName mean existing
            // data is carried over rather than the initial data being loaded.
            boolean preVersionTableCreated =
                ddlProvider.hasTables(dbConnection, preSchemaName, tables);
            if(preVersionTableCreated){
            	// With a null migration path, nothing is loaded into the new schema.
            	if(migrationScriptParh != null){
            		info(
            			"Migrating data from 2.1.x to 2.2",
            			new Object[] {});
            		ddlProvider.executeSQL(dbConnection, migrationScriptParh);
            	}
            	
            }else{
	            if (populateScriptPath != null) {
	                info("Populating tables in the database schema " + schemaName,
	                    new Object[]{});
	                populateDB(dbConnection, populateScriptPath);
	            }
            }
        } catch (SQLException e) {
            // Follows the getNextException chain so that each chained failure is logged, not only
            // the first.
            SQLException next = e;
            while (next != null) {
                warn(
                    "DDL or execute SQL execution failed. " + next.getMessage(),
                    new Object[]{});
                next.printStackTrace();
                next = next.getNextException();
            }
        }
        // Also reached after a SQL failure, so a failed DDL run is not retried by later calls.
        validationComplete = true;
    }

    /**
     * Runs the populate script on the same connection that was used for schema creation.
     */
    private void populateDB(Connection connection, String populateScriptPath)
        throws SQLException {

        ddlProvider.executeSQL(connection, populateScriptPath);

    }

}
