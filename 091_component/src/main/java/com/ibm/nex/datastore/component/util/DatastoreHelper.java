package com.ibm.nex.datastore.component.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class contains a set of utility methods that are used by metadata
 * providers and dialects.
 * 
 */
public class DatastoreHelper {

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/util/DatastoreHelper.java,v 1.6 2008-12-01 15:46:49 devuser Exp $"; //$NON-NLS-1$
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$	

	/**
	 * Prevent instantiation of this class
	 */
	protected DatastoreHelper() {
		// prevent instantiation
	}

	/**
	 * 
	 * This method creates a fully-qualified name
	 * 
	 * @param qualifier
	 * @param name
	 * @return String
	 */
	public static String createQualifiedName(String qualifier, String name) {
		// A qualifier must be non-empty. A leading slash is kept as it is, so "/S" and "S" both
		// give "/S/T" for the name "T".
		if (qualifier.charAt(0) == '/') {
			return qualifier + "/" + name;
		} // end if
		return "/" + qualifier + "/" + name;
	}

	/**
	 * This method splits a qualified name into string arrays.
	 * 
	 * @param qualifiedName
	 * @return String[]
	 */
	public static String[] splitQualifiedName(String qualifiedName) {
		// The leading slash is dropped before splitting; otherwise the first element would be an
		// empty string. For example, "/S/T" gives [S, T].
		if (qualifiedName.charAt(0) == '/') {
			qualifiedName = qualifiedName.substring(1);
		} // end if
		return qualifiedName.split("\\/");
	}
	
	/**
	 * This method takes a SQL query string (SELECT ... FROM ... WHERE) and removes the double quotes 
	 * around table and column names.
	 * Example: 
	 * <ul>
	 * <li>"ADDRESS"."ZIPCODE" will be converted to ADDRESS.ZIPCODE</li>
	 * </ul>
	 * 
	 * @param query
	 *            a SQL query string
	 * @return the modified SQL query string
	 */
	public static String removeDoubleQuotesFromSelectFromClause(String query) {
		// separate entities by comma
		String[] entities = query.split("\\,");
		// final result
		StringBuffer result = new StringBuffer();
		
		for (int i=0; i<entities.length; i++) {
			// separate entities by dot
			String[] subEntities = entities[i].split("\\.");
			
			for (int j=0; j<subEntities.length; j++) {
				StringBuffer buffer1 = new StringBuffer(subEntities[j].trim());
				// Each part must be non-empty after trimming, because charAt(0) needs at least one
				// character. Only one quote is removed from each end.
				if (buffer1.charAt(0) == '"') {
					buffer1.deleteCharAt(0);
				} // end if
				if (buffer1.charAt(buffer1.length()-1) == '"') {
					buffer1.deleteCharAt(buffer1.length()-1);
				} // end if
				result.append(buffer1.toString());
				
				if (j < subEntities.length-1) {
					result.append(".");
				} // end if
			} // end for
			
			// Entities are joined again with ", ", so the original spacing around commas is not
			// preserved.
			if (i < entities.length-1) {
				result.append(",");
				result.append(' ');
			} // end if
			
		} // end for
		
		return result.toString();
	}

	/**
	 * This method takes a SQL query string (SELECT ... FROM ... WHERE) and removes the double quotes 
	 * around table and column names that appear in the WHERE clause.
	 * Example: 
	 * <ul>
	 * <li>"ADDRESS"."ZIPCODE" = "PERSON"."ZIPCODE" AND ... will be converted to ADDRESS.ZIPCODE = PERSON.ZIPCODE AND ...</li>
	 * <li>"ADDRESS"."ZIPCODE" = 888888 AND ... will be converted to ADDRESS.ZIPCODE = 888888 AND ...</li>
	 * <li>ADDRESS.ZIPCODE = PERSON.ZIPCODE AND ... will be unchanged</li>  
	 * </ul>
	 * 
	 * @param query
	 *            a SQL query string
	 * @return the modified SQL query string
	 */
	public static String removeDoubleQuotesFromWhereClause(String query) {
		// separate entities by AND
		String[] entities = query.split("\\sAND\\s");
		// final result
		StringBuffer result = new StringBuffer();
		
		for (int i=0; i<entities.length; i++) {
			// separate entities by comparison operator (=, >=, <=, !=)
			String[] subEntities = entities[i].split("[<>!]?=");
			Matcher operators = Pattern.compile("[<>!]?=").matcher(entities[i]);
			
			for (int j=0; j<subEntities.length; j++) {
				StringBuffer buffer1 = new StringBuffer(subEntities[j].trim());
				if (buffer1.charAt(0) == '"') {
					buffer1.deleteCharAt(0);
				} // end if
				if (buffer1.charAt(buffer1.length()-1) == '"') {
					buffer1.deleteCharAt(buffer1.length()-1);
				} // end if
				
				// strip the double quotes around each dot-separated part
				String[] eachEntities = buffer1.toString().split("\\.");
				// The buffer is emptied and rebuilt from the dot-separated parts, so a quoted name
				// inside a qualified name is also stripped; for example, "A"."B" becomes A.B.
				buffer1.delete(0, buffer1.length());
				
				for (int jj = 0; jj < eachEntities.length; jj++) {
					StringBuffer buffer2 = new StringBuffer(eachEntities[jj].trim());
					if (buffer2.charAt(0) == '"') {
						buffer2.deleteCharAt(0);
					} // end if
					if (buffer2.charAt(buffer2.length()-1) == '"') {
						buffer2.deleteCharAt(buffer2.length()-1);
					} // end if	
					
					if (jj < eachEntities.length-1) {
						buffer2.append(".");
					} // end if
					
					buffer1.append(buffer2.toString());
				} // end for
				
				result.append(buffer1.toString());
				// Comparison operators are always written again with one space on each side,
				// whatever spacing the input had.
				if (j < subEntities.length-1) {
					result.append(' ');
					operators.find();
					result.append(operators.group());
					result.append(' ');
				} // end if
			} // end for
			
			// The split only matches AND in upper case with whitespace on both sides, so a
			// lower-case "and" stays inside one entity.
			if (i < entities.length-1) {
				result.append(" AND ");
			} // end if
			
		} // end for
		
		return result.toString();
	}
	
	/**
	 * @param dataType
	 *            the data type including length/precision/scale (e.g.
	 *            DECIMAL(8,2))
	 * @return the physical data type (e.g. DECIMAL)
	 */
	public static String getPhysicalDataType(String dataType)  {
		int openingBracketPosition = dataType.indexOf('(');
		// Each pass cuts from the first '(' through the first ')' and searches again, so every
		// bracket group is removed; for example, DECIMAL(8,2) becomes DECIMAL. A '(' at position 0
		// is not treated as an opening bracket.
		while (openingBracketPosition > 0) {
			int closingBracketPosition = dataType.indexOf(')');
			if (closingBracketPosition > 0) {
				dataType = dataType.substring(0, openingBracketPosition)
						+ dataType.substring(closingBracketPosition + 1, dataType.length());
			} // end if
			openingBracketPosition = dataType.indexOf('(');
		} // end while loop
		
		return dataType;
	}
}
