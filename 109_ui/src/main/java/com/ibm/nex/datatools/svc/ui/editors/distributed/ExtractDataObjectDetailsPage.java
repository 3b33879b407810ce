/*
 * A details page for the data-object extract policy. It accepts only bindings for that policy and
 * builds an ExtractDataObjectPanel inside the inherited section. Alongside the inherited widget
 * map, it handles a three-way data, objects or both choice stored as one string property, plus
 * check-all and uncheck-all buttons that set every mapped checkbox and write each one. refresh
 * uses the panel, so it needs createContents to have run first.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 *
 * Extract Data Object Details Page
 *
 */
public class ExtractDataObjectDetailsPage extends AbstractServiceEditorDetailsPage {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010"; //$NON-NLS-1$

    /**
     * Holds the last binding with the matching policy id; a binding for another policy leaves it
     * unchanged.
     */
    private PolicyBinding dataObectBinding;

    private ExtractDataObjectPanel panel;

    private Button dataObjectButton;
    private Button dataButton;
    private Button objectButton;
    private Button checkAllButton;
    private Button uncheckAllButton;

    /**
     * {@inheritDoc}
     */
    public String getPageTitle() {

        return Messages.ExtractDataObject_PageTitle;
    }

    /**
     * Overridden to return the Data Objects bindings.
     */
    public PolicyBinding getPolicyBinding() {
        return dataObectBinding;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPage#onPropertyChange (org.eclipse.jface.util.PropertyChangeEvent)
     */
    public boolean onPropertyChange(PropertyChangeEvent event) {

        // Returns false for every event, so property changes are not handled here.
        return false;
    }

    /**
     * Policy binding updated.
     *
     * @param policyBinding
     *            the policyBinding binding selected by the user.
     */
    public void setPolicyBinding(PolicyBinding policyBinding) {

        // Bindings for any other policy are ignored; the argument must be non-null since its
        // policy is read at once.
        if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.dataObjectExtractPolicy")) { //$NON-NLS-1$

            this.dataObectBinding = policyBinding;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPage#validatePage(boolean)
     */
    public boolean validatePage(boolean commit) {
        // Always reports the page as not valid.
        return false;
    }

    public void createContents(Composite parent) {

        TableWrapLayout layout = new TableWrapLayout();
        layout.topMargin = 0;
        layout.leftMargin = 5;

        parent.setLayout(layout);
        super.createContents(parent);

        // The section comes from super.createContents; without it no panel is built and
        // getDetailsPanel stays null.
        if (section != null) {

            Composite client = managedForm.getToolkit().createComposite(section, SWT.NONE);
            TableWrapData clientGridData = new TableWrapData();
            clientGridData.grabHorizontal = true;
            clientGridData.grabVertical = true;
            client.setLayoutData(clientGridData);
            client.setLayout(new GridLayout());

            panel = new ExtractDataObjectPanel(managedForm.getToolkit(), client, SWT.NULL);

            panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

            managedForm.getToolkit().paintBordersFor(client);
            section.setClient(client);
            section.layout();

        }

        managedForm.reflow(true);
    }

    public void initialize(IManagedForm form) {

        super.initialize(form);
    }

    public DetailsPagePanel getDetailsPanel() {
        return this.panel;
    }

    public void refresh() {
        // The base refresh runs first to fill the mapped widgets and attach their listeners.
        super.refresh();
        try {
            // Initialize the check box based on the policy property
            String value =
                    PolicyModelHelper.getPropertyValue(getPolicyBinding().getPolicy(),
                            "com.ibm.nex.core.models.policy.dataAndObjects"); //$NON-NLS-1$

            // Each null check fetches its button from the panel once, so this page is added as
            // listener only once per button.
            if (dataObjectButton == null) {
                dataObjectButton = panel.getDataObjectButton();
                dataObjectButton.addSelectionListener(this);
            }
            if (dataButton == null) {
                dataButton = panel.getDataButton();
                dataButton.addSelectionListener(this);
            }

            if (objectButton == null) {
                objectButton = panel.getObjectButton();
                objectButton.addSelectionListener(this);
            }

            if (checkAllButton == null) {
                checkAllButton = panel.getCheckAllButton();
                checkAllButton.addSelectionListener(this);
            }

            if (uncheckAllButton == null) {
                uncheckAllButton = panel.getUnCheckAllButton();
                uncheckAllButton.addSelectionListener(this);
            }

            // Exactly one button is checked for a stored BOTH, DATA or OBJECTS in any case; null
            // or any other value unchecks all three.
            dataObjectButton.setSelection(DataObjectsBothChoice.BOTH.name().equalsIgnoreCase(value));
            dataButton.setSelection(DataObjectsBothChoice.DATA.name().equalsIgnoreCase(value));
            objectButton.setSelection(DataObjectsBothChoice.OBJECTS.name().equalsIgnoreCase(value));
        } catch (CoreException e) {
            e.printStackTrace();
        }

    }

    @Override
    public List<String> getEditPolicyProperties() {
        // Adds the data-and-objects id to the list the base builds from the widget map.
        List<String> properties = super.getEditPolicyProperties();
        properties.add("com.ibm.nex.core.models.policy.dataAndObjects"); //$NON-NLS-1$
        return properties;
    }

    public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
    }

    public void widgetSelected(SelectionEvent e) {

        Object source = e.getSource();
        // The first selected of data, objects and both, checked in that order, gives the new
        // value; data passes true to hideObjectButtons, the other two false.
        if (source == dataButton || source == objectButton || source == dataObjectButton) {
            try {
                String newValue = null;
                if (dataButton.getSelection()) {
                    newValue = DataObjectsBothChoice.DATA.name();
                    panel.hideObjectButtons(true);
                } else if (objectButton.getSelection()) {
                    newValue = DataObjectsBothChoice.OBJECTS.name();
                    panel.hideObjectButtons(false);
                } else if (dataObjectButton.getSelection()) {
                    newValue = DataObjectsBothChoice.BOTH.name();
                    panel.hideObjectButtons(false);
                }
                String value =
                        PolicyModelHelper.getPropertyValue(getPolicyBinding().getPolicy(),
                                "com.ibm.nex.core.models.policy.dataAndObjects"); //$NON-NLS-1$
                // Nothing is stored when no choice is selected or the value is unchanged. This
                // branch marks the page dirty but does not call commit.
                if (newValue != null && newValue.equals(value) == false) {
                    if (getPolicyEditorPageProvider() instanceof PropertyContext) {
                        ((PropertyContext) getPolicyEditorPageProvider()).addStringProperty(
                                "com.ibm.nex.core.models.policy.dataAndObjects", newValue); //$NON-NLS-1$
                        setDirty(true);
                    }

                }
            } catch (CoreException ex) {
                ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", ex.getMessage(), ex); //$NON-NLS-1$
            }
        } else if (source == checkAllButton) {
            // Sets every checkbox, then writes each changed one, and returns so the base handler
            // does not run as well.
            panel.selectAllButton(true);
            updateAllObjectProperties();
            return;

        } else if (source == uncheckAllButton) {
            panel.selectAllButton(false);
            updateAllObjectProperties();
            return;
        }
        // Other sources, such as the mapped checkboxes, go to the base handler, which writes their
        // boolean value.
        super.widgetSelected(e);
    }

    private void updateAllObjectProperties() {

        if (widgetPoropertyMap != null) {
            Iterator<Widget> widgetIterator = widgetPoropertyMap.keySet().iterator();
            while (widgetIterator.hasNext()) {
                // Casts every key to Button, so every widget mapped on this panel must be a
                // button; updatePolicyProperty then writes only the ones whose stored value
                // differs.
                Button button = (Button) widgetIterator.next();
                updatePolicyProperty(button);
            }
        }
    }
}
