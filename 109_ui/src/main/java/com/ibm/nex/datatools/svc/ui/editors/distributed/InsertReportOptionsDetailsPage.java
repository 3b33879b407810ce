/*
 * Edits the report options policy in a form section. createContents places an
 * InsertReportOptionsPanel in the section, and setPolicyBinding keeps only the report options
 * binding. refresh needs the panel built first; it hooks the two error limit spinners once and
 * loads each one from its policy property. Later spinner changes are written back as string
 * properties through the page provider, when that provider is a PropertyContext, and are committed
 * at once. Other selection events go to the superclass.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class InsertReportOptionsDetailsPage extends AbstractServiceEditorDetailsPage implements SelectionListener {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private InsertReportOptionsPanel panel;
	
	/**
	 * Null until setPolicyBinding gets a matching binding; refresh reads the spinner values from
	 * this binding's policy.
	 */
	private PolicyBinding reportOptionsPolicyBinding;
	
	/**
	 * Null until the first refresh, whose null checks make listener registration and value loading
	 * happen only once.
	 */
	private Spinner spinnerPerTable;
	
	private Spinner spinnerPerRun;
	
	public DetailsPagePanel getDetailsPanel() {
		return panel;
	}
	
	public String getPageTitle() {
		return Messages.InsertReportOptionsDetailsPage_Page_Title;
	}
	
	public PolicyBinding getPolicyBinding() {
		return reportOptionsPolicyBinding;
	}
	
	public void setPolicyBinding(PolicyBinding policyBinding) {
		// A binding for any other policy id is ignored, and the previous binding is kept.
		if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.reportOptionsPolicy")) { //$NON-NLS-1$
			this.reportOptionsPolicyBinding = policyBinding;
		}
	}
	
	public void createContents(Composite parent) {
		// The parent layout must be set before super.createContents, which supplies the section.
		// If there is no section, no panel is built but the form still reflows.
		TableWrapLayout layout = new TableWrapLayout();
		layout.topMargin = 0;
		layout.leftMargin = 5;
		parent.setLayout(layout);

		super.createContents(parent);

		if (section != null) {
			Composite client = managedForm.getToolkit().createComposite(section, SWT.NONE);

			TableWrapData clientGridData = new TableWrapData();
			clientGridData.grabHorizontal = true;
			clientGridData.grabVertical = true;
			client.setLayoutData(clientGridData);
			client.setLayout(new GridLayout());

			panel = new InsertReportOptionsPanel(managedForm.getToolkit(), client, SWT.NONE);
			panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

			managedForm.getToolkit().paintBordersFor(client);

			section.setClient(client);
			section.layout();
		}

		managedForm.reflow(true);
		
	}

	public void refresh() {
		super.refresh();
		
		// On the first refresh the stored text replaces the panel default of 10; for example, "25"
		// parses to 25. SWT clamps any value outside 0 to 1000.
		if (spinnerPerTable == null) {
			spinnerPerTable = panel.getSpinnerPerTable();
			spinnerPerTable.addSelectionListener(this);

			// Initialize the spinner from the policy property value
			PolicyPropertyDescriptor policyDescriptor = widgetPoropertyMap.get(spinnerPerTable);

			try {
				String value = PolicyModelHelper.getPropertyValue(getPolicyBinding().getPolicy(), policyDescriptor.getId());
				spinnerPerTable.setSelection(Integer.parseInt(value));
			} catch (CoreException e) {
				ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
			}
		}
		
		// The same one-time setup for the per-run limit, whose panel default is 100.
		if (spinnerPerRun == null) {
			spinnerPerRun = panel.getSpinnerPerRun();
			spinnerPerRun.addSelectionListener(this);

			// Initialize the spinner from the policy property value
			PolicyPropertyDescriptor policyDescriptor = widgetPoropertyMap.get(spinnerPerRun);

			try {
				String value = PolicyModelHelper.getPropertyValue(getPolicyBinding().getPolicy(), policyDescriptor.getId());
				spinnerPerRun.setSelection(Integer.parseInt(value));
			} catch (CoreException e) {
				ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
			}
		}
		
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Enter in a spinner is handled the same way as an ordinary selection.
		widgetSelected(e);
	}


	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == spinnerPerTable) {
			PolicyPropertyDescriptor propertyDescriptor = widgetPoropertyMap.get(spinnerPerTable);
			// The spinner text, for example "250", is stored under the descriptor id. The page is
			// then marked dirty and committed as a non-save commit. If there is no descriptor, or
			// the provider is not a PropertyContext, the change is not recorded.
			if (propertyDescriptor != null && getPolicyEditorPageProvider() instanceof PropertyContext) {
				((PropertyContext) getPolicyEditorPageProvider()).addStringProperty(propertyDescriptor.getId(), spinnerPerTable.getText());
				setDirty(true);
				commit(false);
			}
		}
		else if (e.getSource() == spinnerPerRun) {
			PolicyPropertyDescriptor propertyDescriptor = widgetPoropertyMap.get(spinnerPerRun);
			if (propertyDescriptor != null && getPolicyEditorPageProvider() instanceof PropertyContext) {
				((PropertyContext) getPolicyEditorPageProvider()).addStringProperty(propertyDescriptor.getId(), spinnerPerRun.getText());
				setDirty(true);
				commit(false);
			}
		}
		else {
			super.widgetSelected(e);
		}
		
	}
}
