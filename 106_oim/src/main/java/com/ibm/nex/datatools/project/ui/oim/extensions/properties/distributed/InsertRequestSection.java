/*
 * Builds the property-sheet controls for an insert request and keeps its per-table settings in
 * step with two request-level choices. doCreateControls lays out text fields and enum combos keyed
 * by attribute name, and stores the insert-method and delete-before-insert combos in fields. When
 * either of those combos changes, postModifyText calls an update method. That method reads the new
 * value from the request, maps it to the per-table enum, and writes it into every
 * InsertTableSettings through a SetCommand. Values with no per-table equivalent leave the table
 * settings as they are.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.CommitDeleteMethod;
import com.ibm.nex.model.oim.distributed.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.InsertTableMethod;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The InsertRequestSection class extends the AbstractDefinitionPropertySection and provides widgets
 * for the properties of an InsertRequest.
 *
 */
public class InsertRequestSection extends AbstractDefinitionPropertySection implements InsertRequestProperties {

    /**
     * The copyright statement
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
    
    /**
     * Kept so postModifyText can tell, by reference, whether a modify event came from the
     * insert-method combo.
     */
    private Combo insertMethodCombo;
    /**
     * Same role as insertMethodCombo, for the delete-before-insert combo.
     */
    private Combo deleteBeforeInsertMethodCombo;

    /**
     * Controls appear in call order, and each key string names the request attribute the widget
     * edits. Only the two combos stored in fields get extra change handling in this class.
     */
    @Override
    protected void doCreateControls(Composite parent) {
        createText(parent, "name", Messages.InsertRequestSection_NameLabel);
        createText(parent, "server", Messages.CommonRequestSection_DistributedServerLabel);
        createText(parent, "description", Messages.InsertRequestSection_DescriptionLabel);
        createText(parent, "sourceFileName", Messages.InsertRequestSection_SourceFileNameLabel);
        createText(parent, "controlFileName", Messages.InsertRequestSection_ControlFileNameLabel);
        createText(parent, "tableMapName", Messages.InsertRequestSection_TableMapNameLabel);
        Text discardRowLimitText = createText(parent, "discardRowLimit", Messages.InsertRequestSection_DiscardRowLimitLabel);
        // SWT passes every edit through verify listeners before it is applied, so the
        // IntegerVerifyListener can reject input for this count field. Commit frequency below gets
        // the same listener.
        discardRowLimitText.addVerifyListener(new IntegerVerifyListener());
        Text commitFrequencyText = createText(parent, "commitFrequency", Messages.InsertRequestSection_CommitFrequencyLabel);
        commitFrequencyText.addVerifyListener(new IntegerVerifyListener());
        createCombo(parent, "lockTables", Messages.InsertRequestSection_LockTablesLabel, YesNoChoice.class);
        insertMethodCombo = createCombo(parent, "insertMethod", Messages.InsertRequestSection_InsertMethodLabel, InsertProcessMethod.class);
        deleteBeforeInsertMethodCombo = createCombo(parent, "deleteBeforeInsertMethod", Messages.InsertRequestSection_DeleteBeforeInsertMethodLabel, DeleteBeforeInsertProcessMethod.class);
        createCombo(parent, "commitDeleteMethod", Messages.InsertRequestSection_CommitDeleteMethodLabel, CommitDeleteMethod.class);
        createCombo(parent, "alwaysShowCreateBeforeExecution", Messages.InsertRequestSection_AlwaysShowCreateBeforeExecutionLabel, YesNoChoice.class);
        createCombo(parent, "disableTriggers", Messages.InsertRequestSection_DisableTriggersLabel, AlwaysNeverPromptChoice.class);
        createCombo(parent, "disableConstraints", Messages.InsertRequestSection_DisableConstraintsLabel, AlwaysNeverPromptChoice.class);
        createCombo(parent, "deleteControlFileIfSuccessful", Messages.InsertRequestSection_DeleteControlFileIfSuccessfulLabel, YesNoChoice.class);
        createCombo(parent, "processFileAttachments", Messages.InsertRequestSection_ProcessFileAttachmentsLabel, YesNoChoice.class);
    }
    
    /**
     * Compares the event source by identity with the two stored combos. Modify events from any
     * other widget do nothing here.
     */
    @Override
    protected void postModifyText(ModifyEvent event) {
        if (event.widget == insertMethodCombo) {
            updateInsertMethodPerTable();
        } else if (event.widget == deleteBeforeInsertMethodCombo) {
            updateDeleteBeforeInsertMethodPerTable();
        }
    }
    
    /**
     * Pushes the request-level insert method down to every table's settings. For example, choosing
     * UPDATE sets insertMethod to InsertTableMethod.UPDATE on each InsertTableSettings. With no
     * table settings the loop does nothing.
     */
    private void updateInsertMethodPerTable() {
        InsertRequestPropertySource propertySource = getPropertySource(InsertRequestPropertySource.class);
        InsertRequest insertRequest = propertySource.getObject(InsertRequest.class);
        
        // convert InsertProcessMethod to InsertTableMethod value
        InsertTableMethod insertMethodValue = InsertTableMethod.NULL;
        // Reads the value from the request object, not from the combo text, and maps the two enums
        // constant by constant.
        switch (insertRequest.getInsertMethod()) {
            case INSERT:
                insertMethodValue = InsertTableMethod.INSERT;
                break;
            case UPDATE:
                insertMethodValue = InsertTableMethod.UPDATE;
                break;
            case BOTH:
                insertMethodValue = InsertTableMethod.BOTH;
                break;
            // Any other constant has no per-table counterpart, so the method returns before
            // touching a table and the NULL default is never written.
            default:
                return;
        }
        
        // update each InsertTableSettings
        EStructuralFeature feature = DistributedFactory.eINSTANCE.getDistributedPackage().getInsertTableSettings_InsertMethod();
        for (InsertTableSettings insertTableSettings : insertRequest.getTableSettings()) {
            SetCommand command = new SetCommand(feature.getName(), insertTableSettings, feature, insertMethodValue);
            try {
                // Executed directly, with no progress monitor or info adapter.
                command.execute(null, null);
            } catch (ExecutionException e) {
                // A failure is logged and the loop moves on, so some tables can get the new method
                // while others keep their old one.
                OIMUIPlugin.getDefault().getLog().log(
                        new Status(Status.ERROR, "com.ibm.nex.datatools.project.ui.oim.extensions", "Error setting object", e));
            }
        }
    }
    
    /**
     * Mirrors updateInsertMethodPerTable for delete before insert: NONE becomes NO and ALL becomes
     * YES on each table's deleteBeforeInsertMethod. For example, choosing ALL writes YES into
     * every InsertTableSettings.
     */
    private void updateDeleteBeforeInsertMethodPerTable() {
        InsertRequestPropertySource propertySource = getPropertySource(InsertRequestPropertySource.class);
        InsertRequest insertRequest = propertySource.getObject(InsertRequest.class);
        
        // convert DeleteBeforeInsertProcessMethod to InsertTableSettings DeleteBeforeInsertMethod value
        YesNoChoice deleteBeforeInsertValue = YesNoChoice.NULL;
        switch (insertRequest.getDeleteBeforeInsertMethod()) {
            case NONE:
                deleteBeforeInsertValue = YesNoChoice.NO;
                break;
            case ALL:
                deleteBeforeInsertValue = YesNoChoice.YES;
                break;
            // Other constants return early, leaving each table's own choice in place.
            default:
                return;
        }
        
        // update each InsertTableSettings
        EStructuralFeature feature = DistributedFactory.eINSTANCE.getDistributedPackage().getInsertTableSettings_DeleteBeforeInsertMethod();
        for (InsertTableSettings insertTableSettings : insertRequest.getTableSettings()) {
            SetCommand command = new SetCommand(feature.getName(), insertTableSettings, feature, deleteBeforeInsertValue);
            try {
                command.execute(null, null);
            } catch (ExecutionException e) {
                OIMUIPlugin.getDefault().getLog().log(
                        new Status(Status.ERROR, "com.ibm.nex.datatools.project.ui.oim.extensions", "Error setting object", e));
            }
        }
    }

}
