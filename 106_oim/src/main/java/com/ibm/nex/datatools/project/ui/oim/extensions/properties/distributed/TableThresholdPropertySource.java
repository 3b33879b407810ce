/*
 * Describes the single threshold property of a table threshold object to the property view as one
 * text descriptor whose id is the TABLE_THRESHOLD key.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This <code>TableThresholdPropertySource</code> class implements an {@link IPropertySource} for a 
 * TableThreshold model object.
 * 
 * @see IPropertySource
 * 
 */
public class TableThresholdPropertySource extends AbstractDefinitionPropertySource implements
		TableThresholdProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// The descriptor id is the string held in TABLE_THRESHOLD, which TableThresholdSection
		// also uses to bind its field, so both classes refer to the same model property.
		return new IPropertyDescriptor[] { 
				new TextPropertyDescriptor( TABLE_THRESHOLD, "Threshold")
		};
	}
}
