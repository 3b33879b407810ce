/*
 * Checks the schema chosen in the inherited add-profile dialog before it can be used as a DRA
 * profile, and preselects a likely schema. areSelectionsValid asks the shared DRARepositoryHelper
 * to load a DRA schema version for the chosen connection profile and schema. It opens an error box
 * when the schema is not a DRA schema or its version is not supported. createDialogArea relabels
 * the schema field only after the superclass has built the panel. setActiveSchema picks a schema
 * by name and otherwise leaves the choice to the superclass.
 */
package com.ibm.nex.dra.resources.ui.preferences;

import com.ibm.nex.core.ui.preferences.AddSchemaProfileDialog;
import com.ibm.nex.dra.resources.ui.Messages;
import com.ibm.nex.repository.dra.DRARepositoryHelper;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class AddDRAProfileDialog extends AddSchemaProfileDialog {

    public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2008, 2009"; //$NON-NLS-1$
	
        /**
	 * @param parentShell	
	 */
	public AddDRAProfileDialog(Shell parentShell) {
		super(parentShell, Messages.getString("AddDRAProfileDialog.name"),  //$NON-NLS-1$
			Messages.getString("AddDRAProfileDialog.title"), Messages.getString("AddDRAProfileDialog.description")); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
     * {@inheritDoc}
     */
    @Override
    protected boolean areSelectionsValid() {
        // panel is inherited from the superclass and holds the user's current profile and schema
        // choice.
        IConnectionProfile connectionProfile = panel.getConnectionProfile();
        Schema schema = panel.getSelectedSchema();
        DRARepositoryHelper helper = DRARepositoryHelper.getSharedInstance();
        boolean isSchemaValid = false;
        boolean isSchemaSupported = false;
        
        // When the version loads, the schema counts as valid and support depends on the loaded
        // version. Otherwise isDRASchema decides validity and support is forced to false, so a
        // schema whose version cannot be loaded can never pass.
        if (helper.loadDRASchemaVersion(connectionProfile, schema)) {
            isSchemaValid = true;
            isSchemaSupported = helper.isValidDraSchemaVersion();
        }
        else {
            isSchemaValid = helper.isDRASchema(schema);
            isSchemaSupported = false;
        }

    	String errorTitleKey = null;
    	String errorMessageKey = null;
    	
        // The invalid-schema error takes precedence, so an invalid schema reports only that error
        // even though it is also unsupported.
        if (!isSchemaValid) { 
        	errorTitleKey = "AddDRAProfileDialog.errorTitleInvalidSchema"; //$NON-NLS-1$.
        	errorMessageKey = "AddDRAProfileDialog.errorMessageInvalidSchema";  //$NON-NLS-1$
        }
        else if (!isSchemaSupported) { 
        	errorTitleKey = "AddDRAProfileDialog.errorTitleUnsupportedSchema"; //$NON-NLS-1$.
        	errorMessageKey = "AddDRAProfileDialog.errorMessageUnsupportedSchema";  //$NON-NLS-1$
        }
        
        // The title and message keys are always set together, so a null title key alone shows that
        // both checks passed.
        boolean areSelectionsValid = (errorTitleKey == null);
        
        if (!areSelectionsValid) {
            // The box is modal; open blocks until the user dismisses it, and then false is
            // returned so the dialog stays open.
            MessageBox messageBox = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
            messageBox.setText(Messages.getString(errorTitleKey)); 
            messageBox.setMessage(Messages.getString(errorMessageKey)); 
            messageBox.open();
        }

        return areSelectionsValid;
    }

    /**
	 * {@inheritDoc}
	 */
    @Override
    protected Control createDialogArea(Composite parent) {
        // The superclass must create the panel first, because the schema label only exists after
        // that call.
        Control control = super.createDialogArea(parent);
        panel.getSchemaLabel().setText(Messages.getString("AddDRAProfileDialog.schemaLabel"));  //$NON-NLS-1$
        return control;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setActiveSchema() {
        List<Schema> schemas = panel.getSchemas();
        int foundSchemaIndex = -1;
        
        // GRDV2 wins at once and ends the scan, while GRDV1 is only remembered and a later GRDV1
        // overwrites an earlier one. For example, names [A, GRDV1, GRDV2] select index 2, and
        // [GRDV1, B] select index 0.
        for (int schemaIndex = 0; schemaIndex < schemas.size(); schemaIndex++) {
            String schemaName = schemas.get(schemaIndex).getName();
            
            if (schemaName.equals("GRDV2")) {  //$NON-NLS-1$
                foundSchemaIndex = schemaIndex;
                break;
            }
            
            if (schemaName.equals("GRDV1")) {  //$NON-NLS-1$
                foundSchemaIndex = schemaIndex;
            }
        }
        
        // When neither name is present, the superclass chooses the active schema.
        if (foundSchemaIndex != -1) {
            panel.getSchemaCombo().select(foundSchemaIndex);
        }
        else {
            super.setActiveSchema();
        }
    }
}
