/*
 * Runs a multi-page Eclipse wizard that turns a selection of physical database models, databases,
 * schemas or tables into a data access model, which is either saved as a new model file or
 * compared against an existing one. The first page's choice of a new or an existing model,
 * together with the missing-database-annotation flag, decides the route that getNextPage and
 * getPreviousPage take through the pages. While the wizard is open, the shared transform-option
 * dialog settings are swapped for fixed defaults, and the user's values are written back on finish
 * or cancel. createLogicalModel groups the selected tables by schema, transforms them into
 * packages named after each schema under rootPackage, and writes a summary to the output page.
 * performFinish then saves rootPackage to a new resource and registers it with the data sources it
 * references, or opens a compare editor against existingRootPackage.
 */
package com.ibm.datatools.transform.ui.wizards.dam.copy;

import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.services.INamingService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.core.resource.ResourceUtil;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.dnd.LogicalTransferFactory;
import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.icons.ImageDescription;
import com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalModelWizard;
import com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalOptionsWizardPage;
import com.ibm.datatools.transform.util.TransformToLogicalOptions;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datastore.ui.wizards.SelectDataSourcePage;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.datatools.logical.ui.ext.util.DataAccessModelUIConstant;
import com.ibm.nex.datatools.logical.ui.ext.util.TransformToDataAccessModel;
import com.ibm.nex.datatools.logical.ui.ext.util.TransformUtils;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.NamedReference;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * 
 * The transform to logical model wizard
 *
 */
public class TransformToDAMWizard extends TransformToLogicalModelWizard {

    public final static String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

    /**
     * The Page Name for the data source selection page
     */
    private static final String SELECT_DATA_SOURCE_PAGE = "SELECT_DATA_SOURCE_PAGE";
    /**
     * The Page Name for the first page
     */
    public static String TRANSFORM_TARGET_OPTION_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.dam.TransformToDAMTargetOptionWizardPage";
    /**
     * The Page Name for the second page
     */
    public static String NEW_MODEL_WIZARD_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.dam.TransformToDAMWizardPage";
    /**
     * The Page Name for the options page
     */
    public static String TRANSFORM_TO_LOGICAL_OPTIONS_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.dam.TransformToDAMOptionsWizardPage";
    /**
     * The Page Name for the output page
     */
    public static String TRANSFORM_TO_LOGICAL_OUTPUT_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.dam.TransformToDAMOutputWizardPage";
    /**
     * The Page Name for the RDB type decision page
     */
    public static String RDB_TABLE_TYPE_PAGE = "com.ibm.nex.core.rdb.ui.wizard.RDBTableTypePage";

    /**
     * The first page of the Wizard. 
     */
    private TransformToDAMTargetOptionWizardPage targetOptionPage;

    /**
     * The page for specifying the new model name. 
     */
    private TransformToDAMWizardPage specifyModelNamePage;

    /**
     * The last page of the Wizard 
     */ 
    private TransformToDAMOutputWizardPage transformOutputPage;

    /**
     * The data source selection page of the Wizard 
     */ 
    private SelectDataSourcePage dataSourceSelectorPage;

    /**
     * The existing root package for the model
     */
    private com.ibm.db.models.logical.Package existingRootPackage;

    /**
     * The root package for the model
     */
    private com.ibm.db.models.logical.Package rootPackage;

    /**
     * The objects passed to the constructor. The name page receives them, createLogicalModel walks
     * them to gather tables, and getSearchObject picks a connection source from them. They are
     * stored as given, so a null array would fail when createLogicalModel reads its length.
     */
    private Object[] selectedObjects = null;
    /**
     * Stored by init and handed to the target-option and output pages in addPages, so those pages
     * get null unless init ran first.
     */
    private ISelection selection;
    /**
     * Holds the user's saved upper-case choice as a raw string, so that null can mean nothing was
     * saved; saveWizardDialogPageSettings uses that null to fall back to "true".
     */
    private String upper_name_case_setting;
    /**
     * This flag and the next two hold the user's saved case choices; getBoolean gives false for an
     * absent key, so a missing value and an explicit false look the same here.
     */
    private boolean lower_name_case_setting;
    private boolean title_name_case_setting;
    private boolean existing_name_case_setting;
    /**
     * This field and the string fields below keep the user's values for the other transform
     * options. A null means the key was absent, and saveWizardDialogPageSettings then leaves the
     * wizard's default in place for that key.
     */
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
    private IWorkbench workbench;

    /**
     * True when the selection lacks the database annotation the transform needs. The user is then
     * routed through the data source page to pick a connection, and createLogicalModel takes
     * connection details from that choice instead of from a table.
     */
    private boolean isMissingDatabaseAnnotation = false;

    /**
     * Sets the flag after delegating to the other constructor; addPages reads it to decide whether
     * the data source page is skipped, so it has to be set before the pages are added.
     */
    public TransformToDAMWizard(Object[] selectedObjects, boolean isMissingDbAnnotation) {
        this(selectedObjects);
        this.isMissingDatabaseAnnotation = isMissingDbAnnotation;

    }

    /**
     * Keeps the selection for the pages and the transform, and asks the dialog for a progress
     * monitor, which the operations in createLogicalModel and performFinish report into.
     */
    public TransformToDAMWizard(Object[] selectedObjects) {
        super(selectedObjects);
        setWindowTitle(Messages.TransformDAMModelWizard_Title);

        setDefaultPageImageDescriptor(ImageDescription.getTransformToLogicalModelWizardDescriptor());
        this.selectedObjects = selectedObjects;

        setNeedsProgressMonitor(true);

    }

    /**
     * The method used to run to add pages 
     */
    public void addPages() {
        // Pages are added in the order target option, model name, data source, output, but the
        // order the user actually walks through them is decided by getNextPage and
        // getPreviousPage.
        this.targetOptionPage = new TransformToDAMTargetOptionWizardPage(TRANSFORM_TARGET_OPTION_PAGE_NAME, this.selection);
        addPage(this.targetOptionPage);
        this.specifyModelNamePage = new TransformToDAMWizardPage(NEW_MODEL_WIZARD_PAGE_NAME,
                this.selectedObjects);
        addPage(this.specifyModelNamePage);

        // Runs after the name page is built and before any page is shown, so that any page reading
        // the shared transform options sees this wizard's defaults rather than the user's saved
        // values.
        setWizardDialogPageDefaultSettings();

        // The data source page is always added; whether the user reaches it depends on the skip
        // flag set just below.
        dataSourceSelectorPage = new SelectDataSourcePage(SELECT_DATA_SOURCE_PAGE, Messages.TransformToDataAccessModel_missingDbAnnotationTitle, null);
        dataSourceSelectorPage.setTitle(Messages.TransformToDataAccessModel_missingDbAnnotationTitle); 
        dataSourceSelectorPage.setMessage(Messages.TransformToDataAccessModel_missingDbAnnotationManual);

        addPage(dataSourceSelectorPage);
        // getNextPage routes on the field and getPreviousPage on this skip flag, so forward and
        // backward navigation agree only while the field keeps the value it has here.
        dataSourceSelectorPage.setSkip(!isMissingDatabaseAnnotation);

        this.transformOutputPage = new TransformToDAMOutputWizardPage(TRANSFORM_TO_LOGICAL_OUTPUT_PAGE_NAME, this.selection);
        addPage(this.transformOutputPage);

    }

    @Override
    public IWizardPage getNextPage(IWizardPage wizardPage) {
        // Returns null for the output page and for any unrecognised page, which leaves Next
        // without a target. Example: with the annotation present and an existing model chosen, the
        // target-option page leads straight to the output page.
        IWizardPage nextPage = null;
        //targetOptionPage, dataSourceSelectorPage, specifyModelNamePage, transformOutputPage
        if (wizardPage.getName().equals(TRANSFORM_TARGET_OPTION_PAGE_NAME)) {
            // With the annotation missing, the data source page always comes second, and the
            // new-model or existing-model choice is applied only after it.
            if(isMissingDatabaseAnnotation){
                nextPage = this.dataSourceSelectorPage;
            }else{
                if (this.targetOptionPage.isNewModelSelected()) {
                    nextPage = this.specifyModelNamePage;
                }
                else {
                    nextPage = this.transformOutputPage;
                }
            }
        }else if (wizardPage.getName().equals(SELECT_DATA_SOURCE_PAGE)) {
            // Same branch as for the target page: a new model still needs a name and location,
            // while an existing model goes straight to the output page.
            if (this.targetOptionPage.isNewModelSelected()) {
                nextPage = this.specifyModelNamePage;
            }
            else {
                nextPage = this.transformOutputPage;
            }
        }
        else if (wizardPage.getName().equals(NEW_MODEL_WIZARD_PAGE_NAME)) {
            nextPage = this.transformOutputPage;
        }
        return nextPage;

    }


    @Override
    public IWizardPage getPreviousPage(IWizardPage wizardPage) {
        IWizardPage previousPage = null;
        // Mirrors getNextPage in reverse; the output page's predecessor depends on both the
        // new-model choice and whether the data source page was skipped.
        if (wizardPage.getName().equals(TRANSFORM_TO_LOGICAL_OUTPUT_PAGE_NAME)) {
            if (this.targetOptionPage.isNewModelSelected()) {
                previousPage = this.specifyModelNamePage;
            }else{
                if (this.dataSourceSelectorPage.shouldSkip()) {
                    previousPage = this.targetOptionPage;
                }else{
                    // Re-applies the chosen connection before returning to the data source page,
                    // so that page shows the connection the user picked; with nothing selected,
                    // the page is left as it is.
                    IConnectionProfile selected = this.dataSourceSelectorPage.getSelectedConnection();
                    if(selected != null){
                        this.dataSourceSelectorPage.setSelection(selected);
                    }
                    previousPage = this.dataSourceSelectorPage;
                }
            }
        } else if (wizardPage.getName().equals(NEW_MODEL_WIZARD_PAGE_NAME)) {
            // Uses the skip flag, so going back from the name page lands on the data source page
            // only when that page was shown on the way forward.
            if (this.dataSourceSelectorPage.shouldSkip()) {
                previousPage = this.targetOptionPage;
            }else{
                previousPage = this.dataSourceSelectorPage;
            }

        }else if (wizardPage.getName().equals(SELECT_DATA_SOURCE_PAGE)){
            previousPage = this.targetOptionPage;
        }
        // The target-option page and unknown pages get null, so Back has no target there.
        return previousPage;
    }

    /**
     * Save wizard dialog page settings
     */
    private void saveWizardDialogPageSettings() {
        // Writes the values held in the fields back into the shared settings, undoing the defaults
        // that setWizardDialogPageDefaultSettings put there; both performFinish and performCancel
        // call it.
        IDialogSettings settings = TransformUIPlugin.getDefault().getDialogSettings();

        // When nothing was saved for the upper-case option, or the test below reports no case flag
        // as set, the upper-case option is written back as "true".
        if ((this.upper_name_case_setting == null)
                || (!Boolean.getBoolean(this.upper_name_case_setting)
                        && !this.lower_name_case_setting
                        && !this.title_name_case_setting
                && !this.existing_name_case_setting)) {

            this.upper_name_case_setting = "true";
        }

        if (this.upper_name_case_setting != null)
            settings.put(TransformToLogicalOptionsWizardPage.UPPER_NAME_CASE,
                    this.upper_name_case_setting);
        // The boolean case flags are written unconditionally, so a key that was absent before the
        // wizard opened comes back as false.
        settings.put(TransformToLogicalOptionsWizardPage.LOWER_NAME_CASE,
                this.lower_name_case_setting);
        settings.put(TransformToLogicalOptionsWizardPage.TITLE_NAME_CASE,
                this.title_name_case_setting);
        settings.put(TransformToLogicalOptionsWizardPage.EXISTING_NAME_CASE,
                this.existing_name_case_setting);
        // Each string option is written only when a value had been saved; otherwise the wizard's
        // default stays in the settings. Example: a user with no saved datatype keeps CHAR
        // afterwards.
        if (this.default_datatype_setting != null)
            settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_DATATYPE,
                    this.default_datatype_setting);
        if (this.default_length_setting != null)
            settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_LENGTH,
                    this.default_length_setting);
        if (this.default_precision_setting != null)
            settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_PRECISION,
                    this.default_precision_setting);
        if (this.default_scale_setting != null)
            settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_SCALE,
                    this.default_scale_setting);
        if (this.name_source_setting != null)
            settings.put(TransformToLogicalOptionsWizardPage.NAME_SOURCE,
                    this.name_source_setting);
        if (this.label_source_setting != null)
            settings.put(TransformToLogicalOptionsWizardPage.LABEL_SOURCE,
                    this.label_source_setting);
        if (this.comments_setting != null)
            settings.put(TransformToLogicalOptionsWizardPage.COMMENTS,
                    this.comments_setting);
        if (this.urls_setting != null)
            settings.put(TransformToLogicalOptionsWizardPage.URLS, this.urls_setting);
        if (this.annotations_setting != null)
            settings.put(TransformToLogicalOptionsWizardPage.ANNOTATIONS,
                    this.annotations_setting);
        if (this.dependencies_setting != null)
            settings.put(TransformToLogicalOptionsWizardPage.DEPENDENCIES,
                    this.dependencies_setting);
        if (this.tracebility_setting != null)
            settings.put(TransformToLogicalOptionsWizardPage.TRACEABILITY,
                    this.tracebility_setting);
        if (this.exclude_non_tables_setting != null)
            settings.put(TransformToLogicalOptionsWizardPage.EXCLUDE_NON_TABLES,
                    this.exclude_non_tables_setting);

    }

    /**
     * Remember the current wizard dialog page settings and apply the defaults
     */
    private void setWizardDialogPageDefaultSettings() {
        // Reads the user's current transform options from the shared dialog settings into fields,
        // then overwrites them with the values this wizard needs. The pages read those shared
        // settings, so this must run before they use them. performFinish and performCancel restore
        // the saved values, so the user's own choices outlive this wizard.
        IDialogSettings settings = TransformUIPlugin.getDefault().getDialogSettings();

        // Upper case is read as a raw string so that an absent key stays null; the other three
        // case options are read as booleans.
        this.upper_name_case_setting = settings.get(TransformToLogicalOptionsWizardPage.UPPER_NAME_CASE);
        this.lower_name_case_setting = settings
                .getBoolean(TransformToLogicalOptionsWizardPage.LOWER_NAME_CASE);
        this.title_name_case_setting = settings
                .getBoolean(TransformToLogicalOptionsWizardPage.TITLE_NAME_CASE);
        this.existing_name_case_setting = settings
                .getBoolean(TransformToLogicalOptionsWizardPage.EXISTING_NAME_CASE);
        this.default_datatype_setting = settings
                .get(TransformToLogicalOptionsWizardPage.DEFAULT_DATATYPE);
        this.default_length_setting = settings
                .get(TransformToLogicalOptionsWizardPage.DEFAULT_LENGTH);
        this.default_precision_setting = settings
                .get(TransformToLogicalOptionsWizardPage.DEFAULT_PRECISION);
        this.default_scale_setting = settings
                .get(TransformToLogicalOptionsWizardPage.DEFAULT_SCALE);
        this.name_source_setting = settings
                .get(TransformToLogicalOptionsWizardPage.NAME_SOURCE);
        this.label_source_setting = settings
                .get(TransformToLogicalOptionsWizardPage.LABEL_SOURCE);
        this.comments_setting = settings.get(TransformToLogicalOptionsWizardPage.COMMENTS);
        this.urls_setting = settings.get(TransformToLogicalOptionsWizardPage.URLS);
        this.annotations_setting = settings
                .get(TransformToLogicalOptionsWizardPage.ANNOTATIONS);
        this.dependencies_setting = settings
                .get(TransformToLogicalOptionsWizardPage.DEPENDENCIES);
        this.tracebility_setting = settings
                .get(TransformToLogicalOptionsWizardPage.TRACEABILITY);
        this.exclude_non_tables_setting = settings
                .get(TransformToLogicalOptionsWizardPage.EXCLUDE_NON_TABLES);

        // The defaults keep the existing name case with no forced upper, lower or title case, and
        // use CHAR with length 10, precision 5 and scale 2. The case, datatype and carry-over
        // values match the options that getTransformOptions builds.
        settings.put(TransformToLogicalOptionsWizardPage.UPPER_NAME_CASE, false);
        settings.put(TransformToLogicalOptionsWizardPage.LOWER_NAME_CASE, false);
        settings.put(TransformToLogicalOptionsWizardPage.TITLE_NAME_CASE, false);
        settings.put(TransformToLogicalOptionsWizardPage.EXISTING_NAME_CASE, true);
        settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_DATATYPE, "CHAR");
        settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_LENGTH, "10");
        settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_PRECISION, "5");
        settings.put(TransformToLogicalOptionsWizardPage.DEFAULT_SCALE, "2");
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
     * Settings are restored before the operation runs, so they come back even if the save or the
     * compare fails.
     */
    public boolean performFinish() {
        // restore the dialog settings that were replaced by the defaults
        saveWizardDialogPageSettings();

        // Either saves a new model or opens a comparison, depending on the choice made on the
        // first page. Any exception is logged rather than rethrown, and monitor.done runs either
        // way.
        WorkspaceModifyOperation op = new WorkspaceModifyOperation() {

            protected void execute(IProgressMonitor monitor) {
                try {
                    if (TransformToDAMWizard.this.targetOptionPage.isNewModelSelected()) {
                        createResource(TransformToDAMWizard.this.rootPackage, monitor);
                    }
                    else {
                        compareResource(TransformToDAMWizard.this.rootPackage, monitor);
                    }
                } catch (Exception e) {
                    DataAccessModelUIPlugin.getDefault().log(
                            "com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);

                } finally {
                    monitor.done();
                }
            }
        };
        try {
            // The operation runs in the UI thread, not forked, and the user cannot cancel it.
            getContainer().run(false, false, op);
        } catch (Exception e) {
            DataAccessModelUIPlugin.getDefault().log(
                    "com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
        }
        // Returns true in every case, so the dialog closes even when an error was only logged.
        return true;
    }

    /**
     * Runs the transform into rootPackage in memory and puts a summary on the output page; writing
     * a file or opening a comparison is left to performFinish.
     */
    @Override
    public void createLogicalModel() throws CoreException {

        WorkspaceModifyOperation op = new WorkspaceModifyOperation() {

            protected void execute(IProgressMonitor monitor) {

                try {

                    monitor
                    .subTask(Messages.TransformDAMModelWizard_Creating_Package);
                    monitor.worked(1);
                    com.ibm.db.models.logical.Package targetPackage = TransformToDAMWizard.this.rootPackage;
                    // Without a root package there is nothing to transform into; the return still
                    // passes through finally, so the monitor is closed.
                    if (targetPackage == null)
                        return;

                    String targetPackageName = TransformToDAMWizard.this.rootPackage
                    .getName();

                    if ((targetPackageName != null) && (targetPackageName.length() > 0)
                            && (targetPackage != null)) {
                        if (!targetPackage.getName().equalsIgnoreCase(targetPackageName)) {
                            targetPackage = LogicalDataModelFactory.eINSTANCE.createPackage();
                            targetPackage.setName(targetPackageName);
                            TransformToDAMWizard.this.rootPackage.getChildren().add(targetPackage);
                        }
                    }

                    TransformToLogicalOptions transformOptions = getTransformOptions();
                    transformOptions.setPhysicalNameSeparator(" ");
                    transformOptions
                    .setLogicalNameSeparator(INamingService.INSTANCE
                            .getSeparatorForLogical());

                    // The summary starts with the completion text; warnings and a hint about what
                    // Finish will do are appended further down.
                    StringBuffer outputMessageText = new StringBuffer();
                    String[] warnings = (String[]) null;
                    outputMessageText
                    .append(Messages.TransformDAMModelWizard_Transform_Complete_Text);

                    // schemaMap gathers the selected tables for each schema; schemaToPackageMap
                    // then records which logical package under the target receives each schema's
                    // entities.
                    Map<Schema, List<Table>> schemaMap = new HashMap<Schema, List<Table>>();
                    Map<Schema, com.ibm.db.models.logical.Package> schemaToPackageMap = new HashMap<Schema, com.ibm.db.models.logical.Package>();

                    // Each kind of selection is widened to tables: a model to its databases'
                    // schemas, a database to its schemas, a schema to its tables, and a table to
                    // itself under its schema. Example: schema S with tables A and B plus table C
                    // of schema T gives S to [A, B] and T to [C].
                    for(int i = 0; i < TransformToDAMWizard.this.selectedObjects.length; i++){
                        Object selectedObject = TransformToDAMWizard.this.selectedObjects[i];
                        if(selectedObject instanceof PhysicalDatabaseModel){
                            Iterator modelContentIterator = ((PhysicalDatabaseModel)selectedObject).getChildren().iterator();
                            while(modelContentIterator.hasNext()){
                                Object obj = modelContentIterator.next();
                                if (obj != null && obj instanceof Database) {
                                    Iterator containedSchemasIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Database)obj).iterator();
                                    while(containedSchemasIterator.hasNext()){
                                        Object containedSchema = containedSchemasIterator.next();
                                        // A schema already collected is skipped, so a schema
                                        // reached twice through models or databases is not
                                        // gathered twice.
                                        if(containedSchema != null && containedSchema instanceof Schema && !schemaMap.containsKey(containedSchema)){
                                            Iterator containedElementsIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Schema)containedSchema).iterator();
                                            List<Table> tableList = new ArrayList<Table>();
                                            while(containedElementsIterator.hasNext()){
                                                Object containedElement = containedElementsIterator.next();
                                                if(containedElement != null && containedElement instanceof Table){
                                                    tableList.add((Table)containedElement);    
                                                }
                                            }
                                            // Schemas without tables are left out, so they get no
                                            // package and no transform.
                                            if(tableList.size() > 0){
                                                schemaMap.put((Schema)containedSchema, tableList);
                                            }
                                        }
                                    }
                                }
                            }
                        }else if(selectedObject instanceof Database){
                            Iterator containedSchemasIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Database)selectedObject).iterator();
                            while(containedSchemasIterator.hasNext()){
                                Object containedSchema = containedSchemasIterator.next();
                                if(containedSchema != null && containedSchema instanceof Schema && !schemaMap.containsKey(containedSchema)){
                                    Iterator containedElementsIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Schema)containedSchema).iterator();
                                    List<Table> tableList = schemaMap.containsKey(containedSchema) ? schemaMap.get(containedSchema) : new ArrayList<Table>();
                                    while(containedElementsIterator.hasNext()){
                                        Object containedElement = containedElementsIterator.next();
                                        if(containedElement != null && containedElement instanceof Table){
                                            tableList.add((Table)containedElement);    
                                        }
                                    }
                                    if(tableList.size() > 0){
                                        schemaMap.put((Schema)containedSchema, tableList);
                                    }
                                }
                            }
                        }else if(selectedObject instanceof Schema){
                            // A directly selected schema appends to any list already gathered for
                            // it, adding its tables to what an earlier table or database selection
                            // contributed.
                            List<Table> tableList = schemaMap.containsKey(selectedObject) ? schemaMap.get(selectedObject) : new ArrayList<Table>();
                            Iterator containedElementsIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Schema)selectedObject).iterator();
                            while(containedElementsIterator.hasNext()){
                                Object containedElement = containedElementsIterator.next();
                                if(containedElement != null && containedElement instanceof Table){
                                    tableList.add((Table)containedElement);    
                                }
                            }
                            if(tableList.size() > 0){
                                schemaMap.put((Schema)selectedObject, tableList);
                            }

                        }else if(selectedObject instanceof Table){
                            Table table = (Table) selectedObject;
                            // A table is grouped under its containing schema; a table whose
                            // container is not a schema is dropped.
                            Object ref = RDBCorePlugin.getDefault().getContainmentService().getContainer(table);
                            if(ref instanceof Schema){
                                List<Table> tableList = schemaMap.containsKey(ref) ? schemaMap.get(ref) : new ArrayList<Table>();
                                tableList.add(table);
                                if(tableList.size() > 0){
                                    schemaMap.put((Schema)ref, tableList);
                                }
                            }
                        }
                    }

                    // For each schema, a child of the target package with the same name is reused;
                    // otherwise a new package is created and tagged with the schema name in a
                    // "UDP" annotation.
                    if(schemaMap.size() > 0){
                        Set<Schema> schemas = schemaMap.keySet();
                        Iterator<Schema> schemaIterator = schemas.iterator();
                        while(schemaIterator.hasNext()){
                            Schema theSchema = schemaIterator.next();
                            String schemaName = theSchema.getName();
                            com.ibm.db.models.logical.Package schemaPackage = null;
                            List<com.ibm.db.models.logical.Package> childrenPackages = targetPackage.getChildren();
                            boolean found = false;
                            Iterator i = childrenPackages.iterator();
                            while(i.hasNext()){
                                com.ibm.db.models.logical.Package child = (com.ibm.db.models.logical.Package)i.next();
                                // Names are compared case-sensitively, and the loop does not stop
                                // at a match, so when several children share the name the last one
                                // is used.
                                if(child.getName().equals(schemaName)){
                                    found = true;
                                    schemaPackage = child;
                                    schemaToPackageMap.put(theSchema, schemaPackage);
                                }
                            }
                            if(!found){
                                //create a new package
                                schemaPackage = LogicalDataModelFactory.eINSTANCE.createPackage();
                                EAnnotation udpAnnotation = schemaPackage.addEAnnotation("UDP");
                                AnnotationHelper.addAnnotation(
                                        udpAnnotation, DataAccessModelUIConstant.SCHEMA_ANNOTATION, schemaName);
                                schemaPackage.setName(schemaName);
                                targetPackage.getChildren().add(schemaPackage);

                                schemaToPackageMap.put(theSchema, schemaPackage);
                            }

                            // With exactly one schema, its tables are transformed straight into
                            // its package and connection properties are set; tables.get(0) cannot
                            // fail because empty lists were never stored. The connection comes
                            // from the data source page when the annotation is missing, otherwise
                            // from the first table.
                            if(schemaMap.size() == 1){
                                List<Table> tables = schemaMap.get(theSchema);
                                TransformToDataAccessModel transformToLogical = new TransformToDataAccessModel(
                                        schemaPackage, transformOptions, monitor);
                                warnings = transformToLogical.execute(tables.toArray());
                                if (isMissingDatabaseAnnotation) {
                                    TransformToDataAccessModel.updateConnectionProfileProperties(getModelPath(),
                                            dataSourceSelectorPage.getSelectedConnection(), rootPackage, schemaPackage);
                                } else {
                                    TransformToDataAccessModel.updateConnectionProfileProperties(getModelPath(),
                                            tables.get(0), rootPackage, schemaPackage);
                                }
                                break;
                            }
                        }
                    }
                    // With several schemas, this step runs. The whole selection is transformed into
                    // the target package, and each schema's entities are then moved into that
                    // schema's package, whether it was reused or newly created.
                    if(schemaMap.size() > 1){
                        // Entities come back keyed by their source table in transformMap. Only
                        // tables grouped in schemaMap are handed to a schema package, and a table
                        // with no entity is skipped.
                        TransformToDataAccessModel transformToLogical = new TransformToDataAccessModel(
                                targetPackage, transformOptions, monitor);
                        warnings = transformToLogical.execute(TransformToDAMWizard.this.selectedObjects);
                        Map<Table, Entity> transformMap = transformToLogical.getTransformResultMap();

                        Set<Schema> schemas = schemaMap.keySet();
                        Iterator<Schema> schemaIterator = schemas.iterator();
                        while(schemaIterator.hasNext()){
                            Schema theSchema = schemaIterator.next();
                            com.ibm.db.models.logical.Package schemaPackage = schemaToPackageMap.get(theSchema);
                            if (schemaPackage != null) {
                                if (isMissingDatabaseAnnotation) {
                                    TransformToDataAccessModel.updateConnectionProfileProperties(getModelPath(),
                                            dataSourceSelectorPage.getSelectedConnection(), rootPackage, schemaPackage);
                                } else {
                                    // Otherwise, connection details come from the first selected
                                    // model, database, schema or table, the same object for every
                                    // schema; if there is none, the schema package gets no
                                    // connection properties.
                                    Object sqlObject = getSearchObject(selectedObjects);
                                    if (sqlObject != null) {
                                        TransformToDataAccessModel.updateConnectionProfileProperties(getModelPath(),
                                                sqlObject, rootPackage, schemaPackage);
                                    }
                                }
                                List<Table> tables = schemaMap.get(theSchema);
                                List<Entity> entities = new ArrayList<Entity>();
                                for(Table table : tables){
                                    Entity entity = transformMap.get(table);
                                    if(entity != null){
                                        entities.add(entity);
                                    }
                                }
                                // Hands the gathered entities to a transfer that targets the
                                // schema package.
                                ITransfer transfer = new LogicalTransferFactory()
                                .getTransfer(entities
                                        .toArray(new Entity [entities.size()]),
                                        schemaPackage);
                                transfer.execute(2, monitor, false);

                            }
                        }
                    }
                    // Warnings come from whichever transform ran; with no schema gathered,
                    // warnings stays null and only the completion and finish texts appear.
                    if (warnings != null && warnings.length > 0) {
                        outputMessageText
                        .append(Messages.TransformDAMModelWizard_TRANSFORM_PROBLEMS_ENCOUNTERED_TEXT
                                + "\n\n");
                        for (int w = 0; w < warnings.length; w++)
                            outputMessageText.append(warnings[w] + "\n");
                    }

                    // The closing hint says whether Finish will save a new model or open a
                    // comparison, matching the branch that performFinish takes.
                    if (TransformToDAMWizard.this.targetOptionPage.isNewModelSelected()) {
                        outputMessageText
                        .append("\n"
                                + Messages.TransformDAMModelWizard_FINISH_TO_SAVE_LOGICAL_MODEL_TO_RESOURCE_TEXT
                                + "\n");
                        TransformToDAMWizard.this.transformOutputPage.setText(outputMessageText
                                .toString());
                    }
                    else {
                        outputMessageText
                        .append("\n"
                                + Messages.TransformDAMModelWizard_FINISH_TO_COMPARE_LOGICAL_MODEL_TO_RESOURCE_TEXT
                                + "\n");
                        TransformToDAMWizard.this.transformOutputPage.setText(outputMessageText
                                .toString());
                    }
                   

                } catch (Exception e) {
                    DataAccessModelUIPlugin.getDefault().log(
                            "com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);

                } finally {

                    monitor.done();
                }
            }
        };
        try {
            // Failures from running the operation are logged, not rethrown, so callers see no
            // CoreException from this body.
            getContainer().run(false, false, op);
        } catch (Exception e) {
            DataAccessModelUIPlugin.getDefault().log(
                    "com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);

        }
    }

    /**
     * Returns the first element of a supported kind in selection order, or null when there is
     * none. Example: [a string, schema, table] gives the schema.
     */
    private Object getSearchObject(Object[] selectedObjects) {
        for(Object obj : selectedObjects){
            if(obj instanceof PhysicalDatabaseModel){
                return obj;
            }else if(obj instanceof Database
                    || obj instanceof Table
                    || obj instanceof Schema){
                return obj;
            }
        }
        return null;
    }

    /**
     * Builds the options from fixed values instead of reading the dialog settings, so the
     * transform uses these values whatever the user has saved; the package name is copied from
     * rootPackage when one is present.
     */
    private TransformToLogicalOptions getTransformOptions() {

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
        if (rootPackage != null) {
            transformOptions.setPackageName((rootPackage).getName());
        }
        transformOptions.setPhysicalNameSeparator(" ");
        transformOptions
        .setLogicalNameSeparator(INamingService.INSTANCE.getSeparatorForLogical());
        return transformOptions;

    }

    /**
     * Joins the name page's container and file name with a slash, e.g. container "P/models" and
     * file "m.x" give "P/models/m.x". It reads the name page even when an existing model was
     * chosen.
     */
    private String getModelPath() {
        return String.format("%s/%s", specifyModelNamePage.getContainerName(),
                specifyModelNamePage.getFileNameWithExtension());
    }



    /**
     * The parameter shadows the field, so this works on the package that performFinish passes in.
     * The path is stored on the package and used to register with data sources before the package
     * is written to a new resource.
     */
    private void createResource(final com.ibm.db.models.logical.Package rootPackage,
            final IProgressMonitor monitor) throws CoreException {
        monitor.subTask(Messages.TransformDAMModelWizard_Creating_Resource);
        monitor.worked(1);
        final String modelPath = getModelPath();

        ServiceModelHelper.addDataAccessModelPath(rootPackage, modelPath);

        NamedReference dataStoreReference = ModelUIHelper.getDataStoreNamedReference(rootPackage);
        
        if (dataStoreReference != null) {
            // register the model with each data source the data access model references
            OptimDataSourceRepository repositoryService = DatastoreUIActivator.getDefault()
                    .getDataSourceRepositoryService();
            List<String> references = dataStoreReference.getReferences();
            // With an empty reference list, the reference's own name is looked up as a profile
            // instead; a profile without a policy is skipped without notice.
            if(!references.isEmpty()){
                for (String reference : references) {
                    PolicyBinding designerPolicy = repositoryService.findDataSourcePolicyByProfileName(reference);
                    if (designerPolicy != null) {
                        repositoryService.addModelReference(designerPolicy.getName(), modelPath);
                    }
                }
            }else{
                PolicyBinding designerPolicy = repositoryService.findDataSourcePolicyByProfileName(dataStoreReference.getName());
                if (designerPolicy != null) {
                    repositoryService.addModelReference(designerPolicy.getName(), modelPath);
                }  
            }
        }
        // The resource is written inside the command manager's runnable; failures in there are
        // logged and do not reach the operation.
        DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {

            @Override
            public void run() {
                try {

                    ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
                    Resource r = rs.createResource(URI.createPlatformResourceURI(
                            modelPath, DataAccessModelUIConstant.ENCODE_PLATFORM_RESOURCE_URIS));
                    // The resource is created in the shared resource set at the model path and
                    // takes the root package as its content; it is then marked dirty, saved
                    // through the editor service and selected in the explorer.
                    r.getContents().add(rootPackage);
                    monitor
                    .subTask(Messages.TransformDAMModelWizard_Saving_Model);
                    monitor.worked(2);
                    IDataToolsUIServiceManager.INSTANCE.getEditorService().setAsDirty(r);
                    IDataToolsUIServiceManager.INSTANCE.getEditorService().saveEditor(r);
                    IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(r)
                    .selectNode(new StructuredSelection(r));

                } catch (Exception e) {
                    DataAccessModelUIPlugin.getDefault().log(
                            "com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);

                }
            }
        });
    }

    /**
     * Opens a comparison between the transformed copy and the package loaded from the existing
     * model; if the compare input cannot be initialised, it returns without opening an editor.
     */
    private void compareResource(final com.ibm.db.models.logical.Package rootPackage,
            final IProgressMonitor monitor) throws CoreException {
        monitor.subTask(Messages.TransformDAMModelWizard_Compare_Resource);
        monitor.worked(1);
        CompareConfiguration cc = new CompareConfiguration();
        // Turns off the compare framework's confirm-save prompt and makes the left side read-only.
        cc.setProperty(
                "org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", new Boolean(false)); //$NON-NLS-1$
        cc.setLeftEditable(false);
        ModelCompareEditorInput input = new ModelCompareEditorInput(cc);
        if (!input.initializeCompareConfiguration(rootPackage, this.existingRootPackage))
            return;
        // The local workbench shadows the field; the editor opens on the active page of the active
        // window.
        IWorkbench workbench = PlatformUI.getWorkbench();
        if (workbench != null) {
            IWorkbenchWindow workbenchWindow = workbench
            .getActiveWorkbenchWindow();
            IWorkbenchPage page = workbenchWindow.getActivePage();
            CompareUI.openCompareEditorOnPage(input, page);
        }
    }

    /**
     * Restores the settings before the base class handles the cancel, so the wizard's defaults do
     * not stay in the shared settings after a cancel.
     */
    @Override
    public boolean performCancel() {
        // restore the dialog settings that were replaced by the defaults
        saveWizardDialogPageSettings();
        return super.performCancel();
    }

    /*
     * Finishing is only allowed on the output page.
     */
    public boolean canFinish() {

        // Example: on the name page, Finish stays disabled even when every field is filled; the
        // user has to reach the output page first.
        IWizardPage currentPage = getContainer().getCurrentPage();

        if (currentPage != null
                && currentPage.getName().equals(TRANSFORM_TO_LOGICAL_OUTPUT_PAGE_NAME)) {

            return true;
        }
        return false;

    }

    /**
     * Acts only for a new model. It loads the chosen template into existingRootPackage and keeps a
     * copy in rootPackage, so the transform changes the copy and the loaded template stays as it
     * was read. For an existing model, or with no template, rootPackage keeps its previous value,
     * which may be null.
     */
    public com.ibm.db.models.logical.Package updateRootPackageFromTemplate() {
        if (this.targetOptionPage.isNewModelSelected()) {
            Template template = this.specifyModelNamePage.getSelectedTemplate();
            if (template != null) {
                this.existingRootPackage = getRootPackageFromTemplate(template);
                this.rootPackage = TransformUtils.copyPackage(this.existingRootPackage);

            }
        }
        return this.rootPackage;
    }

    /**
     * Acts only for an existing model with a non-empty path: it loads that model, copies it into
     * rootPackage, marks the copy as a data access model and records its path; existingRootPackage
     * keeps the loaded original for compareResource.
     */
    public com.ibm.db.models.logical.Package updateRootPackageFromExistingModel() {

        if (!this.targetOptionPage.isNewModelSelected()) {
            String pathName = this.targetOptionPage.getModelName();

            if (pathName != null && pathName.length() > 0) {
                this.existingRootPackage = getRootPackageFromExistingFile(pathName);
                this.rootPackage = TransformUtils.copyPackage(this.existingRootPackage);
                String damValue = AnnotationHelper.getAnnotation(this.rootPackage, "ibm.optim.DataAccessModel");
                // An absent or blank annotation value gets a new annotation set to "TRUE", while
                // "FALSE" in any case passes the outer test but not the inner one and is left as
                // it is. Example: "false" stays "false", and "" becomes "TRUE".
                if (((damValue == null || damValue.trim().equals("") || damValue
                        .equalsIgnoreCase("FALSE")))) {
                    if ((damValue == null || damValue.trim().equals(""))) {
                        EAnnotation annotation = AnnotationHelper.createEAnnotation(this.rootPackage);
                        AnnotationHelper.addAnnotation(annotation, "ibm.optim.DataAccessModel", "TRUE");
                    }
                }
                /*
                 * add data access model path
                 */
                if (pathName.startsWith("/")) {
                    // Drops one leading slash before the path is recorded, e.g. "/Proj/m.x" is
                    // stored as "Proj/m.x".
                    pathName = pathName.substring(1);
                }
                ServiceModelHelper.addDataAccessModelPath(this.rootPackage, pathName);
            }
        }
        return this.rootPackage;
    }

    /**
     * Reads the template file by name from the local file system and imports it under a platform
     * resource URI with an XML declaration and UTF-8 encoding, taking the first root element as
     * the package. Any failure, including an empty root list or a root that is not a package, is
     * logged and gives null.
     */
    private com.ibm.db.models.logical.Package getRootPackageFromTemplate(Template template) {
        com.ibm.db.models.logical.Package templateRootPackage = null;
        try {
            String pathName = template.getFilename();
            if (pathName != null && pathName.length() > 0) {
                FileInputStream in = new FileInputStream(template.getFilename());
                Map options = new HashMap();
                options.put("DECLARE_XML", Boolean.TRUE);
                options.put("ENCODING", "UTF-8");
                Resource rr = ResourceUtil.importFromTemplate(
                        URI.createPlatformResourceURI(template.getFilename(), true), in, options);
                templateRootPackage = (com.ibm.db.models.logical.Package) org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil.getRootElements(rr)[0];
                in.close();
            }
        } catch (Exception e) {
            DataAccessModelUIPlugin.getDefault().log(
                    "com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);

        }
        return templateRootPackage;
    }

    /**
     * Loads through the shared resource set, so a model that is already loaded there is returned
     * as it is rather than read again. The first content object is taken as the package, and
     * failures are logged and give null.
     */
    private com.ibm.db.models.logical.Package getRootPackageFromExistingFile(String pathName) {
        com.ibm.db.models.logical.Package existingRootPackage = null;
        ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
        Resource r = null;
        try {
            if (pathName != null && pathName.length() > 0) {
                r = rs.getResource(URI.createPlatformResourceURI(pathName,
                        DataAccessModelUIConstant.ENCODE_PLATFORM_RESOURCE_URIS), true);
                existingRootPackage = (com.ibm.db.models.logical.Package) r.getContents().get(0);
            }
        } catch (Exception e) {
            DataAccessModelUIPlugin.getDefault().log(
                    "com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);

        }
        return existingRootPackage;
    }

    /**
     * Stores the selection that the page constructors in addPages read, so init has to come before
     * addPages.
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        this.workbench = workbench;
        this.selection = selection;

    }

    /**
     * @return the isMissingDatabaseAnnotation
     */
    public boolean isMissingDatabaseAnnotation() {
        return isMissingDatabaseAnnotation;
    }

    /**
     * @param isMissingDatabaseAnnotation the isMissingDatabaseAnnotation to set
     */
    public void setMissingDatabaseAnnotation(boolean isMissingDatabaseAnnotation) {
        // Changing the flag after addPages affects getNextPage and createLogicalModel, but not the
        // skip flag already set on the data source page.
        this.isMissingDatabaseAnnotation = isMissingDatabaseAnnotation;
    }
}
