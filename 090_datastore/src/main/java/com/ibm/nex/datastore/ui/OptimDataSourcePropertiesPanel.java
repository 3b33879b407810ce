/*
 * Shows the stored properties of one data source policy binding in an SWT panel: its name,
 * database connection, vendor, version and URL, plus a refresh button and, when the binding
 * supports it, a nested native-properties group. A caller passes a binding to setOptimDataSource,
 * and the panel reloads that binding from the repository by name before it fills the labels. The
 * panel listens to its own refresh button and to the native group's edit button. For a lookup
 * policy, refresh only reloads the binding. Otherwise it finds the connection profile named in the
 * connection label, copies changed values from a fresh designer binding into the stored policy,
 * saves it and redisplays it.
 */
package com.ibm.nex.datastore.ui;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.dialog.OptimDataSourceNativePropertiesDialog;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.util.Iterator;
import java.util.Map.Entry;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Registers itself as the selection listener of the refresh button and of the native group's edit
 * button, so widgetSelected tells them apart by event source.
 */
public class OptimDataSourcePropertiesPanel extends Composite implements SelectionListener {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	private Group sourceGroup;
	private Label odsName;
	private Label dsConnnection;
	private Label vendor;
	private Label version;
	private Label urlString;
	/**
	 * Null until setOptimDataSource is called, and reset to null if the repository has no policy
	 * under the name. Each update replaces it with the repository's copy, and widgetSelected
	 * ignores all clicks while it is null.
	 */
	private PolicyBinding dataStorePolicyBinding;
	private Button refreshButton;
	
	/**
	 * Created lazily when the binding has native properties and disposed when it does not, so
	 * callers must check both for null and isDisposed.
	 */
	private OptimDataSourceNativeGroupPanel nativeGroup;
	/**
	 * Field initializers run before the constructor body, so the repository is already available
	 * once initGUI and any later update run.
	 */
	private final OptimDataSourceRepository repository = DatastoreUIActivator.getDefault()
			.getDataSourceRepositoryService();
	
	/**
	 * Builds all widgets at once, but every value label stays empty until setOptimDataSource
	 * supplies a binding.
	 */
	public OptimDataSourcePropertiesPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	private void initGUI() {
		/*
		 *  Overall panel configuration
		 */
		GridLayout thisLayout = new GridLayout();
		thisLayout.verticalSpacing = 10;
		thisLayout.horizontalSpacing = 10;
		thisLayout.marginBottom = 8;
		thisLayout.marginTop = 8;
		thisLayout.marginLeft = 8;
		thisLayout.marginRight = 8;
		this.setLayout(thisLayout);
		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		/*
		  ***********************************************
		  *		Binding Properties Group				*
		  ***********************************************
		 */
		sourceGroup = new Group(this, SWT.NONE);
		sourceGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		sourceGroup.setText(Messages.OptimDataSourcePanel_odsPropertiesGroupLabel);
		// Two columns keep each caption label in the left column and its value label in the right,
		// so widgets must be added in caption-then-value pairs to stay aligned.
		GridLayout groupLayout = new GridLayout(2, false);
		groupLayout.marginBottom = 8;
		groupLayout.marginTop = 8;
		groupLayout.marginLeft = 8;
		groupLayout.marginRight = 8;
		sourceGroup.setLayout(groupLayout);
		
		Label odsNameLabel = new Label(sourceGroup,SWT.NONE);
		odsNameLabel.setText(Messages.DataStoreBinding_OptimDataSource);
		odsNameLabel.setAlignment(SWT.LEFT);
		odsName = new Label(sourceGroup, SWT.NONE);
		odsName.setAlignment(SWT.LEFT);
		odsName.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
	
		Label connectionNameLabel = new Label(sourceGroup, SWT.NONE);
		connectionNameLabel.setText(Messages.DataStoreBinding_designtime_DatabaseConnection);
		connectionNameLabel.setAlignment(SWT.LEFT);
		dsConnnection = new Label(sourceGroup, SWT.NONE);
		dsConnnection.setAlignment(SWT.LEFT);
		dsConnnection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		
		Label vendorLabel = new Label(sourceGroup, SWT.NONE);
		vendorLabel.setText(Messages.DataStoreBinding_common_Vendor);
		vendorLabel.setAlignment(SWT.LEFT);
		vendor = new Label(sourceGroup, SWT.WRAP);
		vendor.setAlignment(SWT.LEFT);
		vendor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));


		Label versionLabel = new Label(sourceGroup, SWT.NONE);
		versionLabel.setText(Messages.DataStoreBinding_common_Version);
		versionLabel.setAlignment(SWT.LEFT);
		version = new Label(sourceGroup, SWT.WRAP);
		version.setAlignment(SWT.LEFT);
		version.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label urlLabel = new Label(sourceGroup, SWT.NONE);
		urlLabel.setText(Messages.DataStoreBinding_designtime_ConnectionURL);
		urlLabel.setAlignment(SWT.LEFT);
		urlString = new Label(sourceGroup, SWT.WRAP);
		urlString.setAlignment(SWT.LEFT);
		// The cell does not grab extra width, so together with the width hint a long URL wraps
		// instead of widening the group.
		GridData urlGD = new GridData(SWT.FILL, SWT.FILL, false, false);
		// Limit the width so that the URL doesn't blow up the entire page
		urlGD.widthHint = 150;
		urlString.setLayoutData(urlGD);
		
		//add the refresh button
		refreshButton = new Button(sourceGroup,SWT.PUSH);
		refreshButton.setText(Messages.OptimDataSourcePropertiesPanel_Refresh);
		// Spans both columns and aligns right, so the button sits on its own row below the value
		// pairs.
		refreshButton.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, false, 2, 1));
		refreshButton.addSelectionListener(this);
		
		this.layout();
	}

	/**
	 * Replaces the group caption set in initGUI.
	 */
	public void setGroupText(String text) {
		sourceGroup.setText(text);
	}
	
	/**
	 * Only the name of the given binding is used, because updateBindingProperties swaps it for the
	 * repository's copy; passing null throws a NullPointerException, since only CoreException and
	 * IllegalStateException are caught.
	 */
	public void setOptimDataSource(PolicyBinding dataStoreBinding) {
		dataStorePolicyBinding = dataStoreBinding;
		updateBindingProperties();
	}

	/**
	 * Reloads the binding by its current name and pushes its values into the labels. It also
	 * creates, refreshes or disposes the native group to match whether the new binding has native
	 * properties.
	 */
	private void updateBindingProperties() {
		try{
			dataStorePolicyBinding = repository.getDataSourcePolicy(dataStorePolicyBinding.getName());
		
			// With no stored policy the labels keep their previous text, and the field is now
			// null, so later button clicks are ignored.
			if (dataStorePolicyBinding == null) {
				return;
			}
			odsName.setText(dataStorePolicyBinding.getName());
			Policy policy = this.dataStorePolicyBinding.getPolicy();

			this.dsConnnection.setText(PolicyModelHelper.getPropertyValue(policy,
					"com.ibm.nex.core.models.policy.dataStoreName")); //$NON-NLS-1$
			EMap<String,String> propertyMap = PolicyModelHelper.getMapPropertyValues(policy,
					"com.ibm.nex.core.models.policy.dataStorePropertyMap"); //$NON-NLS-1$
			// Only the vendor and version keys are read from the property map. If either is
			// missing, that label keeps its text from the previous binding.
			Iterator<Entry<String, String>> iterator = propertyMap.iterator();
			while(iterator.hasNext()){
				Entry<String,String> property = iterator.next();
				if(property.getKey().equals("org.eclipse.datatools.connectivity.db.vendor"))  //$NON-NLS-1$
					this.vendor.setText(property.getValue());
				else if(property.getKey().equals("org.eclipse.datatools.connectivity.db.version")) //$NON-NLS-1$
					this.version.setText(property.getValue());
			}
			this.urlString.setText(PolicyModelHelper.getPropertyValue(policy,
					"com.ibm.nex.core.models.policy.dataStoreURL")); //$NON-NLS-1$
			
			// The native group is created again when needed after a dispose. The layout(true) call
			// sizes the new child inside the already laid-out panel.
			if (DatastorePolicyBindingFactory.isNativeAvailable(this.dataStorePolicyBinding)){
				if(nativeGroup == null || nativeGroup.isDisposed()){
					drawNativeGroup(); //Need to recreate native group
					this.layout(true);
				}
				// The native panel receives the freshly loaded binding on every update, not only
				// when the group is first created.
				nativeGroup.getNativePanel().setOptimDataSource(	this.dataStorePolicyBinding);
			}else if(nativeGroup != null && !nativeGroup.isDisposed()){
				// Removing the listener here mirrors the add in drawNativeGroup before the group
				// is disposed.
				if(nativeGroup.getEditButton() != null)
					nativeGroup.getEditButton().removeSelectionListener(this);
				nativeGroup.dispose();
				this.layout();
			}
		}catch(CoreException e){
			// A repository or policy read failure shows an error dialog. The labels may be left
			// partly updated, because they are set one by one before the failing call.
			MessageDialog.openError(this.getShell(), Messages.DataStoreBinding_PropertyErrorTitle,
					Messages.DataStoreBinding_PropertyErrorMessage);
		} catch (IllegalStateException e1) {//Do nothing
		}
	}
	
	/**
	 * Turns the four native fields on or off. It does nothing when no native group has been
	 * created yet.
	 */
	public void enableEditing(boolean flag){
		
		if(nativeGroup != null){
			nativeGroup.getNativePanel().getOdsConnectionString().setEnabled(flag);
			nativeGroup.getNativePanel().getCharSet().setEnabled(flag);
			nativeGroup.getNativePanel().getUsername().setEnabled(flag);
			nativeGroup.getNativePanel().getPassword().setEnabled(flag);
		}
	}

	
	private void drawNativeGroup() {
		// The group is added as a child of sourceGroup, so it appears below the property rows
		// inside the same border.
		nativeGroup = new OptimDataSourceNativeGroupPanel(this.sourceGroup, SWT.NONE, false, true);
		nativeGroup.setGroupText(Messages.DataStoreBinding_NativePropertiesGroup); 
		// Spanning both columns with a minimum height of 80 keeps the nested group from collapsing
		// under the two-column layout.
		GridData nativeGroupGD = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		nativeGroupGD.minimumHeight = 80;
		nativeGroup.setLayoutData(nativeGroupGD);
		if(nativeGroup.getEditButton() != null)
			nativeGroup.getEditButton().addSelectionListener(this);
		// New native groups start read-only; callers must call enableEditing(true) to allow input.
		enableEditing(false);

	}


	public Button getRefreshButton() {
		return refreshButton;
	}

	/**
	 * Default selection, such as pressing Enter on a focused button, is handled like a click.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	public void widgetSelected(SelectionEvent e) {
		if(dataStorePolicyBinding != null){
			if(e.getSource() == this.refreshButton){
				// A lookup policy is just reloaded from the repository. The confirmation appears
				// only if the reload succeeds; on failure the error is logged and the labels are
				// redrawn from another reload.
				if(DatastorePolicyBindingFactory.isLookupDataStorePolicy(dataStorePolicyBinding)){
					try {
						dataStorePolicyBinding = repository.getDataSourcePolicy(dataStorePolicyBinding.getName());
						MessageDialog.openInformation(Display.getDefault().getActiveShell(),
								Messages.OptimDataSourcePropertiesPanel_Refresh_Title,
								Messages.OptimDataSourcePropertiesPanel_Refresh_UpdateMessage);
					} catch (CoreException e1) {
						DatastoreUIActivator.getDefault().log(
								"com.ibm.nex.datastore.ui", //$NON-NLS-1$
								e1.getMessage(),
								e1);
					}
					updateBindingProperties();
				}else{
					updateConnectionProfile();
				}
			}else if(nativeGroup != null && !nativeGroup.isDisposed() && e.getSource() == nativeGroup.getEditButton()){
				PolicyBinding binding;
				try {
					binding = repository.getDataSourcePolicy(dataStorePolicyBinding.getName());
				} catch (CoreException e1) {
					// If the fresh reload fails, the dialog edits the binding already held by the
					// panel.
					binding = dataStorePolicyBinding;
				}
				OptimDataSourceNativePropertiesDialog editDialog = new OptimDataSourceNativePropertiesDialog(Display
						.getDefault().getActiveShell(),
						Messages.OptimDataSourceNativePropertiesDialog_Name, null, binding);
				// Only OK triggers a redisplay, which reloads the binding so the labels show what
				// the dialog saved.
				if(editDialog.open() == Window.OK){
					updateBindingProperties();
				}
			}
		}		
	}

	/**
	 * Looks up the connection profile by the name shown in the connection label, so it depends on
	 * updateBindingProperties having run first. It builds a designer binding from that profile and
	 * copies any differing values into the stored policy, setting needUpdate for each change it
	 * finds.
	 */
	private void updateConnectionProfile(){
	IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(dsConnnection.getText());
		if(profile != null){
			try{
				PolicyBinding newDesignerPolicy = DatastorePolicyBindingFactory.createDesignerDataStorePolicyBinding(profile);
				boolean needUpdate = false;
				EMap<String, String> designerPolicyPropertyMap = 
					PolicyModelHelper.getMapPropertyValues(newDesignerPolicy.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStorePropertyMap"); //$NON-NLS-1$
				
				//Compare the two maps, the designer may be newer or older
				PolicyProperty currentMapProperty = 
					PolicyModelHelper.getInputProperty(dataStorePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStorePropertyMap"); //$NON-NLS-1$
				
				EMap<String,String> dataStorePropertyMap = PolicyModelHelper.getMapPropertyValues(
						dataStorePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStorePropertyMap"); //$NON-NLS-1$
				
				// Only keys already in the stored map are updated; keys that exist only in the
				// designer map are not added. The charset, type and connection-string keys are
				// always skipped. Example: a stored vendor value of "A" with designer value "B"
				// becomes "B" and sets needUpdate.
				for(Entry<String, String> entry : designerPolicyPropertyMap.entrySet()){
					String key = entry.getKey();
					String newValue = entry.getValue();
					String dataStoreValue = dataStorePropertyMap.get(key);
					if(key.equals("database.charset") || key.equals("database.type") || key.equals("connection.string")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						continue;
					else if(dataStoreValue != null && (! dataStoreValue.equals(newValue))){
						needUpdate = true;
						dataStorePropertyMap.put(key, newValue);
					}
				}
				
				if(needUpdate){
					// The merged map is written back as a new literal binding on the existing map
					// property.
					currentMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(
							PropertyBindingType.LITERAL, dataStorePropertyMap));
				}
				
				String newStoreName = PolicyModelHelper.getPropertyValue(newDesignerPolicy.getPolicy(),
						"com.ibm.nex.core.models.policy.dataStoreName"); //$NON-NLS-1$
				// The comparison uses the label text, which shows the store name from the last
				// update rather than reading the policy again.
				if(newStoreName != null && (! newStoreName.equals(this.dsConnnection.getText()))){
					needUpdate = true;
					PolicyProperty storeNameProp = PolicyModelHelper.getInputProperty(this.dataStorePolicyBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStoreName"); //$NON-NLS-1$
					storeNameProp.setBinding(PolicyModelHelper.createPropertyBinding(
							PropertyBindingType.LITERAL, "com.ibm.nex.core.models.policy.dataStoreName", newStoreName)); //$NON-NLS-1$
				}
				
				String designerPolicyUrl = PolicyModelHelper.getPropertyValue(newDesignerPolicy.getPolicy(), 
						"com.ibm.nex.core.models.policy.dataStoreURL"); //$NON-NLS-1$
				// Like the store name, the URL is compared against its label, so a label changed
				// by anything other than updateBindingProperties would affect this test.
				if(designerPolicyUrl != null && (! designerPolicyUrl.equals(this.urlString.getText()))){
					needUpdate = true;
					PolicyProperty storeUrlProp = PolicyModelHelper.getInputProperty(this.dataStorePolicyBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStoreURL"); //$NON-NLS-1$
					storeUrlProp.setBinding(PolicyModelHelper.createPropertyBinding(
							PropertyBindingType.LITERAL, "com.ibm.nex.core.models.policy.dataStoreURL", designerPolicyUrl)); //$NON-NLS-1$
				}
				String newUserName = PolicyModelHelper.getPropertyValue(newDesignerPolicy.getPolicy(), 
						"com.ibm.nex.core.models.policy.dataStoreUserName"); //$NON-NLS-1$
				String currentUserName =  PolicyModelHelper.getPropertyValue(dataStorePolicyBinding.getPolicy(), 
						"com.ibm.nex.core.models.policy.dataStoreUserName"); //$NON-NLS-1$
				if(newUserName != null && (! newUserName.equals(currentUserName))){
					needUpdate = true;
					PolicyProperty storeUserName = PolicyModelHelper.getInputProperty(this.dataStorePolicyBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStoreUserName"); //$NON-NLS-1$
					storeUserName.setBinding(PolicyModelHelper.createPropertyBinding(
							PropertyBindingType.LITERAL, "com.ibm.nex.core.models.policy.dataStoreUserName", newUserName)); //$NON-NLS-1$
				}
				
				String newPassword = PolicyModelHelper.getPropertyValue(newDesignerPolicy.getPolicy(), 
						"com.ibm.nex.core.models.policy.dataStorePassword"); //$NON-NLS-1$
				String currentPassword =  PolicyModelHelper.getPropertyValue(dataStorePolicyBinding.getPolicy(), 
						"com.ibm.nex.core.models.policy.dataStorePassword"); //$NON-NLS-1$
				if(newPassword != null && (! newPassword.equals(currentPassword))){
					needUpdate = true;
					PolicyProperty storePasswordProp = PolicyModelHelper.getInputProperty(this.dataStorePolicyBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStorePassword"); //$NON-NLS-1$
					storePasswordProp.setBinding(PolicyModelHelper.createPropertyBinding(
							PropertyBindingType.LITERAL, "com.ibm.nex.core.models.policy.dataStorePassword", newPassword)); //$NON-NLS-1$
				}
				
				/*
				 * Now go update the user map.
				 */
				EMap<String, String> userMap = PolicyModelHelper.getMapPropertyValues(dataStorePolicyBinding.getPolicy(), 
						"com.ibm.nex.datatools.models.ui.dataSourceUserMap"); //$NON-NLS-1$
				
				// A user missing from the user map is added with the designer password. An
				// existing entry is overwritten only when that password differs from the stored
				// dataStorePassword property.
				if(userMap.indexOfKey(newUserName) == -1){
					// If the current map does NOT include an entry for the new user, then add the user and password
					userMap.add(ServiceModelHelper.createStringToStringMapEntry(newUserName, newPassword));
					PolicyProperty userMapProperty = PolicyModelHelper.getInputProperty(dataStorePolicyBinding.getPolicy(), 
							"com.ibm.nex.datatools.models.ui.dataSourceUserMap"); //$NON-NLS-1$
					userMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, userMap));
				}else{
					if(newPassword != null && (! newPassword.equals(currentPassword))){
						userMap.put(newUserName, newPassword);
						PolicyProperty userMapProperty = PolicyModelHelper.getInputProperty(dataStorePolicyBinding.getPolicy(), 
								"com.ibm.nex.datatools.models.ui.dataSourceUserMap"); //$NON-NLS-1$
						userMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, userMap));						
					}
				}
				

				String newStoreType = PolicyModelHelper.getPropertyValue(newDesignerPolicy.getPolicy(),
						"com.ibm.nex.core.models.policy.dataStoreType"); //$NON-NLS-1$
				String currentStoreType =  PolicyModelHelper.getPropertyValue(dataStorePolicyBinding.getPolicy(), 
						"com.ibm.nex.core.models.policy.dataStoreType"); //$NON-NLS-1$
				if(newStoreType != null && (! newStoreType.equals(currentStoreType))){
					needUpdate = true;
					PolicyProperty storeTypeProp = PolicyModelHelper.getInputProperty(this.dataStorePolicyBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStoreType"); //$NON-NLS-1$
					storeTypeProp.setBinding(PolicyModelHelper.createPropertyBinding(
							PropertyBindingType.LITERAL, "com.ibm.nex.core.models.policy.dataStoreType", newStoreType)); //$NON-NLS-1$
				}
				if(needUpdate){
					// The changed policy is saved first, so the reload inside
					// updateBindingProperties reads the saved version and redraws the labels from
					// it.
					repository.addDataSourcePolicy(dataStorePolicyBinding, true);
					updateBindingProperties();
					
					MessageDialog.openInformation(Display.getDefault().getActiveShell(),
							Messages.OptimDataSourcePropertiesPanel_Refresh_Title,
							Messages.OptimDataSourcePropertiesPanel_Refresh_UpdateMessage);
				}else{
					MessageDialog.openInformation(Display.getDefault().getActiveShell(),
							Messages.OptimDataSourcePropertiesPanel_Refresh_Title,
							Messages.OptimDataSourcePropertiesPanel_Refresh_NoUpdateMessage);					
				}
			}catch(CoreException e1){
				DatastoreUIActivator.getDefault().log(
						"com.ibm.nex.datastore.ui", //$NON-NLS-1$
						e1.getMessage(),
						e1);
			}
		
		}else{
			// Shown when no connection profile has the name in the connection label, for example
			// after the profile was renamed or deleted.
			MessageDialog.openInformation(Display.getDefault().getActiveShell(),
					Messages.OptimDataSourcePropertiesPanel_Refresh_Title,
					Messages.OptimDataSourcePropertiesPanel_Refresh_Error);
		}
	
	}
}
