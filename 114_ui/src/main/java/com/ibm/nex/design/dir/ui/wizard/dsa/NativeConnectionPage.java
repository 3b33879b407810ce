/*
 * Collects and validates the native connection settings of a data store alias on one wizard page,
 * keeping every value in the wizard's shared property context rather than in fields. createControl
 * takes the widgets from a NativeConnectionPanel and wires the page as listener. onVisible then
 * loads context values into the widgets, once per page instance. Edits, combo selections and focus
 * changes write back into the context and call validatePage, which ends in validatePageDetails. A
 * "vendor" change in the context rebuilds the version list, and a "version" change clears the jar
 * list. onWizardNext may confirm a duplicate-connection warning, upload a packaged driver and mark
 * later pages to be skipped.
 */
package com.ibm.nex.design.dir.ui.wizard.dsa;

import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.datastore.ui.properties.JarFileListProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.CharacterSetPage;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.StoredProceduresPage;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.AbstractDataStoreAliasWizardPage;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.AbstractDataStoreAliasWizardPanel;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.WizardConnection;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.ConnectionInformationProperty;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.ois.common.util.DBAliasValidationHelper;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ISelection;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The page is its own modify, selection, focus, context-change and viewer-selection listener. Each
 * callback tells its source apart by comparing the event's widget with the stored controls.
 */
public class NativeConnectionPage extends AbstractDataStoreAliasWizardPage implements ModifyListener, SelectionListener, FocusListener, IPropertyChangeListener, ISelectionChangedListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010 \ufffd Copyright Acme\ufffd Widgets Ltd. 2017";
	protected static final String ORACLE_DEFAULT_CATALOG_TYPE = "ALL";

	protected static final int DBALIAS_NAME_LENGTH = 12; 
	protected static final int DBALIAS_DESCRIPTION_LENGTH = 40; 
	protected static final int CONNECTION_STRING_LENGTH = 128;
	protected static final int DATABASE_NAME_LENGTH = 64;
	/**
	 * Static, so all instances share it; each constructor sets it again from
	 * PackagedDriverManager.getInstance().
	 */
	protected static PackagedDriverManager packagedDriverManager = null; 
	
	/**
	 * Defaults that updateControls replaces with per-vendor limits from WizardConnection once a
	 * vendor is in the context; validateUserId and validatePassword check against them.
	 */
	protected int maxUserIdLength = 30;
	protected int maxPasswordLength = 30;
	protected PropertyContext originalPropertyContext;
	protected AbstractDataStoreAliasWizardPanel panel;
	protected ConnectionInformation selectedConnectionInformation;
	/**
	 * Rebuilt by populateVersionCombo on every call: the version prompt first, then the versions
	 * for the selected vendor. It is the version combo's input.
	 */
	protected List<String> versionNames = new ArrayList<String>();
	/**
	 * Input of the vendor combo: the vendor prompt string plus either vendor name strings from
	 * vendorVersionMap or ConnectionInformation templates. The sorters and selection code handle
	 * both kinds.
	 */
	protected List<Object> defaultTemplates = new ArrayList<Object>();
	/**
	 * Cache of vendor name to supported versions from DataStoreService; it is fetched again only
	 * while null or empty.
	 */
	protected Map<String, List<String>> vendorVersionMap = null;
	protected Text nameText;
	protected Text descriptionText;
	protected Text connectionStringText;
	protected Text userIdText;
	protected Text passwordText;
	protected ComboViewer vendorCombo;
	protected ComboViewer versionCombo;
	protected Text schemaText;
	
	protected Text databaseNameText;
	protected Text accountIdText;
	protected Label databaseNameLabel;
	protected Label accountIdLabel;
	
	protected Button kerberosButton; 
	/**
	 * Set at the end of the first onVisible pass, so context values are copied into the widgets
	 * only once.
	 */
	protected boolean initialized;

	/**
	 * Both constructors fetch the packaged driver manager because onWizardNext uses it without a
	 * null check.
	 */
	public NativeConnectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		packagedDriverManager = PackagedDriverManager.getInstance(); 
	}

	public NativeConnectionPage(String pageName) {
		super(pageName);
		
		packagedDriverManager = PackagedDriverManager.getInstance();
	}

	/**
	 * Builds the panel and takes its widgets. Each combo gets its providers and sorter before
	 * setInput, so the first display is already sorted. The page registers with the context, adds
	 * widget listeners, sets control visibility and starts incomplete until validation passes.
	 */
	@Override
	public void createControl(Composite parent) {
		panel = new NativeConnectionPanel(parent, SWT.NONE);
		setControl(panel);

		// Obtain widgets from panel
		nameText = ((NativeConnectionPanel) panel).getDsaNameText();
		descriptionText = ((NativeConnectionPanel) panel).getDescriptionText();
		connectionStringText = ((NativeConnectionPanel) panel).getConnectStringText();
		userIdText = ((NativeConnectionPanel) panel).getUserIdText();
		passwordText = ((NativeConnectionPanel) panel).getPasswordText();
		
		databaseNameLabel = ((NativeConnectionPanel) panel).getDatabaseNameLabel();
		databaseNameText = ((NativeConnectionPanel) panel).getDatabaseNameText();
		accountIdLabel = ((NativeConnectionPanel) panel).getAccountIdLabel();
		accountIdText = ((NativeConnectionPanel) panel).getAccountIdText();

		vendorCombo = ((NativeConnectionPanel) panel).getVendorComboViewer();
		// populateVendorCombo fills defaultTemplates before it becomes the combo input at the next
		// line, so the first display includes the server's vendor list.
		configVendorCombo();
		populateVendorCombo();
		vendorCombo.setInput(defaultTemplates);
		vendorCombo.refresh();
		vendorCombo.setSelection(new StructuredSelection(
				Messages.WizardConnection_PleaseSelectVendor));

		versionCombo = ((NativeConnectionPanel) panel).getVersionComboViewer();
		versionCombo.setContentProvider(new ArrayContentProvider());
		versionCombo.setLabelProvider(new StringLabelProvider());
		configVersionCombo();
		populateVersionCombo();
		versionCombo.setInput(versionNames);

		kerberosButton = ((NativeConnectionPanel) panel).getKerberosButton();

		// Listening to the context lets propertyChange react when "vendor" or "version" is
		// written, whether by this page or by other code.
		if (getContext() != null) {
			getContext().addPropertyChangeListener(NativeConnectionPage.this);
		}
		addListeners();

		updateControls();
		setPageComplete(false);
	}

	/**
	 * Listeners are attached only to controls the panel supplied. Fields the panel never sets,
	 * such as schemaText here, stay null and are skipped.
	 */
	protected void addListeners() {
		if (nameText != null) {
			// An editable name gets a verifier that upper-cases typed text before it reaches the
			// field. A fixed name is made read-only and gets no listeners, so the context value is
			// never rewritten from it.
			if (isDsaNameEditable()) {
				nameText.addModifyListener(this);
				nameText.addVerifyListener(new DataStoreAliasVerifyListener());
				nameText.addFocusListener(this);
			} else {
				nameText.setEditable(false);
			}
		}
		if (descriptionText != null) {
			descriptionText.addModifyListener(this);
			// The text limit matches the 40 characters validateDescription checks, so typing
			// cannot exceed it.
			descriptionText.setTextLimit(DBALIAS_DESCRIPTION_LENGTH);
		}
		if (connectionStringText != null) {
			connectionStringText.addModifyListener(this);
			connectionStringText.addFocusListener(this);
		}
		if (userIdText != null) {
			userIdText.addModifyListener(this);
		}
		if (passwordText != null) {
			passwordText.addModifyListener(this);
		}
		if (vendorCombo != null) {
			vendorCombo.addSelectionChangedListener(this);
		}
		if (versionCombo != null) {
			versionCombo.addSelectionChangedListener(this);
			versionCombo.getControl().addFocusListener(this);
		}
		
		if(schemaText != null) {
			schemaText.addModifyListener(this);
		}
		if (kerberosButton != null) {
			kerberosButton.addSelectionListener(this);
		}
		// When native properties may not be edited, the database name and account ID fields become
		// read-only and their context values are left as loaded.
		if(isEveryNativePropertyEditable()) {
			if (databaseNameText != null) { 
				databaseNameText.addModifyListener(this);
				databaseNameText.addFocusListener(this);
			}
			if (accountIdText != null ) {
				accountIdText.addModifyListener(this);
				accountIdText.addFocusListener(this);
			}
		}else {
			if (databaseNameText != null) {
				databaseNameText.setEditable(false);
			}
			if (accountIdText != null ) {
				accountIdText.setEditable(false);
			}
		}
	}

	/**
	 * Vendor entries may be plain strings or ConnectionInformation objects. The sorter keeps the
	 * vendor prompt at the top and otherwise orders by text, comparing ConnectionInformation by
	 * its label.
	 */
	protected void configVendorCombo() {
		if (vendorCombo != null) {
			vendorCombo.setContentProvider(new ArrayContentProvider());
			final ConnectionInformationLabelProvider labelProvider = new ConnectionInformationLabelProvider();
			vendorCombo.setLabelProvider(new ConnectionInformationLabelProvider());
			// The prompt test uses equals, but the tie test uses equalsIgnoreCase, so two
			// case-only variants of the prompt also compare as 0.
			vendorCombo.setSorter(new ViewerSorter() {
				public int compare(Viewer viewer, Object e1, Object e2) {
					if (e1 instanceof String && e2 instanceof String) {
						String o1 = (String) e1;
						String o2 = (String) e2;
						if (o1.equals(Messages.WizardConnection_PleaseSelectVendor)
								|| o2.equals(Messages.WizardConnection_PleaseSelectVendor)) {
							// If equal, return 0
							if (o1.equalsIgnoreCase(o2)) {
								return 0;
							}
							// If o1 is the select text, always higher priority
							if (o1
									.equals(Messages.WizardConnection_PleaseSelectVendor)) {
								return -1;
							}
							// If o2 is the select text, always higher priority
							if (o2
									.equals(Messages.WizardConnection_PleaseSelectVendor)) {
								return 1;
							}
						}
						// Two ordinary vendor name strings fall through to the default
						// ViewerSorter ordering.
						return super.compare(viewer, o1, o2);
					} else {
						// if one is String, always higher priority
						if (e1 instanceof String) {
							return -1;
						}
						// if two is String, always higher priority
						if (e2 instanceof String) {
							return -1;
						}
						if (e1 instanceof ConnectionInformation
								&& e2 instanceof ConnectionInformation) {
							String e1Text = labelProvider.getText(e1);
							String e2Text = labelProvider.getText(e2);
							return super.compare(viewer, e1Text, e2Text);
						}
					}
					return super.compare(viewer, e1, e2);
				}
			});
		}
	}

	/**
	 * Orders versions numerically by major, then minor part, with the version prompt first. For
	 * example "9.7" sorts before "10.2" because 9 < 10, and "11" sorts before "11.1" because a
	 * missing minor counts as 0 against 1.
	 */
	protected void configVersionCombo() {
		if (versionCombo != null) {
			versionCombo.setContentProvider(new ArrayContentProvider());
			versionCombo.setLabelProvider(new VersionLabelProvider());
			versionCombo.setSorter(new ViewerSorter() {
				public int compare(Viewer viewer, Object e1, Object e2) {
					if (e1 instanceof String && e2 instanceof String) {
						String o1 = (String) e1;
						String o2 = (String) e2;
						if (o1
								.equals(Messages.WizardConnection_PleaseSelectVersion)
								|| o2
										.equals(Messages.WizardConnection_PleaseSelectVersion)) {
							// If equal, return 0
							if (o1.equalsIgnoreCase(o2)) {
								return 0;
							}
							// If o1 is the select text, always higher priority
							if (o1
									.equals(Messages.WizardConnection_PleaseSelectVersion)) {
								return -1;
							}
							// If o2 is the select text, always higher priority
							if (o2
									.equals(Messages.WizardConnection_PleaseSelectVersion)) {
								return 1;
							}
						}
						// Empty strings skip the numeric path and use the default ordering at the
						// end.
						if (!o1.isEmpty() && !o2.isEmpty()) {
							try {
								String[] o1Split = o1.split("\\.");
								String[] o2Split = o2.split("\\.");
								// Only the first two dot-separated parts count, so "10.5.1" and
								// "10.5.2" compare equal here.
								Integer version1Integer = Integer.valueOf(o1Split[0]);
								Integer version2Integer = Integer.valueOf(o2Split[0]);
								if (!version1Integer.equals(version2Integer)) {
									return version1Integer.compareTo(version2Integer);
								} else {
									String version1Minor = o1Split.length > 1 ? o1Split[1] : ""; 
									String version2Minor = o2Split.length > 1 ? o2Split[1] : "";
									version1Integer = (version1Minor.isEmpty()) ? 0 : Integer.valueOf(version1Minor);
									version2Integer = (version2Minor.isEmpty()) ? 0 : Integer.valueOf(version2Minor);
									return version1Integer.compareTo(version2Integer);
								}
							} catch (NumberFormatException e) {
								return o1.compareTo(o2);
							}
						}
					}
					return super.compare(viewer, e1, e2);
				}
			});
		}
	}
	
	/**
	 * Runs before leaving the page. It can keep the user here, upload the driver for the chosen
	 * vendor and version if missing, and set the skip flags of the stored procedure and character
	 * set pages by context vendor ID.
	 */
	@Override
	public boolean onWizardNext() {
	
		// First, check if we have a POD situation. If we have one, warn the user and 
		// ask whether to proceed or not.
		String validationMessage = validatePOD();
		// validatePOD returns null or a message, and a message appears only when creating a new
		// alias. Cancelling the confirmation keeps the wizard on this page.
		if ( validationMessage != null && !validationMessage.isEmpty() ) {	
			boolean okToProceed = MessageDialog.openConfirm(getShell(), Messages.NativeConnectionPage_SameDatabaseReferredTitle, Messages.NativeConnectionPage_SameDatabaseReferredConfirmation);
			if (!okToProceed) {
				return false; // Stay put on this page.
			}
		}
		
		// After the above check, it is safe to proceed.
		// Check if the selected OCM driver is uploaded. If not upload it. 
		if (!packagedDriverManager.isDriverUploaded(getContextVendor(), getContextVersion())) {			
			// Both calls read vendor and version from the context, so the selectionChanged
			// handlers must already have stored them; the validation of both fields ensures this
			// before Next is enabled.
			packagedDriverManager.uploadPackagedDriver(getContextVendor(), getContextVersion());		
		}
		
		// Stored procedure is not applicable for Hive, PostgreSQL or Teradata
		boolean isHive = (getContextVendorId() == 25);
		boolean isPostgres = (getContextVendorId() == 26);
		boolean isTeradata = (getContextVendorId() == 23); 
		StoredProceduresPage storedProceduresPage = getPage(StoredProceduresPage.class);
		if (storedProceduresPage != null) {
			storedProceduresPage.setSkip((isTeradata || isHive || isPostgres));
		}
		
		// Character set is not applicable for MSSQL, Hive, Netezza or PostgreSQL
		boolean isMSSQL = (getContextVendorId() == 21);
		boolean isNetezza = (getContextVendorId() == 24);
		CharacterSetPage characterSetPage = getPage(CharacterSetPage.class);
		if (characterSetPage != null) {
			characterSetPage.setSkip(isMSSQL || isHive || isNetezza || isPostgres);
		}

		return super.onWizardNext();
	}
	
	/**
	 * Checks each present control in a fixed order. An empty error string marks a field invalid
	 * without text. The firstInvalidMessage flag returned by each updateValidationResult call
	 * feeds the next call, and if it is still true at the end the page message is cleared.
	 */
	@Override
	protected boolean validatePageDetails() {
		boolean isValid = true;
		boolean firstInvalidMessage = true;

		if (nameText != null) {
			String errorMessage = validateDbAliasName();
			firstInvalidMessage = updateValidationResult(panel, nameText, errorMessage, firstInvalidMessage);
			if (errorMessage != null) {
				isValid = false;
			}
		}
		if (descriptionText != null) { // this field is optional
			String errorMessage = validateDescription();
			firstInvalidMessage = updateValidationResult(panel, descriptionText, errorMessage, firstInvalidMessage);
			if (errorMessage != null) {
				isValid = false;
			}
		}
		if (vendorCombo != null) {
			String errorMessage = validateVendor();
			firstInvalidMessage = updateValidationResult(panel, vendorCombo.getCombo(), errorMessage, firstInvalidMessage);
			if (errorMessage != null) {
				isValid = false;
			}
		}
		if (versionCombo != null) {
			String errorMessage = validateVersion();
			firstInvalidMessage = updateValidationResult(panel, versionCombo.getCombo(), errorMessage, firstInvalidMessage);
			if (errorMessage != null) {
				isValid = false;
			}
		}
		if (connectionStringText != null) {
			String errorMessage = validateConnectionString();
			firstInvalidMessage = updateValidationResult(panel, connectionStringText, errorMessage, firstInvalidMessage);
			if (errorMessage != null) {
				isValid = false;
			}
		}
		// Database name is checked only for vendor IDs 20 to 22, the same set for which
		// updateControls shows the field.
		if(isDatabaseControlsVisible()) {
			if (databaseNameText != null) { 
				String errorMessage = validateDatabaseName();
				firstInvalidMessage = updateValidationResult(panel, databaseNameText, errorMessage, firstInvalidMessage);
				if (errorMessage != null) {
					isValid = false;
				}
			}
		}
		
		// User ID and password are required only when the context vendor is set, is not the
		// WizardConnection_VendorHive vendor, and the Kerberos button exists and is unchecked.
		String chosenVendor =getContext().getStringProperty("vendor");
		if (chosenVendor != null && !chosenVendor.equalsIgnoreCase(Messages.WizardConnection_VendorHive)) {
			if (kerberosButton != null && !kerberosButton.getSelection()) {
				if (userIdText != null) {
					String errorMessage = validateUserId();
					firstInvalidMessage = updateValidationResult(panel, userIdText, errorMessage, firstInvalidMessage);
					if (errorMessage != null) {
						isValid = false;
					}
				}
				if (passwordText != null) {
					String errorMessage = validatePassword();
					firstInvalidMessage = updateValidationResult(panel, passwordText, errorMessage, firstInvalidMessage);
					if (errorMessage != null) {
						isValid = false;
					}
				}
			}
		}
		// When the connected default directory connection has the same name as this alias, the
		// alias must repeat that connection's vendor, version, connect string, user, password and,
		// where shown, database. Each mismatch flags its own control.
		if (validateConflict()) {

			DatabaseConnectionManager databaseConnectionManager = DesignDirectoryPlugin
			.getDefault().getDatabaseConnectionManager();
			if (databaseConnectionManager != null) {

				DatabaseConnection databaseConnection = databaseConnectionManager
				.getDefaultDatabaseConnection();
				if (databaseConnection != null && databaseConnection.isConnected()) {

					String optimDirName = databaseConnection.getName();
					if (optimDirName != null
							&& optimDirName.equals(getContext()
									.getStringProperty("optimDataSourceName"))) {

						ConnectionInformation optimDirConnectionInformation = databaseConnection
						.getConnectionInformation();
						if (optimDirConnectionInformation != null) {

							String vendor = getContextVendor();
							if (vendor == null || !vendor.equals(optimDirConnectionInformation.getVendor())) {
								firstInvalidMessage = updateValidationResult(panel, vendorCombo.getCombo(), 
										Messages.DataStoreAliasWizard_ValidationErrorOptimDirectoryConflict, firstInvalidMessage);
								isValid = false;
							}

							String version = getContextVersion();
							if (version == null || !version.equals(optimDirConnectionInformation.getVersion())) {
								firstInvalidMessage = updateValidationResult(panel, versionCombo.getCombo(), 
										Messages.DataStoreAliasWizard_ValidationErrorOptimDirectoryConflict, firstInvalidMessage);
								isValid = false;
							}

							String connectionString = getContext()
							.getStringProperty("connectionString");
							if (connectionString == null
									|| !connectionString
									.equals(optimDirConnectionInformation
											.getNativeConnectionInformation()
											.getConnectString())) {
								firstInvalidMessage = updateValidationResult(panel, connectionStringText, 
										Messages.DataStoreAliasWizard_ValidationErrorOptimDirectoryConflict, firstInvalidMessage);
								isValid = false;
							}

							String userId = getContext()
							.getStringProperty("userName");
							if (userId == null
									|| !userId.equals(optimDirConnectionInformation
											.getUserName())) {
								firstInvalidMessage = updateValidationResult(panel, userIdText, 
										Messages.DataStoreAliasWizard_ValidationErrorOptimDirectoryConflict, firstInvalidMessage);
								isValid = false;
							}

							String password = getContext()
							.getStringProperty("password");
							if (password == null
									|| !password.equals(optimDirConnectionInformation
											.getPassword())) {
								firstInvalidMessage = updateValidationResult(panel, passwordText, 
										Messages.DataStoreAliasWizard_ValidationErrorOptimDirectoryConflict, firstInvalidMessage);
								isValid = false;
							}

							if(isDatabaseControlsVisible()) {
								// Database
								String databaseName =  getContext()
								.getStringProperty("database");
								String dbNameFromOCM = optimDirConnectionInformation
								.getJdbcConnectionInformation()
								.getDatabaseName();
								// The database comparison ignores case and is skipped when the
								// directory connection reports no database name.
								if ((databaseName == null || 
										(dbNameFromOCM != null && 
										!databaseName.equalsIgnoreCase(dbNameFromOCM))) &&
										getContext()
												.getStringProperty("database") != null) {
									firstInvalidMessage = updateValidationResult(panel, databaseNameText, 
											Messages.DataStoreAliasWizard_ValidationErrorOptimDirectoryConflict, firstInvalidMessage);
									isValid = false;
								}
							}
						}
					}
				}

			}
		}
		// Clearing here runs after the field checks so any message left by focusGained or an
		// earlier pass is removed once every field passes.
		if (firstInvalidMessage) {
			setMessage(null, NONE);
		}
		return isValid;
	}

	/**
	 * Fills hostName, database and catalogType only when missing or empty, so values already in
	 * the context are kept. The default database is also shown in the database name field when
	 * that field exists.
	 */
	protected void populateDefaultValues() {
		String textString = getContext()
				.getStringProperty("hostName");
		if (textString == null || textString.isEmpty()) {
			textString = "host";
			getContext().addStringProperty(
					"hostName", textString);
		}
		textString = getContext()
				.getStringProperty("database");
		if (textString == null || textString.isEmpty()) {
			textString = "db";
			getContext().addStringProperty(
					"database", textString);
			if (databaseNameText != null) {
				databaseNameText.setText(textString);
			}
		}
		textString = getContext()
				.getStringProperty("catalogType");
		if (textString == null || textString.isEmpty()) {
			textString = "ALL";
			getContext().addStringProperty(
					"catalogType", textString);
		}		
	}

	/**
	 * Runs each time the page is shown. Without a directory connection it warns and disables the
	 * main inputs. On the first showing only, it seeds the context from a
	 * ConnectionInformationProperty if one exists, copies context values into the widgets and
	 * validates.
	 */
	@Override
	protected void onVisible() {
			if (!WizardCreationHelper.checkDirectoryConnection()) {
				MessageDialog.openWarning(getShell(), Messages.NewWizardWithNoDirectoryErrorTitle, Messages.NewWizardWithNoDirectoryError);
				nameText.setEnabled(false);
				descriptionText.setEnabled(false);
				vendorCombo.getControl().setEnabled(false);
				versionCombo.getControl().setEnabled(false);
				userIdText.setEnabled(false);
				passwordText.setEnabled(false);
				connectionStringText.setEnabled(false);
		}
		// Everything from here to the validatePage call runs once per page instance; later
		// showings keep whatever the user typed.
		if (!initialized) {
			if (getContext() != null && selectedConnectionInformation == null) {
			// Prepare control values from ConnectionInformation instance if can
			// be retrieved from PropertyContext
			ConnectionInformationProperty selectionInfoProperty = getContext()
					.getProperty(ConnectionInformationProperty.CONNECTIONINFORMATION,
							ConnectionInformationProperty.class);
			// An existing connection's name, description, vendor, connect string, user, password,
			// default schema and version are written into the context before the widgets are
			// filled from it.
			if (selectionInfoProperty != null) {
				selectedConnectionInformation = selectionInfoProperty
						.getValue();
				if (selectedConnectionInformation != null) {
					String name = selectedConnectionInformation
							.getDatastoreName();
					if (name != null) {
						getContext().addStringProperty(
								"optimDataSourceName", name);
					}

					String description = selectedConnectionInformation
							.getDescription();
					if (description != null) {
						getContext().addStringProperty(
								"description", description);
					}

					String vendor = selectedConnectionInformation.getVendor();
					if (vendor != null) {
						getContext().addStringProperty(
								"vendor", vendor);
						
						// Do not allow changing vendor
						vendorCombo.getControl().setEnabled(false);
					}

					String connectionString = selectedConnectionInformation
							.getNativeConnectionInformation()
							.getConnectString();
					if (connectionString != null) {
						getContext().addStringProperty(
								"connectionString",
								connectionString);
					}

					String userId = selectedConnectionInformation
							.getUserName();
					if (userId != null) {
						getContext().addStringProperty(
								"userName", userId);
					}

					String password = selectedConnectionInformation
							.getPassword();
					if (password != null) {
						getContext().addStringProperty(
								"password", password);
					}
					String schemaName = selectedConnectionInformation
							.getJdbcConnectionInformation()
							.getDefaultSchema();

					if (schemaName != null) {
						getContext().addStringProperty(
								"SCHEMA", schemaName);
					}
					
					String selectedVersion = selectedConnectionInformation
							.getVersion();
					if (selectedVersion != null) {
						getContext()
								.addStringProperty("version",
										selectedVersion);
					}
					
					//Disallow editing the native properties for avoiding invalid DSA name
					boolean comboEnable = isEveryNativePropertyEditable();
					// The vendor combo is disabled when the vendor is known and stays disabled
					// only if native properties are locked and both vendor and version are
					// non-empty; otherwise it is enabled again.
					if(!comboEnable){
						comboEnable = ((selectedVersion == null) || 
								selectedVersion.isEmpty() || 
								(vendor == null) || 
								vendor.isEmpty());
					}
					vendorCombo.getControl().setEnabled(comboEnable);
					
					// Kerberos is already determined within connection information, just retrieve it
					String servicePrincipal = selectedConnectionInformation.getKerberosServicePrincipal();
					String kerberosConfigFile = selectedConnectionInformation.getKerberosConfigFile();
					// Kerberos is turned on only when both the service principal and the config
					// file are non-empty; otherwise the flag is written as false, so a half-set
					// pair disables it.
					if (servicePrincipal != null && !servicePrincipal.isEmpty()
							&& kerberosConfigFile != null && !kerberosConfigFile.isEmpty()) {
						getContext().addStringProperty("dbAliasServicePrincipal", servicePrincipal);
						getContext().addStringProperty("dbAliasKerberosConfigFile", kerberosConfigFile);
						getContext().addBooleanProperty("dbAliasKerberosAuthEnabled", 
								true); 
					} else {
						getContext().addBooleanProperty("dbAliasKerberosAuthEnabled", 
								false); 
					}
				}
			}
		}

		// From here the widgets are filled from the context; setText fires modifyText, which
		// writes the same value back and revalidates.
		String name = getContext()
				.getStringProperty("optimDataSourceName");
		if (name != null && nameText != null) {
			nameText.setText(name);
		}

		String description = getContext()
				.getStringProperty("description");
		if (description != null && descriptionText != null) {
			descriptionText.setText(description);
		}

		// A null vendor shows the prompt. Otherwise every defaultTemplates entry whose vendor
		// equals the context vendor is selected in turn, so the last match wins.
		String selectedVendor = getContextVendor();
		if (selectedVendor == null && vendorCombo != null) {
			vendorCombo.setSelection(new StructuredSelection(
					Messages.WizardConnection_PleaseSelectVendor));
		} else if (defaultTemplates != null) {
			for (Object object : defaultTemplates) {
				if (object instanceof ConnectionInformation) {
					String vendor = ((ConnectionInformation) object)
							.getVendor();
					if (selectedVendor != null
							&& selectedVendor.equals(vendor)) {
						vendorCombo
								.setSelection(new StructuredSelection(object));
					}
				} else if (object instanceof String) {
					String vendor = (String) object;
					if (selectedVendor != null
							&& selectedVendor.equals(vendor)) {
						vendorCombo
								.setSelection(new StructuredSelection(object));
					}
				}
			}
		}
		// Defaults are written after the vendor selection and before the later reads, so the
		// database field below shows "db" when nothing else was set.
		populateDefaultValues();

		// Rebuilding the list resets the version selection to the prompt; the lines after it
		// select the context version, which is shown only if that string is in versionNames.
		populateVersionCombo();
		String selectedVersion = getContextVersion();
		if (selectedVersion == null) {
			selectedVersion = Messages.WizardConnection_PleaseSelectVersion;
		}
		if (selectedVersion != null) {
			versionCombo.setSelection(new StructuredSelection(selectedVersion));
		}

		String connectionString = getContext()
				.getStringProperty("connectionString");
		if (connectionString != null && connectionStringText != null) {
			connectionStringText.setText(connectionString);
		}

		String databaseName = getContext()
				.getStringProperty("database");
		if (databaseName != null && databaseNameText != null) {
			databaseNameText.setText(databaseName);
		}

		String accountId = getContext()
				.getStringProperty("accountID");
		if (accountId != null && accountIdText != null) {
			accountIdText.setText(accountId);
		}

		String userId = getContext()
				.getStringProperty("userName");
		if (userId != null && userIdText != null) {
			userIdText.setText(userId);
		}

		String password = getContext()
				.getStringProperty("password");
		if (password != null && passwordText != null) {
			passwordText.setText(password);
		}
		
		String schemaName = getContext()
				.getStringProperty("SCHEMA");
		if (schemaName != null && schemaText != null) {
			schemaText.setText(schemaName);
		}
		
		// The Kerberos checkbox mirrors the context flag, and user ID and password are disabled
		// while it is on, as in widgetSelected.
		boolean kerberosAuth = getContext()
				.getBooleanProperty("dbAliasKerberosAuthEnabled");
		kerberosButton.setSelection(kerberosAuth);
		userIdText.setEnabled(!kerberosAuth);
		passwordText.setEnabled(!kerberosAuth);
		
			// Set before validatePage so a later showing does not overwrite user edits.
			initialized = true;
		
			validatePage();
		}

	}

	/**
	 * Applies per-vendor length limits and shows or hides the database and account ID rows by
	 * vendor ID; it runs on page creation, vendor selection and version change.
	 */
	@Override
	protected void updateControls() {

		String verndor = getContextVendor();
		if (verndor != null) {
			// Without a vendor the previous limits stay, starting at 30 for both.
			maxUserIdLength = WizardConnection.getUserIDMaxLength(verndor);
			maxPasswordLength = WizardConnection.getPasswordMaxLength(verndor);
		}
		if(databaseNameLabel != null) {
			setControlVisible(databaseNameLabel, isDatabaseControlsVisible());
		}
		if(databaseNameText != null) {
			setControlVisible(databaseNameText, isDatabaseControlsVisible());
		}
		if(accountIdLabel != null) { 
			setControlVisible(accountIdLabel, isAccountIdControlsVisible());
		}
		if(accountIdText != null) {
			setControlVisible(accountIdText, isAccountIdControlsVisible());
		}
	}

	/**
	 * Vendor IDs 20, 21 and 22 show the database name row; any other ID, including one for no
	 * vendor, hides it.
	 */
	protected boolean isDatabaseControlsVisible() {
		int vendorId = getContextVendorId();
		switch (vendorId) {
			case 20 : // Fall through 
			case 21 :  // Fall through
			case 22 : return true;
			default : 
		}
		return false;
	}
	
	/**
	 * Only vendor ID 23 shows the account ID row.
	 */
	protected boolean isAccountIdControlsVisible() {
		int vendorId = getContextVendorId();
		switch (vendorId) {
			case 23 : return true;
			default : break;
		}
		return false;
	}

	/**
	 * A list of size 1 holds only the prompt, for example after an earlier failed fetch, so it is
	 * cleared and the fetch runs again. A longer list is kept as is.
	 */
	protected void populateVendorCombo() {
		if (this.defaultTemplates.size() == 1) {
			this.defaultTemplates.clear();
		}
		if (this.defaultTemplates.size() == 0) {
			this.defaultTemplates
					.add(Messages.WizardConnection_PleaseSelectVendor);

			// Record the vendor/versions information from server at realtime
			// and then cache it
			if (vendorVersionMap == null || vendorVersionMap.size() == 0) {
				// Service failures are logged, not thrown; vendorVersionMap then stays null and
				// the combo shows only the prompt.
				DataStoreService dataStoreService = DesignDirectoryUI
						.getDefault()
						.getEntityServiceManager()
						.getDirectoryEntityService(
								DesignDirectoryUI.getDefault()
										.getDefaultConnection(),
								"com.ibm.nex.core.entity.directory.datastoreService",
								DataStoreService.class);
				if (dataStoreService != null) {
					try {
						vendorVersionMap = dataStoreService
								.getSupportedVendorVersions();
					} catch (SQLException e) {
						DesignDirectoryUI.getDefault().logException(e);
					} catch (IOException e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}

			// Vendor names are added in the map's key order; the viewer sorter gives the displayed
			// order.
			if (vendorVersionMap != null) {
				this.defaultTemplates.addAll(vendorVersionMap.keySet());
			}

		}
	}

	/**
	 * Builds versionNames from the vendor combo's current selection. A ConnectionInformation entry
	 * supplies its template versions, a vendor string is looked up in vendorVersionMap, and the
	 * prompt or no selection leaves only the version prompt. The version combo is then reset to
	 * the prompt.
	 */
	protected void populateVersionCombo() {
		versionNames.clear();
		versionNames.add(Messages.WizardConnection_PleaseSelectVersion);
		if (versionCombo != null && vendorCombo != null) {
			String vendorProfileName = null;
			if (!vendorCombo.getSelection().isEmpty()) {
				Object selectedVendor = ((StructuredSelection) vendorCombo
						.getSelection()).getFirstElement();
				if (selectedVendor instanceof ConnectionInformation) {
					vendorProfileName = ((ConnectionInformation) selectedVendor)
							.getVendor();
					List<String> versions = ((ConnectionInformation) selectedVendor)
							.getSupportedTemplateVersions();
					if (versions != null) {
						versionNames.addAll(versions);
					}
				} else if (selectedVendor instanceof String) {
					String vendorName = (String) selectedVendor;
					if (!vendorName
							.equals(Messages.WizardConnection_PleaseSelectVendor)
							&& vendorVersionMap != null) {
						vendorProfileName = vendorName;
						List<String> versions = vendorVersionMap.get(vendorName);
						if (versions != null) {
							versionNames.addAll(versions);
						}
					}
				}
			}
			// This sort is lexicographic on the list itself; the order on screen comes from the
			// numeric viewer sorter, so versionNames.get(0) need not be the first entry shown.
			Collections.sort(versionNames);
			// The version prompt is selected until a version is chosen.
			versionCombo.setSelection(new StructuredSelection(
					versionNames.get(versionNames
							.indexOf(Messages.WizardConnection_PleaseSelectVersion))));

			// The vendor profile name goes to the label provider, null when no real vendor is
			// selected, and refresh redraws the labels with it.
			IBaseLabelProvider labelProvider = versionCombo
					.getLabelProvider();
			if (labelProvider instanceof VersionLabelProvider) {
				((VersionLabelProvider) labelProvider)
						.setVendorProfileName(vendorProfileName);
			}
			versionCombo.refresh();
		}
	}

	/*
	 * Inner listener to verify the text to fit with rule
	 */
	private class DataStoreAliasVerifyListener implements VerifyListener {

		/**
		 * Replacing e.text upper-cases both typed and pasted text, so the context only receives
		 * upper-case names.
		 */
		public void verifyText(VerifyEvent e) {

			// Always convert to upper case characters
			e.text = e.text.toUpperCase();
		}
	}
	
	
	/**
	 * Validate that the alias name in the context: 1) is not null or empty,
	 * 2) does not exceed the maximum length, 3) conforms to the naming rules
	 * for an alias, 4) is not a duplicate of an existing alias
	 * 
	 * @return an error message, or null if the name is valid
	 */
	private String validateDbAliasName() {
		
		// Reads the context, not the widget, so it validates the last value modifyText or
		// onVisible stored.
		String dsaName = getContext().getStringProperty("optimDataSourceName");

		// A missing name yields an empty error, which fails the page without adding text.
		if (!validateRequiredValueExists(dsaName)) {
			return ""; //$NON-NLS-1$ 
		}
		if (!validateValueLength(dsaName, DBALIAS_NAME_LENGTH)) {
			return Messages.NativeConnectionPage_DataStoreAliasNameTooLong;
		}
		if (!DBAliasValidationHelper.isValidDbAliasName(dsaName)) {
			return Messages.NativeConnectionPage_DataStoreAliasNameInvalid;
		}
		// The duplicate check runs only when the name is editable; a fixed name is never tested
		// against existing aliases.
		if (isDsaNameEditable() && isExsitingDatastoreModelEntity(dsaName)) {
			return Messages.NativeConnectionPage_DataStoreAliasAlreadyExists;
		}
		return null;
	}
		

	/*
	 * Validate that the description does not exceed the maximum number of
	 * characters. This field is optional
	 */
	protected String validateDescription() {
		// A null description passes; only a value over 40 characters fails.
		String description = getContext()
				.getStringProperty("description");
		if (description != null) {
			if (!validateValueLength(description, DBALIAS_DESCRIPTION_LENGTH)) {
				return Messages.NativeConnectionPage_DescriptionTooLong;
			}
		}
		return null;
	}

	/*
	 * Validate that the supplied vendor value is valid (i.e. not null or empty
	 * string)
	 */
	protected String validateVendor() {
		String vendor = getContextVendor();
		if (vendor == null || vendor.isEmpty()) {
			return "";
		}
		return null;
	}

	/*
	 * Validate that the supplied version value is valid (i.e. not null or empty
	 * string)
	 */
	protected String validateVersion() {
		String version = getContextVersion();
		if (version == null || version.isEmpty()) {
			return "";
		}
		return null;
	}

	/*
	 * Check that the connection string is not empty and does not exceed the
	 * maximum number of characters.
	 */
	protected String validateConnectionString() {
		String connectionString = getContext()
				.getStringProperty("connectionString");

		// connection string is mandatory
		if (!validateRequiredValueExists(connectionString)) {
			return "";
		}

		// validate length
		if (!validateValueLength(connectionString, CONNECTION_STRING_LENGTH)) {
			return Messages.NativeConnectionPage_ConnectionStringTooLong;
		}
		return null;
	}

	/*
	 * Check that the database name is not empty and does not exceed the maximum
	 * number of characters.
	 */
	protected String validateDatabaseName() {
		String databaseName = getContext()
				.getStringProperty("database");

		// Database name is mandatory
		if (!validateRequiredValueExists(databaseName)) {
			return "";
		}

		// Validate length
		if (!validateValueLength(databaseName, DATABASE_NAME_LENGTH)) {
			return Messages.NativeConnectionPage_DatabaseNameTooLong;
		}

		return null;
	}

	/*
	 * Check that the user id is not empty, and does not exceed the maximum
	 * number of characters.
	 */
	protected String validateUserId() {
		String userId = getContext()
				.getStringProperty("userName");

		// User ID is mandatory
		if (!validateRequiredValueExists(userId)) {
			return "";
		}

		// validate length
		if (!validateValueLength(userId, maxUserIdLength)) {
			return Messages.NativeConnectionPage_UserIdTooLong;
		}
		return null;
	}

	/*
	 * Check that the password is not empty and does not exceed the maximum
	 * number of characters.
	 */
	protected String validatePassword() {
		String password = getContext()
				.getStringProperty("password");

		// Password is mandatory
		if (!validateRequiredValueExists(password)) {
			return "";
		}

		// validate length
		if (!validateValueLength(password, maxPasswordLength)) {
			return Messages.NativeConnectionPage_PasswordTooLong;
		}

		return null;
	}

	/*
	 * Check for conflict with design directory.
	 */
	protected boolean validateConflict() {
		// Always true here, so the directory conflict block in validatePageDetails always runs; a
		// subclass can return false to skip it.
		return true;
	}

	
	
	/*
	 * Check for conflict with a second data store alias (only when creating new data store alias).
	 * Issue a warning if user is trying to create another data store alias with the same vendor, version and connection string of
	 * another datastore alias in the repository.
	 */
	protected String validatePOD() {
		
		String cacheDetectPodConnectionProperties = null;
		
		// Returns null unless the wizard is a DataStoreAliasWizard creating a new alias and
		// DataStoreAliasHelper finds another alias with the same connection settings in the
		// context.
		IWizard wizard = getWizard();
		if (wizard instanceof DataStoreAliasWizard 
				&& ((DataStoreAliasWizard) wizard).isCreatingDBAlias()) {

			// We are creating a new DBalias. Give the user a warning if we detect an existing DBalias with the same connection configuration.
			if ( DataStoreAliasHelper.detectPodConnectionProperties( getContext(), true )) {
				cacheDetectPodConnectionProperties = Messages.NativeConnectionPage_SameDatabaseReferredDescription;
			}
		}
	
		return cacheDetectPodConnectionProperties;
	}
	
	/**
	 * Maps the changed widget to its context key and stores the new text, then revalidates. A
	 * widget with no mapping is still revalidated but writes nothing.
	 */
	@Override
	public void modifyText(ModifyEvent e) {

		// The text is read first so a Text and a Combo source are handled the same way; the name
		// field compares e.widget and the others e.getSource(), which in SWT are the same object.
		String propertyName = null;
		String text = null;

		// Get value from text or combo
		if (e.widget instanceof Text) {
			text = ((Text) e.widget).getText();
		} else if (e.widget instanceof Combo) {
			text = ((Combo) e.widget).getText();
		}

		// Determine property ID by source of e (i.e. widget instance)
		if (e.widget == nameText) {
			propertyName = "optimDataSourceName";
		} else if (e.getSource() == descriptionText) {
			propertyName = "description";
		} else if (e.getSource() == connectionStringText) {
			propertyName = "connectionString";
		} else if (e.getSource() == databaseNameText) {
			propertyName = "database";
		} else if (e.getSource() == accountIdText) {
			propertyName = "accountID";
		} else if (e.getSource() == userIdText) {
			propertyName = "userName";
		} else if (e.getSource() == passwordText) {
			propertyName = "password";
		} else if (e.getSource() == schemaText) {
			propertyName = "SCHEMA";
		}

		// Add modified value to context
		if (propertyName != null) {
			// Each keystroke overwrites the key, so the context always holds the full current
			// text.
			getContext().addStringProperty(propertyName,
					text);
		}
		validatePage();
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Only the Kerberos button stores anything. Its state goes into the context, and user ID and
	 * password are disabled while it is checked, which also exempts them from validation.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.widget == kerberosButton) {
			boolean enabled = kerberosButton.getSelection();
			getContext().addBooleanProperty("dbAliasKerberosAuthEnabled", enabled); 
			userIdText.setEnabled(!enabled);
			passwordText.setEnabled(!enabled);
		}
		validatePage();
	}

	/**
	 * Reacts to context writes from any source; other property names are ignored.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String propertyName = event.getProperty();
		// A vendor change rebuilds the version list and keeps the previous context version if the
		// new vendor still offers it. Otherwise it selects the first entry of versionNames, which
		// always holds at least the prompt after populateVersionCombo.
		if (propertyName.equals("vendor")) {
			// Handle vendor change
			String selectedVersion = getContextVersion();
			populateVersionCombo();
			if (versionNames.contains(selectedVersion)) {
				versionCombo
						.setSelection(new StructuredSelection(selectedVersion));
			} else if (versionNames.size() > 0) {
				versionCombo.setSelection(new StructuredSelection(versionNames
						.get(0)));
			} else {
				versionCombo.getCombo().setText("");
			}
		} else if (propertyName.equals("version")) {
			// Handle version change. Remove previous jar files.
			getContext()
					.addProperty((Property) new JarFileListProperty(
							"jarFiles", null));

			// Replacing "jarFiles" with an empty JarFileListProperty drops jars chosen for the
			// previous version; the row visibility is then refreshed.
			updateControls();
		}
	}

	/**
	 * Show the connection string hint while the connection string has focus
	 */
	@Override
	public void focusGained(FocusEvent e) {
		if (e.widget == connectionStringText) {
			String message = panel.getInfoDecoratorMessage(connectionStringText);
			if (message != null) {
				setMessage(message, IMessageProvider.INFORMATION);

			}
		}
	}

	/**
	 * Leaving the connection string clears its hint. Leaving the name, combos, connection string
	 * or database name revalidates, so errors from pasted or programmatic changes still appear.
	 */
	@Override
	public void focusLost(FocusEvent e) {
		if (e.widget == connectionStringText) {
			setMessage(null, IMessageProvider.NONE);
		}
		if (e.widget == nameText
				|| (vendorCombo != null && e.widget == vendorCombo.getControl())
				|| (versionCombo != null && e.widget == versionCombo.getControl())
				|| e.widget == connectionStringText
				|| e.widget == databaseNameText) {			
			validatePage();
		}		
	}
	
	/**
	 * Outside a DataStoreAliasWizard no alias is ever reported as existing.
	 */
	private boolean isExsitingDatastoreModelEntity(String dataStoreAliasName) {
		boolean isExsitingDatastore = false;
		IWizard wizard = getWizard();
		if (wizard instanceof DataStoreAliasWizard) {
			isExsitingDatastore = ((DataStoreAliasWizard) wizard).isExsitingDatastoreModelEntity(dataStoreAliasName);
		}
		return isExsitingDatastore;
	}

	/**
	 * Outside a DataStoreAliasWizard the name is treated as fixed.
	 */
	private boolean isDsaNameEditable() {
		boolean isEditable = false;
		IWizard wizard = getWizard();
		if (wizard instanceof DataStoreAliasWizard) {
			isEditable = ((DataStoreAliasWizard) wizard).isDsaNameEditable();
		}
		return isEditable;
	}

	/**
	 * The DataStoreAliasWizard decides for itself; a DesignDirectoryWizard always allows editing,
	 * and any other wizard locks the fields.
	 */
	protected boolean isEveryNativePropertyEditable() {
		IWizard wizard = getWizard();
		if (wizard instanceof DataStoreAliasWizard) {
			return ((DataStoreAliasWizard) wizard).isEveryNativePropertyEditable();
		}
		
		if (wizard instanceof DesignDirectoryWizard) {
			return true;
		}
		
		return false;
	}

	/**
	 * Handles both combos. A vendor change stores the vendor, rebuilds versions and shows or hides
	 * the Kerberos button. Then, for either combo, a real vendor and version pair loads the
	 * matching template and stores the version.
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		if (event.getSource() == vendorCombo) {
			StructuredSelection vendorSelection = (StructuredSelection) vendorCombo
					.getSelection();
			Object selectedObject = vendorSelection.getFirstElement();
			String vendor = null;
			// A ConnectionInformation entry is stored as "selectedTemplate" as well as its vendor;
			// a plain string only sets the vendor, and the prompt leaves the previous vendor in
			// the context.
			if (selectedObject instanceof ConnectionInformation) {
				getContext()
						.addProperty(new ConnectionInformationProperty(
								"selectedTemplate",
								(ConnectionInformation) selectedObject));
				vendor = ((ConnectionInformation) selectedObject).getVendor();
				getContext().addStringProperty(
						"vendor", vendor);
			} else if (selectedObject instanceof String
					&& (!selectedObject
							.equals(Messages.WizardConnection_PleaseSelectVendor))) {
				vendor = (String) selectedObject;
				//If and only if a vendor is really selected, set that value to PropertyContext.
				getContext().addStringProperty("vendor", (String)selectedObject);
			}
			populateVersionCombo();

			// Kerberos Authentication, Hive Specific code here
			if (vendor != null && vendor.equalsIgnoreCase(Messages.WizardConnection_VendorHive)) {
				kerberosButton.setVisible(true);
			}else {
				kerberosButton.setSelection(false);
				kerberosButton.setVisible(false);
				userIdText.setEnabled(true);
				passwordText.setEnabled(true);
			}
			updateControls();
		}

		// This part runs for vendor and version events alike, so choosing either combo last
		// completes the pair.
		if (!vendorCombo.getSelection().isEmpty()
				&& !versionCombo.getSelection().isEmpty()) {
			ISelection vendorSelections =  vendorCombo.getSelection();
			ISelection versionSelections =  versionCombo.getSelection();
			if (vendorSelections instanceof StructuredSelection && !vendorSelections.isEmpty()
					&& versionSelections instanceof StructuredSelection && !versionSelections.isEmpty()) {
				// Get subject object
				Object vendorSelectedObject = ((StructuredSelection) vendorSelections).getFirstElement();
				if(vendorSelectedObject instanceof String){
					Object versionSelectedObject = ((StructuredSelection) versionSelections).getFirstElement();
					if(versionSelectedObject instanceof String){
						// The prompt test uses the combo text, while the service lookup and stored
						// version use the selected objects.
						String vendorString = vendorCombo.getCombo().getText();
						String versionString = versionCombo.getCombo().getText();
						// Store the template of the selected vendor and version
						// if both combos have a specific selection.
						if (vendorString!=null && !vendorString.equals(Messages.WizardConnection_PleaseSelectVendor) &&
								versionString!=null && !versionString.equals(Messages.WizardConnection_PleaseSelectVersion)) {
							// Service errors are logged and leave the previous "selectedTemplate"
							// and "templateJarFiles" in place.
							DataStoreService dataStoreService = DesignDirectoryUI
									.getDefault()
									.getEntityServiceManager()
									.getDirectoryEntityService(
											DesignDirectoryUI.getDefault()
													.getDefaultConnection(),
											"com.ibm.nex.core.entity.directory.datastoreService",
											DataStoreService.class);
							if (dataStoreService != null) {									
								try {
									ConnectionInformation selectedTemplate = 
											dataStoreService.getConnectionInformation((String) vendorSelectedObject, (String)versionSelectedObject);
									if(selectedTemplate != null){							
										getContext().addProperty(
												new ConnectionInformationProperty("selectedTemplate", selectedTemplate));
										getContext().addStringProperty(
												"templateJarFiles", 
												selectedTemplate.getJdbcConnectionInformation().getJarList());
									}
								} catch (UnsupportedVendorVersionException e) {
									DesignDirectoryUI.getDefault().logException(e);
								} catch (SQLException e) {
									DesignDirectoryUI.getDefault().logException(e);
								} catch (IOException e) {
									DesignDirectoryUI.getDefault().logException(e);
								}
							}
						}
						// The version is stored whenever a real version is chosen, even if the
						// template lookup failed or the vendor is still the prompt.
						if (versionString!=null && !versionString.equals(Messages.WizardConnection_PleaseSelectVersion)) {
							getContext().addStringProperty(
									"version", (String)versionSelectedObject);
						}
					}
				}		
			}
		}		
		
		// Validation runs after every selection change, including ones that stored nothing.
		validatePage();

	}

}
