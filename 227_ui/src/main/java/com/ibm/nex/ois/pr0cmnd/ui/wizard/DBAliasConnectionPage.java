package com.ibm.nex.ois.pr0cmnd.ui.wizard;

import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;
import com.ibm.nex.ois.pr0cmnd.util.DatabaseVendorHelper;
import com.ibm.nex.ois.pr0cmnd.util.DatabaseVendorIds;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for entering the connection parameters of a DB alias.
 *
 */
public class DBAliasConnectionPage extends AbstractDBAliasWizardPage
		implements
		ModifyListener {

	public final static String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	private DBAliasConnectionPanel panel;

	public DBAliasConnectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public DBAliasConnectionPage(String pageName) {
		super(pageName);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {

		// Listeners are attached once here, while the vendor-dependent limits are applied later in
		// onVisible.
		panel = new DBAliasConnectionPanel(parent, SWT.NONE);
		Text userIdText = panel.getUserIdText();
		userIdText.addModifyListener(this);
		Text passwordText = panel.getPasswordText();
		passwordText.addModifyListener(this);
		Text connectionStringText = panel.getConnectionStringText();
		// Connection string is capped at 128 characters and database name at 64, whatever the
		// vendor; user ID and password limits come from the vendor later.
		connectionStringText.setTextLimit(128);
		connectionStringText.addModifyListener(this);
		Text databaseNameText = panel.getDatabaseNameText();
		databaseNameText.setTextLimit(64);
		databaseNameText.addModifyListener(this);
		panel.getAlwaysRequirePasswordButton().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleAlwaysRequirePasswordButtonSelection();
			}
		});
		panel.getServerText().addModifyListener(this);
		panel.getAccountIDText().addModifyListener(this);
		setControl(panel);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e) {

		// One listener serves all text fields, so each field is matched by identity; a field added
		// without a branch here would never reach the context.
		if (e.widget == panel.getUserIdText()) {
			handleUserIdModification();
		} else if (e.widget == panel.getPasswordText()) {
			handlePasswordModification();
		} else if (e.widget == panel.getConnectionStringText()) {
			handleConnectionStringModification();
		} else if (e.widget == panel.getDatabaseNameText()) {
			handleDatabaseNameModification();
		} else if (e.widget == panel.getServerText()) {
			handleServerModification();
		} else if (e.widget == panel.getAccountIDText()) {
			handleAccountIDModification();
		}
	}

	/**
	 * Refreshes, pre-populates and validates the page when it becomes visible.
	 */
	protected void onVisible() {
		// Order matters: text limits and visibility are set before the stored values are written
		// back, and validation runs on the filled fields.
		updateControls();
		prePopulatePage();
		validatePage();
		// Clears any message validatePage set, so a freshly shown page starts without an error
		// even when required fields are still empty.
		setMessage(null, IMessageProvider.NONE);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.pr0cmnd.ui.wizard.AbstractDBAliasWizardPage#validatePageDetails()
	 */
	@Override
	protected boolean validatePageDetails() {
		// Checks stop at the first failure, so only one error message shows at a time, in field
		// order: user ID, password, connection string, database name, server.
		boolean isValid = validateUserId();
		if (isValid) {
			isValid = validatePassword();
		}
		if (isValid) {
			isValid = validateConnectionString();
		}
		if (isValid) {
			isValid = validateDatabaseName();
		}
		if (isValid) {
			isValid = validateServerName();
		}
		// Account ID is never validated, so it may be left empty even for Teradata.
		return isValid;
	}

	/**
	 * Updates the controls based on DB alias vendor selection.
	 */
	private void updateControls() {

		// Vendor-specific limits are applied each time the page is shown, since the vendor can
		// change on an earlier page.
		panel.getUserIdText().setTextLimit(DatabaseVendorHelper.getUserIDMaxLength(getContext().getVendor()));
		panel.getPasswordText().setTextLimit(DatabaseVendorHelper.getPasswordMaxLength(getContext().getVendor()));
		boolean showDatabaseName = DatabaseVendorHelper.hasDatabaseName(getContext().getVendor());
		setControlVisible(panel.getDatabaseNameLabel(), showDatabaseName);
		setControlVisible(panel.getDatabaseNameText(), showDatabaseName);
		// Teradata swaps the connection string field for server and account ID fields; the
		// matching validators skip whichever fields are hidden.
		boolean isTeradata = isVendorTeradata();
		setControlVisible(panel.getConnectionStringLabel(), !isTeradata);
		setControlVisible(panel.getConnectionStringText(), !isTeradata);
		setControlVisible(panel.getServerLabel(), isTeradata);
		setControlVisible(panel.getServerText(), isTeradata);
		setControlVisible(panel.getAccountIDLabel(), isTeradata);
		setControlVisible(panel.getAccountIDText(), isTeradata);
		updateUserIdInfoLabel();
	}

	/**
	 * @return true if the vendor is TERADATA. otherwise, false.
	 */
	private boolean isVendorTeradata() {
		// Vendor ID 23 is the one this page treats as Teradata; updateUserIdInfoLabel groups 23
		// with the catalog-table vendors, so both places must stay in step if the mapping changes.
		if (DatabaseVendorHelper.getVendorId(getContext().getVendor()) == DatabaseVendorIds.ID_TERADATA) {
			return true;
		}
		return false;
	}

	/**
	 * Updates the user ID info Label text based on the DB alias vendor selection.
	 */
	private void updateUserIdInfoLabel() {

		String infoText = null;
		switch (DatabaseVendorHelper.getVendorId(getContext().getVendor())) {

		case DatabaseVendorIds.ID_DB2UDB:
		case DatabaseVendorIds.ID_DB2ZOS:
		case DatabaseVendorIds.ID_INFORMIX:
		case DatabaseVendorIds.ID_TERADATA: {
			infoText = Messages.DBAliasConnectionPanel_UserIdInfoLabelCatalogTables;
			break;
		}

		case DatabaseVendorIds.ID_ORACLE: {
			infoText = Messages.DBAliasConnectionPanel_UserIdInfoLabelDataDictionary;
			break;
		}

		case DatabaseVendorIds.ID_SYBASE:
		case DatabaseVendorIds.ID_MSSQL: {
			infoText = Messages.DBAliasConnectionPanel_UserIdInfoLabelSystemTables;
			break;
		}

		default: {
			// Any vendor ID outside 17 to 23 ends here, so adding a vendor without a case makes
			// onVisible throw before the page is pre-populated.
			throw new IllegalArgumentException("Vendor does not have a recognized ID.");
		}

		}

		panel.getUserIdInfoLabel().setText(infoText);
	}

	/**
	 * Pre-populates the panel components.
	 */
	private void prePopulatePage() {

		Label dbAliasNameLabel = panel.getDbAliasNameLabel();
		dbAliasNameLabel.setText(getContext().getDbAliasName());
		dbAliasNameLabel.pack();
		// Writing each text fires modifyText, which stores the same value back into the context
		// and validates again. Server and account ID are not pre-populated.
		panel.getUserIdText().setText(getContext().getUserId());
		panel.getPasswordText().setText(getContext().getPassword());
		panel.getConnectionStringText().setText(getContext().getConnectionString());
		panel.getDatabaseNameText().setText(getContext().getDatabaseName());
	}

	/**
	 * Handles user ID modification.
	 */
	private void handleUserIdModification() {
		getContext().setUserId(panel.getUserIdText().getText());
		validatePage();
	}

	/**
	 * Handles password modification.
	 */
	private void handlePasswordModification() {
		getContext().setPassword(panel.getPasswordText().getText());
		validatePage();
	}

	/**
	 * Handles modification of the connection string.
	 */
	private void handleConnectionStringModification() {
		getContext().setConnectionString(panel.getConnectionStringText().getText());
		validatePage();
	}

	/**
	 * Handles modification of the database name.
	 */
	private void handleDatabaseNameModification() {
		getContext().setDatabaseName(panel.getDatabaseNameText().getText());
		validatePage();
	}

	/**
	 * Handles selection of the always require password checkbox.
	 */
	private void handleAlwaysRequirePasswordButtonSelection() {
		getContext().setAlwaysRequirePassword(panel.getAlwaysRequirePasswordButton().getSelection());
	}

	/**
	 * Handles modification of the server name.
	 */
	private void handleServerModification() {
		getContext().setServerName(panel.getServerText().getText());
		validatePage();
	}

	/**
	 * Handles modification of account ID.
	 */
	private void handleAccountIDModification() {
		getContext().setAccountID(panel.getAccountIDText().getText());
		validatePage();
	}

	/**
	 * Validates the user ID.
	 * 
	 * @return true if the user ID field is valid. otherwise, false.
	 */
	private boolean validateUserId() {
		return validateRequiredValueExists(getContext().getUserId(),
				Messages.DBAliasConnectionPage_UserIdRequired);
	}

	/**
	 * Validates the password.
	 * 
	 * @return true if the password field is valid. otherwise, false.
	 */
	private boolean validatePassword() {
		return validateRequiredValueExists(getContext().getPassword(),
				Messages.DBAliasConnectionPage_PasswordRequired);
	}

	/**
	 * Validates the connection string.
	 * 
	 * @return true if the connection string field is valid. otherwise, false.
	 */
	private boolean validateConnectionString() {
		// Teradata has no connection string field, so an empty value is accepted for it.
		if (isVendorTeradata()) {
			return true;
		}
		return validateRequiredValueExists(getContext().getConnectionString(),
				Messages.DBAliasConnectionPage_ConnectionStringRequired);
	}

	/**
	 * Validates the database name.
	 * 
	 * @return true if the database name is valid. otherwise, false.
	 */
	private boolean validateDatabaseName() {
		// Vendors without a database name have that field hidden, so any value is ignored.
		if (!DatabaseVendorHelper.hasDatabaseName(getContext().getVendor())) {
			return true;
		}
		return validateRequiredValueExists(getContext().getDatabaseName(),
				Messages.DBAliasConnectionPage_DatabaseNameRequired);
	}

	/**
	 * Validates the server name.
	 * 
	 * @return true if the server name is valid. otherwise, false.
	 */
	private boolean validateServerName() {
		// Server name is required only for Teradata, where it takes the place of the connection
		// string.
		if (!isVendorTeradata()) {
			return true;
		}
		return validateRequiredValueExists(getContext().getServerName(),
				Messages.DBAliasConnectionPage_ServerNameRequired);
	}
}
