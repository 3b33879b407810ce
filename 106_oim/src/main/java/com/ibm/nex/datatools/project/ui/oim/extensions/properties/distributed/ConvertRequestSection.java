/*
 * Lays out the convert request editor in the same order as its property source. Text fields hold
 * the names, paths, server and discard row limit. Combos hold the two file types and the yes/no
 * options.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.ConvertDestinationFileType;
import com.ibm.nex.model.oim.distributed.ConvertSourceFileType;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Displays and edits the convert request range for use with the property section and property source facilities.
 *
  */
public class ConvertRequestSection extends AbstractDefinitionPropertySection implements ConvertRequestProperties {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	protected void doCreateControls(Composite parent) {
		createText(parent, NAME, Messages.ConvertRequestSection_NameLabel);
		// The server label comes from the message shared by request sections, not from a
		// convert-specific one.
		createText(parent, DISTRIBUTED_SERVER, Messages.CommonRequestSection_DistributedServerLabel);
		createText(parent, DESCRIPTION, Messages.ConvertRequestSection_DescriptionLabel);
		// The source and destination file types each draw their choices from their own
		// enumeration.
		createCombo(parent, SOURCE_FILE_TYPE, Messages.ConvertRequestSection_SourceFileTypeLabel, ConvertSourceFileType.class);
		createText(parent, SOURCE_FILE_NAME, Messages.ConvertRequestSection_SourceFileNameLabel);
		// This combo and each later yes/no option draw their choices from YesNoChoice.
		createCombo(parent, OVERWRITE_SOURCE_FILE, Messages.ConvertRequestSection_OverwriteSourceFileLabel, YesNoChoice.class);
		createCombo(parent, DESTINATION_FILE_TYPE, Messages.ConvertRequestSection_DestinationFileTypeLabel, ConvertDestinationFileType.class);
		createText(parent, DESTINATION_FILE_NAME, Messages.ConvertRequestSection_DestinationFileNameLabel);
		createText(parent, CONTROL_FILE_NAME, Messages.ConvertRequestSection_ControlFileNameLabel);
		createCombo(parent, ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION, Messages.ConvertRequestSection_AlwaysShowTableMapBeforeExecutionLabel, YesNoChoice.class);
		createText(parent, TABLE_MAP_NAME, Messages.ConvertRequestSection_TableMapNameLabel);
		createCombo(parent, COMPRESS_DESTINATION_FILE, Messages.ConvertRequestSection_CompressDestinationFileLabel, YesNoChoice.class);
		createCombo(parent, DELETE_CONTROL_FILE_IF_PROCESS_IS_SUCCESSFUL, Messages.ConvertRequestSection_DeleteControlFileIfProcessIsSuccessfulLabel, YesNoChoice.class);
		// The returned Text is kept only for the discard row limit, which reuses the insert
		// request label. It gets an IntegerVerifyListener, which SWT calls with each edit before
		// the edit reaches the field.
		Text discardRowLimitText = createText(parent, DISCARD_ROW_LIMIT, Messages.InsertRequestSection_DiscardRowLimitLabel);
		discardRowLimitText.addVerifyListener(new IntegerVerifyListener());
		createCombo(parent, INCLUDE_FILE_ATTACHMENTS, Messages.ConvertRequestSection_IncludeFileAttachmentsLabel, YesNoChoice.class);
	}
}
