package com.ibm.nex.datastore.ui;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Panel to configure the Optim DataSource policy. This can be used
 * in design time and in runtime, as well as only showing the
 * native properties.
 */
public class OptimDataSourcePanel extends BasePanel implements
		SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2010";

	private boolean isReadOnly = false;

	private boolean isRenamable = false;

	private PolicyBinding dataStorePolicyBinding;

	private Composite baseComposite;

	private Group odsPropertiesGroup;

	private Button useNativeButton;

	private org.eclipse.swt.widgets.Label odsNameLabel;
	private Text odsNameValueText;
	private org.eclipse.swt.widgets.Label odsNameValueLabel;

	private org.eclipse.swt.widgets.Label connectionValueLabel;

	private org.eclipse.swt.custom.CTabFolder tabFolder;

	private IConnectionProfile connectionProfile;

	private Button connectionButton;

	private Text connectionValueText;

	private Label connectionLabel;

	private Label databaseVersionLabel;

	private Label databaseVersionValue;

	private Label databaseVendorLabel;

	private Label databaseVendorValue;

	private Label userNameLabel;

	private Text userNameValueText;

	private Label userNameValueLabel;

	private Label passwordLabel;

	private Text passwordValueText;

	private Label passwordValueLabel;

	private CTabItem designerTabItem;

	private CTabItem nativeTabItem;

	private boolean showDesignTime = false;

	private OptimDataSourceNativeGroupPanel nativeGroup = null;

	public OptimDataSourcePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * The native flag chooses the layout. With native support in design time, the designer fields
	 * and the native panel go on two tabs. With native support outside design time, only the
	 * native panel is built, and none of the designer widgets exist. Without native support, the
	 * designer rows go straight into the properties group.
	 */
	private void createControls(boolean isNativeAvailable) {

		if (isNativeAvailable) {
			// The checkbox is created once and survives rebuilds, so its selection carries over to
			// the next binding.
			if (useNativeButton == null) {
				useNativeButton = new Button(baseComposite, SWT.CHECK
						| SWT.LEFT);
				GridData useNativeButtonLData = new GridData();
				useNativeButton.setLayoutData(useNativeButtonLData);
				useNativeButton
						.setText(Messages.OptimDataSourcePanel_useNativeDatasource);
				useNativeButton.addSelectionListener(this);
			}

			if (isShowDesignTime()) {
				createPropertiesGroupWithNDS();

				tabFolder = new CTabFolder(odsPropertiesGroup, SWT.TOP
						| SWT.BORDER | SWT.FLAT);
				tabFolder.setLayoutData(new GridData(GridData.FILL,
						GridData.FILL, true, true));

				designerTabItem = new CTabItem(tabFolder, SWT.NONE);
				designerTabItem.setControl(createDesignerTab(tabFolder));
				designerTabItem
						.setText(Messages.OptimDataSourcePanel_designerTabTitle);

				nativeTabItem = new CTabItem(tabFolder, SWT.NONE);
				nativeTabItem.setControl(createNativeTab(tabFolder));
				nativeTabItem
						.setText(Messages.OptimDataSourcePanel_nativeTabTitle);

				tabFolder.setSelection(designerTabItem);

			} else {
				nativeGroup = new OptimDataSourceNativeGroupPanel(baseComposite,
						SWT.NONE);
			}
		} else {

			createPropertiesGroupNoNDS();

			// Row order matters in the grid layout. Each create method fills exactly one row: two
			// cells when read-only and three otherwise. A spare label or the Change button takes
			// the third cell.
			createODSNameControls(odsPropertiesGroup);
			createConnectionControls(odsPropertiesGroup);
			createVendorControls(odsPropertiesGroup);
			createDatabaseVersionControls(odsPropertiesGroup);
			createUserCredentialsControls(odsPropertiesGroup);
		}

		// Both arguments force the new and disposed children to be laid out again through the
		// whole tree.
		layout(true, true);
	}

	/**
	 * Given a PolicyBinding, this method initializes the panel.
	 * 
	 * @param policyBinding
	 */
	private void initializeBinding(PolicyBinding policyBinding) {
		String id = policyBinding.getPolicy().getId();

		// Only the runtime and designer data store policies are accepted. Any other policy id
		// fails here, before any field is filled in.
		if (!id.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy") //$NON-NLS-1$
				&& !id.equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy")) { //$NON-NLS-1$

			throw new IllegalArgumentException(
					"This panel is designed to work with only the data store policies (designer and runtime)"); //$NON-NLS-1$
		}
		// Designer fields are filled only in design time. Outside design time, the text and label
		// fields may not have been created.
		if (isShowDesignTime()) {
			String odsName = policyBinding.getName();
			String connectionName = ""; //$NON-NLS-1$
			String vendor = ""; //$NON-NLS-1$
			String version = ""; //$NON-NLS-1$
			String userName = ""; //$NON-NLS-1$
			String password = ""; //$NON-NLS-1$

			try {
				Policy policy = policyBinding.getPolicy();
				connectionName = PolicyModelHelper.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.dataStoreName"); //$NON-NLS-1$
				vendor = DatastorePolicyBindingFactory.getVendor(policy);
				version = DatastorePolicyBindingFactory.getVersion(policy);
				userName = PolicyModelHelper.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.dataStoreUserName"); //$NON-NLS-1$
				password = PolicyModelHelper.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.dataStorePassword"); //$NON-NLS-1$
			} catch (CoreException e) {
				// ok, no init values.
			}

			databaseVendorValue.setText(vendor);
			databaseVersionValue.setText(version);

			if (isRenamable()) {
				odsNameValueText.setText(odsName);
				odsNameValueText.selectAll();
				odsNameValueText.setFocus();
			} else {
				odsNameValueLabel.setText(odsName);
			}

			if (isReadOnly()) {
				connectionValueLabel.setText(connectionName);

				// SWT rejects null text on labels and text fields, so missing credentials become
				// empty strings.
				userNameValueLabel.setText(userName != null ? userName : ""); //$NON-NLS-1$
				// In read-only mode every character of the password is shown as '*'. For example,
				// "secret" becomes "******".
				passwordValueLabel.setText(password != null ? password.replaceAll(".", "*") : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				connectionValueText.setText(connectionName);

				userNameValueText.setText(userName != null ? userName : ""); //$NON-NLS-1$
				passwordValueText.setText(password != null ? password : ""); //$NON-NLS-1$
			}
		}
		// This checks the field rather than the parameter. It relies on setDataStorePolicyBinding
		// having assigned the field before calling this method.
		if (DatastorePolicyBindingFactory
				.isNativeAvailable(dataStorePolicyBinding)) {
			// ods should be non-null, if we returned true above
			getNativeGroup().getNativePanel().setOptimDataSource(policyBinding);
		}
	}

	/**
	 * Creates the user name and password rows, as plain labels when the panel
	 * is read-only.
	 * 
	 * @param parent
	 */
	private void createUserCredentialsControls(Composite parent) {
		userNameLabel = new Label(parent, SWT.NONE);
		GridData userNameLabelLData = new GridData();
		userNameLabel.setLayoutData(userNameLabelLData);
		userNameLabel.setText("User name:"); //$NON-NLS-1$

		GridData userNameValueLData = new GridData();
		userNameValueLData.horizontalAlignment = GridData.FILL;
		userNameValueLData.grabExcessHorizontalSpace = true;
		if (!isReadOnly()) {
			userNameValueText = new Text(parent, SWT.BORDER);
			userNameValueText.setLayoutData(userNameValueLData);

			// The empty label fills the third column so the next row starts in the first column.
			Label dummy = new Label(parent, SWT.NONE);
			GridData dummyValueLData = new GridData();
			dummy.setLayoutData(dummyValueLData);
		} else {
			userNameValueLabel = new Label(parent, SWT.NONE);
			userNameValueLabel.setLayoutData(userNameValueLData);
		}

		passwordLabel = new Label(parent, SWT.NONE);
		GridData passwordLabelLData = new GridData();
		passwordLabel.setLayoutData(passwordLabelLData);
		passwordLabel.setText("Password:"); //$NON-NLS-1$

		GridData passwordValueLData = new GridData();
		passwordValueLData.horizontalAlignment = GridData.FILL;
		passwordValueLData.grabExcessHorizontalSpace = true;
		if (!isReadOnly()) {
			passwordValueText = new Text(parent, SWT.PASSWORD | SWT.BORDER);
			passwordValueText.setLayoutData(passwordValueLData);
			passwordValueText.setEchoChar('*');

			Label dummy = new Label(parent, SWT.NONE);
			GridData dummyValueLData = new GridData();
			dummy.setLayoutData(dummyValueLData);
		} else {
			// Read-only mode shows the password as a label, and initializeBinding masks its text.
			passwordValueLabel = new Label(parent, SWT.PASSWORD);
			passwordValueLabel.setLayoutData(passwordValueLData);
		}
	}

	/**
	 * Creates the database version row.
	 * 
	 * @param parent
	 */
	private void createDatabaseVersionControls(Composite parent) {
		databaseVersionLabel = new Label(parent, SWT.NONE);
		GridData databaseVersionLData = new GridData();
		databaseVersionLabel.setLayoutData(databaseVersionLData);
		databaseVersionLabel.setText(Messages.DataStoreBinding_common_Version);

		databaseVersionValue = new Label(parent, SWT.NONE);
		GridData versionValueLabelLData = new GridData();
		versionValueLabelLData.grabExcessHorizontalSpace = true;
		versionValueLabelLData.horizontalAlignment = GridData.FILL;

		databaseVersionValue.setLayoutData(versionValueLabelLData);

		if (!isReadOnly()) {
			Label dummy = new Label(parent, SWT.NONE);
			GridData dummyValueLData = new GridData();
			dummy.setLayoutData(dummyValueLData);
		}
	}

	/**
	 * creates the group, but with room for the design time properties on a tab.
	 */
	private void createPropertiesGroupWithNDS() {
		// A single column is used because the only child is the tab folder. The designer rows get
		// their own 2- or 3-column composite on the tab.
		createPropertiesGroup(1);
	}

	/**
	 * creates the group without native properties, with an extra column for
	 * the editable controls unless the data source is read only.
	 */
	private void createPropertiesGroupNoNDS() {
		// Read-only rows have no third cell, so the column count must match the spare labels added
		// by each row method.
		if (!isReadOnly()) {
			createPropertiesGroup(3);
		} else {
			createPropertiesGroup(2);
		}
	}

	/**
	 * create the actual grouping for the properties.
	 * 
	 * @param numberOfColumns
	 *            number of columns in the grid layout for the group
	 */
	private void createPropertiesGroup(int numberOfColumns) {
		odsPropertiesGroup = new Group(baseComposite, SWT.NONE);
		GridLayout odsPropertiesGroupLayout = new GridLayout();
		odsPropertiesGroupLayout.numColumns = numberOfColumns;
		odsPropertiesGroupLayout.makeColumnsEqualWidth = false;
		odsPropertiesGroupLayout.marginWidth = 5;
		odsPropertiesGroupLayout.marginHeight = 5;
		odsPropertiesGroup.setLayout(odsPropertiesGroupLayout);
		GridData odsPropertiesGroupLData = new GridData();
		odsPropertiesGroupLData.grabExcessHorizontalSpace = true;
		odsPropertiesGroupLData.horizontalAlignment = GridData.FILL;
		odsPropertiesGroup.setLayoutData(odsPropertiesGroupLData);
		odsPropertiesGroup
				.setText(Messages.OptimDataSourcePanel_odsPropertiesGroupLabel);
	}

	/**
	 * Adds the horizontal list of vendor controls to the group.
	 * 
	 * @param parent
	 *            the properties group or the designer tab composite
	 */
	private void createVendorControls(Composite parent) {

		databaseVendorLabel = new Label(parent, SWT.NONE);
		GridData databaseVendorLabelLData = new GridData();
		databaseVendorLabel.setLayoutData(databaseVendorLabelLData);
		databaseVendorLabel.setText(Messages.DataStoreBinding_common_Vendor);

		databaseVendorValue = new Label(parent, SWT.NONE);
		GridData databaseVendorValueLData = new GridData();
		databaseVendorValueLData.grabExcessHorizontalSpace = true;
		databaseVendorValueLData.horizontalAlignment = GridData.FILL;

		databaseVendorValue.setLayoutData(databaseVendorValueLData);
		if (!isReadOnly()) {
			Label dummy = new Label(parent, SWT.NONE);
			GridData dummyValueLData = new GridData();
			dummy.setLayoutData(dummyValueLData);
		}
	}

	/**
	 * this method creates the row for specifying the design-time connection
	 * profile.
	 * 
	 * @param parent
	 */
	private void createConnectionControls(Composite parent) {
		connectionLabel = new Label(parent, SWT.NONE);
		GridData connectionLabelLData = new GridData();
		connectionLabel.setLayoutData(connectionLabelLData);
		connectionLabel
				.setText(Messages.DataStoreBinding_designtime_DatabaseConnection);

		GridData connectionValueData = new GridData();
		connectionValueData.grabExcessHorizontalSpace = true;
		connectionValueData.horizontalAlignment = GridData.FILL;
		// The read-only connection row has no Change button, leaving two cells to match the
		// 2-column grid.
		if (isReadOnly) {
			connectionValueLabel = new Label(parent, SWT.NONE);
			connectionValueLabel.setLayoutData(connectionValueData);
		} else {
			connectionValueText = new Text(parent, SWT.BORDER);
			connectionValueText.setLayoutData(connectionValueData);
			connectionButton = new Button(parent, SWT.PUSH | SWT.CENTER);
			GridData connectionButtonLData = new GridData();
			connectionButton.setLayoutData(connectionButtonLData);
			connectionButton
					.setText(Messages.OptimDataSourcePanel_Change);
		}
	}

	private void createODSNameControls(Composite parent) {
		odsNameLabel = new Label(parent, SWT.NONE);
		GridData odsLabelLData = new GridData();
		odsNameLabel.setLayoutData(odsLabelLData);
		odsNameLabel.setText("Name:"); //$NON-NLS-1$

		GridData odsNameValueLData = new GridData();
		odsNameValueLData.grabExcessHorizontalSpace = true;
		odsNameValueLData.horizontalAlignment = GridData.FILL;
		// Only a renamable name gets a text field. Otherwise odsNameValueText stays null and the
		// name is shown as a label.
		if (isRenamable) {
			odsNameValueText = new Text(parent, SWT.BORDER);
			odsNameValueText.setLayoutData(odsNameValueLData);
		} else {
			odsNameValueLabel = new Label(parent, SWT.NONE);
			odsNameValueLabel.setLayoutData(odsNameValueLData);
		}

		if (!isReadOnly) {
			Label dummy = new Label(parent, SWT.NONE);
			GridData dummyValueLData = new GridData();
			dummy.setLayoutData(dummyValueLData);
		}
	}

	private void initGUI() {
		GridLayout thisLayout = new GridLayout();
		thisLayout.numColumns = 1;
		this.setLayout(thisLayout);

		// Every later group, checkbox and native panel is parented to this composite, not to the
		// panel itself.
		baseComposite = createFilledComposite();
	}

	private Control createNativeTab(Composite parent) {

		nativeGroup = new OptimDataSourceNativeGroupPanel(parent, SWT.NONE);
		return nativeGroup;
	}

	private Control createDesignerTab(Composite parent) {
		Composite designerComposite;
		if (!isReadOnly()) {
			// The column count must follow the same read-only rule as createPropertiesGroupNoNDS,
			// or the rows wrap out of line.
			designerComposite = createFilledComposite(parent, 3, false);
		} else {
			designerComposite = createFilledComposite(parent, 2, false);
		}
		createODSNameControls(designerComposite);
		createConnectionControls(designerComposite);
		createVendorControls(designerComposite);
		createDatabaseVersionControls(designerComposite);
		createUserCredentialsControls(designerComposite);

		return designerComposite;
	}

	/**
	 * Gets the connection profile for this data store. Initially this is set
	 * to null.
	 * 
	 * @return
	 */
	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	/**
	 * Sets the connection profile and looks up the matching data source
	 * binding by profile name, then by URL; if none is found, a new designer
	 * binding is created and the name stays renamable.
	 * 
	 * @param connectionProfile
	 *            the connection profile to configure
	 */
	public void setConnectionProfile(IConnectionProfile connectionProfile) {
		this.connectionProfile = connectionProfile;
		try {
			setRenamable(true);
			// Both flags are set before setDataStorePolicyBinding because createControls reads
			// them to decide between labels and text fields. Changing them afterwards does not
			// alter the widgets already built.
			setReadOnly(true);
			String dataSourceName = connectionProfile.getName();
			Properties properties = connectionProfile.getBaseProperties();

			OptimDataSourceRepository repository = DatastoreUIActivator
					.getDefault().getDataSourceRepositoryService();
			// The repository is searched by profile name first, then by the profile's connectivity
			// URL property. A new designer binding is created only when both lookups return null.
			PolicyBinding policyBinding = repository
					.findDataSourcePolicyByProfileName(dataSourceName);

			if (policyBinding == null) {
				String databaseURL = properties
						.getProperty("org.eclipse.datatools.connectivity.db.URL"); //$NON-NLS-1$
				policyBinding = repository
						.findDataSourcePolicyByProfileURL(databaseURL);
			}

			if (policyBinding == null) {
				policyBinding = DatastorePolicyBindingFactory
						.createDesignerDataStorePolicyBinding(connectionProfile);
			} else {
				// An existing binding keeps its stored name, so the name row becomes a label
				// instead of a text field.
				setRenamable(false);
			}
			setDataStorePolicyBinding(policyBinding);

		} catch (CoreException e) {
			MessageDialog.openError(getShell(),
					Messages.DataStoreBinding_PropertyErrorTitle,
					Messages.DataStoreBinding_CreateErrorMessage);
			DatastoreUIActivator.getDefault().log(
					"com.ibm.nex.datastore.ui", //$NON-NLS-1$
					Messages.DataStoreBinding_CreateErrorMessage, e);
		}

	}

	/**
	 * Gets the DataSourcePolicy Policy Binding -- this is how the panel manages
	 * the Optim DataSource definition.
	 * 
	 * @return
	 */
	public PolicyBinding getDataStorePolicyBinding() {
		return dataStorePolicyBinding;
	}

	/**
	 * Sets the ODS data store policy binding. Should be done as soon as
	 * possible after the Panel is created and generally before any other
	 * get/set methods are called on the panel. Note that the readonly flag
	 * should be set before calling this method.
	 * 
	 * @param dataStorePolicyBinding
	 *            new or existing ODS policy binding
	 */
	public void setDataStorePolicyBinding(PolicyBinding dataStorePolicyBinding) {
		// Rebuilding starts by disposing the previous properties group and native panel. This lets
		// the binding be replaced on a live panel without duplicate rows. The use-native checkbox
		// is not disposed, and createControls reuses it.
		if (odsPropertiesGroup != null) {
			odsPropertiesGroup.dispose();
		}
		if (nativeGroup != null) {
			nativeGroup.dispose();
		}

		this.dataStorePolicyBinding = dataStorePolicyBinding;

		if (dataStorePolicyBinding != null) {
			createControls(DatastorePolicyBindingFactory
					.isNativeAvailable(dataStorePolicyBinding));
			initializeBinding(dataStorePolicyBinding);
			// The designer tab was selected during creation. This switches to the native tab when
			// the kept checkbox is already checked.
			if (isShowDesignTime() && useNativeButton != null) {
				boolean selection = useNativeButton.getSelection();
				if (selection) {
					tabFolder.setSelection(nativeTabItem);
				}
			}
		} else {
			// A null binding resets the panel to an editable, renamable form without native
			// properties.
			setReadOnly(false);
			setRenamable(true);

			createControls(false);
		}
	}

	/**
	 * Read-only is only applicable to design-time views, identifying that the
	 * design-time profile cannot be changed, only the native properties.
	 * 
	 * @return
	 */
	public boolean isReadOnly() {
		return isReadOnly;
	}

	/**
	 * Read-only is only applicable to design-time views, identifying that the
	 * design-time profile cannot be changed, only the native properties.
	 * 
	 * @param isReadOnly
	 */
	public void setReadOnly(boolean isReadOnly) {
		this.isReadOnly = isReadOnly;
	}

	/**
	 * Determines whether or not the name of the DataSource can be changed.
	 * Default is false.
	 * 
	 * @return
	 */
	public boolean isRenamable() {
		return isRenamable;
	}

	/**
	 * Determines whether or not the name of the DataSource can be changed
	 * 
	 * @param isRenamable
	 */
	public void setRenamable(boolean isRenamable) {
		this.isRenamable = isRenamable;
	}

	/**
	 * Gets the text field holding the data source name.
	 * 
	 * @return null unless the datasource name has been made renamable
	 */
	public Text getOdsNameValueText() {
		return odsNameValueText;
	}

	public Button getUseNativeButton() {
		return useNativeButton;
	}

	protected OptimDataSourceNativeGroupPanel getNativeGroup() {
		return nativeGroup;
	}

	/**
	 * gets the native panel's text object so that callers of this method can
	 * get/set the native connection string.
	 * 
	 * @return
	 */
	public Text getNativeConnectionText() {
		// The native getters assume a native panel was built, which happens only when the binding
		// reports native support.
		return getNativeGroup().getNativePanel().getOdsConnectionString();
	}

	/**
	 * gets the native panel's connectionString from the text object.
	 * 
	 * @return
	 */
	public String getNativeConnectionString() {
		return getNativeGroup().getNativePanel().getOdsConnectionString()
				.getText();
	}

	/**
	 * gets the native panel's selected character set.
	 * 
	 * @return
	 */
	public String getNativeCharset() {
		return getNativeGroup().getNativePanel().getCharacterSetSelection();
	}

	/**
	 * gets the native panel's username, if any, from the text object.
	 * 
	 * @return
	 */
	public String getNativeUserName() {
		return getNativeGroup().getNativePanel().getUsername().getText();
	}

	/**
	 * gets the native panel's password, if any, from the text object.
	 * 
	 * @return
	 */
	public String getNativePassword() {
		return getNativeGroup().getNativePanel().getPassword().getText();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
		// tabFolder is null outside design time, so the checkbox does nothing there. Either state
		// of the checkbox selects the native tab.
		if (e.getSource().equals(useNativeButton) && tabFolder != null) {
			tabFolder.setSelection(nativeTabItem);
		}
	}

	/**
	 * tells if this panel should or should not build the design portions.
	 * Defaults to false.
	 * 
	 * @return
	 */
	public boolean isShowDesignTime() {
		return showDesignTime;
	}

	/**
	 * Used to enable the design time portion of the panel.
	 * 
	 * @param showDesignTime
	 *            set to true to enable design controls
	 */
	public void setShowDesignTime(boolean showDesignTime) {
		this.showDesignTime = showDesignTime;
	}

}
