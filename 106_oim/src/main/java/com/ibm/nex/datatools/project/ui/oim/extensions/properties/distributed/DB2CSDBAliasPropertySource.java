/*
 * Supplies twenty-one text property descriptors for the DB2 CS DB alias settings, each id taken
 * from DB2CSDBAliasProperties and paired with a display label. The array lists the load and
 * file-handling flags first, then the exception options, the temporary file paths and the file
 * format settings, and it ends with the numeric limits.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * Describes and source the DB2 CS DB alias range for use with the property section and property source facilities.
 *
  */
public class DB2CSDBAliasPropertySource extends
		AbstractDefinitionPropertySource implements DB2CSDBAliasProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// Unlike the column, column map and convert request sources, there is no name property
		// here, so the list starts with the load type. Commit frequency, discard row limit and the
		// Teradata session maximum are numeric in meaning. They still get plain text descriptors
		// like the rest, and nothing here checks that they hold numbers.
		IPropertyDescriptor[] descriptors = new IPropertyDescriptor[] {
			new TextPropertyDescriptor(LOAD_TYPE, "Load Type"),
				
			new TextPropertyDescriptor(PERFORM_LOAD, "Perform Load"),

			new TextPropertyDescriptor(DELETE_FILES_IF_SUCCESSFUL, "Delete Files If Successful"),

			new TextPropertyDescriptor(DELETE_FILES_IF_FAILURE, "Delete Files If Failure"),

			new TextPropertyDescriptor(LOAD_WHEN_SOURCE_IS_EMPTY, "Load When Source Is Empty"),

			new TextPropertyDescriptor(USE_NAMED_PIPE, "Use Named Pipe"),

			new TextPropertyDescriptor(USE_INLINE_LOBS, "Use In Line Lobs"),

			new TextPropertyDescriptor(SCAN_LOBS_FOR_DELIMITERS, "Scan Lobs For Delimiters"),

			new TextPropertyDescriptor(LOAD_FROM_REMOTE_CLIENT, "Load From Remote Client"),

			new TextPropertyDescriptor(MARK_AS_NON_RECOVERABLE, "Mark As Non Recoverable"),

			new TextPropertyDescriptor(STORE_PRIMARY_KEY_EXCEPTIONS, "Store PrimaryKey Exceptions"),

			new TextPropertyDescriptor(STORE_REFERENTIAL_INTEGRITY_EXCEPTIONS, "Store Referential Integrity Exceptions"),
			
			new TextPropertyDescriptor(WORKSTATION_PATH_FOR_TEMPORARY_FILES, "Workstation Path For Temporary Files"),

			new TextPropertyDescriptor(SERVER_PATH_FOR_TEMPORARY_FILES, "Server Path For Temporary Files"),
			
			new TextPropertyDescriptor(SERVER_PATH_FOR_DB2_TEMPORARY_FILES, "Server Path For Db2 Temporary Files"),

			new TextPropertyDescriptor(FILE_TYPE, "File Type"),

			new TextPropertyDescriptor(DELIMITER, "Delimiter"),

			new TextPropertyDescriptor(COPY_TYPE, "Copy Type"),	
			
			new TextPropertyDescriptor(COMMIT_FREQUENCY, "Commit Frequency"),	

			new TextPropertyDescriptor(DISCARD_ROW_LIMIT, "Discard Row Limit"),	

			new TextPropertyDescriptor(MAXIMUM_TERADATA_SESSIONS, "Maximum Teradata Sessions")

		};
		// Each call builds a fresh array of new descriptor objects.
		return descriptors;	
	}
}
