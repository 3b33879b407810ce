/*
 * Runs an Eclipse new-model wizard that gathers a target project, a model name, a DRA connection
 * profile, a DRA group and a source database, then builds a physical data model and writes it into
 * the project as a ".dbm" file. Every page and the background build job read and write one shared
 * DRAModelWizardContext, which this wizard owns. init may fill in the project from the workbench
 * selection, and addPages then leaves out the project selector page. performFinish copies the
 * final name and source profile into the context and schedules DRAModelBuilderRunnable. That job
 * builds the model with DRAPDMBuilder and saves it through a model session.
 */
package com.ibm.nex.dra.resources.ui.wizard;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.ModelFolder;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.builder.pdm.dra.DRAPDMBuilder;
import com.ibm.nex.common.repository.RepositoryHelper;
import com.ibm.nex.core.models.OptimModelsPlugin;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.models.dra.DRATable;
import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.core.ui.wizard.GenericNameAndVersionPage;
import com.ibm.nex.core.ui.wizard.NameModifyListener;
import com.ibm.nex.core.ui.wizard.ProjectLabelProvider;
import com.ibm.nex.core.ui.wizard.SummaryWizardPage;
import com.ibm.nex.dra.resources.ui.DRAResourcesUIPlugin;
import com.ibm.nex.dra.resources.ui.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.helper.DatabaseHelper;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class DRAModelWizard
        extends AbstractWizard
        implements INewWizard {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    /**
     * Background job for the build and save. It reads the enclosing wizard's context when it runs,
     * so performFinish must store the name and source profile before scheduling it.
     */
    protected class DRAModelBuilderRunnable
            extends Job {

        public DRAModelBuilderRunnable(String name) {
            super(name);
        }

        @Override
        protected IStatus run(IProgressMonitor monitor) {
            String taskName = MessageFormat.format(
                    Messages.getString("DRAModelBuilderRunnable.creatingModel"),
                    new Object[] { context.getName() });
            // Two units of work, one for building and one for saving. Each step reports worked(1)
            // when it finishes.
            monitor.beginTask(taskName, 2);
            try {
                monitor.setTaskName(taskName);
                DRAPDMBuilder builder = new DRAPDMBuilder();
                builder.setName(context.getName());
                builder.setSourceConnectionProfile(context
                        .getSelectedSourceConnectionProfile());
                builder.setDraTables(context.getDraTables());
                builder.setDraRelationships(context.getDraRelationships());

                // Cancellation is checked before the build and again before saving, so a cancel
                // during the build returns before any file is written.
                if (monitor.isCanceled()) {
                    return Status.CANCEL_STATUS;
                }

                Database physicalDataModel = builder.build();
                monitor.worked(1);

                if (monitor.isCanceled()) {
                    return Status.CANCEL_STATUS;
                }

                // The file name is the model name plus ".dbm", the same extension isPDMNameUnique
                // checks. For example, the name "Sales" gives "Sales.dbm" in the context project.
                saveResource(context.getName() + "." + "dbm", //$NON-NLS-1$
                        physicalDataModel);
                monitor.worked(1);
            } catch (Exception exception) {
                DRAResourcesUIPlugin
                        .getDefault()
                        .log(Messages
                                .getString("DRAModelBuilderRunnable.errorBuildingModel"),
                                exception);
                return new Status(IStatus.ERROR,
                        "com.ibm.nex.dra.resources.ui", 4, Messages
                                .getString("DRAModelBuilderRunnable.errorBuildingModel"),
                        exception);
            } finally {
                monitor.done();
            }

            return Status.OK_STATUS;
        }

    }

    /**
     * Lets the name page check names against files already in the project without depending on the
     * wizard class directly.
     */
    protected class PDMNameModifyListener
            implements NameModifyListener {

        @Override
        public boolean isNameUnique(String name) {
            return isPDMNameUnique(name);
        }

    }

    /**
     * Created in the constructor and never replaced. Pages reach it through getContext and the job
     * reads it, so all of them see the same state.
     */
    private DRAModelWizardContext context;

    private GenericNameAndVersionPage modelNamePage;

    private ProjectSelectorPage projectSelectorPage;

    private DRAConnectionProfilePage draConnectionProfilePage;

    private DRAGroupPage draGroupPage;

    private DRADatabaseSelectionPage databaseSelectionPage;

    private SummaryWizardPage summaryPage;

    public DRAModelWizard() {
        super();
        context = new DRAModelWizardContext();
        setWindowTitle(Messages.getString("DRAModelWizard.title"));
        setDefaultPageImageDescriptor(DRAResourcesUIPlugin
                .getImageDescriptor("icons/large/physicalDataModelWizard.gif"));
    }

    @Override
    public void createPageControls(Composite pageContainer) {
        super.createPageControls(pageContainer);
        // Sizes the shell to the constants' 550 by 400 only when a shell exists.
        if (getShell() != null)
            getShell().setSize(DRAModelWizardConstants.MINIMUM_WIZARD_WIDTH,
                    DRAModelWizardConstants.MINIMUM_WIZARD_HEIGHT);
    }

    public DRAModelWizardContext getContext() {
        return context;
    }

    @Override
    public void addPages() {
        // A project already set by init means the user never picks one, so the selector page is
        // added only when none was found.
        if (getContext().getProject() == null) {
            List<IProject> projects = getProjects();
            projectSelectorPage = new ProjectSelectorPage("projectSelectorPage");
            projectSelectorPage.setTitle(Messages.getString("DRAModelWizard.projectSelectionPageTitle"));
            projectSelectorPage.setDescription(Messages.getString("DRAModelWizard.projectSelectionPageDescription"));
            projectSelectorPage.setSort(true);
            projectSelectorPage.setLabelProvider(new ProjectLabelProvider());
            projectSelectorPage.setInput(projects);
            addPage(projectSelectorPage);
        }
        
        modelNamePage = new GenericNameAndVersionPage("draNamePage");
        modelNamePage.setTitle(Messages.getString("DRAModelWizard.nameTitle"));
        modelNamePage.setDescription(Messages
                .getString("DRAModelWizard.nameDescription"));
        modelNamePage.setNameLabel(Messages
                .getString("DRAModelWizard.nameLabel"));
        // The name page calls back into isPDMNameUnique through this listener.
        modelNamePage.setNameModifyListener(new PDMNameModifyListener());
        addPage(modelNamePage);

        draConnectionProfilePage = new DRAConnectionProfilePage(Messages
                .getString("DRAModelWizard.draConnectionProfilePage"));
        draConnectionProfilePage.setTitle(Messages
                .getString("DRAModelWizard.draConnectionProfilePageTitle"));
        draConnectionProfilePage
                .setDescription(Messages
                        .getString("DRAModelWizard.draConnectionProfilePageDescription"));
        addPage(draConnectionProfilePage);

        draGroupPage = new DRAGroupPage(Messages
                .getString("DRAModelWizard.draGroupPage"));
        draGroupPage.setTitle(Messages
                .getString("DRAModelWizard.draGroupPageTitle"));
        draGroupPage.setDescription(Messages
                .getString("DRAModelWizard.draGroupPageDescription"));
        addPage(draGroupPage);

        databaseSelectionPage = new DRADatabaseSelectionPage(
                Messages.getString("DRAModelWizard.sourceDatabaseSelectionPage"));
        databaseSelectionPage.setTitle(Messages
                .getString("DRAModelWizard.sourceDatabaseTitle"));
        databaseSelectionPage.setDescription(Messages
                .getString("DRAModelWizard.sourceDatabaseDescription"));
        addPage(databaseSelectionPage);

        summaryPage = new SummaryWizardPage("summaryPage");
        // The summary page takes its rows from this wizard's getSummaryData.
        summaryPage.setSummaryDataSource(this);
        summaryPage.setTitle(Messages.getString("DRAModelWizard.summaryTitle"));
        summaryPage.setDescription(Messages
                .getString("DRAModelWizard.summaryDescription"));
        addPage(summaryPage);
    }

    @Override
    public void init(IWorkbench workbench,
            IStructuredSelection selection) {
        // Walks up through nested ModelFolder parents. A folder selected deep inside a design
        // project therefore resolves to that project node.
        Object first = selection.getFirstElement();
        while (first instanceof ModelFolder) {
            ModelFolder model = (ModelFolder) first;
            first = model.getParent();
        }

        // The project is preset only if it is open and has the database design nature. If
        // hasNature throws, the status is logged and the project stays unset, so addPages shows
        // the selector page.
        if (first instanceof IDatabaseDesignProject) {
            IDatabaseDesignProject databaseDesignProject = (IDatabaseDesignProject) first;
            IProject project = databaseDesignProject.getProject();
            if (project.isOpen()) {
                try {
                    if (project
                            .hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) {
                        context.setProject(project);
                    }
                } catch (CoreException e) {
                    DRAResourcesUIPlugin.getDefault().getLog().log(e.getStatus());
                }
            }
        }
    }

    /**
     * Determines if a PDM with a given name exists in the project.
     * 
     * @param name
     *            the name of the model
     * @return <code>true</code> if the name is unique, <code>false</code>
     *         otherwise
     */
    public boolean isPDMNameUnique(String name) {
        // A null or empty name counts as unique. Otherwise the name is unique only when no member
        // named "<name>.dbm" exists in the context project, so a project must be set before a
        // non-empty name is checked.
        if (name == null || name.length() == 0) {
            return true;
        }
        String fileName = name + "."
                + "dbm";
        IResource resource = getContext().getProject().findMember(fileName);
        if (resource == null) {
            return true;
        }

        return false;
    }

    @Override
    public boolean performFinish() {
        // The name and source profile are read from the pages only at finish, because the job
        // reads them from the context.
        context.setName(modelNamePage.getNameText());
        context.setSelectedSourceConnectionProfile(databaseSelectionPage
                .getConnectionProfile());
        
        DRAModelBuilderRunnable runnable = new DRAModelBuilderRunnable(
                context.getName());
        try {
            // Marked as a user job and not a system job, so the platform shows its progress to the
            // user.
            runnable.setUser(true);
            runnable.setSystem(false);
            runnable.schedule();

            // Returns true once the job is scheduled. The build's own success or failure shows up
            // only in the job's status, not in this return value.
            return true;
        } catch (Exception exception) {
            DRAResourcesUIPlugin.getDefault().log(
                    Messages.getString("DSMWizard.errorBuildingDSM"));
            return false;
        }
    }
    
    /**
     * Checks that every DRA table's schema and table exist in the shared source database for the
     * selected source profile. As a side effect it rebuilds the context's schema map, caching each
     * schema by name. For example, three tables in schema "A" cost one findSchema call. It returns
     * false at the first missing schema or table, which can leave the map partly filled.
     */
    public boolean isSourceConnectionProfileValid() {
        RepositoryHelper repositoryHelper = new RepositoryHelper();
        Database sourceDatabase = repositoryHelper
                .getSharedDatabase(context
                        .getSelectedSourceConnectionProfile());

        List<DRATable> draTables = context.getDraTables();
        Map<String, Schema> schemaMap = context.getSelectedSourceSchemas();
        // Cleared first so schemas from an earlier profile do not remain in the map and inflate
        // the summary's schema count.
        schemaMap.clear();

        for (DRATable draTable : draTables) {
            String schemaName = draTable.getSchemaName();
            Schema schema = schemaMap.get(schemaName);

            if (schema == null) {
                schema = DatabaseHelper.findSchema(sourceDatabase, schemaName);
                if (schema == null) {
                    return false;
                }
                schemaMap.put(schemaName, schema);
            }

            String tableName = draTable.getTableName();
            Table table = repositoryHelper.getTable(schema, tableName);
            if (table == null) {
                return false;
            }
        }

        return true;
    }

    @Override
    public List<String[]> getSummaryData() {
        List<String[]> summaryData = super.getSummaryData();
        summaryData.add(new String[] {
                Messages.getString("DRAModelWizard.schemaCountName"),
                String.valueOf(context.getSelectedSourceSchemas().size()) });
        summaryData.add(new String[] {
                Messages.getString("DRAModelWizard.tableCountName"),
                String.valueOf(context.getDraTables().size()) });
        return summaryData;
    }
    
    /**
     * Gets a list of all open projects in the workspace that have the database
     * design nature.
     * 
     * @return the list of projects
     */
    protected List<IProject> getProjects() {
        // A project whose nature check throws is logged and skipped, not added.
        List<IProject> projects = new ArrayList<IProject>();
        IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
        for (IProject project : workspaceRoot.getProjects()) {
            if (project.isOpen()) {
                try {
                    if (project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) {
                        projects.add(project);
                    }
                } catch (CoreException e) {
                    DRAResourcesUIPlugin.getDefault().getLog().log(e.getStatus());
                }
            }
        }
        return projects;
    }
    
    /**
     * Saves objects into a new resource through a fresh model session. The resource URI is the
     * file's file-system location, not a workspace URI. The refresh afterward makes the workspace
     * aware of the file written outside it, and it has to come before setCharset, because the
     * workspace can only set the charset of a file it knows.
     */
    private void saveResource(String fileName, SQLObject... objects) throws CoreException {
        Session session = OptimModelsPlugin.getModelManager().createSession();
        
        IFile file = context.getProject().getFile(fileName);
        URI uri = URI.createFileURI(file.getLocation().toOSString());
        Resource resource = session.createResource(uri);
        for (SQLObject object : objects) {
            resource.getContents().add(object);
        }
        
        session.save(resource);
        
        file.refreshLocal(IResource.DEPTH_ZERO, null);
        file.setCharset("UTF-8", null);
    }
    
}
