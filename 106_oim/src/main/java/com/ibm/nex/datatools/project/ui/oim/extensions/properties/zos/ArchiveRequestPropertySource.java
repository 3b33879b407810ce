/*
 * Declares the eighteen property descriptors a standard Eclipse properties sheet shows for an
 * archive request, one for each key inherited from ArchiveRequestProperties. Every descriptor is a
 * TextPropertyDescriptor, so the yes/no include options and the row limit are all presented and
 * edited as plain text.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This property source maps the properties of an archive request to the appropriate property descriptors
 * 
 *
 */
public class ArchiveRequestPropertySource extends AbstractDefinitionPropertySource implements ArchiveRequestProperties {

	/**
	 * The copyright declaration
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * A new array is returned on each call, listing the name and file settings first and then the
	 * ten include options.
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// Each entry's first argument is the property key used as its id, and its second is the
		// display label.
		return new IPropertyDescriptor[] {
			    new TextPropertyDescriptor(NAME, "Name"),
			    new TextPropertyDescriptor(DESCRIPTION, "Description"),
				new TextPropertyDescriptor(ARCHIVE_FILE_NAME, "Archive File Name"),
				new TextPropertyDescriptor(ARCHIVE_INDEX_FILE_NAME, "Archive Index File Name"),
				new TextPropertyDescriptor(GROUP_NAME, "Group Name"),
				new TextPropertyDescriptor(DEFER_DELETE_AFTER_ARCHIVE, "Defer Delete After Archive"),
				new TextPropertyDescriptor(VARIABLE_NAME_VALUE_PAIRS, "Variable Name/Value Pairs"),
				new TextPropertyDescriptor(ROW_LIMIT, "Row Limit"),
				new TextPropertyDescriptor(INCLUDE_PRIMARY_KEYS_AND_RELATIONSHIPS, "Include Primary Keys and Relationships"),
				new TextPropertyDescriptor(INCLUDE_INDEXES, "Include Indexes"),
				new TextPropertyDescriptor(INCLUDE_VIEWS, "Include Views"),
				new TextPropertyDescriptor(INCLUDE_MATERIALIZED_QUERY_TABLES, "Include Materialized Query Tables"),
				new TextPropertyDescriptor(INCLUDE_ALIASES, "Include Aliases"),
				new TextPropertyDescriptor(INCLUDE_SYNONYMS, "Include Synonyms"),
				new TextPropertyDescriptor(INCLUDE_COLUMN_FIELD_PROCEDURE_NAMES, "Include Column Field Procedure Names"),
				new TextPropertyDescriptor(INCLUDE_TRIGGERS, "Include Triggers"),
				new TextPropertyDescriptor(INCLUDE_USER_DEFINED_TYPES_AND_FUNCTIONS, "Include User Defined Types and Functions"),
				new TextPropertyDescriptor(INCLUDE_STORED_PROCEDURES, "Include Stored Procedures")
		};
	}
}
