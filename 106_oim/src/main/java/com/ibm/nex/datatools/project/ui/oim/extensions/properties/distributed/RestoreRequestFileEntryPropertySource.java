/*
 * Supplies the Eclipse Properties view with one text descriptor for each property of a restore
 * request file entry: file name, server, subset file name, restore row limit and selection
 * criteria type.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * 
 * <code>RestoreRequestFileEntryPropertySource</code> provides the properties for
 * the <code>RestoreRequestFileEntry</code> definition.
 * 
 *
 */
public class RestoreRequestFileEntryPropertySource extends
		AbstractDefinitionPropertySource implements
		RestoreRequestFileEntryProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Creates an array of <code>IPropertyDescriptor</code> elements for the 
	 * properties.
	 */
	protected IPropertyDescriptor[] createPropertyDescriptors() {
       // The ids are string literals and must equal the ones RestoreRequestFileEntrySection passes
       // to createText and createCombo; a fresh array is built on each call.
       return new IPropertyDescriptor[]{
			   new TextPropertyDescriptor("fileName", "File name"), 
			   new TextPropertyDescriptor("server", "Server"),
			   new TextPropertyDescriptor("subsetFileName", "Subset file name"),
			   new TextPropertyDescriptor("restoreRowLimit", "Restore row limit"),
			   new TextPropertyDescriptor("selectionCriteriaType", "Selection criteria type"),
       };
	}

}
