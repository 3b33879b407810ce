/*
 * Describes the thirteen settings of a database alias object to the Eclipse property view as an
 * array of text descriptors, one per setting. The descriptor ids are literal strings that match,
 * key for key, the keys SybaseDBAliasSection passes when it builds its controls, so renaming a key
 * means changing it in both files.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This <code>SybaseDBAliasPropertySource</code> class implements an {@link IPropertySource} for a
 * SybaseDBAlias model object.
 * 
 * @see IPropertySource
 * 
 */
public class SybaseDBAliasPropertySource extends AbstractDefinitionPropertySource implements
		SybaseDBAliasProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.
	 *      AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// Every entry is a TextPropertyDescriptor, including the yes/no and enumerated settings
		// that the section edits with combos, so in the property view each one is shown and edited
		// as free text.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor("performLoad", "Perform load"),
				new TextPropertyDescriptor("loadType", "Load type"),
				new TextPropertyDescriptor("deleteFilesIfSuccessful", "Delete files if successful"),
				new TextPropertyDescriptor("deleteFilesIfFailure", "Delete files if failure"),
				new TextPropertyDescriptor("loadWhenSourceIsEmpty", "Load When Source Is Empty"),
				new TextPropertyDescriptor("useNamedPipe", "Use Named Pipe"),
				new TextPropertyDescriptor("useDiscardFile", "Use discard file"),
				new TextPropertyDescriptor("discardRowLimit", "Discard row limit"),
				new TextPropertyDescriptor("workstationPathForTemporaryFiles",
						"Workstation path for temporary files"),
				new TextPropertyDescriptor("serverPathForTemporaryFiles",
						"Server path for temporary files"),
				new TextPropertyDescriptor("additionalParameters", "Additional parameters"),
				new TextPropertyDescriptor("disableTriggers", "Disable triggers"),
				new TextPropertyDescriptor("disableConstraints", "Disable constraints") };
	}
}
