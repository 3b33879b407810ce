/*
 * Shows the data privacy extract policy as a form section that holds an ExtractPrivacyPanel.
 * createContents lays out the panel, and setPolicyBinding accepts only a binding whose policy id
 * is the data privacy extract id. The refresh, selection and binding-node hooks do nothing, so the
 * page itself reads and writes no policy properties.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class ExtractPrivacyDetailsPage extends AbstractPolicyEditorDetailsPage {

    /**
     * copyright tag.
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

    private PolicyBinding privacyBinding;
    
    private ExtractPrivacyPanel panel;
    
    public String getPageTitle() {
        return Messages.ExtractDataPrivacyPanel_PagetTitle;
    }

    @Override
    public PolicyBinding getPolicyBinding() {
        return privacyBinding;
    }

    /**
     * Returns null, and setPolicyBindingNode ignores its argument, so this page keeps no binding
     * node.
     */
    public PolicyBindingNode getPolicyBindingNode() {
        return null;
    }

    public boolean onPropertyChange(PropertyChangeEvent event) {
        return false;
    }

    @Override
    public void setPolicyBinding(PolicyBinding policyBinding) {
        // Other ids leave privacyBinding as it was, which is null until a matching binding
        // arrives.
        if (policyBinding.getPolicy().getId().equals(
                "com.ibm.nex.ois.runtime.policy.dataPrivacyExtractPolicy")) {
            privacyBinding = policyBinding;
        }

    }

    public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {

    }

    public boolean validatePage(boolean showError) {
        // Returns false for every call; showError is not used.
        return false;
    }
    
    @Override
    public void createContents(Composite parent) {
        TableWrapLayout layout = new TableWrapLayout();
        layout.topMargin = 0;
        layout.leftMargin = 5;
        parent.setLayout(layout);
        super.createContents(parent);

        if (section != null) {

            Composite client = managedForm.getToolkit().createComposite(
                    section, SWT.NONE);

            TableWrapData clientGridData = new TableWrapData(
                    TableWrapData.FILL_GRAB, TableWrapData.FILL);
            client.setLayoutData(clientGridData);

            // Unlike the group page, the client uses a TableWrapLayout, so the panel is given
            // TableWrapData rather than GridData.
            client.setLayout(new TableWrapLayout());

            panel = new ExtractPrivacyPanel(managedForm.getToolkit(), client, SWT.NONE);
            TableWrapData textWrapData = new TableWrapData(TableWrapData.FILL_GRAB,
                    TableWrapData.FILL);
            panel.setLayoutData(textWrapData);

            managedForm.getToolkit().paintBordersFor(client);
            section.setClient(client);
            section.layout();
        }

        // Recomputes the form layout once the section has its client, or right away when there is
        // no section.
        managedForm.reflow(true);

    }
    
    @Override
    public void initialize(IManagedForm form) {
        super.initialize(form);

    }

    public void refresh() {

    }

    public void selectionChanged(IFormPart part, ISelection selection) {

    }

	public List<String> getEditPolicyProperties() {
		// Returns null rather than a list, so this page reports no edit properties.
		return null;
	}
}
