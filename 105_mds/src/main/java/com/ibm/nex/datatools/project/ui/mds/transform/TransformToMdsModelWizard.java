/*
 * Drives a four-page wizard that turns the selected model objects into a physical database model,
 * which is then either saved as a new resource or compared against an existing model. getNextPage
 * and getPreviousPage route between the target-option, model-name, options and output pages, and
 * switch option buttons on or off according to the target choice and the chosen database
 * definition. The two update methods load the existing or template database into existingDatabase
 * and put an EcoreUtil copy of it in database. createPhysicalModel transforms selectedObjects into
 * a schema of database and writes a summary onto the output page. performFinish saves every page
 * setting, then either stores database in a new resource or opens a compare editor between
 * database and existingDatabase.
 */
package com.ibm.nex.datatools.project.ui.mds.transform;

import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.services.INamingService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.transform.ui.TransformToPhysical;
import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.icons.ImageDescription;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.ui.util.DenormalizationMap;
import com.ibm.datatools.transform.ui.util.DiagramTransformationHelper;
import com.ibm.datatools.transform.util.TransformToPhysicalOptions;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.internal.CompareEditor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.helper.DatabaseHelper;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class TransformToMdsModelWizard extends Wizard implements INewWizard
{
    /**
     * Page names that addPages gives to each page; getNextPage, getPreviousPage and canFinish find
     * the current page by comparing getName() against these strings, so a page name and its
     * constant must stay equal.
     */
    public static String TRANSFORM_TARGET_OPTION_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.TransformToPhysicalTargetOptionPage"; //$NON-NLS-1$
    public static String NEW_MODEL_WIZARD_PAGE_NAME = "com.ibm.datatools.core.ui.wizards.NewModelWizardPage"; //$NON-NLS-1$
    public static String TRANSFORM_TO_PHYSICAL_OPTIONS_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.TransformToPhysicalOptionsWizardPage"; //$NON-NLS-1$
    public static String TRANSFORM_TO_PHYSICAL_OUTPUT_PAGE_NAME = "com.ibm.datatools.transform.ui.wizards.TransformToPhysicalOutputWizardPage"; //$NON-NLS-1$
    private static final boolean CLONE_CROSS_MODEL_REFERENCE = false;
    /**
     * Shared loader that supplies every window title, progress text and output message by key.
     */
    private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

    /**
     * All four pages are created in addPages and stay null before it runs; the routing, settings
     * and transform methods read their state directly.
     */
    private TransformToMdsTargetOptionWizardPage targetOptionPage;
    private TransformToMdsModelWizardPage specifyModelNamePage;
    private TransformToMdsOptionsWizardPage transformOptionsPage;
    private TransformToMdsOutputWizardPage transformOutputPage;
    /**
     * Workbench selection stored by init and handed to three of the pages in addPages, so init has
     * to run before addPages for the pages to receive it.
     */
    private ISelection selection;
    @SuppressWarnings("unused")
    private IWorkbench workbench;
    /**
     * Database loaded from the chosen template or existing model by the update methods and never
     * changed here; its user-defined types seed existingObjectMap, and it is the second model
     * given to the compare input.
     */
    private Database existingDatabase;
    /**
     * Target of the transformation: an EcoreUtil copy of existingDatabase, or a fresh root built
     * in createPhysicalModel when a new model has no template; createResource stores it in a new
     * resource and compareResource compares it with existingDatabase.
     */
    private Database database;
    /**
     * Model objects chosen by the caller; the model-name page receives them, and
     * TransformToPhysical.transform converts them.
     */
    private Object[] selectedObjects = null;
    /**
     * Filled from the transformer's two result maps at the end of each createPhysicalModel run;
     * both are null until then.
     */
    private HashMap logicalToPhysicalMap = null;
    private DenormalizationMap denormalizedEntitiesMap = null;

    /**
     * The constructor.
     */
    public TransformToMdsModelWizard(Object[] selectedObjects) {
        super();
        setWindowTitle(resourceLoader.queryString("TRANSFORM_TO_PHYSICAL_WIZARD_TITLE")); //$NON-NLS-1$
        setDefaultPageImageDescriptor(ImageDescription.getTransformToPhysicalModelWizardDescriptor());
        this.selectedObjects = selectedObjects;

        // Makes the wizard container show a progress monitor, which the WorkspaceModifyOperation
        // runs in createPhysicalModel and performFinish report into through subTask and worked.
        setNeedsProgressMonitor(true);
    }

    /**
     * Adding the pages to the wizard.
     */
    @Override
    public void addPages() {
        // The first page added is the page the wizard opens on; after that the overridden
        // getNextPage decides the order, which may skip the model-name page.
        targetOptionPage = new TransformToMdsTargetOptionWizardPage(TRANSFORM_TARGET_OPTION_PAGE_NAME, selection);
        addPage(targetOptionPage);

        // Unlike the other pages, the model-name page receives the selected objects rather than
        // the workbench selection.
        specifyModelNamePage = new TransformToMdsModelWizardPage(NEW_MODEL_WIZARD_PAGE_NAME, selectedObjects);
        addPage(specifyModelNamePage);

        transformOptionsPage = new TransformToMdsOptionsWizardPage(TRANSFORM_TO_PHYSICAL_OPTIONS_PAGE_NAME, selection);
        addPage(transformOptionsPage);

        transformOutputPage = new TransformToMdsOutputWizardPage(TRANSFORM_TO_PHYSICAL_OUTPUT_PAGE_NAME, selection);
        addPage(transformOutputPage);
    }

    /**
     * Writes the state of the model-name, options and target pages into the plugin's dialog
     * settings under each page's key constants, so those pages can read the values back later;
     * updateRootPackageFromExistingModel reads SCHEMA_NAME back to preselect a schema. Booleans go
     * in either through Boolean.toString or through the boolean overload of put; both store the
     * text true or false.
     */
    private void saveWizardDialogPageSettings() {
        IDialogSettings settings = TransformUIPlugin.getDefault().getDialogSettings();

        settings.put(TransformToMdsModelWizardPage.DATABASE_TYPE, specifyModelNamePage.getDatabaseType());
        settings.put(TransformToMdsModelWizardPage.DATABASE_VERSION, specifyModelNamePage.getDatabaseVersion());
        settings.put(TransformToMdsModelWizardPage.CREATE_FROM_TEMPLATE, specifyModelNamePage.isCreateFromTemplateSelected());
        settings.put(TransformToMdsModelWizardPage.TEMPLATE_CONTAINER, specifyModelNamePage.getTemplateContainerName());

        settings.put(TransformToMdsOptionsWizardPage.UPPER_NAME_CASE, Boolean.toString(transformOptionsPage.isUpperCaseNameSelected()));
        settings.put(TransformToMdsOptionsWizardPage.LOWER_NAME_CASE, transformOptionsPage.isLowerCaseNameSelected());
        settings.put(TransformToMdsOptionsWizardPage.TITLE_NAME_CASE, transformOptionsPage.isCapitalCaseNameSelected());
        settings.put(TransformToMdsOptionsWizardPage.EXISTING_NAME_CASE, transformOptionsPage.isExistingCaseNameSelected());

        settings.put(TransformToMdsOptionsWizardPage.DEFAULT_DATATYPE, transformOptionsPage.getDefaultDataType());
        settings.put(TransformToMdsOptionsWizardPage.DEFAULT_LENGTH, transformOptionsPage.getDefaultLength());
        settings.put(TransformToMdsOptionsWizardPage.DEFAULT_PRECISION, transformOptionsPage.getDefaultPrecision());
        settings.put(TransformToMdsOptionsWizardPage.DEFAULT_SCALE, transformOptionsPage.getDefaultScale());

        settings.put(TransformToMdsOptionsWizardPage.IDENTITY_COLUMN, Boolean.toString(transformOptionsPage.isIdentityColumnSelected()));
        settings.put(TransformToMdsOptionsWizardPage.SEQUENCE, transformOptionsPage.isSequenceSelected());
        settings.put(TransformToMdsOptionsWizardPage.COMMENTS, Boolean.toString(transformOptionsPage.isCommentsSelected()));
        settings.put(TransformToMdsOptionsWizardPage.NAME_SOURCE, Boolean.toString(transformOptionsPage.isNameAsNameSourceSelected()));
        settings.put(TransformToMdsOptionsWizardPage.LABEL_SOURCE, Boolean.toString(transformOptionsPage.isLabelAsNameSourceSelected()));
        settings.put(TransformToMdsOptionsWizardPage.NAME_AS_LABEL_SOURCE, Boolean.toString(transformOptionsPage.isNameAsLabelSourceSelected()));
        settings.put(TransformToMdsOptionsWizardPage.LABEL_AS_LABEL_SOURCE, Boolean.toString(transformOptionsPage.isLabelAsLabelSourceSelected()));
        settings.put(TransformToMdsOptionsWizardPage.ANNOTATIONS, Boolean.toString(transformOptionsPage.isAnnotationsSelected()));
        settings.put(TransformToMdsOptionsWizardPage.URLS, Boolean.toString(transformOptionsPage.isURLsSelected()));
        settings.put(TransformToMdsOptionsWizardPage.DEPENDENCIES, Boolean.toString(transformOptionsPage.isDependenciesSelected()));
        settings.put(TransformToMdsOptionsWizardPage.DIAGRAMS, Boolean.toString(transformOptionsPage.isCreateDiagramSelected()));
        settings.put(TransformToMdsOptionsWizardPage.TRACEABILITY, Boolean.toString(transformOptionsPage.isCreateTraceabilitySelected()));
        settings.put(TransformToMdsOptionsWizardPage.SCHEMA_NAME, transformOptionsPage.getSchemaName());

        settings.put(TransformToMdsOptionsWizardPage.JOIN_TABLE_SEPARATOR, transformOptionsPage.getJoinTableSeparator());
        settings.put(TransformToMdsOptionsWizardPage.TYPE_TABLE_SUFFIX, transformOptionsPage.getTypeTableSuffix());
        settings.put(TransformToMdsOptionsWizardPage.KEY_COLUMN_ORDER, transformOptionsPage.isKeyColumnOrderSelected());

        // This key is a literal rather than a page constant, so any code that reads the saved
        // target model must use exactly the same text.
        settings.put("TransformWizard_SelectedTargetModel", targetOptionPage.getModelName()); //$NON-NLS-1$
        settings.put(TransformToMdsOptionsWizardPage.APPEND_NEW_COLUMNS, transformOptionsPage.isAppendColumnsSelected());
    }

    /**
     * This method is called when 'Finish' button is pressed in the wizard. We
     * will create an operation and run it using wizard as execution context.
     */
    @Override
    public boolean performFinish() {
        // result is never changed, so the wizard always reports success and closes even when the
        // operation below only logs an error.
        boolean result = true;

        saveWizardDialogPageSettings();
        // The anonymous operation can only capture final locals, so the values are first gathered
        // in the mutable c/f/pName and template, then frozen; the branch that is not taken leaves
        // its values as empty strings or null.
        final String containerName, fileName, pathName;
        String cName = "";//$NON-NLS-1$ 
        String fName = "";//$NON-NLS-1$
        String pName = "";//$NON-NLS-1$
        Template template = null;

        // A new model needs a container, a file name with extension and an optional template; an
        // existing model needs only the path chosen on the target page.
        if (targetOptionPage.isNewModelSelected()) {
            cName = specifyModelNamePage.getContainerName();
            fName = specifyModelNamePage.getFileNameWithExtension();
            template = specifyModelNamePage.getSelectedTemplate();
        } else {
            pName = targetOptionPage.getModelName();
        }
        containerName = cName;
        fileName = fName;
        pathName = pName;
        final Template templateModel = template;

        // The operation chooses between saving and comparing by checking the target page again
        // when it runs. Any exception inside execute is logged rather than rethrown, so the catch
        // around run below only sees failures raised by the container itself.
        WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
            @Override
            protected void execute(IProgressMonitor monitor) {
                try {
                    if (targetOptionPage.isNewModelSelected()) {
                        // Uses whatever database holds at Finish, which the update methods and
                        // createPhysicalModel set before the user reaches the output page.
                        createResource(containerName, fileName, templateModel, database, monitor);
                    } else {
                        compareResource(pathName, database, monitor);
                    }
                } catch (final Exception e) {
                    TransformUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, TransformUIPlugin.getDefault().getBundle().getSymbolicName(), e.getMessage(), e));
                } finally {
                    monitor.done();
                }
            }
        };

        try {
            // fork=false runs the operation on the calling UI thread and cancelable=false hides
            // the cancel button; this is needed because the save and compare steps open and select
            // editors.
            getContainer().run(false, false, op);
        } catch (Exception e) {
            TransformUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, TransformUIPlugin.getDefault().getBundle().getSymbolicName(), e.getMessage(), e));
        }

        return result;
    }

    /**
     * Perform transformation on the selected model objects and place resultant
     * model objects in database under the specified schema.
     * 
     * @throws CoreException
     */
    @SuppressWarnings( {
        "unchecked", "unused" })
    public void createPhysicalModel() throws CoreException {
        // Same execution pattern as performFinish: the whole transform runs inside a
        // WorkspaceModifyOperation on the UI thread, logs any exception, and always calls
        // monitor.done.
        WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
            @Override
            protected void execute(IProgressMonitor monitor) {
                try {
                    monitor.subTask(resourceLoader.queryString("PROGRESS_BAR_CREATING_DATABASE_TEXT")); //$NON-NLS-1$
                    monitor.worked(1);

                    DatabaseDefinition dbDef = null;
                    Schema newTargetSchema = null;
                    Iterator udtIterator = null;
                    // Maps user-defined type name to type, built from existingDatabase so the
                    // transformer can reuse types that already exist; when two types share a name,
                    // the later one in the list replaces the earlier.
                    HashMap existingObjectMap = new HashMap();

                    if (targetOptionPage.isNewModelSelected()) {
                        // With a template, database was already set to a copy of the template by
                        // updateRootDatabaseFromTemplate, so only the types and the definition are
                        // derived here; dbDef stays null when no template database was loaded.
                        if (specifyModelNamePage.isCreateFromTemplateSelected()) {
                            if (existingDatabase != null) {
                                udtIterator = existingDatabase.getUserDefinedTypes().iterator();
                                while (udtIterator.hasNext()) {
                                    UserDefinedType currentUDT = (UserDefinedType) udtIterator.next();
                                    existingObjectMap.put(currentUDT.getName(), currentUDT);
                                }

                                // Create database definition for template model
                                dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(existingDatabase);
                            }
                        } else {
                            // Without a template, a brand-new Database is built from the type and
                            // version picked on the model-name page, replacing any earlier value
                            // of database.
                            String dbType = specifyModelNamePage.getDatabaseType();
                            String dbVersion = specifyModelNamePage.getDatabaseVersion();

                            // Create database definition for new database
                            dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(dbType, dbVersion);

                            // Create database, which will act as the EMF
                            // containment root for entire physical model
                            database = (Database) dbDef.getDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getDatabase());

                            database.setVendor(dbType);
                            database.setVersion(dbVersion);

                            // The vendor match ignores case; this one vendor gets the default
                            // location name text, and every other vendor gets the default database
                            // name text.
                            if (database.getVendor().equalsIgnoreCase("DB2 UDB zSeries")) { //$NON-NLS-1$
                                database.setName(resourceLoader.queryString("DEFAULT_LOCATION_NAME_TEXT")); //$NON-NLS-1$
                            } else {
                                database.setName(resourceLoader.queryString("DEFAULT_DATABASE_NAME_TEXT")); //$NON-NLS-1$
                            }
                        }
                    } else {
                        // Retransform into an existing model: database is already a copy of
                        // existingDatabase, and the definition comes from that loaded database.
                        if (existingDatabase != null) {
                            udtIterator = existingDatabase.getUserDefinedTypes().iterator();
                            while (udtIterator.hasNext()) {
                                UserDefinedType currentUDT = (UserDefinedType) udtIterator.next();
                                existingObjectMap.put(currentUDT.getName(), currentUDT);
                            }
                        }

                        // Create database definition for physical model
                        dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(existingDatabase);
                    }

                    // Create a default target schema that will contain the
                    // transformed objects if it does not already exist
                    String targetSchemaName = transformOptionsPage.getSchemaName();

                    // An existing schema with the entered name is reused, so the transformed
                    // objects merge into it. Otherwise a new schema is created and added to
                    // database, named as entered, or "Schema" when the entry is null or empty; for
                    // example a blank entry gives a schema named Schema.
                    newTargetSchema = DatabaseHelper.findSchema(database, targetSchemaName);
                    if (newTargetSchema == null) {
                        newTargetSchema = (Schema) dbDef.getDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getSchema());

                        if (targetSchemaName != null && targetSchemaName.length() > 0)
                            newTargetSchema.setName(targetSchemaName);
                        else
                            newTargetSchema.setName("Schema"); //$NON-NLS-1$

                        database.getSchemas().add(newTargetSchema);
                    }

                    // The separators from the naming service are set after the page builds the
                    // options, so they replace whatever separators the page supplied.
                    TransformToPhysicalOptions transformOptions = transformOptionsPage.getOptions();
                    transformOptions.setPhysicalNameSeparator(INamingService.INSTANCE.getSeparatorForPhysical());
                    transformOptions.setLogicalNameSeparator(INamingService.INSTANCE.getSeparatorForLogical());

                    String[] warnings = null;

                    // Perform the transformation
                    TransformToPhysical transformToPhysical = new TransformToPhysical(newTargetSchema, dbDef, transformOptions, existingObjectMap, monitor);
                    // transform returns warnings rather than throwing them, and the two result
                    // maps are read from the same transformer once it finishes.
                    warnings = transformToPhysical.transform(selectedObjects);
                    logicalToPhysicalMap = transformToPhysical.getTransformResultMap();
                    denormalizedEntitiesMap = transformToPhysical.getTransformDenormalizationResultMap();

                    // Builds the output-page text: the completion line and a blank line, then a
                    // problems header followed by one warning per line when any warnings exist,
                    // then a hint about what Finish will do. An existing-model target gets an
                    // extra line about diagrams and closing the compare editor.
                    StringBuffer outputMessageText = new StringBuffer();
                    outputMessageText.append(resourceLoader.queryString("TRANSFORM_PHYSICAL_MODEL_COMPLETE_TEXT") + "\n\n"); //$NON-NLS-1$ //$NON-NLS-2$
                    if (warnings != null && warnings.length > 0) {
                        outputMessageText.append(resourceLoader.queryString("TRANSFORM_PROBLEMS_ENCOUNTERED_TEXT") + "\n\n"); //$NON-NLS-1$ //$NON-NLS-2$
                        for (int i = 0; i < warnings.length; i++) {
                            outputMessageText.append(warnings[i] + "\n");//$NON-NLS-1$
                        }
                    }

                    if (targetOptionPage.isNewModelSelected()) {
                        outputMessageText.append("\n" + resourceLoader.queryString("FINISH_TO_SAVE_MODEL_TO_RESOURCE_TEXT") + "\n");//$NON-NLS-1$
                        transformOutputPage.setText(outputMessageText.toString());
                    } else {
                        outputMessageText.append("\n" + resourceLoader.queryString("FINISH_TO_COMPARE_MODEL_TO_RESOURCE_TEXT") + "\n");//$NON-NLS-1$
                        outputMessageText.append("\n" + resourceLoader.queryString("DIAGRAMS_TRANSFORMED_CLOSE_COMPARE_EDITOR_TEXT") + "\n");//$NON-NLS-1$
                        transformOutputPage.setText(outputMessageText.toString());
                    }
                } catch (final Exception e) {
                    TransformUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, TransformUIPlugin.getDefault().getBundle().getSymbolicName(), e.getMessage(), e));
                } finally {
                    monitor.done();
                }
            }
        };

        try {
            getContainer().run(false, false, op);
        } catch (Exception e) {
            TransformUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, TransformUIPlugin.getDefault().getBundle().getSymbolicName(), e.getMessage(), e));
        }
    }

    /** 
     * Create a new PDM containing the transformed physical model objects.
     **/
    private void createResource(final String containerName, final String fileName, final Template template, final Database database, final IProgressMonitor monitor) throws CoreException {
        // Progress units 1, 2 and 3 are reported across this method, matching the subtasks shown
        // to the user.
        monitor.subTask(resourceLoader.queryString("PROGRESS_BAR_CREATING_RESOURCE_TEXT")); //$NON-NLS-1$
        monitor.worked(1);

        // Builds a workspace-relative path from the container and the file name; for example
        // container "P/f" and file "n.e" give "P/f/n.e", which becomes a platform resource URI
        // below.
        final String pathName = new String(containerName + "/") + fileName; //$NON-NLS-1$
        // The work runs as a Runnable through the plugin's command manager; exceptions inside it
        // are logged there and never reach performFinish.
        DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
            public void run() {
                try {
                    ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();

                    monitor.subTask(resourceLoader.queryString("PROGRESS_BAR_CREATING_DIAGRAMS_TEXT")); //$NON-NLS-1$
                    monitor.worked(2);
                    // The new resource is created in the shared plugin resource set, and database
                    // becomes its root object.
                    Resource r = rs.createResource(URI.createPlatformResourceURI(pathName));
                    r.getContents().add(database);
                    transformOptionsPage.isCreateDiagramSelected();

                    monitor.subTask(resourceLoader.queryString("PROGRESS_BAR_SAVING_MODEL_TO_RESOURCE_TEXT")); //$NON-NLS-1$
                    monitor.worked(3);
                    // The resource is marked dirty first so that saveEditor writes it out; the new
                    // model is then selected in the explorer.
                    IDataToolsUIServiceManager.INSTANCE.getEditorService().setAsDirty(r);

                    IDataToolsUIServiceManager.INSTANCE.getEditorService().saveEditor(r);

                    IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(r).selectNode(new StructuredSelection(r));
                } catch (final Exception e) {
                    TransformUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, TransformUIPlugin.getDefault().getBundle().getSymbolicName(), e.getMessage(), e));
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void compareResource(final String pathName, final Database database, final IProgressMonitor monitor) throws CoreException {
        // The two option flags are read here, outside the Runnable, and captured as finals so the
        // compare input can read them later as configuration properties.
        monitor.subTask(resourceLoader.queryString("PROGRESS_BAR_COMPARING_RESOURCE_TEXT")); //$NON-NLS-1$
        monitor.worked(1);

        final boolean isAppendNewColumns = transformOptionsPage.isAppendColumnsSelected();
        final boolean isKeyColumnOrder = transformOptionsPage.isKeyColumnOrderSelected();
        DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
            public void run() {
                try {
                    CompareConfiguration cc = new CompareConfiguration();
                    // The compare configuration turns off the save confirmation, passes the append
                    // and key-order choices under their property keys, and makes the left side
                    // read-only.
                    cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", new Boolean(false)); //$NON-NLS-1$
                    cc.setProperty("com.ibm.datatools.transform.ui.appendNewColumns", new Boolean(isAppendNewColumns)); //$NON-NLS-1$
                    cc.setProperty("com.ibm.datatools.transform.ui.keyColumnOrder", new Boolean(isKeyColumnOrder)); //$NON-NLS-1$
                    cc.setLeftEditable(false);
                    ModelCompareEditorInput input = new ModelCompareEditorInput(cc);

                    // When the input cannot be initialized from the two databases, the method
                    // returns quietly without opening an editor or logging anything.
                    if (!input.initializeCompareConfiguration(database, existingDatabase, false))
                        return;

                    // The editor opens on the active page of the active workbench window; failures
                    // are logged with the compare-editor error text rather than the exception
                    // message.
                    final IWorkbench workbench = PlatformUI.getWorkbench();
                    if (workbench != null) {
                        final IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
                        IWorkbenchPage page = workbenchWindow.getActivePage();
                        CompareUI.openCompareEditorOnPage(input, page);
                    }
                } catch (final Exception e) {
                    TransformUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, TransformUIPlugin.getDefault().getBundle().getSymbolicName(), resourceLoader.queryString("ERROR_OPENING_COMPARE_EDITOR_ERR_MSSG_TEXT"), e)); //$NON-NLS-1$
                }
            }
        });
    }

    @SuppressWarnings("unused")
    private InputStream openContentStream() {
        // Encodes the initial-contents message as UTF-8 and falls back to the platform default
        // charset if UTF-8 is reported as unsupported.
        String contents = resourceLoader.queryString("INITIAL_CONTENTS_MESSAGE_TEXT"); //$NON-NLS-1$
        ByteArrayInputStream inputStream;

        try {
            inputStream = new ByteArrayInputStream(contents.getBytes("UTF-8")); //$NON-NLS-1$
        } catch (UnsupportedEncodingException e) {
            inputStream = new ByteArrayInputStream(contents.getBytes());
        }

        return inputStream;
    }

    @SuppressWarnings("unused")
    private void throwCoreException(String message) throws CoreException {
        // Wraps the message in an ERROR status under a fixed plugin id, with code IStatus.OK and
        // no cause, and throws it.
        IStatus status = new Status(IStatus.ERROR, "com.ibm.datatools.core.ui", IStatus.OK, message, null); //$NON-NLS-1$
        throw new CoreException(status);
    }

    /**
     * We will accept the selection in the workbench to see if we can initialize
     * from it.
     * 
     * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        // Called by the workbench before addPages; the stored selection is what the pages receive.
        this.selection = selection;
        this.workbench = workbench;
    }

    /**
     * Finish is enabled only while the output page is showing, which the user can only reach by
     * going through the options page.
     */
    public boolean canFinish() {

        IWizardPage currentPage = getContainer().getCurrentPage();
        if (currentPage != null && currentPage.getName().equals(TRANSFORM_TO_PHYSICAL_OUTPUT_PAGE_NAME)) { // Page 4
            return true;
        }
        return false;
    }

    /**
     * Returns the previous page
     */
    public IWizardPage getPreviousPage(IWizardPage wizardPage) {
        IWizardPage previousPage = null;
        if (wizardPage.getName().equals(NEW_MODEL_WIZARD_PAGE_NAME)) { // Page
            // 2
            previousPage = targetOptionPage;
        } else if (wizardPage.getName().equals(TRANSFORM_TO_PHYSICAL_OPTIONS_PAGE_NAME)) { // Page
            // 3
            if (targetOptionPage.isNewModelSelected()) {
                previousPage = specifyModelNamePage;
            } else {
                previousPage = targetOptionPage;
            }
        }
        return previousPage;
    }

    /**
     * Returns the next page
     */
    public IWizardPage getNextPage(IWizardPage wizardPage) {
        // Going forward also sets up the options page, because what it offers depends on the
        // choices made so far. A new model leads to the model-name page with retransform off and
        // append-columns disabled; an existing model skips the model-name page, turns retransform
        // on and enables every button.
        IWizardPage nextPage = null;
        if (wizardPage.getName().equals(TRANSFORM_TARGET_OPTION_PAGE_NAME)) { // Page
            // 1
            if (targetOptionPage.isNewModelSelected()) {
                transformOptionsPage.setIsRetransform(false);
                transformOptionsPage.enableDiagramsSelectedButton(true);
                // Schema browsing is offered only when a template or existing model supplies
                // schemas to browse; a blank new model has none.
                if (specifyModelNamePage.isCreateFromTemplateSelected())
                    transformOptionsPage.enableSchemaBrowseButton(true);
                else {
                    transformOptionsPage.enableSchemaBrowseButton(false);
                }
                transformOptionsPage.enableAppendNewColumnsButton(false);
                nextPage = specifyModelNamePage; // Page 2
            } else {
                transformOptionsPage.setIsRetransform(true);
                transformOptionsPage.enableDiagramsSelectedButton(true);
                transformOptionsPage.enableSchemaBrowseButton(true);
                transformOptionsPage.enableAppendNewColumnsButton(true);
                nextPage = transformOptionsPage; // Page 3
            }
        } else if (wizardPage.getName().equals(NEW_MODEL_WIZARD_PAGE_NAME)) { // Page
            // 2
            DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(specifyModelNamePage.getDatabaseType(), specifyModelNamePage.getDatabaseVersion());

            if (databaseDefinition.supportsSequence()) {
                transformOptionsPage.enableSequenceSelectedButton(true);
            } else {
                transformOptionsPage.enableSequenceSelectedButton(false);
            }
            if (databaseDefinition.supportsIdentityColumns()) {
                transformOptionsPage.enableIdentityColumnSelectedButton(true);
            } else {
                transformOptionsPage.enableIdentityColumnSelectedButton(false);
            }
            if (targetOptionPage.isNewModelSelected()) {
                if (specifyModelNamePage.isCreateFromTemplateSelected())
                    transformOptionsPage.enableSchemaBrowseButton(true);
                else {
                    transformOptionsPage.enableSchemaBrowseButton(false);
                }
            } else {
                transformOptionsPage.enableSchemaBrowseButton(true);
            }
            nextPage = transformOptionsPage; // Page 3
        } else if (wizardPage.getName().equals(TRANSFORM_TO_PHYSICAL_OPTIONS_PAGE_NAME)) { // Page
            // 3
            nextPage = transformOutputPage; // Page 4
        }
        return nextPage;
    }

    /**
     * Update the root and database from the template selection.
     */
    public void updateRootDatabaseFromTemplate() {
        // Does nothing unless a new model built from a template is chosen and a template is
        // selected. The template database is loaded into existingDatabase and deep-copied into
        // database, so transforming never changes the loaded template.
        if (targetOptionPage.isNewModelSelected() && specifyModelNamePage.isCreateFromTemplateSelected()) {

            Template template = specifyModelNamePage.getSelectedTemplate();

            if (template != null) {
                existingDatabase = getDatabaseFromTemplate(template);
                database = EcoreUtil.copy(existingDatabase);

                // The first schema of the loaded template becomes the default target. A template
                // with no schemas gets a new "Schema" added to the copy only, and that schema is
                // set as the target.
                if (existingDatabase.getSchemas().size() > 0) {
                    transformOptionsPage.setTargetSchema((Schema) existingDatabase.getSchemas().get(0));
                } else {
                    DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
                    Schema targetSchema = (Schema) dbDef.getDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getSchema());
                    targetSchema.setName("Schema"); //$NON-NLS-1$
                    database.getSchemas().add(targetSchema);
                    transformOptionsPage.setTargetSchema(targetSchema);
                }
            }
        }
    }

    /**
     * Update the root and database from the existing model selection.
     */
    @SuppressWarnings("unchecked")
    public void updateRootPackageFromExistingModel() {
        // Applies only when an existing model is targeted. A non-empty path loads that model into
        // existingDatabase and copies it into database; an empty path keeps the previous values.
        if (!targetOptionPage.isNewModelSelected()) {
            String pathName = targetOptionPage.getModelName();

            if (pathName != null && pathName.length() > 0) {
                existingDatabase = getDatabaseFromExistingFile(pathName);
                database = EcoreUtil.copy(existingDatabase);
            }

            List schemas = existingDatabase.getSchemas();

            // The first schema is the default target, and any schema whose name equals the saved
            // SCHEMA_NAME setting replaces it; if several match, the last one wins. For example,
            // schemas A and B with saved name B select B.
            if (schemas.size() > 0) {
                transformOptionsPage.setTargetSchema((Schema) schemas.get(0));
                IDialogSettings settings = TransformUIPlugin.getDefault().getDialogSettings();
                String schemaName = settings.get(TransformToMdsOptionsWizardPage.SCHEMA_NAME);
                for (Object schema : schemas) {
                    if (((Schema) schema).getName().equals(schemaName)) {
                        transformOptionsPage.setTargetSchema((Schema) schema);
                    }
                }
            } else {
                // When the model has no schemas, a "Schema" is created in the copy and used as the
                // target, so createPhysicalModel always has a schema to find by name or replace.
                DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
                Schema targetSchema = (Schema) dbDef.getDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getSchema());
                targetSchema.setName("Schema"); //$NON-NLS-1$
                database.getSchemas().add(targetSchema);
                transformOptionsPage.setTargetSchema(targetSchema);
            }
        }
    }

    /*
     * Returns the database from the given templateName
     */
    private Database getDatabaseFromTemplate(Template template) {
        // Treats the template's file name as a file-system URI, loads it through the shared
        // resource set and casts its first root to Database. Any exception, such as a missing
        // file, empty contents or a root of another type, is swallowed, and the result is null.
        Database templateDatabase = null;
        ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
        Resource r = null;

        try {
            String pathName = template.getFilename();
            if (pathName != null && pathName.length() > 0) {
                r = rs.getResource(URI.createFileURI(pathName), true);
                templateDatabase = (Database) r.getContents().get(0);
            }
        } catch (Exception e) {
            // do nothing;
        }
        return templateDatabase;
    }

    /*
     * Returns the database from the given pathName
     */
    private Database getDatabaseFromExistingFile(String pathName) {
        // Same loading pattern as getDatabaseFromTemplate, but the path is workspace-relative and
        // becomes a platform resource URI; any failure gives null.
        Database existingDatabase = null;
        ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
        Resource r = null;

        try {
            if (pathName != null && pathName.length() > 0) {
                r = rs.getResource(URI.createPlatformResourceURI(pathName), true);
                existingDatabase = (Database) r.getContents().get(0);
            }
        } catch (Exception e) {
            // do nothing;
        }
        return existingDatabase;
    }

    /**
   * Listener defined that listens for the Compare Editor closing event
   * and performs a retransform of any selected diagrams based on the
   * modified transformation options.
   * 
   */
    private final class CompareEditorCloseListener implements IPartListener {
        /**
         * Resource key for the message that is logged when retransforming diagrams fails.
         */
        private static final String ERROR_RETRANSFORMING_DIAGRAMS_ERR_MSSG_TEXT = "ERROR_RETRANSFORMING_DIAGRAMS_ERR_MSSG_TEXT"; //$NON-NLS-1$

        /**
         * The input of the compare editor this listener waits for; partClosed acts only when the
         * closed editor holds this exact input object.
         */
        private final ModelCompareEditorInput input;

        private final IWorkbenchPage page;

        /**
         * Helper that performs the diagram retransform once the matching compare editor closes.
         */
        private final DiagramTransformationHelper diagramTransformationHelper;

        /**
         * The listener keeps the page so that it can unregister itself from that page after it has
         * fired once.
         */
        private CompareEditorCloseListener(final ModelCompareEditorInput input, final IWorkbenchPage page, final DiagramTransformationHelper diagramTransformationHelper) {
            this.input = input;
            this.page = page;
            this.diagramTransformationHelper = diagramTransformationHelper;
        }

        /**
         * Only partClosed does any work; the other part events are ignored.
         */
        public void partOpened(IWorkbenchPart part) {
        }

        public void partActivated(IWorkbenchPart part) {
        }

        public void partDeactivated(IWorkbenchPart part) {
        }

        public void partBroughtToTop(IWorkbenchPart part) {
        }

        /**
         * Reacts only when the closed part is a compare editor holding this listener's input; any
         * other part, including another compare editor opened around the same time, is ignored.
         */
        public void partClosed(IWorkbenchPart part) {
            // To ensure that this listener doesn't listen to a Compare Editor
            // which has
            // been created around the same time as this listener's Compare
            // Editor
            boolean isCompareEditor = false;
            if (part instanceof CompareEditor) {
                final CompareEditor compareEditor = (CompareEditor) part;

                // Uses reference equality, so an input that is equal but a different object does
                // not trigger the retransform.
                isCompareEditor = (input == compareEditor.getEditorInput());
            }

            if (isCompareEditor == false) {
                return;
            }

            // Retransform diagrams
            try {
                // After retransforming, or after logging a failure, the listener removes itself
                // from the page so it runs at most once for its editor.
                diagramTransformationHelper.retransformDiagrams();
            } catch (final CoreException e) {
                TransformUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, TransformUIPlugin.getDefault().getBundle().getSymbolicName(), resourceLoader.queryString(ERROR_RETRANSFORMING_DIAGRAMS_ERR_MSSG_TEXT), e)); //$NON-NLS-1$
            }

            // this listener should be Disposed as it should no longer be
            // needed.
            page.removePartListener(this);
        }
    }
}
