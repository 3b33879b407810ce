/*
 * Builds the restore request editing section: name, server and description as text, and the
 * process type and four yes/no flags as combos. The process type combo is kept in a field so that
 * preRefresh can disable it, which leaves it display-only in this section.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.RestoreProcessType;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * <code>RestoreRequestSection</code> provides the property section for
 * the <code>RestoreRequestProperites</code> definition.
 *
 */
public class RestoreRequestSection extends AbstractDefinitionPropertySection implements RestoreRequestProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Null until doCreateControls assigns it; preRefresh dereferences it, so preRefresh must not
	 * run before the controls exist.
	 */
	private Combo restoreProcessTypeCombo;
	
	/**
	 * Create the controls for the section.
	 * 
	 * @param parent a composite control
	 */
	protected void doCreateControls(Composite parent) {
		createText(parent,
				NAME,
				Messages.RestoreRequestSection_NameLabel);
		createText(parent,
				DISTRIBUTED_SERVER,
				Messages.CommonRequestSection_DistributedServerLabel);		
		createText(parent,
				DESCRIPTION,
				Messages.RestoreRequestSection_DescriptionLabel);				
		// Only this combo's reference is kept; the yes/no combos below are not stored.
		restoreProcessTypeCombo = createCombo(parent,
				PROCESS_TYPE,
				Messages.RestoreRequestSection_ProcessTypeLabel,
				RestoreProcessType.class);
		// Each of the four flags uses YesNoChoice as its value type.
		createCombo(parent,
				AUTOMATICALLY_GENERATE_SUBSET_FILES,
				Messages.RestoreRequestSection_AutomaticallyGenerateSubsetFiles,
				YesNoChoice.class);
		createCombo(parent,
				COMPRESS_SUBSET_FILES,
				Messages.RestoreRequestSection_CompressSubsetFilesLabel,
				YesNoChoice.class);				
		createCombo(parent,
				CONTINUE_PROCESSING_IF_ERRORS,
				Messages.RestoreRequestSection_ContinueProcessingIfErrorsLabel,
				YesNoChoice.class);	
		createCombo(parent,
				DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN,
				Messages.RestoreRequestSection_DeleteSubsetFilesAfterSuccessfulRunLabel,
				YesNoChoice.class);
	}
	
	/**
	 * Disables the process type combo, so the user cannot change the value here, though the combo
	 * still shows it.
	 */
	protected void preRefresh() {
		restoreProcessTypeCombo.setEnabled(false);
	}
}
