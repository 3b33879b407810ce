/*
 * Builds the editing section for a restore request file entry from four text fields and one combo,
 * each keyed by the same id string that RestoreRequestFileEntryPropertySource uses and labelled
 * from Messages.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaType;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * <code>RestoreRequestFileEntrySection</code> provides the property section for 
 * the <code>RestoreRequestFileEntryProperites</code> definition.
 *
 */
public class RestoreRequestFileEntrySection extends AbstractDefinitionPropertySection implements RestoreRequestFileEntryProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Create the controls for the section.
	 * 
	 * @param parent a composite control
	 */
	protected void doCreateControls(Composite parent) {
		// The ids are plain literals, so the compiler cannot catch a typo; each must match its
		// descriptor id exactly.
		createText(parent,
				"fileName",
				Messages.RestoreRequestFileEntrySection_FileNameLabel);
		createText(parent,
				"server",
				Messages.RestoreRequestFileEntrySection_ServerLabel);
		createText(parent,
				"subsetFileName",
				Messages.RestoreRequestFileEntrySection_SubsetFileNameLabel);		
		createText(parent,
				"restoreRowLimit",
				Messages.RestoreRequestFileEntrySection_RestoreRowLimitLabel);
		// Selection criteria type is the only combo, and it is given the SelectionCriteriaType
		// model class as its value type, unlike the free-text fields above.
		createCombo(parent,
				"selectionCriteriaType",
				Messages.RestoreRequestFileEntrySection_SelectionCriteriaTypeLabel,
				SelectionCriteriaType.class);	
	}

}
