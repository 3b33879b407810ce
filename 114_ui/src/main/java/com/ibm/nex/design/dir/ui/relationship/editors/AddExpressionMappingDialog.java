/*
 * Runs a dialog in which the user enters a parent and a child expression for a relationship
 * mapping, either by typing or by picking a column. The relationship entity must be set before the
 * dialog opens, because building the dialog area reads its parent and child entity names. Each
 * text edit revalidates that field and recomputes the OK button, which is enabled only when both
 * fields are non-empty. The column buttons open a column selection dialog and write the chosen
 * column name into the matching field. okPressed copies both texts into fields that the getters
 * return after the dialog closes.
 */
package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ContextIdHelper;
import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This class implements the dialog that allows a user to manually add an
 * expression mapping to a relationship.
 *
 */
public class AddExpressionMappingDialog extends AbstractTitleAreaDialog implements SelectionListener, ModifyListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private AddExpressionMappingPanel panel;
	private RelationshipModelEntity relationshipModelEntity;
	private String parentExpression, childExpression;
	/**
	 * Both flags start false, so OK stays disabled until each field has been edited to a non-empty
	 * value.
	 */
	private boolean isParentExpressionValid = false;
	private boolean isChildExpressionValid = false;

	public AddExpressionMappingDialog(Shell parentShell) {
		super(parentShell, Messages.AddExpressionMappingDialog_DialogName, Messages.AddExpressionMappingDialog_DialogTitle,
				Messages.AddExpressionMappingDialog_DialogMessage);
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	public RelationshipModelEntity getRelationshipModelEntity() {
		return relationshipModelEntity;
	}

	public void setRelationshipModelEntity(RelationshipModelEntity relationshipModelEntity) {
		this.relationshipModelEntity = relationshipModelEntity;
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Default selection, such as pressing Enter on a button, is handled the same as a click.
		widgetSelected(e);
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		// Sources are matched by identity against the panel's two choose buttons; other sources
		// are ignored.
		if (source == panel.getChooseParentColumnButton()) {
			chooseParentColumn();
		} else if (source == panel.getChooseChildColumnButton()) {
			chooseChildColumn();
		}
	}

	/**
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		Object source = e.getSource();
		if (source == panel.getParentExpressionText()) {
			// Only the edited field is revalidated; the other field's cached flag is reused when
			// the OK state is recomputed.
			validateParentExpression();
			updateOkButton();
		} else if (source == panel.getChildExpressionText()) {
			validateChildExpression();
			updateOkButton();
		}
	}

	/**
	 * @return the parentExpression
	 */
	public String getParentExpression() {
		return parentExpression;
	}

	/**
	 * @return the childExpression
	 */
	public String getChildExpression() {
		return childExpression;
	}

	/**
	 * @see com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		setDialogElements();

		panel = new AddExpressionMappingPanel(dialogArea, SWT.NONE);

		String contextId = ContextIdHelper.getDefault().getContextId(this);
		if (contextId != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(dialogArea, contextId);
		}
		// A null relationship entity fails here, so setRelationshipModelEntity must be called
		// before open.
		panel.getParentTableNameLabel().setText(relationshipModelEntity.getParentEntityName());
		panel.getChildTableNameLabel().setText(relationshipModelEntity.getChildEntityName());
		// Because SWT fires modify events for programmatic setText too, a column picked through
		// the choose buttons is validated just like typed text.
		panel.getParentExpressionText().addModifyListener(this);
		panel.getChooseParentColumnButton().addSelectionListener(this);
		panel.getChildExpressionText().addModifyListener(this);
		panel.getChooseChildColumnButton().addSelectionListener(this);

		return dialogArea;
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent) {
		Control control = super.createContents(parent);
		// set the size of the dialog
		Point size = getInitialSize();
		// Only wide initial sizes are shrunk: a width of 1000 becomes 1000 / 2 + 100 = 600, while
		// 800 or less is kept; height is unchanged.
		if (size.x > 800) {
			control.getShell().setSize((size.x / 2) + 100, size.y);
		}
		return control;
	}

	/**
	 * @see com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog#okPressed()
	 */
	protected void okPressed() {
		// The texts are copied before super.okPressed closes the dialog and disposes its widgets;
		// after a cancel both getters still return null.
		this.parentExpression = panel.getParentExpressionText().getText();
		this.childExpression = panel.getChildExpressionText().getText();
		super.okPressed();
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);
		// Runs after super.createButtonBar has created the OK button, so the button starts
		// disabled while both flags are still false.
		updateOkButton();
		return control;
	}

	private void validateParentExpression() {
		isParentExpressionValid = validateExpression(panel.getParentExpressionText(), panel
				.getParentExpressionErrorDecoration());
	}

	private void validateChildExpression() {
		isChildExpressionValid = validateExpression(panel.getChildExpressionText(), panel
				.getChildExpressionErrorDecoration());
	}

	private boolean validateExpression(Text expressionText, ControlDecoration expressionErrorDecoration) {
		String errorText = null;
		String expression = expressionText.getText();
		// Only an empty or null text fails; a whitespace-only text has non-zero length and is
		// accepted.
		if (expression == null || expression.isEmpty()) {
			errorText = Messages.AddExpressionMappingDialog_ExpressionRequiredError;
		}

		// A null error text means valid and the decoration is hidden; otherwise the decoration
		// shows the error text.
		boolean isValid = errorText == null;
		if (isValid) {
			expressionErrorDecoration.hide();
		} else {
			expressionErrorDecoration.setDescriptionText(errorText);
			expressionErrorDecoration.show();
		}
		return isValid;
	}

	private void chooseParentColumn() {
		SelectColumnDialog dialog = new SelectColumnDialog(panel.getShell(),
				Messages.SelectionColumnDialog_ParentEntityName, Messages.SelectionColumnDialog_ParentEntityTitle,
				Messages.SelectionColumnDialog_ParentEntityMessage,
				Messages.SelectionColumnDialog_ParentEntityHeaderLabel);
		try {
			// If loading the parent entity fails, the error is logged and the column dialog is
			// never opened.
			dialog.setEntity(getRelationshipModelEntity().getParentEntity());
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			return;
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			return;
		}
		dialog.setOptimEntityName(getRelationshipModelEntity().getParentEntityName());
		int dialogResult = dialog.open();
		// Only on OK is the chosen column's name written into the parent field, which triggers
		// modifyText and revalidation; cancelling leaves the field unchanged.
		if (dialogResult == Dialog.OK) {
			Attribute entityObject = dialog.getSelectedColumn();
			String attributeName = entityObject.getName();
			panel.getParentExpressionText().setText(attributeName);
		}
	}

	private void chooseChildColumn() {
		SelectColumnDialog dialog = new SelectColumnDialog(panel.getShell(),
				Messages.SelectionColumnDialog_ChildEntityName, Messages.SelectionColumnDialog_ChildEntityTitle,
				Messages.SelectionColumnDialog_ChildEntityMessage,
				Messages.SelectionColumnDialog_ChildEntityHeaderLabel);
		try {
			// Mirrors chooseParentColumn for the child entity; a load failure is logged and the
			// dialog is skipped.
			dialog.setEntity(getRelationshipModelEntity().getChildEntity());
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			return;
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			return;
		}
		dialog.setOptimEntityName(getRelationshipModelEntity().getChildEntityName());
		int dialogResult = dialog.open();
		if (dialogResult == Dialog.OK) {
			Attribute entityObject = dialog.getSelectedColumn();
			String attributeName = entityObject.getName();
			panel.getChildExpressionText().setText(attributeName);
		}
	}

	private void updateOkButton() {
		getOKButton().setEnabled(isParentExpressionValid && isChildExpressionValid);
	}

}
