package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.dap.ui.editors.AbstractBaseSection;
import com.ibm.nex.datatools.dap.ui.editors.EditorFormContext;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Section that associates the source and target data sources for a service.
 */
public class NativeDataSourceSection extends AbstractBaseSection implements SelectionListener  {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	/** Panel controls associated with the service */
	private NativeDataSourcePanel panel;

	/** Service access plan */
	private ServiceAccessPlan svcPlan;
	
	/** Data source policy binding to the source database of the service */
	private PolicyBinding sourceDataStore;
	
	/** Data source policy binding to the target database of the service */
	private PolicyBinding targetDataStore;
	
	/** Editor input of the service access plan */
	private ServiceAccessPlanEditorInput input;
	
	/** editor content associated with the access plan */
	private EditorFormContext eidtorFormContext;

	/** DataTools UI Command manager */
	private static final DataToolsUICommandManager manager = 
		DataToolsUICommandManager.INSTANCE;

	/** Flag indicates that the editor is dirty */
	private boolean dirty;	
	

	/**
	 * Instantiates a new configuration section that associates the source 
	 * and target data sources for a service.
	 * 
	 * @param parent
	 *            The page to which the section will be assigned.
	 * @param toolkit
	 *            The form toolkit.
	 * @param style
	 *            The SWT style settings.
	 */
	public NativeDataSourceSection(Composite parent, FormToolkit toolkit, int style) {
		super(parent, toolkit, style);
	}

	/**
	 * Instantiates a new configuration section that associates the source
	 * and target data sources for a service.
	 * 
	 * @param section
	 *            The section and parent control.
	 */
	public NativeDataSourceSection(Section section) {
		super(section);
	}

	/**
	 * Instantiates a new configuration section that associates the source
	 * and target data sources for a service.
	 * 
	 * @param editorContext
	 *            The editor form context.
	 * @param parent
	 *            The parent composite.
	 * @param managedForm
	 *            The managed form.
	 * @param style
	 *            The SWT style setting for the section.
	 */
	public NativeDataSourceSection(EditorFormContext editorContext, Composite parent,
			IManagedForm managedForm, int style) {
		super(editorContext, parent, managedForm, style);
		
		this.eidtorFormContext = editorContext;
		
		init();
		
		createSectionControl();
	
	}

	/**
	 * Obtains the service access plan and access plan element.
	 */
	public void init() {	
		super.init();
		
		// The form context must be a ServicePlanEditorContext, or this cast fails. init runs from
		// the constructor, before any controls exist.
		this.input = ((ServicePlanEditorContext)eidtorFormContext).getServicePlanEditorInput();

		svcPlan = (ServiceAccessPlan)this.input.getAccessPlan();
		
		try{
			if (svcPlan != null) {
				// Lookup bindings are skipped; if every binding is a lookup, the field stays null
				// and its panel is left empty.
				if (this.sourceDataStore == null) {
					// assign the first source data source policy binding that is not a lookup
					List<PolicyBinding> sourcePolicyBindings = ServiceModelUIHelper.getSourceDataStorePolicies(svcPlan);
					for (PolicyBinding sourcePolicyBinding : sourcePolicyBindings) {
						if (!DatastorePolicyBindingFactory.isLookupDataStorePolicy(sourcePolicyBinding)) {
							sourceDataStore = sourcePolicyBinding;
							break;
						}
					}
				}
				
				// No target is taken while the service is still incomplete, so
				// createSectionControl then shows only the source.
				if (this.targetDataStore == null && !isIncompleteService()) {
					// assign the first target data source policy binding that is not a lookup
					List<PolicyBinding> targetPolicyBindings = ServiceModelUIHelper.getTargetDataStorePolicies(svcPlan);
					for (PolicyBinding targetPolicyBinding : targetPolicyBindings) {
						if (!DatastorePolicyBindingFactory.isLookupDataStorePolicy(targetPolicyBinding)) {
							targetDataStore = targetPolicyBinding;
							break;
						}
					}	
				}
			} 
		}catch(CoreException e) {
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}
		
	}

	/**
	 * Creates the summary section of the editor that displays the source and
	 * target data sources for the service.
	 */
	protected void createSectionControl() {	
		// Source and target are treated as the same data source when their binding names are
		// equal. In that case one shared panel is shown.
		if(sourceDataStore != null && targetDataStore != null && 
				sourceDataStore.getName().equals(targetDataStore.getName())) {
			// create the panel with a single panel for the source and target
			panel = new NativeDataSourcePanel(getManagedForm(), getSection(), true);	
			// refresh the panel's display with the source data source
			if(sourceDataStore != null && panel != null) {
				panel.getSourcePanel().setOptimDataSource(sourceDataStore);
			}
		} else {
			// create the panel composed of the source and target panels
			if (isIncompleteService()) {
				// An incomplete service also gets the single-panel layout, but the group is
				// relabelled as source only, since no target is chosen yet.
				panel = new NativeDataSourcePanel(getManagedForm(), getSection(), true);				
				// set the label of the source panel to the source label
				panel.getSourcePanel().setGroupText(Messages.SourceGroup);
			} else {
				panel = new NativeDataSourcePanel(getManagedForm(), getSection());
			}
			// refresh the source panel's display with the source data source
			if (sourceDataStore != null && panel != null) {
				panel.getSourcePanel().setOptimDataSource(sourceDataStore);
			}
			
			// refresh the target panel's display with the target data source
			if (targetDataStore != null && panel != null) {
				// Only reached in the two-panel layout, where a target panel exists. In the
				// incomplete layout targetDataStore is always null, so this line is skipped.
				panel.getTargetPanel().setOptimDataSource(targetDataStore);
			}
		}
		
		// add the listeners to the panel
		if (panel != null) {
			Service service = (Service)input.getModel();
			if (panel.getUseNativeButton() != null) {
				panel.getUseNativeButton().setSelection(ServiceModelUIHelper.isNativeService(service));
				// The listener is attached only when switching to native mode is possible.
				// Otherwise the box is disabled but still shows the current setting.
				if (!isUseNativeAvailable()) {
					panel.getUseNativeButton().setEnabled(false);
				} else {
					panel.getUseNativeButton().addSelectionListener(this);
				}
			}
		}
	
	}


	
	/**
	 * Retrieves the section description.
	 * 
	 * @return The section description.
	 */
	protected String getDescription() {
		return Messages.NativeDataSourceSection_Description;
	}

	/**
	 * Retrieves the section title.
	 * 
	 * @return The section title.
	 */
	protected String getTitle() {
		return com.ibm.nex.datatools.dap.ui.Messages.DataSourceSection_Title; 
	}	
	
	/**
	 * A service counts as incomplete when its name contains the incomplete-file suffix. Without an
	 * input it is also treated as incomplete.
	 */
	private boolean isIncompleteService() {
		if (input != null) {
			String svcName = ((Service)input.getModel()).getName();
			int index = svcName.indexOf(Messages.NewServiceWizardPage_fileNameIncompleteSuffix);
			if (index != -1) {
				return true;
			}
			return false;
		} 
		
		return true;
	}
	
	/**
	 * Native mode needs both bindings present and native-capable, and both must have the same,
	 * non-null vendor. A lookup failure is logged and counts as unavailable.
	 */
	private boolean isUseNativeAvailable() {
		if (sourceDataStore != null && targetDataStore != null) {
			if (DatastorePolicyBindingFactory.isNativeAvailable(sourceDataStore) &&
					DatastorePolicyBindingFactory.isNativeAvailable(targetDataStore)) {
				String sourceVendor;
				try {
					sourceVendor = DatastorePolicyBindingFactory.getVendor(sourceDataStore.getPolicy());
					String targetVendor = DatastorePolicyBindingFactory.getVendor(targetDataStore.getPolicy());
					
					if (sourceVendor == null || targetVendor == null) {
						return false;
					}
					
					if (sourceVendor.equals(targetVendor)) {
						return true;
					}
				} catch (CoreException e) {
					ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage());
				}
			}
			
		} 
		
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		
		// verify the user wishes to change the native mapping
		if (e.getSource() == panel.getUseNativeButton()) {
			// A cancelled confirm turns the check box back, as the model stays unchanged.
			if (input != null && input.getModel() instanceof Service) {
				if (MessageDialog.openConfirm(Display.getDefault().getActiveShell(), Messages.NativeDataSourceSection_ChangeToNativeMappingDialogTitle, Messages.NativeDataSourceSection_ChangeToNativeMappingInformation)) {
					// run the command to update the native setting
					manager.runCommand(
						new Runnable() {
							
							public void run() {
								if (panel.getUseNativeButton().getSelection()) {
									// The annotation value is the string "TRUE" or "FALSE"; both
									// the source and target bindings follow the check box.
									AnnotationHelper.addAnnotation(input.getModel(), "OPTIM_NATIVE_SERVICE", "TRUE");
									setUseNative(sourceDataStore, true);
									setUseNative(targetDataStore, true);
								} else {
									AnnotationHelper.addAnnotation(input.getModel(), "OPTIM_NATIVE_SERVICE", "FALSE");
									setUseNative(sourceDataStore, false);
									setUseNative(targetDataStore, false);
								}
							}

						}
					);
					setDirty(true);
				} else {
					panel.getUseNativeButton().setSelection(!panel.getUseNativeButton().getSelection());
				}
			}
		}
	}

	private void setUseNative(PolicyBinding datastore, boolean useNative) {
		try {
			// The repository is written only when the flag actually changes, so the same setting
			// twice does no work.
			if (DatastorePolicyBindingFactory.getUseNative(datastore) != useNative) {
				DatastorePolicyBindingFactory.setUseNative(datastore, useNative);
				DatastoreUIActivator.getDefault().getDataSourceRepositoryService().addDataSourcePolicy(datastore, true);
			}
		} catch (CoreException e) {
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage());
		}
	}
	
	@Override
	public void setDirty(boolean dirty) {
		// The flag is kept locally as well, because isDirty reads this field rather than the
		// superclass state.
		this.dirty = dirty;
		super.setDirty(dirty);
	}
	
	public boolean isDirty() {
		return this.dirty;
	}

}
