package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.dialog.AbstractPropertyContextDialog;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.dap.editors.ActionsPanel;
import com.ibm.nex.design.dir.ui.dap.editors.ActionsPanelHandler;
import com.ibm.nex.design.dir.ui.dap.editors.ActionsTableItem;
import com.ibm.nex.design.dir.ui.dap.editors.ActionsUtilities;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.Action;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The actions of one source table of a table map: one row per action phase of a table, filled
 * from the action policies of the table map named after the table; on OK the syntax of the
 * changed SQL is checked and the table's actions are stored back in the table map.
 */
public class TableMapLocalActionsDialog extends AbstractPropertyContextDialog {

	private String selectedSourceTableName;

	private TableMapActionsPanelHandler handler;

	private boolean dirty;

	public TableMapLocalActionsDialog(Shell parentShell, String name, String title, String message) {
		super(parentShell, name, title, message);
	}

	/**
	 * The source table, "alias.schema.table", whose actions the dialog shows.
	 */
	public void setSelectedSourceTableName(String selectedSourceTableName) {
		this.selectedSourceTableName = selectedSourceTableName;
	}

	/**
	 * Whether the actions were changed and kept.
	 */
	public boolean isDirty() {
		return dirty;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setDialogElements();
		ActionsPanel panel = new ActionsPanel(area, SWT.NONE, false);
		// The handler exists only once the dialog area is built, and okPressed relies on it.
		handler = new TableMapActionsPanelHandler(panel, selectedSourceTableName, propertyContext);
		return area;
	}

	@Override
	protected void okPressed() {
		// A failed syntax check stops OK only when the user declines to keep the actions anyway.
		if (!handler.validate().isOK()
				&& !MessageDialog.openQuestion(getShell(), Messages.Actions_CheckSyntax_Title, Messages.Actions_CheckSyntax_Error_Confirm)) {
			return;
		}
		handler.resetNeedsSyntaxCheck();
		// Nothing is written back without a change; dirty then tells the caller that the table map
		// was changed.
		if (handler.modified) {
			handler.doSave();
			dirty = true;
		}
		super.okPressed();
	}

	/**
	 * The action phases of the table and their actions, kept as the action policies of the table
	 * map.
	 */
	static class TableMapActionsPanelHandler extends ActionsPanelHandler {

		/**
		 * Package visible so that the dialog can read it in okPressed.
		 */
		boolean modified;

		/**
		 * Phases whose row could not be built; their stored bindings survive a save, since the
		 * dialog can neither show nor change them.
		 */
		private List<Action> unshownActionPhases;

		TableMapActionsPanelHandler(ActionsPanel panel, String selectedTableName, PropertyContext propertyContext) {
			super(panel, selectedTableName, propertyContext);
		}

		private List<PolicyBinding> getActionPolicyBindings() {
			// The context must be a table map editor context with a model entity, or this line
			// throws.
			TableMapModelEntity modelEntity = ((TableMapEditorPropertyContext) propertyContext).getModelEntity();
			return modelEntity.getActionsPolicyBindings();
		}

		/**
		 * Whether the binding is the action policy of an action phase of this table.
		 */
		private boolean isActionOfTable(PolicyBinding policyBinding) {
			return policyBinding.getPolicy() != null && ActionsUtilities.ACTIONS_POLICY_ID.equals(policyBinding.getPolicy().getId())
					&& selectedTableName.equals(ActionsUtilities.getTableName(policyBinding));
		}

		@Override
		protected void createContents() {
			// Set here, not where declared: this runs from the super constructor.
			unshownActionPhases = new ArrayList<Action>();
			for (Action actionPhase : ActionsUtilities.getTableLevelActionPhases()) {
				try {
					PolicyBinding actionPolicyBinding = null;
					for (PolicyBinding policyBinding : getActionPolicyBindings()) {
						// When several bindings match a phase, the last one wins.
						if (isActionOfTable(policyBinding) && ActionsUtilities.getActionPhase(policyBinding) == actionPhase) {
							actionPolicyBinding = policyBinding;
						}
					}
					actionItems.add(ActionsUtilities.createActionsTableItem(actionPhase, actionPolicyBinding));
				} catch (CoreException e) {
					unshownActionPhases.add(actionPhase);
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
			tableViewer.setInput(actionItems);
		}

		@Override
		protected void setModified(boolean modified) {
			this.modified = modified;
		}

		/**
		 * Replaces the action policies of the table by those of its phases in use.
		 */
		@Override
		public void doSave() {
			// Both lists are built before the stored bindings are touched, so a failure leaves the
			// table map as it was.
			List<PolicyBinding> newPolicyBindings = new ArrayList<PolicyBinding>();
			List<PolicyBinding> unshownPolicyBindings = new ArrayList<PolicyBinding>();
			try {
				for (ActionsTableItem actionItem : actionItems) {
					if (actionItem.isInUse()) {
						newPolicyBindings.add(ActionsUtilities.createActionPolicyBinding(selectedTableName, actionItem));
					}
				}
				for (PolicyBinding policyBinding : getActionPolicyBindings()) {
					if (isActionOfTable(policyBinding) && unshownActionPhases.contains(ActionsUtilities.getActionPhase(policyBinding))) {
						unshownPolicyBindings.add(policyBinding);
					}
				}
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);
				return;
			}
			List<PolicyBinding> policyBindings = getActionPolicyBindings();
			for (Iterator<PolicyBinding> iterator = policyBindings.iterator(); iterator.hasNext();) {
				PolicyBinding policyBinding = iterator.next();
				// Drops every binding of this table except those of unshown phases; bindings of
				// other tables stay.
				if (isActionOfTable(policyBinding) && !unshownPolicyBindings.contains(policyBinding)) {
					iterator.remove();
				}
			}
			// The new bindings go at the end of the list, so the table's bindings may change
			// position.
			policyBindings.addAll(newPolicyBindings);
		}
	}
}
