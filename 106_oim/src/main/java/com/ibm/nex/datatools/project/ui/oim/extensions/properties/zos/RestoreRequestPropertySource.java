/*
 * Supplies property descriptors for a restore request. createPropertyDescriptors returns nine text
 * descriptors, one per key from RestoreRequestProperties, each paired with a literal sentence-case
 * display name. They come in the same order in which RestoreRequestSection builds its controls.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class implements a property source for an oim restore request.
 * 
 */
public class RestoreRequestPropertySource extends AbstractDefinitionPropertySource
		implements RestoreRequestProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	
	protected IPropertyDescriptor[] createPropertyDescriptors() {
	
		// Each call allocates a new array. All nine entries are text descriptors, even
		// RESTORE_METHOD, PROCESS_REPORT_TYPE, USE_CASE_SENSITIVE_SEARCH and
		// RESOLVE_SEARCH_METHOD, which the section edits through combos.
		return new IPropertyDescriptor[] {
	    		
				    		new TextPropertyDescriptor(
				    				ARCHIVE_FILE_NAME,
				    				"Archive file name"),
				    		
				    		new TextPropertyDescriptor(
				    				RESTORE_METHOD,
				    				"Restore method"),
				    		
				    		new TextPropertyDescriptor(
				    				RESTORE_ROW_LIMIT,
				    				"Restore row limit"),
				    		
				    		new TextPropertyDescriptor(
				    				COMMIT_FREQUENCY,
				    				"Commit frequency"),
				    		
				    		new TextPropertyDescriptor(
				    				DISCARD_ROW_LIMIT,
				    				"Discard row limit"),
				    		
				    		new TextPropertyDescriptor(
				    				PROCESS_REPORT_TYPE,
				    				"Process report type"),
				    		
				    		new TextPropertyDescriptor(
				    				SUBSET_FILE_NAME,
				    				"Subset file name"),
				    		
				    		new TextPropertyDescriptor(
				    				USE_CASE_SENSITIVE_SEARCH,
				    				"Use case sensitive search"),
				    		
				    		new TextPropertyDescriptor(
				    				RESOLVE_SEARCH_METHOD,
				    				"Resolve search method")
		};
	}
}
