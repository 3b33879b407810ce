/*
 * Details page of a service editor that shows general extract options for one policy binding.
 * setPolicyBinding keeps a binding only when its policy id matches the general extract options
 * policy. createContents builds an ExtractGeneralOptionsPanel inside the section created by the
 * superclass, and refresh fills that panel's server combo once and selects the stored value. When
 * the server choice changes, widgetSelected writes it back through the page provider as a string
 * property, marks the page dirty and commits. refresh reads the combo from the panel, so
 * createContents must have run first.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class ExtractGeneralOptionsDetailsPage extends
        AbstractServiceEditorDetailsPage implements SelectionListener {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT = "\ufffd Copyright Example Org 2010";

    /**
     * Stays null until setPolicyBinding receives a binding for the matching policy id;
     * getPolicyBinding returns it unchanged.
     */
    private PolicyBinding generalOptionsBinding;
    private ExtractGeneralOptionsPanel panel;

    private Combo serversCombo;

    /**
     * Holds the server names in combo order, so an index into this list is also a combo item
     * index.
     */
    private List<String> serverList = new ArrayList<String>();

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.datatools.svc.ui.editors.AbstractServiceEditorDetailsPage#
     * getPageTitle()
     */
    public String getPageTitle() {
        return Messages.ExtractGeneralOptionsPanel_pageTitle;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.datatools.svc.ui.editors.AbstractServiceEditorDetailsPage
     * #getPolicyBinding()
     */
    @Override
    public PolicyBinding getPolicyBinding() {
        return generalOptionsBinding;
    }

    public boolean onPropertyChange(PropertyChangeEvent event) {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.datatools.svc.ui.editors.AbstractServiceEditorDetailsPage
     * #setPolicyBinding(com.ibm.nex.model.policy.PolicyBinding)
     */
    @Override
    public void setPolicyBinding(PolicyBinding policyBinding) {
        // Bindings for any other policy are ignored, which leaves an earlier stored binding in
        // place.
        if (policyBinding.getPolicy().getId()
                .equals("com.ibm.nex.ois.runtime.policy.generalOptionsExtractPolicy")) {
            generalOptionsBinding = policyBinding;
        }
    }

    @Override
    public boolean validatePage(boolean signalError) {
        return false;
    }

    @Override
    public void createContents(Composite parent) {

        TableWrapLayout layout = new TableWrapLayout();
        layout.topMargin = 0;
        layout.leftMargin = 5;
        parent.setLayout(layout);

        super.createContents(parent);

        // section is set by super.createContents; when it is null, no panel is built and panel
        // stays null.
        if (section != null) {
            Composite client = managedForm.getToolkit().createComposite(
                    section, SWT.NONE);
            TableWrapData clientGridData = new TableWrapData();
            clientGridData.grabHorizontal = true;
            clientGridData.grabVertical = true;
            client.setLayoutData(clientGridData);
            client.setLayout(new GridLayout());

            panel = new ExtractGeneralOptionsPanel(managedForm.getToolkit(), client,
                    SWT.NONE);
            panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

            managedForm.getToolkit().paintBordersFor(client);
            section.setClient(client);
            section.layout();
        }
        // Recomputes the form layout so the newly added client composite is sized and shown.
        managedForm.reflow(true);
    }

    @Override
    public void refresh() {
        super.refresh();

        // Runs only on the first refresh. After that, serversCombo is non-null, so the items are
        // not reset and the listener is not added twice.
        if (serversCombo == null) {

            serversCombo = panel.getServersCombo();

            if (serverList.isEmpty()) {
                // Only the local server is offered
                serverList.add("Local");
                serversCombo.setItems(serverList.toArray(new String[serverList.size()]));
                serversCombo.addSelectionListener(this);

                // The descriptor's id names the policy property whose stored value decides which
                // item starts selected.
                PolicyPropertyDescriptor policyDescriptor = widgetPoropertyMap
                        .get(serversCombo);
                try {
                    String value = PolicyModelHelper.getPropertyValue(getPolicyBinding()
                            .getPolicy(), policyDescriptor.getId());
                    // With the list ["Local"], a stored value of "Local" gives index 0 and is
                    // selected. Any other value gives -1 and leaves the combo with no selection.
                    int index = serverList.indexOf(value);

                    if (index != -1) {
                        serversCombo.select(index);
                    }
                } catch (CoreException e) {
                    ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",
                            e.getMessage(), e);
                }
            }
        }
    }

    @Override
    public void initialize(IManagedForm form) {
        super.initialize(form);
    }

    @Override
    public DetailsPagePanel getDetailsPanel() {
        return panel;
    }

    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
        // A default selection, such as pressing Enter, is handled the same way as a normal
        // selection.
        widgetSelected(e);
    }

    @Override
    public void widgetSelected(SelectionEvent e) {

        if (e.getSource() == serversCombo) {
            PolicyPropertyDescriptor propertyDescriptor = widgetPoropertyMap.get(serversCombo);
            // Nothing is written unless the combo has a registered descriptor and the page
            // provider can store properties as a PropertyContext.
            if (propertyDescriptor != null
                    && getPolicyEditorPageProvider() instanceof PropertyContext) {
                ((PropertyContext) getPolicyEditorPageProvider())
                        .addStringProperty(propertyDescriptor.getId(),
                                serversCombo.getText());

                setDirty(true);
                commit(false);
            }

        } else {
            // Events from any other widget go to the superclass handler.
            super.widgetSelected(e);
        }
    }

}
