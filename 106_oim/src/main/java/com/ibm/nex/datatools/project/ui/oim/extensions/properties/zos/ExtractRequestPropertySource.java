/*
 * Supplies the seventeen property descriptors of an extract request to the inherited
 * property-source code through createPropertyDescriptors. Each id is an ExtractRequestProperties
 * constant shared with ExtractRequestSection, and each display name is a hard-coded English
 * string. The descriptors carry no choice lists, so each one gets a text cell editor here, while
 * the section offers combos for most of these values.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * The <code>PropertySource</code> implementation for a <code>ExtractRequest</code> property source.
 */
public class ExtractRequestPropertySource extends AbstractDefinitionPropertySource
		implements ExtractRequestProperties {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// A new array is built on every call. The entry order follows the interface's declaration
		// order. The include flags, from primary keys through stored procedures, sit between the
		// row limit and the run-convert flag, which matches the section's control order.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor(NAME, "Name"),
				new TextPropertyDescriptor(DESCRIPTION, "Description"),
				new TextPropertyDescriptor(EXTRACT_FILE_NAME, "Extract File Name"),
				new TextPropertyDescriptor(EXTRACT_SOURCE_TYPE, "Extract Source Type"),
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
				new TextPropertyDescriptor(INCLUDE_STORED_PROCEDURES, "Include Stored Procedures"),
				new TextPropertyDescriptor(RUN_CONVERT_AFTER_EXTRACT, "Run Convert After Extract")
		};
	}

}
