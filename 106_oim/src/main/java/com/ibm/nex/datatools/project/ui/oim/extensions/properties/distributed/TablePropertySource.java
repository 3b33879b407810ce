/*
 * Exposes the ten properties of a table entry to the property view as text descriptors keyed by
 * TableProperties constants: name, reference flag, extract frequency, extract limit, delete after
 * archive, extract uncommitted rows, predicate operator, variable delimiter, correlation name and
 * where clause.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This <code>TablePropertySource</code> class implements an {@link IPropertySource} for a 
 * Table model object.
 * 
 * @see IPropertySource
 * 
 */
public class TablePropertySource extends AbstractDefinitionPropertySource implements
		TableProperties {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// Numeric and choice settings still get plain text descriptors here; the integer listeners
		// and combos that shape their editing are attached in TableSection, not in this source.
		return new IPropertyDescriptor[] { 
				new TextPropertyDescriptor( NAME, "Name"),
				new TextPropertyDescriptor( REFERENCE, "Reference"), 
				new TextPropertyDescriptor( EXTRACT_FREQUENCY, "Extract Frequency"), 
				new TextPropertyDescriptor( EXTRACT_LIMIT, "Extract Limit"),
				new TextPropertyDescriptor( DELETE_AFTER_ARCHIVE, "Delete After Archive"),
				new TextPropertyDescriptor( EXTRACT_UNCOMMITTED_ROWS, "Extract Uncommitted Rows"), 
				new TextPropertyDescriptor( PREDICATE_OPERATOR, "Predicate Operator"), 
				new TextPropertyDescriptor( VARIABLE_DELIMITER, "Variable Delimiter"), 
				new TextPropertyDescriptor( CORRELATION_NAME, "Correlation Name"),
				new TextPropertyDescriptor( WHERE_CLAUSE, "Where Clause")
		};
	}
}
