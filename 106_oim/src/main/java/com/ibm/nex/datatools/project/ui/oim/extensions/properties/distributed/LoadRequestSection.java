/*
 * Lays out the property-section widgets for a load request: text fields for the name, server,
 * description and file and map names, and a combo for each enum-valued option, all keyed by the
 * constants in LoadRequestProperties.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.load.ProcessFileAttachments;
import com.ibm.nex.model.oim.distributed.load.ProcessingMode;

import org.eclipse.swt.widgets.Composite;

/**
 * The LoadRequestSection class extends the AbstractDefinitionPropertySection and provides widgets
 * for the properties of an LoadRequest.
 *
 */
public class LoadRequestSection extends AbstractDefinitionPropertySection implements LoadRequestProperties {

    /**
     * The copyright statement
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * Widgets appear in call order, which matches the descriptor order in
     * LoadRequestPropertySource, so keep the two in step when adding an option. Each combo is
     * passed the enum class for its attribute: the switches use YesNoChoice, while processing mode
     * and file attachments use their own load enums. Unlike the insert request section, no text
     * field gets an IntegerVerifyListener and no change handling is added here.
     */
    @Override
    protected void doCreateControls(Composite parent) {
        createText(parent, NAME, Messages.LoadRequestSection_NameLabel);
        createText(parent, DISTRIBUTED_SERVER, Messages.CommonRequestSection_DistributedServerLabel);
        createText(parent, DESCRIPTION, Messages.LoadRequestSection_DescriptionLabel);
        createText(parent, SOURCE_FILE_NAME, Messages.LoadRequestSection_SourceFileNameLabel);
        createText(parent, CONTROL_FILE_NAME, Messages.LoadRequestSection_ControlFileNameLabel);
        createText(parent, TABLE_MAP_NAME, Messages.LoadRequestSection_TableMapNameLabel);
        createCombo(parent, ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION, Messages.LoadRequestSection_AlwaysShowTableMapBeforeExecutionLabel, YesNoChoice.class);
        createCombo(parent, STOP_ON_ERROR_IN_LOADER, Messages.LoadRequestSection_StopOnErrorInLoaderLabel, YesNoChoice.class);
        createCombo(parent, STOP_ON_FIRST_CONVERT_ERROR, Messages.LoadRequestSection_StopOnFirstConverErrorLabel, YesNoChoice.class);
        createCombo(parent, PROCESSING_MODE, Messages.LoadRequestSection_ProcessingModeLabel, ProcessingMode.class);
        createCombo(parent, ALWAYS_SHOW_CREATE_BEFORE_EXECUTION, Messages.LoadRequestSection_AlwaysShowCreateBeforeExecutionLabel, YesNoChoice.class);
        createCombo(parent, DELETE_CONTROL_FILE_IF_SUCCESSFUL, Messages.LoadRequestSection_DeleteControlFileIfSuccessfulLabel, YesNoChoice.class);
        createCombo(parent, PROCESS_FILE_ATTACHMENTS, Messages.LoadRequestSection_ProcessFileAttachmentsLabel, ProcessFileAttachments.class);
    }
}
