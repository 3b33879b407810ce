/*
 * Supplies the ten property descriptors of a delete request to the inherited property-source code
 * through createPropertyDescriptors. The ids come from the DeleteRequestProperties constants, the
 * same ones DeleteRequestSection uses, so both stay in step. The display names are hard-coded
 * English.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * The <code>PropertySource</code> implementation for a <code>DeleteRequest</code> property source.
 */
public class DeleteRequestPropertySource extends AbstractDefinitionPropertySource
		implements DeleteRequestProperties {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// The array is built fresh on each call, and every entry is a plain text descriptor, even
		// for the yes/no attributes. Review Archive Delete List comes before Is Source File
		// Archive here, the reverse of the section's combo order.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor(NAME, "Name"),
				new TextPropertyDescriptor(DESCRIPTION, "Description"),
				new TextPropertyDescriptor(EXTRACT_FILE_NAME, "Extract File Name"),
				new TextPropertyDescriptor(CONTROL_FILE_NAME, "Control File Name"),
				new TextPropertyDescriptor(DISCARD_ROW_LIMIT, "Discard Row Limit"),
				new TextPropertyDescriptor(COMMIT_FREQUENCY, "Commit Frequency"),
				new TextPropertyDescriptor(LOCK_TABLES, "Lock Tables"),
				new TextPropertyDescriptor(COMPARE_ROW_CONTENTS, "Compare Row Contents"),
				new TextPropertyDescriptor(REVIEW_ARCHIVE_DELETE_LIST, "Review Archive Delete List"),
				new TextPropertyDescriptor(IS_SOURCE_FILE_ARCHIVE, "Is Source File Archive")
		};
	}

}
