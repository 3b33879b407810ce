/*
 * Seeds a new directory schema by inserting four rows into pstobj2 and one into pstsec2.
 * initialize stamps one timestamp that every row shares. It then runs the name, XXXX, license and
 * encoding inserts in turn on one reused statement. Each of these builds its definition with
 * DefinitionHelper and a check sum over it with CheckSumHelper. OptimDirectorySchemaValidator
 * later looks these rows up by obj_id, obj_name, type S and seqno 1 and recomputes the check sum,
 * so changing keys or definitions on one side alone makes validation fail.
 */
package com.ibm.nex.informix.dir;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.informix.control.SchemaInitializer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The <code>OptimDirectorySchemaInitializer</code> class initializes an Informix
 * Optim directory schema.
 *
 */
public class OptimDirectorySchemaInitializer extends AbstractLoggable implements SchemaInitializer {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/**
	 * The insert methods bind parameters by position in this column order, so reordering columns
	 * means renumbering every setter.
	 */
	private static final String INSERT_PSTOBJ2_SQL = "insert into pstobj2 (obj_id, obj_name, obj_type, description, mod_userid, mod_datetime, check_sum, seqno, options, definition1, definition2, definition3, definition4) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Twelve placeholders; check_sum is parameter 11 here, not 7 as in pstobj2.
	 */
	private static final String INSERT_PSTSEC2_SQL = "insert into pstsec2 (sec_name1, sec_name2, sec_name3, sec_name4, sec_type, description, owndomain, ownname, mod_userid, mod_datetime, check_sum, options1) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	private DefinitionHelper definitionHelper;
	private CheckSumHelper checkSumHelper;
	/**
	 * Assigned at the start of initialize and read by every insert method, so they must run only
	 * after it is set. Because it is an instance field, overlapping initialize calls on one
	 * instance would share it.
	 */
	private String updateTimestamp;

	/**
	 * Both helpers are created once and reused for every row.
	 */
	public OptimDirectorySchemaInitializer() {
		definitionHelper = new DefinitionHelper();
		checkSumHelper = new CheckSumHelper(); 
	}
	
	/**
	 * Initializes the directory schema.
	 * 
	 * @param databaseName the database name
	 * @param databaseType the database type
	 * @param schemaType the schema type
	 * @param connection the database connection
	 * 
	 * @throws SQLException
	 */
	public void initialize(String databaseName, String databaseType, String schemaType, Connection connection) throws SQLException {

		debug("Initializing schema of type ''{0}'' in database ''{1}'' of type ''{2}''...", schemaType, databaseName, databaseType);

		// Local date and time, with hyphens between the date fields and the hour, and dots inside
		// the time.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
		updateTimestamp = simpleDateFormat.format(new Date());

		// Each insert sets all 13 parameters before executing, so no value carries over from the
		// previous row. An SQLException from any insert leaves initialize before the later rows.
		PreparedStatement pstobj2Statement = connection.prepareStatement(INSERT_PSTOBJ2_SQL);
		insertName(pstobj2Statement);
		insertXxxx(pstobj2Statement);
		insertLicense(pstobj2Statement);
		insertEncoding(pstobj2Statement);
		pstobj2Statement.close();
		
		// The security row is written last, to its own table through a separate statement.
		PreparedStatement pstsec2Statement = connection.prepareStatement(INSERT_PSTSEC2_SQL);
		insertSecurity(pstsec2Statement);
		pstsec2Statement.close();
	}

	/**
	 * Inserts the directory name row.
	 * 
	 * @param statement the prepared statement
	 * 
	 * @throws SQLException
	 */
	private void insertName(PreparedStatement statement) throws SQLException {

		// createNameDefinition upper-cases the name and appends a random UUID, so the definition
		// and its check sum differ on every run.
		String name = System.getProperty("com.ibm.nex.optim.directory.name", "PODREPO");
		String definition = definitionHelper.createNameDefinition(name);
		// The check sum covers the exact definition bytes that are stored in definition1, which is
		// what the validator recomputes.
		int checkSum = checkSumHelper.getCheckSum(definition);
	
        // PSTDIR1/0001 is the key the validator queries for the name row.
        statement.setString(1, "PSTDIR1");
        statement.setString(2, "0001");
        statement.setString(3, "S");
        statement.setString(4, "");		
        statement.setString(5, "OPTIM");		
        statement.setString(6, updateTimestamp);
        statement.setInt(7, checkSum);
        statement.setInt(8, 1);
        // Options holds the definition length plus a semicolon. With the default PODREPO name, the
        // definition is 1+7+1+36+1 characters, so this is "46;".
        statement.setString(9, String.format("%d;", definition.length()));		
        statement.setString(10, definition);
        statement.setString(11, "");		
        statement.setString(12, "");		
        statement.setString(13, "");		

		// A zero row count is only logged; the method does not throw and the next insert still
		// runs.
		int rows = statement.executeUpdate();
        
        if (rows == 0) {
        	error("Failed to insert Optim Directory name.");
        } else {
        	debug("Inserted Optim Directory name successfully.");
        }
	}

	/**
	 * Inserts an XXXX row.
	 * 
	 * @param statement the prepared statement
	 * 
	 * @throws SQLException
	 */
	private void insertXxxx(PreparedStatement statement) throws SQLException {

		// The definition embeds a zero-padded seven-digit day count, so it changes daily. While
		// that count fits seven digits, the definition is 32 characters long and options is "32;".
		String definition = definitionHelper.createXxxxDefinition();
		int checkSum = checkSumHelper.getCheckSum(definition);
	
        // PSTDIR2/0002 is the key the validator queries for this row.
        statement.setString(1, "PSTDIR2");
        statement.setString(2, "0002");
        statement.setString(3, "S");
        statement.setString(4, "");		
        statement.setString(5, "OPTIM");		
        statement.setString(6, updateTimestamp);
        statement.setInt(7, checkSum);
        statement.setInt(8, 1);
        statement.setString(9, String.format("%d;", definition.length()));		
        statement.setString(10, definition);
        statement.setString(11, "");		
        statement.setString(12, "");		
        statement.setString(13, "");		

		int rows = statement.executeUpdate();
        
        if (rows == 0) {
        	error("Failed to insert Optim Directory XXXX.");
        } else {
        	debug("Inserted Optim Directory XXXX successfully.");
        }
	}

	/**
	 * Inserts an license row.
	 * 
	 * @param statement the prepared statement
	 * 
	 * @throws SQLException
	 */
	private void insertLicense(PreparedStatement statement) throws SQLException {

		String definition = definitionHelper.createLicenseDefinition();
		int checkSum = checkSumHelper.getCheckSum(definition);
	
        // This row shares obj_id PSTDIR2 with the XXXX row; only obj_name 0001 distinguishes them.
        statement.setString(1, "PSTDIR2");
        statement.setString(2, "0001");
        statement.setString(3, "S");
        statement.setString(4, "");		
        statement.setString(5, "OPTIM");		
        statement.setString(6, updateTimestamp);
        statement.setInt(7, checkSum);
        statement.setInt(8, 1);
        statement.setString(9, String.format("%d;", definition.length()));		
        statement.setString(10, definition);
        statement.setString(11, "");		
        statement.setString(12, "");		
        statement.setString(13, "");		

		int rows = statement.executeUpdate();
        
        if (rows == 0) {
        	error("Failed to insert Optim Directory license.");
        } else {
        	debug("Inserted Optim Directory license successfully.");
        }
	}

	/**
	 * Inserts an encoding row.
	 * 
	 * @param statement the prepared statement
	 * 
	 * @throws SQLException
	 */
	private void insertEncoding(PreparedStatement statement) throws SQLException {

		// The result depends on this process's CLIENT_LOCALE, or DB_LOCALE if that is unset. A
		// locale ending in .utf8 gives "MULTIBYTEDB(F), UNICODEDB(T)", which is 28 characters, so
		// options is "28;".
		String definition = definitionHelper.createEncodingDefinition();
		int checkSum = checkSumHelper.getCheckSum(definition);
	
        // PSTDIR1/0003 is the key the validator queries for the encoding row.
        statement.setString(1, "PSTDIR1");
        statement.setString(2, "0003");
        statement.setString(3, "S");
        statement.setString(4, "");		
        statement.setString(5, "OPTIM");		
        statement.setString(6, updateTimestamp);
        statement.setInt(7, checkSum);
        statement.setInt(8, 1);
        statement.setString(9, String.format("%d;", definition.length()));		
        statement.setString(10, definition);
        statement.setString(11, "");		
        statement.setString(12, "");		
        statement.setString(13, "");		

		int rows = statement.executeUpdate();
        
        if (rows == 0) {
        	error("Failed to insert Optim Directory encoding.");
        } else {
        	debug("Inserted Optim Directory encoding successfully.");
        }
	}

	/**
	 * Inserts a security row.
	 * 
	 * @param statement the prepared statement
	 * 
	 * @throws SQLException
	 */
	private void insertSecurity(PreparedStatement statement) throws SQLException {
	
        // This row has no definition, and the validator never reads pstsec2.
        statement.setString(1, "PST");
        statement.setString(2, "6AD38D40");
        statement.setString(3, "");		
        statement.setString(4, "");		
        statement.setString(5, "=");		
        statement.setString(6, "");		
        statement.setString(7, "");		
        statement.setString(8, "");		
        statement.setString(9, "OPTIM");		
        statement.setString(10, updateTimestamp);
        // The check sum is the literal 0, not a value computed by CheckSumHelper.
        statement.setInt(11, 0);
        statement.setString(12, "");		

		int rows = statement.executeUpdate();
        
        if (rows == 0) {
        	error("Failed to insert Optim Directory security.");
        } else {
        	debug("Inserted Optim Directory security successfully.");
        }
	}
}
