package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.PolicyBindingFormPage;
import com.ibm.nex.design.dir.ui.editors.PolicyPropertyData;
import com.ibm.nex.design.dir.ui.editors.PolicyPropertyPanel;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.IManagedForm;

/**
 * The ExtractGeneralOptionsPage prompts the user for the general options to use for the distributed extract job.
 * 
 */
public class ExtractGeneralOptionsPage extends PolicyBindingFormPage implements SelectionListener {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011"; //$NON-NLS-1$

    private PolicyBinding generalOptionsBinding;
    private ExtractGeneralOptionsPanel panel;
    private String[] databaseConnectionsText = null;
    // Special: the last combo entry will not map to an integer

    private int[] databaseConnectionValues = new int[] { 1, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 0 };

    public static final String DEFAULT_PAGE_ID = "com.ibm.nex.datatools.svc.ui.editors.distributed.extract.ExtractGeneralOptionsPage"; //$NON-NLS-1$

    /**
     * Creates a new ExtractGeneralOptionsPage.
     */
    public ExtractGeneralOptionsPage() {

        super(DEFAULT_PAGE_ID);

        initializeDatabaseConnectionsText();
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.ibm.nex.design.dir.ui.editors.IValidatingPage#validatePage()
     */
    @Override
    public IStatus validatePage() {

        List<Widget> widgets = new ArrayList<Widget>();

        if (panel != null) {
            // Only the row limit widget is checked; no errors are reported before the panel
            // exists.
            widgets.add(panel.getRowLimit());
        }

        return getWidgetErrors(widgets);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.ibm.nex.design.dir.ui.editors.PolicyFormPage#getPanel()
     */
    @Override
    public PolicyPropertyPanel getPanel() {

        return panel;
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
    public void widgetDefaultSelected(SelectionEvent e) {

        widgetSelected(e);
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
    public void widgetSelected(SelectionEvent e) {

        // The database connections combo box needs to map the index of the selection to an actual 
        // non-contiguous integer value.
        if (e.getSource() == panel.getConnections()) {
            Combo connectionsCombo = panel.getConnections();

            PolicyPropertyData propertyData = widgetPropertyMap.get(connectionsCombo);
            if (propertyData != null) {
                // The combo index selects the stored value. For example, index 3 stores 6 and the
                // last index stores 0.
                updatePropertyBinding(propertyData, Integer.valueOf(databaseConnectionValues[connectionsCombo.getSelectionIndex()]));
            }
        }

        // The mapped value is stored before the superclass handles the event.
        super.widgetSelected(e);

    }

    /**
     * {@inheritDoc}
     * 
     * @see com.ibm.nex.design.dir.ui.editors.PolicyFormPage#getPolicyBindings()
     */
    @Override
    public List<PolicyBinding> getPolicyBindings() {

        return createPolicyBindings(generalOptionsBinding);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.ibm.nex.design.dir.ui.editors.PolicyFormPage#setPolicyBindings(java.util.List)
     */
    @Override
    public void setPolicyBindings(List<PolicyBinding> policyBindings) {

        generalOptionsBinding = findPolicyBinding(policyBindings, "com.ibm.nex.ois.runtime.policy.generalOptionsExtractPolicy"); //$NON-NLS-1$

        if (panel != null) {
            // Bindings can arrive before the form is created; refresh then runs from
            // createFormContent instead.
            refresh();
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.ibm.nex.design.dir.ui.editors.AbstractPolicyFormPage#refresh()
     */
    @Override
    public void refresh() {

        // The superclass refresh runs first; the code below then sets the combo selection from the
        // stored value.
        super.refresh();

        // The super (AbstractPolicyPage) will refresh the value of the database connection
        // combo box, but it will not map this to the correct index. The user will see the
        // actual integer value and not be able to change the combo selection. Need to override
        // this behavior.
        if (widgetPropertyMap != null && !widgetPropertyMap.isEmpty()) {
            Combo connectionCombo = panel.getConnections();
            PolicyPropertyData propertyData = widgetPropertyMap.get(connectionCombo);

            try {
                String value =
                        PolicyModelHelper.getPropertyValue(generalOptionsBinding.getPolicy(), propertyData.getPropertyDescriptor().getId());
                int index = getConnectionValueIndex(value);
                // A value that is not in the table gives -1, and that is passed to select
                // unchanged.
                connectionCombo.select(index);
            }
            catch (CoreException ce) {
                DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", ce.getMessage(), ce); //$NON-NLS-1$
            }
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.ibm.nex.design.dir.ui.editors.PolicyFormPage#createFormContent(org.eclipse.ui.forms.IManagedForm)
     */
    @Override
    protected void createFormContent(IManagedForm managedForm) {

        super.createFormContent(managedForm);

        // Create the extract general options panel
        panel = new ExtractGeneralOptionsPanel(managedForm.getForm().getBody(), SWT.NONE, managedForm.getToolkit());
        panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        // The items must be set before refresh selects an index, since the index refers to this
        // array.
        panel.getConnections().setItems(databaseConnectionsText);
        panel.getConnections().addSelectionListener(this);

        if (generalOptionsBinding != null) {
            refresh();
        }
    }

    /**
     * Returns the connection value index of the given value.
     * 
     * @param value The value for which to find the index.
     * @return The connection value index.
     */
    private int getConnectionValueIndex(String value) {

        // A value that is not an integer throws NumberFormatException, which the caller does not
        // catch.
        int connectionValue = Integer.parseInt(value);

        for (int i = 0; i < databaseConnectionValues.length; i++) {
            if (databaseConnectionValues[i] == connectionValue) {
                return i;
            }
        }

        // If the value is not found return -1. This should never happen.
        return -1;
    }

    /**
     * Initializes the list of available connections.
     */
    private void initializeDatabaseConnectionsText() {

        databaseConnectionsText = new String[databaseConnectionValues.length];

        // Convert the value to a string
        for (int i = 0; i < databaseConnectionValues.length - 1; i++) {
            databaseConnectionsText[i] = Integer.toString(databaseConnectionValues[i]);
        }

        // Assign a text that makes sense for the special connection value
        databaseConnectionsText[databaseConnectionsText.length - 1] = Messages.ExtractGeneralOptionsPanel_MaximumDatabaseConnections;
    }
}
