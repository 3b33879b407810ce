/*
 * Drives the header and policy pages of a service editor. When the editor input is set, it reads
 * the service's access plan, records which local access definition and table map the service
 * referenced, and upgrades an older currency policy binding. createHeaderContents fills the header
 * panel with file, description, server, table map and access definition values, and wires one
 * ServiceHeaderListener to open or replace those dependent objects. createFormPages builds policy
 * page groups from descriptors registered for this provider and binds each group to matching
 * policy bindings. Property context events keep the header labels and the file decoration current.
 * The editor input, property context and editor must all be set before pages are built or the user
 * edits.
 */
package com.ibm.nex.design.dir.ui.service.editors;

import com.ibm.nex.core.entity.directory.ServiceState;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper2;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.WordWrapToolTip;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DataModelEditorUIInfo;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.PolicyBindingFormPageGroupProviderDescriptor;
import com.ibm.nex.design.dir.ui.dap.editors.AccessDefinitionEditorInput;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirecotryEditorDetailsProvider;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.editors.PolicyBindingFormPage;
import com.ibm.nex.design.dir.ui.editors.PolicyBindingFormPageGroupProvider;
import com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.util.OptimFileMetaDataHelper;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * The base implementation for a {@link ServiceModelEditorDetailProvider}
 *
 */
public abstract class AbstractServiceModelEditorDetailProvider extends
		AbstractDesignDirecotryEditorDetailsProvider<ServiceModelEntity> implements
		ServiceModelEditorDetailProvider, IPropertyChangeListener  {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

    private Hyperlink dapLink;
    /**
     * Access plan of the edited service. setEditorInput and setModelEntity replace it, and
     * updatePageGroupProvider refuses to run while it is null.
     */
    private ServiceAccessPlan servicePlan;
    private ServiceDataModelEditorHeaderPanel headerPanel;
    /**
     * Makes createFormPages create the page group providers only on its first call. setEditorInput
     * never resets it.
     */
    private boolean isLoaded = false;
    /**
     * Page group providers built from the registered descriptors. Each one is rebound to fresh
     * policy bindings whenever setModelEntity runs.
     */
    private List<PolicyBindingFormPageGroupProvider> pageGroupProviders = new ArrayList<PolicyBindingFormPageGroupProvider>();
    private Hyperlink tableMapLink;
    private Button dapChangeButton;
    private Button tableMapChangeButton;
    private Text descriptionText;
    private ServiceDataModelEditor serviceDataModelEditor;
    /**
     * Id of the local access definition the service referenced when the input was set, or null.
     * The change wizard uses it so that this original local object is never deleted.
     */
    private String originalLocalADModelEntityId;
    /**
     * Id of the local table map the service referenced when the input was set, or null. It plays
     * the same role for the table map change wizard.
     */
    private String originalLocalTableMapModelEntityId;
    private PropertyContext propertyContext;
    private Label serverLabel;
    /**
     * Looked up once when the object is created. ServiceHeaderListener.widgetSelected looks it up
     * again if it is still null.
     */
    private ModelEntityServiceManager entiyServiceManager=DesignDirectoryUI.getDefault().getModelEntityServiceManager();
    /**
     * Access definition id of the parent extract service, taken from the editor input.
     * openTableMapEditor compares it with the table map's own access definition for local convert
     * services.
     */
    private String parentExtractServiceAccessDefinitionId;
    
	@Override
	public String getRequestName() {
		// Only a ServiceAccessPlanEditorInput carries a request name; any other input yields an
		// empty string.
		IEditorInput input = getEditorInput();
		if (input instanceof ServiceAccessPlanEditorInput) {
			return ((ServiceAccessPlanEditorInput)input).getName();
		}
		
		return "";
	}
	
	@Override
	public String getDataAccessPlanPath() {
		if(servicePlan != null) {
			// The plan's named reference of type DataAccessPlan holds the path. The first
			// reference string is returned, and an empty string is returned when there is no plan
			// or no such reference.
			NamedReference dapReference = ServiceModelHelper2.getNamedReference(servicePlan, DataAccessPlan.class);
			if (dapReference != null) {
				return dapReference.getReferences().get(0);
			}
		} 
		return "";
	}
	
	public String getDataAccessPlanName() {
		OptimAccessDefinition dataAccessPlanModelEntity = null;
		try {
			dataAccessPlanModelEntity = getServiceModelEntity().getReferencedAccessDefinition();
			if(dataAccessPlanModelEntity == null) {
				return "";
			}
			// A local access definition is shown under a fixed label instead of its own name. A
			// lookup failure is logged and yields an empty string.
			if(dataAccessPlanModelEntity.isLocal()) {
				return Messages.LocalAccessDefinition;
			} else {
				return dataAccessPlanModelEntity.getName();
			}
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
		}

		return "";
	}
	
	public String getServerName(){
		ServiceModelEntity serviceModelEntity = getServiceModelEntity();
		String serverName = serviceModelEntity.getServerName();
		// A null server name means the service is a local object, so the localized label for that
		// is shown instead.
		if(serverName == null) {
			return Messages.TransformRequestToServiceWizard_LocalObject;
		}
		return serverName;
	}
	
	public String getFileName() {
		ServiceModelEntity serviceModelEntity = getServiceModelEntity();
		String filePropertyId = "";
		// Source-file services read the file name from the first general service policy. All other
		// services build a qualified target path from the first file datastore policy. With no
		// entity or no bindings, the result is an empty string.
		if (null != serviceModelEntity) {
			List<PolicyBinding> datastorePolicyBindings = null;
			if (serviceModelEntity.isSourceFileDatastore()) {
				datastorePolicyBindings = serviceModelEntity.getGeneralServicePolicies();
				filePropertyId = "com.ibm.nex.core.models.policy.sourceFileName";
			} else {
				datastorePolicyBindings = serviceModelEntity.getFileDataStorePolicies();
				filePropertyId = "com.ibm.nex.core.models.policy.fileNameProperty";
			}
			if (null != datastorePolicyBindings && datastorePolicyBindings.size() > 0) {
				PolicyBinding fileDatastorePolicyBinding = datastorePolicyBindings.get(0);
				try {
					if (!serviceModelEntity.isSourceFileDatastore()) {
						
						// For a target file the full path is derived from the policy. A
						// CoreException here is logged by the outer catch, and the method returns
						// an empty string.
						return DatastorePolicyBindingFactory.getQualifiedFilePathForTargetFile(fileDatastorePolicyBinding.getPolicy());
					} else {
						
						try {
							// A missing source file property is expected, so that CoreException is
							// swallowed and an empty string is returned.
							return PolicyModelHelper.getPropertyValue(fileDatastorePolicyBinding.getPolicy(), filePropertyId);
						} catch (CoreException e) {							
							//Ignore, it is valid case that source side file is not defined
						}
		
						return "";
					}
				} catch (CoreException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			} 
		}
		return "";
	}
	
	public String getTableMapName() {
		TableMap tableMapModelEntity = null;
		String tableMapName = "";
		try {
			tableMapModelEntity = getServiceModelEntity().getReferencedTableMap();
			if (tableMapModelEntity != null) {
				// This mirrors getDataAccessPlanName: a local table map shows a fixed label, no
				// table map gives an empty string, and a SQLException is logged.
				if (tableMapModelEntity.isLocal()) {
					tableMapName = Messages.LocalTableMap;
				} else {
					tableMapName = tableMapModelEntity.getName();
				}
			}
		
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
		}

		return tableMapName;
	}

	public ServiceModelEntity getServiceModelEntity() {
		ServiceModelEntity modelEntity = null;
		// Returns null unless the input is a ServiceAccessPlanEditorInput. getDescription,
		// getServerName and getTableMapName use the result without a check, so they need such an
		// input.
		if (getEditorInput() instanceof ServiceAccessPlanEditorInput) {
			ServiceAccessPlanEditorInput serviceModelEditorInput = (ServiceAccessPlanEditorInput)getEditorInput();
			modelEntity = serviceModelEditorInput.getModelEntity();
		}
		return modelEntity;
	}
	
	public List<PolicyBindingFormPageGroupProvider> getPageGroupProviders() {
		return pageGroupProviders;
	}
	
	@Override
	public void createHeaderContents(FormToolkit toolkit, ScrolledForm headerForm) {
		// The superclass header is built first, and then the service panel is added to the form
		// body with a one-column grid.
		super.createHeaderContents(toolkit, headerForm);
		
		Composite parent = headerForm.getForm().getBody();
		parent.setLayout(new GridLayout());
		
		headerPanel = createPanel(toolkit, parent);
		 
		// file
		String fileName = getFileName();
		// A null or empty file name leaves the panel's file label unchanged.
		if(fileName!=null&&!fileName.isEmpty()){
			headerPanel.getFileText().setText(fileName);
		}
		
		// description
		descriptionText= headerPanel.getDescriptionText();
		if(descriptionText!=null){
			descriptionText.setText(getDescription());
			descriptionText.setTextLimit(40);//The length of description is limited as 40
			// Every keystroke copies the text into the service entity and marks the input dirty.
			// It also tells the header form, so setServiceDataModelEditor must have been called
			// before the user types.
			descriptionText.addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent e) {
					getServiceModelEntity().setDescription(descriptionText.getText());
					((AbstractDesignDirectoryEditorInput)getEditorInput()).setDirty(true);
					serviceDataModelEditor.getHeaderForm().dirtyStateChanged();
				}	
			});
		}
		
		// table map
		tableMapLink = headerPanel.getTableMapLink();
		
		//dap
		dapLink = headerPanel.getDapLink();
		
		// One listener serves both links and both buttons, and its mode is fixed here. When the
		// panel has a DAP link, every event it gets acts on the access definition. Otherwise every
		// event acts on the table map.
		ServiceHeaderListener headerLinstener = new ServiceHeaderListener(dapLink != null);
		
		if(tableMapLink != null) {
			tableMapLink.setText(getTableMapName());	
			tableMapLink.addHyperlinkListener(headerLinstener);
			tableMapChangeButton = headerPanel.getTableMapChangeButton();
			if (tableMapChangeButton!=null) {
				tableMapChangeButton.addSelectionListener(headerLinstener);
			}
			// The parent is packed so it resizes to fit the new link text.
			tableMapLink.getParent().pack();
		}		
		
		if(dapLink != null) {
			dapLink.setText(getDataAccessPlanName());
			dapLink.addHyperlinkListener(headerLinstener);
			dapChangeButton = headerPanel.getDapChangeButton();
			if (dapChangeButton!=null) {
				dapChangeButton.addSelectionListener(headerLinstener);
			}
			dapLink.getParent().pack();
		}		
		
		serverLabel=headerPanel.getServerText();
		if(serverLabel!=null){
			serverLabel.setText(getServerName());
		}
		
		// The body is laid out again so the panel picks up the sizes of the updated labels and
		// links.
		parent.layout();
	}
	
	protected ServiceDataModelEditorHeaderPanel createPanel(FormToolkit toolkit, Composite parent) {
		// This is a hook that subclasses may override. isTableMap() tells the panel which kind of
		// dependent object the service uses.
		return new ServiceDataModelEditorHeaderPanel(toolkit, parent, isTableMap());
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.service.editors.ServiceModelEditorDetailProvider#setPropertyContext(com.ibm.nex.core.properties.PropertyContext)
	 */
	@Override
	public void setPropertyContext(PropertyContext propertyContext) {
		// This keeps the listener registered on exactly one context. Setting the same context
		// again does nothing, and setting null only unregisters from the old one.
		if ( this.propertyContext != propertyContext ) {
			if ( this.propertyContext != null ) {
				this.propertyContext.removePropertyChangeListener(this);
			}
			this.propertyContext = propertyContext;
			if ( propertyContext != null) {
				propertyContext.addPropertyChangeListener(this);
			}
		}
	}
	
	public List<AbstractPropertyContextFormPage> createFormPages() {
		// On the first call, one provider is created for each non-null descriptor registered for
		// getId(). Later calls only gather the pages of the providers that already exist.
		if (isLoaded == false) {
			List<PolicyBindingFormPageGroupProviderDescriptor> pageGroupDescriptors = DataModelEditorUIInfo.getInstance().getFormPageGroupProvidersForEditorProvider(getId());
			if (pageGroupDescriptors != null) {
				for ( PolicyBindingFormPageGroupProviderDescriptor pageGroupDescriptor: pageGroupDescriptors) {
					if ( pageGroupDescriptor != null) {
						addPages(pageGroupDescriptor);
					}
				}
			}
			isLoaded = true;
		}
		
		return getPages();
	}
	
	public List<AbstractPropertyContextFormPage> getPages() {
		// A new list is built on each call, holding every provider's pages in provider order.
		List<AbstractPropertyContextFormPage> pages = new ArrayList<AbstractPropertyContextFormPage>();
		for( PolicyBindingFormPageGroupProvider pageGroupProvider : pageGroupProviders ) {
			List<PolicyBindingFormPage> editorPages =pageGroupProvider.getEditorPages();
			pages.addAll(editorPages);
		}
		return pages;
	}

	@Override
	public void setEditorInput(IEditorInput editorInput) {
		// The plan and the recorded local ids are cleared first, so an input of another type
		// leaves them null. The page group providers and isLoaded are kept as they are.
		super.setEditorInput(editorInput);
		servicePlan = null; //initialize the servicePlan
		originalLocalADModelEntityId = null;
		originalLocalTableMapModelEntityId = null;
		if ( editorInput instanceof ServiceAccessPlanEditorInput) {
			parentExtractServiceAccessDefinitionId =  ((ServiceAccessPlanEditorInput)editorInput).getParentExtractServiceAccessDefinitionId();
			ServiceModelEntity modelEntity = ((ServiceAccessPlanEditorInput)editorInput).getModelEntity();
			if ( modelEntity != null ) {
				// The entity's access plan is expected to be a ServiceAccessPlan. Any other type
				// makes this cast fail.
				servicePlan = (ServiceAccessPlan)modelEntity.getModelEntity().getAccessPlan();
				
				try {
					OptimAccessDefinition dataAccessPlanModelEntity = modelEntity.getReferencedAccessDefinition();
					if (dataAccessPlanModelEntity != null){
						if (dataAccessPlanModelEntity.isLocal()) {
							// Only local dependent objects are recorded. A named access definition
							// or table map leaves the id null, so the change wizards delete
							// nothing.
							originalLocalADModelEntityId = dataAccessPlanModelEntity.getId();
						}
					}
					
					TableMap tableMapModelEntity = modelEntity.getReferencedTableMap(); 
					if (tableMapModelEntity != null) {
						if (tableMapModelEntity.isLocal()) {
							originalLocalTableMapModelEntityId = tableMapModelEntity.getId();
						}
					}
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
				// fixPolicy runs only after servicePlan is set, because it reads the plan's target
				// bindings.
				fixPolicy();
			}
		} 
	}
	
	/**
	 * A null descriptor is rejected. A CoreException while creating the provider is logged and no
	 * group is added. A null provider is skipped, and a provider is bound before it is added to
	 * the list.
	 */
	private void addPages(PolicyBindingFormPageGroupProviderDescriptor pageGroupDescriptor) {
		
		if ( pageGroupDescriptor == null ) {
			throw new IllegalArgumentException("Argument 'pageGroupDescriptor' cannot be null.");
		}
		
		try {
			PolicyBindingFormPageGroupProvider pageGroupProvider = pageGroupDescriptor.createPolicyBindingFormPageGroupProvider();
			if ( pageGroupProvider != null) {
				updatePageGroupProvider(pageGroupProvider);
				pageGroupProviders.add(pageGroupProvider);
			}
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
		}
		
		
	}
	
	/**
	 * This collects the bindings for each policy id the provider asks for: the data access plan's
	 * source bindings first, then this plan's target bindings. For ids [a, b] the order is DAP-a,
	 * plan-a, DAP-b, plan-b. Any bindings the provider had before are replaced.
	 */
	private void updatePageGroupProvider(PolicyBindingFormPageGroupProvider pageGroupProvider) {
		if ( pageGroupProvider == null ) {
			throw new IllegalArgumentException("Argument 'pageProvider' cannot be null.");
		}
		
		if ( servicePlan == null ) {
			throw new IllegalStateException("Field 'servicePlan' cannot be null.");
		}
		
		List<String> policyIds = pageGroupProvider.getPolicyIds();
		List<PolicyBinding> policyBindings = new ArrayList<PolicyBinding>();
		// This puts the current access definition id into the property context before the bindings
		// are handed over. It therefore needs a property context whenever a service entity exists.
		updateAccessDefinitionID();
		for ( String policyId: policyIds) {
			// The service plan must sit inside a Service. That service's data access plan may be
			// absent, and then only target bindings are collected.
			DataAccessPlan dataAccessPlan = ServiceModelEntity.getDataAccessPlan((Service)servicePlan.eContainer());
			if ( dataAccessPlan != null) {
				policyBindings.addAll(PolicyModelHelper.getPolicyBindingsByType(dataAccessPlan.getSourcePolicyBindings(), policyId));
			}
			policyBindings.addAll(PolicyModelHelper.getPolicyBindingsByType(servicePlan.getTargetPolicyBindings(), policyId));
		}

		pageGroupProvider.setPolicyBindings(policyBindings);
		
	}

	public void setServiceDataModelEditor(ServiceDataModelEditor editor) {
		this.serviceDataModelEditor = editor;
	}

	public ServiceDataModelEditor getServiceDataModelEditor() {
		return this.serviceDataModelEditor;
	}

	/**
	 * This publishes the service's current access definition id under "accessDefinitionID".
	 * Nothing is done when the input has no service entity.
	 */
	public void updateAccessDefinitionID(){
		//Set the Access Definition ID in the property context
		if(getServiceModelEntity()!=null){
			getPropertyContext().addStringProperty(
					"accessDefinitionID",
					getServiceModelEntity().getDataAccessPlanId());
		}
	}

	public String getDescription() {
		// A null description is shown as an empty string, so the description field never gets null
		// text.
		String description = getServiceModelEntity().getDesignDirectoryEntity().getDescription();
		if(description!=null){
			return description;
		}
		return "";
	}
	
	/**
	 *	Listener for the service header links and buttons 
	 */
	private class ServiceHeaderListener implements IHyperlinkListener, SelectionListener{
		
		private boolean isAccessDefintion;
		
		// isAD is false means table map
		ServiceHeaderListener(boolean isAD) {
			isAccessDefintion = isAD;
		}
		
		public void linkActivated(HyperlinkEvent e) {
			// The click is ignored when there is no service entity or no entity service. Any
			// exception from opening the editor is logged rather than passed on.
			if (getServiceModelEntity() == null||entiyServiceManager == null|| entiyServiceManager.getEntityService() == null){
				return;
			}			
			try {
				if (isAccessDefintion) {
					openADEditor();
				} else {
					openTableMapEditor();
				}
			} catch (Exception e1) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e1.getMessage(), e1);
			}
		}

		public void linkEntered(HyperlinkEvent e) {

		}

		public void linkExited(HyperlinkEvent e) {

		}

		public void widgetDefaultSelected(SelectionEvent e) {
			// A default selection, such as pressing Enter on a button, is treated the same as a
			// normal click.
			widgetSelected(e);
		}

		public void widgetSelected(SelectionEvent e) {
			DesignDirectoryEntityService entityService = null;
			// The manager may have been unavailable when the field was set, so it is looked up
			// again before giving up.
			if(entiyServiceManager==null){
				entiyServiceManager=DesignDirectoryUI.getDefault().getModelEntityServiceManager();
			}
			
			if(entiyServiceManager!=null){
				entityService=entiyServiceManager.getEntityService();
			}
			
			ServiceModelEntity modelEntity = getServiceModelEntity();
			if (entityService == null || modelEntity == null) {
				return;
			}
			
			if (isAccessDefintion) {
				changeAccessDefinition(entityService, modelEntity);
			} else {
				changeTableMap(entityService, modelEntity);
			}
		}

		/**
		 * This runs the table map wizard in a 650 by 450 dialog. Only OK with a new id that
		 * differs from the current one goes on to change the service.
		 */
		private void changeTableMap(DesignDirectoryEntityService entityService, ServiceModelEntity modelEntity) {
			ChangeTableMapWizard changeTableMapWizard = new ChangeTableMapWizard(entityService, modelEntity);
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(),
					changeTableMapWizard);
			dialog.setPageSize(650, 450);
			dialog.create();
			if (dialog.open() == Window.OK) { 
				String tableMapId = changeTableMapWizard.getTableMapId();
				if (tableMapId == null || tableMapId.equals(modelEntity.getTableMapId())) {
					return;
				}

				com.ibm.nex.design.dir.optim.entity.Service serviceEntity = modelEntity.getDesignDirectoryEntity();
				if (serviceEntity != null) {
					// must delete the local TableMap
					if(originalLocalTableMapModelEntityId != null && !originalLocalTableMapModelEntityId.isEmpty()) {
						String lastTableMapId = modelEntity.getTableMapId();
						if(!originalLocalTableMapModelEntityId.equals(lastTableMapId)) {
							try {
								TableMapModelEntity lastTableMapModelEntity = TableMapModelEntity.getTableMapModelEntity(entityService, lastTableMapId);
								if(lastTableMapModelEntity != null && lastTableMapModelEntity.isLocal()) {
									lastTableMapModelEntity.delete();
								}
							} catch (SQLException e) {
								DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
							} catch (IOException e) {
								DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
							} catch (CoreException e) {
								DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
							}
						}
					}
					
					boolean isLocalTableMap = changeTableMapWizard.isLocalTableMap();
					
					// Choosing a local table map marks the service as missing a dependent object.
					// A named one sets the state to ready to run.
					if(isLocalTableMap) {
						serviceEntity.setDependentObjectState(ServiceState.MISSING_DEPENDENT_OBJECT);
					} else {
						serviceEntity.setServiceState(ServiceState.READY_TO_RUN.getLiteral());
					}
					
					// The id is written to both the stored service and the model entity so that
					// the two stay in step.
					serviceEntity.setTableMapId(tableMapId);
					modelEntity.setTableMapId(tableMapId); //Notice tableMapId in ServiceModelEntity and Service should be synch
					tableMapLink.setText(getTableMapName());
					tableMapLink.getParent().pack(true);
					tableMapLink.getParent().layout();

					((AbstractDesignDirectoryEditorInput)getEditorInput()).setDirty(true);
					serviceDataModelEditor.getHeaderForm().dirtyStateChanged();
					// The pages are synchronized only for a named table map. A local one keeps its
					// current bindings until it exists.
					if(!isLocalTableMap) {
						synchronizePage(null);
					}
				}
			}
		}

		/**
		 * This follows changeTableMap, with the local-object deletion guarded by
		 * originalLocalADModelEntityId. The service state is not changed, and the pages are always
		 * synchronized before the input is marked dirty.
		 */
		private void changeAccessDefinition(DesignDirectoryEntityService entityService, ServiceModelEntity modelEntity) {
			ChangeAccessDefinitionWizard changeAccessDefinitionWizard = new ChangeAccessDefinitionWizard(entityService, modelEntity);
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), changeAccessDefinitionWizard);
			dialog.setPageSize(650, 450);
			dialog.create();
			if (dialog.open() == Window.OK) { 
				String acessDefinitionId = changeAccessDefinitionWizard.getDataAccessPlanId();

				if (acessDefinitionId == null || acessDefinitionId.equals(modelEntity.getDataAccessPlanId())) {
					return;
				}

				com.ibm.nex.design.dir.optim.entity.Service serviceEntity = modelEntity.getDesignDirectoryEntity();
				if (serviceEntity != null) {
					// must delete the local access definition
					if(originalLocalADModelEntityId != null && !originalLocalADModelEntityId.isEmpty()) {
						String lastADId = modelEntity.getDataAccessPlanId();
						if(!originalLocalADModelEntityId.equals(lastADId)) {
							try {
								AccessDefinitionModelEntity lastDapModelEntity = AccessDefinitionModelEntity.getDataAccessPlanModelEntity(
										entityService, lastADId);
								if(lastDapModelEntity != null && lastDapModelEntity.isLocal()) {
									lastDapModelEntity.delete();
								}
							} catch (SQLException e) {
								DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
							} catch (IOException e) {
								DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
							} catch (CoreException e) {
								DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
							}
						}
					}
					
					serviceEntity.setDapId(acessDefinitionId);
					modelEntity.setDataAccessPlanId(acessDefinitionId);
					dapLink.setText(getDataAccessPlanName());
					dapLink.getParent().pack(true);
					dapLink.getParent().layout();
					synchronizePage(null);
					((AbstractDesignDirectoryEditorInput)getEditorInput()).setDirty(true);
					serviceDataModelEditor.getHeaderForm().dirtyStateChanged();
				}
			}
		}
	}

	/**
	 * Call this method to synch the page and change info when reopen the page or change the table map
	 * @param monitor the progress monitor
	 */
	@Override
	public List<IStatus> synchronizePage(IProgressMonitor monitor) {
		try {
			if ( monitor != null ) {
				String refreshTaskMessage = com.ibm.nex.core.ui.Messages.AbstractPropertyContextFormEditorDetailProvider_RefreshTask;
				monitor.beginTask(refreshTaskMessage, 1);
			}
			
			//initialize model and table map ID
			ServiceModelEntity svcModelEntity = getServiceModelEntity();
			
			//update the model entity
			List<ChangeRecord> changeRecords = svcModelEntity.updateBasedOnDependentObjects();
			setModelEntity(svcModelEntity);
			
			List<IStatus> status = new ArrayList<IStatus>();
			if (changeRecords.size() > 0) {
				for (ChangeRecord changeRecord : changeRecords) {
					status.add(new Status(IStatus.INFO, "com.ibm.nex.design.dir.ui",
							changeRecord.getDescription()));
				}
			}

			if ( monitor != null ) {
				monitor.worked(1);
			}

			return status;
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}

		
		return super.synchronizePage(monitor);
	}
	
	/**
	 * Open the AD editor when click the AD link
	 */
	public void openADEditor() throws SQLException, IOException, PartInitException{
		ServiceModelEntity modelEntity = getServiceModelEntity();
		if (modelEntity != null) {
			OptimAccessDefinition referenceAD = modelEntity.getReferencedAccessDefinition();
			if (referenceAD != null) {
				AccessDefinitionModelEntity adModel = AccessDefinitionModelEntity.getDataAccessPlanModelEntity(entiyServiceManager.getEntityService(),referenceAD);
				AccessDefinitionEditorInput editorInput = new AccessDefinitionEditorInput(adModel,DesignDirectoryUI.getDefault().getModelEntityServiceManager());
				EditorUtil.openEditor(null, editorInput, "com.ibm.nex.design.dir.ui.dap.editors.AccessDefinitionEditor");
			}
		}
	}
	
	/**
	 * Open the table map editor when click the table map
	 */
	public void openTableMapEditor() throws SQLException, IOException, PartInitException  {
		String tableMapId = getServiceModelEntity().getTableMapId();
		
		String sourceFile = headerPanel.getFileText().getText();
		if ( sourceFile != null && sourceFile.endsWith("...") ) {
			sourceFile = headerPanel.getWordWrapToolTip().getText();
		}

		String server = headerPanel.getServerText().getText();
		if (Messages.TransformRequestToServiceWizard_LocalObject.equals(server)) {
			server = "(Local)";
		}
		
		boolean isValidFile = false;
		// The file check result is cached in the property context under "FileValidation". The
		// first call validates and stores the result, and later calls reuse it. Storing it also
		// reaches propertyChange, which updates the decoration and the link.
		if (propertyContext.getProperty("FileValidation") == null )
		{
			isValidFile=OptimFileMetaDataHelper.validateFile(sourceFile, server);
			propertyContext.addBooleanProperty("FileValidation", isValidFile);
		}
		else
		{
			isValidFile=propertyContext.getBooleanProperty("FileValidation");
		}
		
		if(isValidFile&&tableMapId!=null){
			TableMapEditorInput editorInput = null;
			TableMapModelEntity tableMapModel = TableMapModelEntity.getTableMapModelEntity(entiyServiceManager.getEntityService(), tableMapId);
			if (tableMapModel != null) {
				String tableMapServer = tableMapModel.getServerName();
				//if it is local convert, the file info is not in the table map but in ad for local convert
				if (getServiceModelEntity() != null && getServiceModelEntity().isLocalConvertService()) {
					String tableMapAdId = getTableMapAccessDefinitionId(tableMapModel);
					String extractAdId = getParentExtractServiceAccessDefinitionId();
					if (extractAdId != null && !extractAdId.isEmpty()) {
						if (!extractAdId.equals(tableMapAdId)) {
							try {
								//replace the source and target file info
								tableMapModel.replaceADInfoForLocalConvertService(extractAdId, server);
							} catch (CoreException e) {
								DesignDirectoryModelPlugin.getDefault().logException(e);
							}
							editorInput = new TableMapEditorInput(tableMapModel, entiyServiceManager);
							editorInput.setUseNewSource(true);
						} else {
							editorInput = new TableMapEditorInput(tableMapModel, entiyServiceManager);
						}
					} else {
						editorInput = new TableMapEditorInput(tableMapModel, entiyServiceManager);
					}
				} else {
					String tableMapSourceFile = tableMapModel.getSourceFileName();
					// Otherwise the table map's source file and server are compared with the
					// service's. If either differs, the service's values are written into the
					// table map and the editor opens with the new source.
					if(sourceFile.equals(tableMapSourceFile) && server.equals(tableMapServer)) {
						editorInput = new TableMapEditorInput(tableMapModel, entiyServiceManager);
					} else {
						// replace the source file name with that in service
						// and let the server location to be new edit
						tableMapModel.replaceSourceFileMeta(sourceFile, server);
						editorInput = new TableMapEditorInput(tableMapModel, entiyServiceManager);
						editorInput.setUseNewSource(true);
					}				
				}
				
				if(editorInput!=null){
					EditorUtil.openEditor(null, editorInput,"com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditor");
				}
			}
		}
	}
	
	/**
	 * if it is local operation, we just need get the access definition id but not server
	 */
	private String getTableMapAccessDefinitionId(TableMapModelEntity tableMapModel) {
		String tableMapAdId = null;
		MapSourceType mapSourceType = tableMapModel.getModelEntity().getSourceType1();
		if (mapSourceType.equals(MapSourceType.LOCAL_ACCESS_DEFINITION) || mapSourceType.equals(MapSourceType.NAMED_ACCESS_DEFINITION)) {
			//name is map to access definition id
			tableMapAdId = tableMapModel.getDesignDirectoryEntity().getAccessDefinitionId();
			if (tableMapAdId == null || tableMapAdId.isEmpty()) {
				//it is not a local TableMap case, it is a subOperation TableMap
				OptimAccessDefinition optimAccessDefinition = null;
				if (mapSourceType.equals(MapSourceType.LOCAL_ACCESS_DEFINITION)) {
					optimAccessDefinition = tableMapModel.getReferencedAccessDefinition();
					if (optimAccessDefinition == null) {
						optimAccessDefinition = tableMapModel.getAccessDefinitionForLocalConvertService();
					}
				} else if(mapSourceType.equals(MapSourceType.NAMED_ACCESS_DEFINITION)) {
					optimAccessDefinition = tableMapModel.getAccessDefinitionByName(tableMapModel.getModelEntity().getSourceValue1());
				}
				if (optimAccessDefinition != null) {
					tableMapAdId = optimAccessDefinition.getId();
				}
			}
		}
		return tableMapAdId;
	}
	
	/**
	 * The access definition of parent extract service operation
	 */
	private String getParentExtractServiceAccessDefinitionId() {
		return parentExtractServiceAccessDefinitionId;
	}
	
	@Override
	public void setModelEntity(ServiceModelEntity modelEntity) {
		if ( modelEntity != null ) {
			servicePlan = (ServiceAccessPlan)modelEntity.getModelEntity().getAccessPlan();
			for ( PolicyBindingFormPageGroupProvider groupProvider: pageGroupProviders) { 	
				updatePageGroupProvider(groupProvider);
			}
		} else {
			servicePlan = null;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// This reacts to four properties in the context: ServerName, FileValidation,
		// serviceSourceFile and serviceTargetFile. It uses headerPanel, so createHeaderContents
		// must run before these events arrive.
		String propertyName = event.getProperty();		
		Label fileLabel = headerPanel.getFileText();
		
		if ( propertyName.equals("ServerName")) {
			redraw(event.getNewValue().toString(),headerPanel.getServerText());
		} else if ( propertyName.equals("FileValidation")){
			tableMapRelatedFileValidate(propertyContext.getBooleanProperty("FileValidation"));
		} else if ( propertyName.equals("serviceSourceFile")
				||propertyName.equals("serviceTargetFile") ) {
			String value = propertyContext.getStringProperty(propertyName);
			if(!value.isEmpty()) {
				// Paths over 60 characters are cut to their first 50 plus "...", and the full path
				// goes into the tooltip. Example: a 75-character path is shown as 53 characters.
				// openTableMapEditor relies on this suffix to recover the full value.
				if(value.length()>60) {
					WordWrapToolTip.handleWordWrapToolTipText(headerPanel.getWordWrapToolTip(), value);
					value = value.substring(0, 50) + "..."; //$NON-NLS-1$
				}
			} else {
				// An empty file name shows the file-required error on the decoration and sets the
				// label to empty.
				headerPanel.getFileTextDecoration().setDescriptionText(Messages.FilesPage_FileNullErrorMessage);
				if(!headerPanel.getFileTextDecoration().isVisible()){
					headerPanel.getFileTextDecoration().show();
				}
			}
			redraw(value,fileLabel);
		}
	}
	
	private void redraw(String value,Label labelComposite) {
		// The label is updated only when the text actually changes. Its parent is packed, and the
		// grandparent is redrawn and laid out so the new width shows.
		if ( labelComposite != null && 
				value != null && 
				!value.equals(labelComposite.getText()) ) {
			labelComposite.setText(value);
			labelComposite.getParent().pack();
			Composite grandParentComposite = labelComposite.getParent().getParent();
			grandParentComposite.redraw();
			grandParentComposite.layout();
		}
	}
	
	/**
	 * Get checkResults from file page, and switch on or off TableMap hyperlinks
	 */
	private void tableMapRelatedFileValidate(boolean valid) {
		// A valid file hides the decoration. An invalid one shows the invalid-file message. The
		// table map link is underlined and enabled only while the file is valid.
		if (valid) {
			headerPanel.getFileTextDecoration().hide();
		} else if(!valid) {
			headerPanel.getFileTextDecoration().setDescriptionText(Messages.FilesPage_InvalidFileErrorMessage);
			if(!headerPanel.getFileTextDecoration().isVisible()){
				headerPanel.getFileTextDecoration().show();
			}
		}
		
		// set the hyper-link
		if (headerPanel.getTableMapLink() != null) {
			headerPanel.getTableMapLink().setUnderlined(valid);
			headerPanel.getTableMapLink().setEnabled(valid);
		}
	}
	
	public void setFocus() {
		if (headerPanel != null && headerPanel.getDescriptionText() != null) {
			Text discriptionText = headerPanel.getDescriptionText();
			// Focus is forced into the description field and the caret is placed after its last
			// character.
			discriptionText.forceFocus(); // Move cursor to the end in "Description" field
			discriptionText.setSelection(discriptionText.getText().length());

		}
	}
	
	public PropertyContext getPropertyContext() {
		return propertyContext;
	}
	
	/**
	 * Fix the currency policy from old release, because the new policy need the table map information
	 */
	private void fixPolicy() {
		if (isTableMap() && servicePlan != null) {
			PolicyBinding newCurrencyBinding = null;
			EList<PolicyBinding> policyBindings = servicePlan.getTargetPolicyBindings();
			List<PolicyBinding> newCurrencyBindings = PolicyModelHelper.getPolicyBindingByPolicyId(policyBindings, "com.ibm.nex.ois.runtime.policy.currencyOptionsPolicy");
			if (!newCurrencyBindings.isEmpty()) {
				newCurrencyBinding = newCurrencyBindings.get(0);
			}
			
			if (newCurrencyBinding == null) {	
				try {
					newCurrencyBinding = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.currencyOptionsPolicy");
				} catch (CoreException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
				
				if (newCurrencyBinding != null) {
					// Copy value to the new policy
					List<PolicyBinding> oldCurrencyBindings = PolicyModelHelper.getPolicyBindingByPolicyId(
							policyBindings, "com.ibm.nex.core.models.policy.currencyPolicy");
					if (!oldCurrencyBindings.isEmpty()) {
						PolicyBinding oldCurrencyBinding = oldCurrencyBindings.get(0);
						// If reading or writing a property fails, the properties copied before the
						// failure are kept and the rest are skipped.
						try {
							String value = PolicyModelHelper.getPropertyValue(oldCurrencyBinding.getPolicy(),
									"com.ibm.nex.core.models.policy.defaultTableName");
							if (value != null && !value.isEmpty()) {
								PolicyModelHelper.setPropertyValue(newCurrencyBinding.getPolicy(), "com.ibm.nex.core.models.policy.defaultTableName", value);
							}
							
							value = PolicyModelHelper.getPropertyValue(oldCurrencyBinding.getPolicy(),
									"com.ibm.nex.core.models.policy.globalTableName");
							if (value != null && !value.isEmpty()) {
								PolicyModelHelper.setPropertyValue(newCurrencyBinding.getPolicy(), "com.ibm.nex.core.models.policy.globalTableName", value);
							}
							
							value = PolicyModelHelper.getPropertyValue(oldCurrencyBinding.getPolicy(),
									"com.ibm.nex.core.models.policy.fromTable");
							if (value != null && !value.isEmpty()) {
								PolicyModelHelper.setPropertyValue(newCurrencyBinding.getPolicy(), "com.ibm.nex.core.models.policy.fromTable", value);
							}
							
							value = PolicyModelHelper.getPropertyValue(oldCurrencyBinding.getPolicy(),
									"com.ibm.nex.core.models.policy.toTable");
							if (value != null && !value.isEmpty()) {
								PolicyModelHelper.setPropertyValue(newCurrencyBinding.getPolicy(), "com.ibm.nex.core.models.policy.toTable", value);
							}
							
							value = PolicyModelHelper.getPropertyValue(oldCurrencyBinding.getPolicy(),
									"com.ibm.nex.core.models.policy.triangulate");
							if (value != null && !value.isEmpty()) {
								PolicyModelHelper.setPropertyValue(newCurrencyBinding.getPolicy(), "com.ibm.nex.core.models.policy.triangulate", value);
							}
						} catch (CoreException e) {
							// values that cannot be read are not copied
						}
						// The old bindings are removed even when copying stopped part way. A
						// service with no old currency policy still gets the default binding.
						policyBindings.removeAll(oldCurrencyBindings);

					}
					policyBindings.add(newCurrencyBinding);
				}
				
			}
		}			
	}
}
