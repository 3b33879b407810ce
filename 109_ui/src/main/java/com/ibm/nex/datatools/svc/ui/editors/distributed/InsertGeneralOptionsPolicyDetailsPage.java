/*
 * Details page that builds an InsertGeneralOptionsPanel inside its section and returns it from
 * getDetailsPanel, with a localized page title. It returns null for the policy binding and ignores
 * any binding passed in.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class InsertGeneralOptionsPolicyDetailsPage extends
        AbstractServiceEditorDetailsPage {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

    /** The configuration panel. */
    private InsertGeneralOptionsPanel panel;

    @Override
    public DetailsPagePanel getDetailsPanel() {
        return panel;
    }

    public String getPageTitle() {
        return Messages.InsertGeneralOptionsPolicyDetailsPage_Page_Title;
    }

    @Override
    public PolicyBinding getPolicyBinding() {
        return null;
    }

    @Override
    public void setPolicyBinding(PolicyBinding policyBinding) {
    }

    @Override
    public void createContents(Composite parent) {
    	// Set on the parent before the superclass builds its content: no top margin and a 5 pixel
    	// left margin.
    	TableWrapLayout layout = new TableWrapLayout();
    	layout.topMargin = 0;
	    layout.leftMargin = 5;
		parent.setLayout(layout);

		 super.createContents(parent);

        // When section is still null after the superclass call, no client or panel is built.
        if (section != null) {
            Composite client = managedForm.getToolkit().createComposite(
                    section, SWT.NULL);
            TableWrapData clientGridData = new TableWrapData();
            clientGridData.grabHorizontal = true;
            clientGridData.grabVertical = true;
            client.setLayoutData(clientGridData);
            // The client uses a GridLayout so the GridData given to the panel below takes effect.
            client.setLayout(new GridLayout());

            panel = new InsertGeneralOptionsPanel(
                    managedForm.getToolkit(), client, SWT.NONE);
            // The panel fills the client and grabs its spare width.
            panel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
            // Paints the flat form borders for the client's children.
            managedForm.getToolkit().paintBordersFor(client);
            section.setClient(client);
            section.layout();
        }
        // Reflow runs whether or not a section exists, so the form recomputes its size either way.
        managedForm.reflow(true);
    }
}
