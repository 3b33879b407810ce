package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datastore.ui.properties.JarFileListProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.ois.common.util.DBAliasValidationHelper;

import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The UI page for prompting the user for the values of a DB alias.
 *
 */
public class NativeConnectionPage extends AbstractDataStoreAliasWizardPage implements ModifyListener, SelectionListener, FocusListener,
		IPropertyChangeListener, ISelectionChangedListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	private static final String ORACLE_DEFAULT_CATALOG_TYPE = "ALL";
	
	private static final int DBALIAS_NAME_LENGTH = 12;
	
	private static final int DBALIAS_DESCRIPTION_LENGTH = 40;
	
	private static final int CONNECTION_STRING_LENGTH = 128;
	
	private static final int DATABASE_NAME_LENGTH = 64;
	
	private int maxUserIdLength = 30;
	private int maxPasswordLength = 30;

	private PropertyContext originalPropertyContext;
	
	private NativeConnectionPanel panel;
	
	/**
	 * Instantiates a new native connection page.
	 * 
	 * @param pageName
	 *            the page name
	 * @param title
	 *            the title
	 * @param titleImage
	 *            the title image
	 */
	public NativeConnectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Instantiates a new native connection page.
	 * 
	 * @param pageName
	 *            the page name
	 */
	public NativeConnectionPage(String pageName) {
		super(pageName);
	}

	public void createControl(Composite parent) {
		
		panel = new NativeConnectionPanel(parent, SWT.NONE);
		setControl(panel);
		
		// Populate control values. Note that this will also populate context property values.
		populateVendorCombo();
		
		// Populate controls and add listeners (value saved upon change)
			
		if (isDsaNameEditable()) {
			panel.getDsaNameText().addModifyListener(this);
			// Inserted text is upper-cased before it reaches the widget, so modifyText stores the
			// upper-case form.
			panel.getDsaNameText().addVerifyListener(new DataStoreAliasVerifyListener());
			panel.getDsaNameText().addFocusListener(this);
		}
		else {
			panel.getDsaNameText().setEditable(false);
		}
		
		panel.getDescriptionText().addModifyListener( this );
		// The same 40-character limit is applied to the context value by validateDescription.
		panel.getDescriptionText().setTextLimit(DBALIAS_DESCRIPTION_LENGTH);
		
		panel.getConnectStringText().addModifyListener(this);
		panel.getConnectStringText().addFocusListener(this);
		
		panel.getUserIdText().addModifyListener( this );
		panel.getPasswordText().addModifyListener( this );

		// When not every native property is editable, these controls get no listeners and are
		// disabled, so the context keeps the values it was loaded with.
		if (isEveryNativePropertyEditable()) {
			panel.getVendorComboViewer().addSelectionChangedListener(this);
			panel.getVendorCombo().addFocusListener(this);
			panel.getVersionCombo().addSelectionListener(this);
			panel.getDatabaseNameText().addModifyListener( this );
			panel.getDatabaseNameText().addFocusListener(this);
			panel.getAccountIdText().addModifyListener( this );
			panel.getSavePasswordButton().addSelectionListener(this);
		}
		else {
			panel.getVendorCombo().setEnabled(false);
			panel.getVersionCombo().setEnabled(false);
			panel.getDatabaseNameText().setEditable(false);
			panel.getAccountIdText().setEditable(false);
			panel.getSavePasswordButton().setEnabled(false);
		}
		
		// Listen to context property changes
		if ( getContext() != null ) {
			((PropertyContext)getContext()).addPropertyChangeListener(this);
		}
		
		// The page stays incomplete until a validation pass marks it otherwise.
		setPageComplete(false);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.AbstractDataStoreAliasWizardPage#onWizardNext()
	 */
	@Override
	public boolean onWizardNext() {
		
		// Before advancing, confirm if there is more than one DSA pointing at a physical DB.
		String validationMessage = validatePOD();
		// A non-empty message only triggers the dialog. The dialog shows its own confirmation
		// text, and cancelling keeps the wizard on this page.
		if (validationMessage != null && !validationMessage.isEmpty()) {
			boolean okToProceed = MessageDialog.openConfirm(getShell(),
					Messages.NativeConnectionPage_SameDatabaseReferredTitle,
					Messages.NativeConnectionPage_SameDatabaseReferredConfirmation);
			if (!okToProceed) {
				return false;
			}
		}

		// Skip stored procedures page if Teradata data store
		boolean isTeradata = getContextVendorId() == 23;
		// The skip flags are recomputed on every Next, so changing the vendor after going back
		// undoes an earlier skip.
		StoredProceduresPage storedProceduresPage = getPage(StoredProceduresPage.class);
		if (storedProceduresPage != null) {
			storedProceduresPage.setSkip(isTeradata);			
		}
		
		// Skip character set page if MS SQL data store
		boolean isMSSQL = getContextVendorId() == 21;
		CharacterSetPage characterSetPage = getPage(CharacterSetPage.class);
		if (characterSetPage != null) {
			characterSetPage.setSkip(isMSSQL);			
		}
		
		return super.onWizardNext();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.AbstractDataStoreAliasWizardPage#validatePageDetails()
	 */
	@Override
	protected boolean validatePageDetails() {
		
		boolean isValid = true;
		// The flag goes through every updateValidationResult call and takes its return value. All
		// checks run even after a failure, so each control's state is refreshed.
		boolean firstInvalidMessage = true;
		String errorMessage;
		
		// Check for Data Store Alias Name
		errorMessage = validateDbAliasName();
		firstInvalidMessage = updateValidationResult(panel, panel.getDsaNameText(), errorMessage, firstInvalidMessage);
		if (errorMessage != null) {
			isValid = false;
		}
		
		// Check for description
		errorMessage = validateDescription();
		firstInvalidMessage = updateValidationResult(panel, panel.getDescriptionText(), errorMessage, firstInvalidMessage);
		if (errorMessage != null) {
			isValid = false;
		}
		
		// Check for Vendor
		errorMessage = validateVendor();
		firstInvalidMessage = updateValidationResult(panel, panel.getVendorCombo(), errorMessage, firstInvalidMessage);
		if (errorMessage != null) {
			isValid = false;
		}
		
		// Check for Version
		errorMessage = validateVersion();
		firstInvalidMessage = updateValidationResult(panel, panel.getVersionCombo(), errorMessage, firstInvalidMessage);
		if (errorMessage != null) {
			isValid = false;
		}
		
		// Check for connection string
		errorMessage = validateConnectionString();
		firstInvalidMessage = updateValidationResult(panel, panel.getConnectStringText(), errorMessage, firstInvalidMessage);
		if (errorMessage != null) {
			isValid = false;
		}
		
		// Check for database name
		if (isDatabaseControlsVisible()) {
			errorMessage = validateDatabaseName();
			firstInvalidMessage = updateValidationResult(panel, panel.getDatabaseNameText(), errorMessage, firstInvalidMessage);
			if (errorMessage != null) {
				isValid = false;
			}
		}
		
		// Check for user ID
		errorMessage = validateUserId();
		firstInvalidMessage = updateValidationResult(panel, panel.getUserIdText(), errorMessage, firstInvalidMessage);
		if (errorMessage != null) {
			isValid = false;
		}
		
		// Check for password
		errorMessage = validatePassword();
		firstInvalidMessage = updateValidationResult(panel, panel.getPasswordText(), errorMessage, firstInvalidMessage);
		if (errorMessage != null) {
			isValid = false;
		}
		
		if (firstInvalidMessage) {
			// All controls on this page are valid
			setMessage(null, IMessageProvider.NONE);
		}
		
		return isValid;
	}
	
	/**
	 * Populate default values, if the field is empty.
	 */
	private void populateDefaultValues() {
		// hostname
		String textString = ((PropertyContext) getContext()).getStringProperty("hostName");
		if (textString == null || textString.isEmpty()) {
			textString = "host"; //$NON-NLS-1$
			((PropertyContext) getContext()).addStringProperty("hostName", textString);
		}
		
		// port number
		textString = ((PropertyContext) getContext()).getStringProperty("portNumber");
		if (textString == null || textString.isEmpty()) {
			// A vendor id with no entry gets an empty port number, which also stops this default
			// from being re-applied until a value is entered.
			switch (getContextVendorId()) {
			case 21:
				textString = "1433";
				break;
			case 22:
				textString = "9088";
				break;
			case 19:
				textString = "1521";
				break;
			case 20:
				textString = "5000";
				break;
			case 18:
				textString = "446";
				break;
			case 17:
				textString = "50000";
				break;
			case 24:
				textString = "5480";
				break;
			default:
				textString = ""; //$NON-NLS-1$
			}
			((PropertyContext) getContext()).addStringProperty("portNumber", textString);
		}
		
		// database
		textString = ((PropertyContext) getContext()).getStringProperty("database");
		if (textString == null || textString.isEmpty()) {
			textString = "db"; //$NON-NLS-1$
			((PropertyContext) getContext()).addStringProperty("database", textString);
			// The control is set directly because propertyChange only handles vendor and version
			// and would not refresh this field.
			panel.getDatabaseNameText().setText(textString);
		}
		
		// catalog type, applicable to ORACLE only
		textString = ((PropertyContext) getContext()).getStringProperty("catalogType");
		if (textString == null || textString.isEmpty()) {
			// The catalog type is defaulted whatever the vendor id is.
			textString = ORACLE_DEFAULT_CATALOG_TYPE;
			((PropertyContext) getContext()).addStringProperty("catalogType", textString);
		}
	}
	
	/**
	 * Restore original values of original property context.
	 */
	private void restoreOriginalPropertyContext() {
		if (originalPropertyContext != null) {
			// Values are copied back as they were, including null, so defaults written for the
			// previous vendor are removed and populateDefaultValues can fill them again.
			String textString = originalPropertyContext.getStringProperty("hostName");
			((PropertyContext) getContext()).addStringProperty("hostName", textString);
			textString = originalPropertyContext.getStringProperty("portNumber");
			((PropertyContext) getContext()).addStringProperty("portNumber", textString);
			textString = originalPropertyContext.getStringProperty("database");
			((PropertyContext) getContext()).addStringProperty("database", textString);
			// SWT Text.setText rejects null, so a missing database name shows as an empty field.
			if (textString == null) {
				panel.getDatabaseNameText().setText("");
			}
			else {
				panel.getDatabaseNameText().setText(textString);
			}
			textString = originalPropertyContext.getStringProperty("server");
			((PropertyContext) getContext()).addStringProperty("server", textString);
			textString = originalPropertyContext.getStringProperty("catalogType");
			((PropertyContext) getContext()).addStringProperty("catalogType", textString);
		}
	}

	/**
	 * Back up original values (properties) of original property context.
	 */
	private void backupOriginalPropertyContext() {
		// The backup is taken only once, so later calls cannot overwrite it with defaults that
		// this page wrote itself.
		if (originalPropertyContext == null) {
			originalPropertyContext = new PropertyContext();
			String textString = ((PropertyContext) getContext()).getStringProperty("hostName");
			originalPropertyContext.addStringProperty("hostName", textString);
			textString = ((PropertyContext) getContext()).getStringProperty("portNumber");
			originalPropertyContext.addStringProperty("portNumber", textString);
			textString = ((PropertyContext) getContext()).getStringProperty("database");
			originalPropertyContext.addStringProperty("database", textString);
			textString = ((PropertyContext) getContext()).getStringProperty("server");
			originalPropertyContext.addStringProperty("server", textString);
			textString = ((PropertyContext) getContext()).getStringProperty("catalogType");
			originalPropertyContext.addStringProperty("catalogType", textString);
		}
	}
	
	@Override
	protected void prePopulatePage() {
		
		// This must run before anything below writes defaults, so the snapshot holds the values
		// the context had on arrival, nulls included.
		backupOriginalPropertyContext();
		
		// Populate controls if value is not null.
		
		Text nameText = panel.getDsaNameText();
		String dsaName = ((PropertyContext) getContext()).getStringProperty("optimDataSourceName"); // Name of model entity
		if (dsaName != null) {
			nameText.setText(dsaName);	
		}
		
		Text descriptionText = panel.getDescriptionText();
		String description = ((PropertyContext) getContext()).getStringProperty("description"); // Optional description of model entity
		if (description != null) {
			descriptionText.setText(description);	
		}
		
		// Vendor
		String selectedVendor = getContextVendor();
		if (selectedVendor != null) {
			panel.getVendorComboViewer().setSelection(new StructuredSelection(WizardConnection.getVendorDisplayString(selectedVendor)));
		}
		// Otherwise pre-select the first item in the list, if any
		else if (panel.getVendorComboViewer().getCombo().getItemCount() > 0) {
			panel.getVendorComboViewer().setSelection(new StructuredSelection(panel.getVendorComboViewer().getCombo().getItem(0)));
			((PropertyContext) getContext()).addStringProperty("vendor", WizardConnection.getVendorProfileName(panel.getVendorCombo().getText()));
		}
		else {
			panel.getVendorComboViewer().setSelection(StructuredSelection.EMPTY);
		}
		
		// Populate default values for any empty fields
		populateDefaultValues();
		
		// Version
		populateVersionCombo();
		String selectedVersion = getContextVersion();
		// Index 0 selects the first version when the vendor or version is unknown. A negative
		// index from getVersionIndex leaves the combo unselected. Combo.select sends no selection
		// event, so the version property is not written here.
		int versionIndex = 0;
		if (selectedVendor != null && selectedVersion != null) {
			versionIndex = WizardConnection.getVersionIndex(selectedVendor, selectedVersion);
		}
		if (versionIndex >= 0) {	
			panel.getVersionCombo().select(versionIndex);
		}
		
		// Connection String
		String connectionString = ((PropertyContext) getContext()).getStringProperty("connectionString");
		if (connectionString != null) {
			panel.getConnectStringText().setText(connectionString);
		}
		
		// Database name
		String databaseName = ((PropertyContext) getContext()).getStringProperty("database");
		// setText fires modifyText, which writes the same value back into the context and
		// validates the page.
		if (databaseName != null)
			panel.getDatabaseNameText().setText(databaseName);
		
		
		// AccountId for Teradata
		String accountId = ((PropertyContext) getContext()).getStringProperty("accountID");
		if (accountId != null)
			panel.getAccountIdText().setText(accountId);
		
		// User ID
		String userId = ((PropertyContext) getContext()).getStringProperty("userName");
		if (userId != null)
			panel.getUserIdText().setText(userId);
		
		// Password
		String password = ((PropertyContext) getContext()).getStringProperty("password");
		if (password != null)
			panel.getPasswordText().setText(password);
		
		// Save Password
		boolean selected = ((PropertyContext) getContext()).getBooleanProperty("savePassword");
		panel.getSavePasswordButton().setSelection(selected);
	}

	@Override
	protected void updateControls() {
		
		String verndor = getContextVendor();
		if (verndor != null) {
			// The limits change only when a vendor is set, so otherwise the defaults of 30 or the
			// previous vendor's limits stay in force.
			maxUserIdLength = WizardConnection.getUserIDMaxLength(verndor);
			maxPasswordLength = WizardConnection.getPasswordMaxLength(verndor);
			
			setControlVisible(panel.getDatabaseNameLabel(), isDatabaseControlsVisible());
			setControlVisible(panel.getDatabaseNameText(), isDatabaseControlsVisible());
			setControlVisible(panel.getAccountIdLabel(), isAccountIdControlsVisible());
			setControlVisible(panel.getAccountIdText(), isAccountIdControlsVisible());
		}
	}
	
	/**
	 * Determines whether this page should display database controls.
	 * 
	 * @return true, if information for a DB is to be displayed.
	 */
	private boolean isDatabaseControlsVisible() {
		boolean dbControlsVisible;
		switch (getContextVendorId()) {
		case 20:
		case 21:
		case 22:
			dbControlsVisible = true;
			break;
		default:
			dbControlsVisible = false;
		}
		return dbControlsVisible;
	}
	
	/**
	 * Determine whether this page should display 'AccountId' controls.
	 * 
	 * @return true, if information for an 'AccountId' is to be displayed.
	 */
	private boolean isAccountIdControlsVisible() {
		boolean accountIdControlsVisible;
		switch (getContextVendorId()) {
		case 23:
			accountIdControlsVisible = true;
			break;
		default:
			accountIdControlsVisible = false;
		}
		return accountIdControlsVisible;
	}
	
	/**
	 * Populate drop-down list of vendor names.
	 */
	private void populateVendorCombo() {
		List<String> vendorDisplayNames = WizardConnection.getVendorDisplayStrings();
		panel.getVendorComboViewer().setContentProvider(new ArrayContentProvider());
		panel.getVendorComboViewer().setSorter(new ViewerSorter() {
			// The "please select vendor" prompt always sorts first. All other entries use the
			// default viewer order.
			public int compare(Viewer viewer, Object e1, Object e2)
			{
				if (e1 instanceof String && e2 instanceof String) {
					String o1 = (String) e1;
					String o2 = (String) e2;
					if (o1.equals(Messages.WizardConnection_PleaseSelectVendor)
							|| o2.equals(Messages.WizardConnection_PleaseSelectVendor)) {
						if (o1.equalsIgnoreCase(o2)) {
							return 0;
						}
						if (o1.equals(Messages.WizardConnection_PleaseSelectVendor)) {
							return -1;
						}
						if (o2.equals(Messages.WizardConnection_PleaseSelectVendor)) {
							return 1;
						}
					}					
				}
				return super.compare(viewer, e1, e2);
			}
		});
		panel.getVendorComboViewer().setInput(vendorDisplayNames);
	}
	
	/**
	 * Populate drop-down list of version names.
	 */
	private void populateVersionCombo() {
		String vendor = getContextVendor();
		Combo versionCombo = panel.getVersionCombo();
		// With no vendor the version list is emptied, so validateVersion reports a missing
		// version.
		if (vendor == null) {
			versionCombo.removeAll();
		}
		else {
			List<String> versionNames = WizardConnection.getVersionDisplayStrings(vendor);
			versionCombo.setItems(versionNames.toArray(new String[0]));						
		}
	}
	
	/**
	 * Validate DB alias name.
	 * 
	 * @return error message if invalid; otherwise null.
	 */
	private String validateDbAliasName() {		
		String dsaName = ((PropertyContext) getContext()).getStringProperty("optimDataSourceName");
		
		if (! validateRequiredValueExists(dsaName)) {
			// An empty message marks a missing required value. It still counts as invalid, because
			// callers test only for null.
			return "";
		}
		// The name field has no text limit, so the 12-character rule is enforced only here.
		if (! validateValueLength(dsaName, DBALIAS_NAME_LENGTH)) {
			return Messages.NativeConnectionPage_DataStoreAliasNameTooLong;
		}
		if (! DBAliasValidationHelper.isValidDbAliasName(dsaName)) {
			return Messages.NativeConnectionPage_DataStoreAliasNameInvalid;
		}
		
		// Uniqueness is checked only when the name can be edited, so an existing alias opened for
		// editing does not match itself.
		if (isDsaNameEditable() && isExsitingDatastoreModelEntity(dsaName)) {
			return Messages.NativeConnectionPage_DataStoreAliasAlreadyExists;				
		}
		
		return null;
	}
	
	/**
	 * Validate DB alias description.
	 * 
	 * @return error message if invalid; otherwise null.
	 */
	private String validateDescription() {
		String description = ((PropertyContext) getContext()).getStringProperty("description");
		if (description != null && ! validateValueLength(description, DBALIAS_DESCRIPTION_LENGTH)) {
			return Messages.NativeConnectionPage_DescriptionTooLong;
		}
		return null;
	}
	
	/**
	 * Validate DB alias vendor.
	 * 
	 * @return error message if invalid; otherwise null.
	 */
	private String validateVendor() {				
		String vendor = getContextVendor();
		if (vendor == null || vendor.isEmpty()) {
			return ""; //$NON-NLS-1$
		}
		return null;
	}
	
	/**
	 * Validate DB alias version.
	 * 
	 * @return error message if invalid; otherwise null.
	 */
	private String validateVersion() {				
		String version = getContextVersion();
		if (version == null || version.isEmpty()) {
			return ""; //$NON-NLS-1$
		}
		return null;
	}
	
	/**
	 * Validate DB alias connection string.
	 * 
	 * @return error message if invalid; otherwise null.
	 */
	private String validateConnectionString() {		
		String connectionString = ((PropertyContext) getContext()).getStringProperty("connectionString");
		if (! validateRequiredValueExists(connectionString)) {
			return "";
		}
		if (! validateValueLength(connectionString, CONNECTION_STRING_LENGTH)) {
			return Messages.NativeConnectionPage_ConnectionStringTooLong;
		}
		return null;
	}
	
	/**
	 * Validate DB alias database name.
	 * 
	 * @return error message if invalid; otherwise null.
	 */
	private String validateDatabaseName() {		
		String databaseName = ((PropertyContext) getContext()).getStringProperty("database");
		if (! validateRequiredValueExists(databaseName)) {
			return "";
		}
		if (! validateValueLength(databaseName, DATABASE_NAME_LENGTH)) {
			return Messages.NativeConnectionPage_DatabaseNameTooLong;
		}
		return null;
	}
	
	/**
	 * Validate DB alias user ID.
	 * 
	 * @return error message if invalid; otherwise null.
	 */
	private String validateUserId() {		
		String userId = ((PropertyContext) getContext()).getStringProperty("userName");
		if (! validateRequiredValueExists(userId)) {
			return "";
		}
		if (! validateValueLength(userId, maxUserIdLength)) {
			return Messages.NativeConnectionPage_UserIdTooLong;
		}
		return null;
	}
	
	/**
	 * Validate DB alias password.
	 * 
	 * @return error message if invalid; otherwise null.
	 */
	private String validatePassword() {		
		String password = ((PropertyContext) getContext()).getStringProperty("password");
		if (! validateRequiredValueExists(password)) {
			return "";
		}
		if (! validateValueLength(password, maxPasswordLength)) {
			return Messages.NativeConnectionPage_PasswordTooLong;
		}
		return null;
	}

	/**
	 * Validate POD.
	 * 
	 * @return error message if invalid; otherwise null.
	 */
	private String validatePOD() {
		
		String cacheDetectPodConnectionProperties = null;
		
		IWizard wizard = getWizard();
		if (wizard instanceof DataStoreAliasWizard && ((DataStoreAliasWizard)wizard).isCreatingDBAlias()) {
			// Check whether any running DSAs points at the same physical database.
			if (DataStoreAliasHelper.detectPodConnectionProperties((PropertyContext) getContext(), true)) {
				cacheDetectPodConnectionProperties = Messages.NativeConnectionPage_SameDatabaseReferredDescription;
			}
		}
		return cacheDetectPodConnectionProperties;
	}	
	
	public void modifyText(ModifyEvent e) {

		// Widgets not mapped below are not saved, but the page is still validated.
		String propertyName = null;
		String text = null;
		
		// Get text and corresponding property name attached to the changed control.

		if (e.widget instanceof Text) {
			text = ((Text)e.widget).getText();
		}
		else if (e.widget instanceof Combo) {
			text = ((Combo)e.widget).getText();
		}
		if (e.widget == panel.getDsaNameText()) {
			propertyName = "optimDataSourceName";
		}
		else if (e.widget == panel.getDescriptionText()) {
			propertyName = "description";
		}
		else if (e.widget == panel.getConnectStringText()) {
			propertyName = "connectionString";
		}
		else if (e.widget == panel.getDatabaseNameText()) {
			propertyName = "database";
		}
		else if (e.widget == panel.getAccountIdText()) {
			propertyName = "accountID";
		}
		else if (e.widget == panel.getUserIdText()) {
			propertyName = "userName";
		}
		else if (e.widget == panel.getPasswordText()) {
			propertyName = "password";
		}
		
		// Save text value to corresponding property in context.
		if (propertyName != null) {
			((PropertyContext) getContext()).addStringProperty(propertyName, text);
		}
		
		validatePage();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	public void widgetSelected(SelectionEvent e) {
		
		if (e.widget == panel.getVendorCombo()) {
			((PropertyContext)getContext()).addStringProperty("vendor", 
					WizardConnection.getVendorProfileName(panel.getVendorCombo().getText()));
		}
		else if (e.widget == panel.getVersionCombo()) {
			String vendorText = WizardConnection.getVendorProfileName(panel.getVendorCombo().getText());
			String versionText = panel.getVersionCombo().getText();
			((PropertyContext)getContext()).addStringProperty("version", 
					WizardConnection.getDbmsVersion(versionText, vendorText));
		}
		else if (e.widget == panel.getSavePasswordButton()) {
			((PropertyContext)getContext()).addBooleanProperty("savePassword", panel.getSavePasswordButton().getSelection());
		}

		validatePage();
	}

	/**
	 * Changes in the page context are listened to. When a change occurs, this method is called.
	 * 
	 * We use it to keep page controls 'in sync' with changes to the context.
	 */
	public void propertyChange(PropertyChangeEvent event) {

		// Get key of changed property
		String propertyName = event.getProperty();
		if (propertyName.equals("vendor")) {
						
			populateVersionCombo();
						
			String selectedVendor = getContextVendor();
			String selectedVersion = getContextVersion();			
			int versionIndex = WizardConnection.getVersionIndex(selectedVendor, selectedVersion);
			if (versionIndex >= 0) {
				panel.getVersionCombo().select(versionIndex);
				String versionText = panel.getVersionCombo().getText();
				String versionName = WizardConnection.getDbmsVersion(versionText, selectedVendor);
				((PropertyContext)getContext()).addStringProperty("version", versionName);
			}
			
			// Before setting default values on vendor change, restore the original
			// values if any, so the old values (of previous vendor) are not carried over.
			restoreOriginalPropertyContext();
			populateDefaultValues();			

			updateControls();
		}	
		else if (propertyName.equals("version")) {
			((PropertyContext) getContext()).addProperty(
					new JarFileListProperty("jarFiles", null));
			updateControls();
		}
	}
	
	/**
	 * User can only enter upper case letters into the DSA name filed.
	 *
	 */
	private class DataStoreAliasVerifyListener implements VerifyListener
	{
		public void verifyText(VerifyEvent e)
	    {
			// The verify listener is added only when the name is editable, so it never alters a
			// read-only name.
			e.text = e.text.toUpperCase();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusGained(FocusEvent e) {
		// The connect string's information text is shown only while that field has focus and is
		// cleared on focus loss.
		if (e.widget == panel.getConnectStringText()) {
			String message = panel.getInfoDecoratorMessage(panel.getConnectStringText());
			if (message != null) {
				setMessage(message, IMessageProvider.INFORMATION);								
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		// Clear message on control focus lost.
		if (e.widget == panel.getConnectStringText()) {
			setMessage(null, IMessageProvider.NONE);
		}
		
		// Revalidation on focus loss waits until the name and connect string are filled in. For
		// vendors that show the database field, the database name must be filled in too.
		if (e.widget == panel.getDsaNameText()
			|| e.widget == panel.getVendorCombo()
			|| e.widget == panel.getVersionCombo()
			|| e.widget == panel.getConnectStringText()
			|| e.widget == panel.getDatabaseNameText()) {
			// If vendor/version/connect string/database name is changed after db alias name is changed, 
			// re-validate the page.
		
			String text = panel.getDsaNameText().getText();
			if (text == null || text.isEmpty()) {
				return;
			}
			text = panel.getConnectStringText().getText();
			if (text == null || text.isEmpty()) {
				return;
			}

			if (isDatabaseControlsVisible()) {
				text = panel.getDatabaseNameText().getText();
				if (text != null && ! text.isEmpty()) {
					validatePage();
				}
			}
			else {
				validatePage();
			}
		}
	}
	
	/*
	 * Gets isExsitingDatastoreModelEntity from the wizard associated with this page.
	 */
	private boolean isExsitingDatastoreModelEntity(String dataStoreAliasName) {
		// A wizard other than DataStoreAliasWizard never reports an existing entity, so the
		// uniqueness check passes.
		IWizard wizard = getWizard();
		if (wizard instanceof DataStoreAliasWizard) {
			return ((DataStoreAliasWizard)wizard).isExsitingDatastoreModelEntity(dataStoreAliasName);
		}
		return false;
	}
	
	/*
	 * Returns session value isDsaNameEditable from the wizard associated with this page.
	 */
	private boolean isDsaNameEditable() {
		// Outside a DataStoreAliasWizard the name is read-only.
		IWizard wizard = getWizard();
		if (wizard instanceof DataStoreAliasWizard) {
			return ((DataStoreAliasWizard)wizard).isDsaNameEditable();
		}
		return false;
	}
	
	/*
	 * Returns session value isEveryNativePropertyEditable from the wizard associated with this page.
	 */
	private boolean isEveryNativePropertyEditable() {
		// Outside a DataStoreAliasWizard every native property is locked.
		IWizard wizard = getWizard();
		if (wizard instanceof DataStoreAliasWizard) {
			return ((DataStoreAliasWizard)wizard).isEveryNativePropertyEditable();
		}
		return false;
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		if ( event.getSource() == panel.getVendorComboViewer() ) {
			// Only a change of vendor, compared without case, is written, so picking the same
			// vendor again does not trigger propertyChange, which would restore the backup and
			// re-apply defaults.
			StructuredSelection selection = (StructuredSelection)event.getSelection();
			if ( selection != null && ! selection.isEmpty() ) {
				String selectedVendorProfileName = WizardConnection.getVendorProfileName((String)selection.getFirstElement());
				// the vendor prompt names no vendor profile
				if ( selectedVendorProfileName != null && ! selectedVendorProfileName.equalsIgnoreCase(getContextVendor()) ) {
					((PropertyContext)getContext()).addStringProperty("vendor", selectedVendorProfileName);
				}
			}
		}
		
	}
}
