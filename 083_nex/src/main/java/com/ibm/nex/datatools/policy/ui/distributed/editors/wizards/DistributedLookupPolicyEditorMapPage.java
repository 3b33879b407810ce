/*
 * Shows a lookup policy binding's attribute-to-lookup-table map and its search column in an editor
 * tab, and lets the user remap them through a wizard. Setting a binding node stores its binding
 * and refills the panel from the policy's properties, so getPanel must have built the panel first.
 * The remap button finds the lookup datastore binding named by the policy and connects to its
 * connection profile, asking the user to fix the connection properties until connected or
 * cancelled. After the wizard finishes with OK, the page refreshes, notifies its listeners and
 * fills in value preservation options for any newly mapped attributes. validatePage requires a
 * search column unless the policy is the random lookup policy.
 */
package com.ibm.nex.datatools.policy.ui.distributed.editors.wizards;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.policy.ui.distributed.DistributedPolicyUIPlugin;
import com.ibm.nex.datatools.policy.ui.distributed.utils.Messages;
import com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PreserveFlags;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.sql.Connection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.preferences.IWorkbenchPreferenceContainer;

/**
 * Needed because getActiveConnection casts to the internal ConnectionProfileProvider class of the
 * connectivity framework.
 */
@SuppressWarnings("restriction")
public class DistributedLookupPolicyEditorMapPage extends AbstractPolicyEditorPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Node whose binding the remap wizard edits; buttonWidgetSelected reads the binding from it
	 * again rather than from the field below.
	 */
	private PolicyBindingNode policyBindingNode;
	/**
	 * Binding currently shown; updatePanelValue, validatePage and addDefaultValuePreservation read
	 * its policy.
	 */
	private PolicyBinding policyBinding;

	/**
	 * Built once by getPanel and reused, so a later call with another parent still returns this
	 * first panel.
	 */
	private LookupMapPanel panel;
	
	/**
	 * Receivers of the change events fired after a remap or after preservation options are added.
	 */
	private ListenerList listeners = new ListenerList();

	@Override
	public String getPageTitle() {
		return Messages.DistributedLookupPolicyEditorPageProvider_lookupMapTab;
	}

	@Override
	public Composite getPanel(Composite parent) {
		// Only the first call builds and wires the panel.
		if (panel == null) {
			panel = new LookupMapPanel(parent, SWT.NONE);
			panel.getButton().setText(Messages.DistributedLookupPolicyEditorPageProvider_lookupMapTab_RemapButton);
			// Both plain and default selection of the remap button end in buttonWidgetSelected.
			panel.getButton().addSelectionListener(new SelectionAdapter() {
				
				@Override
				public void widgetSelected(SelectionEvent evt) {
					buttonWidgetSelected(evt);
					
				}
				
				@Override
				public void widgetDefaultSelected(SelectionEvent evt) {
					buttonWidgetDefaultSelected(evt);
					
				}
			});
			panel.getColumnLabel().setText(Messages.LookupColumnSelector_Column);
			
			// The table's input is the EMap set in updatePanelValue.
			panel.getTableViewer().setContentProvider(new ArrayContentProvider());
			panel.layout();
		}
		return panel;
	}
	
	public PolicyBinding getPolicyBinding() {
		return policyBinding;
	}

	public PolicyBindingNode getPolicyBindingNode() {
		return policyBindingNode;
	}

	public void setPolicyBinding(PolicyBinding policyBinding) {
		
		// Identity check: passing the binding already held does not refresh the panel, which is
		// why the remap handler calls updatePanelValue itself.
		if (this.policyBinding != policyBinding) {
			this.policyBinding = policyBinding;
			updatePanelValue();
		}
		
	}

	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		this.policyBindingNode = policyBindingNode;
		setPolicyBinding(policyBindingNode.getPolicyBinidng());
	}

	/**
	 * Copies the policy's lookup map into the table and either the search column into the combo
	 * or, for random lookup, clears the column label; a CoreException is only logged.
	 */
	private void updatePanelValue() {
		try {
			EMap<String, String> values = PolicyModelHelper.getMapPropertyValues(policyBinding.getPolicy(), "com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap");
			// A null or empty map leaves the table showing its previous input.
			if (values != null && values.size() > 0) {
				panel.getTableViewer().setInput(values);
			}
			
			// Random lookup has no search column, so the label and its required marker are removed
			// instead of filling the combo.
			if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.randomLookup")) {
				panel.getColumnLabel().setText("");
				panel.getRequiredDecoration().hide();
			}
			else {
			
				String searchColumn = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.datatools.policy.ui.distributed.searchColumn");
				// A null or empty search column leaves the combo text as it was.
				if (searchColumn != null && !searchColumn.equals("")) {
					panel.getColumnCombo().setText(searchColumn);
				}
			}
		}
		catch (CoreException e) {
			DistributedPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e);
		}
		
		
	}
	
	@Override
	public boolean onPropertyChange(PropertyChangeEvent event) {
		
		// Accepts only events whose source is this page, i.e. the ones it fired itself.
		if (event.getSource() == this) {
			return true;
		} else {
			return false;
		}
		
	}
	
	private void buttonWidgetDefaultSelected(SelectionEvent evt) {
		buttonWidgetSelected(evt);
	}

	/**
	 * Resolves the lookup datastore binding, makes sure its connection profile can connect, then
	 * opens the remap wizard; if no datastore binding is found nothing happens.
	 */
	private void buttonWidgetSelected(SelectionEvent evt) {
		
		PolicyBinding lookupDataStorePolicyBinding = null;
		PolicyBinding policyBinding = policyBindingNode.getPolicyBinidng();
		OptimDataSourceRepository service = getPreferenceService();
		
		try {

			List<String> propertyList  = 
				PolicyModelHelper.getListPropertyValues(policyBinding.getPolicy(), 
						"com.ibm.nex.core.models.policy.dataStoreBindingReference");
			if (propertyList != null) {
				// Only the first reference is used; an empty list makes get(0) throw, which the
				// catch below logs, leaving the datastore binding null.
				String dataStorePolicyReference = propertyList.get(0);
				// Matched case-insensitively against three names, each picking a different
				// repository binding; any other value leaves it null.
				if (dataStorePolicyReference.equalsIgnoreCase("Lookup Policy Datastore")) {
					lookupDataStorePolicyBinding = service.getExecutorLookupDataSourcePolicy();
				} else if (dataStorePolicyReference.equalsIgnoreCase("Distributed Lookup Datastore")) {
					lookupDataStorePolicyBinding = service.getDistributedLookupDataSourcePolicy();
				} 
				else if (dataStorePolicyReference.equalsIgnoreCase("z/OS Lookup Datastore")) {
					lookupDataStorePolicyBinding = service.getZosLookupDataSourcePolicy();
				}
			
			}
		} catch (Exception e) {
			DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui", e.getMessage(), e);
		}
		
		// Without a resolved datastore binding the wizard is never shown.
		if (lookupDataStorePolicyBinding!=null){
			Connection connection = null;
	    	try {
	    		
	    		
				String dsName = PolicyModelHelper.getPropertyValue(lookupDataStorePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreName");//$NON-NLS-1$
				IConnectionProfile connectionProfile =ProfileManager.getInstance()
						.getProfileByName(dsName);
				// An unknown profile name stops here with an error dialog and no wizard.
				if (connectionProfile == null) {
					MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
							Messages.LookupDataStorePreferencePage_ErrorTitle,
							Messages.LookupDataStorePreferencePage_error);
					return;
	    		
				}
				if (  connectionProfile != null ){
					// Null means the user cancelled the connection-properties dialog.
					connection =  getActiveConnection(connectionProfile);
					if (connection == null) {
						MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
								Messages.LookupDataStorePreferencePage_ErrorTitle,
								Messages.LookupDataStorePreferencePage_error);
						return;
	    		
					}
					
				}
			} catch (CoreException e) {
				DistributedPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e);
	    	} catch (Exception e) {
				// A failure in this block is only logged; the wizard below still opens.
				DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui",
						Messages.DistributedLookupProvider_incorrectLookupBinding);
			}

			EditDistributedLookupPolicyBindingWizard wizard = new EditDistributedLookupPolicyBindingWizard(policyBindingNode);

			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			dialog.setPageSize(550, 450);
			dialog.create();
			// Only OK refreshes the panel and fires events; cancel leaves everything untouched.
			if (dialog.open() == Window.OK) {
				updatePanelValue();
				panel.layout();
				// Old and new values are null; the property name tells listeners which value
				// changed.
				PropertyChangeEvent changeEvent = new PropertyChangeEvent(this, "com.ibm.nex.datatools.policy.ui.distributed.searchColumn", null, null);
				this.firePropertyChangedEvent(changeEvent, listeners);
				
				// check if we need to add a default value preservation
				addDefaultValuePreservation();

			}
		}
	}

	@Override
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}

	@Override
	public boolean validatePage(boolean showError) {
		// Random lookup needs no search column, so it is always valid; otherwise the page is valid
		// only when the property reads as a non-empty string.
		if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.randomLookup")) {
			return true;
		}
		else {
		
			String searchColumn;
			try {
				searchColumn = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.datatools.policy.ui.distributed.searchColumn");
			} catch (CoreException e) {
				return false;
			}
		
			if (searchColumn == null || searchColumn.isEmpty()) {
				return false;
			}
		
			return true;
		}
	}
	
	
	/**
	 * Check if we need to add default value preservation.
	 *
	 * This works by checking in the map properties are present and ensuring that they
	 * have properties as well.
	 */
	protected void addDefaultValuePreservation() {

		try {
			PolicyProperty preservationOptionsProperty = 
				PolicyModelHelper.getInputProperty(policyBindingNode.getPolicyBinidng().getPolicy(), 
						"com.ibm.nex.core.models.policy.valuePreservationOptions");

			// Only policies that declare a valuePreservationOptions input property get options
			// written.
			if (preservationOptionsProperty != null) {
				// Used only for attributes that have no option yet.
				int value = getDefaultValuePreservation();

				EMap<String, String> mappedAttributes = 
							PolicyModelHelper.getMapPropertyValues(policyBinding.getPolicy(), 
									"com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap");
				
				EMap<String, String> preserveOptoionValues = 
					PolicyModelHelper.getMapPropertyValues(policyBinding.getPolicy(), 
							"com.ibm.nex.core.models.policy.valuePreservationOptions");

				// If no mapped attributes exist then we are done.
				if (mappedAttributes != null && !mappedAttributes.isEmpty()) {

					boolean changed = false;

					// A count mismatch counts as a change even when every mapped attribute already
					// has an option, e.g. 3 mapped attributes against 4 stored options, one of
					// them for an unmapped attribute.
					if (preserveOptoionValues == null
								|| mappedAttributes.size() != preserveOptoionValues.size()) {

						changed = true;
					}

					// Rebuilt with exactly one entry per mapped attribute in key order, so options
					// for attributes no longer mapped are dropped.
					List<Map.Entry<String, String>> encodedPreservationOptionsList = 
						new ArrayList<Map.Entry<String, String>>(mappedAttributes.size());
					
					// Go through all the mapped attribrutes and see what
					// attributes need a default value set.
					for (Iterator<String> attributeIterator = mappedAttributes.keySet().iterator(); attributeIterator.hasNext(); ) {

						String attribute = attributeIterator.next();
						PreserveFlags preserveFlags = null;
						
						if (preserveOptoionValues != null
									&& preserveOptoionValues.indexOfKey(attribute) != -1) {
							
							// Keep the existing preservation option.
							encodedPreservationOptionsList.add(new AbstractMap.SimpleEntry<String, String>(attribute,
									preserveOptoionValues.get(attribute)));

						} else {
							
							// Missing a default value so add one.
							changed = true;
							// Encodes the default preservation value for this attribute as the
							// binding string stored in the map.
							preserveFlags = new PreserveFlags(attribute, value);
							encodedPreservationOptionsList.add(new AbstractMap.SimpleEntry<String, String>(attribute,
									preserveFlags.getPolicyBindingString()));

							
						}
						
					}
					
					// The binding is replaced even when nothing changed, with an equal list of
					// entries.
					preservationOptionsProperty.setBinding(
							PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, 
									encodedPreservationOptionsList));
					
					// The user is told and listeners are notified only when an option was added or
					// the counts differed.
					if (changed) {
						MessageDialog.openInformation(Display.getDefault().getActiveShell(),
								com.ibm.nex.datatools.policy.ui.utils.Messages.LegacyPrivacyPolicyWizard_mapperPageTitle,
								com.ibm.nex.datatools.policy.ui.utils.Messages.LookupPolicyEditorHashMapPage_MapchangedMessage);

						PropertyChangeEvent changeEvent = new PropertyChangeEvent(this, 
								"com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap", null, null);
						
						this.firePropertyChangedEvent(changeEvent, listeners);
							
					}
					
				}

			}
			
		} catch (CoreException e) {
			DistributedPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e);
		}
			
	}
	
	/**
	 * Returns the raw JDBC connection of the profile, or null if the user cancels the properties
	 * dialog.
	 */
	protected Connection getActiveConnection(IConnectionProfile connectionProfile) {
		Connection activeConnection = null;
		IManagedConnection connection = null;

		// Disconnecting first forces a fresh connect, so new connection properties are picked up.
		connectionProfile.disconnect();
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			connectionProfile.connectWithoutJob();
			if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				connection = connectionProfile.getManagedConnection("java.sql.Connection");
				activeConnection = (Connection) connection.getConnection().getRawConnection();
				return activeConnection;
			}
		} else {
			// Reached only if the profile still reports connected after disconnect.
			connection = connectionProfile.getManagedConnection("java.sql.Connection");
			activeConnection = (Connection) connection.getConnection().getRawConnection();
			return activeConnection;
		}
		// Keep asking the user to fix the connection properties until connected or cancelled
		while (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			new DisplayMessage(Messages.LookupDataStorePreferencePage_error,
					Messages.LookupDataStorePreferencePage_Message_FailedToConnect).run();
			PropertyDialogAction propertyDialogAction = new PropertyDialogAction(
					new SameShellProvider(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()),
					new SampleWizardSelectionProvider(connectionProfile));
			IStructuredSelection selection = new StructuredSelection(connectionProfile);
			propertyDialogAction.selectionChanged(selection);
			// If no properties page applies, the loop retries the connection without showing a
			// dialog.
			if (propertyDialogAction.isApplicableForSelection()) {

				PreferenceDialog dialog = propertyDialogAction.createDialog();
				// Opens the dialog on the provider's connection-properties page when one is
				// declared.
				String initialPage = ((ConnectionProfileProvider) connectionProfile.getProvider())
						.getPropertiesPersistenceHook().getConnectionPropertiesPageID();
				if (initialPage != null) {
					((IWorkbenchPreferenceContainer) dialog).openPage(initialPage, null);
				}
				// Cancelling ends the loop and returns the still-null connection.
				if (dialog.open() == Window.CANCEL) {
					return activeConnection;
				}

			}

			connectionProfile.connectWithoutJob();
			connection = connectionProfile.getManagedConnection("java.sql.Connection");

		}

		// The loop only exits here once the profile reports connected.
		activeConnection = (Connection) connection.getConnection().getRawConnection();
		return activeConnection;
	}

	/**
	 * Repository that supplies the lookup datastore policy bindings used by the remap handler.
	 */
	public OptimDataSourceRepository getPreferenceService() {

		return DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
	}

	/**
	 * Shows an information dialog when run; getActiveConnection calls run directly on the current
	 * thread.
	 */
	public class DisplayMessage implements Runnable {

		String title;
		String message;

		public DisplayMessage(String title, String message) {
			this.title = title;
			this.message = message;
		}

		@Override
		public void run() {
			MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), title,
					message);
		}
	}

	/**
	 * Fixed one-element selection holding the connection profile, giving PropertyDialogAction its
	 * target; listeners and setSelection are ignored.
	 */
	public class SampleWizardSelectionProvider implements ISelectionProvider {

		private IStructuredSelection selection;

		public SampleWizardSelectionProvider(IConnectionProfile connectionProfile) {
			this.selection = new StructuredSelection(connectionProfile);
		}

		@Override
		public void addSelectionChangedListener(ISelectionChangedListener listener) {
			// nothing, static selection
		}

		@Override
		public ISelection getSelection() {
			return selection;
		}

		@Override
		public void removeSelectionChangedListener(ISelectionChangedListener listener) {
			// nothing, static selection
		}

		@Override
		public void setSelection(ISelection selection) {
			// nothing, static selection
		}

	}
}
