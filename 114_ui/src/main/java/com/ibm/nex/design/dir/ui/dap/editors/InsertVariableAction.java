/*
 * Lets the user pick one variable policy binding from the context and inserts the context's
 * formatted form of it into a styled text. The list shows each binding by the variable name
 * property of its policy. run returns without a dialog when the context has no variables.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Asks for one of the variables of the editor and inserts it, formatted by the context, at the
 * caret of the text.
 */
public class InsertVariableAction extends Action {

	private StyledText text;

	private SelectionSectionContext context;

	public InsertVariableAction(StyledText text, SelectionSectionContext context) {
		super(Messages.SelectionCriteriaDialog_InsertVariableButton);
		this.text = text;
		this.context = context;
	}

	@Override
	public void run() {
		List<PolicyBinding> variables = context.getVariablePolicyBindings();
		if (variables == null || variables.isEmpty()) {
			return;
		}
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(text.getShell(), new LabelProvider() {
			@Override
			public String getText(Object element) {
				// If reading the variable name fails, the error is logged and the row shows empty
				// text instead of aborting the dialog.
				try {
					return PolicyModelHelper.getPropertyValue(((PolicyBinding) element).getPolicy(),
							"com.ibm.nex.core.models.policy.variableName"); //$NON-NLS-1$
				} catch (CoreException e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
					return ""; //$NON-NLS-1$
				}
			}
		});
		dialog.setTitle(Messages.InsertVariableDialog_Title);
		dialog.setMessage(Messages.InsertVariableDialog_Message);
		dialog.setElements(variables.toArray());
		dialog.setMultipleSelection(false);
		if (dialog.open() == Window.OK && dialog.getFirstResult() != null) {
			// What is inserted is the context's formatting of the chosen binding, not the label
			// shown in the list.
			text.insert(context.getFormattedVariable((PolicyBinding) dialog.getFirstResult()));
		}
	}
}
