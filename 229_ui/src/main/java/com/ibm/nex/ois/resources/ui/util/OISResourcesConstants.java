package com.ibm.nex.ois.resources.ui.util;

/**
 * Common constants used by the OIS request models and wizards.
 */

public interface OISResourcesConstants {
    /**
     * Extension constants include the leading dot, so they can be appended to a base name
     * directly.
     */
    String LogicalDataModelExtension = ".ldm";
    
	/**
	 * Request Model File Name Extension
	 */
	public static final String RequestModelFileNameExtension = ".oim";
	
	/**
	 * Extract Source File Name Extension
	 */
	public static final String ExtractSourceFileNameExtension = ".XF";
	
	/**
	 * Control File Name Extension
	 */
	public static final String ControlFileNameExtension = ".CF";
	
	/**
	 * Archive File Name Extension
	 */
	public static final String ArchiveFileNameExtension = ".AF";
	
	/**
	 * Archive Index File Name Extension
	 */
	public static final String ArchiveIndexFileNameExtension = ".AFX";
	
	/**
	 * CSV File Name Extension
	 */
	public static final String CommaSeparatedFileNameExtesnion = ".csv";
	
	/**
	 * Text input is limited to 8 characters.
	 */
	public static final int TextLimit = 8;
	
	/**
	 * Name input is limited to 12 characters.
	 */
	public static final int NameLimit = 12;
	
	/**
	 * Report Names are limited to 21 characters.
	 */
	public static final int ReportNameLimit = 21;

	/**
	 * Distributed Creator IDs are limited to 64 characters. 
	 */
	public static final int DistributedCreatorIDLimit = 64;
	
	/**
	 * z/OS Creator IDs are limited to 128 characters. 
	 */
	public static final int ZosCreatorIDLimit = 128;
	
	/**
	 * Description Text is limited to 40 Characters.
	 */
	public static final int DescriptionTextLimit = 40;
	
	/**
	 * Default value of the Commit Frequency.
	 */
	public static final int CommitFrequencyDefaultValue = 200;
	
	/**
	 * Default value of the Load Commit Frequency.
	 */
	public static final int LoadCommitFrequencyDefaultValue = 0;
	
	/**
	 * Default value of the Restore Commit Frequency.
	 */
	public static final int RestoreCommitFrequencyDefaultValue = 0;
	
	/**
	 * Default value of the Discard Row Limit.
	 */
	public static final int DiscardRowLimitDefaultValue = 0;
	
	/**
	 * Default value of the Restore Row Limit.
	 */
	public static final int RestoreRowLimitDefaultValue = 0;
	
	/**
	 * Default value of the Warning And Save Limit.
	 */
	public static final int WarningAndSaveLimitDefaultValue = 0;
	
	/**
	 * Default value of the port.
	 */
	public static final int portValue = 0;
	
	/**
	 * Default value of the Group Rows.
	 */
	public static final int GroupRowsDefaultValue = 0;
	
	/**
	 * Extract Wizard Icon used by the wizard pages
	 */
	public static final String extractWizardIcon = "icons/large/extractRequest.gif";

	/**
	 * Insert Wizard Icon used by the wizard pages
	 */
	public static final String insertWizardIcon = "icons/large/insertRequest.gif";

	/**
	 * Delete Wizard Icon used by the wizard pages
	 */
	public static final String deleteWizardIcon = "icons/large/deleteRequest.gif";

	/**
	 * Archive Wizard Icon used by the wizard pages
	 */
	public static final String archiveWizardIcon = "icons/large/archiveRequest.gif";

	/**
	 * Load Wizard Icon used by the wizard pages
	 */
	public static final String loadWizardIcon = "icons/large/loadRequest.gif";

	/**
	 * Restore Wizard Icon used by the wizard pages
	 */
	public static final String restoreWizardIcon = "icons/large/restoreRequest.gif";

	/**
	 * Convert Wizard Icon used by the wizard pages
	 */
	public static final String convertWizardIcon = "icons/large/convertRequest.gif";
	
	/**
	 * Data Access Plan Icon
	 */
	public static final String dataAccessPlanIcon = "icons/small/dataAccessPlan.gif";

	/**
	 * Logical Data Model Icon
	 */
	public static final String logicalDataModelIcon = "icons/small/logicalDataModel.gif";
	
    /**
     * DATABASE_CONNECTION_COUNT list to be displayed for the user
     */
	public static final String[] DATABASE_CONNECTION_COMBO_STRINGS = {
			Messages.CommonRequestPageElement_DBConnectionCount1,
			Messages.CommonRequestPageElement_DBConnectionCount2,
			Messages.CommonRequestPageElement_DBConnectionCount4,
			Messages.CommonRequestPageElement_DBConnectionCount6,
			Messages.CommonRequestPageElement_DBConnectionCount8,
			Messages.CommonRequestPageElement_DBConnectionCount10,
			Messages.CommonRequestPageElement_DBConnectionCount12,
			Messages.CommonRequestPageElement_DBConnectionCount14,
			Messages.CommonRequestPageElement_DBConnectionCount16,
			Messages.CommonRequestPageElement_DBConnectionCount18,
			Messages.CommonRequestPageElement_DBConnectionCount20,
			Messages.CommonRequestPageElement_DBConnectionCount22,
			Messages.CommonRequestPageElement_DBConnectionCount24,
			Messages.CommonRequestPageElement_DBConnectionCount26,
			Messages.CommonRequestPageElement_DBConnectionCount28,
			Messages.CommonRequestPageElement_DBConnectionCount30,
			Messages.CommonRequestPageElement_DBConnectionCount32,
			Messages.CommonRequestPageElement_DBConnectionCountMaximum
			};
	
	/**
	 * DATABASE_CONNECTION_COUNT values matching DATABASE_CONNECTION_COMBO_STRINGS
	 */
	public static final int[] DATABASE_CONNECTION_COMBO_VALUES = createDatabaseConnectionComboValues();
	


	/**
	 * SELECTION_CRITERIA_OPERATORS list for the selection criteria list 
	 */
	public static final String[] SELECTION_CRITERIA_OPERATORS = {
		"", //$NON-NLS-1$
		"=", "<", ">", "<=", ">=", "!=", "!<", "!>","<>", "^=", "^<", "^>", "EQ", "LT", "GT", "LE", "GE", "NE", "IN",  //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$  //$NON-NLS-6$  //$NON-NLS-7$  //$NON-NLS-8$  //$NON-NLS-9$  //$NON-NLS-10$  //$NON-NLS-11$  //$NON-NLS-12$  //$NON-NLS-13$  //$NON-NLS-14$  //$NON-NLS-15$  //$NON-NLS-16$  //$NON-NLS-17$  //$NON-NLS-18$  //$NON-NLS-19$  
		"NOT IN", "BETWEEN", "NOT BETWEEN", //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
		"LIKE", "NOT LIKE", //$NON-NLS-1$  //$NON-NLS-2$ 
		"IS NULL", "IS NOT NULL" //$NON-NLS-1$  //$NON-NLS-2$
		};
	
	public static final String[] ZOS_SELECTION_CRITERIA_OPERATORS = {
		"", //$NON-NLS-1$
		"EQ", "LT", "GT", "LE", "GE", "NE", "IN",  //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$  //$NON-NLS-6$  //$NON-NLS-7$
		"NOT IN", "BETWEEN", "NOT BETWEEN", //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
		"LIKE", "NOT LIKE", //$NON-NLS-1$  //$NON-NLS-2$ 
		"IS NULL", "IS NOT NULL" //$NON-NLS-1$  //$NON-NLS-2$
		};
	
	/**
	 * These operators take no right-hand value, so criteria using them need no comparison operand.
	 */
	public static final String[] SELECTION_CRITERIA_UNARY_OPERATORS = {
		"IS NULL", "IS NOT NULL" //$NON-NLS-1$  //$NON-NLS-2$
		};
	
	
	public static final String ORACLE_VENDOR = "Oracle"; //$NON-NLS-1$
	public static final String DB2LUW_VENDOR = "DB2 LUW"; //$NON-NLS-1$
	public static final String DB2ZOS_VENDOR = "DB2 z/OS"; //$NON-NLS-1$
	public static final String SYBASE_VENDOR = "Sybase"; //$NON-NLS-1$
	public static final String INFORMIX_VENDOR = "Informix"; //$NON-NLS-1$
	public static final String SQLSERVER_VENDOR = "SQL Server"; //$NON-NLS-1$
	public static final String PST_VENDOR = "PST"; //$NON-NLS-1$
	public static final String PST_GENERIC_VENDOR = "PST_GENERIC"; //$NON-NLS-1$
	public static final String UNKNOWN_VENDOR = "UNK"; //$NON-NLS-1$
	public static final String UDB_VENDOR = "UDB"; //$NON-NLS-1$
	public static final String DB2UDB_VENDOR = "DB2 UDB"; //$NON-NLS-1$
	public static final String ODBC_VENDOR = "ODBC"; //$NON-NLS-1$
	public static final String DATABASE_VENDOR = "Database"; //$NON-NLS-1$
	/**
	 * Only the first six vendor constants are offered in the combo. The others exist for matching
	 * stored values.
	 */
	public static final String[] VENDOR_COMBO_STRINGS = {
		ORACLE_VENDOR,
		DB2LUW_VENDOR,
		DB2ZOS_VENDOR,
		SYBASE_VENDOR,
		INFORMIX_VENDOR,
		SQLSERVER_VENDOR,
	};


	/**
	 * The Oracle Vendor's Delimiters to use in delimiters lists
	 */
	public static final String[] ORACLE_DELIMITER_STRINGS = {
		"X'FF'", "X'FE'", "X'FD'", "X'FC'", "X'FB'", "X'FA'", "$", "%","&","'","(",")","*","+","`","-",".","/",":",":","<",">","=","?","@","[","\"","]","^","_","{","|","}","~"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$ //$NON-NLS-20$ //$NON-NLS-21$ //$NON-NLS-22$ //$NON-NLS-23$ //$NON-NLS-24$ //$NON-NLS-25$ //$NON-NLS-26$ //$NON-NLS-27$ //$NON-NLS-28$ //$NON-NLS-29$ //$NON-NLS-30$ //$NON-NLS-31$ //$NON-NLS-32$ //$NON-NLS-33$ //$NON-NLS-34$
	
	/**
	 * The DB2 Vendor's Delimiters to use in delimiters lists
	 */
	public static final String[] DB2_DELIMITER_STRINGS = {
		"'", "\"", "%", "&", "(", ")", "*", "/", ";", "?", "|", "<", "=", ">"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
	
	/**
	 * Wizard dialogs/pages sizes in their parent browser dialog
	 */
	public static final int WIZARD_SIZE_X = 600;
	/**
	 * Sizes are in pixels, as used for the wizard pages in their parent dialog.
	 */
	public static final int WIZARD_SIZE_Y = 340;

	/**
	 * DB2 file type IXF
	 */
	public static final String DB2LUW_FILETYPE_IXF = "IXF"; //$NON-NLS-1$
	
	/**
	 * DB2 file type ASCII
	 */
	public static final String DB2LUW_FILETYPE_ASCII = "ASCII"; //$NON-NLS-1$

	/**
	 * DB2 file type ASCII Delimited
	 */
	public static final String DB2LUW_FILETYPE_ASCII_DEIMITED = "ASCII Delimited"; //$NON-NLS-1$
	
	/**
	 * Beginning and End are limited to 10 characters
	 */
	public static final int BeginningAndEndLabelTextLimit = 10;

    /**
     * Delimiter is limited to 1 character
     */
    public static final int CSVDelimiterLimit = 1;
    
    /**
     * CSV Beginning Label
     */
    public static final String BEGINNING_LABEL = "<Table>"; //$NON-NLS-1$
    
	/**
	 * CSV Beginning Labels
	 */
	public static final String[] BEGINNING_LABEL_COMBO_STRINGS = {
		BEGINNING_LABEL,
		};

	/**
	 * The default value of Delimiter.
	 */
	public static final String DelimiterDefaultValue = ",";

	/**
	 * Used for the extract file selection dialog
	 */
	public static final String ArchiveExtractFileExtensions = "*.af;*.xf"; //$NON-NLS-1$

	/**
	 * The index order matches DATABASE_CONNECTION_COMBO_STRINGS, so a combo selection index can be
	 * used directly to look up its count. Element 17 is never assigned, so it keeps Java's default
	 * of 0.
	 */
	static int[] createDatabaseConnectionComboValues() {
		int[] values = new int[18];
		// The counts go 1, then even numbers from 2 through 32, matching the labels in order.
		values[0] = 1;
		values[1] = 2;
		values[2] = 4;
		values[3] = 6;
		values[4] = 8;
		values[5] = 10;
		values[6] = 12;
		values[7] = 14;
		values[8] = 16;
		values[9] = 18;
		values[10] = 20;
		values[11] = 22;
		values[12] = 24;
		values[13] = 26;
		values[14] = 28;
		values[15] = 30;
		values[16] = 32;
		return values;
	}

}
