/*
 * Turns a selected physical database model, database, schema or set of tables into a logical data
 * access model package, and registers the chosen data source and the model's schema references in
 * the data source repository. The constructor resolves the project from the selection. addPages
 * builds the pages, and the pages and this wizard exchange choices through the shared
 * PropertyContext; propertyChange switches page skipping and can write connection details back
 * into the physical model. createLogicalModel builds rootPackage, runs the transform into it and
 * puts a summary on the output page. performFinish then either saves rootPackage as a new file or
 * opens a compare editor against existingRootPackage, so the transform must run before Finish. The
 * user's transform dialog settings are swapped for fixed defaults while the wizard is open and
 * written back on finish or cancel.
 */
package com.ibm.datatools.transform.ui.wizards.dam;

import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.FileType;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.TypesAndTemplatesParser;
import com.ibm.datatools.core.services.INamingService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.core.resource.ResourceUtil;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.dnd.LogicalTransferFactory;
import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.icons.ImageDescription;
import com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalOptionsWizardPage;
import com.ibm.datatools.transform.util.TransformToLogicalOptions;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.GenericNameAndProjectPage;
import com.ibm.nex.core.ui.wizard.NameModifyListener;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datastore.ui.wizards.SelectDataSourcePage;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.datatools.logical.ui.ext.util.DataAccessModelUIConstant;
import com.ibm.nex.datatools.logical.ui.ext.util.DataAccessModelUIUtil;
import com.ibm.nex.datatools.logical.ui.ext.util.TransformToDataAccessModel;
import com.ibm.nex.datatools.logical.ui.ext.util.TransformUtils;
import com.ibm.nex.datatools.models.u.wizards.OptimModelSelectorPage;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.properties.PolicyBindingProperty;
import com.ibm.nex.dsm.ui.wizards.AbstractDataSourceModelWizard;
import com.ibm.nex.model.policy.PolicyBinding;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Transform Physical Data Model to Logical Data Model Wizard
 * <p>
 */

@SuppressWarnings("deprecation")
public class TransformToOptimModelWizard extends AbstractDataSourceModelWizard implements TransformWizardProperties,
        IPropertyChangeListener, NameModifyListener, INewWizard {

    /**
     * Define Constant for Copyright
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
    
    
    /**
     * Page names passed to the page constructors; each one identifies its page within this
     * wizard's page list.
     */
    private static final String SELECT_DATA_PROFILE_PAGE = "SELECT_DATA_PROFILE_PAGE"; //$NON-NLS-1$
    private static final String NATIVE_DATASOURCE_PAGE = "Native Data Source Page"; //$NON-NLS-1$
    private static final String NAME_AND_PROJECT_PAGE = "Name and Project Page"; //$NON-NLS-1$
    private static final String OPTIM_MODEL_SELECTOR_PAGE = "Optim Model Selector"; //$NON-NLS-1$
    /**
     * Annotation source on the physical Database under which propertyChange records the name of
     * the chosen connection profile; the URL key below is written directly on the Database
     * instead.
     */
    private static final String PDM_CONNECTION_URI_ANNOTATION_SOURCE = "ConnectionURI"; //$NON-NLS-1$
    private static final String PDM_CONNECTION_URL_ANNOTATION = "ConnectionURL"; //$NON-NLS-1$

    /**
     * Public page identifiers. TRANSFORM_OUTPUT_PAGE_NAME is the one canFinish compares against,
     * so renaming it changes when Finish becomes enabled.
     */
    public static String NEW_OR_UPDATE_MODEL_PAGE = "com.ibm.datatools.transform.ui.wizards.dam.TransformToDAMTargetOptionWizardPage";
    public static String TRANSFORM_TO_LOGICAL_OPTIONS_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.dam.TransformToDAMOptionsWizardPage";
    public static String TRANSFORM_OUTPUT_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.dam.TransformToOptimModelOutputWizardPage";
    public static String RDB_TABLE_TYPE_PAGE = "com.ibm.nex.core.rdb.ui.wizard.RDBTableTypePage";
    
    /**
     * All pages are created in addPages; propertyChange dereferences optimModelSelectorPage and
     * nameAndProjectPage, so property events are expected only after addPages has run.
     */
    private NewOrUpdateModelWizardPage newOrUpdateModelPage;
    private NativeDataSourcePage nativeDataSourcePage;
    private GenericNameAndProjectPage nameAndProjectPage;
    private TransformToOptimModelOutputWizardPage transformOutputPage;
    private SelectDataSourcePage dataProfileSelectorPage;
    private OptimModelSelectorPage optimModelSelectorPage;

    /**
     * rootPackage is a copy of existingRootPackage made by TransformUtils.copyPackage; the
     * transform writes only into the copy, which keeps the original untouched for compareResource.
     * Both stay null until createLogicalModel loads the template or the selected model file.
     */
    private Package existingRootPackage;
    private Package rootPackage;
    /**
     * Set by the constructor and read by index and length in initializeProject, createLogicalModel
     * and getDatabaseFromPhysicalModel, so it must be non-null; an empty array makes
     * initializeProject fail when no workbench selection is present.
     */
    private Object[] selectedObjects = null;
    /**
     * Only init sets this, so it is still null while the constructor runs, and the output page
     * gets whatever value it holds when addPages runs.
     */
    private ISelection selection;
    
    /**
     * Snapshot of the user's stored transform options, read in setWizardDialogPageDefaultSettings
     * and written back in saveWizardDialogPageSettings. The upper-case value is kept as a String
     * so a missing entry (null) can be told apart from false; the other case flags read as false
     * when missing.
     */
    private String upper_name_case_setting;
    private boolean lower_name_case_setting;
    private boolean title_name_case_setting;
    private boolean existing_name_case_setting;
    private String default_datatype_setting;
    private String default_length_setting;
    private String default_precision_setting;
    private String default_scale_setting;
    private String name_source_setting;
    private String label_source_setting;
    private String comments_setting;
    private String urls_setting;
    private String annotations_setting;
    private String dependencies_setting;
    private String tracebility_setting;
    private String exclude_non_tables_setting;

    /**
     * Shared command manager through which propertyChange runs the physical model update.
     */
    private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

    private IWorkbench workbench;
    private IConnectionProfile connectionProfile;
	private String physicalModelName;
	
    /**
     * Maps each transformed schema to the logical package that receives its entities; filled in
     * the schema loop of createLogicalModel and read back in its multi-schema branch.
     */
    Map<Schema, Package> schemaToPackageMap = new HashMap<Schema, Package>();

    /**
     * The call order matters: selectedObjects must be assigned before initializeProject, because
     * selection is still null here and the project is resolved from selectedObjects[0].
     * initializeProject throws IllegalStateException when no project can be found, so construction
     * fails in that case.
     */
    public TransformToOptimModelWizard(String physicalModelName, Object[] selectedObjects, IConnectionProfile connectionProfile) {
        super(connectionProfile);
        this.connectionProfile = connectionProfile;
        this.physicalModelName = physicalModelName;
        setWindowTitle(Messages.TransformDAMModelWizard_Title);
        setDefaultPageImageDescriptor(ImageDescription.getTransformToLogicalModelWizardDescriptor());
        this.selectedObjects = selectedObjects;
        // Runs the fallback branch of initializeProject, which also stores the project in the
        // context for getModelPath and isNameUnique.
        initializeProject();
        ((PropertyContext)getContext()).addPropertyChangeListener(this);
        // Needed so getContainer().run in createLogicalModel, performFinish and propertyChange has
        // a progress monitor to report into.
        this.setNeedsProgressMonitor(true);
    }

    /**
     * Add the page(s) to the wizard.
     * <p>
     * 
     * @see org.eclipse.jface.wizard.IWizard#addPages()
     * 
     */
    public void addPages() {
    	// The data source selection page comes first; createPageControls skips it when a
    	// connection profile was passed to the constructor.
    	dataProfileSelectorPage = new SelectDataSourcePage(SELECT_DATA_PROFILE_PAGE, Messages.TransformToDataAccessModel_missingDbAnnotationTitle, null);
		dataProfileSelectorPage.setTitle(Messages.TransformToDataAccessModel_missingDbAnnotationTitle);
		dataProfileSelectorPage.setMessage(Messages.TransformToDataAccessModel_missingDbAnnotationManual);
		addPage(dataProfileSelectorPage);
    	
        // This page's isNewModelSelected decides whether the root package comes from the template
        // or an existing file, and whether performFinish saves a new resource or opens a
        // comparison.
        newOrUpdateModelPage = new NewOrUpdateModelWizardPage(NEW_OR_UPDATE_MODEL_PAGE);
        addPage(newOrUpdateModelPage);
        
        //Native Data Source pages
        nativeDataSourcePage = new NativeDataSourcePage(NATIVE_DATASOURCE_PAGE);
        addPage(nativeDataSourcePage);
        
        // The model selector starts skipped and the name page shown, which matches the new-model
        // case; propertyChange flips both flags when the new-model choice changes. The selector is
        // given the same "ODS" key that createLogicalModel reads the data source binding from.
        optimModelSelectorPage = new OptimModelSelectorPage(OPTIM_MODEL_SELECTOR_PAGE);
        addPage(optimModelSelectorPage);
        optimModelSelectorPage.setTitle(Messages.OptimModelSelctor_pageTitle);
        optimModelSelectorPage.setMessage(Messages.OptimModelSelctor_pageMessage);
        optimModelSelectorPage.setSelectedConnectionProperty("ODS");
        optimModelSelectorPage.setSkip(true);
        nameAndProjectPage = new GenericNameAndProjectPage(NAME_AND_PROJECT_PAGE, Messages.OptimModelWizard_nameAndProjectPageTitle);
        nameAndProjectPage.setDescription(Messages.OptimModelWizard_nameAndProjectPageDescription);
        nameAndProjectPage.setNameModifyListener(this);
        // Derives the suggested model name from the physical model name by dropping everything up
        // to the first "/" and everything from the first ".dbm". For example "Proj/Sales.dbm"
        // becomes "Sales.dbm" and then "Sales"; "Proj/dir/Sales.dbm" becomes "dir/Sales".
        // physicalModelName must be non-null.
        String baseName = this.physicalModelName;
        int index = baseName.indexOf("/");
        if (index != -1) {
	        baseName = baseName.substring(index+1);
        }
        index = baseName.indexOf(".dbm");
        if (index != -1) {
        	baseName = baseName.substring(0, index);
        }
        nameAndProjectPage.setBaseName(baseName);
        addPage(nameAndProjectPage);
        
        // Captures the user's stored options and installs the fixed defaults before the remaining
        // pages read the dialog settings. It is called once per wizard: a second call would read
        // back the defaults as if they were the user's values.
        setWizardDialogPageDefaultSettings();
        
        // The selection passed here is null when the wizard was built only through the constructor
        // and init was never called.
        transformOutputPage = new TransformToOptimModelOutputWizardPage(TRANSFORM_OUTPUT_PAGE_NAME, selection);
        addPage(transformOutputPage);
        
    }
    
	@Override
	public void createPageControls(Composite pageContainer) {
		// The page controls must exist before the profile is pushed to the superclass and the
		// selector page is skipped; without a profile the user has to pick one on that page.
		super.createPageControls(pageContainer);
		if (connectionProfile != null) {
			super.setConnectionProfile(connectionProfile);
			this.dataProfileSelectorPage.setSkip(true);
		}
		
		((PropertyContext) super.getContext()).addStringProperty("Physical Model Name", this.physicalModelName);
	}


    /**
     * Saves the transform wizard dialog page settings
     */
    private void saveWizardDialogPageSettings() {
        // Writes the snapshot back into the shared dialog settings. When no upper-case value was
        // ever stored, upper case is written as "true". A string option that had no stored value
        // is not written, so the fixed default installed at startup stays in the settings for that
        // key.
        IDialogSettings settings = TransformUIPlugin.getDefault().getDialogSettings();
        if (upper_name_case_setting == null || (!Boolean.getBoolean(upper_name_case_setting) && !lower_name_case_setting && !title_name_case_setting && !existing_name_case_setting)) 
        	upper_name_case_setting = "true";
        if (upper_name_case_setting != null) settings.put(TransformToLogicalOptionsWizardPage.UPPER_NAME_CASE, upper_name_case_setting);
        // The three boolean case flags are always written; a missing stored flag was read as false
        // and is written back as false.
        settings.put(TransformToLogicalOptionsWizardPage.LOWER_NAME_CASE, lower_name_case_setting);
        settings.put(TransformToLogicalOptionsWizardPage.TITLE_NAME_CASE, title_name_case_setting);
        settings.put(TransformToLogicalOptionsWizardPage.EXISTING_NAME_CASE, existing_name_case_setting);
	    if (default_datatype_setting != null) settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_DATATYPE, default_datatype_setting);
	    if (default_length_setting != null) settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_LENGTH, default_length_setting);
	    if (default_precision_setting != null) settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_PRECISION, default_precision_setting);
	    if (default_scale_setting != null) settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_SCALE, default_scale_setting);
	    if (name_source_setting != null) settings.put(TransformToLogicalOptionsWizardPage.NAME_SOURCE, name_source_setting);
	    if (label_source_setting != null) settings.put(TransformToLogicalOptionsWizardPage.LABEL_SOURCE, label_source_setting);
	    if (comments_setting != null) settings.put(TransformToLogicalOptionsWizardPage.COMMENTS, comments_setting);
	    if (urls_setting != null) settings.put(TransformToLogicalOptionsWizardPage.URLS, urls_setting);
	    if (annotations_setting != null) settings.put(TransformToLogicalOptionsWizardPage.ANNOTATIONS, annotations_setting);
	    if (dependencies_setting != null) settings.put(TransformToLogicalOptionsWizardPage.DEPENDENCIES, dependencies_setting);
	    if (tracebility_setting != null) settings.put(TransformToLogicalOptionsWizardPage.TRACEABILITY, tracebility_setting);
	    if (exclude_non_tables_setting != null) settings.put(TransformToLogicalOptionsWizardPage.EXCLUDE_NON_TABLES, exclude_non_tables_setting);
    }
    
    /**
     * Sets the transform wizard dialog page default settings
     */
    private void setWizardDialogPageDefaultSettings() {
        // Reads the stored option values before they are overwritten below; getBoolean yields
        // false for a key that has no entry.
        IDialogSettings settings = TransformUIPlugin.getDefault().getDialogSettings();
        upper_name_case_setting = settings.get(TransformToLogicalOptionsWizardPage.UPPER_NAME_CASE);
        lower_name_case_setting = settings.getBoolean(TransformToLogicalOptionsWizardPage.LOWER_NAME_CASE);
        title_name_case_setting = settings.getBoolean(TransformToLogicalOptionsWizardPage.TITLE_NAME_CASE);
        existing_name_case_setting = settings.getBoolean(TransformToLogicalOptionsWizardPage.EXISTING_NAME_CASE);
	    default_datatype_setting = settings.get(TransformToLogicalOptionsWizardPage.DEFAULT_DATATYPE);
	    default_length_setting = settings.get(TransformToLogicalOptionsWizardPage.DEFAULT_LENGTH);
	    default_precision_setting = settings.get(TransformToLogicalOptionsWizardPage.DEFAULT_PRECISION);
	    default_scale_setting = settings.get(TransformToLogicalOptionsWizardPage.DEFAULT_SCALE);
	    name_source_setting = settings.get(TransformToLogicalOptionsWizardPage.NAME_SOURCE);
	    label_source_setting = settings.get(TransformToLogicalOptionsWizardPage.LABEL_SOURCE);
	    comments_setting = settings.get(TransformToLogicalOptionsWizardPage.COMMENTS);
	    urls_setting = settings.get(TransformToLogicalOptionsWizardPage.URLS);
	    annotations_setting = settings.get(TransformToLogicalOptionsWizardPage.ANNOTATIONS);
	    dependencies_setting = settings.get(TransformToLogicalOptionsWizardPage.DEPENDENCIES);
	    tracebility_setting = settings.get(TransformToLogicalOptionsWizardPage.TRACEABILITY);
	    exclude_non_tables_setting = settings.get(TransformToLogicalOptionsWizardPage.EXCLUDE_NON_TABLES);
        // The values read above are the user's saved choices, and they are written back in
        // saveWizardDialogPageSettings on finish or cancel. This block overwrites the shared dialog settings
        // with the fixed defaults this wizard uses (existing case, CHAR(10), precision 5, scale
        // 2), so the options page shows these values while the wizard is open.
        settings.put(TransformToLogicalOptionsWizardPage.UPPER_NAME_CASE, false);
        settings.put(TransformToLogicalOptionsWizardPage.LOWER_NAME_CASE, false);
        settings.put(TransformToLogicalOptionsWizardPage.TITLE_NAME_CASE, false);
        settings.put(TransformToLogicalOptionsWizardPage.EXISTING_NAME_CASE, true);
	    settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_DATATYPE, "CHAR");
	    settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_LENGTH, "10");
	    settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_PRECISION, "5");
	    settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_SCALE, "2");
	    // Boolean puts are stored as the strings "true" and "false", so later get calls for these
	    // keys return those strings.
	    settings.put(TransformToLogicalOptionsWizardPage.NAME_SOURCE, true);
	    settings.put(TransformToLogicalOptionsWizardPage.LABEL_SOURCE, false);
	    settings.put(TransformToLogicalOptionsWizardPage.COMMENTS, true);
	    settings.put(TransformToLogicalOptionsWizardPage.URLS, true);
	    settings.put(TransformToLogicalOptionsWizardPage.ANNOTATIONS, true);
	    settings.put(TransformToLogicalOptionsWizardPage.DEPENDENCIES, true);
	    settings.put(TransformToLogicalOptionsWizardPage.TRACEABILITY, false);
	    settings.put(TransformToLogicalOptionsWizardPage.EXCLUDE_NON_TABLES, false);
    }


    /**
     * Perform the "finish" operation for the Transform Wizard
     * <p>
     * 
     * @see org.eclipse.jface.wizard.IWizard#performFinish()
     * 
     */
    public boolean performFinish() {
        // Restores the user's options first, so they are written back even if the operation below
        // fails. The create or compare choice follows the new-or-update page and works on
        // rootPackage, which only createLogicalModel fills in.
        saveWizardDialogPageSettings();
        WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
            protected void execute(IProgressMonitor monitor) {
                try {
                    if (newOrUpdateModelPage.isNewModelSelected()) {
                        createResource(rootPackage, monitor);
                    } else {
                        compareResource(rootPackage, monitor);
                    }
                } catch (Exception e) {
                    // Errors are logged and shown in a dialog rather than rethrown, so the wizard
                    // still closes afterwards.
                    DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
                    MessageDialog.openError(getShell(), Messages.Optim_LDM_UI_New_Wizard_Error_Title,
                            Messages.Optim_LDM_UI_New_Wizard_Error_Message);
                    // Leaves only execute; the finally block still ends the monitor.
                    return;
                } finally {
                    monitor.done();
                }
            }
        };
        try {
            // Not forked and not cancelable: the operation runs on the UI thread, which lets the
            // error dialogs inside it open directly.
            getContainer().run(false, false, operation);
        } catch (Exception e) {
            DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
            MessageDialog.openError(getShell(), Messages.Optim_LDM_UI_New_Wizard_Error_Title,
                    Messages.Optim_LDM_UI_New_Wizard_Error_Message);

        }
        // Returns true in every case, including after an error, so the dialog always closes on
        // Finish.
        return true;
    }

    @Override
    public boolean performCancel() {
        // restore the dialog settings that were replaced by the defaults
        saveWizardDialogPageSettings();
        // The superclass decides whether the cancel goes ahead; the settings are already restored
        // either way.
        return super.performCancel();
    }

    /**
     * Create the logical model.
     * 
     * @throws CoreException
     */
    public void createLogicalModel() throws CoreException {
        // Main transform. It reads the data source binding from the context, updates or registers
        // that data source, loads the root package, registers the model path, groups the selected
        // tables by schema, creates or reuses one package per schema and runs the transform. Every
        // exception inside is logged and turned into error text on the output page, so nothing is
        // thrown to the caller from the shown body.
        WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
            protected void execute(IProgressMonitor monitor) {
                StringBuffer outputMessageText = new StringBuffer();
                try {
                    monitor.subTask(Messages.TransformDAMModelWizard_Creating_Package);
                    monitor.worked(1);
                    
                    
                    //Save ODS
                    OptimDataSourceRepository repository = DatastoreUIActivator.getDefault()
							.getDataSourceRepositoryService();

                
                    //TODO: remove hardcoded keys
					
					PolicyBindingProperty property = ((PropertyContext) getContext())
							.getProperty("ODS", PolicyBindingProperty.class);
					// Without a data source binding in the context the IllegalStateException
					// reaches the catch below, and the output page shows the error message.
					if (property == null) {
						throw new IllegalStateException("Optim data source not set!!");
					}
					
					PolicyBinding dataStorePolicyBinding = property.getPropertyValue();
					// Distinguishes a data source created in this wizard from an existing one; it
					// decides which repository calls run below.
					boolean isNewODS = ((PropertyContext) getContext()).getBooleanProperty("IsNewODS");


					// For an existing data source the updated binding is added again with the true
					// flag. A new one is skipped here and added once by the next block, after the
					// native properties have been applied to it.
					if(((PropertyContext) getContext()).getBooleanProperty("Update ODS with Native properties?")) {
						monitor.subTask(MessageFormat.format(Messages.TransformDAMModelWizard_Updating_ODS,
								new Object[]{dataStorePolicyBinding.getName()}));
						
						//This call updates the data Source content.
						nativeDataSourcePage.getPanel().updateOptimDataSource();
						
						if(isNewODS == false) {
							repository.addDataSourcePolicy(dataStorePolicyBinding, true);
						}

						monitor.worked(1);
					} 
					
					// A new data source is registered only after the optional native update above,
					// so the stored policy includes those properties.
					if (isNewODS ) {
						monitor.subTask(MessageFormat.format(Messages.TransformDAMModelWizard_Creating_ODS,
								new Object[]{dataStorePolicyBinding.getName()}));
						repository.addDataSourcePolicy(dataStorePolicyBinding);
						monitor.worked(1);
					}

                    // Each of the two loaders checks the new-or-update page again and changes
                    // rootPackage only when that page agrees with this context flag.
                    if (((PropertyContext) getContext()).getBooleanProperty("Is this a new Optim model?")) {
                    	//This when the new model is provided
	                    updateRootPackageFromTemplate();

                    } else {
                    	//This when the existing model is provided
           
	                    updateRootPackageFromUpdateModel();
                    }

					monitor.subTask(MessageFormat.format(Messages.TransformDAMModelWizard_AddingReferenceToODS,
							new Object[]{dataStorePolicyBinding.getName()}));
					// The model reference is registered before any transform runs, so it stays in
					// the repository even if the transform fails. modelPath has the form
					// "project/name.ldm" without a leading slash.
					String dataSourceName = property.getPropertyValue().getName();
					String modelPath = getModelPath();
                    repository.addModelReference(dataSourceName, modelPath);

					monitor.worked(1);
					
					
					// TODO: May need to do this again if schema changes.
               
					Package targetPackage = rootPackage;
					String targetPackageName = rootPackage.getName();

                    if (targetPackage == null)
                        return;

                    if ((targetPackageName != null && targetPackageName.length() > 0) && (targetPackage != null && !targetPackage.getName().equalsIgnoreCase(targetPackageName))) {
                        targetPackage = LogicalDataModelFactory.eINSTANCE.createPackage();
                        targetPackage.setName(targetPackageName);
                        rootPackage.getChildren().add(targetPackage);

                    }

                    // The options are fixed values from getTransformOptions and do not depend on
                    // what the options page showed.
                    TransformToLogicalOptions transformOptions = getTransformOptions();
                    transformOptions.setPhysicalNameSeparator(" "); //$NON-NLS-1$
					transformOptions.setLogicalNameSeparator(INamingService.INSTANCE.getSeparatorForLogical());
                    String[] warnings = null;
                    // The output text starts with the completion message; transform warnings and a
                    // closing instruction are appended below.
                    outputMessageText.append(Messages.TransformDAMModelWizard_Transform_Complete_Text);

                    TransformToDataAccessModel transformToLogical = null;
                    // Groups the selected tables by schema. A schema with no tables never gets an
                    // entry. Database and model selections skip a schema already in the map, while
                    // Schema and Table selections append to an existing list, so a table selected
                    // both alone and through its schema is listed twice. Example: selecting schema
                    // S1 with tables A and B plus table C of schema S2 gives {S1: [A, B], S2:
                    // [C]}.
                    Map<Schema, List<Table>> schemaMap = new HashMap<Schema, List<Table>>();
                    
                      for (int i = 0; i < selectedObjects.length; i++) {
                        Object selectedObject = selectedObjects[i];
                        // A physical model node is expanded through its Database children, and
                        // each of their schemas through the containment service.
                        if (selectedObject instanceof PhysicalDatabaseModel) {            
                            Iterator modelContentIterator = ((PhysicalDatabaseModel) selectedObject).getChildren().iterator();
                            while (modelContentIterator.hasNext()) {
                                Object obj = modelContentIterator.next();
                                if (obj != null && obj instanceof Database) {
                                    Iterator containedSchemasIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Database) obj).iterator();
                                    while (containedSchemasIterator.hasNext()) {
                                        Object containedSchema = containedSchemasIterator.next();
                                        if (containedSchema != null && containedSchema instanceof Schema && !schemaMap.containsKey(containedSchema)) {
                                            Iterator containedElementsIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Schema) containedSchema).iterator();
                                            List<Table> tableList = new ArrayList<Table>();
                                            while (containedElementsIterator.hasNext()) {
                                                Object containedElement = containedElementsIterator.next();
                                                if (containedElement != null && containedElement instanceof Table) {
                                                    tableList.add((Table) containedElement);
                                                }
                                            }
                                            if (tableList.size() > 0) {
                                                schemaMap.put((Schema) containedSchema, tableList);
                                            }
                                        }
                                    }

                                }
                            }
                        } else {
                            // A selected Database is expanded schema by schema in the same way as
                            // one reached through a model node.
                            if (selectedObject instanceof Database) {
                                Iterator containedSchemasIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Database) selectedObject).iterator();
                                while (containedSchemasIterator.hasNext()) {
                                    Object containedSchema = containedSchemasIterator.next();
                                    if (containedSchema != null && containedSchema instanceof Schema && !schemaMap.containsKey(containedSchema)) {
                                        Iterator containedElementsIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Schema) containedSchema).iterator();
                                        List<Table> tableList = schemaMap.containsKey(containedSchema) ? schemaMap.get(containedSchema) : new ArrayList<Table>();
                                        while (containedElementsIterator.hasNext()) {
                                            Object containedElement = containedElementsIterator.next();
                                            if (containedElement != null && containedElement instanceof Table) {
                                                tableList.add((Table) containedElement);
                                            }
                                        }
                                        if (tableList.size() > 0) {
                                            schemaMap.put((Schema) containedSchema, tableList);
                                        }
                                    }
                                }
                            } else {
                                // A selected Schema contributes all its tables, appended to any
                                // list already built for it.
                                if (selectedObject instanceof Schema) {
                                    List<Table> tableList = schemaMap.containsKey(selectedObject) ? schemaMap.get(selectedObject) : new ArrayList<Table>();
                                    Iterator containedElementsIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Schema) selectedObject).iterator();
                                    while (containedElementsIterator.hasNext()) {
                                        Object containedElement = containedElementsIterator.next();
                                        if (containedElement != null && containedElement instanceof Table) {
                                            tableList.add((Table) containedElement);
                                        }
                                    }
                                    if (tableList.size() > 0) {
                                        schemaMap.put((Schema) selectedObject, tableList);
                                    }
                                } else {
                                    // A selected Table is filed under its containing Schema; a
                                    // table whose container is not a Schema is ignored.
                                    if (selectedObject instanceof Table) {
                                        Table table = (Table) selectedObject;
                                        Object ref = RDBCorePlugin.getDefault().getContainmentService().getContainer(table);
                                        if (ref instanceof Schema) {
                                            List<Table> tableList = schemaMap.containsKey(ref) ? schemaMap.get(ref) : new ArrayList<Table>();
                                            tableList.add(table);
                                            if (tableList.size() > 0) {
                                                schemaMap.put((Schema) ref, tableList);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                      
                      //TODO: should be able to get rid of SchemaToPackageMap
                      if(schemaMap.size() > 0) {
                    	  
                    	  // Each schema gets a schema reference in the repository and a target
                    	  // package, before either transform branch runs.
                    	  Set<Schema> schemas = schemaMap.keySet();
                          Iterator<Schema> schemaIterator = schemas.iterator();
                          while(schemaIterator.hasNext()) {

                        	  Schema theSchema = schemaIterator.next();
                        	  String schemaName = theSchema.getName();
                        	  Package schemaPackage = null;
                          
                        	  repository.addSchemaReference(dataSourceName,  modelPath, schemaName );
                        	  List<Package> childrenPackages = targetPackage.getChildren();
                        	  boolean found = false;
                        	  // An existing child package with the schema's exact name is reused.
                        	  // Reused and new packages both go into schemaToPackageMap, so both
                        	  // take part in the multi-schema transfer below.
                        	  for (Package child: childrenPackages) {
                        		  // The name match is exact and case-sensitive; if several
                        		  // children share the name, the last one found is the one stored
                        		  // in schemaToPackageMap.
                        		  if(child.getName().equals(schemaName)) {
                        			  found = true;
                        			  schemaPackage = child;
                        			  schemaToPackageMap.put(theSchema,schemaPackage);
                        		  }                        		  
                        	  }
                        	  if(!found) {
        	                      schemaPackage = LogicalDataModelFactory.eINSTANCE.createPackage();
        	                      // A new schema package is marked with a "UDP" annotation holding
        	                      // the schema name under the schema annotation key, then added
        	                      // under the target package.
        	                      EAnnotation udpAnnotation = schemaPackage.addEAnnotation("UDP");
        	                      AnnotationHelper.addAnnotation(udpAnnotation, DataAccessModelUIConstant.SCHEMA_ANNOTATION, schemaName);
        	                      schemaPackage.setName(schemaName);
        	                      targetPackage.getChildren().add(schemaPackage);
        	                      schemaToPackageMap.put(theSchema,schemaPackage);
                        	  }
                        	  
                        	  // With exactly one schema, only that schema's tables are
                        	  // transformed, straight into its package.
                        	  if(schemaMap.size() == 1) {//Do individual transforms.
      	                    	 
      	                        monitor.subTask(MessageFormat.format(Messages.TransformDAMModelWizard_ProcessingSchema, new Object[]{theSchema.getName()}));
  	                    	  	List<Table> tables = schemaMap.get(theSchema);
      	                        transformToLogical = new TransformToDataAccessModel(schemaPackage, transformOptions, monitor);
      	                    	//ODS references are added before the transform so they are written even if the transform fails
      	                        TransformToDataAccessModel.updateODSReferences(modelPath, dataStorePolicyBinding, rootPackage, schemaPackage);
      	    					warnings = transformToLogical.execute(tables.toArray());
      	    					monitor.done();
                        	  }
                        	  
                          }
                    	  
                    	  // With several schemas, the whole selection is transformed once into the
                    	  // target package, and the resulting entities are then transferred into
                    	  // each schema's package through the result map.
                    	  if(schemaMap.size() > 1) {//Do overall transform
    	                        transformToLogical = new TransformToDataAccessModel(targetPackage, transformOptions, monitor);
    	        	            warnings = transformToLogical.execute(selectedObjects);
    	        	            Map<Table, Entity> transformMap = null;
    	        	            ITransfer transfer;
    	        	            transformMap = transformToLogical.getTransformResultMap();

    	        	            for(Schema theSchema:schemas) {
    	        	            	
    	        	                monitor.subTask(MessageFormat
                            			  .format(Messages.TransformDAMModelWizard_ProcessingSchema, new Object[]{theSchema.getName()}));
    	        	                
    	        	                // A schema with no package in the map is skipped, leaving its
    	        	                // entities in the target package.
    	        	                Package schemaPackage = schemaToPackageMap.get(theSchema);
    	        	                
    	        	                if (schemaPackage != null) {

                                	TransformToDataAccessModel.updateODSReferences(modelPath, dataStorePolicyBinding, rootPackage, schemaPackage);
                                	
	        	                    List<Table> tables = schemaMap.get(theSchema);
	            	        	   	List<Entity> entities = new ArrayList<Entity>();
	            	        	   	for(Table table: tables) {
	            	        	   		// Tables that produced no entity in the transform result
	            	        	   		// are left out of the transfer.
	            	        	   		Entity entity = transformMap.get(table);
	            	        	   		if(entity != null) {
	            	        	   			entities.add(entity);
	            	        	   		}
	            	        	   	}
                            	  	
	                        	    // The transfer receives this schema's entities and its package
	                        	    // as the destination.
	                        	    transfer = new LogicalTransferFactory().getTransfer( entities.toArray(new Entity[entities.size()]),schemaPackage); 
									transfer.execute(2, monitor, false);
                                }
	            	        	monitor.done();

    	        	           }
                        		  
                        	  
                          }

                      }
 
                    // Holds the warnings of the last execute call; each branch runs execute once
                    // per transform it performs.
                    if (warnings != null && warnings.length > 0) {
                        outputMessageText.append(Messages.TransformDAMModelWizard_TRANSFORM_PROBLEMS_ENCOUNTERED_TEXT + "\n\n"); //$NON-NLS-1$
                        for (int w = 0; w < warnings.length; w++) {
                            outputMessageText.append(warnings[w] + "\n"); //$NON-NLS-1$
                        }
                    }
                   

                    // The closing line tells the user whether Finish will save the new model or
                    // compare it with the existing one, matching the choice made in performFinish.
                    if (newOrUpdateModelPage.isNewModelSelected()) {
                        outputMessageText.append("\n" + Messages.TransformDAMModelWizard_FINISH_TO_SAVE_LOGICAL_MODEL_TO_RESOURCE_TEXT + "\n"); //$NON-NLS-1$
                        transformOutputPage.setText(outputMessageText.toString());
                    } else {
                        outputMessageText
                                .append("\n" + Messages.TransformDAMModelWizard_FINISH_TO_COMPARE_LOGICAL_MODEL_TO_RESOURCE_TEXT + "\n"); //$NON-NLS-1$
                        transformOutputPage.setText(outputMessageText.toString());
                    }
                } catch (Exception e) {
                    // Text built before the failure is kept and the error message is appended
                    // after it.
                    DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
                    outputMessageText.append(Messages.Optim_LDM_UI_New_Wizard_Error_Message + "\n\n"); //$NON-NLS-1$
                    transformOutputPage.setText(outputMessageText.toString());
                } finally {
                    monitor.done();
                }
            }
        };
        try {
            // Errors from running the operation itself replace the output text with the error
            // message alone.
            getContainer().run(false, false, operation);
        } catch (Exception e) {
            DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
            transformOutputPage.setText(Messages.Optim_LDM_UI_New_Wizard_Error_Message + "\n\n"); //$NON-NLS-1$
        }
    }

    /**
     * Gets the logical transformation options
     */
    private TransformToLogicalOptions getTransformOptions() {

        // Uses fixed values matching the defaults installed into the dialog settings: existing
        // name case, CHAR(10), precision 5, scale 2, carrying over comments, annotations, URLs and
        // dependencies, with no traceability. The package name is taken from rootPackage when one
        // has been loaded.
        TransformToLogicalOptions transformOptions = new TransformToLogicalOptions();
        
        transformOptions.setNameAsUpperCase(false);
        transformOptions.setNameAsLowerCase(false);
        transformOptions.setNameAsCapitalCase(false);
        transformOptions.setNameAsExistingChangeCase(true);
        transformOptions.setNameAsNameSource(true);
        transformOptions.setLabelAsNameSource(false);
        transformOptions.setNameAsLabelSource(false);        
        transformOptions.setLabelAsLabelSource(true);
        transformOptions.setNameAsAbbreviationSource(false);
        
        transformOptions.setDefaultDatatype("CHAR");
        transformOptions.setDefaultLength("10");
        transformOptions.setDefaultPrecision("5");
        transformOptions.setDefaultScale("2");
        transformOptions.carryOverComments(true);
        transformOptions.carryOverAnnotations(true);
        transformOptions.carryOverURLs(true);
        transformOptions.carryOverDependencies(true);
        transformOptions.createTraceability(false);
        transformOptions.excludeNonTables(false);
        if (rootPackage != null)
            transformOptions.setPackageName(rootPackage.getName());
        transformOptions.setPhysicalNameSeparator(" "); //$NON-NLS-1$
		transformOptions.setLogicalNameSeparator(INamingService.INSTANCE.getSeparatorForLogical());
        return transformOptions;
    }

    /**
     * Builds the workspace-relative model path without a leading slash. For a new model, project
     * "P" and name "Orders" give "P/Orders.ldm"; for an existing model, the selected file's
     * project and file name are used, such as "P/Orders.ldm".
     */
    private String getModelPath() {
		PropertyContext context = (PropertyContext) getContext();
		if(context.getBooleanProperty("Is this a new Optim model?")) {
			IResource project = context.getResourceProperty("Project Name");
			return String.format("%s/%s", project.getName(), getFileNameWithExtension(context.getStringProperty("Object Name")));
		} else {
			IFile modelFile = (IFile) context.getResourceProperty("selected.optim.file");
			return String.format("%s/%s", modelFile.getProject().getName(), modelFile.getName());
		}	
	}
    
    /**
     * Appends ".ldm" unconditionally, so "Orders" becomes "Orders.ldm" and "Orders.ldm" becomes
     * "Orders.ldm.ldm".
     */
    private String getFileNameWithExtension(String fileName){
		return String.format("%s.%s", fileName, "ldm");
	}
    
    /**
     * Records the model path in the root package, then creates a resource at that path, adds the
     * package to it, saves it through the editor service and selects it in the explorer. Errors
     * inside the command are shown in a dialog and are not passed back to performFinish.
     */
    private void createResource(final Package rootPackage, IProgressMonitor monitor) throws CoreException {
        monitor.subTask(Messages.TransformDAMModelWizard_Creating_Resource);
        monitor.worked(1);
        final String modelPath = getModelPath();
        ServiceModelHelper.addDataAccessModelPath(rootPackage, modelPath);

        DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
            public void run() {
                try {
                    ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
                    Resource r = rs.createResource(URI.createPlatformResourceURI(modelPath, DataAccessModelUIConstant.ENCODE_PLATFORM_RESOURCE_URIS));

                    // EMF containment: adding the package to this resource's contents moves it out
                    // of any resource that held it before; rootPackage is a copy, so the template
                    // or source file keeps its own package.
                    r.getContents().add(rootPackage);

                    monitor.subTask(Messages.TransformDAMModelWizard_Saving_Model);
                    monitor.worked(2);

                    // Marking the resource dirty first makes the following save write it out.
                    IDataToolsUIServiceManager.INSTANCE.getEditorService().setAsDirty(r);
                    IDataToolsUIServiceManager.INSTANCE.getEditorService().saveEditor(r);
                    IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(r).selectNode(new StructuredSelection(r));

                } catch (Exception e) {
                    DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
                    MessageDialog.openError(getShell(), Messages.Optim_LDM_UI_New_Wizard_Error_Title,
                            Messages.Optim_LDM_UI_New_Wizard_Error_Message);
                }
            }
        });
    }

    private void compareResource(final Package targetRootPackage, IProgressMonitor monitor) throws CoreException {
        monitor.subTask(Messages.TransformDAMModelWizard_Compare_Resource);
        monitor.worked(1);

        // The left side, the newly transformed package, is read-only, and the save confirmation
        // property is turned off.
        CompareConfiguration cc = new CompareConfiguration();
        cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", new Boolean(false)); //$NON-NLS-1$
        cc.setLeftEditable(false);
        ModelCompareEditorInput input = new ModelCompareEditorInput(cc);
        // When the comparison cannot be set up, no editor opens and performFinish still closes the
        // wizard.
        if (!input.initializeCompareConfiguration(targetRootPackage, existingRootPackage))
            return;

        IWorkbench workbench = PlatformUI.getWorkbench();
        if (workbench != null) {
            IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
            IWorkbenchPage page = workbenchWindow.getActivePage();
            // The compare editor opens on the active workbench page, where the user can move
            // changes into the existing model.
            CompareUI.openCompareEditorOnPage(input, page);
        }
    }

    /**
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.IWizard#canFinish()
     */
    public boolean canFinish() {
        // Finish is enabled only while the output page is shown, so it cannot be pressed on any
        // earlier page.
        IWizardPage currentPage = getContainer().getCurrentPage();
        if (currentPage != null && currentPage.getName().equals(TRANSFORM_OUTPUT_PAGE_NAME))
            return true;
        else
            return false;
    }

    private Package updateRootPackageFromTemplate() {
        if (newOrUpdateModelPage.isNewModelSelected()) {
            // Parses the default template location, accepting only logical model templates.
            IPath defaultPath = DataAccessModelUIUtil.getDefaultTemplatePath();
            TypesAndTemplatesParser templateParser = new TypesAndTemplatesParser(Messages.NewOptimLDMWizardPage_BasicModelName);
            FileType fileType = templateParser.getFileTypes();
            fileType.setAllowedFileType(Template.LOGICAL_MODEL);
            try {
                templateParser.parse(defaultPath.toOSString());
            } catch (Exception e) {
                DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
                MessageDialog.openError(getShell(), Messages.Optim_LDM_UI_New_Wizard_Error_Title,
                        Messages.Optim_LDM_UI_New_Wizard_Error_Message);

            }

            // Both exceptions reach the catch in createLogicalModel, which reports them on the
            // output page.
            if (fileType.getTemplates().isEmpty()) {
                throw new IllegalStateException("No templates found");
            }
            // Only the first template found is used.
            Object templateObject = fileType.getTemplates().get(0);
            if (templateObject == null || !(templateObject instanceof Template)) {
                throw new IllegalStateException("Unable to locate template");
            }
            Template template = (Template) templateObject;
            existingRootPackage = getRootPackageFromTemplate(template);
            // The copy receives the transform, while existingRootPackage stays unchanged as the
            // base for comparison.
            rootPackage = TransformUtils.copyPackage(existingRootPackage);

            // Only a missing or blank data access model annotation gets the value TRUE; an
            // annotation that already holds any value, FALSE included, is left as it is.
            String damValue = AnnotationHelper.getAnnotation(rootPackage, "ibm.optim.DataAccessModel");
            if ((damValue == null || damValue.trim().equals(""))
                    || (damValue != null && (damValue.equalsIgnoreCase("FALSE")))) {
                if ((damValue == null || damValue.trim().equals(""))) {

                    EAnnotation annotation = AnnotationHelper.createEAnnotation(rootPackage);
                    AnnotationHelper.addAnnotation(annotation, "ibm.optim.DataAccessModel",
                            "TRUE");
                }
            }
        }
        return rootPackage;
    }

    private Package updateRootPackageFromUpdateModel() {

        if (!newOrUpdateModelPage.isNewModelSelected()) {

            // The selected file comes from the context and must be set by the model selector page;
            // a null entry fails here and is reported by createLogicalModel.
            IFile modelFile = (IFile) ((PropertyContext) getContext()).getResourceProperty("selected.optim.file");
            // Built with a leading slash for loading, for example "/P/Orders.ldm".
            String pathName = String.format("/%s/%s", modelFile.getProject().getName(), modelFile.getName());
            if (pathName != null && pathName.length() > 0) {
                existingRootPackage = getRootPackageFromExistingFile(pathName);
                // Copied for the same reason as in the template case: the transform changes only
                // the copy.
                rootPackage = TransformUtils.copyPackage(existingRootPackage);
                String damValue = AnnotationHelper
                        .getAnnotation(rootPackage, "ibm.optim.DataAccessModel");

                if ((damValue == null || damValue.trim().equals(""))
                        || (damValue != null && (damValue.equalsIgnoreCase("FALSE")))) {
                    if ((damValue == null || damValue.trim().equals(""))) {

                        EAnnotation annotation = AnnotationHelper.createEAnnotation(rootPackage);
                        AnnotationHelper.addAnnotation(annotation, "ibm.optim.DataAccessModel",
                                "TRUE");
                    }
                }
				// Removes the leading slash so the recorded path has the form "P/Orders.ldm", the
				// same as getModelPath and the repository references.
				if (pathName.startsWith("/")) {
					pathName = pathName.substring(1);
				}
				ServiceModelHelper.addDataAccessModelPath(rootPackage, pathName);
            }

        }
        return rootPackage;
    }

    private Package getRootPackageFromExistingFile(String pathName) {
        Package existingRootPackage = null;
        // Loads through the shared resource set, so a model already open there is reused rather
        // than read again.
        ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
        Resource r = null;
        try {
            if (pathName != null && pathName.length() > 0) {
                // getResource with true loads the file on demand; its first content element is
                // taken as the root package.
                r = rs.getResource(URI.createPlatformResourceURI(pathName), true);
                existingRootPackage = (Package) r.getContents().get(0);
            }
        } catch (Exception e) {
            // On failure the error is shown and null is returned to the caller.
            DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
            MessageDialog.openError(getShell(), Messages.Optim_LDM_UI_New_Wizard_Error_Title,
                    Messages.Optim_LDM_UI_New_Wizard_Error_Message);
        }
        return existingRootPackage;
    }

    private Package getRootPackageFromTemplate(Template template) {
        Package templateRootPackage = null;
        try {
            // Returns null when the template has no file name or the import fails.
            String pathName = template.getFilename();
            if (pathName != null && pathName.length() > 0) {
                FileInputStream in = new FileInputStream(template.getFilename());
                Map options = new HashMap();
                // Import options: write an XML declaration and use UTF-8 encoding.
                options.put("DECLARE_XML", Boolean.TRUE);
                options.put("ENCODING", "UTF-8"); //$NON-NLS-1$
                Resource rr = ResourceUtil.importFromTemplate(URI.createPlatformResourceURI(template.getFilename(), true), in, options);
                // The first root element of the imported resource is taken as the template's root
                // package.
                templateRootPackage = (Package) org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil.getRootElements(rr)[0];
                in.close();
            }
        } catch (Exception e) {

            DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
            MessageDialog.openError(getShell(), Messages.Optim_LDM_UI_New_Wizard_Error_Title,
                    Messages.Optim_LDM_UI_New_Wizard_Error_Message);
        }
        return templateRootPackage;
    }


	/**
	 * Resolves the target project. With a selection from init, the first element is resolved
	 * directly or through its IResource or IContainer adapter, and the context is not changed.
	 * Without one, the first selected object is used and the project is stored in the context, or
	 * an IllegalStateException is thrown when none is found.
	 */
	private void initializeProject() {
        IProject project = null;
        if (selection != null) {
            Object selectionObject = ((IStructuredSelection) selection).getFirstElement();
            IResource selectedResource = null;
            if (selectionObject instanceof IResource) {
                selectedResource = (IResource) selectionObject;
            } else if (selectionObject instanceof IAdaptable) {
                // Adaptables are asked for an IResource first and then for an IContainer.
                selectedResource = ((IAdaptable) selectionObject).getAdapter(IResource.class);
                if (selectedResource == null) {
                    selectedResource = (IResource) ((IAdaptable) selectionObject).getAdapter(IContainer.class);
                }
            }
            if (selectedResource != null) {
                project = selectedResource.getProject();
            }
        } else {
            // Only the first selected object determines the project
            if (selectedObjects.length > 0) {
                Object object = selectedObjects[0];
                IResource selectedResource = null;
                if (object instanceof IResource) {
                    selectedResource = (IResource) object;
                } else if (object instanceof IAdaptable) {
                    selectedResource = ((IAdaptable) object).getAdapter(IResource.class);
                }
                if (selectedResource != null) {
                    // A selected file is opened in the editor as a side effect, and its project is
                    // used.
                    if (selectedResource.getType() == IResource.FILE) {
                        IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile((IFile) selectedResource);
                        selectedResource = selectedResource.getProject();
                    }
                    // An inaccessible resource leaves project null, which leads to the exception
                    // below.
                    if (selectedResource.isAccessible()) {
                        project = (IProject) selectedResource;
                    }
                } else if (object instanceof SQLObject) {
                    // Model objects resolve to the project of the workspace file behind their EMF
                    // resource; an object with no resource leaves project null.
                    SQLObject selectedObject = (SQLObject) object;
                    Resource resource = selectedObject.eResource();
                    if (resource != null) {
                        project = EMFUtilities.getIFile(resource).getProject();
                    }
                }
            }
            if (project == null) {
                // Construction fails here when the selection gives no project.
                throw new IllegalStateException("Error getting project");
            } else {
                ((PropertyContext) getContext()).addResourceProperty("Project Name", project);
                ((PropertyContext) getContext()).addStringProperty("selected.optim.project", project.getName());
            }
        }
    }
    
    public void init(IWorkbench workbench, IStructuredSelection selection) {

        // Workbench entry point; with a non-null selection the second initializeProject call takes
        // the selection branch.
        this.workbench = workbench;
        this.selection = selection;
        initializeProject();
	}

	public void propertyChange(PropertyChangeEvent event) {
		
        // The new-model choice switches between naming a new model and selecting an existing one;
        // only one of the two pages is shown.
        if (event.getProperty().equals("Is this a new Optim model?")) {
        	if (((PropertyContext)getContext()).getBooleanProperty("Is this a new Optim model?")) {
            	optimModelSelectorPage.setSkip(true);
            	nameAndProjectPage.setSkip(false);
            }
        	else {
            	optimModelSelectorPage.setSkip(false);
            	nameAndProjectPage.setSkip(true);
            }
        }
		else if (event.getProperty().equals("Connection Profile")) {
			// Runs only when no profile was passed to the constructor, that is, when the user
			// chose one on the selection page.
			if (connectionProfile == null) {
			manager.runCommand(
					new Runnable(){
			            @SuppressWarnings("synthetic-access")
						public void run(){
			                WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			                    protected void execute(IProgressMonitor monitor) {
			                    	// The profile is read from the context at run time, so a null
			                    	// value leaves the physical model unchanged.
			                    	IConnectionProfile newProfile = (IConnectionProfile)((PropertyContext) getContext()).getProperty("Connection Profile").getValue();
			                    	if (newProfile != null) {
			    						Database database = getDatabaseFromPhysicalModel();
			    						if (database != null) {
			    							// An existing annotation source is reused, so it is
			    							// created only once on the Database.
			    							EAnnotation annotation = database.getEAnnotation(PDM_CONNECTION_URI_ANNOTATION_SOURCE);
			    							if (annotation == null) {
			    								annotation = database.addEAnnotation(PDM_CONNECTION_URI_ANNOTATION_SOURCE);
			    							}
			    							AnnotationHelper.addAnnotation(annotation, "ConnectionKey", newProfile.getName()); //$NON-NLS-1$
			    							Properties properties = newProfile.getBaseProperties();
			    							// Read from the profile's base properties under the
			    							// standard connectivity URL key; with no URL, no URL
			    							// annotation is written.
			    							String url = properties.getProperty("org.eclipse.datatools.connectivity.db.URL");
			    							if (url != null) {
			    								AnnotationHelper.addAnnotation(database, PDM_CONNECTION_URL_ANNOTATION, url);
			    							}
			    							try {
												// Saves the physical model so the connection details
												// persist; save errors are only logged.
												ModelUIHelper.saveAndRefreshResource(database.eResource());
											} catch (org.eclipse.core.runtime.CoreException e) {
												DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", "Error updating the physical data model with connection information", e);
											} catch (IOException ie) {
												DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", "Error updating the physical data model with connection information", ie);
											}
			    						}
			                    	}
			                    }
			                };
			                try {
								// Same unforked, non-cancelable run as in createLogicalModel;
								// failures are logged and the wizard continues.
								getContainer().run(false, false, operation);
			                } catch (Exception e) {
			                	DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", "Error updating the physical data model with connection information", e);
			                }
			            }
			        }
					);
			}
		}
    }

	/**
	 * Callback from the name page: "Orders" is rejected when the project already holds a logical
	 * model named "Orders.ldm". The comparison is exact and case-sensitive, and a listing failure
	 * counts as not unique.
	 */
	public boolean isNameUnique(String name) {
		// Depends on the project that initializeProject stored in the context.
		IResource project = ((PropertyContext) getContext()).getResourceProperty("Project Name");
		try {
			String fileNameWithExtension = getFileNameWithExtension(name);
			List<IResource> models = ModelUIHelper.getLogicalModels(project.getName());
			for (IResource model : models) {
				if (model.getName().equals(fileNameWithExtension)) {
					return false;
				}
			}
		} catch (CoreException e) {
			DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
			MessageDialog.openError(getShell(), Messages.Optim_LDM_UI_New_Wizard_Error_Title,
                    Messages.Optim_LDM_UI_New_Wizard_Error_Message);
			return false;
		}
		
		return true;
	}
	
	private Database getDatabaseFromPhysicalModel() {

		// Uses only the first selected object and returns null for an empty selection or any
		// object type not handled below.
		Database database = null;
		if (selectedObjects.length < 1)
			return null;

		Object currentObject = selectedObjects[0];
		// A model node yields its first Database child.
		if (currentObject instanceof PhysicalDatabaseModel) {
			for (Iterator<?> modelContentIterator = ((PhysicalDatabaseModel) currentObject)
					.getChildren().iterator(); modelContentIterator.hasNext();) {
				Object obj = modelContentIterator.next();
				if (obj != null && obj instanceof Database) {
					database = (Database) obj;
					break;
				}
			}
		} else {
			if (currentObject instanceof Database) {
				database = (Database) currentObject;
			} else if (currentObject instanceof Schema) {
				// A Schema yields its container when that container is a Database.
				Object ref = RDBCorePlugin.getDefault()
						.getContainmentService()
						.getContainer((Schema) currentObject);
				if (ref instanceof Database) {
					database = (Database) ref;
				}
			} else if (currentObject instanceof Table) {
				Table table = (Table) currentObject;
				// A Table is walked up two levels, from table to schema to database; any other
				// container gives null.
				Object ref = RDBCorePlugin.getDefault()
						.getContainmentService().getContainer(table);
				if (ref instanceof Schema) {
					ref = RDBCorePlugin.getDefault().getContainmentService()
							.getContainer((Schema) ref);
					if (ref instanceof Database) {
						database = (Database) ref;
					}
				}
			}
		}
		return database;
	}
}
