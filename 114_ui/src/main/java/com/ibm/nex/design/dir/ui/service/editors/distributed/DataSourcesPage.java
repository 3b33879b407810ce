/*
 * Builds a form page with two panels side by side, one for the source side of a service and one
 * for the target side, each listing the datastores tied to that side's policy bindings.
 * createFormContent loads the service through the directory's persistence manager and, for each
 * side, creates a file panel or a relational panel according to whether that side is a file
 * datastore, then fills its table. A file panel shows the file name from the first binding and the
 * datastores that reference that file; a relational panel looks up JDBC datastores by the name
 * held in each binding. setModelEntity later refreshes the existing panels with new input only, so
 * it relies on createFormContent having run first and on the viewers already having providers.
 * Most SQL and core failures are logged rather than thrown; a failure while loading the service
 * itself becomes an IllegalStateException.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.entity.FileDatastore;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.service.editors.ServiceAccessPlanEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataStoreType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The form page showing the source and target data sources of a service.
 *
 */
public class DataSourcesPage extends AbstractPropertyContextFormPage {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";
    
    /**
     * Assigned only in createFormContent; it stays null until then, and setModelEntity checks for
     * that.
     */
    private AbstractDataSourcePanel sourcePanel;

    /**
     * Assigned only in createFormContent, right after the source panel; setModelEntity skips it
     * while null.
     */
    private AbstractDataSourcePanel targetPanel;

    /**
     * The DatastoreLabelProvider is used to render the datastores
     * to a table viewer.
     *
     */
    public class DatastoreLabelProvider extends TableColumnLabelProvider implements IBaseLabelProvider {

        public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012"; 
        
        /**
         * The cast assumes every viewer element is a Datastore, which holds for the lists this
         * page builds. Column 0 shows the name, column 1 the description, and any further column
         * shows null text.
         */
        @Override
        public String getText(Object element) {
            Datastore datastore = (Datastore)element;

            // initializeDatastoreTableViewer gives each column its own provider instance, so this
            // index picks the field to render for the column this instance serves.
            int columnIndex = getTableColumnData().getColumnIndex();

            switch (columnIndex) {
            case 0:
                return datastore.getName();
            case 1:
                return datastore.getDescription();
            default:
                return null;

            }
        }

    }

    /**
     * Create a new instance of DataSourcesPage.
     */
    public DataSourcesPage() {
        // The class name serves as the page id.
        super(DataSourcesPage.class.getName(), null);

        setPageTitle(Messages.DataSourcesPage_Title);
    }

    public IStatus validatePage() {
        return null;
    }

    /**
     * Gets the source panel.
     * 
     * @return the source panel
     */
    public AbstractDataSourcePanel getSourcePanel() {
        return sourcePanel;
    }

    /**
     * Gets the target panel.
     * 
     * @return the target panel
     */
    public AbstractDataSourcePanel getTargetPanel() {
        return targetPanel;
    }

    /**
     * Lays out a two-column grid: a description label spanning both columns, then the source panel
     * in the left cell and the target panel in the right, in creation order.
     */
    @Override
    protected void createFormContent(IManagedForm managedForm) {
        super.createFormContent(managedForm);

        Composite mainComposite = new Composite(managedForm.getForm().getBody(), SWT.NONE);
        mainComposite.setLayout(new GridLayout(2, false));
        mainComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // The body's background is copied so the composite and label match the form.
        mainComposite.setBackground(managedForm.getForm().getBody().getBackground());

        Label descriptionLabel = new Label(mainComposite, SWT.NONE);
        descriptionLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
        descriptionLabel.setText(Messages.DataSourcesPage_Description);
        descriptionLabel.setBackground(managedForm.getForm().getBody().getBackground());

        // Each call reloads the service entity, so the directory is read once per panel.
        sourcePanel = createDataSourcePanel(mainComposite, true, managedForm.getToolkit());
        targetPanel = createDataSourcePanel(mainComposite, false, managedForm.getToolkit());

        mainComposite.layout();
    }

    /**
     * Creates the source or target data source panel depending on the arguments.
     * 
     * @param parent the parent composite
     * @param isSource true for source data store, false otherwise
     * @param toolkit the form toolkit
     * @return the data source panel
     */
    private AbstractDataSourcePanel createDataSourcePanel(Composite parent, boolean isSource, FormToolkit toolkit) {
        // If the service cannot be loaded this throws IllegalStateException, which escapes
        // createFormContent and leaves both panels unset.
        ServiceModelEntity serviceModelEntity = getServiceModelEntity();
        AbstractDataSourcePanel panel = null;

        // The group title depends on the side and the datastore kind, for example a relational
        // target gets the multiple-target title.
        String groupName = "";
        boolean isFileDatastore;
        if (isSource) {
            isFileDatastore = serviceModelEntity.isSourceFileDatastore();
            if (isFileDatastore) {
                groupName = Messages.DataSourcePanel_SingleSourceDataStoreGroup;
            } else {
                groupName = Messages.DataSourcePanel_MultipleSourceDataStoreGroup;
            }
        } else {
            isFileDatastore = serviceModelEntity.isTargetFileDatastore();
            if (isFileDatastore) {
                groupName = Messages.DataSourcePanel_SingleTargetDataStoreGroup;
            } else {
                groupName = Messages.DataSourcePanel_MultipleTargetDataStoreGroup;
            }
        }


        try {
            List<PolicyBinding> datastorePolicyBindings = null;

            if (isSource) {
                datastorePolicyBindings = serviceModelEntity.getSourceDataStorePolicies();
            } else {
                datastorePolicyBindings = serviceModelEntity.getTargetDataStorePolicies();
            }

            // With a null or empty list the panel is created but its table gets no content
            // provider, label providers or input.
            boolean areDatastorePolicyBindingsValid = datastorePolicyBindings != null && datastorePolicyBindings.size() > 0;

            if (isFileDatastore) {
                panel = new FileDataSourcePanel(parent, SWT.NONE, toolkit);
                if (areDatastorePolicyBindingsValid) {
                    // false makes the update install the content and label providers before
                    // setting the input.
                    updateFileDataSourcePanel((FileDataSourcePanel)panel, datastorePolicyBindings, false);
                }
            } else {
                panel = new RelationalDataSourcePanel(parent, SWT.NONE, toolkit);
                if (areDatastorePolicyBindingsValid) {
                    updateDataSourcePanel((RelationalDataSourcePanel)panel, datastorePolicyBindings, false);
                }
            }
        } catch (SQLException e) {
            DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
            // Both update methods catch SQLException themselves, so an exception here comes from
            // reading the policy lists, before any panel exists; this fallback builds an empty
            // panel so the lines below never see null.
            if (panel == null) {
                if (isFileDatastore) {
                    panel = new FileDataSourcePanel(parent, SWT.NONE, toolkit);
                } else {
                    panel = new RelationalDataSourcePanel(parent, SWT.NONE, toolkit);
                }
            }
        }

        // Runs on both the normal and the fallback path, so every panel gets its title and fill
        // layout.
        panel.getSourceGroup().setText(groupName);
        panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));


        return panel;

    }

    /**
     * Sets the model entity data on the source and target panels.
     * 
     * @param modelEntity the ServiceModelEntity instance
     */
    public void setModelEntity(ServiceModelEntity modelEntity) {
        // Refreshes both panels from the given entity; nothing happens for a null entity or before
        // the panels exist. The branch follows the kind of panel already built, not the entity's
        // current file or relational flag.
        try {

            if (modelEntity != null) {
                // An SQLException while reading either list is caught below and skips both panels,
                // leaving their tables as they were.
                List<PolicyBinding> sourceBindings = modelEntity.getSourceDataStorePolicies();
                List<PolicyBinding> targetBindings = modelEntity.getTargetDataStorePolicies();

                if (sourcePanel != null) {
                    if (sourcePanel instanceof FileDataSourcePanel) {
                        updateFileDataSourcePanel((FileDataSourcePanel)sourcePanel, sourceBindings, true);
                    } else if (sourcePanel instanceof RelationalDataSourcePanel) {
                        updateDataSourcePanel((RelationalDataSourcePanel)sourcePanel, sourceBindings, true);
                    }
                }
                if (targetPanel != null) {
                    if (targetPanel instanceof FileDataSourcePanel) {
                        updateFileDataSourcePanel((FileDataSourcePanel)targetPanel, targetBindings, true);
                    } else if (targetPanel instanceof RelationalDataSourcePanel) {
                        // true means only the input is replaced, reusing the providers installed
                        // at creation.
                        updateDataSourcePanel((RelationalDataSourcePanel)targetPanel, targetBindings, true);
                    }
                }

            }
        } catch (SQLException e) {
            DesignDirectoryUI.getDefault().logException(e);
        }

    }

    /**
     * Link the table viewer to the input elements and update the column label providers
     * accordingly.
     * 
     * @param tableViewer the table viewer
     * @param datastores the datastore input elements
     */
    private void initializeDatastoreTableViewer(final TableViewer tableViewer, List<Datastore> datastores) {
        // ArrayContentProvider lets the plain List of datastores be used directly as input.
        tableViewer.setContentProvider(new ArrayContentProvider());

        // Each column must carry a TableColumnData as its widget data; a column without it fails
        // on the cast or on the null dereference.
        TableColumn[] columns = tableViewer.getTable().getColumns();
        for (int i = 0; i < columns.length; i++) {
            // Get the data associated with the header
            TableColumnData tableColumnData = (TableColumnData) columns[i]
                    .getData();
            TableViewerColumn viewerColumn = tableColumnData
                    .getTableViewerColumn();
            // A separate provider per column lets each one read its own column index in getText.
            DatastoreLabelProvider mappingLabelProvider = new DatastoreLabelProvider();
            viewerColumn.setLabelProvider(mappingLabelProvider);
        }

        // Input is set last so the first render already uses the label providers above.
        tableViewer.setInput(datastores);
    }

    /**
     *  Populate the data source panel with data retrieved from the file data 
     *  store itself.
     *  
     * @param panel the panel to be updated
     * @param datastorePolicyBindings the related Optim Directory policy bindings
     * for the file
     * @param initialized true if viewers were fresh created earlier, false otherwise
     */
    private void updateFileDataSourcePanel(FileDataSourcePanel panel, List<PolicyBinding> datastorePolicyBindings, boolean initialized) {
        // The same guard as in createDataSourcePanel, repeated here because setModelEntity passes
        // its lists unchecked.
        if (panel != null && datastorePolicyBindings != null && datastorePolicyBindings.size() > 0) {
            // A file datastore uses only the first binding; any further bindings are ignored.
            PolicyBinding fileDatastorePolicyBinding = datastorePolicyBindings.get(0);

            try {
                // The file name comes from a property of the bound policy and is shown in the
                // label before the database lookups run.
                String filename = PolicyModelHelper.getPropertyValue(fileDatastorePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.fileNameProperty");
                panel.getFileDataStoreLabel().setText(filename);

                PersistenceManager persistenceManager = getPersistenceManager();

                // The binding resolves to the file's entity, whose id then selects every datastore
                // referencing that file.
                FileDatastore fileDatastore = DatastoreModelEntity.getFileDataStore(persistenceManager, fileDatastorePolicyBinding);
                List<Datastore> referencedDatastores = DatastoreModelEntity.getDataStoresForFile(persistenceManager, fileDatastore.getId());

                if (initialized) {
                    panel.getDataStoresTableViewer().setInput(referencedDatastores);
                } else {
                    initializeDatastoreTableViewer(panel.getDataStoresTableViewer(), referencedDatastores);
                }
            } catch (CoreException e) {
                // On either failure the label may already show the new file name while the table
                // keeps its earlier contents.
                DesignDirectoryUI.getDefault().logException(e);
            } catch (SQLException e) {
                DesignDirectoryUI.getDefault().logException(e);
            }

        }
    }

    /**
     * Populate the data source panel with the relational data stores named
     * in the policy bindings.
     * 
     * @param panel the panel to be updated
     * @param datastorePolicyBindings the related Optim Directory policy bindings
     * for the data stores
     * @param initialized true if viewers were fresh created earlier, false otherwise
     */
    private void updateDataSourcePanel(RelationalDataSourcePanel panel, List<PolicyBinding> datastorePolicyBindings, boolean initialized) {
        // Returns without change for a missing panel or a null or empty binding list.
        if (panel != null && datastorePolicyBindings != null && datastorePolicyBindings.size() > 0) {
            try {
                // Results from all bindings are merged; addAll does no de-duplication, so two
                // bindings with the same name list those datastores twice.
                List<Datastore> datastores = new ArrayList<Datastore>();
                for (PolicyBinding datastorePolicyBinding : datastorePolicyBindings) {
                    // The manager is looked up again for every binding and may be null if the
                    // lookup failed.
                    PersistenceManager persistenceManager = getPersistenceManager();

                    // A CoreException affects one binding only and the loop continues; an
                    // SQLException ends the whole update and the table keeps its old input.
                    try {
                        String datastoreName = PolicyModelHelper.getPropertyValue(datastorePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreName");

                        // Only datastores of type RDB_JDBC with that name are matched; a name may
                        // yield several entries or none.
                        List<Datastore> datastoresPerName = DatastoreModelEntity.getDataStoreByTypeAndName(persistenceManager, DataStoreType.RDB_JDBC, datastoreName);
                        datastores.addAll(datastoresPerName);
                    } catch (CoreException e) {
                        DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
                    }
                }

                if (initialized) {
                    panel.getDataStoresTableViewer().setInput(datastores);
                } else {
                    initializeDatastoreTableViewer(panel.getDataStoresTableViewer(), datastores);
                }
            } catch (SQLException e) {
                DesignDirectoryUI.getDefault().logException(e);
            } 

        }

    }

    /**
     * Return the ServiceModelEntity instance from the ServiceAccessPlanEditorInput instance.
     * 
     * @return the ServiceModelEntity instance
     */
    private ServiceModelEntity getServiceModelEntity() {
        // The editor input holds the service of the newer model layer; this page reads the same
        // service, by its id, through the persistence manager of the older layer.
        try {
            // Both panels call this during createFormContent, so the service is loaded fresh each
            // time rather than cached.
            return ServiceModelEntity.getServiceModelEntity(getPersistenceManager(),
                    ((ServiceAccessPlanEditorInput) getEditorInput()).getModelEntity().getDesignDirectoryEntityId());
        } catch (SQLException e) {
            // The SQL failure is rethrown unchecked because callers here declare no SQLException.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * Return a PersistenceManager instance using the current directory connection.
     * 
     * @return the PersistenceManager instance
     */
    private PersistenceManager getPersistenceManager() {
        // The persistence manager is keyed by the name of the plugin's current directory
        // connection.
        DirectoryConnection directoryConnection = OptimDirectoryUIPlugin.getDefault().getDirectoryConnection();
        PersistenceManager persistenceManager = null;

        try {
            persistenceManager = OptimDirectoryUIPlugin.getDefault()
                    .getPersistenceManagerRegistry().getPersistenceManager(directoryConnection.getName());
        } catch (NoSuchDirectoryConnectionException e) {
            // Lookup failures are logged and null is returned, so callers receive null instead of
            // an exception.
            DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
        } catch (IOException e) {
            DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
        }
        
        return persistenceManager;
    }
}
