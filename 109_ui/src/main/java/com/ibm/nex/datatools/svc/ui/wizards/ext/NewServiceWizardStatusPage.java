/*
 * Wizard page that builds an automatic source-to-target mapping policy when it is shown and
 * reports the result in a read-only status text. onVisible reads the schema map from the property
 * context, collects the selected entities, then runs SourceTargetMapping through the wizard
 * container on the UI thread. That runnable calls PolicyModelHelper.createAutoMap, stores the
 * resulting binding in the context in most outcomes, and sets page completeness. Because it is
 * registered as a property-change listener in createControl, the page also reacts to changes in
 * template type, the incomplete-service flag, the target file or the map policy: it toggles
 * skipping, resets completeness, then refreshes the wizard buttons.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.properties.ListProperty;
import com.ibm.nex.core.properties.MapProperty;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.datastore.ui.properties.SQLObjectProperty;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.ui.properties.PolicyBindingProperty;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.TemplateTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.wizards.ServiceWizardContext;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * This class is a NewServiceWizardStatusPage.
 * It contains all the UI component of the page for new service wizard.
 */

public class NewServiceWizardStatusPage extends AbstractPropertyContextWizardPage implements IPropertyChangeListener  {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
    
    /*
     * The status text
     */
	private Text statusText;
	
	/**
	 * Rebuilt on each visit from the wizard pages' properties when the plan is not preloaded.
	 */
	private List<Entity> selectedEntities = new ArrayList<Entity>();
	
	/**
	 * Stays null when the wizard creates a new plan. getSelectedEntites resets it on each visit.
	 */
	private DataAccessPlan selectedDataAccessPlan = null;
	
	/**
	 * The schema map taken from the context. Its size is the monitor's total work, and it is
	 * passed unchanged to createAutoMap.
	 */
	private HashMap<String, Package> sourceTargetMap = null;
	
	
	/**
	 * Constructor
	 * @param pageName
	 */
	public NewServiceWizardStatusPage(String pageName) {
		super(pageName);
		setTitle(Messages.NewServiceWizardStatusPage_Title);
		setMessage(Messages.NewServiceWizardStatusPage_Description);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, true));
		GridData outputGroupGridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(outputGroupGridData);
		
		Group outputGroup = new Group(composite, SWT.NONE);
		GridLayout outputGroupLayout = new GridLayout(); 
		outputGroup.setLayout(outputGroupLayout);
		GridData nameGridData = new GridData(GridData.FILL_BOTH);
		outputGroup.setLayoutData(nameGridData);
		
		statusText = new Text(outputGroup, SWT.BORDER | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL);
		GridData outputTextGridData = new GridData(GridData.FILL_BOTH);
		statusText.setLayoutData(outputTextGridData);
		
		setControl(composite);
		// The listener is registered only if the context exists when the control is created;
		// otherwise this page never reacts to property changes.
		if (getContext() != null) {
			PropertyContext context = (PropertyContext) getContext();
			context.addPropertyChangeListener(this);
		}
	}

	@Override
	protected void onVisible() {
		// Does nothing if the schema map property is absent, and returns early if its value is
		// null. Entities must be collected before mapping, because the runnable copies
		// selectedEntities.
		if (getContext() != null) {
			Property<MapProperty> schemaMapProperty = ((PropertyContext) getContext())
					.getProperty("com.ibm.nex.datatools.svc.ui.sourceTargetSchemaMap"); //$NON-NLS-1$
			if (schemaMapProperty != null) {
				Map schemaMap = (Map) schemaMapProperty.getValue();
				if (schemaMap != null) {
					// Requires the stored map to be a HashMap; any other Map type fails the cast.
					sourceTargetMap = (HashMap) schemaMap;
				} else {
					return;
				}
				getSelectedEntites();
				createSourceToTargetMapping();
				
			}
		}
	}
	
	public void createSourceToTargetMapping() {
		SourceTargetMapping runnable = new SourceTargetMapping();
		try {
			// fork=false runs the runnable on the UI thread, which it needs because it writes
			// statusText and opens dialogs directly. true makes it cancelable.
			getContainer().run(false, true, runnable);
		} catch (Exception e) {
			Throwable t;
			// Unwraps the runnable's wrapper so the real cause is reported. A CoreException keeps
			// its own status; anything else becomes an ERROR status with a fallback message when
			// getMessage is null.
			if (e instanceof InvocationTargetException) {
				t = ((InvocationTargetException) e).getCause();
			} else {
				t = e;
			}
			IStatus status;
			if (t instanceof CoreException) {
				status = ((CoreException) t).getStatus();
			} else {
				String message = t.getMessage();
				if (message == null) {
					message = "Unknown error while auto mapping."; //$NON-NLS-1$
				}
				status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.svc.ui", message, t); //$NON-NLS-1$
			}
			// Failures here are only logged and not shown to the user.
			ServiceUIPlugin.getDefault().getLog().log(status);
		}
	}
	
	/*
	 * Get the selected entities
	 */
	private void getSelectedEntites() {
		// When the newDAP flag is set, any existing plan is ignored and entities come from the
		// selection pages instead.
		if (((PropertyContext) getContext()).getBooleanProperty("com.ibm.nex.datatools.svc.ui.newDAP")) { //$NON-NLS-1$
			selectedDataAccessPlan = null;
		} else {
			selectedDataAccessPlan = ((DataAccessPlanProvider) getContext()).getDataAccessPlan();
		}
		// For an existing plan, entities are resolved from the plan's selection policy against the
		// source logical model root.
		if (selectedDataAccessPlan != null) {
			Package sourceLDM = ((LogicalModelProvider)getContext()).getLogicalModelRootPackage();
			PolicyBinding selectionPolicyBinding = 
				ServiceModelHelper.getSelectionPolicy(((DataAccessPlanProvider) getContext()).getDataAccessPlan());
			try {
				selectedEntities = ServiceUIHelper.getSelectedEntities(selectionPolicyBinding, sourceLDM);
			} catch (CoreException e) {
				ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", "Error to get selection entities", e); //$NON-NLS-1$ //$NON-NLS-2$
				String message = String.format("%s\n%s", //$NON-NLS-1$
						Messages.TargetModel_Selector_MapError_Message,
						e.getLocalizedMessage());
				MessageDialog.openError(getWizard().getContainer().getShell(), 
						Messages.TargetModel_Selector_MapError_Title,
						message);
				// After the error dialog, selectedEntities keeps whatever value it had from the
				// previous visit.
				return;
			}
		} else if (getContext() != null) {
			// Rebuilt on each visit in this order: the start entity, then related entities (only
			// for related-set plans), then reference entities.
			selectedEntities = new ArrayList<Entity>();
			if (((PropertyContext) getContext()).getBooleanProperty(
					"NewDataAccessPlanNamePage.isRelated")) { //$NON-NLS-1$
				SQLObjectProperty startEntityProperty = 
					(SQLObjectProperty)((PropertyContext) getContext()).getProperty(
							"StartRelatedSetPage.startEntity"); //$NON-NLS-1$
				if (startEntityProperty != null && startEntityProperty.getValue() != null) {
					selectedEntities.add((Entity)startEntityProperty.getValue());
				} 
				
				ListProperty relateSetProperty = 
					(ListProperty)((PropertyContext) getContext()).getProperty(
							"StartRelatedSetPage.relatedEntities"); //$NON-NLS-1$
				
				if (relateSetProperty != null) {
					List<Entity> relatedEntities =  (List<Entity>)relateSetProperty.getValue();
					if (relatedEntities != null && !relatedEntities.isEmpty()) {
						selectedEntities.addAll(relatedEntities);
					} 
				}
			}
			
			ListProperty listProperty = 
				(ListProperty)((PropertyContext) getContext()).getProperty(
						"MultiEntitySelectorPage.referenceEntities"); //$NON-NLS-1$
			
			 if (listProperty != null) {
				 List<Entity> referenceEntities = (List<Entity>)listProperty.getValue();
				 if (referenceEntities != null && !referenceEntities.isEmpty()) {
					 selectedEntities.addAll(referenceEntities);
				 }
			 }
		} else if (getWizard() instanceof NewServiceWizard) {
			selectedEntities = ((NewServiceWizard)getWizard()).getSelectedEntities();
		}
	}
	
	/*
	 * Internal runnable that builds the automatic source to target mapping
	 */
	private class SourceTargetMapping implements IRunnableWithProgress {
		
		/**
		 * Constructor
		 * 
		 */
		public SourceTargetMapping() {

		}	

		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {
			// Uses the schema map's entry count as the total work, so sourceTargetMap must already
			// be set by onVisible.
			monitor.beginTask(
					Messages.SourceToTargetMappingPolicyBindingSection_restoreAutoMappingTitle,
					sourceTargetMap.size());
			
			statusText.setMessage(""); //$NON-NLS-1$
			if (getContext() instanceof LogicalModelProvider) {
				IFile ldmFile = ((LogicalModelProvider)getContext()).getLogicalModelFile();
				Package ldm = ((LogicalModelProvider)getContext()).getLogicalModelRootPackage();
				Package targetLDM = ((ServiceWizardContext)getContext()).getTargetLogicalModelRootPackage();
				
				
				// Mapping happens only when a project is selected. Paths are formed as
				// project/file name, for example project P and file a.ldm give P/a.ldm.
				String projectName = ((PropertyContext) getContext()).getStringProperty("selected.optim.project"); //$NON-NLS-1$
				if (projectName != null) {
					String sourceModelPath = String.format("%s/%s", projectName, ldmFile.getName()); //$NON-NLS-1$
					IFile targetFile = ((ServiceWizardContext) getContext()).getTargetLogicalModelFile();
					String targetModelPath = String.format("%s/%s", projectName, targetFile.getName());  //$NON-NLS-1$
					
					boolean nativeService = ((PropertyContext) getContext()).getBooleanProperty("com.ibm.nex.datatools.svc.ui.nativeSerivce"); //$NON-NLS-1$
				
					try {
						PolicyBinding mapPolicyBinding = null;
						
						// Passes a copy so the helper can change it without touching
						// selectedEntities; its size afterwards is compared with the size before
						// the call.
						List<Entity> sourceEntities = new ArrayList<Entity>();
						sourceEntities.addAll(selectedEntities);
						
						int sourceEntitiesSize = sourceEntities.size();
						
						mapPolicyBinding = PolicyModelHelper.createAutoMap(
								sourceModelPath, 
								targetModelPath, 
								ldm, 
								targetLDM, 
								sourceTargetMap,
								sourceEntities, 
								!nativeService);
						
						// A null binding stores nothing and leaves completeness as it was.
						if (mapPolicyBinding != null) {
							if (sourceEntities.size() == sourceEntitiesSize) {
								// When the size is unchanged, a non-native service with the
								// empty-map flag still stores the binding and completes the page
								// while showing the map-error text. Otherwise an error dialog
								// appears, nothing is stored and the page stays incomplete.
								if (!nativeService && ((PropertyContext) getContext()).getBooleanProperty("com.ibm.nex.datatools.svc.ui.emptySourceTargetMap")) { //$NON-NLS-1$
									((PropertyContext) getContext()).addProperty(new PolicyBindingProperty(
						        			"com.ibm.nex.ois.runtime.policy.sourceToTargetMapPolicy",  //$NON-NLS-1$
						        			mapPolicyBinding ));
									statusText.setText(Messages.TargetModel_Selector_MapError_Message);
									setPageComplete(true);
							        
								} else {
									MessageDialog.openError(Display.getDefault().getActiveShell(), 
											Messages.TargetModel_Selector_MapError_Title,
											Messages.SourceTargetMap_MapFailed);
									
									setPageComplete(false);
								}
							} else {
								// When the size changed, the binding is stored and the page
								// completes either way. For example, 5 entities shrinking to 0
								// shows the success message, while 5 shrinking to 2 shows the
								// JDBC-failed message.
								if (sourceEntities.size() == 0) {
									((PropertyContext) getContext()).addProperty(new PolicyBindingProperty(
						        			"com.ibm.nex.ois.runtime.policy.sourceToTargetMapPolicy",  //$NON-NLS-1$
						        			mapPolicyBinding ));
									
									setPageComplete(true);
									statusText.setText(Messages.SourceTargetMap_MapSuccessful);
								} else {
									statusText.setText(Messages.SourceTargetMap_MapJDBCFailed);
									((PropertyContext) getContext()).addProperty(new PolicyBindingProperty(
						        			"com.ibm.nex.ois.runtime.policy.sourceToTargetMapPolicy",  //$NON-NLS-1$
						        			mapPolicyBinding ));
									setPageComplete(true);
								}
							}
								
						}

					} catch (CoreException e) {
						// Native services get a fixed message; others get the error message
						// followed by the exception's localized text. The return skips
						// monitor.done.
						if (nativeService) {
							statusText.setText(Messages.SourceTargetMap_MapNativeFailed);
						} else {
							String message = String.format("%s\n%s", //$NON-NLS-1$
									Messages.TargetModel_Selector_MapError_Message,
									e.getLocalizedMessage());
							statusText.setText(message);
						}
						ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",  //$NON-NLS-1$
								Messages.TargetModel_Selector_MapError_Message, e);
						setPageComplete(false);
						return;
					}
				}
			}
			
			// Clears any sub-task label before ending the task.
			monitor.subTask(null);
			monitor.done();
		}

	}

	/**
	 * @return the statusText
	 */
	public Text getStatusText() {
		return statusText;
	}

	/**
	 * For each of the four watched keys, a value meaning the page is not needed sets skip;
	 * otherwise skip is cleared and the page is marked incomplete, so mapping must run again. Any
	 * other property only marks the page incomplete.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String property = event.getProperty();
		if ("com.ibm.nex.datatools.svc.ui.templateType".equals(property)) { //$NON-NLS-1$
			Object newValue = event.getNewValue();
			if (newValue instanceof TemplateTypeDescriptor) {
				TemplateTypeDescriptor template = (TemplateTypeDescriptor) newValue;
				// The in-place template needs no mapping, so the page is skipped.
				if ("com.ibm.nex.datatools.svc.ui.inplaceTemplate".equals(template.getId())) { //$NON-NLS-1$
					setSkip(true);
				} else {
					setSkip(false);
					setPageComplete(false);
				}
			}
		} else if ("com.ibm.nex.datatools.svc.ui.incompleteSvc".equals(property)) { //$NON-NLS-1$
			// Reads the flag from the context rather than from the event's new value.
			boolean incompleteSvc = ((PropertyContext) getContext()).getBooleanProperty("com.ibm.nex.datatools.svc.ui.incompleteSvc"); //$NON-NLS-1$
			if (incompleteSvc) {
				setSkip(true);
			} else {
				setSkip(false);
				setPageComplete(false);
			}
		} else if ("com.ibm.nex.datatools.svc.ui.targetFile".equals(property)) { //$NON-NLS-1$
			if (event.getNewValue() == null) {
				setSkip(true);
			} else {
				setSkip(false);
				setPageComplete(false);
			}
		} else if ("com.ibm.nex.ois.runtime.policy.sourceToTargetMapPolicy".equals(property)) { //$NON-NLS-1$
			if (event.getNewValue() == null) {
				setSkip(true);
			} else {
				setSkip(false);
				setPageComplete(false);
			}
		} else {
			setPageComplete(false);
		}

		// The container may be null before the page is attached to a wizard. Otherwise the buttons
		// are refreshed so Next and Finish reflect the new skip and completion state.
		if (getContainer() != null) {
			getContainer().updateButtons();
		}
	}

}
