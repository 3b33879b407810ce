package com.ibm.nex.informix.dir;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.informix.control.SchemaValidator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;

/**
 * The <code>OptimDirectorySchemaValidator</code> class validates an Informix
 * Optim directory schema.
 *
 */
public class OptimDirectorySchemaValidator extends AbstractLoggable implements SchemaValidator {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private static final String QUERY_PSTOBJ2_SQL = "select * from pstobj2 where obj_id = ? and obj_name = ? and obj_type = ? and seqno = ?";
	
	private CheckSumHelper checkSumHelper;
	
	public OptimDirectorySchemaValidator() {
		checkSumHelper = new CheckSumHelper();
	}

	/**
	 * Returns <code>true</code> if the directory schema is valid.
	 * 
	 * @param databaseName the database name
	 * @param databaseType the database type
	 * @param schemaType the schema type
	 * @param connection the database connection
	 * 
	 * @return <code>true</code> if the directory schema is valid
	 * 
	 * @throws SQLException
	 */
	public boolean isValid(String databaseName, String databaseType, String schemaType, Connection connection) throws SQLException {

		debug("Validating schema of type ''{0}'' in database ''{1}'' of type ''{2}''...", schemaType, databaseName, databaseType);

		boolean valid = false;
		
		PreparedStatement pstmt = connection.prepareStatement(QUERY_PSTOBJ2_SQL);
		
		// Checks run in order and stop at the first failure; each assignment keeps valid equal to
		// the last result. The one statement is rebound by every check.
		if ((valid = isNameValid(pstmt)) && (valid = isXxxxValid(pstmt)) && (valid = isLicenseValid(pstmt))) {
			valid = isEncodingValid(pstmt);
		}
		
		pstmt.close();
		
		debug("Validation result is: {0}", (valid ? "success" : "failure"));

		return valid;
	}

	/**
	 * Returns <code>true</code> if the directory name row is valid.
	 * 
	 * @param statement the prepared statement
	 * 
	 * @return <code>true</code> if the directory name row is valid
	 * 
	 * @throws SQLException
	 */
	private boolean isNameValid(PreparedStatement statement) throws SQLException {

		boolean valid = false;
		String definition = queryDefinition1(statement, "PSTDIR1", "0001", "S", 1);
		
		if (definition != null) {
			// Requires at least one character on each side of a comma, inside parentheses.
			if (definition.matches("\\(.+\\,.+\\)")) {
				// Parentheses and commas are delimiters, so a name containing a comma yields more
				// than two tokens and is rejected.
				StringTokenizer st = new StringTokenizer(definition, "(,)");
				if (st.countTokens() == 2) {
					String name = st.nextToken();
					debug("Optim directory name is ''{0}''.", name);
					valid = true;
				} else {
					error("Column ''{0}'' value ''{1}'' does not contain name and UUID as expected.", "definition1", definition);
				}
			} else {
				error("Column ''{0}'' value ''{1}'' is not not of the expected form ''{2}''.", "definition1", definition, "(name,UUID)");
			}
		}
		
		return valid;
	}

	/**
	 * Returns <code>true</code> if the XXXX row for the directory is valid.
	 * 
	 * @param statement the prepared statement
	 * 
	 * @return <code>true</code> if the XXXX row for the directory is valid
	 * 
	 * @throws SQLException
	 */
	private boolean isXxxxValid(PreparedStatement statement) throws SQLException {

		boolean valid = false;
		String definition = queryDefinition1(statement, "PSTDIR2", "0002", "S", 1);
		
		if (definition != null) {
			// Requires the form (a;b,c). Tokenizing on "(;,)" then insists on exactly three parts,
			// so extra separators inside any part fail.
			if (definition.matches("\\(.+\\;.+\\,.+\\)")) {
				StringTokenizer st = new StringTokenizer(definition, "(;,)");
				if (st.countTokens() == 3) {
					valid = true;
				} else {
					error("Column ''{0}'' value ''{1}'' does not contain xxx, yyy and zzz as expected.", "definition1", definition);
				}
			} else {
				error("Column ''{0}'' value ''{1}'' is not not of the expected form ''{2}''.", "definition1", definition, "(xxx;yyy,zzz)");
			}
		}

		return valid;
	}

	/**
	 * Returns <code>true</code> if the license row for the directory is valid.
	 * 
	 * @param statement the prepared statement
	 * 
	 * @return <code>true</code> if the license row for the directory is valid
	 * 
	 * @throws SQLException
	 */
	private boolean isLicenseValid(PreparedStatement statement) throws SQLException {

		boolean valid = false;
		String definition = queryDefinition1(statement, "PSTDIR2", "0001", "S", 1);
		
		if (definition != null) {
			if (definition.matches("\\(.+\\,.+\\)")) {
				StringTokenizer st = new StringTokenizer(definition, "(,)");
				if (st.countTokens() == 2) {
					valid = true;
				} else {
					error("Column ''{0}'' value ''{1}'' does not contain customer number and license as expected.", "definition1", definition);
				}
			} else {
				error("Column ''{0}'' value ''{1}'' is not not of the expected form ''{2}''.", "definition1", definition, "(xxx;yyy,zzz)");
			}
		}

		return valid;
	}

	/**
	 * Returns <code>true</code> if the encoding row for the directory is valid.
	 * 
	 * @param statement the prepared statement
	 * 
	 * @return <code>true</code> if the encoding row for the directory is valid
	 * 
	 * @throws SQLException
	 */
	private boolean isEncodingValid(PreparedStatement statement) throws SQLException {

		boolean valid = false;
		String definition = queryDefinition1(statement, "PSTDIR1", "0003", "S", 1);
		
		if (definition != null) {
			// Each flag must be exactly one character. Whitespace is allowed only after the comma,
			// which matches the ", " that createEncodingDefinition writes.
			if (definition.matches("MULTIBYTEDB\\(.\\)\\,\\s*UNICODEDB\\(.\\)")) {
				valid = true;
			} else {
				error("Column ''{0}'' value ''{1}'' is not not of the expected form ''{2}''.", "definition1", definition, "MULTIBYTEDB(T/F),UNICODEDB(T/F)");
			}
		}
		
		return valid;
	}

	/**
	 * Returns the value of the <code>definition1</code> string for a row.
	 * 
	 * @param pstmt the prepared statement
	 * @param id the ID
	 * @param name the name
	 * @param type the type
	 * @param number the sequence number
	 * 
	 * @return the value of the <code>definition1</code> string for a row
	 * 
	 * @throws SQLException
	 */
	private String queryDefinition1(PreparedStatement pstmt, String id, String name, String type, int number) throws SQLException {
		
		debug("Querying table ''{0}'' for row ''{1}:{2}:{3}:{4}''...", "pstobj2", id, name, type, number);

		pstmt.setString(1, id);
		pstmt.setString(2, name);
		pstmt.setString(3, type);
		pstmt.setInt(4, number);

		String definition1 = null;
		
		ResultSet rs = pstmt.executeQuery();	
        // Only the first matching row is examined; any duplicates with the same key are ignored.
        if (rs.next()) {
			definition1 = rs.getString("definition1");
			debug("Column ''{0}'' is ''{1}''.", "definition1", definition1);
			// Reads check_sum by position, relying on it being the seventh column of pstobj2 in
			// select *.
			int checkSum = rs.getInt(7);
			debug("Column ''{0}'' is ''{1}''.", "check_sum", checkSum);
			// A null definition1 makes getCheckSum throw IllegalArgumentException here instead of
			// failing validation quietly.
			if (!checkSumHelper.isCheckSumCorrect(checkSum, definition1)) {
				error("Check-sum {0} is incorrect for definition ''{1}''.", checkSum, definition1);
				// A checksum mismatch is reported as null, the same as a missing row, so callers
				// treat both as invalid.
				definition1 = null;
			} else {
				debug("Checks-um {0} is correct for definition ''{1}''.", checkSum, definition1);				
			}
        } else {
			error("Table ''{0}'' does not contain required row ''{1}:{2}:{3}:{4}''...", "pstobj2", id, name, type, number);
        }
        // The result set is closed only on the normal path; an exception above leaves it open.
        rs.close();
        
		return definition1;
	}
}
