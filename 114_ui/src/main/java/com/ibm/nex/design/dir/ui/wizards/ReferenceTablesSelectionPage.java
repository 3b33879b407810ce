package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.core.ui.properties.BasePropertyContextPage;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextRunnableWithProgress;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.design.dir.ui.properties.RawTableListProperty;
import com.ibm.nex.design.dir.ui.properties.RawTableProperty;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * This is a wizard page supports selection of a datastore schema, table, or view. It can be configured
 * for single-, or multi-selection; and may be placed into an existing wizard, or on it's own. When hosted
 * within a wizard that supports the IRunnableContext progress mechanism, this page uses the context to run
 * the query operation that populates the metadata into the panel as an IRunnableWithProgress. However if
 * this page is hosted within a wizard that does not support the IRunnableContext progress mechanism, this
 * page starts it's own progress (see createControl()) and runs the query operation in the UI thread.
 *
 */
public class ReferenceTablesSelectionPage extends AbstractPropertyContextWizardPage implements
		SelectionListener, ISelectionChangedListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * The panel for the datastore schema table (or view) selection
	 */
	private ReferenceTablesSelectionPanel panel;

	/**
	 * The combo viewer for type (table, view)
	 */
	private ComboViewer typeViewer;

	/**
	 * The "select all" button
	 */
	private Button selectAllButton;

	/**
	 * The table/view table viewer
	 */
	private TableViewer tableViewer;

	/**
	 * The list of table objects (or view objects) to populate the table viewer
	 */
	private List<ReferenceTableItem> tables = new ArrayList<ReferenceTableItem>();

	private List<RawTable> referenceTables = new ArrayList<RawTable>();

	private List<String> selectedSchemas = new ArrayList<String>();

	/**
	 * Holds the table part of the last validated pattern, or the value of the "TABLE_PATTERN"
	 * property, and is passed to every schema query.
	 */
	protected String tablePattern = "";

	/**
	 * the selected datastore model
	 */
	private DatastoreModelEntity selectedDatastoreModel;

	/**
	 * If multi-selection is allowed
	 */
	private boolean multiSelection;

	/**
	 * The property name for the selected table(s)
	 */
	private String tableSelectionPropertyName = "REFERENCE_TABLE_LIST";

	/**
	 * The list of database types
	 */
	private List<DatabaseTableTypesEnum> queryDababaseTypes = new ArrayList<DatabaseTableTypesEnum>();

	/**
	 * only need to create these controls if we are synchronously running the query operation
	 */
	private ProgressBar progressBar;

	private Composite barContainer;

	private Label progressLabel;

	/**
	 * the find button
	 */
	private Button findButton;

	/**
	 * Combo viewer for the table combo
	 */
	private ComboViewer tablePatternTextViewer;

	/**
	 * The datastore alias name label
	 */
	private Label datastoreNameLabel;

	private List<String> rawSchemaNames;

	/**
	 * The default pattern matches every schema and every table, because % is the wildcard on both
	 * sides of the dot.
	 */
	protected String DEFAULT_FILTER_PATTERN = "%.%";

	private boolean showTablePattern;

	private boolean showBottomButtons = true;

	private List<String> includedTables = new ArrayList<String>();

	private String referenceTableText;

	private List<String> patternHistory = new ArrayList<String>();

	private String lastSelectedType = "";

	/**
	 * Constructor
	 * 
	 * @param pageName
	 *            the page name
	 * @param multiSelection
	 *            whether to allow multiple selection
	 */
	public ReferenceTablesSelectionPage(String pageName, boolean multiSelection) {
		this(pageName, multiSelection, false);
	}

	/**
	 * Constructor
	 * 
	 * @param pageName
	 *            the page name
	 * @param multiSelection
	 *            whether to allow multiple selection
	 * @param showTablePattern
	 *            whether to show the table PatternText or not
	 */
	public ReferenceTablesSelectionPage(String pageName, boolean multiSelection,
			boolean showTablePattern) {
		super(pageName);
		this.multiSelection = multiSelection;
		this.showTablePattern = showTablePattern;
		setTitle(Messages.ReferenceTablesSelectionPage_header);
		setDescription(Messages.ReferenceTablesSelectionPage_message);
	}

	/**
	 * Constructor
	 * 
	 * @param pageName
	 *            the page name
	 * @param multiSelection
	 *            whether to allow multiple selection
	 * @param showTablePattern
	 *            whether to show the table PatternText or not
	 * @param showBottomButtons
	 *            whether to show the bottom select all and search buttons or not
	 */
	public ReferenceTablesSelectionPage(String pageName, boolean multiSelection,
			boolean showTablePattern, boolean showBottomButtons) {
		super(pageName);
		this.multiSelection = multiSelection;
		this.showTablePattern = showTablePattern;
		this.showBottomButtons = showBottomButtons;
		setTitle(Messages.ReferenceTablesSelectionPage_header);
		setDescription(Messages.ReferenceTablesSelectionPage_message);
	}

	/**
	 * Constructor
	 * 
	 * @param pageName
	 *            the page name
	 * @param multiSelection
	 *            whether to allow multi-selection
	 * @param title
	 *            the page title
	 * @param description
	 *            the page description
	 */
	public ReferenceTablesSelectionPage(String pageName, boolean multiSelection, String title,
			String description) {
		super(pageName);
		this.multiSelection = multiSelection;
		setTitle(title);
		setDescription(description);
	}

	/**
	 * Create the tables selection panel
	 * 
	 * @param panelComposite
	 *            the parent composite
	 * @param showFilterTablePattern
	 *            whether show the table PatternText or not
	 * @param allowMultiSelection
	 *            whether to allow multi-selection or not
	 * @return the selection panel
	 */
	protected ReferenceTablesSelectionPanel createReferenceTablesSelectionPanel(
			Composite panelComposite, boolean showFilterTablePattern, boolean allowMultiSelection) {
		ReferenceTablesSelectionPanel panel;
		// A plain ReferenceTablesSelectionPanel is used only inside a wizard container and with no
		// pattern field. Otherwise a TableSelectionPanel is used, and createControl relies on that
		// subclass for the pattern combo, the find button and the alias label.
		if (getContainer() != null && !showFilterTablePattern) {
			panel = new ReferenceTablesSelectionPanel(panelComposite, SWT.NONE, allowMultiSelection);
		} else {
			panel = new TableSelectionPanel(panelComposite, SWT.NONE, allowMultiSelection);
		}
		return panel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite panelComposite = new Composite(parent, SWT.FILL);
		panelComposite.setLayout(new GridLayout());
		panelComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		panel = createReferenceTablesSelectionPanel(panelComposite, showTablePattern,
				multiSelection);
		typeViewer = panel.getTypeViewer();
		if (typeViewer != null) {
			typeViewer.addSelectionChangedListener(this);
		}
		// The pattern combo, the find button and the datastore label exist only on
		// TableSelectionPanel. Elsewhere they stay null, and code that touches them checks
		// tablePatternTextViewer or findButton first.
		if (panel instanceof TableSelectionPanel) {
			tablePatternTextViewer = ((TableSelectionPanel) panel).getReferenceTablePatternTextViewer();
			tablePatternTextViewer.setSorter(new TablePatternSorter(DEFAULT_FILTER_PATTERN));
			tablePatternTextViewer.setContentProvider(new ArrayContentProvider());
			tablePatternTextViewer.setLabelProvider(new StringLabelProvider());
			tablePatternTextViewer.setInput(patternHistory);
			tablePatternTextViewer.addSelectionChangedListener(this);
			// Key release is used rather than key press so the combo text already includes the
			// typed character when the find button state is computed.
			tablePatternTextViewer.getCombo().addKeyListener(new KeyListener() {

				@Override
				public void keyPressed(KeyEvent e) {
				}

				@Override
				public void keyReleased(KeyEvent e) {
					updateFindButton();

					// Enter starts the query
					if (e.character == SWT.CR) {
						queryTables();
					}

				}
				
			});
			datastoreNameLabel = ((TableSelectionPanel) panel).getDatastoreAliasName();
			findButton = ((TableSelectionPanel) panel).getFindButton();
			if (findButton != null) {
				findButton.addSelectionListener(this);
			}
		}

		panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		tableViewer = panel.getTableViewer();
		tableViewer.setContentProvider(new ArrayContentProvider());

		TableViewerColumn[] columns = panel.getColumns();
		for (int i = 0; i < columns.length; i++) {
			columns[i].setLabelProvider(new TableColumnLabelProvider());
		}
		tableViewer.setInput(tables);
		tableViewer.addSelectionChangedListener(this);
		selectAllButton = panel.getSelectAllButton();
		// Select-all is wired only when multi-selection and the bottom buttons are both enabled.
		// Otherwise the button exists but is hidden.
		if (multiSelection && showBottomButtons) {
			selectAllButton.addSelectionListener(this);
		} else {
			selectAllButton.setVisible(false);
		}

		// The page's own progress area is built only when there is no wizard container. In that
		// case the query runs in the UI thread and needs a local indicator.
		if (getContainer() == null) {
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
		// The page becomes complete only after a row is selected in the table viewer.
		setPageComplete(false);
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// The history is loaded before populatePanel, so that a "TABLE_PATTERN" property written
		// into the combo is not replaced by the history load.
		initHistory();
		populatePanel();
	}

	/**
	 * Loads the stored pattern history into the pattern combo if it has not been loaded yet.
	 */
	private void initHistory() {
		// The history is loaded only once, while the list is still empty. "Clear history" empties
		// the list to force a reload.
		if (patternHistory.isEmpty() && tablePatternTextViewer != null) {
			UIUtilities.initializeHistoryComboViewer(tablePatternTextViewer,
					"com.ibm.nex.design.dir.ui", getHistoryKey(), patternHistory,
					DEFAULT_FILTER_PATTERN);
		}
	}

	/**
	 * @param selectedDatastoreModel
	 *            the selected datastore model
	 * @return the alias name of the datastore model, or null if there is none
	 */
	protected String getDbAliasNameLabelString(DatastoreModelEntity selectedDatastoreModel) {
		if (selectedDatastoreModel != null) {
			return selectedDatastoreModel.getDbAliasName();
		}
		return null;
	}

	public void populatePanel() {
		if (getContext() != null) {
			boolean reQuery = false;
			// see if the datastore model has changed
			DatastoreModelEntityProperty datastoreProperty = (DatastoreModelEntityProperty) getContext()
					.getProperty("Datastore model");
			// The datastore models are compared by reference, so only a different model object
			// triggers a re-query.
			if (datastoreProperty != null && datastoreProperty.getValue() != selectedDatastoreModel) {
				// yes
				selectedDatastoreModel = datastoreProperty.getValue();
				if (selectedDatastoreModel != null) {
					panel.updateSupportedDatabaseObjects(selectedDatastoreModel.getVendorName());
				}
				String labelString = getDbAliasNameLabelString(selectedDatastoreModel);
				if (labelString != null) {
					setDatasotreNameLabelText(labelString);
				}
				// clear the schema names
				if (rawSchemaNames != null) {
					rawSchemaNames.clear();
				}
				// re-query
				reQuery = true;
			}
			// get the selected schemas
			List<String> schemas = getContext()
					.getListProperty("SCHEMAS_LIST");
			if (schemas != null) {
				// Schema lists are treated as sets: a different size, or any new name, replaces
				// the list. The same names in a different order do not count as a change.
				if (selectedSchemas == null || selectedSchemas.size() != schemas.size()) {
					selectedSchemas = schemas;
					reQuery = true;
				} else {
					for (String schema : schemas) {
						if (!selectedSchemas.contains(schema)) {
							selectedSchemas = schemas;
							reQuery = true;
							break;
						}
					}
				}
				// see if the table PatternText text has changed
				String tableProperty = getContext()
						.getStringProperty("TABLE_PATTERN");
				// The pattern property is checked only when a schema list is present.
				if (tableProperty != null && !tableProperty.equals(tablePattern)) {
					if (tableProperty != null && tablePatternTextViewer != null) {
						tablePatternTextViewer.getCombo().setText(tableProperty);
					}
					tablePattern = tableProperty;
					reQuery = true;
				}
			}
			// Stale rows are cleared only when hosted in a container. Standalone, the list stays
			// until the next explicit query.
			if (reQuery && getContainer() != null) {
				// clear the raw schemas
				if (rawSchemaNames != null) {
					rawSchemaNames.clear();
				}
				// clear the table items
				tables.clear();
				panel.refreshViewer();
				setPageComplete(false);
			}

			// request existing tables that will be ignored
			if (getContext()
					.containsProperty("EXISTING_TABLE_LIST")) {
				this.includedTables = getContext()
						.getListProperty("EXISTING_TABLE_LIST");
			}
		}
	}

	/**
	 * @param name
	 *            the datastore name to show
	 */
	protected void setDatasotreNameLabelText(String name) {

		if (datastoreNameLabel != null) {
			datastoreNameLabel.setText(name);
			datastoreNameLabel.getParent().layout();
		}
	}

	/**
	 * Queries the tables matching the current type and pattern and shows them in the table viewer.
	 */
	private void queryTables() {
		// clear the table items
		setPageComplete(false);
		tables.clear();
		referenceTables.clear();

		System.out.println("1 " + System.currentTimeMillis());
		panel.refreshViewer();
		System.out.println("2 " + System.currentTimeMillis());
		queryDababaseTypes.clear();

		String currentSelection = null;
		if (typeViewer != null) {
			currentSelection = typeViewer.getCombo().getText();
		}
		if (currentSelection != null) {
			if (currentSelection.equals(Messages.ReferenceTablesSelectionPanel_tableFilter)) {
				queryDababaseTypes.add(DatabaseTableTypesEnum.TABLE);
			} else if (currentSelection.equals(Messages.ReferenceTablesSelectionPanel_viewFilter)) {
				queryDababaseTypes.add(DatabaseTableTypesEnum.VIEW);
			} else if (currentSelection
					.equals(Messages.ReferenceTablesSelectionPanel_synonymsFilter)) {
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

		// update the history
		if (findButton != null) {
			String tablePatternString = tablePatternTextViewer.getCombo().getText().trim();
			// Validation also recomputes selectedSchemas and tablePattern from the combo text.
			// When it fails, the viewer is refreshed so the cleared list is shown, and no query
			// runs.
			if (!validateReferenceTablePatternText(tablePatternString)) {
				// have a invalid pattern text string, need to clear table viewer
				refreshViewer();
				return;
			}
			if (!patternHistory.contains(tablePatternString)) {
				patternHistory.add(tablePatternString);

				if (!patternHistory.contains(Messages.CommonMessage_ClearHistory)) {
					patternHistory.add(Messages.CommonMessage_ClearHistory);
				}
				tablePatternTextViewer.setInput(patternHistory);
				tablePatternTextViewer.setSelection(new StructuredSelection(tablePatternString));
			}
			UIUtilities.addHistoryEntry("com.ibm.nex.design.dir.ui", getHistoryKey(),
					tablePatternString);
		}

		// run the query operation
		QueryOperation operation = startQueryOperatoion(queryDababaseTypes);

		// leave out the included tables
		for (RawTable referenceTable : referenceTables) {
			String referenceTableThreePartName = referenceTable.getThreePartName();
			if (!includedTables.contains(referenceTableThreePartName)) {
				tables.add(new ReferenceTableItem(referenceTable));
			}
		}
		// If every table found is already included, the user is told why the list is empty,
		// instead of seeing a silently empty result.
		if (tables.size() == 0 && referenceTables.size() > 0) {
			MessageDialog
					.openInformation(
							Display.getDefault().getActiveShell(),
							Messages.AddTableWizard_Title,
							MessageFormat
									.format(Messages.ReferenceTablesSelectionPage_AllReferenceTablesIncluded,
											new String[] { tablePatternTextViewer.getCombo()
													.getText().trim() }));
		}
		System.out.println("3 " + System.currentTimeMillis());
		// The status is compared by identity with the shared OK_STATUS instance. Any other status
		// object, even one with an OK severity, skips the refresh.
		if (operation.getOperationStatus() == Status.OK_STATUS) {
			refreshViewer();
		}
	}

	@Override
	public boolean onWizardNext() {
		return super.onWizardNext();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == selectAllButton) {
			// select all items in the table viewer
			if (tableViewer != null && tables.size() > 0) {
				tableViewer.setSelection(new StructuredSelection(tables));
			}
		} else if (e.getSource() == findButton) {
			queryTables();
			// The find button stays disabled after a search until the pattern text or the type
			// selection changes; updateFindButton enables it again.
			findButton.setEnabled(false);
		}
	}

	/**
	 * @param datastoreModel
	 *            the datastore model
	 * @return the raw schema names of the datastore model
	 */
	protected List<String> getRawSchemaNames(DatastoreModelEntity datastoreModel) {
		return datastoreModel.getRawSchemaNames();
	}

	/**
	 * @param tablePatternTextString
	 *            the "schema.table" pattern to validate
	 * @return true if the pattern is valid and matches at least one schema
	 */
	protected boolean validateReferenceTablePatternText(String tablePatternTextString) {
		if (tablePatternTextString == null || tablePatternTextString.trim().equals("")) {
			return false;
		}
		String[] filterPatterns = tablePatternTextString.split("\\.");
		// Exactly one dot is required. Inputs such as "EMP", "A.B.C" or "HR." (trailing empty
		// parts are dropped by split) all count as invalid.
		if (filterPatterns.length == 2) {
			String schemaPattern = filterPatterns[0];
			// Side effect: tablePattern is overwritten here, and selectedSchemas is rebuilt below.
			// QueryOperation reads both fields, so this validation must run before every query.
			// For example, "HR.EMP%" gives schema pattern "HR" and table pattern "EMP%".
			tablePattern = filterPatterns[1].trim();
			// With no datastore model selected the method returns false without setting an error
			// message.
			if (selectedDatastoreModel != null) {
				try {
					DatabaseMetaDataQuery databaseMetaDataQuery = selectedDatastoreModel
							.getMetaDataQuery();
					if (databaseMetaDataQuery != null) {
						schemaPattern = databaseMetaDataQuery.toStoredCase(schemaPattern);
						tablePattern = databaseMetaDataQuery.toStoredCase(tablePattern);
					}
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}

				// Schemas are matched locally with String.matches, so the SQL wildcard %
				// becomes the regex .* and other characters are matched literally. The table
				// pattern keeps its % because it goes to the metadata query unchanged. For
				// example, "H%" matches "HR" and "HIST".
				schemaPattern = Pattern.quote(schemaPattern).replace("%", "\\E.*\\Q");
				if (selectedSchemas == null) {
					selectedSchemas = new ArrayList<String>();
				}
				selectedSchemas.clear();
				// Raw schema names are cached and loaded only when the cache is null or empty.
				// populatePanel clears the cache when the datastore model changes.
				if (rawSchemaNames == null || rawSchemaNames.isEmpty()) {
					rawSchemaNames = getRawSchemaNames(selectedDatastoreModel);
				}
				for (String schemaName : rawSchemaNames) {
					if (schemaName != null && schemaName.matches(schemaPattern)) {
						selectedSchemas.add(schemaName);
					}
				}
				// An empty match aborts the query, so the table list is never queried against zero
				// schemas.
				if (selectedSchemas.size() == 0) {
					setErrorMessage(MessageFormat
							.format(Messages.RelatedReferenceSelectionPage_schemaNotFoundError,
									new String[] { filterPatterns[0] }));
					return false;
				} else {
					setErrorMessage(null);
				}
				return true;
			}
		} else {
			setErrorMessage(Messages.RelatedReferenceSelectionPage_invalidPattern);
		}
		return false;
	}

	/**
	 * @return the key under which the pattern history is stored
	 */
	protected String getHistoryKey() {
		return TableSelectionPanel.TABLE_TWO_PARTS_NAME_PATTERN_HISTORY;
	}

	private void updateFindButton() {
		if (tablePatternTextViewer == null || findButton == null) {
			return;
		}
		String tablePatternString = tablePatternTextViewer.getCombo().getText().trim();

		// Find is enabled for any non-blank pattern. Validation happens only when the query runs.
		findButton.setEnabled(!tablePatternString.isEmpty());

	}

	/**
	 * Disables the table while its content is refreshed asynchronously.
	 */
	private void refreshViewer() {
		selectAllButton.setEnabled(false);
		tableViewer.getTable().setEnabled(false);
		if (barContainer != null) {
			progressLabel.setText(Messages.ReferenceTablesSelectionPage_RefreshTask);
			progressLabel.computeSize(-1, -1);
			barContainer.setVisible(true);
			barContainer.layout();
		}

		// The refresh is deferred so the disabled table and the progress bar are painted first.
		// The table and the select-all button are enabled again only once the deferred refresh has
		// run.
		Display.getCurrent().asyncExec(new Runnable() {
			@Override
			public void run() {
				System.out.println("4 " + System.currentTimeMillis());
				panel.refreshViewer();

				// After repopulating, a default item is selected. That fires selectionChanged,
				// which may publish the table property and complete the page.
				BasePanel.selectDefaultItem(tableViewer);

				System.out.println("5 " + System.currentTimeMillis());

				selectAllButton.setEnabled(true);
				tableViewer.getTable().setEnabled(true);

				if (barContainer != null) {
					barContainer.setVisible(false);
				}
			}
		});

	}

	/**
	 * @param databaseTypes
	 *            the database types to query
	 * @return the executed query operation
	 */
	public QueryOperation startQueryOperatoion(List<DatabaseTableTypesEnum> databaseTypes) {
		QueryOperation operation = new QueryOperation(getContainer(), this, databaseTypes);
		try {

			if (getContainer() != null) {
				getContainer().run(true, true, operation);
			} else {
				if (barContainer != null) {
					progressLabel.setText(Messages.ReferenceTablesSelectionPage_QueryTask);
					progressLabel.computeSize(-1, -1);
					barContainer.setVisible(true);
					barContainer.layout();
				}
				operation.run(null);
			}
		} catch (InvocationTargetException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
					Messages.ModelCreationPage_modelCreationErrorTitle, e);
		} catch (InterruptedException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
					Messages.ModelCreationPage_modelCreationErrorTitle, e);
		}
		return operation;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		if (event.getSource().equals(tablePatternTextViewer)) {
			String value = (String) ((StructuredSelection) event.getSelection()).getFirstElement();

			// Picking the "clear history" entry resets the stored history to the default pattern
			// only, then reloads it into the combo.
			if (value != null && value.equals(Messages.CommonMessage_ClearHistory)) {
				patternHistory.clear();
				OptimUIPlugin.getDefault().clearHistoryEntries("com.ibm.nex.design.dir.ui",
						getHistoryKey());
				UIUtilities.addHistoryEntry("com.ibm.nex.design.dir.ui", getHistoryKey(),
						DEFAULT_FILTER_PATTERN);
				initHistory();

			}
			updateFindButton();
		} else if (event.getSource().equals(typeViewer)) {
			String currentSelectedType = typeViewer.getCombo().getText();
			// The find button is updated only on a real change of type, not on a repeated
			// selection of the same entry.
			if (!lastSelectedType.equals(currentSelectedType)) {
				lastSelectedType = currentSelectedType;
				updateFindButton();
			}
		} else {
			if (event.getSource().equals(tableViewer)) {
				// An empty selection leaves the previously published property and the
				// page-complete state unchanged.
				if (tableViewer.getSelection() == null || tableViewer.getSelection().isEmpty()) {
					return;
				}
				List<ReferenceTableItem> selectedTableItems = ((IStructuredSelection) tableViewer
						.getSelection()).toList();
				List<RawTable> rawTables = new ArrayList<RawTable>();
				for (ReferenceTableItem selectedTableItem : selectedTableItems) {
					rawTables.add(selectedTableItem.getRawTable());
				}
				// In multi-selection mode a list property is published. In single-selection mode
				// only the first selected table is published, and the check above guarantees that
				// one exists.
				if (multiSelection) {
					RawTableListProperty selectedRawTablesProperty = new RawTableListProperty(
							tableSelectionPropertyName, rawTables);
					if (getContext() != null) {
						getContext().addProperty(selectedRawTablesProperty);
					}
				} else {
					// single selection
					RawTableProperty selectedRawTableProperty = new RawTableProperty(
							tableSelectionPropertyName, rawTables.get(0));
					if (getContext() != null) {
						getContext().addProperty(selectedRawTableProperty);
					}
				}
				setPageComplete(true);
			}
		}
	}

	/**
	 * @return the tableSelectionPropertyName
	 */
	public String getTableSelectionPropertyName() {
		return tableSelectionPropertyName;
	}

	/**
	 * @param tableSelectionPropertyName
	 *            the tableSelectionPropertyName to set
	 */
	public void setTableSelectionPropertyName(String tableSelectionPropertyName) {
		this.tableSelectionPropertyName = tableSelectionPropertyName;
	}

	/**
	 * @param datastoreModel
	 *            the datastore model
	 * @param schemaName
	 *            the schema to query
	 * @param tableNamePattern
	 *            the table name pattern
	 * @param tableTypes
	 *            the table types to query
	 * @return the matching raw tables
	 */
	protected List<RawTable> getRawTables(DatastoreModelEntity datastoreModel, String schemaName,
			String tableNamePattern, DatabaseTableTypesEnum[] tableTypes) {
		return datastoreModel.getRawTables(schemaName, tableNamePattern, tableTypes);
	}

	/**
	 * 
	 * Class for the query database back ground operation
	 * 
	 */
	private class QueryOperation extends AbstractPropertyContextRunnableWithProgress {

		/**
		 * the query operation status
		 */
		private IStatus operationStatus = Status.OK_STATUS;
		/**
		 * the query database type list
		 */
		private List<DatabaseTableTypesEnum> databaseTypes;

		/**
		 * Constuctor
		 * 
		 * @param container
		 *            the wizard container
		 * @param page
		 *            the current page
		 * @param dabaseTyps
		 *            database type list
		 */
		private QueryOperation(IWizardContainer container, BasePropertyContextPage page,
				List<DatabaseTableTypesEnum> dabaseTyps) {
			super(container, page);
			this.databaseTypes = dabaseTyps;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.ibm.nex.core.ui.wizard.AbstractPropertyContextRunnableWithProgress#execute(org.eclipse
		 * .core.runtime.IProgressMonitor)
		 */
		@Override
		protected void execute(IProgressMonitor monitor) throws CoreException,
				InvocationTargetException, InterruptedException {

			if (monitor != null) {
				// One unit of work is counted per selected schema, and worked(1) is called after
				// each schema's query.
				monitor.beginTask(null, selectedSchemas.size());
			} else {
				if (progressLabel != null && selectedDatastoreModel != null) {
					String progressText = MessageFormat.format(
							Messages.ReferenceTablesSelectionPage_QueryTask,
							new String[] { selectedDatastoreModel.getDbAliasName() });
					progressLabel.setText(progressText);
				}
			}

			for (String selectedSchema : selectedSchemas) {
				String progressText = MessageFormat.format(
						Messages.ReferenceTablesSelectionPage_QueryTask_Schema,
						new String[] { selectedSchema });
				if (monitor != null) {
					monitor.subTask(progressText);
				} else {
					// Without a monitor the label is updated directly. This is reached only in the
					// containerless case, where the progress label was created in createControl.
					progressLabel.setText(progressText);
					progressLabel.getParent().layout();
				}
				// Every schema uses the same table pattern and type list. The results are added to
				// the page's referenceTables list, which queryTables cleared before the run.
				List<RawTable> rawTables = getRawTables(selectedDatastoreModel, selectedSchema,
						tablePattern,
						databaseTypes.toArray(new DatabaseTableTypesEnum[databaseTypes.size()]));
				if (rawTables != null) {
					for (RawTable rawTable : rawTables) {
						progressText = MessageFormat.format(
								Messages.ReferenceTablesSelectionPage_QueryTask_Table,
								new String[] { rawTable.getTableName() });
						if (monitor != null) {
							monitor.subTask(progressText);
						} else {
							progressLabel.setText(progressText);
							progressLabel.getParent().layout();
						}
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
		 * @return the operationStatus
		 */
		public IStatus getOperationStatus() {
			return operationStatus;
		}

		/**
		 * @param operationStatus
		 *            the operationStatus to set
		 */
		public void setOperationStatus(IStatus operationStatus) {
			this.operationStatus = operationStatus;
		}

	}

	/**
	 * @return the selectedSchemas
	 */
	public List<String> getSelectedSchemas() {
		return selectedSchemas;
	}

	/**
	 * @return the panel
	 */
	public ReferenceTablesSelectionPanel getPanel() {
		return panel;
	}

	/**
	 * @return the tables
	 */
	public List<ReferenceTableItem> getTables() {
		return tables;
	}

	/**
	 * @return the referenceTableText
	 */
	public String getReferenceTableText() {
		return referenceTableText;
	}

	/**
	 * @param referenceTableText
	 *            the referenceTableText to set
	 */
	public void setReferenceTableText(String referenceTableText) {
		this.referenceTableText = referenceTableText;
	}

}
