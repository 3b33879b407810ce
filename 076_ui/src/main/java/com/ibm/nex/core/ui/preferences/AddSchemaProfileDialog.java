/*
 * Shows a resizable dialog in which the user picks a connection profile from a table and then one
 * of its schemas, and on OK writes both into an AddSchemaProfileDialogContext. The caller must
 * call setContext before the dialog area is built, because createDialogArea reads the context's
 * schema profile list and okPressed writes the result back into it. The embedded
 * AddSchemaProfilePanel connects the profile and loads its schemas. The dialog listens to the same
 * table selection to enable the add button and preselect the first schema.
 */
package com.ibm.nex.core.ui.preferences;

import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ContextIdHelper;

import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class AddSchemaProfileDialog extends AbstractTitleAreaDialog {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";
	/**
	 * Help ID that configureShell uses when helpId is still null.
	 */
	private static final String DEFAULT_HELP_ID = "com.ibm.nex.dra.resources.ui.AddSchemaProfileDialog";

	protected AddSchemaProfilePanel panel;

	private AddSchemaProfileDialogContext context;

	private Button addButton;
	/**
	 * Nothing shown assigns this before configureShell, so the shell always gets DEFAULT_HELP_ID
	 * there.
	 */
	private String helpId;

	public AddSchemaProfileDialog(Shell parentShell) {
		super(parentShell, Messages.getString("AddSchemaProfileDialog.name"),
				Messages.getString("AddSchemaProfileDialog.title"), Messages
						.getString("AddSchemaProfileDialog.description"));

		// RESIZE is added so the shell can be resized; the panel's resize handler then stretches
		// the table and its last column to fit.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	public AddSchemaProfileDialog(Shell parentShell, String name, String title,
			String message) {
		super(parentShell, name, title, message);

		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	public AddSchemaProfileDialogContext getContext() {
		return context;
	}

	public void setContext(AddSchemaProfileDialogContext context) {
		this.context = context;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);

		if (helpId == null) {
			helpId = DEFAULT_HELP_ID;
		}

		PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, helpId);
	}

	/**
	 * Create the dialog contents using the parent class.
	 * 
	 * @param parent
	 *            the parent composite
	 * @return the control holding the dialog contents
	 */
	@Override
	protected Control createContents(Composite parent) {
		return super.createContents(parent);
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		Composite dialogArea = (Composite) super.createDialogArea(parent);

		Composite composite = new Composite(dialogArea, SWT.NULL);
		FillLayout layout = new FillLayout();
		composite.setLayout(layout);
		// FILL_BOTH asks the parent layout to let the panel's holder take all the space, and the
		// FillLayout above passes that space on to the single panel.
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);

		panel = new AddSchemaProfilePanel(composite, SWT.NONE);
		// The context must already be set and must hold a list, since the panel's filter walks
		// that list for every profile the viewer offers.
		panel.setSchemaProfiles(context.getSchemaProfiles());

		TableViewer viewer = panel.getConnectionProfileTableViewer();
		// With the ProfileManager as input, the content provider hands the children request to its
		// parent class, and the panel's filter then keeps only profiles that have a database URL
		// and no existing schema profile of the same name.
		viewer.setInput(ProfileManager.getInstance());
		// This listener is added after the panel's own table listener, so by the time it runs the
		// panel has already tried to load schemas for the new row.
		viewer.getTable().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				connectionProfileTableWidgetSelected(evt);
			}
		});

		setDialogElements();

		// The context help ID is attached only when the helper returns one.
		String contextId = ContextIdHelper.getDefault().getContextId(this);

		if (contextId != null) {
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(dialogArea, contextId);
		}

		return dialogArea;

	}

	protected void createButtonsForButtonBar(Composite parent) {
		addButton = createButton(
				parent,
				IDialogConstants.OK_ID,
				Messages.getString("AddSchemaProfileDialog.addButtonText"),
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);

		// Add stays disabled until a profile whose schemas were loaded is selected.
		addButton.setEnabled(false);
	}

	@Override
	protected void okPressed() {
		// Here the check always passes; subclasses can override areSelectionsValid to keep the
		// dialog open.
		if (areSelectionsValid()) {
			context.setConnectionProfile(panel.getConnectionProfile());
			// getSelectedSchema gives null if no combo entry is selected, so the context can end
			// up with a profile but no schema.
			context.setSchema(panel.getSelectedSchema());
			super.okPressed();
		}
	}

	protected boolean areSelectionsValid() {

		return true;

	}

	/**
	 * Picks the first schema. When the combo is empty, SWT ignores the out-of-range index.
	 */
	protected void setActiveSchema() {
		Combo combo = panel.getSchemaCombo();
		combo.select(0);
	}

	private void connectionProfileTableWidgetSelected(SelectionEvent event) {
		// getSchemas is non-null only when the panel connected and loaded the schemas, so a failed
		// connection keeps Add disabled.
		addButton.setEnabled(panel.getSchemas() != null);
		setActiveSchema();
	}

}
