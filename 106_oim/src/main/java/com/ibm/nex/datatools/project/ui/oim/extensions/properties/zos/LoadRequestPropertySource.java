/*
 * Supplies the Eclipse property descriptors for a load request. createPropertyDescriptors returns
 * one TextPropertyDescriptor per key inherited from LoadRequestProperties, passing the key as the
 * property id and a literal English string as the display name. The 26 entries follow the same
 * order in which LoadRequestSection creates its controls, so both present the properties in the
 * same sequence. Nothing is cached, and each call builds the whole array anew.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class implements a property source for an oim load request.
 * 
 */
public class LoadRequestPropertySource extends AbstractDefinitionPropertySource
		implements LoadRequestProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	
	/**
	 * Returns 26 descriptors. Because nothing is held in a field, every call allocates a new array
	 * and new descriptor objects, so descriptors from two calls are never the same instances.
	 */
	protected IPropertyDescriptor[] createPropertyDescriptors() {
	
		// Every entry is a text descriptor, and TextPropertyDescriptor gives each one a text cell
		// editor. That includes LOAD_UTILITY and the yes/no flags, which LoadRequestSection edits
		// through combos. The display names are literals rather than the Messages strings the
		// section uses. Two differ from their key: GENERATED_FILE_NAME_PREFIX is shown as "Data
		// Set Prefix" and FIELD_SPECIFICATION_HEADER_FILE as "Loader Parameter File".
		return new IPropertyDescriptor[] {
	    		
				    		new TextPropertyDescriptor(
				    				NAME,
				    				"Name"),
				    		
				    		new TextPropertyDescriptor(
				    				SOURCE_FILE_NAME,
				    				"Source File Name"),
				    		
				    		new TextPropertyDescriptor(
				    				CONTROL_FILE_NAME,
				    				"Control File Name"),
				    		
				    		new TextPropertyDescriptor(
				    				LOAD_UTILITY,
				    				"Load Utility"),
				    		
				    		new TextPropertyDescriptor(
				    				PERFORM_LOGGING_DURING_LOAD,
				    				"Perform Logging During Load"),
				    		
				    		new TextPropertyDescriptor(
				    				RESET_COPY_PENDING,
				    				"Reset Copy Pending"),
				    		
				    		new TextPropertyDescriptor(
				    				ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD,
				    				"Enforce Referential Integrity During Load"),
				    		
				    		new TextPropertyDescriptor(
				    				SORT_ROWS_BY_CLUSTER_INDEX,
				    				"Sort Rows By Cluster Index"),
				    		
				    		new TextPropertyDescriptor(
				    				AGE_DATE_VALUES,
				    				"Age Date Values"),
				    		
				    		new TextPropertyDescriptor(
				    				DISPLAY_TEMPLATE_ASSIGNMENTS,
				    				"Display Template Assignments"),
				    		
				    		new TextPropertyDescriptor(
				    				CREATE_FULL_IMAGE_COPY,
				    				"Create Full Image Copy"),
				    		
				    		new TextPropertyDescriptor(
				    				LOCAL_COPY_COUNT,
				    				"Local Copy Count"),
				    		
				    		new TextPropertyDescriptor(
				    				REMOTE_COPY_COUNT,
				    				"Remote Copy Count"),
				    		
				    		new TextPropertyDescriptor(
				    				INVOKE_RUNSTATS,
				    				"Invoke Runstats"),
				    		
				    		new TextPropertyDescriptor(
				    				RUNSTATS_METHOD,
				    				"Runstats Method"),
				    		
				    		new TextPropertyDescriptor(
				    				PRODUCE_STATISTICS_REPORT,
				    				"Produce Statistics Report"),
				    		
				    		new TextPropertyDescriptor(
				    				RESTART_OPTION,
				    				"Restart Option"),
				    		
				    		new TextPropertyDescriptor(
				    				GENERATED_FILE_NAME_PREFIX,
				    				"Data Set Prefix"),
				    		
				    		new TextPropertyDescriptor(
				    				FIELD_SPECIFICATION_HEADER_FILE,
				    				"Loader Parameter File"),
				    		
				    		new TextPropertyDescriptor(
				    				DELETE_ALL_ROWS_IN_TABLESPACE,
				    				"Delete All Rows In Tablespace"),
				    		
				    		new TextPropertyDescriptor(
				    				CAN_TABLESPACE_CONTAIN_ROWS,
				    				"Can Tablespace Contain Rows"),
				    		
				    		new TextPropertyDescriptor(
				    				REUSE_DICTIONARY,
				    				"Reuse Dictionary"),
				    		
				    		new TextPropertyDescriptor(
				    				FORCE_LOB_DATA_TO_EXTERNAL_PDSE,
				    				"forceLOBDataToExternalPDSE"),
				    		
				    		new TextPropertyDescriptor(
				    				JCL_REVIEW_OPTION,
				    				"JCL Review Option"),
				    		
				    		new TextPropertyDescriptor(
				    				PROCESS_REPORT_TYPE,
				    				"Process Report Type"),
				    		
				    		new TextPropertyDescriptor(
				    				DISCARD_ROW_LIMIT,
				    				"Discard Row Limit")
		};
	}
}
