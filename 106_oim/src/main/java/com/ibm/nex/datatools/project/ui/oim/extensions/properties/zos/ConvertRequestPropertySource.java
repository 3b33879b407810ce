/*
 * Supplies the fixed list of property descriptors for a convert request to the inherited
 * property-source code, which calls createPropertyDescriptors. Each descriptor pairs a property id
 * with a hard-coded English display name. The ids are the same literal strings that
 * ConvertRequestSection passes when it builds its controls.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * The <code>PropertySource</code> implementation for a <code>ConvertRequest</code> property source.
 */
public class ConvertRequestPropertySource extends AbstractDefinitionPropertySource
		implements ConvertRequestProperties {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// A new array is built on every call. All eleven entries are TextPropertyDescriptor, even
		// the yes/no and file-type values that the section shows as combos. Renaming an id here
		// needs the same change in the section.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor("name", "Name"),
				new TextPropertyDescriptor("description", "Description"),
				new TextPropertyDescriptor("sourceFileType", "Source File Type"),
				new TextPropertyDescriptor("sourceFileName", "Source File Name"),
				new TextPropertyDescriptor("overwriteSourceFile", "Overwrite Source File"),
				new TextPropertyDescriptor("destinationFileType", "Destination File Type"),
				new TextPropertyDescriptor("destinationFileName", "Destination File Name"),
				new TextPropertyDescriptor("controlFileName", "Control File Name"),
				new TextPropertyDescriptor("tableMapName", "Table Map Name"),
				new TextPropertyDescriptor("discardRowLimit", "Discard Row Limit"),
				new TextPropertyDescriptor("sortRows", "Sort Rows")
		};
	}

}
