/*
 * Builds a workbench wizard that creates a data access plan inside a logical data model's root
 * package. When built without a model, addPages first adds project, model, data source and
 * schema-match pages so the user picks the model, and after finish the new plan is opened in an
 * editor. When a model is given, the wizard starts at the name page. All pages share one
 * NewDataAccessPlanWizardContext that holds the chosen model file and root package, and the model
 * selector listener and getNextPage update it as the user moves forward. performFinish reads the
 * name, policy-type, start-set and reference-entity pages, builds the plan through ModelUIHelper,
 * attaches it to the model and saves the model's resource.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.wizards;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.ui.wizard.AbstractWorkbenchWizard;
import com.ibm.nex.core.ui.wizard.ProjectLabelProvider;
import com.ibm.nex.core.ui.wizard.SummaryWizardPage;
import com.ibm.nex.datastore.ui.wizards.SelectDataSourcePage;
import com.ibm.nex.datatools.logical.ui.ext.wizards.LDMSchemaMatchPage;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectorPage;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectorPageProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelConversionSelectionListener;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.MultiEntitySelectorPage;
import com.ibm.nex.datatools.models.u.wizards.NewDataAccessPlanNamePage;
import com.ibm.nex.datatools.models.u.wizards.PackageSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.SchemaPackageProvider;
import com.ibm.nex.datatools.models.u.wizards.SelectionPolicyTypePage;
import com.ibm.nex.datatools.models.u.wizards.StartRelatedSetPage;
import com.ibm.nex.datatools.models.u.wizards.StartRelatedSetPageProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.project.ui.policy.extensions.DataProjectExplorerPolicyUIPlugin;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.PartInitException;

/**
 * The <code>NewDataAccessPlanWizard</code> class is the wizard class for
 * creating a new DataAccessPlan.
 * 
 */
public class NewDataAccessPlanWizard extends AbstractWorkbenchWizard implements INewWizard, SchemaPackageProvider, StartRelatedSetPageProvider, EntitySelectorPageProvider {
    private NewDataAccessPlanNamePage namePage;
    private SummaryWizardPage summaryPage;
    private com.ibm.db.models.logical.Package model;
    /**
     * Shared with several pages as their logical model provider or project name provider. It holds
     * the model file and root package that performFinish uses, so the updates made while pages
     * change decide which model receives the plan.
     */
    private NewDataAccessPlanWizardContext wizardContext;
    /**
     * Set inside performFinish's first command. It is null when creation throws, which makes
     * performFinish return false and stops the editor from opening.
     */
    private DataAccessPlan dataAccessPlan;
    private PackageSelectorPage packageSelectorPage;
    /**
     * Filled by PackageSelectorPage through the SchemaPackageProvider methods below, because
     * addPages registers this wizard as that page's provider.
     */
    private com.ibm.db.models.logical.Package schemaPackage;
    private SelectionPolicyTypePage selectionPolicyTypePage;
    private StartRelatedSetPage startRelatedSetPage;
    private MultiEntitySelectorPage referenceEntitySelector;
    private NewDAPProjectSelectionPage projectSelectionPage;
    private SelectDataSourcePage selectDataSourcePage;
    private LDMSchemaMatchPage ldmSchemaMatchPage;
	public static final String MODEL_SELECTOR ="LDM Selector";
	LogicalModelSelectorPage modelSelectorPage;
	/**
	 * True only when the wizard was built without a model. addPages then adds the project and
	 * model pages, and performFinish opens the new plan in the editor.
	 */
	private boolean dapShortcut=false;
	private static final String LDM_SCHEMA_MAP_PAGE = "Ldm Schema Map Page";
	private static final String DATA_STORE_MODEL = "Data Store model";
	/**
	 * Static, so it is shared by every instance. performFinish runs both the model changes and the
	 * editor opening as commands through it.
	 */
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;
	
	/**
	 * Read by the editor-opening command in performFinish. It stays null until a finish creates a
	 * plan.
	 */
	public DataAccessPlan getDataAccessPlan() {
    	return dataAccessPlan;
    }

    /**
     * Construct a new <code>NewDataAccessPlanWizard</code>
     */
    public NewDataAccessPlanWizard() {
	    super();
        setWindowTitle(Messages.NewDataAccessPlanWizard_WizardTitle);
        setDefaultPageImageDescriptor(DataProjectExplorerPolicyUIPlugin.getImageDescriptor("icons/wizard/dataAccessPlan.gif"));
        // No model is known yet. The context's root stays null until the model selector listener
        // or the schema-match step gives it a model file.
        wizardContext = new NewDataAccessPlanWizardContext();
    }

    /**
     * Construct a new <code>NewDataAccessPlanWizard</code> with the given root
     * Package.
     * 
     * @param model the root package
     */
    public NewDataAccessPlanWizard(final com.ibm.db.models.logical.Package model) {
        super();
        setWindowTitle(Messages.NewDataAccessPlanAction_WindowTitle);
        setDefaultPageImageDescriptor(DataProjectExplorerPolicyUIPlugin
                .getImageDescriptor("icons/wizard/dataAccessPlan.gif"));
        this.model = model;        
        // With a model given, addPages skips the project and model pages because model is
        // non-null.
        wizardContext = new NewDataAccessPlanWizardContext(model);
    }

	/**
     * {@inheritDoc}
     */
    @Override
    public boolean performFinish() {
    	// Create the Data Access Plan
    	manager.runCommand(new Runnable() {
			
			// Any exception from naming, creation, registration or saving is caught below. A
			// failure is logged and leaves dataAccessPlan null instead of escaping the command.
			@Override
			public void run() {
				 try {
					 String newAccessPlanName = namePage.getNameText();
			            dataAccessPlan = SvcFactory.eINSTANCE.createDataAccessPlan();
			            dataAccessPlan.setName(newAccessPlanName);
			            // The root is re-read from the context because in the shortcut flow the
			            // model is chosen, and possibly swapped for a converted one, only after
			            // the wizard was constructed.
			            model = wizardContext.getLogicalModelRootPackage();						 
			            // The path is derived from the root package and recorded on it before the
			            // plan is built. The same path is then passed to createDataAccessPlan.
			            String modelPath = ServiceModelHelper.getDataAccessModelPath(model);
			            ServiceModelHelper.addDataAccessModelPath(model, modelPath);
			            Entity startEntity = null;
			            List<Entity> relatedEntities = null;
			            // Start and related entities are read only when the related-entities
			            // policy was chosen, and otherwise both go in as null. Reference entities
			            // are always read.
			            if (selectionPolicyTypePage.isRelatedEntities()) {
				            startEntity = startRelatedSetPage.getStartEntity();
				            relatedEntities = startRelatedSetPage.getRelatedEntities();
			            }
			            List<Entity> referenceEntities = referenceEntitySelector.getSelectedEntities();
				        
			            dataAccessPlan = ModelUIHelper.createDataAccessPlan(
				                    modelPath,
				                    model, 
				                    newAccessPlanName, 
				                    startEntity,
				                    relatedEntities, 
				                    referenceEntities);
				        // The plan is attached to the model and then the model's resource is
				        // saved, so the plan is stored with the model file.
				        ServiceModelHelper.addDataAccessPlanExtension(model, dataAccessPlan);
				        ModelUIHelper.saveAndRefreshResource(model.eResource());
			        } catch (Exception e) {
				        dataAccessPlan = null;
				        DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
			        }			
			}
		});
    	
    	
        // Opens the editor only in the shortcut flow and only when creation left a plan. The
        // editor input carries the context's root package and project name.
        if (dapShortcut) {
        	manager.runCommand( new Runnable() {
 			   public void run(){
 				  DataAccessPlan accessPlan = getDataAccessPlan();
 				  if (accessPlan != null) {
 					 // open the new plan in the form editor
 	 				 DataAccessPlanFormEditorInput input = new DataAccessPlanFormEditorInput(wizardContext.getLogicalModelRootPackage(), accessPlan, accessPlan.getName());	 				
 	 				 input.setProjectName(wizardContext.getProjectName());
 	 				 try {
						DataAccessPlanHelper.openEditor(input, "com.ibm.nex.datatools.dap.ui.editors.DataAccessPlanFormEditor");
 	 				 } catch (PartInitException e) {
						DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
					}
 				  }
 			   }
        	});
        }
        
        // Reports success only when a plan is in the field at this point. A caught exception in
        // creation leaves it null.
        return dataAccessPlan != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addPages() {
    	
    	// The wizard steps through pages in the order they are added. Without a model, the
    	// project, model, data source and schema-match pages come first. The name, package,
    	// policy-type, start-set, reference-entity and summary pages are always added after them.
    	if (model == null) {
    		// no model given, so project and model are chosen in the wizard
    		dapShortcut = true;
             List<IProject> projects = getProjects();
             // The project found in the current workbench selection is handed to the page as its
             // current project.
             IProject currentProject = NewDAPProjectSelectionPage.getCurrentProject(getSelection());
             projectSelectionPage = new NewDAPProjectSelectionPage("ProjectSelectorPage", com.ibm.nex.datatools.project.ui.policy.extensions.util.Messages.NewDapWizard_ProjectSelectionTitle, null, currentProject);
             projectSelectionPage.setDescription(com.ibm.nex.datatools.project.ui.policy.extensions.util.Messages.NewDapWizard_ProjectSelectionDescription);
             projectSelectionPage.setContext(wizardContext);
             projectSelectionPage.setSort(true);
             projectSelectionPage.setLabelProvider(new ProjectLabelProvider());
             projectSelectionPage.setInput(projects);
    		addPage(projectSelectionPage);
	        	
	        modelSelectorPage = new LogicalModelSelectorPage(MODEL_SELECTOR, com.ibm.nex.datatools.project.ui.policy.extensions.util.Messages.Model_Selector_Title, null); 
	        modelSelectorPage.setMessage(com.ibm.nex.datatools.project.ui.policy.extensions.util.Messages.Model_Selector_Message);
	        modelSelectorPage.setProjectNameProvider(wizardContext);
			DapModelSelectorListener modelSelectorPageListener = new DapModelSelectorListener(modelSelectorPage);
	    	modelSelectorPage.setSelectionChangeListener(modelSelectorPageListener);
	        addPage(modelSelectorPage);
	        selectDataSourcePage = new SelectDataSourcePage(DATA_STORE_MODEL, com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage1Title, null);
			selectDataSourcePage.setMessage(com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage1Message);
	        addPage(selectDataSourcePage);			        
	        
	        ldmSchemaMatchPage = new LDMSchemaMatchPage(LDM_SCHEMA_MAP_PAGE, com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage2Title, null);
	        ldmSchemaMatchPage.setMessage(com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage2Message);
	        addPage(ldmSchemaMatchPage);
	        List<AbstractWizardPage> sourceConversionPages = new ArrayList<AbstractWizardPage>();
	        sourceConversionPages.add(selectDataSourcePage);
	        sourceConversionPages.add(ldmSchemaMatchPage);
	        modelSelectorPageListener.setSkippableLogicalModelConversionPages(sourceConversionPages);
	        modelSelectorPageListener.setSkipLDMConversion(true);     

    	}
        
        // model is null here in the shortcut flow, so the page also gets the context to look up
        // the model chosen earlier.
        namePage = new NewDataAccessPlanNamePage("NewDataAccessPlanNamePage", model);
        namePage.setTitle(Messages.NewDataAccessPlanNamePage_title);
        namePage.setDescription(Messages.NewDataAccessPlanNamePage_description);
        namePage.setLogicalModelProvider(wizardContext);
        addPage(namePage);

        packageSelectorPage = new PackageSelectorPage(PackageSelectorPage.class.getName(), com.ibm.nex.datatools.project.ui.policy.extensions.util.Messages.Package_Selector_Title, null);
        packageSelectorPage.setMessage(com.ibm.nex.datatools.project.ui.policy.extensions.util.Messages.Package_Selector_Message);
        packageSelectorPage.setLogicalModelProvider(wizardContext);
        // This wizard is the schema package provider, so the page's choice is stored in
        // schemaPackage.
        packageSelectorPage.setSchemaPackageProvider(this);
        addPage(packageSelectorPage);

        selectionPolicyTypePage = new SelectionPolicyTypePage(SelectionPolicyTypePage.class.getName(),
                com.ibm.nex.datatools.models.ui.Messages.SelectionPolicyTypePage_entitySelectorTitle, null);
        selectionPolicyTypePage.setMessage(com.ibm.nex.datatools.models.ui.Messages.SelectionPolicyTypePage_entitySelectorMessage);
        addPage(selectionPolicyTypePage);

        startRelatedSetPage = new StartRelatedSetPage(StartRelatedSetPage.class.getName(),
                com.ibm.nex.datatools.models.ui.Messages.StartRelatedSetPage_title, null);
        startRelatedSetPage.setMessage(com.ibm.nex.datatools.models.ui.Messages.StartRelatedSetPage_selectStartTable);
        addPage(startRelatedSetPage);
        
        referenceEntitySelector = new MultiEntitySelectorPage(MultiEntitySelectorPage.class.getName(),
                com.ibm.nex.datatools.models.ui.Messages.MultiEntitySelectorPage_title, null);
        referenceEntitySelector.setMessage(com.ibm.nex.datatools.models.ui.Messages.MultiEntitySelectorPage_msg);
        addPage(referenceEntitySelector);

        summaryPage = new SummaryWizardPage("SummaryWizardPage");
        summaryPage.setTitle(Messages.SummaryWizardPage_SummaryTitle);
        summaryPage.setDescription(Messages.SummaryWizardPage_SummaryDescription);
        // This wizard is the summary page's data source.
        summaryPage.setSummaryDataSource(this);
        addPage(summaryPage);
    }

    
    
	@Override
	public com.ibm.db.models.logical.Package getSchemaPackage() {
	    return schemaPackage;
    }
	
	/**
     * {@inheritDoc}
     */
    @Override
    public void setSchemaPackage(com.ibm.db.models.logical.Package schemaPackage) {
	    this.schemaPackage = schemaPackage;
    }

	/**
     * {@inheritDoc}
     */
    @Override
    public StartRelatedSetPage getStartRelatedSetPage() {
	    return startRelatedSetPage;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public EntitySelectorPage getEntitySelectorPage() {
	    return referenceEntitySelector;
    }

    /**
     * Collects open workspace projects that have the database design nature. Closed projects are
     * skipped before hasNature is called. A project whose nature check throws CoreException is
     * logged and left out, and the scan goes on.
     */
    protected List<IProject> getProjects() {

        ArrayList<IProject> projects = new ArrayList<IProject>();
        IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();

        for (IProject project : workspaceRoot.getProjects()) {

            if (project.isOpen()) {
                try {
                    if (project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) {
                        projects.add(project);
                    }
                } catch (CoreException ce) {
                    IStatus status = ce.getStatus();
                    DataProjectExplorerPolicyUIPlugin.getDefault().getLog().log(status);
                }
            }
        }

        return projects;
    }
    
	 /**
	  * Keeps the context in step with the model selector. After the base listener handles the
	  * event, a selected file is pushed into the context, which loads its root package. If the
	  * base reports an Optim model, the file is cleared again. Because the context reloads the
	  * root only for a non-null file, the root package loaded from that file is kept.
	  */
	 private class DapModelSelectorListener extends LogicalModelConversionSelectionListener{
	    	
	    	public DapModelSelectorListener(LogicalModelSelectorPage modelSelectorPage) {
				super(modelSelectorPage);
			}	    	

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				super.selectionChanged(event);
				if (this.getSelectedModelFile() != null) {
					((LogicalModelProvider) wizardContext).setLogicalModelFile(this.getSelectedModelFile());
			        if (this.isOptimModel()) {
			        	wizardContext.setLogicalModelFile(null);
			        }
		        }
			}
	    	
	    }
	 
	 /**
	  * The base result is computed first, and the hand-offs below run as side effects of moving
	  * forward from page.
	  */
	 @Override
	 public IWizardPage getNextPage(IWizardPage page) {
		 IWizardPage nextPage = super.getNextPage(page);
		 if (page instanceof SelectDataSourcePage) {
			 // Passes the chosen connection to the match page as the user leaves the data source
			 // page.
			 ldmSchemaMatchPage.setConnectionProfile(selectDataSourcePage.getSelectedConnection());
		 }
		 // The match page is given the context's current model file, its name and its root package
		 // only when it is about to be shown and not skipped.
		 if (nextPage instanceof LDMSchemaMatchPage && !((LDMSchemaMatchPage)nextPage).shouldSkip()) {
			 ldmSchemaMatchPage.setSelectedModelFile(wizardContext.getLogicalModelFile());
			 ldmSchemaMatchPage.setSelectedModelName(wizardContext.getLogicalModelFile().getName());
			 ldmSchemaMatchPage.setSelectedModelRootPackage(wizardContext.getLogicalModelRootPackage());            
		 }
		 // On leaving the match page with at least one matched entity, a converted file that
		 // differs from the context's file replaces it. The context then reloads its root from the
		 // converted model, and later pages and performFinish use that model. With 0 matched
		 // entities the context is unchanged.
		 if (page instanceof LDMSchemaMatchPage && page == ldmSchemaMatchPage) {
			 if (ldmSchemaMatchPage.getNumberOfMatchedEntities() > 0) {
				 IFile convertedFile = ldmSchemaMatchPage.getConvertedModelFile();
				 if (convertedFile!=null && !convertedFile.equals(wizardContext.getLogicalModelFile())) {
					 wizardContext.setLogicalModelFile(wizardContext.getLogicalModelFile());
					 // switch the context to the converted model
					 ((LogicalModelProvider) wizardContext).setLogicalModelFile(convertedFile);
					 
				 }
			 }
		 }
		 return nextPage; 
	 }
}
