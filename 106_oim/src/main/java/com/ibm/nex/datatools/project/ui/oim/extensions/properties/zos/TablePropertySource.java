/*
 * Exposes the twelve table properties from TableProperties to the Eclipse properties framework as
 * text descriptors with literal English names, in the same order as the constants. Choice-valued
 * properties such as isReference, archiveCriteriaOperator and columnsModified are described as
 * text as well, unlike TableSection, which offers combos for them. The extract frequency and
 * extract limit get no input check in this class; their verify listeners are attached in
 * TableSection.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class TablePropertySource extends AbstractDefinitionPropertySource
		implements TableProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
        // A new array is built on each call.
        return new IPropertyDescriptor[] {  
                                         new TextPropertyDescriptor(NAME, "Name"),
                                         new TextPropertyDescriptor(ACCESS, "Access"),
                                         new TextPropertyDescriptor(IS_REFERENCE, "Is Reference"),
                                         new TextPropertyDescriptor(ARE_COLUMNS_INDEXED, "Are Columns Indexed"),
                                         new TextPropertyDescriptor(DELETE_AFTER_ARCHIVE, "Delete After Archive"),
                                         new TextPropertyDescriptor(ARCHIVE_CRITERIA_OPERATOR, "Archive Criteria Operator"),
                                         new TextPropertyDescriptor(EXTRACT_FREQUENCY, "Extract Frequency"),
                                         new TextPropertyDescriptor(EXTRACT_LIMIT, "Extract Limit"),
                                         new TextPropertyDescriptor(PREDICATE_OPERATOR, "Predicate Operator"),
                                         new TextPropertyDescriptor(COLUMNS_MODIFIED, "Columns Modified"),
                                         new TextPropertyDescriptor(WHERE_CLAUSE, "Where Clause"),
                                         new TextPropertyDescriptor(CORRELATION_NAME, "Correlation Name"),
                                 };
	}
}
