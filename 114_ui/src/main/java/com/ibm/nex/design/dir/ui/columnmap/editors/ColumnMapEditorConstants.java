package com.ibm.nex.design.dir.ui.columnmap.editors;

/**
 * The constants used by the Column Map Editor 
 */
public interface ColumnMapEditorConstants {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	/**
	 * Id of the column map editor.
	 */
	public static final String EDITOR_ID = "com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapEditor"; //$NON-NLS-1$
	
	/**
	 * Marker written to an assignment's left side when no source column is mapped;
	 * getSourceAttributeName and the status update treat it as absent.
	 */
	public static final String NOT_SPECIFIED = "NOT_SPECIFIED";	//$NON-NLS-1$
	
	//Char Data Types
	public static final String[] SUPPORTED_CHARACTER_DATA_TYPES = {"CHAR", "TXT", "CLOB", "VARCHAR", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
																   "VARCHAR2", "LONG", "NCLOB", "NCHAR", "NVARCHAR" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	//Numeric Data Types
	public static final String[] SUPPORTED_NUMERIC_DATA_TYPES = {"INTEGER", "SMALLINT", "DECIMAL", "FLOAT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
							   "DOUBLE", "NUMBER", "TINYINT", "INT", "REAL", "MONEY", "SMALL MONEY", "DOUBLE PRECISION", "SMALLFLOAT", "SERIAL", "NUMERIC" };	 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	//Binary Data Type
	public static final String[] SUPPORTED_BINARY_DATA_TYPES = {"CHAR", "VARCHAR", "BLOB", "RAW", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
									  "LONG", "RAW", "BINARY", "VARBINARY", "IMAGE", "BYTE" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	//Large Object Data Types
	public static final String[] SUPPORTED_LOB_DATA_TYPES = {"BLOB", "CLOB", "DBCLOB", "NCLOB", "TEXT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
															 "NTEXT", "IMAGE", "LONG", "LONG RAW" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	public static final String[] SUPPORTED_BOOLEAN_DATA_TYPES = { "BOOLEAN" }; //$NON-NLS-1$

	//Datetime Data Type
	public static final String[] SUPPORTED_DATETIME_DATA_TYPES = {"TIMESTAMP", //$NON-NLS-1$
																   "TIMESTAMP WITH LOCAL TIME ZONE", //$NON-NLS-1$
																   "TIMESTAMP WITH TIME ZONE", //$NON-NLS-1$																   
																   "DATETIME", //$NON-NLS-1$
																   "SMALL DATE TIME" }; //$NON-NLS-1$
	
	//Date Data Type
	public static final String[] SUPPORTED_DATE_DATA_TYPES = { "DATE" }; //$NON-NLS-1$
	
	//Time Data Type
	public static final String[] SUPPORTED_TIME_DATA_TYPES = { "TIME" }; //$NON-NLS-1$
	
	//Interval Data Type
	public static final String[] SUPPORTED_INTERVAL_DATA_TYPES = { "YEAR/MONTH INTERVAL", "DAY/SECOND INTERVAL", "DAY/TIME INTERVAL" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

}
