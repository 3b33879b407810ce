/*
 * Wizard page that connects to a directory database through a native connect string, built on a
 * DirectoryNativeConnectionPanel whose widgets createControl caches in inherited and local fields.
 * On its first onVisible call, or the first after a reset, the page copies a ConnectionInformation
 * held in the page context into string properties. It then fills the widgets from those properties
 * and stores the matching default template back in the context. The page listens to the context,
 * and propertyChange clears the initialized flag and the cached selection so the next onVisible
 * reloads. Vendor choices come from the DatabaseConnectionManager of DesignDirectoryUI.
 */
package com.ibm.nex.design.dir.ui.wizard.dsa;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.WizardConnection;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.ConnectionInformationProperty;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class DesignDirectoryNativeConnectionPage extends NativeConnectionPage {

	public static final String COPYRIGHT = "\u00a9 Copyright Acme Corp. 2010";
	/**
	 * These value labels are set only in createControl and stay null until then, which is why
	 * every use checks them for null.
	 */
	private Label vendorLabel;
	private Label versionLabel;
	private Label schemaLabel;
	private Label databaseNameValueLabel;
	private Label accountIdValueLabel;
	
	public DesignDirectoryNativeConnectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public DesignDirectoryNativeConnectionPage(String pageName) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {

		// The casts in updateSchemaLabelText rely on panel being this panel type, so createControl
		// must run before onVisible.
		panel = new DirectoryNativeConnectionPanel(parent, SWT.NONE);
		connectionStringText = ((DirectoryNativeConnectionPanel)panel).getConnectStringText();
		userIdText = ((DirectoryNativeConnectionPanel)panel).getUserIdText();
		passwordText = ((DirectoryNativeConnectionPanel)panel).getPasswordText();
		schemaLabel = ((DirectoryNativeConnectionPanel)panel).getSchemaValueLabel();
		databaseNameLabel = ((DirectoryNativeConnectionPanel)panel).getDatabaseNameLabel();
		databaseNameValueLabel = ((DirectoryNativeConnectionPanel)panel).getDatabaseNameValueLabel();
		accountIdLabel = ((DirectoryNativeConnectionPanel)panel).getAccountIdLabel();
		accountIdValueLabel = ((DirectoryNativeConnectionPanel)panel).getAccountIdValueLabel();
		vendorLabel = ((DirectoryNativeConnectionPanel)panel).getVendorValueLabel();
		versionLabel = ((DirectoryNativeConnectionPanel)panel).getVersionValueLabel();
		// Registering here lets propertyChange reset the page when another step puts a new
		// connection into the context.
		if (getContext() != null) {
			getContext().addPropertyChangeListener(this);
		}

		addListeners();
		updateControls();

		panel.layout();
		setControl(panel);
		// The page starts incomplete; updateSchemaLabelText calls validatePage once values have
		// been loaded in onVisible.
		setPageComplete(false);
	}

	protected void onVisible() {

		// The body runs once, and runs again only after propertyChange sets initialized back to
		// false.
		if (!initialized) {

		// The selection is imported only when none is cached; propertyChange nulls the cache so a
		// new connection is picked up.
		if (getContext() != null && selectedConnectionInformation == null) {
			
			ConnectionInformationProperty selectionInfoProperty =
					getContext()
							.getProperty(ConnectionInformationProperty.CONNECTIONINFORMATION, ConnectionInformationProperty.class);
			
			
			if (selectionInfoProperty != null) {

				selectedConnectionInformation = selectionInfoProperty.getValue();
				
				if (selectedConnectionInformation != null) {
					// Each non-null field is written under a fixed key; a null field leaves any
					// earlier value for that key in the context unchanged.
					String name = selectedConnectionInformation.getDatastoreName();
					if (name != null) {
						getContext().addStringProperty("optimDataSourceName", name);
					}

					String description = selectedConnectionInformation.getDescription();
					if (description != null) {
						getContext().addStringProperty("description", description);
					}
					String vendor = selectedConnectionInformation.getVendor();
					if (vendor != null) {
						getContext().addStringProperty("vendor", vendor);
					}
					String connectionString = selectedConnectionInformation.getNativeConnectionInformation()
							.getConnectString();
					if (connectionString != null) {
						getContext().addStringProperty("connectionString", connectionString);
					}

					String userId = selectedConnectionInformation.getUserName();
					if (userId != null) {
						getContext().addStringProperty("userName", userId);
					}

					String password = selectedConnectionInformation.getPassword();
						if (password != null) {
							getContext().addStringProperty("password", password);
						}

					// The database name and default schema come from the JDBC part of the
					// connection, while the connect string above comes from the native part.
					String databaseName = selectedConnectionInformation.getJdbcConnectionInformation().getDatabaseName();
					if (databaseName != null) {
						getContext().addStringProperty("database", databaseName);
					}

					String schemaName = selectedConnectionInformation.getJdbcConnectionInformation().getDefaultSchema();
					if (schemaName != null) {
						getContext().addStringProperty("SCHEMA", schemaName);
					}
					String selectedVersion = selectedConnectionInformation.getVersion();
					if (selectedVersion != null) {
						getContext().addStringProperty("version", selectedVersion);
					}
				}
			}
		}
		
			// From here on the widgets are filled from the context, whether the values were just
			// imported or were set there earlier.
			String description = getContext().getStringProperty("description");
			if(description != null && descriptionText != null) {
				descriptionText.setText(description);
			}
			
			// With no vendor the combo shows the placeholder; otherwise every template entry
			// matches by vendor name, either a ConnectionInformation or a plain string as added by
			// populateVendorCombo, and the last match is selected.
			String selectedVendor = getContextVendor();
			if(selectedVendor == null && vendorCombo != null) {
				vendorCombo.setSelection(new StructuredSelection(Messages.WizardConnection_PleaseSelectVendor));
			}
			else if(defaultTemplates != null && vendorCombo != null) {					
				for(Object object : defaultTemplates) {
					if(object instanceof ConnectionInformation) {
						String vendor = ((ConnectionInformation) object).getVendor();
						if(selectedVendor != null && selectedVendor.equals(vendor)) {
							vendorCombo.setSelection(new StructuredSelection(object));
						}
					}
					else if (object instanceof String) {
						String vendor = (String) object;
						if(selectedVendor != null && selectedVendor.equals(vendor)) {
							vendorCombo.setSelection(new StructuredSelection(object));
						}
					}
				}
			}
			else {
				// With no combo or templates, the vendor is shown as plain label text instead.
				if(selectedVendor != null && vendorLabel != null) {
					vendorLabel.setText(selectedVendor);
				}
			}
			populateDefaultValues();
			populateVersionCombo();
			// A missing version shows the placeholder text, but the version label is updated only
			// once a vendor is known.
			String selectedVersion = getContextVersion();
			if(selectedVersion == null) {
				selectedVersion = Messages.WizardConnection_PleaseSelectVersion;
			}
			if(selectedVendor != null && selectedVersion != null && versionLabel != null) {							
				versionLabel.setText(selectedVersion);
			}				
				
			String connectionString = getContext().getStringProperty("connectionString");
			if(connectionString != null && connectionStringText != null) {
				connectionStringText.setText(connectionString);
			}
			
			String databaseName = getContext().getStringProperty("database");
			if(databaseName != null && databaseNameValueLabel != null) {
				databaseNameValueLabel.setText(databaseName);
			}

			// No accountID value is imported above, so this label gets text only if the key was
			// set in the context elsewhere.
			String accountId = getContext().getStringProperty("accountID");
			if(accountId != null && accountIdValueLabel != null) {
				accountIdValueLabel.setText(accountId);
			}

			String userId = getContext().getStringProperty("userName");
			if(userId != null && userIdText != null) {
				userIdText.setText(userId);
			}
			
			String password = getContext().getStringProperty("password");
			if(password != null && passwordText != null) {
				passwordText.setText(password);
			}
			
			String schemaName = getContext().getStringProperty("SCHEMA");
			if(schemaName != null && schemaLabel != null) {
				schemaLabel.setText(schemaName);
			}
		
			// Visibility, schema label and template are refreshed after the values are loaded,
			// because each reads the vendor or version now in the context.
			updateControls();
			updateSchemaLabelText();
			updateSelectedTemplate();
			if (vendorLabel != null) {
				// The labels' text may have changed length, so the parent is laid out again.
				vendorLabel.getParent().layout();
			}
			initialized = true;
		}

	}


	/**
	 * The placeholder goes in first only when the list is empty, so it precedes the vendor names
	 * taken from the keys of the vendor-to-versions map; the map is fetched only when it is null
	 * or empty.
	 */
	protected void populateVendorCombo() {

		if(defaultTemplates.size() == 0) {				
			defaultTemplates.add(Messages.WizardConnection_PleaseSelectVendor);				
		}
		
		if(vendorVersionMap == null || vendorVersionMap.size() == 0) {
			DatabaseConnectionManager direcotryManager = DesignDirectoryUI.getDefault().getDatabaseConnectionManager();
			if (direcotryManager != null) {
				vendorVersionMap = direcotryManager.getSupportedDirectoryVendorVersions();
			}
		}
		
		if (vendorVersionMap != null) {
			defaultTemplates.addAll(vendorVersionMap.keySet());
		}
	}
	
	/**
	 * Reports no conflict for any input.
	 */
	protected boolean validateConflict() {
		return false;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {

		if (event.getProperty() != null && event.getProperty().equals(ConnectionInformationProperty.CONNECTIONINFORMATION)) {
			// compare the new value to the old value, if it's the same, ignore			
			ConnectionInformation connectionInformation = (ConnectionInformation) event.getNewValue();
			// The comparison is by reference: the same instance is ignored, while a different
			// object resets the page even if its contents are equal.
			if (connectionInformation != selectedConnectionInformation) {
				initialized = false;
				selectedConnectionInformation = null;
			}
		}
	}

	protected void updateControls() {
		
		String verndor = getContextVendor();
		if (verndor != null){
			// Length limits follow the context vendor; with no vendor the previous limits stay.
			maxUserIdLength = WizardConnection.getUserIDMaxLength(verndor);
			maxPasswordLength = WizardConnection.getPasswordMaxLength(verndor);
		}

		// Database and account ID rows are shown or hidden together, label and value alike.
		if (databaseNameLabel != null) {
			setControlVisible(databaseNameLabel, isDatabaseControlsVisible());
		}
		
		if (databaseNameValueLabel != null) {
			setControlVisible(databaseNameValueLabel, isDatabaseControlsVisible());
		}
		
		if (accountIdLabel != null) {
			setControlVisible(accountIdLabel, isAccountIdControlsVisible());
		}
		
		if (accountIdValueLabel != null) {
			setControlVisible(accountIdValueLabel, isAccountIdControlsVisible());
		}		
	}
	
	private void updateSchemaLabelText() {
		
		String vendor = getContext().getStringProperty("vendor");
		
		// Oracle wording is the default, used for a null vendor or one matching neither test
		// below.
		String vendorLabelText = com.ibm.nex.design.dir.ui.util.Messages.DirectoryNativeConnectionPanel_oracle_schema_label;
		
		// A vendor name containing both "DB2" and "SQL" gets the DB2 wording, because that test
		// comes first.
		if (vendor != null && vendor.contains("DB2")) {
			vendorLabelText = com.ibm.nex.design.dir.ui.util.Messages.DirectoryNativeConnectionPanel_db2_schema_label;
		} else if (vendor != null && vendor.contains("SQL")) {
			vendorLabelText = com.ibm.nex.design.dir.ui.util.Messages.DirectoryNativeConnectionPanel_sql_schema_label;
		}
		
		// The panel text is set only when it differs from what is already shown.
		if (!vendorLabelText.equals(((DirectoryNativeConnectionPanel)panel).getSchemaLabelText())){
			((DirectoryNativeConnectionPanel)panel).setSchemaLabelText(vendorLabelText);
		}
		validatePage();
	}
	
	private void updateSelectedTemplate() {
		String vendor = getContext().getStringProperty("vendor");
		String versionString = getContext().getStringProperty("version");
		// A template is looked up only when both vendor and version are real choices, not null and
		// not the placeholder texts.
		if (vendor != null && !vendor.equals(Messages.WizardConnection_PleaseSelectVendor) && 
				(versionString != null && !versionString.equals(Messages.WizardConnection_PleaseSelectVersion))) {
			DatabaseConnectionManager direcotryManager = DesignDirectoryUI.getDefault().getDatabaseConnectionManager();
			if (direcotryManager != null) {
				try {
					ConnectionInformation selectedTemplate = direcotryManager.getDefaultTemplate(vendor, versionString);
					if(selectedTemplate != null) {
						// The template is stored under "selectedTemplate"; when none is found or
						// the lookup throws, any earlier property under that key stays.
						getContext().addProperty(new ConnectionInformationProperty("selectedTemplate", selectedTemplate));
					}
				} catch (UnsupportedVendorVersionException e) {
					// An unsupported vendor and version pair is only logged, and the page carries
					// on.
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
		}
	}
}
