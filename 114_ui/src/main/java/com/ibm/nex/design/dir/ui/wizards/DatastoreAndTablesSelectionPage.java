/*
 * Lets the user pick a datastore, enter a "schema.table" pattern, look up matching tables, views,
 * synonyms or aliases in that datastore's database, and select some of the results. When the page
 * becomes visible, populatePanel fills the datastore combo and the pattern history from the
 * property context. Choosing a datastore tries to connect to it. Pressing the find button or Enter
 * runs queryTables, which validates the pattern into selectedSchemas and tablePattern, runs
 * QueryOperation to fill referenceTables, and copies into tables the rows not already in
 * includedTables. Selecting rows stores the chosen RawTable objects in the context under
 * tableSelectionPropertyName and marks the page complete.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.NameComparator;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.core.ui.properties.BasePropertyContextPage;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextRunnableWithProgress;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.actions.DatabaseConnectionRunnable;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.design.dir.ui.properties.RawTableListProperty;
import com.ibm.nex.design.dir.ui.properties.RawTableProperty;
import com.ibm.nex.design.dir.ui.tablemap.editors.TableMapUtilities;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.wizard.dsa.DataStoreAliasHelper;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * The Class DatastoreAndTablesSelectionPage.
 */
public class DatastoreAndTablesSelectionPage extends AbstractPropertyContextWizardPage implements
		SelectionListener, ISelectionChangedListener, IPropertyChangeListener {

	/** The constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	/** The panel. */
	private DatastoreAndTablesSelectionPanel panel;

	/**
	 * Object-type combo whose label text queryTables maps to DatabaseTableTypesEnum values; it is
	 * hidden when extendedObjectType is set.
	 */
	private ComboViewer typeViewer;

	/** The select all button. */
	private Button selectAllButton;

	/** The table viewer. */
	private TableViewer tableViewer;

	/** The tables. */
	private List<ReferenceTableItem> tables = new ArrayList<ReferenceTableItem>();

	/** The reference tables. */
	private List<RawTable> referenceTables = new ArrayList<RawTable>();

	/** The searched schemas. */
	private List<String> selectedSchemas = new ArrayList<String>();

	/** The table pattern. */
	protected String tablePattern = ""; //$NON-NLS-1$

	/** The selected datastore model. */
	private DatastoreModelEntity selectedDatastoreModel;

	/** The multi selection. */
	private boolean multiSelection;

	/** The table selection property name. */
	private String tableSelectionPropertyName = "REFERENCE_TABLE_LIST"; //$NON-NLS-1$

	/** The search databse types. */
	private List<DatabaseTableTypesEnum> queryDababaseTypes = new ArrayList<DatabaseTableTypesEnum>();

	/** The progress bar. */
	private ProgressBar progressBar;

	/**
	 * Holds the inline progress label and bar; it is created only when the page has no wizard
	 * container, so a non-null value means progress is shown on the page itself.
	 */
	private Composite barContainer;

	/**
	 * Inline progress text, updated per schema and per table by QueryOperation when it runs
	 * without a monitor.
	 */
	private Label progressLabel;

	/**
	 * Enabled by updateFindButton only while the selected datastore is connected and the pattern
	 * text is non-blank.
	 */
	private Button findButton;

	/**
	 * Editable pattern combo whose input is patternHistory, which may also hold the clear-history
	 * entry.
	 */
	private ComboViewer tablePatternTextViewer;

	/**
	 * Datastore combo backed by datastoreItems; selecting an entry triggers the
	 * connect-and-validate listener registered in createControl.
	 */
	private ComboViewer datastoresViewer;

	/**
	 * May be absent from the panel, so every use of it is guarded or reached only through its own
	 * selection event.
	 */
	private Button editDatastoreButton;

	/** The datastore items. */
	protected List<DatastoreModelEntityTableItem> datastoreItems = new ArrayList<DatastoreModelEntityTableItem>();

	/** The raw schema names. */
	private List<String> rawSchemaNames = new ArrayList<String>();

	/** The default filter pattern. */
	protected String DEFAULT_FILTER_PATTERN = "%.%"; //$NON-NLS-1$

	/** The show table pattern. */
	private boolean showTablePattern;

	/**
	 * Together with multiSelection, decides whether the select-all button is wired up or hidden.
	 */
	private boolean showBottomButtons = true;

	/**
	 * Three-part names of tables the caller already has, read from EXISTING_TABLE_LIST; matching
	 * query results are left out of the table list.
	 */
	private List<String> includedTables = new ArrayList<String>();

	/**
	 * Optional replacement text for the panel's filter label; it takes effect only if set before
	 * createControl runs.
	 */
	private String referenceTableText;

	/** The pattern history. */
	private List<String> patternHistory = new ArrayList<String>();

	 /**
	  * Resolved once, when the page is constructed, from the UI plugin singleton.
	  */
	 ModelEntityServiceManager modelPersistenceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();
	 /**
	  * Fetched lazily in initDatastores; also passed to DataStoreAliasHelper when a datastore is
	  * edited.
	  */
	 private DesignDirectoryEntityService persistenceManager;

	/**
	 * When set, the type combo is hidden, the query uses only this type, and getRawTables asks for
	 * extended objects instead of matching tables by name.
	 */
	private DatabaseTableTypesEnum extendedObjectType;

	/**
	 * Instantiates a new reference tables selection page.
	 * 
	 * @param pageName
	 *            the page name
	 * @param multiSelection
	 *            the multi selection
	 */
	public DatastoreAndTablesSelectionPage(String pageName,
			boolean multiSelection) {
		// Delegates with showTablePattern false; showBottomButtons keeps its field default of
		// true.
		this(pageName, multiSelection, false);
	}

	/**
	 * Instantiates a new reference tables selection page.
	 * 
	 * @param pageName
	 *            the page name
	 * @param multiSelection
	 *            the multi selection
	 * @param showTablePattern
	 *            the show table pattern
	 */
	public DatastoreAndTablesSelectionPage(String pageName,
			boolean multiSelection, boolean showTablePattern) {
		// Stores the flags that createControl later reads to build the panel and decide whether
		// select-all is shown.
		super(pageName);
		this.multiSelection = multiSelection;
		this.showTablePattern = showTablePattern;

		setTitle(Messages.ReferenceTablesSelectionPage_header);
		setDescription(Messages.ReferenceTablesSelectionPage_message);
	}

	/**
	 * Instantiates a new reference tables selection page.
	 * 
	 * @param pageName
	 *            the page name
	 * @param multiSelection
	 *            the multi selection
	 * @param showTablePattern
	 *            the show table pattern
	 * @param showBottomButtons
	 *            the show bottom buttons
	 */
	public DatastoreAndTablesSelectionPage(String pageName,
			boolean multiSelection, boolean showTablePattern,
			boolean showBottomButtons) {
		// Same as the three-argument constructor but also lets the caller hide the select-all
		// button.
		super(pageName);
		this.multiSelection = multiSelection;
		this.showTablePattern = showTablePattern;
		this.showBottomButtons = showBottomButtons;

		setTitle(Messages.ReferenceTablesSelectionPage_header);
		setDescription(Messages.ReferenceTablesSelectionPage_message);
	}

	/**
	 * Instantiates a new reference tables selection page.
	 * 
	 * @param pageName
	 *            the page name
	 * @param multiSelection
	 *            the multi selection
	 * @param title
	 *            the title
	 * @param description
	 *            the description
	 */
	public DatastoreAndTablesSelectionPage(String pageName,
			boolean multiSelection, String title, String description) {
		// Leaves showTablePattern false and showBottomButtons true, using the caller's title and
		// description instead of the default messages.
		super(pageName);
		this.multiSelection = multiSelection;

		setTitle(title);
		setDescription(description);
	}

	/**
	 * Creates the reference tables selection panel.
	 * 
	 * @param panelComposite
	 *            the panel composite
	 * @param showFilterTablePattern
	 *            the show filter table pattern
	 * @param allowMultiSelection
	 *            the allow multi selection
	 * @return the reference tables selection panel
	 */
	protected DatastoreAndTablesSelectionPanel createReferenceTablesSelectionPanel(
			Composite panelComposite, boolean showFilterTablePattern,
			boolean allowMultiSelection) {
		// Protected so a subclass can supply a different panel; createControl then wires up
		// whatever controls this panel exposes.
		DatastoreAndTablesSelectionPanel panel = new DatastoreAndTablesSelectionPanel(
				panelComposite, SWT.NULL, allowMultiSelection);

		return panel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets
	 * .Composite)
	 */
	public void createControl(Composite parent) {
		Composite panelComposite = new Composite(parent, SWT.FILL);
		panelComposite.setLayout(new GridLayout());
		panelComposite
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		panel = createReferenceTablesSelectionPanel(panelComposite,
				showTablePattern, multiSelection);
		typeViewer = panel.getTypeViewer();
		// An extended object type replaces the type combo with a fixed label; the GridData exclude
		// flags make the layout skip the hidden combo and include the label.
		if (extendedObjectType != null) {
			
			((GridData) typeViewer.getCombo().getLayoutData()).exclude = true;
			typeViewer.getCombo().setVisible(false);
			
			Label extendedObjectTypeLabel = panel.getExtendedObjectLabel();
			extendedObjectTypeLabel.setText(TableMapUtilities.getExtendedObjectTypeString(extendedObjectType));
			((GridData) extendedObjectTypeLabel.getLayoutData()).exclude = false;
			extendedObjectTypeLabel.setVisible(true);
			
			// The find button gets display wording because, in this mode, the pattern only selects
			// schemas and every extended object in them is listed.
			panel.getFindButton().setText(Messages.TableMapEditor_TableMapExtendedObjectsSection_DisplayButton);
		}
		// The edit button's clicks go to widgetSelected, which compares the event source against
		// this field.
		editDatastoreButton = panel.getEditDatastoreButton();
		if (editDatastoreButton != null) {
			editDatastoreButton.addSelectionListener(this);
		}

		if (panel instanceof DatastoreAndTablesSelectionPanel) {

			tablePatternTextViewer = panel
					.getReferenceTablePatternTextViewer();

			// The sorter is given the default "%.%" pattern so that entry can be ordered specially
			// among the history items.
			tablePatternTextViewer
					.setSorter(new TablePatternSorter(DEFAULT_FILTER_PATTERN));
			tablePatternTextViewer
					.setContentProvider(new ArrayContentProvider());
			tablePatternTextViewer.setLabelProvider(new StringLabelProvider());
			tablePatternTextViewer.setInput(patternHistory);
			tablePatternTextViewer.addSelectionChangedListener(this);
			// Re-evaluates the find button after every keystroke; Enter (carriage return) starts a
			// query only when the button is enabled, so a blank pattern or a disconnected
			// datastore does nothing.
			tablePatternTextViewer.getCombo().addKeyListener(new KeyListener() {

				public void keyReleased(KeyEvent e) {
					updateFindButton();
					if (findButton.isEnabled() && e.character == '\r') {
						queryTables();
					}
				}

				public void keyPressed(KeyEvent e) {

				}
			});

			// Items are wrapper objects, so a custom label provider shows each wrapper's name
			// rather than its toString.
			datastoresViewer = panel
					.getDatastoresViewer();
			datastoresViewer.setContentProvider(new ArrayContentProvider());
			datastoresViewer.setInput(datastoreItems);
			datastoresViewer.setLabelProvider(new LabelProvider() {

				@Override
				public String getText(Object element) {

					if (element instanceof DatastoreModelEntityTableItem) {
						return ((DatastoreModelEntityTableItem) element)
								.getName();
					}

					return super.getText(element);
				}

			});
			// When a different datastore is chosen, cached schema names and result rows are reset
			// and the object-type choices are updated for its vendor; the status text then decides
			// whether an error is shown or a connection is attempted.
			datastoresViewer.addSelectionChangedListener(new ISelectionChangedListener() {

				public void selectionChanged(SelectionChangedEvent event) {

					// Assumes the selection is non-empty and holds a
					// DatastoreModelEntityTableItem; a cleared selection would leave selectedItem
					// null.
					DatastoreModelEntityTableItem selectedItem = (DatastoreModelEntityTableItem) ((StructuredSelection) datastoresViewer
							.getSelection()).getFirstElement();

					// Reference comparison: re-selecting the same entity keeps the cached schema
					// names and current results.
					if (selectedDatastoreModel != selectedItem
							.getDatastoreEntity()) {
						selectedDatastoreModel = selectedItem
								.getDatastoreEntity();
						rawSchemaNames.clear();
						rawSchemaNames.addAll(selectedDatastoreModel
								.getRawSchemaNames());

						panel.updateSupportedDatabaseObjects(selectedDatastoreModel
								.getVendorName());
						tables.clear();
					}

					// Column index 2 of the item holds the connection status text, compared below
					// against known message strings.
					final String status = selectedItem.getText(2);

					String errorMessage = null;

					if (status
							.equals(Messages.DatastoreAliasSelectionPanel_connectionMissingProperties)
							|| status
									.equals(Messages.DatastoreAliasSelectionPanel_connectionMissingRegistryEntry)) {
						if (status
								.equals(Messages.DatastoreAliasSelectionPanel_connectionMissingProperties)) {
							errorMessage = Messages.DataStoreSchemaPanel_MissingPropertiesError;
						}
						else {
							errorMessage = Messages.DataStoreSchemaPanel_MissingRegistryError;
						}
					} else if (status
							.equals(Messages.DatastoreAliasSelectionPanel_connectionDisconnect)) {
						// A disconnected datastore is connected here; on failure the error names
						// the datastore, for example "Connection to X failed" style text from the
						// message bundle.
						final DatabaseConnection connection = selectedDatastoreModel
								.getDatabaseConnection();

						if (!connectOperation(connection)) {
							errorMessage = MessageFormat
									.format(Messages.DataStoreSchemaPanel_ConnectionFail,
											selectedItem.getName());
						}
					}

					// Runs even when connecting failed, so the find button is re-evaluated against
					// the new connection state.
					refreshViewer();
					setErrorMessage(errorMessage);
					// Only an error forces the page incomplete; success leaves completion to the
					// table-selection handler.
					if (errorMessage != null) {
						setPageComplete(false);
					}

				}

			});

			// The find button may be absent; queryTables and widgetSelected check for null before
			// using it.
			findButton = panel
					.getFindButton();
			if (findButton != null) {
				findButton.addSelectionListener(this);
			}

			if (referenceTableText != null) {
				panel.getFilterLabel()
						.setText(referenceTableText);
			}

		}

		// The panel fills its parent both ways so the table viewer can grow with the dialog.
		panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		selectAllButton = panel.getSelectAllButton();
		tableViewer = panel.getTableViewer();
		// The viewer's input is the tables list itself, so code that clears or adds to tables only
		// needs a refresh to update the view.
		tableViewer.setContentProvider(new ArrayContentProvider());

		// Each column gets the same shared label provider type.
		TableViewerColumn[] columns = panel.getColumns();
		for (int i = 0; i < columns.length; i++) {
			columns[i].setLabelProvider(new TableColumnLabelProvider());
		}
		tableViewer.setInput(tables);
		tableViewer.addSelectionChangedListener(this);

		// Select-all is meaningful only with multi-selection, and is also hidden when the caller
		// asks for no bottom buttons.
		if (multiSelection && showBottomButtons) {
			selectAllButton.addSelectionListener(this);
		} else {
			selectAllButton.setVisible(false);
		}

		// Without a wizard container, IRunnableWithProgress cannot be run through it, so the page
		// builds its own indeterminate progress bar, kept hidden until a refresh or query starts.
		if (getContainer()  == null) {
			barContainer = new Composite(panelComposite, SWT.NONE);

			GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);

			barContainer.setLayoutData(layoutData);

			barContainer.setLayout(new GridLayout(1, false));

			progressLabel = new Label(barContainer, SWT.NONE);
			progressLabel.setText(""); //$NON-NLS-1$

			progressBar = new ProgressBar(barContainer, SWT.INDETERMINATE);
			progressBar.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			barContainer.setVisible(false);

		}

		panelComposite.layout();
		setControl(panelComposite);

		// The page starts incomplete and becomes complete only once at least one table row is
		// selected.
		setPageComplete(false);

		// listen to the context so the page can be skipped depending on the add tables type
		if (getContext() != null) {

			// The page listens to context changes so it can mark itself skipped or shown when
			// ADD_TABLES_TYPE changes.
			getContext().addPropertyChangeListener(this);
		}
	}

	/**
	 * Update find button.
	 */
	private void updateFindButton() {
		// Requires a selected datastore whose connection reports connected; with no datastore
		// chosen the button stays disabled.
		boolean connected = selectedDatastoreModel != null
				&& selectedDatastoreModel.getDatabaseConnection().isConnected();

		String tablePatternString = tablePatternTextViewer.getCombo().getText()
				.trim();

		// A pattern of only spaces trims to empty and keeps the button disabled.
		findButton.setEnabled(connected && !tablePatternString.isEmpty());
	}

	/**
	 * Connect operation.
	 * 
	 * @param connection
	 *            the connection
	 * @return true, if successful
	 */
	private boolean connectOperation(DatabaseConnection connection) {

		// With a wizard container, the connect runs forked and cancellable under its progress
		// dialog; without one, it runs directly on the calling thread.
		DatabaseConnectionRunnable connectionProfileRunnable = new DatabaseConnectionRunnable(
				connection);

		if (getContainer() != null) {
			try {
				getContainer().run(true, true, connectionProfileRunnable);

				// An ERROR status from the runnable counts as failure even if no exception was
				// thrown.
				if (connectionProfileRunnable.getStatus().getSeverity() == IStatus.ERROR) {
					return false;
				}

			} catch (InvocationTargetException e) {
				// Exceptions are logged and then fall through to the isConnected check below,
				// which decides the result.
				DesignDirectoryUI.getDefault().log(
						"com.ibm.nex.design.dir.ui", //$NON-NLS-1$
						"Cann't connect to" + connection.getName(), e); //$NON-NLS-1$

			} catch (InterruptedException e) {
				DesignDirectoryUI.getDefault().log(
						"com.ibm.nex.design.dir.ui", //$NON-NLS-1$
						"Cann't connect to" + connection.getName(), e); //$NON-NLS-1$

			}
		} else {

			try {
				connection.connect();

			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log(
						"com.ibm.nex.design.dir.ui", //$NON-NLS-1$
						"Cann't connect to" + connection.getName(), e); //$NON-NLS-1$

			}
		}

		// The connection's own state is the final judge, covering both paths and any swallowed
		// exception.
		if (!connection.isConnected()) {
			return false;
		}

		// A successful connect clears any earlier error left on the page.
		setErrorMessage(null);

		return true;
	}

	/**
	 * On visible.
	 */
	protected void onVisible() {
		// Each time the page is shown, the datastores, history and context-driven state are
		// reloaded.
		super.onVisible();

		populatePanel();
	}

	/**
	 * Inits the history.
	 * 
	 */
	private void initHistory() {
		// The in-memory history is loaded from the persisted entries only when it is empty, so
		// repeated calls do not duplicate items.
		if (patternHistory.isEmpty()) {

			if (tablePatternTextViewer != null) {
				UIUtilities.initializeHistoryComboViewer(
						tablePatternTextViewer, "com.ibm.nex.design.dir.ui", //$NON-NLS-1$
						getHistoryKey(), patternHistory, DEFAULT_FILTER_PATTERN);
			}

		}

		// If nothing was persisted, the default "%.%" is both stored and added, so the combo
		// always has at least one pattern.
		if (patternHistory.isEmpty()) {

			UIUtilities.addHistoryEntry("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
					getHistoryKey(), DEFAULT_FILTER_PATTERN);

			patternHistory.add(DEFAULT_FILTER_PATTERN);
			UIUtilities.initializeHistoryComboViewer(tablePatternTextViewer,
					"com.ibm.nex.design.dir.ui", getHistoryKey(), //$NON-NLS-1$
					patternHistory, DEFAULT_FILTER_PATTERN);
		}

		// The clear-history entry is appended only when there are two or more patterns; with just
		// "%.%" it is not offered.
		if (patternHistory.size() > 1
				&& !patternHistory
						.contains(Messages.CommonMessage_ClearHistory)) {
			patternHistory.add(Messages.CommonMessage_ClearHistory);
		}

		tablePatternTextViewer.refresh();
	}

	/**
	 * Protected hook that returns the alias name of the given datastore, or null when none is
	 * given.
	 */
	protected String getDbAliasNameLabelString(DatastoreModelEntity selectedDatastoreModel) {

		if (selectedDatastoreModel == null) {
			return null;
		}

		return selectedDatastoreModel.getDbAliasName();
	}

	/**
	 * Inits the datastores.
	 * 
	 */
	private void initDatastores() {

		// The list is emptied first; with no context the method returns early and the combo stays
		// empty.
		datastoreItems.clear();

		PropertyContext context = getContext();
		if (context == null) {
			return;
		}

		// A datastore already chosen elsewhere in the wizard, under the "Datastore model"
		// property, is preselected by matching its alias name with an item name.
		DatastoreModelEntityProperty selectedDatastoreModelProperty = (DatastoreModelEntityProperty) getContext()
				.getProperty("Datastore model"); //$NON-NLS-1$

		String dbAliasName = null;
		if (selectedDatastoreModelProperty != null) {
			dbAliasName = selectedDatastoreModelProperty.getValue()
					.getDbAliasName();

		}

		// Datastores supplied through DATASTORE_MODELS take priority; only when absent or empty
		// are all datastore models loaded through the persistence service.
		List<DatastoreModelEntity> datastoreModels = context
				.getListProperty("DATASTORE_MODELS"); //$NON-NLS-1$

		DatastoreModelEntityTableItem selectedTableItem = null;

		if (datastoreModels == null || datastoreModels.isEmpty()) {
			if (persistenceManager == null && modelPersistenceManager != null) {
				persistenceManager = modelPersistenceManager.getEntityService();
			}
			if (persistenceManager != null) {
				try {
					datastoreModels = DatastoreModelEntity
							.getAllDataStoreModelEntitiesForDBAlias(persistenceManager);
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
				}
			}
		}
		
		if (datastoreModels != null) {

			for (DatastoreModelEntity datastoreModel : datastoreModels) {

				// Null entries are skipped so no item wraps a null entity.
				if (datastoreModel == null) {
					continue;
				}

				DatastoreModelEntityTableItem newItem = new DatastoreModelEntityTableItem(
						datastoreModel);

				if (dbAliasName != null && dbAliasName.equals(newItem.getName())) {
					selectedTableItem = newItem;

				}

				datastoreItems.add(newItem);
			}

			// Items are sorted by name before display, so the first item is the alphabetically
			// first one when nothing matches the preselected alias.
			Collections.sort(datastoreItems, new NameComparator());
			if (datastoresViewer != null) {
				datastoresViewer.setInput(datastoreItems);
				// Setting the selection fires the datastore listener, which may connect to the
				// database.
				if (selectedTableItem != null) {
					datastoresViewer.setSelection(new StructuredSelection(
							selectedTableItem));
				} else if (datastoreItems.size() > 0) {
					datastoresViewer.setSelection(new StructuredSelection(
							datastoreItems.get(0)));
				}
			}

			// A reloaded datastore list invalidates any earlier table choice.
			setPageComplete(false);
		}
	}

	/**
	 * Populate panel.
	 * <p>
	 * Populate panel with all datastores from all proper models.
	 * </p>
	 */
	public void populatePanel() {

		// Datastores are initialised before anything else because selecting one sets
		// selectedDatastoreModel, which the checks below depend on.
		initDatastores();
		initHistory();

		if (getContext() != null) {
			
			boolean reQuery = false;

			// Whenever a datastore is selected, cached schema names are dropped so validation
			// reloads them, and a re-query is forced.
			if (selectedDatastoreModel != null) {

				if (rawSchemaNames != null) {
					rawSchemaNames.clear();
				}

				reQuery = true;
			}

			List<String> schemas = getContext()
					.getListProperty("SCHEMAS_LIST"); //$NON-NLS-1$
			// The labelled block lets the inner loop exit as soon as one difference is found.
			// Lists are compared by size and then by containment: context [A, B] against selected
			// [B, A] keeps the selection, while [A, C] against [A, B] replaces it and forces a
			// re-query.
			schemaLoop: if (schemas != null) {
				if (selectedSchemas == null || selectedSchemas.size() != schemas.size()) {

					selectedSchemas = schemas;
					reQuery = true;

				} else {

					for (String schema : schemas) {
						if (!selectedSchemas.contains(schema)) {

							selectedSchemas = schemas;
							reQuery = true;
							break schemaLoop;
						}
					}

				}
			}

			String tableProperty = getContext()
					.getStringProperty("TABLE_PATTERN"); //$NON-NLS-1$
			// A changed TABLE_PATTERN from the context is pushed into the combo text and
			// remembered, which also forces a re-query.
			if (tableProperty != null && !tableProperty.equals(tablePattern)) {
			
				if (tableProperty != null && tablePatternTextViewer != null) {
					tablePatternTextViewer.getCombo().setText(tableProperty);
				}

				tablePattern = tableProperty;
				reQuery = true;
			}

			// Stale results are discarded only when running in a wizard container; the user must
			// press find again to get new rows.
			if (reQuery && getContainer() != null) {

				if (rawSchemaNames != null) {
					rawSchemaNames.clear();
				}

				tables.clear();
				panel.refreshViewer();
				setPageComplete(false);
			}

			// EXISTING_TABLE_LIST is read only when present, so includedTables otherwise keeps its
			// previous value.
			if (getContext()
					.containsProperty("EXISTING_TABLE_LIST")) { //$NON-NLS-1$
				includedTables = getContext()
						.getListProperty("EXISTING_TABLE_LIST"); //$NON-NLS-1$
			}

		}

	}

	/**
	 * Query tables.
	 * 
	 */
	private void queryTables() {

		// Both the displayed rows and the raw results are cleared first, so a failed validation
		// leaves an empty table.
		setPageComplete(false);
		tables.clear();
		referenceTables.clear();
		System.out.println("1 " + System.currentTimeMillis()); //$NON-NLS-1$
		panel.refreshViewer();
		System.out.println("2 " + System.currentTimeMillis()); //$NON-NLS-1$

		// check table type
		queryDababaseTypes.clear();
		String currentSelection = null;

		// The combo's visible text is the selected label, which is compared below against the
		// localized filter names.
		if (typeViewer != null) {
			currentSelection = typeViewer.getCombo().getText();
		}
		
		// An extended object type overrides the combo: it becomes the only queried type and the
		// combo text is ignored.
		if (extendedObjectType != null) {
			queryDababaseTypes.add(extendedObjectType);
			currentSelection = null;
		}

		// Each label maps to one table type, and the "all" label adds all four; an unrecognized
		// label leaves the type list empty.
		if (currentSelection != null) {
			if (currentSelection
					.equals(Messages.ReferenceTablesSelectionPanel_tableFilter))
				queryDababaseTypes.add(DatabaseTableTypesEnum.TABLE);
			else if (currentSelection
					.equals(Messages.ReferenceTablesSelectionPanel_viewFilter))
				queryDababaseTypes.add(DatabaseTableTypesEnum.VIEW);
			else if (currentSelection
					.equals(Messages.ReferenceTablesSelectionPanel_synonymsFilter))
				queryDababaseTypes.add(DatabaseTableTypesEnum.SYNONYM);
			else if (currentSelection
					.equals(Messages.ReferenceTablesSelectionPanel_aliasFilter))
				queryDababaseTypes.add(DatabaseTableTypesEnum.ALIAS);
			else if (currentSelection
					.equals(Messages.ReferenceTablesSelectionPanel_allFilter)) {
				queryDababaseTypes.add(DatabaseTableTypesEnum.TABLE);
				queryDababaseTypes.add(DatabaseTableTypesEnum.VIEW);
				queryDababaseTypes.add(DatabaseTableTypesEnum.SYNONYM);
				queryDababaseTypes.add(DatabaseTableTypesEnum.ALIAS);
			}
		}

		// Validation runs only when the find button exists; otherwise the query uses whatever
		// selectedSchemas and tablePattern already hold.
		if (findButton != null) {
			String tablePatternString = tablePatternTextViewer.getCombo()
					.getText().trim();

			// Validation also sets selectedSchemas and tablePattern as side effects; on failure
			// the viewer is refreshed and no query runs.
			if (!validateReferenceTablePatternText(tablePatternString)) {

				refreshViewer();

				return;
			} else {

				// A new pattern joins the history together with the clear-history entry, and is
				// reselected in the combo after resetting its input.
				if (!patternHistory.contains(tablePatternString)) {
					patternHistory.add(tablePatternString);
					if (!patternHistory
							.contains(Messages.CommonMessage_ClearHistory)) {
						patternHistory.add(Messages.CommonMessage_ClearHistory);
					}
					tablePatternTextViewer.setInput(patternHistory);
					tablePatternTextViewer.setSelection(new StructuredSelection(
							tablePatternString));
				}

				// The pattern is persisted under the history key even when it is already in the
				// in-memory list.
				UIUtilities.addHistoryEntry("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
						getHistoryKey(), tablePatternString);
			}
		}

		// The operation appends into referenceTables through the page fields it shares with this
		// method.
		QueryOperation operation = startQueryOperatoion(queryDababaseTypes);

		for (RawTable referenceTable : referenceTables) {

			String referenceTableThreePartName = referenceTable
					.getThreePartName();
			// Tables whose three-part name the caller already has are dropped, so the user sees
			// only tables not yet added.
			if (!includedTables.contains(referenceTableThreePartName)) {
				tables.add(new ReferenceTableItem(referenceTable));
			}
		}
		// When every table found was already included, an information dialog explains why the list
		// is empty and quotes the pattern.
		if (tables.size() == 0 && referenceTables.size() > 0) {
			MessageDialog
					.openInformation(
							Display.getDefault().getActiveShell(),
							Messages.AddTableWizard_Title,
							MessageFormat
									.format(Messages.ReferenceTablesSelectionPage_AllReferenceTablesIncluded,
											tablePatternTextViewer.getCombo()
													.getText().trim()));
		}

		System.out.println("3 " + System.currentTimeMillis()); //$NON-NLS-1$
		// The status is compared by identity with the shared OK_STATUS instance, so only that
		// exact object triggers the refresh.
		if (operation.getOperationStatus() == Status.OK_STATUS) {

			refreshViewer();
		}

	}

	/** Override method. */
	public boolean onWizardNext() {

		return super.onWizardNext();
	}

	/** Override method. */
	public void widgetDefaultSelected(SelectionEvent e) {
		// Default selection, such as pressing Enter on a button, is handled exactly like a click.
		widgetSelected(e);
	}

	/** Override method. */
	public void widgetSelected(SelectionEvent e) {

		if (e.getSource() == selectAllButton) {

			if ((tableViewer != null) && (tables.size() > 0)) {
				// Setting the viewer selection fires selectionChanged, which stores all rows in
				// the context and completes the page.
				tableViewer.setSelection(new StructuredSelection(tables));
			}

		} else if (e.getSource() == findButton) {

			queryTables();

		} else if (e.getSource() == editDatastoreButton) {

			// The local variable is a table item and hides the field of the same name; it assumes
			// a datastore is selected.
			DatastoreModelEntityTableItem selectedDatastoreModel = (DatastoreModelEntityTableItem) ((IStructuredSelection) datastoresViewer
					.getSelection()).getFirstElement();

			DatabaseConnection connectionProfile = selectedDatastoreModel
					.getDatastoreEntity().getDatabaseConnection();

			// A wait cursor is shown while the alias dialog runs, and the previous cursor is
			// restored at the end.
			Cursor oldCursor = editDatastoreButton.getCursor();

			editDatastoreButton.setCursor(new Cursor(editDatastoreButton
					.getDisplay(), SWT.CURSOR_WAIT));

			// define the datastore name for the properties and create any
			// required DB alias if appropriate
			String dataStoreName = selectedDatastoreModel.getDatastoreEntity().getDbAliasName();

			if (dataStoreName != null) {

				selectedDatastoreModel
						.getDatastoreEntity().getModelEntity()
						.setDatastoreName(dataStoreName);

			}

			// When the helper reports a change, an open connection is closed and reopened so it
			// picks up the new settings.
			if (DataStoreAliasHelper.fixConnectionCreatingDBAlias(getShell(),
					selectedDatastoreModel
							.getDatastoreEntity().getModelEntity(),
					persistenceManager)) {

				if (connectionProfile.isConnected()) {

					try {
						connectionProfile.disconnect();
						connectionProfile.connect();

					} catch (SQLException e1) {
						DesignDirectoryUI.getDefault().logException(e1);

					}
				}

				// Refreshing and reselecting the item updates its status text and re-runs the
				// datastore selection listener.
				datastoresViewer.refresh();
				datastoresViewer.setSelection(new StructuredSelection(
						selectedDatastoreModel));
			}
			// The find button is re-evaluated whether or not the helper changed anything.
			updateFindButton();
			editDatastoreButton.setCursor(oldCursor);

		}

	}

	/**
	 * Gets the raw schema names.
	 * 
	 * @param datastoreModel
	 *            the datastore model
	 * @return the raw schema names
	 */
	protected List<String> getRawSchemaNames(DatastoreModelEntity datastoreModel) {

		// Protected hook; validation calls it when the cached schema names are empty.
		return datastoreModel.getRawSchemaNames();
	}

	/**
	 * Validate reference table pattern text.
	 * 
	 * @param tablePatternTextString
	 *            the table pattern text string
	 * @return true, if successful
	 */
	protected boolean validateReferenceTablePatternText(
			String tablePatternTextString) {

		// A null or blank pattern fails without setting an error message.
		if (tablePatternTextString == null
				|| tablePatternTextString.trim().equals("")) { //$NON-NLS-1$
			return false;
		}

		// The dot is escaped because split takes a regular expression. "%.%" gives two parts;
		// "a.b.c" gives three and "abc" gives one, both rejected. "%." also gives one part,
		// because split drops trailing empty strings.
		String[] filterPatterns = tablePatternTextString.split("\\."); //$NON-NLS-1$
		if (filterPatterns.length == 2) {

			String schemaPattern = filterPatterns[0];
			// tablePattern is overwritten here even if validation fails later.
			tablePattern = filterPatterns[1].trim();

			// With no datastore selected, the method returns false without an error message.
			if (selectedDatastoreModel != null) {

				try {
					DatabaseMetaDataQuery databaseMetaDataQuery = selectedDatastoreModel.getMetaDataQuery();

					if (databaseMetaDataQuery != null) {
						// Both parts are converted to the case the database stores identifiers in,
						// so schema matching and the later table lookup agree with it.
						schemaPattern = databaseMetaDataQuery
								.toStoredCase(schemaPattern);
						tablePattern = databaseMetaDataQuery
								.toStoredCase(tablePattern);
					}

				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().logException(e);

				}

				// Only "%" is turned into the regular expression ".*" for matching schema names in
				// memory. Other characters in the schema part are matched literally.
				schemaPattern = Pattern.quote(schemaPattern).replace("%", "\\E.*\\Q"); //$NON-NLS-1$ //$NON-NLS-2$
				// The list is cleared and refilled in place rather than replaced.
				if (selectedSchemas == null) {
					selectedSchemas = new ArrayList<String>();
				}

				selectedSchemas.clear();

				// Schema names are reloaded from the datastore when the cache was cleared, for
				// example by a datastore change or by populatePanel.
				if (rawSchemaNames == null || rawSchemaNames.isEmpty()) {

					rawSchemaNames = getRawSchemaNames(selectedDatastoreModel);
				}

				// With schema part "DB%", the quoted form becomes "\QDB\E.*\Q\E", which matches
				// "DBO" and "DB2X" but not "XDB".
				for (String schemaName : rawSchemaNames) {
					if (schemaName != null && schemaName.matches(schemaPattern))
						selectedSchemas.add(schemaName);
				}

				// If no schema matches, the error quotes the schema part as the user typed it,
				// before case conversion.
				if (selectedSchemas.size() == 0) {

					setErrorMessage(MessageFormat
							.format(Messages.RelatedReferenceSelectionPage_schemaNotFoundError,
									filterPatterns[0]));

					return false;
				}

				setErrorMessage(null);

				return true;
			}
		} else {
			// Any pattern without exactly one dot is rejected with a format error.
			setErrorMessage(Messages.RelatedReferenceSelectionPage_invalidPattern);
		}

		return false;
	}

	/**
	 * Gets the history key.
	 * 
	 * @return the history key
	 */
	protected String getHistoryKey() {

		// The history key is shared with TableSelectionPanel, so both show the same stored
		// patterns; subclasses may override it.
		return TableSelectionPanel.TABLE_TWO_PARTS_NAME_PATTERN_HISTORY;
	}

	/**
	 * Refresh viewer.
	 * 
	 */
	private void refreshViewer() {
		// All controls are disabled until the posted runnable finishes; Display.getCurrent means
		// this must be called on the UI thread.
		findButton.setEnabled(false);
		selectAllButton.setEnabled(false);
		tableViewer.getTable().setEnabled(false);

		// The inline progress bar is shown only when the page built one, that is when there is no
		// wizard container.
		if (barContainer != null) {
			progressLabel
					.setText(Messages.ReferenceTablesSelectionPage_RefreshTask);
			progressLabel.computeSize(-1, -1);
			barContainer.setVisible(true);
			barContainer.layout();

		}

		// The panel refresh is posted to run later on the UI thread, so the disabled state and
		// progress bar are painted first.
		Display.getCurrent().asyncExec(new Runnable() {
			public void run() {
				System.out.println("4 " + System.currentTimeMillis()); //$NON-NLS-1$
				panel.refreshViewer();
				System.out.println("5 " + System.currentTimeMillis()); //$NON-NLS-1$
				// Select-all is re-enabled only when the table has rows, and the find button is
				// re-evaluated against connection and pattern.
				selectAllButton
						.setEnabled(tableViewer.getTable().getItemCount() > 0);
				tableViewer.getTable().setEnabled(true);

				if (barContainer != null) {
					barContainer.setVisible(false);
				}

				updateFindButton();

			}
		});

	}

	/**
	 * Start query operation.
	 * 
	 * @param databaseTypes
	 *            the database types
	 * @return the query operation
	 */
	public QueryOperation startQueryOperatoion(
			List<DatabaseTableTypesEnum> databaseTypes) {

		// With a container, the operation runs forked and cancellable under the wizard's progress
		// monitor; otherwise it runs in the calling thread with a null monitor and the inline
		// progress label.
		QueryOperation operation = new QueryOperation(getContainer(), this,
				databaseTypes);

		try {
			if (getContainer() != null) {
				getContainer().run(true, true, operation);
			} else {

				if (barContainer != null) {
					progressLabel
							.setText(Messages.ReferenceTablesSelectionPage_QueryTask);
					progressLabel.computeSize(-1, -1);
					barContainer.setVisible(true);
					barContainer.layout();
				}

				operation.run(null);
			}

		} catch (InvocationTargetException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
					Messages.ModelCreationPage_modelCreationErrorTitle, e);
		} catch (InterruptedException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
					Messages.ModelCreationPage_modelCreationErrorTitle, e);
		}

		return operation;
	}

	/**
	 * Query operation.
	 */
	private class QueryOperation extends AbstractPropertyContextRunnableWithProgress {

		/** The operation status. */

		private IStatus operationStatus = Status.OK_STATUS;

		/**
		 * Table types to query, passed to getRawTables as an array for each schema.
		 */
		private List<DatabaseTableTypesEnum> databaseTypes;

		/**
		 * Instantiates a new query operation.
		 * 
		 * @param container
		 *            the container
		 * @param page 
		 * @param dataTypes
		 *            the data types
		 */
		private QueryOperation(IWizardContainer container, BasePropertyContextPage page,
				List<DatabaseTableTypesEnum> dataTypes) {
			super(container, page);

			this.databaseTypes = dataTypes;
		}

		/* (non-Javadoc)
		 * @see com.ibm.nex.core.ui.wizard.AbstractPropertyContextRunnableWithProgress#execute(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected void execute(IProgressMonitor monitor)
				throws CoreException, InvocationTargetException,
				InterruptedException {

			// Total work equals the number of selected schemas, one unit per schema; for example
			// three schemas give three worked steps.
			if (monitor != null) {
				monitor.beginTask(null, selectedSchemas.size());
			} else {

				// The null-monitor path updates the inline label directly, which only works
				// because that path runs on the UI thread.
				if (progressLabel != null && selectedDatastoreModel != null) {

					String task = MessageFormat
							.format(Messages.ReferenceTablesSelectionPage_QueryTask,
									selectedDatastoreModel.getDbAliasName());
					progressLabel.setText(task);
				}
			}

			// Schemas are queried one at a time with the shared tablePattern, and each result is
			// appended to the page's referenceTables.
			for (String selectedSchema : selectedSchemas) {

				String task = MessageFormat
						.format(Messages.ReferenceTablesSelectionPage_QueryTask_Schema,
								selectedSchema);
				if (monitor != null) {
					monitor.subTask(task);
				} else {

					progressLabel.setText(task);
					progressLabel.getParent().layout();
				}

				List<RawTable> rawTables = getRawTables(
						selectedDatastoreModel, selectedSchema, tablePattern,
						databaseTypes
								.toArray(new DatabaseTableTypesEnum[databaseTypes
										.size()]));

				if (rawTables != null) {

					for (RawTable rawTable : rawTables) {

						task = MessageFormat
								.format(Messages.ReferenceTablesSelectionPage_QueryTask_Table,
										rawTable.getTableName());
						if (monitor != null) {
							monitor.subTask(task);
						} else {
							progressLabel.setText(task);
							progressLabel.getParent().layout();
						}

						// Rows are appended to the page's list without clearing it; queryTables
						// clears it before starting the operation.
						referenceTables.add(rawTable);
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

		/**
		 * Gets the operation status.
		 * 
		 * @return the operation status
		 */
		public IStatus getOperationStatus() {
			return operationStatus;
		}

		/**
		 * Sets the operation status.
		 * 
		 * @param operationStatus
		 *            the operationStatus to set
		 */
		public void setOperationStatus(IStatus operationStatus) {
			this.operationStatus = operationStatus;
		}

	}

	/**
	 * Gets the searched schemas.
	 * 
	 * @return the searched schemas
	 */
	public List<String> getSelectedSchemas() {
		// Returns the live list, which validation clears and refills in place.
		return selectedSchemas;
	}

	/**
	 * Gets the reference tables selection panel.
	 * 
	 * @return the reference tables selection panel
	 */
	public ReferenceTablesSelectionPanel getPanel() {
		return panel;
	}

	/**
	 * Gets the tables.
	 * 
	 * @return the tables
	 */
	public List<ReferenceTableItem> getTables() {
		// Returns the live list that backs the table viewer.
		return tables;
	}

	/**
	 * Selection changed.
	 * 
	 * @param event
	 *            the event
	 */
	public void selectionChanged(SelectionChangedEvent event) {

		// This listener serves both the pattern combo and the table viewer, so the source is
		// checked first.
		if (event.getSource().equals(tablePatternTextViewer)) {

			String value = (String) ((StructuredSelection) event
					.getSelection()).getFirstElement();
			// Choosing the clear-history entry wipes both the in-memory and the persisted history,
			// then reseeds it through initHistory.
			if (value != null
					&& value.equals(Messages.CommonMessage_ClearHistory)) {
				patternHistory.clear();
				OptimUIPlugin.getDefault().clearHistoryEntries(
						"com.ibm.nex.design.dir.ui", getHistoryKey()); //$NON-NLS-1$
				initHistory();
			}

			updateFindButton();

		}

		// An empty table selection returns early, leaving the page's completion state as it was.
		if (tableViewer == null || tableViewer.getSelection() == null
				|| tableViewer.getSelection().isEmpty()) {
			return;
		}

		List<ReferenceTableItem> selectedTableItems = ((IStructuredSelection) tableViewer
				.getSelection()).toList();

		List<RawTable> rawTables = new ArrayList<RawTable>();

		for (ReferenceTableItem selectedTableItem : selectedTableItems) {

			rawTables.add(selectedTableItem.getRawTable());
		}

		// Multi-selection stores the whole list of raw tables; single selection stores only the
		// first selected one.
		if (multiSelection) {
			RawTableListProperty selectedRawTablesProperty = new RawTableListProperty(
					tableSelectionPropertyName, rawTables);

			if (getContext() != null) {
				getContext()
						.addProperty(selectedRawTablesProperty);
			}
		}

		else {
			RawTableProperty selectedRawTableProperty = new RawTableProperty(
					tableSelectionPropertyName, rawTables.get(0));

			if (getContext() != null) {
				getContext()
						.addProperty(selectedRawTableProperty);
			}
		}

		// Any non-empty table selection completes the page.
		setPageComplete(true);
	}

	/**
	 * Property change.
	 * 
	 * @param event
	 *            the event
	 */
	public void propertyChange(PropertyChangeEvent event) {

		// Only ADD_TABLES_TYPE matters: RELATED skips the page, REFERENCE shows it, and any other
		// value leaves the skip state as it was.
		if (event.getProperty().equals("ADD_TABLES_TYPE")) { //$NON-NLS-1$
			String value = getContext()
					.getStringProperty("ADD_TABLES_TYPE"); //$NON-NLS-1$

			if (value.equals("RELATED")) { //$NON-NLS-1$
				setSkip(true);
			} else if (value.equals("REFERENCE")) { //$NON-NLS-1$
				setSkip(false);
			}
		}
	}

	/**
	 * Gets the table selection property name.
	 * 
	 * @return the table selection property name
	 */
	public String getTableSelectionPropertyName() {
		return tableSelectionPropertyName;
	}

	/**
	 * Sets the table selection property name.
	 * 
	 * @param tableSelectionPropertyName
	 *            the new table selection property name
	 */
	public void setTableSelectionPropertyName(
			String tableSelectionPropertyName) {
		this.tableSelectionPropertyName = tableSelectionPropertyName;
	}

	/**
	 * Gets the raw tables.
	 * 
	 * @param datastoreModel
	 *            the datastore model
	 * @param schemaName
	 *            the schema name
	 * @param tableNamePattern
	 *            the table name pattern
	 * @param tableTypes
	 *            the table types
	 * @return the raw tables
	 */
	protected List<RawTable> getRawTables(DatastoreModelEntity datastoreModel,
			String schemaName, String tableNamePattern,
			DatabaseTableTypesEnum[] tableTypes) {
		// In extended-object mode only the first type is used and the table pattern is ignored;
		// queryTables puts the extended type in as the only element.
		if (extendedObjectType != null) {
			return datastoreModel.getRawExtendedObjects(schemaName, tableTypes[0]);
		}

		return datastoreModel.getRawTables(schemaName, tableNamePattern, tableTypes);
	}

	/**
	 * Text shown in place of the panel's filter label when set before createControl.
	 */
	public String getReferenceTableText() {
		return referenceTableText;
	}

	public void setReferenceTableText(String referenceTableText) {
		this.referenceTableText = referenceTableText;
	}

	/**
	 * Must be called before createControl for the type combo to be replaced by the label; query
	 * behaviour follows the field whenever it is set.
	 */
	public void setExtenedObjectType(DatabaseTableTypesEnum extendedObjectType) {
		this.extendedObjectType = extendedObjectType;
	}
}
