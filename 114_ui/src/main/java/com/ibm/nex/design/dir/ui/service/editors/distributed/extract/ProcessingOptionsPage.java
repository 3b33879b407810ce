/*
 * Binds the general options panel to the policy whose id the subclass supplies, and translates the
 * database connections combo between its entry index and the stored count. setPolicyBindings finds
 * the binding and createFormContent builds the panel, fills the combo from databaseConnectionsText
 * and listens to it; whichever runs second calls refresh, so both orders end with the panel
 * showing the binding. initializeDatabaseConnectionsText must run before createFormContent, since
 * it alone fills the combo texts.
 */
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.IManagedForm;

/**
 * The processing options of a service: the general options (database connections, row limit,
 * statistics, file attachments) held by the general options policy the subclass names. The
 * database connections combo offers fixed counts and the maximum, which is stored as 0.
 */
public abstract class ProcessingOptionsPage extends PolicyBindingFormPage {

	private PolicyBinding processOptionsBinding;

	private ExtractGeneralOptionsPanel panel;

	private String[] databaseConnectionsText;

	/**
	 * Combo entry i stores databaseConnectionValues[i]; for example entry 3 stores 6 and the last
	 * entry, the maximum, stores 0. The texts array is built to the same length.
	 */
	private int[] databaseConnectionValues = new int[] { 1, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 0 };

	public ProcessingOptionsPage(String id) {
		super(id);
	}

	/**
	 * The id of the policy holding the options of the page.
	 */
	public abstract String getProcessOptionPolicyId();

	@Override
	public IStatus validatePage() {
		List<Widget> widgets = new ArrayList<Widget>();
		// Only the row limit is checked; before the form exists the list is empty.
		if (panel != null) {
			widgets.add(panel.getRowLimit());
		}
		return getWidgetErrors(widgets);
	}

	@Override
	public PolicyPropertyPanel getPanel() {
		return panel;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// The combo's index is turned into the count before the superclass sees the event; for
		// example index 17 stores 0. The superclass still runs for every event.
		if (panel != null && e.getSource() == panel.getConnections()) {
			Combo connectionsCombo = panel.getConnections();
			PolicyPropertyData propertyData = widgetPropertyMap.get(connectionsCombo);
			// An index of -1 means no entry is selected and would be out of the values array, so
			// nothing is stored.
			if (propertyData != null && connectionsCombo.getSelectionIndex() >= 0) {
				updatePropertyBinding(propertyData, Integer.valueOf(databaseConnectionValues[connectionsCombo.getSelectionIndex()]));
			}
		}
		super.widgetSelected(e);
	}

	@Override
	public List<PolicyBinding> getPolicyBindings() {
		return createPolicyBindings(processOptionsBinding);
	}

	@Override
	public void setPolicyBindings(List<PolicyBinding> policyBindings) {
		processOptionsBinding = findPolicyBinding(policyBindings, getProcessOptionPolicyId());
		// Before createFormContent the panel is null, so the refresh is left to createFormContent.
		if (panel != null) {
			refresh();
		}
	}

	/**
	 * Shows the stored connection count as its entry of the combo.
	 */
	@Override
	public void refresh() {
		// The superclass refresh runs first; the connections combo is then set again from the
		// stored count, because that value is a count and not an entry index.
		super.refresh();
		PolicyPropertyData propertyData = panel == null ? null : widgetPropertyMap.get(panel.getConnections());
		if (propertyData != null && processOptionsBinding != null) {
			try {
				String value = PolicyModelHelper.getPropertyValue(processOptionsBinding.getPolicy(),
						propertyData.getPropertyDescriptor().getId());
				// A count matching no entry gives -1, which Combo.select ignores as out of range.
				panel.getConnections().select(getConnectionValueIndex(value));
			} catch (CoreException ce) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", ce.getMessage(), ce); //$NON-NLS-1$
			}
		}
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		super.createFormContent(managedForm);
		panel = new ExtractGeneralOptionsPanel(managedForm.getForm().getBody(), SWT.NONE, managedForm.getToolkit());
		panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		panel.getConnections().setItems(databaseConnectionsText);
		panel.getConnections().addSelectionListener(this);
		if (processOptionsBinding != null) {
			refresh();
		}
	}

	private int getConnectionValueIndex(String value) {
		if (value == null || value.isEmpty()) {
			return -1;
		}
		// The stored value must be a decimal integer; for example "8" matches index 4.
		int connectionValue = Integer.parseInt(value);
		for (int i = 0; i < databaseConnectionValues.length; i++) {
			if (databaseConnectionValues[i] == connectionValue) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Makes the entries of the database connections combo: the counts, and the maximum last.
	 */
	protected void initializeDatabaseConnectionsText() {
		databaseConnectionsText = new String[databaseConnectionValues.length];
		// The loop stops one short so the last slot, whose value is 0, shows the maximum label
		// instead of "0".
		for (int i = 0; i < databaseConnectionValues.length - 1; i++) {
			databaseConnectionsText[i] = Integer.toString(databaseConnectionValues[i]);
		}
		databaseConnectionsText[databaseConnectionsText.length - 1] = Messages.ExtractGeneralOptionsPanel_MaximumDatabaseConnections;
	}
}
