package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.dialogs.AbstractTableSpecificationTab;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.Action;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Composite;

/**
 * The actions of a table of the access definition: one row per action phase of a table, filled
 * from the archive action policies of the access definition named after the table; on save the
 * table's action policies are replaced by those of its phases in use.
 */
public class ActionsTab extends AbstractTableSpecificationTab {

	private StartRelatedTableItem selectedTable;

	private AccessDefinitionEditorPropertyContext propertyContext;

	private ActionsPanel panel;

	private TableActionsPanelHandler handler;

	/**
	 * Phases whose binding could not be read. They get no row, and their stored bindings survive a
	 * save untouched.
	 */
	private List<Action> unshownActionPhases = new ArrayList<Action>();

	public ActionsTab(CTabFolder tabFolder, EditCriteriaDialog parentDialog, StartRelatedTableItem selectedTable,
			AccessDefinitionEditorPropertyContext propertyContext) {
		super(tabFolder, parentDialog, Messages.ActionsTab_Title, false);
		this.selectedTable = selectedTable;
		this.propertyContext = propertyContext;
	}

	/**
	 * Builds the actions panel on the tab.
	 */
	public void createContents() {
		setControl(createControl(getParent()));
	}

	@Override
	protected Composite doCreateControl(Composite parent) {
		panel = new ActionsPanel(parent, SWT.NONE, false);
		handler = new TableActionsPanelHandler(panel);
		handler.setReadOnly(readOnly);
		return panel;
	}

	@Override
	protected boolean doValidate() {
		IStatus status = handler.validate();
		setErrorMessage(status.isOK() ? null : status.getMessage());
		return status.isOK();
	}

	@Override
	public void doSave() {
		handler.doSave();
		super.doSave();
	}

	private List<PolicyBinding> getSourcePolicyBindings() {
		return propertyContext.getModelEntity().getModelEntity().getSourcePolicyBindings();
	}

	/**
	 * Whether the binding is the action policy of an action phase of this table.
	 */
	private boolean isActionOfTable(PolicyBinding policyBinding) {
		// A binding belongs to this table when it carries the archive actions policy and its
		// name's table part equals the table's three-part name.
		return policyBinding.getPolicy() != null && ActionsUtilities.ACTIONS_POLICY_ID.equals(policyBinding.getPolicy().getId())
				&& selectedTable.getThreePartName().equals(ActionsUtilities.getTableName(policyBinding));
	}

	/**
	 * The action phases of the table and their actions, kept as archive action policies of the
	 * access definition.
	 */
	private class TableActionsPanelHandler extends ActionsPanelHandler {

		TableActionsPanelHandler(ActionsPanel panel) {
			super(panel, selectedTable.getThreePartName(), ActionsTab.this.propertyContext);
		}

		@Override
		protected void createContents() {
			for (Action actionPhase : ActionsUtilities.getTableLevelActionPhases()) {
				try {
					PolicyBinding actionPolicyBinding = null;
					// There is no break, so when two bindings match a phase, the last one wins.
					for (PolicyBinding policyBinding : getSourcePolicyBindings()) {
						if (isActionOfTable(policyBinding) && ActionsUtilities.getActionPhase(policyBinding) == actionPhase) {
							actionPolicyBinding = policyBinding;
						}
					}
					actionItems.add(ActionsUtilities.createActionsTableItem(actionPhase, actionPolicyBinding));
				} catch (CoreException e) {
					// Skipping the row keeps the user from overwriting an action that could not be
					// read.
					unshownActionPhases.add(actionPhase);
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
			tableViewer.setInput(actionItems);
		}

		@Override
		protected void setModified(boolean modified) {
			ActionsTab.this.setModified(modified);
		}

		/**
		 * Replaces the action policies of the table by those of its phases in use.
		 */
		@Override
		public void doSave() {
			List<PolicyBinding> policyBindings = getSourcePolicyBindings();
			List<PolicyBinding> actionPolicyBindings = new ArrayList<PolicyBinding>();
			boolean defined = false;
			try {
				// The new bindings are all built before any stored binding is removed, so a
				// failure here leaves the list as it was.
				for (ActionsTableItem actionItem : actionItems) {
					if (actionItem.isInUse()) {
						actionPolicyBindings.add(ActionsUtilities.createActionPolicyBinding(selectedTable.getThreePartName(), actionItem));
						defined = true;
					}
				}
				for (Iterator<PolicyBinding> iterator = policyBindings.iterator(); iterator.hasNext();) {
					PolicyBinding policyBinding = iterator.next();
					if (isActionOfTable(policyBinding)) {
						// An unshown phase keeps its stored binding, which still counts as an
						// action of the table.
						if (unshownActionPhases.contains(ActionsUtilities.getActionPhase(policyBinding))) {
							defined = true;
						} else {
							iterator.remove();
						}
					}
				}
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);
				return;
			}
			// Appended only after the removal pass, so the new bindings are not removed by it.
			policyBindings.addAll(actionPolicyBindings);
			// True when any phase is in use or an unshown phase's binding was kept.
			selectedTable.setActionDefined(defined);
		}
	}
}
