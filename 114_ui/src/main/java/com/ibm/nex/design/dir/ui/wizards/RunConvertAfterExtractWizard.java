/*
 * Creates a convert service for an existing extract service. The user can choose a new local
 * convert service or a new named one, or pick an existing named convert service, in which case
 * nothing is created. Every page, page provider and the finish logic communicate only through the
 * shared PropertyContext. The constructor seeds that context with the extract's folder and file
 * datastore, and option changes on the selection page toggle which pages are skipped. On finish,
 * createConvertService optionally builds and opens a local table map, then runs
 * ModelCreationAndSaveOperation to build, store and possibly import the service. addPages must run
 * before finish, because it creates the table map provider and installs the convert page provider
 * that finish relies on.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.core.ui.properties.BaseContextPage;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.core.ui.wizard.SkippableWizardPage;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.NewServiceTypeInfo;
import com.ibm.nex.design.dir.ui.ServiceTypeDescriptor;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.design.dir.ui.properties.AccessDefinitionProperty;
import com.ibm.nex.design.dir.ui.service.editors.ServiceAccessPlanEditorInput;
import com.ibm.nex.design.dir.ui.service.wizard.distributed.ConvertServiceWizardPageProvider;
import com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * 
 * The wizard used to create a convert service after an extract finishes.
 *
 * 
 */
public class RunConvertAfterExtractWizard extends AbstractPropertyContextWizard implements INewWizard, ServiceWizardContext, IPropertyChangeListener {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	private RunConvertAfterExtractWizardPageProvider runConvertAfterExtractWizardPageProvider;
	private TableMapWizardPagesProvider tableMapPagesProvider;
	private NewServiceNameAndDescriptionPage nameAndDescriptionPage;
	/**
	 * Stays null when no ModelEntityServiceManager is available. It is handed to every page
	 * provider and used for every entity lookup and insert.
	 */
	private DesignDirectoryEntityService persistenceManager;
	/**
	 * Set by createConvertService. It is true only on the named table map path, and it gates both
	 * the import into the directory and the opening of the service editor.
	 */
	boolean isRelatedCompleted;
	private AccessDefinitionWizardPagesProvider accessDefintionPagesProvider;
	private ConvertServiceWizardPageProvider convertServiceWizardPageProvider;

	/**
	 * The data access plan, table map and point-and-shoot ids are copied from the context before
	 * the save operation runs, and are passed to ServiceModelEntity.createServiceModelEntity.
	 */
	private String dataAccessPlanId;
	private String tableMapId;
	private Service service;
	private ServiceModelEntity serviceModelEntity;
	private String pointAndShootListId;
	public String folderId;
	/**
	 * Records whether the convert service being created is local. It is set by
	 * createConvertService and applied to the new entity before insert; the local variable of the
	 * same name in addPages does not touch it.
	 */
	private boolean isLocal = false;
	/**
	 * The extract service the wizard was opened for. It supplies the folder id, the file datastore
	 * policy bindings, the referenced access definition and the default service name.
	 */
	private ServiceModelEntity extractServiceModelEntity;
	/**
	 * The registered service type whose id is the convert service id. It stays null if no type
	 * matches, and addPages dereferences it unconditionally.
	 */
	public ServiceTypeDescriptor currentProvider;

	/**
	 * Create the wizard.
	 */
	public RunConvertAfterExtractWizard(PropertyContext context, ServiceModelEntity serviceModelEntity) {
		
		// Title and banner image come from the UI plugin's message and image registries.
		setWindowTitle(Messages.ExtractConvertSelectionPanel_WizardTitle);
		setDefaultPageImageDescriptor(DesignDirectoryUI.getImageDescriptor(ImageDescription.SERVICE_WIZARD));
		
		// The entity service is resolved once here and shared by all providers created in
		// addPages.
		ModelEntityServiceManager modelPersistenceManager = DesignDirectoryUI
				.getDefault().getModelEntityServiceManager();
		if (modelPersistenceManager != null) {
			persistenceManager = modelPersistenceManager.getEntityService();
		}

		// The context must be set first, because every following step casts getContext() to
		// PropertyContext and writes into it.
		setContext(context);
		this.extractServiceModelEntity = serviceModelEntity;

		//Set the selected folder id that is needed by various operations during finish
		((PropertyContext) getContext()).addStringProperty("SELECTED_FOLDER_ID", extractServiceModelEntity.getFolderId());
		
		//Look up the extract's FileDataStore and store its file name and description in the context.
	    List<PolicyBinding> policies = extractServiceModelEntity.getFileDataStorePolicies();
	    // Only the first FileDataStore binding is used; an empty list, a null binding or a null
	    // policy is logged and the context is left without a file name.
	    PolicyBinding policyBinding = policies.isEmpty() ? null : policies.get(0);
	    try {
	        if (policyBinding != null && policyBinding.getPolicy() != null) {
	            String qualifiedSourceFileName = DatastorePolicyBindingFactory.getQualifiedFilePath(policyBinding.getPolicy());
	            if (qualifiedSourceFileName != null && !qualifiedSourceFileName.isEmpty()) {
	                ((PropertyContext) getContext()).addStringProperty("com.ibm.nex.datatools.svc.ui.fileDataStore.name", qualifiedSourceFileName); //$NON-NLS-1$
	                ((PropertyContext) getContext()).addStringProperty("com.ibm.nex.core.models.policy.sourceFileName", qualifiedSourceFileName); //$NON-NLS-1$
	                ((PropertyContext) getContext()).addStringProperty("com.ibm.nex.datatools.svc.ui.fileDataStore.description",  //$NON-NLS-1$
	                    policyBinding.getDescription());
	            } else {
	                DesignDirectoryUI.getDefault()
	                    .log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
	                    "RunConvertAfterExtract..The qualifiedSourceFileName is null or empty."); //$NON-NLS-1$
	            }
	        } else {
	            DesignDirectoryUI.getDefault()
	                .log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
	                    "RunConvertAfterExtract..The FileDatastore policy binding is null."); //$NON-NLS-1$
	        }
	    } catch (CoreException e) {
	        DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
	    }
		
		// Registering as listener lets changes to "selectedConvertServiceOption" made by the
		// selection page reach updatePages.
		if (getContext() != null) {
			((PropertyContext) getContext()).addPropertyChangeListener(this);
		}
		
        NewServiceTypeInfo serviceTypeInfo = DesignDirectoryUI.getDefault()
                .getNewServiceTypeInfo();
        List<ServiceTypeDescriptor> serviceTypes = serviceTypeInfo
                .getServiceTypes();

        for (ServiceTypeDescriptor type : serviceTypes) {
            // The loop does not break, so if several descriptors share this id the last one wins.
            if ((type.getId()).equals("com.ibm.nex.design.dir.ui.convertService")) { //$NON-NLS-1$
            		currentProvider = type;
            }
        }
	}
	
	/**
	 * Initialize the wizard.
	 */
	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {

	}
	
	@Override
	public void addPages() {
	    
        // The selection pages are added only when a context exists. Because they are added first,
        // the starting page is the provider's first page, which canFinish casts to
        // RunConvertAfterExtractSelectionPage.
        if (getContext() != null) {
			// set up the first page
			runConvertAfterExtractWizardPageProvider = new RunConvertAfterExtractWizardPageProvider(
					(PropertyContext) getContext());
			List<BaseContextPage> pages = runConvertAfterExtractWizardPageProvider.getPages();

			boolean isLocal = false;
			// The dependent service of the extract decides whether the "create new local" choice
			// is offered. For example, if the dependent service is local,
			// setShowCreateNewLocal(false) hides it.
			isLocal = ServiceModelEntity.isServiceLocal(persistenceManager, extractServiceModelEntity.getDependentServiceId());
			for (BaseContextPage page : pages) {
			    if (page instanceof RunConvertAfterExtractSelectionPage) {
			        //Offer creating a new local convert service only when the dependent service is not local.
			        ((RunConvertAfterExtractSelectionPage) page).setShowCreateNewLocal(!isLocal);
			    }
				addPage((IWizardPage) page);
			}
		}
		
        // set up the name/description page
        nameAndDescriptionPage = new NewServiceNameAndDescriptionPage(
                "RunConvertAfterExtractServiceNamePage",
                "com.ibm.nex.model.oim.distributed.ConvertRequest");
        // The name page checks names against the same entity service. It is added right after the
        // selection pages, so it follows them in page order.
        nameAndDescriptionPage.setPersistenceManager(persistenceManager);
		addPage(nameAndDescriptionPage);
						
        // Add table map pages.
        if (tableMapPagesProvider == null) {
			// The provider is created only once, even if addPages runs again. It shares the
			// context and is set to build a local table map.
			tableMapPagesProvider = new RunConvertAfterExtractWizardTableMapPagesProvider();
			tableMapPagesProvider.setPersistenceManager(persistenceManager);
			tableMapPagesProvider.setContext((PropertyContext) getContext());
			tableMapPagesProvider.setLocalTableMap(true);
		}
        			
		List<BaseContextPage> pages = tableMapPagesProvider.getPages();
		for (BaseContextPage page : pages) {
			addPage((IWizardPage) page);
		}
		
		// Set up the access definition pages provider
		if (accessDefintionPagesProvider == null) {
			// The access definition provider is configured with the same context and entity
			// service; its pages are not added here.
			accessDefintionPagesProvider = new AccessDefinitionWizardPagesProvider(true);
			accessDefintionPagesProvider.setPersistenceManager(persistenceManager);
			accessDefintionPagesProvider.setContext((PropertyContext) getContext());
		}

		// create the convert wizard page provider
		convertServiceWizardPageProvider = new ConvertServiceWizardPageProvider();
		convertServiceWizardPageProvider.setContext((PropertyContext) getContext());
		convertServiceWizardPageProvider.setPersistenceManager(persistenceManager);
		// Installing the convert provider on currentProvider is what lets
		// ModelCreationAndSaveOperation obtain the Service through
		// getWizardPageProvider().onServiceWizardFinish().
		currentProvider.setWizardPageProvider(convertServiceWizardPageProvider);
	}
	
	/**
	 * @return See if the finish button should be enabled or disabled.
	 */
	@Override
	public boolean canFinish() {
		// An incomplete selection page blocks Finish no matter what the later pages report.
		if (!((IWizardPage) getStartingPage()).isPageComplete()) {
			return false;
		}
		RunConvertAfterExtractSelectionPage page = (RunConvertAfterExtractSelectionPage) getStartingPage();
		// When the selection page has no next page there is nothing more to fill in, so Finish is
		// allowed at once.
		if (page.getNextPage() == null) {
			return true;
		}

		// Choosing an existing named convert service needs no further pages, so Finish is enabled
		// regardless of the skipped table map and name pages.
		if (page.getPanel().getTopButtonByText(
				Messages.ExtractConvertSelectionPanel_SelectNamedConvertButton).getSelection()) {
			return true;
		}

		// For the create options, the superclass decides based on the remaining pages.
		return super.canFinish();
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Only the convert-option property is handled, and its new value is expected to be a
		// String.
		if (event.getProperty().equals(
				"selectedConvertServiceOption")) { //$NON-NLS-1$
			updatePages((String) event.getNewValue());
		}
	}
	
	private void updatePages(String convertServiceOption) {
		// A null option leaves the pages unchanged. Any value other than the three known options
		// keeps skip false.
		if (convertServiceOption != null) {
			boolean skip = false;
			if (convertServiceOption.equals("CreateLocalConvertService") ||  //$NON-NLS-1$
				convertServiceOption.equals("CreateNamedConvertService")) { //$NON-NLS-1$
				skip = false;
			} else  if (convertServiceOption.equals("SelectNamedConvertService")){ //$NON-NLS-1$
				skip = true;
			} 
			
			// Example: "SelectNamedConvertService" skips the table map pages and the name page.
			// "CreateLocalConvertService" shows the table map pages but skips the name page.
			// "CreateNamedConvertService" shows both. Before addPages the provider is null and
			// nothing is changed, including the name page. Each table map page must be a
			// SkippableWizardPage for the cast to succeed.
			if (tableMapPagesProvider != null) {
				List<BaseContextPage> pages = tableMapPagesProvider.getPages();
				for (BaseContextPage page : pages) {
					((SkippableWizardPage) page).setSkip(skip);
				}
				((SkippableWizardPage) nameAndDescriptionPage).setSkip(!convertServiceOption.equals("CreateNamedConvertService")); //$NON-NLS-1$
			}
		}
	}
	
	public boolean performFinish() {
		// The option and name are read from the context, where the selection and name pages store
		// them. A null or unrecognised option creates nothing.
		String selectedConvertServiceOption = ((PropertyContext) getContext()).getStringProperty("selectedConvertServiceOption"); //$NON-NLS-1$
		String convertServiceName = ((PropertyContext) getContext()).getStringProperty("ConvertServiceName"); //$NON-NLS-1$
		
		if (selectedConvertServiceOption != null) {
			if (selectedConvertServiceOption.equals("CreateLocalConvertService")) { //$NON-NLS-1$
				createConvertService(convertServiceName, true); 
			} else if (selectedConvertServiceOption.equals("CreateNamedConvertService")) { //$NON-NLS-1$
				createConvertService(convertServiceName, false);
			} else if (selectedConvertServiceOption.equals("SelectNamedConvertService")) { //$NON-NLS-1$
				//Do nothing because no new service is being created
			}
		}
		// Returns true in every case, whatever createConvertService returned.
		return true;
	}
	
	public boolean createConvertService(String convertServiceName, boolean isLocal) {
		
		// create the table map (if needed)
		this.isLocal = isLocal;
		// isRelatedCompleted starts true and is reset below once the table map choice is known.
		isRelatedCompleted = true;
		((PropertyContext) getContext()).addBooleanProperty(
				"isFile", //$NON-NLS-1$
				true);
        //Use the existing target file datastore
        ((PropertyContext) getContext()).addBooleanProperty("useExistingTargetFileDatastore", true); //$NON-NLS-1$
        
		// The extract's name is stored in the context so that later default names can be built
		// from it.
		String name = extractServiceModelEntity.getDesignDirectoryEntity().getName();
		((PropertyContext) getContext()).addStringProperty("extractServiceName", name); //$NON-NLS-1$
		
		// Decides between reusing a named table map and generating a local one.
		boolean useNamedTableMap = ((PropertyContext)context).getBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedTM"); //$NON-NLS-1$
		
		String serviceName = ((PropertyContext) getContext()).getStringProperty("ServiceName"); //$NON-NLS-1$
		// With no name from the name page, the default is "<extract name> <local convert label>".
		// For an extract named "Orders", that gives "Orders " followed by the localized label.
		if (serviceName == null) {
		    serviceName = String.format("%s %s", //$NON-NLS-1$
                ((PropertyContext) getContext()).getStringProperty("extractServiceName"),  //$NON-NLS-1$
                com.ibm.nex.design.dir.model.Messages.UpgradeService_LocalConvertService);
		}
		
		//for a local table map, generate a local table map model name
        if (!useNamedTableMap) {
            // Continuing the example, the local table map would be named "Orders <local convert
            // label> (Local)". It is written only on the local table map path.
            String tmName = String.format("%s %s", serviceName, "(Local)"); //$NON-NLS-1$ //$NON-NLS-2$
            ((PropertyContext)context).addStringProperty("TableMapName", tmName); //$NON-NLS-1$
        }
        
        try {
            // The extract's access definition is required. A SQLException, or a null access
            // definition hitting isLocal(), becomes an IllegalArgumentException that propagates
            // out of performFinish. IS_NAMED_ACCESS_DEFINITION is the inverse of the definition's
            // local flag.
            OptimAccessDefinition accessDefinition = extractServiceModelEntity.getReferencedAccessDefinition();
            ((PropertyContext) getContext()).addProperty(new AccessDefinitionProperty(accessDefinition));
            ((PropertyContext) getContext()).addBooleanProperty("AdBasedTableMap",true); //$NON-NLS-1$
            ((PropertyContext) getContext()).addBooleanProperty("IS_NAMED_ACCESS_DEFINITION", !accessDefinition.isLocal()); //$NON-NLS-1$
        } catch (SQLException e) {
            throw new IllegalArgumentException("Error getting access definition from extract service.", e);
        } catch (NullPointerException e) {
            throw new IllegalArgumentException("Error getting access definition from extract service.", e);
        }


		// Runs after the access definition and table map name have been written, so the provider
		// parses the current values.
		tableMapPagesProvider.parseContextProperties();
		
		// A named table map needs no creation step, so the import and the service editor stay
		// enabled.
		if (useNamedTableMap) {
            isRelatedCompleted = true;
        } else {
            // On the local path isRelatedCompleted is false. The new service is then neither
            // imported nor opened in the service editor; the table map editor is opened instead,
            // with setOpenServiceEditor(true).
            isRelatedCompleted = false;
    		IRunnableWithProgress tmCreationOperation = tableMapPagesProvider
                    .getModelCreationAndSaveOperation();
            
    		try {
                // run(false, false, ...) executes in the calling UI thread and cannot be
                // cancelled.
                getContainer().run(false, false, tmCreationOperation);

                String newTableMapName = ((PropertyContext) getContext()).getStringProperty("TableMapName"); //$NON-NLS-1$
                String folderId = ((PropertyContext) getContext()).getStringProperty("SELECTED_FOLDER_ID");
                
                // The editor opens only when a name and folder are known. The table map id from
                // the context is preferred, and the lookup falls back to name plus folder.
                if (newTableMapName != null && folderId != null) {
                    TableMapModelEntity loadedTableMapModelEntity;
                    String newTableMapId = ((PropertyContext) getContext()).getStringProperty("com.ibm.nex.datatools.svc.ui.tableMapId"); //$NON-NLS-1$
                    if (newTableMapId != null && !newTableMapId.isEmpty()) {
                        //If we have the model ID
                        loadedTableMapModelEntity = TableMapModelEntity.getTableMapModelEntity(persistenceManager, newTableMapId);
                    } else {
                        //If we don't have the model ID, look it up
                        loadedTableMapModelEntity = TableMapModelEntity.getTableMapModelEntity(persistenceManager, newTableMapName, folderId);
                    }

    				ModelEntityServiceManager modelEntityServiceManager = DesignDirectoryUI
                            .getDefault().getModelEntityServiceManager();
    				TableMapEditorInput editorInput = new TableMapEditorInput(
                            loadedTableMapModelEntity, modelEntityServiceManager);
    				editorInput.setOpenServiceEditor(true);
    				try {
    				    // A failure to open the editor is only logged, and service creation
    				    // continues.
    				    EditorUtil.openEditor(null, editorInput, "com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditor");
    				} catch (PartInitException e) {
    					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
                                e.getMessage(), e);	
    				}
    			}
    		} catch (InvocationTargetException e) {
    			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
                        e.getMessage(), e);				
    			MessageDialog.openError(getShell(),
                        Messages.CommonMessage_InternalErrorTitle,
                        Messages.CommonMessage_InternalError);
    			return false;
    		} catch (InterruptedException e) {
    			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
                        e.getMessage(), e);
    			return false;
    		} catch (Exception e) {
    			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
                        e.getMessage(), e);
    			return false;
    		}
    
        //Show an information dialog that the service requires mapped tables, unless the user chose to hide it.
    	Preferences node = new InstanceScope().getNode("com.ibm.nex.design.dir.ui"); //$NON-NLS-1$
    		if (node != null) {
    			boolean showDialog = false;
    			boolean checkState = node.getBoolean("HideServiceRequiresMappedTableDialog", false); //$NON-NLS-1$
    			if (checkState == false) {
    				showDialog = true;
    			}
    			
    			if (showDialog) {
    				// Display the dialog
    				IWorkbenchWindow workbenchWindow = PlatformUI
    						.getWorkbench().getActiveWorkbenchWindow();
    				MessageDialogWithToggle messageDialog = MessageDialogWithToggle
    						.openInformation(
    								workbenchWindow.getShell(),
    								Messages.ServiceRequiresMappedTablesDialog_Title, 
    								Messages.ServiceRequiresMappedTablesDialog_Message,
    								Messages.ServiceRequiresMappedTablesDialog_CheckBox, 
    								checkState, 
    								null, 
    								null);
    				checkState = messageDialog.getToggleState();
    				// Only a ticked checkbox is stored, so the preference is never set back to
    				// false. A failed flush is ignored.
    				if (checkState) {
    					// Save the toggle state to the preferences
    					node.putBoolean("HideServiceRequiresMappedTableDialog", checkState); //$NON-NLS-1$
    					try {
    						node.flush();
    					} catch (BackingStoreException e1) {
    					}
    				}
    			}
    		}
        }
        
        // create the service
        this.folderId = ((PropertyContext) getContext()).getStringProperty("SELECTED_FOLDER_ID");
        ModelCreationAndSaveOperation operation = new ModelCreationAndSaveOperation();

        try {
			
            // pointAndShootListId is read only here; the data access plan and table map ids are
            // read again inside the operation.
            dataAccessPlanId = ((PropertyContext) getContext()).getStringProperty("com.ibm.nex.datatools.svc.ui.dapId"); //$NON-NLS-1$

            tableMapId = ((PropertyContext) getContext()).getStringProperty(
            "com.ibm.nex.datatools.svc.ui.tableMapId"); //$NON-NLS-1$

            pointAndShootListId = ((PropertyContext) getContext()).getStringProperty(
            "com.ibm.nex.datatools.svc.ui.pointAndShootListId"); //$NON-NLS-1$

			// Because the run is not forked, execute runs in the UI thread, and its dialogs can
			// use Display.getDefault() directly.
			getContainer().run(false, false, operation);
			
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
                    e.getMessage(), e);
			
			// The error dialog is posted asynchronously, after this method has returned false.
			Display.getDefault().asyncExec(new Runnable() {
				
				@Override
				public void run() {
					MessageDialog.openError(
							Display.getDefault().getActiveShell(),
                            Messages.CommonMessage_InternalErrorTitle, 
                            Messages.CommonMessage_InternalError);
				}
			});
			
			return false;
		}
		
		// open the editor
		try {
			IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow();
			IWorkbenchPage workbenchPage = workbenchWindow.getActivePage();
			ModelEntityServiceManager modelPersistenceManager = DesignDirectoryUI
					.getDefault().getModelEntityServiceManager();
			// serviceModelEntity is null when the operation produced no Service. The editor opens
			// only on the named table map path.
			if (serviceModelEntity != null && this.isRelatedCompleted) {
				ServiceAccessPlanEditorInput editorInput = new ServiceAccessPlanEditorInput(
						serviceModelEntity, modelPersistenceManager);
				workbenchPage
						.openEditor(
								editorInput,
								"com.ibm.nex.design.dir.ui.service.editors.ServiceDataModelEditor"); //$NON-NLS-1$
			}
		} catch (Exception e) {
			// Editor failures are logged, and the method still reports success.
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
                    e.getMessage(), e);
		}
		return true;
	}
	
	/**
	 * Builds the Service through the convert page provider, sets the general options source file,
	 * inserts and reloads the entity, publishes its id to the context, and imports it when
	 * isRelatedCompleted is true and the service is not local. A failed import deletes the entity
	 * and throws. SQL and IO errors are wrapped in CoreException.
	 */
	private class ModelCreationAndSaveOperation extends WorkspaceModifyOperation {

		@Override
		protected void execute(IProgressMonitor monitor) throws CoreException,
				InvocationTargetException, InterruptedException {
			
			// Uses the same default name format as createConvertService, and stores it under both
			// ConvertServiceName and ServiceName so later pages and lookups see one name.
			String serviceName = ((PropertyContext) RunConvertAfterExtractWizard.this.getContext()).getStringProperty("ServiceName"); //$NON-NLS-1$
			if (serviceName == null) {
    	        serviceName = String.format("%s %s", //$NON-NLS-1$
    	            ((PropertyContext) RunConvertAfterExtractWizard.this.getContext()).getStringProperty("extractServiceName"), //$NON-NLS-1$
    	            com.ibm.nex.design.dir.model.Messages.UpgradeService_LocalConvertService);
    	        ((PropertyContext) RunConvertAfterExtractWizard.this.getContext()).addStringProperty("ConvertServiceName", serviceName); //$NON-NLS-1$
			    ((PropertyContext) RunConvertAfterExtractWizard.this.getContext()).addStringProperty("ServiceName", serviceName); //$NON-NLS-1$
			}
			//Refresh the data access plan and table map ids from the context
			RunConvertAfterExtractWizard.this.dataAccessPlanId = ((PropertyContext) RunConvertAfterExtractWizard.this.getContext()).getStringProperty("com.ibm.nex.datatools.svc.ui.dapId"); //$NON-NLS-1$
			// Earlier steps, such as the table map creation, may have written new ids, so both ids
			// are re-read here.
			RunConvertAfterExtractWizard.this.tableMapId = ((PropertyContext) RunConvertAfterExtractWizard.this.getContext()).getStringProperty("com.ibm.nex.datatools.svc.ui.tableMapId"); //$NON-NLS-1$
			
			//Determine the source file name for the general options convert policy.
            String sourceFileName = null;
            // Precedence: a file located in the directory, then a file browsed in the filesystem,
            // then the extract's file datastore name. The fallback also marks the filesystem
            // option and sets its value, so the context matches the choice. If the constructor
            // found no file, sourceFileName stays null.
            if (((PropertyContext) RunConvertAfterExtractWizard.this.getContext())
                    .getBooleanProperty("com.ibm.nex.datatools.svc.ui.locateSourceFileInOptimDirectory")) { //$NON-NLS-1$
                sourceFileName = ((PropertyContext) RunConvertAfterExtractWizard.this.getContext())
                        .getStringProperty("com.ibm.nex.datatools.svc.ui.sourceFileInOptimDirectory"); //$NON-NLS-1$
            } else if (((PropertyContext) RunConvertAfterExtractWizard.this.getContext())
                    .getBooleanProperty("com.ibm.nex.datatools.svc.ui.browseSourceFileInFilesystem")) { //$NON-NLS-1$
                sourceFileName = ((PropertyContext) RunConvertAfterExtractWizard.this.getContext())
                        .getStringProperty("com.ibm.nex.datatools.svc.ui.sourceFileInFilesystem"); //$NON-NLS-1$
            } else {
                //Fall back to the extract's file datastore name
                ((PropertyContext) RunConvertAfterExtractWizard.this.getContext())
                    .addBooleanProperty("com.ibm.nex.datatools.svc.ui.browseSourceFileInFilesystem", true); //$NON-NLS-1$
                
                ((PropertyContext) RunConvertAfterExtractWizard.this.getContext())
                    .addStringProperty("com.ibm.nex.datatools.svc.ui.sourceFileInFilesystem", //$NON-NLS-1$
                        ((PropertyContext) RunConvertAfterExtractWizard.this.getContext())
                            .getStringProperty(
                                "com.ibm.nex.datatools.svc.ui.fileDataStore.name")); //$NON-NLS-1$

                sourceFileName = ((PropertyContext) RunConvertAfterExtractWizard.this.getContext())
                        .getStringProperty("com.ibm.nex.datatools.svc.ui.fileDataStore.name"); //$NON-NLS-1$
            }
            
		    // If the provider returns no Service, nothing is persisted and execute returns
		    // normally.
		    RunConvertAfterExtractWizard.this.service = RunConvertAfterExtractWizard.this.currentProvider.getWizardPageProvider().onServiceWizardFinish();
            
			if (RunConvertAfterExtractWizard.this.service != null) {
				RunConvertAfterExtractWizard.this.serviceModelEntity = ServiceModelEntity
						.createServiceModelEntity(RunConvertAfterExtractWizard.this.persistenceManager, 
						    RunConvertAfterExtractWizard.this.service, 
						    RunConvertAfterExtractWizard.this.folderId, 
						    RunConvertAfterExtractWizard.this.dataAccessPlanId, 
						    RunConvertAfterExtractWizard.this.tableMapId, 
						    RunConvertAfterExtractWizard.this.pointAndShootListId);

                // The cast requires the service's access plan to be a ServiceAccessPlan.
                ServiceAccessPlan servicePlan = (ServiceAccessPlan) RunConvertAfterExtractWizard.this.service.getAccessPlan();
			    
                List<PolicyBinding> servicePolicies = (servicePlan).getSourcePolicyBindings();
                //Set the source file name in the GeneralOptionsConvertPolicy.
                List<PolicyBinding> bindings = 
                    PolicyModelHelper.getPolicyBindingByPolicyId(servicePolicies, "com.ibm.nex.ois.runtime.policy.generalOptionsConvertPolicy"); //$NON-NLS-1$
                // If a general options convert binding exists, only the first one is updated.
                // Otherwise a default binding is created, given the file name, and added to the
                // returned list.
                if (bindings.size() > 0) {
                    //Update the existing policy
                    PolicyBinding generalOptionsPolicyBinding = bindings.get(0);
                    if (generalOptionsPolicyBinding != null) {
                        Policy generalOptionsPolicy = generalOptionsPolicyBinding.getPolicy();
                        PolicyModelHelper.setPropertyValue(generalOptionsPolicy, "com.ibm.nex.core.models.policy.sourceFileName", sourceFileName);
                    }

                } else {
                    //Create a new PolicyBinding and add it to the bindings list.
                    PolicyBinding generalOptionsPolicyBinding = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.generalOptionsConvertPolicy"); //$NON-NLS-1$
                    if (generalOptionsPolicyBinding != null) {
                        Policy generalOptionsPolicy = generalOptionsPolicyBinding.getPolicy();
                        PolicyModelHelper.setPropertyValue(generalOptionsPolicy, "com.ibm.nex.core.models.policy.sourceFileName", sourceFileName);
                    }
                    bindings.add(generalOptionsPolicyBinding);

                }

				try {

					// The directory name is fetched before the insert, because the import below
					// needs it.
					String directoryName = RunConvertAfterExtractWizard.this.persistenceManager
							.getOptimDirectoryName();

					RunConvertAfterExtractWizard.this.serviceModelEntity
							.setLocal(RunConvertAfterExtractWizard.this.isLocal);

					// The local flag must be set before insert so that it is persisted. The entity
					// is reloaded by id after the insert.
					RunConvertAfterExtractWizard.this.serviceModelEntity
							.insert();
					
					RunConvertAfterExtractWizard.this.serviceModelEntity = ServiceModelEntity
							.getServiceModelEntity(
									RunConvertAfterExtractWizard.this.persistenceManager,
									RunConvertAfterExtractWizard.this.serviceModelEntity
											.getDesignDirectoryEntityId());

                    ((PropertyContext) RunConvertAfterExtractWizard.this.getContext()).addStringProperty("ConvertServiceName", //$NON-NLS-1$
                        RunConvertAfterExtractWizard.this.service.getName());

					((PropertyContext) RunConvertAfterExtractWizard.this.getContext()).addStringProperty(
                            "dependentServiceId", //$NON-NLS-1$
                            RunConvertAfterExtractWizard.this.serviceModelEntity.getDesignDirectoryEntityId());
					
					((PropertyContext) RunConvertAfterExtractWizard.this.getContext()).addBooleanProperty("isDependentServiceLocal", RunConvertAfterExtractWizard.this.isLocal); //$NON-NLS-1$
					
					
					// The import runs only on the named table map path and only for a non-local
					// service. An entity that is not an OIMRootObjectModelEntity fails with
					// IllegalStateException.
					if (RunConvertAfterExtractWizard.this.isRelatedCompleted && !RunConvertAfterExtractWizard.this.isLocal) {
						if (RunConvertAfterExtractWizard.this.serviceModelEntity instanceof OIMRootObjectModelEntity) {
							int result = ModelEntityServiceManager.importModelEntity(
											monitor,
											RunConvertAfterExtractWizard.this.serviceModelEntity,
											directoryName);

							// An importer result at or above EXIT_ERROR counts as failure. The
							// inserted entity is deleted, a dialog is shown, and the exception is
							// caught by createConvertService's catch-all, which returns false.
							if (result >= OIMRootObjectImporter.EXIT_ERROR) {
								RunConvertAfterExtractWizard.this.serviceModelEntity.delete();
								
								String message = MessageFormat.format(
												Messages.DesignDirectoryUI_podImportErrordMessage,
												new String[] { RunConvertAfterExtractWizard.this.service.getName() });

								MessageDialog.openError(
										Display.getDefault().getActiveShell(),
										Messages.CommonMessage_InternalErrorTitle, 
										message);
								throw new IllegalStateException(
										"Failed to create service " + serviceName); //$NON-NLS-1$
							}
						} else {
							throw new IllegalStateException(
									"Failed to create service " + serviceName); //$NON-NLS-1$
						}
					}
				} catch (SQLException e) {
					// Checked SQL and IO failures are wrapped in CoreException so they can leave
					// execute.
					throw new CoreException(new Status(Status.ERROR,
                            "com.ibm.nex.design.dir.ui", 0, //$NON-NLS-1$
                            "Unexpected error during query", e));  //$NON-NLS-1$
				} catch (IOException e) {
					throw new CoreException(new Status(Status.ERROR,
                            "com.ibm.nex.design.dir.ui", 0, //$NON-NLS-1$
                            "Unexpected IO error during query", e));  //$NON-NLS-1$
				}
			}
		}
		
	}

}
