package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.ois.common.DBAliasCredential;
import com.ibm.nex.ois.common.VendorName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * The DBAliasCredentialsPage class is for entering credential information for
 * DB aliases.
 *
 */
public class DBAliasCredentialsPage extends AbstractImportExportWizardPage<ImportContext> {
	private static final String PASSWORD_COLUMN_NAME = "password";
	private static final String USERNAME_COLUMN_NAME = "username";
	private static final String DB_ALIAS_NAME_COLUMN_NAME = "dbAliasName";
	/**
	 * These indexes must match the order of names given to setColumnProperties and the order the
	 * panel creates its columns, because the cell editor array is indexed by them.
	 */
	private static final int DB_ALIAS_NAME_COLUMN_INDEX = 0;
	private static final int USERNAME_COLUMN_INDEX = 1;
	private static final int PASSWORD_COLUMN_INDEX = 2;

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	private DBAliasCredentialsPanel panel;
	private TableViewer credentialsTableViewer;
	private char passwordCharacter;
	/**
	 * Maps each vendor to its maximum username and password lengths. It is filled in both
	 * constructors, so it is ready before any control exists. Only vendors added in
	 * initializeCredentialTypeInfoMap have entries.
	 */
	private Map<VendorName, DBAliasCredentialTypeInfo> dbAliasCredentialTypeInfoMap = 
		new HashMap<VendorName, DBAliasCredentialTypeInfo>();

	public DBAliasCredentialsPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		initializeCredentialTypeInfoMap();
	}

	public DBAliasCredentialsPage(String pageName) {
		super(pageName);
		initializeCredentialTypeInfoMap();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		panel = new DBAliasCredentialsPanel(parent, SWT.NONE);
		setUpCredentialsTableControls();
		setControl(panel);
		// The page starts incomplete, and only validatePage can mark it complete. validatePage
		// runs only after a cell edit, so the user must edit at least one cell before the page
		// completes, even if the credentials were already filled in.
		setPageComplete(false);
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.wizard.AbstractImportExportWizardPage#onVisible()
	 */
	@Override
	protected void onVisible() {
		// Initialize table viewer with credential objects
		credentialsTableViewer.setInput(getContext().getDbAliasCredentials());
	}
	
	/**
	 * Initializes a map of credential type info instances using known vendors.
	 */
	private void initializeCredentialTypeInfoMap() {
		// The first number is the maximum username length and the second the maximum password
		// length. For example, DB2ZOS allows 8-character usernames and 30-character passwords.
		// These limits become text limits on the cell editors when a row is selected.
		addCredentialTypeInfo(VendorName.ORACLE, 30, 30);
		addCredentialTypeInfo(VendorName.DB2LUW, 30, 30);
		addCredentialTypeInfo(VendorName.DB2ZOS, 8, 30);
		addCredentialTypeInfo(VendorName.SYBASE, 30, 30);
		addCredentialTypeInfo(VendorName.INFORMIX, 8, 18);
		addCredentialTypeInfo(VendorName.SQLSERVER, 30, 30);
	}
	
	/**
	 * Adds a credential type info instance to the map of those maintained.
	 * 
	 * @param vendor Vendor name.
	 * @param userNameLength Max length allowed for a user name.
	 * @param passwordLength Max length allowed for a password.
	 */
	private void addCredentialTypeInfo(VendorName vendor, int userNameLength, int passwordLength) {
		DBAliasCredentialTypeInfo info = new DBAliasCredentialTypeInfo(vendor, userNameLength, passwordLength);
		// A second call for the same vendor replaces the earlier entry.
		dbAliasCredentialTypeInfoMap.put(vendor, info);
	}
	
	/**
	 * Set up UI controls for the table for credentials.
	 */
	private void setUpCredentialsTableControls() {
		setUpCredentialsTableLayout();

		Table credentialsTable = panel.getCredentialsTable();
		
		credentialsTableViewer = new TableViewer(credentialsTable);
		credentialsTableViewer.setContentProvider(new ArrayContentProvider());
		credentialsTableViewer.setLabelProvider(
			new CredentialsTableLabelProvider());
		
		// These are the property names the cell modifier receives, listed in column index order.
		credentialsTableViewer.setColumnProperties(
			new String[] {
				DB_ALIAS_NAME_COLUMN_NAME,
				USERNAME_COLUMN_NAME,
				PASSWORD_COLUMN_NAME
			});
		
		credentialsTableViewer.setCellModifier(
			new CredentialsCellModifier(credentialsTableViewer));
		
		// Selecting a row sets the editor text limits for that row's vendor, so the limits are in
		// place before a cell is edited.
		credentialsTableViewer.addSelectionChangedListener(
			new ISelectionChangedListener() {
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					handleSelectionChanged(event);
				}
			});

		/*
		 * Define cell editors for the username and password columns.  The
		 * DB alias name column is not editable.
		 */
		CellEditor [] editors = new CellEditor[3];
		
		// Not editable, so no editor for this column
		editors[DB_ALIAS_NAME_COLUMN_INDEX] = null;
		
		// The same two editor instances serve every row. Their text limits and values are
		// therefore changed per row rather than created per row.
		editors[USERNAME_COLUMN_INDEX] = new TextCellEditor(
			credentialsTable);
		editors[PASSWORD_COLUMN_INDEX] = new TextCellEditor(credentialsTable,
			SWT.PASSWORD);
		
		// Note the character that was set for the password
		Text text = (Text) editors[PASSWORD_COLUMN_INDEX].getControl();
		// The label provider uses this same character to mask stored passwords, so the table
		// matches what the editor shows.
		passwordCharacter = text.getEchoChar();
		
		credentialsTableViewer.setCellEditors(editors);
	}
	
	/**
	 * Set up the layout for the table of credentials.
	 */
	private void setUpCredentialsTableLayout() {
		Composite composite = panel.getCredentialsTableComposite();
		
		TableColumnLayout layout = new TableColumnLayout();
		composite.setLayout(layout);
		
		layout.setColumnData(panel.getDbAliasNameTableColumn(), 
			new ColumnWeightData(10));
		layout.setColumnData(panel.getUsernameTableColumn(), 
			new ColumnWeightData(10));
		layout.setColumnData(panel.getPasswordTableColumn(), 
			new ColumnWeightData(10));
		
		panel.layout();
		panel.pack();
	}
	
	/**
	 * Handles the selection of a credential.  This method adjusts the max
	 * length settings on the username and password text box
	 * 
	 * @param event
	 */
	private void handleSelectionChanged(SelectionChangedEvent event) {
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		// An empty selection leaves the editors with the limits of the previously selected row.
		if (!selection.isEmpty()) {
			DBAliasCredential credential = (DBAliasCredential) selection.getFirstElement();
			DBAliasCredentialTypeInfo info = dbAliasCredentialTypeInfoMap.get(credential.getVendor());
			
			CellEditor [] editors = credentialsTableViewer.getCellEditors();
			
			Text userNameText = (Text) editors[USERNAME_COLUMN_INDEX].getControl();
			userNameText.setTextLimit(info.getUserNameLength());
			
			Text passwordText = (Text) editors[PASSWORD_COLUMN_INDEX].getControl();
			passwordText.setTextLimit(info.getPasswordLength());
		}
	}

	/**
	 * Validates all credentials.  If we find a credential that is not valid
	 * we exit by setting the message with appropriate message text and
	 * complete status to false.
	 */
	private void validatePage() {
		// The check stops at the first invalid credential, so only that credential's message is
		// shown. An empty list counts as valid and clears the message.
		List<DBAliasCredential> credentials = getContext().getDbAliasCredentials();
		
		boolean isValid = true;
		
		for (DBAliasCredential credential : credentials) {
			isValid = validateCredential(credential);
			// If invalid, we can exit the check now
			if (!isValid) {
				break;
			}
		}
		
		/*
		 * If the page is valid, we don't care about the message.  We only
		 * set it when we hit a validation error.
		 */
		if (isValid) {
			setMessage(null, IMessageProvider.NONE);
		}
		
		/*
		 * Only set the complete properties if the validity has changed.
		 */
		if (isValid != isPageComplete()) {
			setPageComplete(isValid);
		}
	}
	
	/**
	 * Validates the specified credential.  If an validation error is encountered
	 * this method prepares appropriate error text if there is a validation
	 * error and returns false.  If no error, this method returns true.
	 * 
	 * @param credential Credential to validate.
	 * 
	 * @return True if the credential is okay, false otherwise.
	 */
	private boolean validateCredential(DBAliasCredential credential) {
		// The password is checked only when the username passes, so a credential produces at most
		// one message, with the username reported first.
		boolean isValid = validateUsername(credential);
		if (isValid) {
			isValid = validatePassword(credential);
		}
		return isValid;
	}

	/**
	 * This method is invoked to validate the username property for a particular
	 * credential.  This method ensures that the values is defined and 
	 * stores the message to display if required values are no valid.
	 * 
	 * @param credential
	 * @return
	 */
	private boolean validateUsername(DBAliasCredential credential) {
		String username = credential.getUsername();
		// Null or empty fails. Whitespace-only text passes, and length is not checked here; length
		// is bounded only by the editor text limit.
		boolean isValid = ((username != null) && (!username.isEmpty()));
		
		/*
		 * If not valid, create the message
		 */
		if (!isValid) {
			// The alias name is formatted into the message so the user can tell which row failed.
			setMessage(
				MessageFormat.format(
					Messages.DBAliasCredentialsPage_UsernameRequired, 
						credential.getDbAliasName()),
					IMessageProvider.ERROR);
		}
		return isValid;
	}

	/**
	 * This method is invoked to validate the password property for a particular
	 * credential.  This method ensures that the values is defined and 
	 * stores the message to display if required values are no valid.
	 * 
	 * @param credential
	 * @return
	 */
	private boolean validatePassword(DBAliasCredential credential) {
		String password = credential.getPassword();
		boolean isValid = ((password != null) && (!password.isEmpty()));
		
		/*
		 * If not valid, create the message
		 */
		if (!isValid) {
			setMessage(
				MessageFormat.format(
					Messages.DBAliasCredentialsPage_PasswordRequired, 
						credential.getDbAliasName()),
					IMessageProvider.ERROR);
		}
		return isValid;
	}

	/**
	 * The CredentialsCellModifier is for modifying cells in the DB Alias 
	 * credentials table used in this wizard.
	 *
	 */
	private class CredentialsCellModifier implements ICellModifier {
		private TableViewer viewer;
		
		/**
		 * Constructor
		 * 
		 * @param viewer The table viewer for a credentials table.
		 */
		public CredentialsCellModifier(TableViewer viewer) {
			this.viewer = viewer;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
		 */
		@Override
		public boolean canModify(Object element, String property) {
			// Every property except the alias name is editable, including any name not listed in
			// the column properties.
			if (property.equals(DB_ALIAS_NAME_COLUMN_NAME)) {
				return false;
			} else {
				return true;
			}
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
		 */
		@Override
		public Object getValue(Object element, String property) {
			DBAliasCredential credential = (DBAliasCredential) element;
			if (property.equals(USERNAME_COLUMN_NAME)) {
				return credential.getUsername();
			} else if (property.equals(PASSWORD_COLUMN_NAME)) {
				return credential.getPassword();
			}
			// The alias name column falls through to here; it is never edited, so no editor value
			// is needed.
			return null;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
		 */
		@Override
		public void modify(Object element, String property, Object value) {
			// JFace may pass the table Item rather than the model element to modify, so the
			// element is unwrapped from the item's data.
			if (element instanceof Item) {
				element = ((Item)element).getData();
			}
			
			DBAliasCredential credential = (DBAliasCredential) element;
			
			CellEditor [] editors = viewer.getCellEditors();
			
			if (property.equals(USERNAME_COLUMN_NAME)) { // Do not consider the DB alias name column because we don't allow modifications
				// The value is cast to String because both editable columns use TextCellEditor.
				credential.setUsername((String) value);
				// Reset the editor value
				editors[USERNAME_COLUMN_INDEX].setValue(""); //$NON-NLS-1$
			} else if (property.equals(PASSWORD_COLUMN_NAME)) {
				credential.setPassword((String) value);
				// Reset the editor value
				editors[PASSWORD_COLUMN_INDEX].setValue(""); //$NON-NLS-1$
			}
			
			// The refresh redraws the new username or masked password. Validation then runs after
			// every edit, updating the message and page completion.
			viewer.refresh();
			validatePage();
		}
	}
	
	/*
	 * The CredentialsTableLabelProvider class provides label information for
	 * the table of credentials
	 */
	private class CredentialsTableLabelProvider implements ITableLabelProvider {
		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			DBAliasCredential credential = (DBAliasCredential) element;
			
			// The column is matched by identity against the panel's columns rather than by index
			// constant, so the text follows the panel's column creation order.
			TableColumn column = panel.getCredentialsTable().getColumn(columnIndex);
			
			if (column == panel.getDbAliasNameTableColumn()) {
				return credential.getDbAliasName();
			} else if (column == panel.getUsernameTableColumn()) {
				return credential.getUsername();
			} else if (column == panel.getPasswordTableColumn()) {
				// One echo character is shown per password character; for example, "abc" shows as
				// three echo characters. A null password is returned as null.
				String password = credential.getPassword();
				if (password == null) {
					return null;
				}
				
				StringBuilder builder = new StringBuilder();
				for (int i = 0; i < password.length(); i++) {
					builder.append(passwordCharacter);
				}
				
				return builder.toString();
			}
			return null;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		@Override
		public void addListener(ILabelProviderListener listener) {
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
		 */
		@Override
		public void dispose() {
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
		 */
		@Override
		public boolean isLabelProperty(Object element, String property) {
			// No property change forces a label update; modify refreshes the whole viewer instead.
			return false;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		@Override
		public void removeListener(ILabelProviderListener listener) {
		}
	}
	
	/*
	 * This is a private class that holds properties for DB type credentials.
	 * It allows the page to validate the correct information.
	 */
	private class DBAliasCredentialTypeInfo {
		/**
		 * A holder of per-vendor length limits, set once in the constructor and read when a row is
		 * selected.
		 */
		private VendorName vendor;
		private int userNameLength;
		private int passwordLength;
		
		/**
		 * Constructor.
		 * 
		 * @param vendor
		 * @param userNameLength
		 * @param passwordLength
		 */
		public DBAliasCredentialTypeInfo(VendorName vendor, int userNameLength, int passwordLength) {
			super();
			this.vendor = vendor;
			this.userNameLength = userNameLength;
			this.passwordLength = passwordLength;
		}

		/** @see vendor */
		public VendorName getVendor() {
			return vendor;
		}

		/** @see userNameLength */
		public int getUserNameLength() {
			return userNameLength;
		}

		/** @see passwordLength */
		public int getPasswordLength() {
			return passwordLength;
		}
	}
}
