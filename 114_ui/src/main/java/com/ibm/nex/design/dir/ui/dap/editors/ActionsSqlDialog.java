/*
 * Edits one actions table item in place. createDialogArea fills the widgets from the item, the
 * check button and okPressed both go through validate(), and okPressed writes the widget values
 * back to the item only when the check passes or the user confirms. The widget fields are created
 * in createDialogArea and read later by validate and okPressed, so the dialog area must exist
 * before either runs. Cancel leaves the item untouched.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.ui.dap.editors.ActionsUtilities.ActionType;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.OnError;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Adds or edits the SQL of the action of one action phase: the statement, what to do when it
 * fails, the data store alias it runs on (none for the default) and its variable delimiter. The
 * syntax is checked on request and before the action is kept; an action whose check fails is kept
 * only when the user confirms.
 */
public class ActionsSqlDialog extends Dialog {

	/**
	 * Used only as the shell text in configureShell.
	 */
	private String title;

	/**
	 * The item is changed directly by okPressed, so the caller sees the edits without a copy.
	 */
	private ActionsTableItem actionItem;

	/**
	 * May be ActionsUtilities.GLOBAL, which is shown as the global label and also steers how the
	 * data store alias is resolved for the check.
	 */
	private String tableName;

	/**
	 * Gives the solution shown in the dialog and, for a global action, the table map whose source
	 * qualifier supplies the data store.
	 */
	private PropertyContext propertyContext;

	private Text sqlText;

	private Button stopButton;

	private Button processRowButton;

	private Button skipRowButton;

	private Text dataStoreAliasText;

	private Text delimiterText;

	public ActionsSqlDialog(Shell parentShell, String title, ActionsTableItem actionItem, String tableName,
			PropertyContext propertyContext) {
		super(parentShell);
		// Adds resizing so the SQL text, which grabs both directions, grows with the dialog.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.title = title;
		this.actionItem = actionItem;
		this.tableName = tableName;
		this.propertyContext = propertyContext;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayout(new GridLayout(2, false));

		new Label(area, SWT.NONE).setText(Messages.Actions_SqlDialog_Table);
		new Label(area, SWT.NONE).setText(ActionsUtilities.GLOBAL.equals(tableName) ? Messages.Actions_SqlDialog_Table_GLOBAL : tableName);
		new Label(area, SWT.NONE).setText(Messages.Actions_SqlDialog_ActionPhase);
		new Label(area, SWT.NONE).setText(ActionsUtilities.getDisplayText(actionItem.getActionPhase()));

		sqlText = new Text(area, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridData sqlData = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		sqlData.heightHint = 150;
		sqlData.widthHint = 450;
		sqlText.setLayoutData(sqlData);
		// A Reuse item starts with empty SQL; on OK it becomes an SQL action.
		sqlText.setText(actionItem.getActionType() == ActionType.SQL && actionItem.getSqlString() != null
				? actionItem.getSqlString() : ""); //$NON-NLS-1$

		Group optionsGroup = new Group(area, SWT.NONE);
		optionsGroup.setText(Messages.Actions_SqlDialog_OptionsGroup);
		optionsGroup.setLayout(new GridLayout(3, false));
		optionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		stopButton = createRadio(optionsGroup, Messages.Actions_SqlDialog_Options_Stop, OnError.STOP);
		processRowButton = createRadio(optionsGroup, Messages.Actions_SqlDialog_Options_ProcessRow, OnError.PROCESS);
		skipRowButton = createRadio(optionsGroup, Messages.Actions_SqlDialog_Options_SkipRow, OnError.SKIP);
		// createRadio selects the radio matching the item's error handling, so when it is null or
		// NULL no radio matches and Stop is selected instead, matching the STOP fallback in
		// okPressed.
		stopButton.setSelection(actionItem.getOnError() == null || actionItem.getOnError() == OnError.NULL);

		new Label(area, SWT.NONE).setText(Messages.Actions_SqlDialog_DataStoreAlias);
		dataStoreAliasText = new Text(area, SWT.BORDER);
		dataStoreAliasText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		dataStoreAliasText.setText(actionItem.getDataStoreAlias() == null ? "" : actionItem.getDataStoreAlias()); //$NON-NLS-1$
		new Label(area, SWT.NONE).setText(Messages.Actions_SqlDialog_ActionDelimiter);
		delimiterText = new Text(area, SWT.BORDER);
		// The delimiter is a single character; left empty, the validator uses ":" and the item
		// stores null.
		delimiterText.setTextLimit(1);
		delimiterText.setText(actionItem.getActionDelimiter() == null ? "" : actionItem.getActionDelimiter()); //$NON-NLS-1$
		new Label(area, SWT.NONE).setText(Messages.Actions_SqlDialog_RunActionFor);
		// The solution is null outside a table map editor, so this label is then empty.
		new Label(area, SWT.NONE).setText(ActionsUtilities.getDisplayText(ActionsUtilities.getSolution(propertyContext)));

		Button checkSyntaxButton = new Button(area, SWT.PUSH);
		checkSyntaxButton.setText(Messages.Actions_SqlDialog_CheckSyntax);
		checkSyntaxButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				IStatus status = validate();
				if (status.isOK()) {
					MessageDialog.openInformation(getShell(), Messages.Actions_CheckSyntax_Title, Messages.Actions_CheckSyntax_NoError);
				} else {
					ErrorDialog.openError(getShell(), Messages.Actions_CheckSyntax_Title, null, status);
				}
			}
		});
		return area;
	}

	private Button createRadio(Composite parent, String text, OnError onError) {
		Button button = new Button(parent, SWT.RADIO);
		button.setText(text);
		button.setSelection(onError == actionItem.getOnError());
		return button;
	}

	private IStatus validate() {
		ActionsSQLValidator validator = new ActionsSQLValidator();
		// The trimmed alias is resolved through getActualDatastoreName; when nothing resolves, the
		// validator returns a status with no children, which is OK, so the check reports no error
		// without contacting a database.
		validator.setDatastoreName(ActionsUtilities.getActualDatastoreName(dataStoreAliasText.getText().trim(), tableName,
				propertyContext));
		validator.setVariableDelimiter(delimiterText.getText());
		return validator.validate(sqlText.getText());
	}

	/**
	 * Keeps the SQL action once its syntax is right or the user keeps it anyway.
	 */
	@Override
	protected void okPressed() {
		// The question is asked only when the check fails; answering no returns here, keeping the
		// dialog open and the item unchanged.
		if (!validate().isOK()
				&& !MessageDialog.openQuestion(getShell(), Messages.Actions_CheckSyntax_Title, Messages.Actions_CheckSyntax_Error_Confirm)) {
			return;
		}
		actionItem.setActionType(ActionType.SQL);
		// The item becomes an SQL action, so any phase it reused is dropped.
		actionItem.setSameAs(null);
		actionItem.setSqlString(sqlText.getText());
		// Process and skip are tested first; with neither selected the action gets STOP.
		actionItem.setOnError(processRowButton.getSelection() ? OnError.PROCESS : skipRowButton.getSelection() ? OnError.SKIP
				: OnError.STOP);
		String dataStoreAlias = dataStoreAliasText.getText().trim();
		// An empty alias is stored as null, which the actions table shows as the default alias.
		actionItem.setDataStoreAlias(dataStoreAlias.isEmpty() ? null : dataStoreAlias);
		String delimiter = delimiterText.getText();
		actionItem.setActionDelimiter(delimiter.isEmpty() ? null : delimiter);
		// Cleared because the SQL was just checked here, whether it passed or the user kept it.
		actionItem.setNeedsSyntaxCheck(false);
		super.okPressed();
	}
}
