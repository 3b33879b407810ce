/*
 * Lists a restore request's nine properties for the Properties view, each as a text descriptor
 * keyed by a RestoreRequestProperties constant.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * 
 * <code>RestoreRequestPropertySource</code> provides the properties for
 * the <code>RestoreRequest</code> definition.
 * 
 *
 */
public class RestoreRequestPropertySource extends AbstractDefinitionPropertySource implements
		RestoreRequestProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Creates an array of <code>IPropertyDescriptor</code> elements for the 
	 * properties.
	 */
	protected IPropertyDescriptor[] createPropertyDescriptors() {
       // Every entry is a TextPropertyDescriptor, so the yes/no flags and the process type are
       // free text here, although RestoreRequestSection offers them as combos. A constant added to
       // the interface shows up here only once a descriptor is added to this array, which is
       // rebuilt on each call.
       return new IPropertyDescriptor[]{
			   new TextPropertyDescriptor(NAME, "Name"), 
			   new TextPropertyDescriptor(DISTRIBUTED_SERVER, "Server"), 
			   new TextPropertyDescriptor(DESCRIPTION, "Description"),
			   new TextPropertyDescriptor(PROCESS_TYPE, "Process type (Insert or Load)"),			   
			   new TextPropertyDescriptor(REQUEST_SELECTION_MODE, "Request selection mode"),
			   new TextPropertyDescriptor(AUTOMATICALLY_GENERATE_SUBSET_FILES, "Automatically generate subset files"),
			   new TextPropertyDescriptor(COMPRESS_SUBSET_FILES, "Compress subset files"),
			   new TextPropertyDescriptor(CONTINUE_PROCESSING_IF_ERRORS, "Continue processing if errors"),
			   new TextPropertyDescriptor(DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN, "Delete subset files after successful run"),
       };
	}

}
