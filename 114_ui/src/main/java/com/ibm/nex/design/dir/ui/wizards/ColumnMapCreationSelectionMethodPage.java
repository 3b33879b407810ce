/*
 * Lets the user pick one source reference table for a column map by one of three methods: a data
 * store alias queried live over its database connection, a file found through a directory dialog
 * and read by its GUID, or a local file browsed to on disk. Each method has its own panel, and
 * this page is the single listener for all their buttons and viewers, so handleSelectedEvent and
 * selectionChanged dispatch by comparing the event source. Candidate rows collect in the shared
 * tables list, and validateTablePatternText fills selectedDSA and selectedSchemas, which
 * QueryOperation and filterTables then read. The chosen table goes into the property context under
 * tableSelectionPropertyName, and page completion follows that selection.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.rest.filemeta.json.OptimRegisteredFile;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.NameComparator;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.core.ui.properties.BasePropertyContextPage;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextRunnableWithProgress;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.actions.DatabaseConnectionRunnable;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.design.dir.ui.properties.FileMetaParserProperty;
import com.ibm.nex.design.dir.ui.properties.RawTableProperty;
import com.ibm.nex.design.dir.ui.util.AccessDefinitionUtilities;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.util.OptimFileMetaDataHelper;
import com.ibm.nex.design.dir.ui.wizard.dsa.DataStoreAliasHelper;
import com.ibm.nex.model.exportimport.EntityType;
import com.ibm.nex.xml.schema.common.EntityMetadata;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.stream.XMLStreamException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Also listens for text edits: addModifyListener(this) and the modifyText override rely on the
 * superclass supplying the ModifyListener type.
 */
public class ColumnMapCreationSelectionMethodPage extends FileSelectionMethodPage
        implements SelectionListener, ISelectionChangedListener {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; ////$NON-NLS-1$

    /**
     * Candidate rows shared by the methods. The data store alias table viewer shows this list
     * itself, queryTables clears it and QueryOperation appends to it, and populateTableFromFile
     * rebuilds it from file entities, so it holds the rows of whichever method ran last.
     */
    private List<ReferenceTableItem> tables = new ArrayList<ReferenceTableItem>();

    /**
     * Context key for the selected RawTable, set from outside through
     * setTableSelectionPropertyName; setTableSelection uses it both to add and to remove the
     * property, so it must be set before any table is selected.
     */
    private String tableSelectionPropertyName;

    /**
     * Schema names matched by the schema part of the last valid three-part pattern; filterTables
     * keeps only tables whose schema is one of these.
     */
    private List<String> selectedSchemas = new ArrayList<String>();

    /**
     * Names matched by the first part of the last validated pattern: alias names taken from file
     * entity names for three-part patterns, or raw schema names of the selected data store for
     * two-part patterns, which QueryOperation then queries as schemas.
     */
    private List<String> selectedDSA = new ArrayList<String>();

    // A collection of the data store tables items
    protected List<DatastoreModelEntityTableItem> datastoreItems = new ArrayList<DatastoreModelEntityTableItem>();

    // A helper object that knows how to get data store model entity objects from
    // the entity service
    ModelEntityServiceManager modelPersistenceManager = DesignDirectoryUI.getDefault()
            .getModelEntityServiceManager();

    /**
     * Section for the data store alias method; its Find button and the Enter key in its pattern
     * combo both run queryTables.
     */
    private DatastoreAndTablesSelectionPanel dsaOptionPanel;

    /**
     * Section for a local file browsed to on disk; its Find button checks the file and filters the
     * file's entities.
     */
    private LocalFileAndTableSelectionPanel localFileAndTablePanel;

    /**
     * Section for a file picked in the directory dialog; the file is resolved through fileGuid
     * when its Find button is pressed.
     */
    private OptimFileInDirectoryAndTablePanel locateOptimFileInDirectoryAndTablePanel;

    /**
     * Three-part pattern history shared as input by both file-based pattern combos, so an entry
     * added or cleared through one panel shows in the other.
     */
    private List<String> threePartPatternHistory = new ArrayList<String>();

    /**
     * Two-part pattern history used only by the data store alias pattern combo.
     */
    private List<String> twoPartPatternHistory = new ArrayList<String>();

    /**
     * Matches any first part and any table name; each % is later turned into the regular
     * expression .* before matching.
     */
    private String DEFAULT_TWO_PART_FILTER_PATTERN = "%.%";

    /**
     * Data store chosen in the alias combo, set by the combo listener or, for two-part validation,
     * from the combo's current item; queryTables and QueryOperation read it.
     */
    private DatastoreModelEntity selectedDatastoreModel;

    /**
     * GUID of the file picked in the directory dialog, kept until that panel's Find button builds
     * the file parser from it.
     */
    private String fileGuid;

    public static String NAMED_COLUMN_MAP_LOCAL_OPTIM_FILE_NAMES_HISTORY = "Local optim file names history for Named Column Map"; ////$NON-NLS-1$

    public static String COLUMN_MAP_CREATION_METHOD_HISTORY = "Column map creation method history"; ////$NON-NLS-1$

    /**
     * Stored in method history in place of the alias button's label and mapped back to the label
     * by getButtonFromHistory.
     */
    public static final String DATA_STORE_ALIAS = "DataStoreAlias"; ////$NON-NLS-1$

    /**
     * Entities read from the parsed file by populateTableFromFile; null until a file has been
     * read.
     */
    private List<EntityMetadata> entities = null;

    public ColumnMapCreationSelectionMethodPage(String pageName) {
        super(pageName);
        setTitle(Messages.NewColumnMapWizard_sourceReferenceTablesSelectionPageTitle);
        setDescription(Messages.NewColumnMapWizard_sourceReferenceTablesSelectionPageDescription);
    }

    /**
     * Builds the method panel, registers this page on the two file-method buttons when the panel
     * provides them, then wires each method's section; the page starts incomplete and only a table
     * selection completes it.
     */
    @Override
    public void createControl(Composite parent) {

        createPanel(parent);
        locateDirectoryButton = ((ColumnMapCreationSelectionMethodPanel) panel).getLocateOptimFileInDirectoryButton();
        if (locateDirectoryButton != null) {
            locateDirectoryButton.addSelectionListener(this);
        }
        browseToOptimFileButton = ((ColumnMapCreationSelectionMethodPanel) panel).getBrowseToOptimFileButton();
        if (browseToOptimFileButton != null) {
            browseToOptimFileButton.addSelectionListener(this);
        }

        // Each add method reads its section from panel, so createPanel above must have run first.
        addDataStoreAliasControls();
        addOptimFileInDirectoryControls();
        addLocalFileAndTablesControls();
        panel.layout();
        setControl(panel);
        setPageComplete(false);

    }

    @Override
    protected void createPanel(Composite parent) {

        panel = new ColumnMapCreationSelectionMethodPanel(parent, SWT.NONE);

    }

    private void addOptimFileInDirectoryControls() {
        locateOptimFileInDirectoryAndTablePanel = ((ColumnMapCreationSelectionMethodPanel) panel)
                .getLocateOptimFileAndTablePanel();
        // Find stays off until a file has been chosen in the directory dialog, since the file GUID
        // is needed to build the parser.
        locateOptimFileInDirectoryAndTablePanel.getFindButton().setEnabled(false);
        locateOptimFileInDirectoryAndTablePanel.getFindButton().addSelectionListener(this);

        locateOptimFileInDirectoryAndTablePanel.getTableViewer().addSelectionChangedListener(this);
        locateOptimFileInDirectoryAndTablePanel.getBrowseButton().addSelectionListener(this);
        locateOptimFileInDirectoryAndTablePanel.getReferenceTablePatternTextViewer().addSelectionChangedListener(this);

        // The object type combo starts on the All filter, so all entity types are shown until the
        // user narrows them.
        locateOptimFileInDirectoryAndTablePanel.getTypeViewer().setSelection(
                new StructuredSelection(Messages.ReferenceTablesSelectionPanel_allFilter));

        // The pattern combo shows the shared three-part history.
        tableSearchPatternInit(locateOptimFileInDirectoryAndTablePanel.getReferenceTablePatternTextViewer());

    }

    private void addDataStoreAliasControls() {

        // Data Store Alias control
        dsaOptionPanel = ((ColumnMapCreationSelectionMethodPanel) panel).getDSAOptionSection();
        dsaOptionPanel.getFindButton().addSelectionListener(this);
        // Find and Edit stay off until an alias is chosen and the combo listener has checked its
        // connection status.
        dsaOptionPanel.getFindButton().setEnabled(false);
        dsaOptionPanel.getTableViewer().addSelectionChangedListener(this);
        dsaOptionPanel.getEditDatastoreButton().addSelectionListener(this);
        dsaOptionPanel.getEditDatastoreButton().setEnabled(false);
        ((ColumnMapCreationSelectionMethodPanel) panel).getDataStoreAliasButton().addSelectionListener(this);

        // Fills the alias combo and adds its selection listener before the pattern and table
        // viewers below are set up.
        initDSAViewer();

        ComboViewer tablePatternTextViewer = dsaOptionPanel.getReferenceTablePatternTextViewer();

        // Enter in the pattern combo runs the same query as Find, but only while Find is enabled,
        // so an alias whose connection check failed cannot be queried this way either.
        tablePatternTextViewer.getCombo().addKeyListener(new KeyListener() {

            @Override
            public void keyReleased(KeyEvent e) {
                if (e.character == '\r' && dsaOptionPanel.getFindButton().isEnabled()) {
                    queryTables();
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // do nothing
            }

        });

        tablePatternTextViewer.setSorter(new TablePatternSorter(DEFAULT_TWO_PART_FILTER_PATTERN));

        tablePatternTextViewer.setContentProvider(new ArrayContentProvider());
        tablePatternTextViewer.setLabelProvider(new StringLabelProvider());
        // The combo's input is the history list itself; queryTables adds to that list and sets it
        // as input again so new entries appear.
        tablePatternTextViewer.setInput(twoPartPatternHistory);

        tablePatternTextViewer.addSelectionChangedListener(this);

        TableViewer tableViewer = dsaOptionPanel.getTableViewer();
        tableViewer.setContentProvider(new ArrayContentProvider());

        // Every column gets the same generic label provider, which reads the cell text from each
        // row item.
        TableViewerColumn[] columns = dsaOptionPanel.getColumns();
        for (int i = 0; i < columns.length; i++) {
            columns[i].setLabelProvider(new TableColumnLabelProvider());
        }

        // The table viewer's input is the shared tables list, so queryTables only needs to refill
        // the list and refresh.
        tableViewer.setInput(tables);

        tableViewer.addSelectionChangedListener(this);

    }

    /**
     * Fills the alias combo from the context list DATASTORE_MODELS, or, when that is missing or
     * empty, from every data store model entity the entity service returns for an alias. The item
     * whose name equals the alias of the context's Datastore model property is preselected; the
     * listener added at the end checks connection status on every selection.
     */
    private void initDSAViewer() {
        // Initialize the combo control containing data store model entities.
        // These entities represent data stores with standalone connections.

        // Initialize the combo so the user can select a data store alias
        datastoreItems.clear();
        PropertyContext context = getContext();

        // Without a context nothing can be read, so the combo stays empty and no selection
        // listener is added.
        if (context == null) {
            return;
        }

        DatastoreModelEntityProperty selectedDatastoreModelProperty = (DatastoreModelEntityProperty) getContext()
                .getProperty("Datastore model");

        String dbAliasName = null;

        if (selectedDatastoreModelProperty != null) {
            // The alias name of any data store model already in the context decides which item is
            // preselected below.
            dbAliasName = selectedDatastoreModelProperty.getValue().getDbAliasName();
        }

        List<DatastoreModelEntity> datastoreModels = (List<DatastoreModelEntity>) context
                .getListProperty("DATASTORE_MODELS");

        DatastoreModelEntityTableItem selectedTableItem = null;

        // Check the context first
        if (datastoreModels == null || datastoreModels.isEmpty()) {

            // entityService is fetched once from the manager and kept, so validation and filtering
            // later reuse it for alias lookups.
            if (entityService == null && modelPersistenceManager != null) {
                entityService = modelPersistenceManager.getEntityService();
            }

            if (entityService != null) {
                try {
                    // A SQL failure is only logged; datastoreModels then keeps its earlier value
                    // and the combo may end up empty.
                    datastoreModels = DatastoreModelEntity.getAllDataStoreModelEntitiesForDBAlias(entityService);
                } catch (SQLException e) {
                    DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
                }
            }

        }

        ComboViewer datastoresViewer = dsaOptionPanel.getDatastoresViewer();

        if (datastoreModels != null) {
            for (DatastoreModelEntity datastoreModel : datastoreModels) {

                // Null entries are skipped so each item wraps a real data store.
                if (datastoreModel == null) {
                    continue;
                }

                DatastoreModelEntityTableItem newItem = new DatastoreModelEntityTableItem(datastoreModel);

                // Matching is on the item's display name against the context alias name,
                // case-sensitive.
                if (dbAliasName != null && dbAliasName.equals(newItem.getName())) {
                    selectedTableItem = newItem;
                }

                datastoreItems.add(newItem);
            }

            // Sort by name
            Collections.sort(datastoreItems, new NameComparator());
            datastoresViewer.setContentProvider(new ArrayContentProvider());
            datastoresViewer.setInput(datastoreItems);
            datastoresViewer.setLabelProvider(new LabelProvider() {

                @Override
                public String getText(Object element) {
                    if (element instanceof DatastoreModelEntityTableItem) {
                        return ((DatastoreModelEntityTableItem) element).getName();
                    }

                    return super.getText(element);
                }

            });

            if (datastoresViewer != null) {
                datastoresViewer.setInput(datastoreItems);

                if (selectedTableItem != null) {
                    // Selecting the preselected item also narrows the object type combo to what
                    // its database vendor supports.
                    datastoresViewer.setSelection(new StructuredSelection(selectedTableItem));
                    dsaOptionPanel.updateSupportedDatabaseObjects(selectedTableItem.getDatastoreEntity().getVendorName());
                } else if (datastoreItems.size() > 0) {
                    // With no preselected item, the object types follow the vendor of the first
                    // sorted item.
                    datastoresViewer
                            .setSelection(new StructuredSelection(Messages.ReferenceTablesSelectionPanel_allFilter));
                    dsaOptionPanel.updateSupportedDatabaseObjects(datastoreItems.get(0).getDatastoreEntity()
                            .getVendorName());
                }

            }
        }

        datastoresViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                // Only the first selected item is used; the combo allows one alias at a time.
                DatastoreModelEntityTableItem selectedItem = (DatastoreModelEntityTableItem) ((StructuredSelection) datastoresViewer
                        .getSelection()).getFirstElement();

                // Only a change of alias stores the new data store in the context, enables Edit,
                // updates object types and clears the rows; choosing the same alias again keeps
                // the current rows but still rechecks the connection status below.
                if (selectedDatastoreModel != selectedItem.getDatastoreEntity()) {
                    selectedDatastoreModel = selectedItem.getDatastoreEntity();
                    dsaOptionPanel.getEditDatastoreButton().setEnabled(true);
                    // Add the data store model to the context
                    getContext()
                            .addProperty(new DatastoreModelEntityProperty(selectedDatastoreModel));

                    // Update the allowed object types in the Object Type viewer, based on the Vendor
                    dsaOptionPanel.updateSupportedDatabaseObjects(selectedDatastoreModel.getVendorName());
                    tables.clear();

                }

                // Column 2 of the item holds its connection status text. Missing properties or a
                // missing registry entry disable Find with an error, a disconnected alias is
                // connected now and enables Find only on success, and any other status enables
                // Find.
                String status = selectedItem.getText(2);
                String errorMessage = null;
                if (status.equals(Messages.DatastoreAliasSelectionPanel_connectionMissingProperties)
                        || status.equals(Messages.DatastoreAliasSelectionPanel_connectionMissingRegistryEntry)) {
                    setPageComplete(false);
                    dsaOptionPanel.getFindButton().setEnabled(false);
                    if (status.equals(Messages.DatastoreAliasSelectionPanel_connectionMissingProperties)) {
                        errorMessage = Messages.DataStoreSchemaPanel_MissingPropertiesError;
                    } else {
                        errorMessage = Messages.DataStoreSchemaPanel_MissingRegistryError;
                    }

                } else if (status.equals(Messages.DatastoreAliasSelectionPanel_connectionDisconnect)) {
                    // A disconnected alias is connected right away so the user can query it
                    // without a separate step.
                    DatabaseConnection connection = selectedDatastoreModel.getDatabaseConnection();
                    if (!connectOperation(connection)) {
                        setPageComplete(false);
                        dsaOptionPanel.getFindButton().setEnabled(false);
                        errorMessage = MessageFormat.format(Messages.DataStoreSchemaPanel_ConnectionFail,
                                new String[] { selectedItem.getName() });
                    } else {
                        dsaOptionPanel.getFindButton().setEnabled(true);
                    }

                } else {
                    dsaOptionPanel.getFindButton().setEnabled(true);
                }
                dsaOptionPanel.refreshViewer();

                // A null message clears any earlier error, and any error also forces the page
                // incomplete.
                setErrorMessage(errorMessage);
                if (errorMessage != null) {
                    setPageComplete(false);
                }

            }

        });
    }

    /**
     * Perform the operation to connect to a database
     * 
     * @return true if the connection was successful and false otherwise
     */
    private boolean connectOperation(DatabaseConnection connection) {

        // The connection is run through the wizard container, forked and cancelable, and the
        // runnable's final status decides the result; without a container the runnable is not run
        // and its status is read as it stands.
        DatabaseConnectionRunnable connectionProfileRunnable = new DatabaseConnectionRunnable(connection);

        try {
            if (getContainer() != null) {
                getContainer().run(true, true, connectionProfileRunnable);
            }

            // An ERROR severity shows a message naming the connection; any other severity clears
            // the message and counts as connected.
            if (connectionProfileRunnable.getStatus().getSeverity() == IStatus.ERROR) {
                setErrorMessage(MessageFormat.format(Messages.DatastoreAliasSelectionPanel_connectError,
                        new String[] { connection.getName() }));
                return false;
            } else {
                setErrorMessage(null);
                return true;
            }
        } catch (InvocationTargetException e) {
            setErrorMessage(Messages.CommonMessage_InternalError);
            DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
                    "Can't connect to" + connection.getName(), e); //$NON-NLS-1$
        } catch (InterruptedException e) {
            setErrorMessage(Messages.CommonMessage_InternalError);
            DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
                    "Can't connect to" + connection.getName(), e); //$NON-NLS-1$
        }
        return false;

    }

    private void addLocalFileAndTablesControls() {
        localFileAndTablePanel = ((ColumnMapCreationSelectionMethodPanel) panel)
                .getLocalFileAndTablesSelectionSection();

        localFileAndTablePanel.getBrowseButton().addSelectionListener(this);
        localFileAndTablePanel.getFindButton().addSelectionListener(this);

        tableSearchPatternInit(localFileAndTablePanel.getReferenceTablePatternTextViewer());

        // Find starts enabled only when the file name combo already holds text.
        if (!localFileAndTablePanel.getFileNameViewer().getCombo().getText().isEmpty()) {
            localFileAndTablePanel.getFindButton().setEnabled(true);
        } else {
            localFileAndTablePanel.getFindButton().setEnabled(false);
        }

        localFileAndTablePanel.getTypeViewer().addSelectionChangedListener(this);
        // The type combo starts on the All filter; later changes refilter through
        // selectionChanged.
        localFileAndTablePanel.getTypeViewer().setSelection(
                new StructuredSelection(Messages.ReferenceTablesSelectionPanel_allFilter));

        localFileAndTablePanel.getTableViewer().addSelectionChangedListener(this);

        localFileAndTablePanel.getFileNameViewer().setContentProvider(new ArrayContentProvider());
        // The file name combo is sorted with an empty default pattern, unlike the table pattern
        // combos.
        localFileAndTablePanel.getFileNameViewer().setSorter(new TablePatternSorter(""));

        localFileAndTablePanel.getFileNameViewer().addSelectionChangedListener(this);
        // Typing in the file name combo reaches modifyText, which keeps Find in step with the
        // typed name.
        localFileAndTablePanel.getFileNameViewer().getCombo().addModifyListener(this);
    }

    /**
     * Sets up a three-part pattern combo; both file-based panels pass their combo here, so they
     * share threePartPatternHistory as input and one sorter default.
     */
    private void tableSearchPatternInit(ComboViewer tablePatternTextViewer) {
        tablePatternTextViewer.setSorter(new TablePatternSorter(DEFAULT_FILTER_PATTERN));

        tablePatternTextViewer.setContentProvider(new ArrayContentProvider());
        tablePatternTextViewer.setLabelProvider(new StringLabelProvider());
        tablePatternTextViewer.setInput(threePartPatternHistory);

        tablePatternTextViewer.addSelectionChangedListener(this);
    }

    /**
     * Acts only on edits to the local file name combo while the browse-to-file method is selected.
     * Choosing the Clear History entry clears the saved file names instead of validating;
     * otherwise Find is enabled only for a non-empty trimmed name that passes
     * validateLocalOptimFileName, and any other name disables Find and marks the page incomplete.
     */
    @Override
    public void modifyText(ModifyEvent e) {

        if (localFileAndTablePanel.getFileNameViewer() != null
                && e.getSource().equals(localFileAndTablePanel.getFileNameViewer().getCombo())
                && panel.getBrowseToOptimFileButton().getSelection()) {
            localFileAndTablePanel.getTableViewer().getTable().clearAll();
            String fileName = localFileAndTablePanel.getFileNameViewer().getCombo().getText().trim();
            if (!fileName.isEmpty() && fileName.equals(Messages.CommonMessage_ClearHistory)) {

                clearOptimFileNameHistory();
                return;

            }

            if (!fileName.isEmpty() && validateLocalOptimFileName(fileName)) {
                localFileAndTablePanel.getFindButton().setEnabled(true);

            } else {
                setPageComplete(false);
                localFileAndTablePanel.getFindButton().setEnabled(false);
            }
        }

    }

    /**
     * Stores the first selected row of the given panel in the context under
     * tableSelectionPropertyName, or removes that property when nothing is selected; the page is
     * complete when a row is selected. With a selection but no context, the previous completion
     * state is kept. Switching methods calls this so completion follows the newly shown panel.
     */
    private void setTableSelection(DatastoreAndTablesSelectionPanel panel) {
        TableViewer tableViewer = panel.getTableViewer();
        boolean pageComplete = isPageComplete();

        if (tableViewer.getSelection().isEmpty()) {
            getContext().removeProperty(tableSelectionPropertyName);
            pageComplete = false;
        } else {
            if (getContext() != null) {

                ReferenceTableItem item = (ReferenceTableItem) ((IStructuredSelection) tableViewer.getSelection())
                        .getFirstElement();

                if (item != null) {

                    RawTable selectedRawTable = item.getRawTable();

                    RawTableProperty selectedRawTablesProperty = new RawTableProperty(tableSelectionPropertyName,
                            selectedRawTable);

                    getContext().addProperty(selectedRawTablesProperty);

                }

                pageComplete = true;
            }
        }

        setPageComplete(pageComplete);
    }

    /**
     * Dispatches button events by comparing the source with each known button in turn; the first
     * match handles the event.
     */
    @Override
    protected void handleSelectedEvent(SelectionEvent e) {

        Object source = e.getSource();

        if (source.equals(localFileAndTablePanel.getBrowseButton())) {

            // The dialog writes the chosen path into the combo; Find is then enabled whether or
            // not a file was actually chosen.
            showFileSelectionDialog(localFileAndTablePanel.getFileNameViewer().getCombo(), null);

            if (localFileAndTablePanel.getFileNameViewer().getCombo().getText() != null) {
                localFileAndTablePanel.getFindButton().setEnabled(true);

            }
        } else if (source.equals(((ColumnMapCreationSelectionMethodPanel) panel).getDataStoreAliasButton())) {
            // Choosing the alias method clears any error, takes completion from the alias table's
            // selection and removes the file parser stored under sourceFileMetaParser.
            setErrorMessage(null);
            setTableSelection(dsaOptionPanel);
            getContext().removeProperty("sourceFileMetaParser"); ////$NON-NLS-1$
            useLocalFile = false;
        } else if (source.equals(((ColumnMapCreationSelectionMethodPanel) panel).getLocateOptimFileInDirectoryButton())) {
            setErrorMessage(null);
            // The directory method keeps any parser already in the context, since its own Find
            // stores a new one.
            setTableSelection(locateOptimFileInDirectoryAndTablePanel);
            useLocalFile = false;
        } else if (source.equals(((ColumnMapCreationSelectionMethodPanel) panel).getBrowseToOptimFileButton())) {
            if (((ColumnMapCreationSelectionMethodPanel) panel).getBrowseToOptimFileButton().getSelection()) {

                String fileName = localFileAndTablePanel.getFileNameViewer().getCombo().getText();
                if (fileName != null && fileName.isEmpty()) {
                    // If the text is empty , we refresh the viewer since if
                    // "Clear History" was checked
                    // this will repopulate the viewer
                    refreshOptimFileNameComboViewer();
                }

                // The local method takes its completion from the local table's selection and marks
                // the source as a local file.
                setTableSelection(localFileAndTablePanel);
                useLocalFile = true;
            }

        } else if (source.equals(localFileAndTablePanel.getFindButton())) {
            String fileName = localFileAndTablePanel.getFileNameViewer().getCombo().getText();

            // An invalid file name clears the table rows and shows an error without filtering.
            if (!isValidOptimFile(fileName)) {
                localFileAndTablePanel.getTableViewer().getTable().clearAll();
                setErrorMessage(Messages.FileSelectionMethodPage_FileDoesNotExistError);
                return;
            }

            // Filtering runs only when a parser exists; otherwise the rows stay as they were.
            if (fileMetaParser != null) {
                addFileMetaIntoContext();
                filterTables(localFileAndTablePanel);
            }
        }

        else if (source.equals(dsaOptionPanel.getFindButton())) {
            queryTables();
        } else if (source.equals(locateOptimFileInDirectoryAndTablePanel.getBrowseButton())) {
            // The dialog lists registered files; the chosen one supplies path, name, server and
            // GUID.
            SelectOptimFileInDirectoryDialog dialog = new SelectOptimFileInDirectoryDialog(Display.getDefault()
                    .getActiveShell());
            dialog.create();
            if (dialog.open() == Window.OK) {
                OptimRegisteredFile selectedFile = dialog.getSelectedFileItem().getOptimFileData();

                String selectedFilePath = selectedFile.getFilePath();
                // The separator is chosen from the path: one starting with / gets /, any other
                // gets a backslash. Example: path /data and name f.af give /data/f.af, while path
                // C:\dir gives C:\dir\f.af.
                String separatorChar = "\\"; ////$NON-NLS-1$
                if (selectedFilePath != null && !selectedFilePath.isEmpty() && selectedFilePath.startsWith("/")){
                    separatorChar = "/";
                }
                String fileName = selectedFile.getFilePath() + separatorChar + selectedFile.getFileName();

                // The GUID is kept for the Find button, which builds the parser from it.
                fileGuid = selectedFile.getFileGuid();
                getContext()
                        .addStringProperty("com.ibm.nex.datatools.svc.ui.sourceFileName", fileName); ////$NON-NLS-1$

                String serverName = selectedFile.getServer();

                // A server name beginning with (Local) is stored as an empty string; any other
                // name is stored unchanged.
                if (serverName != null && !serverName.isEmpty() && serverName.startsWith("(Local)")) { ////$NON-NLS-1$
                    serverName = ""; //$NON-NLS-1$
                }

                getContext()
                        .addStringProperty("ServerName", serverName); ////$NON-NLS-1$

                locateOptimFileInDirectoryAndTablePanel.getFileName().setText(fileName);
                locateOptimFileInDirectoryAndTablePanel.getFindButton().setEnabled(true);

            }
        } else if (source.equals(locateOptimFileInDirectoryAndTablePanel.getFindButton())) {

            try {
                // The parser is rebuilt from the saved GUID on every Find; a CoreException leaves
                // it null with an error. The property is stored either way, so a failed lookup
                // replaces an earlier parser in the context with null.
                fileMetaParser = OptimFileMetaDataHelper.getFileMetaParserFromGuid(fileGuid);

                if (fileMetaParser != null) {
                    retrieveFileInfo();
                }
            } catch (CoreException e1) {
                fileMetaParser = null;

                setErrorMessage(Messages.FileSelectionMethodPage_FileDoesNotExistError);
            }
            getContext()
                    .addProperty(new FileMetaParserProperty("sourceFileMetaParser", fileMetaParser)); ////$NON-NLS-1$
            // The directory section is passed where a LocalFileAndTableSelectionPanel is expected,
            // so it has that type.
            filterTables(locateOptimFileInDirectoryAndTablePanel);
        } else if (source == dsaOptionPanel.getEditDatastoreButton()) {

            Button editDatastoreButton = dsaOptionPanel.getEditDatastoreButton();
            final ComboViewer datastoresViewer = dsaOptionPanel.getDatastoresViewer();
            final DatastoreModelEntityTableItem selectedDatastoreModel = (DatastoreModelEntityTableItem) ((IStructuredSelection) datastoresViewer
                    .getSelection()).getFirstElement();

            // A wait cursor is shown on the button while the helper dialog runs and restored
            // afterwards.
            Cursor oldCursor = editDatastoreButton.getCursor();
            editDatastoreButton.setCursor(new Cursor(editDatastoreButton.getDisplay(), SWT.CURSOR_WAIT));

            // Only when the helper reports the alias was fixed are the connection and the combo
            // refreshed.
            if (DataStoreAliasHelper.fixConnectionCreatingDBAlias(getShell(), selectedDatastoreModel
                    .getDatastoreEntity().getModelEntity(), entityService)) {
                // Recreate an open connection by disconnecting and then reconnecting.

                DatabaseConnection databaseConnection = selectedDatastoreModel.getDatastoreEntity()
                        .getOrCreateConnection();

                // An open connection is closed and reopened so it is rebuilt with the fixed
                // settings; a closed one is left closed, and a SQL failure is only logged.
                if (databaseConnection.isConnected()) {
                    try {
                        databaseConnection.disconnect();
                        databaseConnection.connect();

                    } catch (SQLException e1) {
                        DesignDirectoryUI.getDefault().logException(e1);
                    }
                }
                datastoresViewer.refresh();
                // Setting the selection again fires the combo listener, which rechecks the
                // connection status and Find.
                datastoresViewer.setSelection(new StructuredSelection(selectedDatastoreModel));
            }

            editDatastoreButton.setCursor(oldCursor);

        }

    }

    /**
     * Routes viewer events: any method's table viewer updates the context selection, the local
     * type combo refilters the local rows, and each pattern combo handles its Clear History entry
     * with the matching history list and default.
     */
    @Override
    public void selectionChanged(SelectionChangedEvent event) {
        Object source = event.getSource();
        if (source.equals(localFileAndTablePanel.getTableViewer())) {
            setTableSelection(localFileAndTablePanel);
        } else if (source.equals(localFileAndTablePanel.getTypeViewer())) {
            filterTables(localFileAndTablePanel);
        } else if (source.equals(dsaOptionPanel.getTableViewer())) {
            setTableSelection(dsaOptionPanel);
        } else if (source.equals(locateOptimFileInDirectoryAndTablePanel.getTableViewer())) {

            setTableSelection(locateOptimFileInDirectoryAndTablePanel);
        } else if (source.equals(localFileAndTablePanel.getReferenceTablePatternTextViewer())) {
            clearHistory(event, localFileAndTablePanel.getReferenceTablePatternTextViewer(), getThreePartHistoryKey(),
                    DEFAULT_FILTER_PATTERN, threePartPatternHistory);

        } else if (source.equals(dsaOptionPanel.getReferenceTablePatternTextViewer())) {
            clearHistory(event, dsaOptionPanel.getReferenceTablePatternTextViewer(), getTwoPartHistoryKey(),
                    DEFAULT_TWO_PART_FILTER_PATTERN, twoPartPatternHistory);

        } else if (source.equals(locateOptimFileInDirectoryAndTablePanel.getReferenceTablePatternTextViewer())) {
            clearHistory(event,
                    locateOptimFileInDirectoryAndTablePanel.getReferenceTablePatternTextViewer(),
                    getThreePartHistoryKey(), DEFAULT_FILTER_PATTERN, threePartPatternHistory);
        }

    }

    /**
     * Acts only when the Clear History entry was chosen: the in-memory list and the stored entries
     * for historyKey are cleared, then the combo is set up again from the empty list with
     * defaultPattern. Because the three-part list is shared, clearing it from one file panel also
     * empties the other panel's combo list.
     */
    private void clearHistory(SelectionChangedEvent selectionEvent, ComboViewer viewer, final String historyKey,
            final String defaultPattern, List<String> historyList) {
        final String value = (String) ((StructuredSelection) selectionEvent.getSelection()).getFirstElement();

        if (value != null && value.equals(Messages.CommonMessage_ClearHistory)) {
            historyList.clear();
            OptimUIPlugin.getDefault().clearHistoryEntries("com.ibm.nex.design.dir.ui", historyKey);
            initHistoryPatternTextViewer(viewer, historyKey, historyList, defaultPattern);
        }

    }

    private String getTwoPartHistoryKey() {
        return TableSelectionPanel.TABLE_TWO_PARTS_NAME_PATTERN_HISTORY;
    }

    private String getThreePartHistoryKey() {
        return TableSelectionPanel.TABLE_Three_PARTS_NAME_PATTERN_HISTORY;
    }

    /**
     * Both three-part combos receive the same list: the first call fills it from storage when
     * empty, and the second finds it filled and just shows it with its first entry selected.
     */
    @Override
    public void initHistory() {
        super.initHistory();
        initHistoryPatternTextViewer(dsaOptionPanel.getReferenceTablePatternTextViewer(), getTwoPartHistoryKey(),
                twoPartPatternHistory, DEFAULT_TWO_PART_FILTER_PATTERN);
        initHistoryPatternTextViewer(locateOptimFileInDirectoryAndTablePanel.getReferenceTablePatternTextViewer(),
                getThreePartHistoryKey(), threePartPatternHistory, DEFAULT_FILTER_PATTERN);

        initHistoryPatternTextViewer(localFileAndTablePanel.getReferenceTablePatternTextViewer(),
                getThreePartHistoryKey(), threePartPatternHistory, DEFAULT_FILTER_PATTERN);

    }

    @Override
    public ComboViewer getFileNameComboViewer() {
        return localFileAndTablePanel.getFileNameViewer();
    }

    /**
     * An empty list is loaded from stored history by UIUtilities with the given default pattern; a
     * non-empty list is shown again with its first entry selected. The non-empty branch expects a
     * non-null viewer.
     */
    private void initHistoryPatternTextViewer(ComboViewer tablePatternTextViewer, String historyKey,
            List<String> history, String defaultFilterPattern) {
        if (history.isEmpty() && tablePatternTextViewer != null) {

            UIUtilities.initializeHistoryComboViewer(tablePatternTextViewer, "com.ibm.nex.design.dir.ui", historyKey,
                    history, defaultFilterPattern);
        } else {
            tablePatternTextViewer.setInput(history);
            tablePatternTextViewer.setSelection(new StructuredSelection(history.get(0)));
            tablePatternTextViewer.refresh();
        }

    }

    /**
     * Runs the data store alias query: clears the rows, maps the object type text to table types,
     * validates the two-part pattern, records the pattern in history and the context, then queries
     * each matched schema in a progress operation.
     */
    private void queryTables() {

        // The page stays incomplete until a row of the new result is selected.
        setPageComplete(false);

        tables.clear();

        dsaOptionPanel.refreshViewer();

        List<DatabaseTableTypesEnum> queryDababaseTypes = new ArrayList<DatabaseTableTypesEnum>();

        String currentSelection = null;
        ComboViewer typeViewer = dsaOptionPanel.getTypeViewer();
        if (typeViewer != null) {
            currentSelection = typeViewer.getCombo().getText();
        }

        // Type text matching none of the filters, or no type combo, leaves the list empty, so the
        // query gets an empty type array.
        if (currentSelection != null) {
            if (currentSelection.equals(Messages.ReferenceTablesSelectionPanel_tableFilter)) {
                queryDababaseTypes.add(DatabaseTableTypesEnum.TABLE);
            } else if (currentSelection.equals(Messages.ReferenceTablesSelectionPanel_viewFilter)) {
                queryDababaseTypes.add(DatabaseTableTypesEnum.VIEW);
            }

            else if (currentSelection.equals(Messages.ReferenceTablesSelectionPanel_synonymsFilter)) {
                queryDababaseTypes.add(DatabaseTableTypesEnum.SYNONYM);
            } else if (currentSelection.equals(Messages.ReferenceTablesSelectionPanel_aliasFilter)) {
                queryDababaseTypes.add(DatabaseTableTypesEnum.ALIAS);
            } else if (currentSelection.equals(Messages.ReferenceTablesSelectionPanel_allFilter)) {

                queryDababaseTypes.add(DatabaseTableTypesEnum.TABLE);
                queryDababaseTypes.add(DatabaseTableTypesEnum.VIEW);
                queryDababaseTypes.add(DatabaseTableTypesEnum.SYNONYM);
                queryDababaseTypes.add(DatabaseTableTypesEnum.ALIAS);

            }
        }
        ComboViewer tablePatternTextViewer = dsaOptionPanel.getReferenceTablePatternTextViewer();
        String tablePatternString = tablePatternTextViewer.getCombo().getText().trim();
        // An invalid pattern ends here with the rows already cleared and the page incomplete.
        if (!validateTablePatternText(tablePatternString, 2)) {
            dsaOptionPanel.refreshViewer();
            return;
        }

        // A new pattern is added, and Clear History is added right after the first one only.
        // Example: an empty list plus A.% gives A.%, Clear History; a later B.% gives A.%, Clear
        // History, B.%.
        if (!twoPartPatternHistory.contains(tablePatternString)) {
            twoPartPatternHistory.add(tablePatternString);

            if (!twoPartPatternHistory.contains(Messages.CommonMessage_ClearHistory)) {
                twoPartPatternHistory.add(Messages.CommonMessage_ClearHistory);
            }

            tablePatternTextViewer.setInput(twoPartPatternHistory);
            tablePatternTextViewer.setSelection(new StructuredSelection(tablePatternString));
        }

        // The pattern goes into stored history on every valid query, even when the in-memory list
        // already had it.
        UIUtilities.addHistoryEntry("com.ibm.nex.design.dir.ui", getTwoPartHistoryKey(), tablePatternString);

        // The context keeps the full two-part pattern, while the query below uses only the table
        // part.
        getContext().addStringProperty("TABLE_PATTERN",
                tablePatternString);

        // Validation guaranteed exactly two parts, so index 1 is the table part. Example:
        // SALES.ORD% gives ORD%, which toStoredCase then converts to the database's stored case.
        tablePatternString = tablePatternString.split("\\.")[1].trim();

        try {
            DatabaseMetaDataQuery databaseMetaDataQuery = selectedDatastoreModel.getMetaDataQuery();
            if (databaseMetaDataQuery != null) {
                tablePatternString = databaseMetaDataQuery.toStoredCase(tablePatternString);
            }
        } catch (SQLException e) {
            DesignDirectoryUI.getDefault().logException(e);
        }

        // The query runs per name in selectedDSA, which validation just filled with the matching
        // raw schema names.
        QueryOperation operation = startQueryOperation(queryDababaseTypes, tablePatternString);

        // The rows are reset and refreshed only while the operation reports OK status.
        if (operation.getOperationStatus().equals(Status.OK_STATUS)) {
            dsaOptionPanel.getTableViewer().setInput(tables);
            dsaOptionPanel.refreshViewer();
        }

    }

    /**
     * Perform the query operation to get tables for the selected schemas that match the specified criteria
     * 
     * @param queryDababaseTypes the database object types to query
     * @param tablePatternString the table pattern to use for the query
     * @return the operation that was run
     */
    private QueryOperation startQueryOperation(List<DatabaseTableTypesEnum> queryDababaseTypes, String tablePatternString) {

        // Runs forked and cancelable in the wizard container, or directly on this thread with no
        // monitor when there is no container. Failures are logged and the operation is still
        // returned so the caller can read its status.
        final QueryOperation operation = new QueryOperation(getContainer(), this, queryDababaseTypes, tablePatternString);
        try {
            if (getContainer() != null) {
                getContainer().run(true, true, operation);
            } else {
                operation.run(null);
            }

        } catch (InvocationTargetException e) {
            // Proceed regardless
            DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
                    Messages.ModelCreationPage_modelCreationErrorTitle, e);
        } catch (InterruptedException e) {
            // Proceed regardless
            DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
                    Messages.ModelCreationPage_modelCreationErrorTitle, e);
        }

        return operation;
    }
    

    /**
     * Appends a ReferenceTableItem to the shared tables list for each raw table found per name in
     * selectedDSA, reporting one unit of progress per name.
     */
    private class QueryOperation extends AbstractPropertyContextRunnableWithProgress {

        private IStatus operationStatus = Status.OK_STATUS;

        private List<DatabaseTableTypesEnum> databaseTypes;

        private String tablePattern;

        private QueryOperation(IWizardContainer container, BasePropertyContextPage page,
                List<DatabaseTableTypesEnum> dataTypes, String tablePattern) {

            super(container, page);

            this.databaseTypes = dataTypes;
            this.tablePattern = tablePattern;

        }

        @Override
        protected void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException,
                InterruptedException {

            if (monitor != null) {
                // Total work equals the number of names to query; each loop pass below reports one
                // unit.
                monitor.beginTask(null, selectedDSA.size());
            }

            for (String selectedSchema : selectedDSA) {

                String progressText = MessageFormat.format(
                        Messages.ReferenceTablesSelectionPage_QueryTask_Schema, new String[] { selectedSchema });
                if (monitor != null) {
                    monitor.subTask(progressText);

                }
                // Each name is queried with the same table pattern and type array; in two-part
                // mode these names are raw schema names.
                List<RawTable> rawTables = selectedDatastoreModel.getRawTables(selectedSchema, tablePattern,
                        databaseTypes.toArray(new DatabaseTableTypesEnum[databaseTypes.size()]));
                if (rawTables.size() != 0) {

                    for (RawTable rawTable : rawTables) {
                        progressText = MessageFormat.format(
                                Messages.ReferenceTablesSelectionPage_QueryTask_Table,
                                new String[] { rawTable.getTableName() });
                        if (monitor != null) {
                            monitor.subTask(progressText);
                        }
                        // When forked, rows are added off the UI thread; the viewer is refreshed
                        // only afterwards, in queryTables.
                        tables.add(new ReferenceTableItem(rawTable));
                    }
                }
                if (monitor != null) {
                    monitor.worked(1);
                }
            }
            if (monitor != null) {
                monitor.done();
            }

        }

        public IStatus getOperationStatus() {
            return operationStatus;
        }

        public void setOperationStatus(IStatus operationStatus) {
            this.operationStatus = operationStatus;
        }
    }

    /**
     * Rebuilds tables from every entity in the parsed file and fills the type combo with the
     * distinct display texts of the entity types, adding All only when there are two or more
     * types. Example: tables and views give the table text, the view text, then All; a file of
     * tables only gives just the table text.
     */
    private void populateTableFromFile(LocalFileAndTableSelectionPanel panel) {
        try {
            // A read failure is only logged, and entities keeps its earlier value.
            entities = fileMetaParser.getEntities().getEntity();
        } catch (XMLStreamException e) {
            DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
        }

        tables.clear();

        ComboViewer typeViewer = panel.getTypeViewer();
        ArrayList<String> types = new ArrayList<String>();

        for (int i = 0; i < entities.size(); i++) {
            EntityMetadata entity = entities.get(i);

            // Parts 0, 1 and 2 of each entity name are used as alias, schema and table name, the
            // same positions getNameParts uses for alias and schema names.
            String[] threePartName = DatabaseObjectNameUtility.split(entity.getName());

            tables.add(new ReferenceTableItem(new RawTable(threePartName[0], entity.getType().toString(),
                    threePartName[1], threePartName[2])));
            if (!types.contains(getDisplayText(entity.getType().toString()))) {
                types.add(getDisplayText(entity.getType().toString()));
            }
        }
        TableViewer tableViewer = panel.getTableViewer();
        tableViewer.setContentProvider(new ArrayContentProvider());

        TableViewerColumn[] columns = panel.getColumns();
        for (int i = 0; i < columns.length; i++) {
            columns[i].setLabelProvider(new TableColumnLabelProvider());
        }

        if (types.size() > 1) {
            types.add(Messages.ReferenceTablesSelectionPanel_allFilter);
        }

        typeViewer.setInput(types);
        typeViewer.refresh();
    }

    /**
     * Maps an entity type literal to the label used in the type combo; an unknown literal is
     * returned as is, so it serves as its own filter text.
     */
    private String getDisplayText(String type) {
        if (EntityType.TABLE.getLiteral().equals(type)) {
            return Messages.ReferenceTablesSelectionPanel_tableFilter;
        } else if (EntityType.VIEW.getLiteral().equals(type)) {
            return Messages.ReferenceTablesSelectionPanel_viewFilter;
        } else if (EntityType.SYNONYM.getLiteral().equals(type)) {
            return Messages.ReferenceTablesSelectionPanel_synonymsFilter;
        } else if (EntityType.ALIAS.getLiteral().equals(type)) {
            return Messages.ReferenceTablesSelectionPanel_aliasFilter;
        } else {
            return type;
        }

    }

    /**
     * Recomputes a file panel's rows: reloads all entities, picks the type filter, validates the
     * three-part pattern, then keeps each table whose type fits, whose alias is in selectedDSA,
     * whose schema is in selectedSchemas and whose name fully matches the table part as a regular
     * expression.
     */
    private void filterTables(LocalFileAndTableSelectionPanel panel) {

        // With no parser or no entities nothing is reloaded and the table keeps its old rows.
        if (fileMetaParser == null || getEntityCount() < 1) {

            return;
        }

        populateTableFromFile(panel);

        setPageComplete(false);

        panel.refreshViewer();

        String currentSelection = null;
        List<ReferenceTableItem> result = new ArrayList<ReferenceTableItem>();
        ComboViewer typeViewer = panel.getTypeViewer();
        TableViewer tableViewer = panel.getTableViewer();
        if (typeViewer != null) {

            currentSelection = typeViewer.getCombo().getText();

            // When no type is shown yet, the first combo entry is picked; in a mixed file that is
            // the first type found, not All, because All is appended last.
            if ((currentSelection == null || currentSelection.isEmpty()) && typeViewer.getCombo().getItemCount() > 0) {
                typeViewer.getCombo().select(0);
                currentSelection = typeViewer.getCombo().getText();
            }
        }

        if (currentSelection != null) {

            Button findButton = panel.getFindButton();
            ComboViewer tablePatternTextViewer = panel.getReferenceTablePatternTextViewer();

            if (findButton != null) {
                String tablePatternString = tablePatternTextViewer.getCombo().getText().trim();

                if (validateTablePatternText(tablePatternString, 3)) {
                    if (!threePartPatternHistory.contains(tablePatternString)) {
                        threePartPatternHistory.add(tablePatternString);

                        if (!threePartPatternHistory.contains(Messages.CommonMessage_ClearHistory)) {
                            threePartPatternHistory.add(Messages.CommonMessage_ClearHistory);
                        }
                    }

                    tablePatternTextViewer.setInput(threePartPatternHistory);
                    tablePatternTextViewer.setSelection(new StructuredSelection(tablePatternString));

                } else {
                    // An invalid pattern shows an empty list and updates the total before
                    // returning.
                    tableViewer.setInput(result);
                    panel.updateTotal();
                    return;
                }

                // The entry is added to the persistent history only when validation succeeded,
                // like the in-memory list above.
                UIUtilities.addHistoryEntry("com.ibm.nex.design.dir.ui", getThreePartHistoryKey(), tablePatternString);

                String[] tablePattern = tablePatternString.split("\\."); ////$NON-NLS-1$
                String tableName = tablePatternString;

                // The last part is the table pattern. Example: DSA1.SCHEMA%.CUST% gives CUST%,
                // which becomes the regular expression CUST.* below.
                if (tablePattern.length > 0) {
                    tableName = tablePattern[tablePattern.length - 1];
                }
                // Only % is translated; other characters keep their regular expression meaning in
                // String.matches, and the match must cover the whole name.
                tableName = tableName.replaceAll("%", ".*"); ////$NON-NLS-1$ ////$NON-NLS-2$
                for (ReferenceTableItem table : tables) {
                    if (currentSelection.equals(Messages.ReferenceTablesSelectionPanel_allFilter)
                            || currentSelection.equals(getDisplayText(table.getRawTable().getType()))) {

                        // For each matched alias the table pattern is first converted to that
                        // alias's stored case, so one pattern can match differently cased names
                        // per alias.
                        for (String selectDSA : selectedDSA) {
                            String tableNameDSA = tableName;

                            try {

                                DatastoreModelEntity datastoreModelEntity = DatastoreModelEntity.getDBAliasModelEntity(
                                        entityService, selectDSA);

                                if (datastoreModelEntity != null) {
                                    DatabaseMetaDataQuery databaseMetaDataQuery = datastoreModelEntity
                                            .getMetaDataQuery();
                                    if (databaseMetaDataQuery != null) {
                                        tableNameDSA = databaseMetaDataQuery.toStoredCase(tableNameDSA);
                                    }
                                }
                            } catch (SQLException e) {
                                DesignDirectoryUI.getDefault().logException(e);
                            }

                            // A table is added at most once, since only its own alias can equal
                            // selectDSA, and neither selectedDSA nor selectedSchemas holds
                            // duplicates in three-part mode.
                            if (table.getRawTable().getDbaliasName().equals(selectDSA)) {
                                for (String schema : selectedSchemas) {
                                    if (table.getRawTable().getSchemaName().equals(schema)) {

                                        if (table.getRawTable().getTableName().matches(tableNameDSA)) {
                                            result.add(table);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                tableViewer.setContentProvider(new ArrayContentProvider());
                tableViewer.setInput(result);
                // After the rows are set, a default row is selected, which lets the table viewer's
                // listener update the context and completion.
                BasePanel.selectDefaultItem(tableViewer);
                panel.updateTotal();
                tableViewer.refresh();
            } else {
                // Without a Find button the table shows no rows.
                tableViewer.setInput(null);

            }
        }

    }

    /**
     * Validates a search pattern and, as a side effect, refills selectedDSA, and selectedSchemas
     * for a three-part pattern. Later filtering and querying read both lists, so this
     * must run before them. Returns false and sets an error message when the pattern is empty, has
     * the wrong number of parts, or matches nothing.
     */
    protected boolean validateTablePatternText(String tablePatternTextString, int numberOfParts) {

        if (tablePatternTextString == null || tablePatternTextString.trim().equals("")) { ////$NON-NLS-1$
            return false;
        }

        // split drops trailing empty parts, so A.B. counts as two parts and A.B.C as three.
        String[] filterPatterns = tablePatternTextString.split("\\."); ////$NON-NLS-1$

        if (filterPatterns.length != numberOfParts) {
            if (numberOfParts == 2) {
                setErrorMessage(Messages.RelatedReferenceSelectionPage_invalidPattern);
            } else {
                setErrorMessage(Messages.LocalFileAndTableSelectionPage_InvalidSearchPattern);
            }
            return false;
        }

        List<String> entityNames = new ArrayList<String>();

        // Entity names come only from a parsed file; without a parser a three-part pattern finds
        // no schemas and fails.
        if (fileMetaParser != null) {
            try {
                entityNames = fileMetaParser.getEntityNames();
            } catch (XMLStreamException e) {
                DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
            }
        }

        // Retrieve the data store aliases and raw schema names
        List<String> dsaNames = new ArrayList<String>();

        if (numberOfParts == 3) {
            String schemaPattern = filterPatterns[1];

            // selectedSchemas is rebuilt for every three-part pattern. A wildcard in the schema
            // part is turned into a regular expression first.
            if (schemaPattern.contains("%")) { ////$NON-NLS-1$
                schemaPattern = schemaPattern.replaceAll("%", ".*"); ////$NON-NLS-1$ ////$NON-NLS-2$
            }

            {
                selectedSchemas.clear();
                for (String entityName : entityNames) {
                    // Each schema pattern is converted to the stored case of the alias its entity
                    // belongs to; a schema name already added is skipped, and one that failed for
                    // one alias can still match through another entity.
                    String datastoreAliasName = AccessDefinitionUtilities.getDBAliasNameForThreePartName(entityName);
                    String schemaName = AccessDefinitionUtilities.getSchemaNameForThreePartName(entityName);

                    if (schemaName != null && !selectedSchemas.contains(schemaName)) {

                        String schemaPatternDSA = schemaPattern;

                        try {
                            DatastoreModelEntity datastoreModelEntity = DatastoreModelEntity.getDBAliasModelEntity(
                                    entityService, datastoreAliasName);
                            if (datastoreModelEntity != null) {
                                DatabaseMetaDataQuery databaseMetaDataQuery = datastoreModelEntity.getMetaDataQuery();
                                if (databaseMetaDataQuery != null) {
                                    schemaPatternDSA = databaseMetaDataQuery.toStoredCase(schemaPatternDSA);
                                }
                            }
                        } catch (SQLException e) {
                            DesignDirectoryUI.getDefault().logException(e);
                        }

                        if (schemaName.matches(schemaPatternDSA)) {
                            selectedSchemas.add(schemaName);
                        }
                    }
                }

                if (selectedSchemas.size() == 0) {
                    setErrorMessage(MessageFormat.format(
                            Messages.RelatedReferenceSelectionPage_schemaNotFoundError, new String[] { filterPatterns[1] }));
                    return false;
                }
            }

            if (fileMetaParser != null) {
                // Alias candidates are the distinct first parts of the entity names.
                dsaNames = getDSANames(entityNames);
            }

        } else {

            // With no alias chosen yet, the combo's current item is used; this expects an item to
            // be selected.
            if (selectedDatastoreModel == null) {
                selectedDatastoreModel = ((DatastoreModelEntityTableItem) ((StructuredSelection) dsaOptionPanel
                        .getDatastoresViewer().getSelection()).getFirstElement()).getDatastoreEntity();

            }
            // In two-part mode the candidates are the alias's raw schema names, so selectedDSA
            // ends up holding schema names.
            dsaNames = selectedDatastoreModel.getRawSchemaNames();

        }
        String dsaPattern = filterPatterns[0];

        if (numberOfParts == 3) {
            // Three-part alias parts are uppercased, so dsa% becomes DSA.* and only matches
            // upper-case alias names; two-part first parts take the database's stored case
            // instead.
            dsaPattern = dsaPattern.toUpperCase();
        } else {
            try {
                DatabaseMetaDataQuery databaseMetaDataQuery = selectedDatastoreModel.getMetaDataQuery();
                if (databaseMetaDataQuery != null) {
                    dsaPattern = databaseMetaDataQuery.toStoredCase(dsaPattern);
                }
            } catch (SQLException e) {
                DesignDirectoryUI.getDefault().logException(e);
            }
        }

        if (dsaPattern.contains("%")) { ////$NON-NLS-1$
            dsaPattern = dsaPattern.replaceAll("%", ".*"); ////$NON-NLS-1$ ////$NON-NLS-2$
        }
        selectedDSA.clear();

        for (String dsaName : dsaNames) {
            // The whole name must match: DSA.* matches DSA1 but not MYDSA.
            if (dsaName != null && dsaName.matches(dsaPattern)) {
                selectedDSA.add(dsaName);
            }
        }

        // No match sets a method-specific error naming the first pattern part and fails
        // validation.
        if (selectedDSA.size() == 0) {
            if (numberOfParts == 3) {
                setErrorMessage(MessageFormat.format(Messages.LocalFileAndTableSelectionPage_DSAError,
                        new String[] { filterPatterns[0] }));
            } else {
                setErrorMessage(MessageFormat.format(Messages.RelatedReferenceSelectionPage_schemaNotFoundError,
                        new String[] { filterPatterns[0] }));
            }
            return false;
        }

        // Success clears any earlier error message.
        setErrorMessage(null);
        return true;

    }

    /**
     * Collects the distinct part at index type of each entity name, skipping names with too few
     * parts; the result order follows the HashSet, not the input.
     */
    private List<String> getNameParts(List<String> entityNames, int type) {
        Set<String> results = new HashSet<String>();

        for (String entityName : entityNames) {
            String[] tempNames = DatabaseObjectNameUtility.split(entityName);
            if (tempNames.length > type) {
                results.add(tempNames[type]);

            }

        }
        List<String> resultList = new ArrayList<String>();
        resultList.addAll(results);
        return resultList;
    }

    private List<String> getDSANames(List<String> entityNames) {
        return getNameParts(entityNames, 0);
    }

    private List<String> getRawSchemaNames(List<String> entityNames) {
        return getNameParts(entityNames, 1);
    }

    public void setTableSelectionPropertyName(String tableSelectionPropertyName) {
        this.tableSelectionPropertyName = tableSelectionPropertyName;
    }

    @Override
    public String getLocalOptimFileNamesHistoryKey() {

        return NAMED_COLUMN_MAP_LOCAL_OPTIM_FILE_NAMES_HISTORY;

    }

    @Override
    public String getSelectionMethodHistoryKey() {
        return COLUMN_MAP_CREATION_METHOD_HISTORY;
    }

    /**
     * Any file type argument is replaced by null, and the page is marked incomplete after the
     * dialog until a table selection completes it again.
     */
    @Override
    protected void showFileSelectionDialog(Combo fileCombo, String fileType) {
        super.showFileSelectionDialog(fileCombo, null);
        setPageComplete(false);

    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // do nothing

    }

    /**
     * The alias button's label is saved as the fixed DATA_STORE_ALIAS value, so saved history does
     * not depend on the label text; other buttons use the superclass mapping.
     */
    @Override
    public String getSelectedMethodForHistory(String selectedButton) {

        if (selectedButton.equals(((ColumnMapCreationSelectionMethodPanel) panel).getDataStoreAliasButton().getText())) {
            return DATA_STORE_ALIAS;
        } else {
            return super.getSelectedMethodForHistory(selectedButton);

        }
    }

    /**
     * Inverse of getSelectedMethodForHistory: DATA_STORE_ALIAS maps back to the alias button's
     * current label, anything else to the superclass.
     */
    @Override
    protected String getButtonFromHistory(String history) {
        if (history.equals(DATA_STORE_ALIAS)) {
            return ((ColumnMapCreationSelectionMethodPanel) panel).getDataStoreAliasButton().getText();
        } else {
            return super.getButtonFromHistory(history);
        }
    }
}
