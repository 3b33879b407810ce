/*
 * Hosts the table map options panel in a form section. createContents builds the panel the same
 * way the report options page does. The page stores no binding: setPolicyBinding takes no action
 * and getPolicyBinding returns null.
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

public class InsertTableMapOptionsPolicyDetailsPage
		extends AbstractServiceEditorDetailsPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private InsertTableMapOptionsPanel panel;

	@Override
	public DetailsPagePanel getDetailsPanel() {
		return null;
	}

	public String getPageTitle() {
		return Messages.InsertTableMapOptionsPolicyDetailsPage_Page_Title;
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
		// The parent layout is set before super.createContents supplies the section. The panel is
		// built only when a section exists, and the form reflows in either case.
		TableWrapLayout layout = new TableWrapLayout();
		layout.topMargin = 0;
		layout.leftMargin = 5;
		parent.setLayout(layout);

		super.createContents(parent);

		if (section != null) {
			Composite client = managedForm.getToolkit().createComposite(
					section, SWT.NONE);

			// The client grabs space in both directions and hosts a one-column grid; the panel
			// inside it fills the width but not the height.
			TableWrapData clientGridData = new TableWrapData();
			clientGridData.grabHorizontal = true;
			clientGridData.grabVertical = true;
			client.setLayoutData(clientGridData);
			client.setLayout(new GridLayout());

			panel = new InsertTableMapOptionsPanel(managedForm.getToolkit(),
					client, SWT.NONE);
			panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

			managedForm.getToolkit().paintBordersFor(client);

			section.setClient(client);
			section.layout();
		}

		managedForm.reflow(true);

	}
}
