/*
 * Lays out the processor entry editing section as three text fields keyed by the interface
 * constants and labelled from Messages.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * <code>RestoreRequestProcessorEntrySection</code> provides the property section for 
 * the <code>RestoreRequestProcessorEntryProperites</code> definition.
 *
 */
public class RestoreRequestProcessorEntrySection extends AbstractDefinitionPropertySection implements RestoreRequestProcessorEntryProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Create the controls for the section.
	 * 
	 * @param parent a composite control
	 */
	protected void doCreateControls(Composite parent) {
		// These three ids match those in RestoreRequestProcessorEntryPropertySource because both
		// classes read them from the shared interface; the two selector fields are plain text with
		// no verify listener attached.
		createText(parent,
				REQUEST_NAME,
				Messages.RestoreRequestProcessorEntrySection_RequestNameLabel);
		createText(parent,
				SELECTOR_VALUE_1,
				Messages.RestoreRequestProcessorEntrySection_SelectorValue1Label);
		createText(parent,
				SELECTOR_VALUE_2,
				Messages.RestoreRequestProcessorEntrySection_SelectorValue2Label);
	}
}
