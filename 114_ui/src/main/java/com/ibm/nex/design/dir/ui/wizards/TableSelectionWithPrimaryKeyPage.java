/*
 * A wizard page where the user picks one table from a datastore model, with each listed table
 * marked as having a physical primary key (from database metadata) or a logical one (from primary
 * keys stored through the design directory service). When the page is shown, onVisible loads the
 * pattern history and populatePanel reads the datastore model, schema list and table pattern from
 * the property context, clearing old results when any of them changed. The Find button or Enter in
 * the pattern combo runs queryTables, which validates the "schema.table" pattern, resolves the
 * matching schemas, records history, then runs QueryOperation to fill the shared tables list
 * before refreshViewer redraws the panel. Selecting rows stores the first selected raw table in
 * the context and decides page completeness. The fields selectedSchemas, tablePattern,
 * rawSchemaNames and tables are written by validation and read or filled by QueryOperation, so
 * validation must run before each query.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.core.models.sql.util.PrimaryKeysResultsetWrapper;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.core.ui.editors.CustomTableViewerToolTipSupport;
import com.ibm.nex.core.ui.properties.BasePropertyContextPage;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextRunnableWithProgress;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.design.dir.ui.properties.RawTableProperty;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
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
 * The wizard page to select a table, showing whether it has a physical or logical primary key.
 */
public class TableSelectionWithPrimaryKeyPage extends AbstractPropertyContextWizardPage
        implements SelectionListener, ISelectionChangedListener, IPropertyChangeListener {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

    /**
     * Created in createControl as a TableSelectionPanel; the page casts to that type to reach the
     * pattern combo, find button, alias label and key filter button.
     */
    private ReferenceTablesSelectionPanel panel;

    private TableViewer tableViewer;

    /**
     * Checkbox from the panel; it is wired and initially checked only when
     * showWithoutPrimaryKeyButton is true.
     */
    private Button withoutPrimaryKeyButton;
    /**
     * Mirrors the checkbox; when true, QueryOperation keeps only tables with neither a physical
     * nor a logical key. It stays false when the button is not shown, so all tables are listed.
     */
    private boolean withoutPrimaryKey;
    
    /**
     * Decides both whether the key filter is wired and how selectionChanged judges completeness:
     * keyless selection only, or any selection.
     */
    private boolean showWithoutPrimaryKeyButton;

    /**
     * Input of the table viewer; QueryOperation appends to it and queryTables and populatePanel
     * clear it, and the viewer shows changes only after panel.refreshViewer.
     */
    private List<TableSelectionWithPrimaryKeyTableItem> tables = new ArrayList<TableSelectionWithPrimaryKeyTableItem>();

    /**
     * Schemas to query, taken from the "SCHEMAS_LIST" context property or rebuilt from the schema
     * part of the pattern during validation, then iterated by QueryOperation.
     */
    private List<String> selectedSchemas;
    /**
     * Table part of the pattern; validation overwrites it with the trimmed, stored-case text, and
     * QueryOperation passes it to getRawTables for each schema.
     */
    private String tablePattern = "";

    /**
     * Model currently shown; a different model object in the context causes a requery and a reload
     * of schema names.
     */
    private DatastoreModelEntity selectedDatastoreModel;
    private String datastoreModelEntityPropertyName = "Datastore model";
    
    private String tableSelectionPropertyName = "REFERENCE_TABLE_LIST";

    /**
     * Starts as TABLE only and is rebuilt from the type combo before each query.
     */
    private List<DatabaseTableTypesEnum> queryDatabaseTypes = new ArrayList<DatabaseTableTypesEnum>();

    /**
     * The progress widgets exist only when the page had no wizard container at creation; otherwise
     * they stay null and are checked before use.
     */
    private ProgressBar progressBar;

    private Composite barContainer;

    private Label progressLabel;

    private Button findButton;

    private ComboViewer tablePatternTextViewer;

    private Label datastoreNameLabel;

    /**
     * All schema names of the model, loaded lazily during validation and cleared when the model
     * changes or results are reset.
     */
    private List<String> rawSchemaNames;

    /**
     * "%.%" matches every schema and table; it seeds the sorter, the history defaults and the
     * history after it is cleared.
     */
    private String defaultFilterPattern = "%.%";

    private String referenceTableText;
    private TableColumnData[] columnDataArray = null;

    private DesignDirectoryEntityService designDirectoryEntityService;
    
    /**
     * Backing list of the pattern combo; after the first new pattern it also holds the
     * clear-history entry.
     */
    private List<String> patternHistory = new ArrayList<String>();
    
    private String historyKey = TableSelectionPanel.TABLE_TWO_PARTS_NAME_PATTERN_HISTORY;


	/**
	 * @param pageName
	 */
	public TableSelectionWithPrimaryKeyPage( String pageName, String title, String description, TableColumnData[] columnDataArray, boolean showWithoutPrimaryKeyButton) {
		super(pageName);
        setTitle(title);
        setDescription(description);
        this.columnDataArray = columnDataArray;
        this.showWithoutPrimaryKeyButton = showWithoutPrimaryKeyButton;
        
        // Only tables are queried by default
        this.queryDatabaseTypes.clear();
        this.queryDatabaseTypes.add(DatabaseTableTypesEnum.TABLE);    
	}

	/**
	 * @param designDirectoryEntityService the designDirectoryEntityService to set
	 */
	public void setDesignDirectoryEntityService(DesignDirectoryEntityService designDirectoryEntityService) {
		this.designDirectoryEntityService = designDirectoryEntityService;
	}

	@SuppressWarnings("unchecked")
	public void createControl(Composite parent) {
			
		Composite panelComposite = new Composite(parent, SWT.FILL);
	    GridLayout layout = new GridLayout();
	    panelComposite.setLayout(layout);
	    panelComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

	    panel = new TableSelectionPanel(panelComposite, SWT.NONE, false, this.showWithoutPrimaryKeyButton, this.columnDataArray);
	    
	    // The button is fetched even when hidden; only when shown does it get a listener and start
	    // checked, so by default tables with keys are hidden.
	    withoutPrimaryKeyButton = ((TableSelectionPanel)panel).getPrimaryKeyFilterButton();
	    if (this.showWithoutPrimaryKeyButton) {
	    	withoutPrimaryKeyButton.addSelectionListener(this);
		    withoutPrimaryKey = true;
		    withoutPrimaryKeyButton.setSelection(true);
	    }
	    
	    tablePatternTextViewer = ((TableSelectionPanel)panel).getReferenceTablePatternTextViewer();
	    TablePatternSorter tableSorter = new TablePatternSorter(defaultFilterPattern);
	    tablePatternTextViewer.setSorter(tableSorter);
	    tablePatternTextViewer.setContentProvider(new ArrayContentProvider());
	    tablePatternTextViewer.setLabelProvider(new StringLabelProvider());
	    // The combo shows this live list, so additions appear after setInput is called again.
	    tablePatternTextViewer.setInput(patternHistory);        
	    
	    // Needed so choosing the clear-history entry in the combo is detected in selectionChanged.
	    tablePatternTextViewer.addSelectionChangedListener(this);

	    tablePatternTextViewer.getCombo().addKeyListener(new KeyListener() {
	      public void keyReleased(KeyEvent e) {
	        // Enter in the combo runs the same query as the Find button.
	        if ('\r' == e.character) {
	        	queryTables();
	        }
	      }
	      public void keyPressed(KeyEvent e) {}
	    });
	    
	    datastoreNameLabel = ((TableSelectionPanel)panel).getDatastoreAliasName();
	    
	    findButton = ((TableSelectionPanel)panel).getFindButton();
	    // Without a find button, queryTables skips pattern validation and history, querying with
	    // the current schemas and pattern.
	    if (findButton != null) {
	    	findButton.addSelectionListener(this);
	    }
	    
	    panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	    // Select-all is hidden; selectionChanged records only the first selected table in any
	    // case.
	    panel.getSelectAllButton().setVisible(false);

	    tableViewer = panel.getTableViewer();
	    tableViewer.setContentProvider(new ArrayContentProvider());
	    TableViewerColumn[] columns = panel.getColumns();
		// Every column gets the generic label provider; tooltip support is enabled on the viewer
		// that owns the column headed with the table-name message.
		for (int i = 0; i < columns.length; i++) {
			columns[i].setLabelProvider(new TableColumnLabelProvider());
			if (columns[i].getColumn().getText().equals(Messages.RelationshipTableSelectionPanel_TableName)) {
				CustomTableViewerToolTipSupport.enableFor(columns[i].getViewer());
			}
		}	
	    
	    // The viewer input is the shared tables list, so clearing or filling it changes what is
	    // shown after a refresh.
	    tableViewer.setInput(tables);
	    tableViewer.addSelectionChangedListener(this);

	    // With no wizard container, the page builds its own indeterminate progress bar, kept
	    // hidden until a query or refresh shows it.
	    if (getContainer() == null) {

	    	barContainer = new Composite(panelComposite, SWT.NONE);

	        GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
	        barContainer.setLayoutData(layoutData);
	        barContainer.setLayout(new GridLayout(1, false));

	        progressLabel = new Label(barContainer, SWT.NONE);
	        progressLabel.setText("");

	        progressBar = new ProgressBar(barContainer, SWT.INDETERMINATE);
	        progressBar.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	        barContainer.setVisible(false);
	      }
	      
	      panelComposite.layout();

	      setControl(panelComposite);
	      
	      // The page stays incomplete until a table row is selected.
	      setPageComplete(false);

	      if (getContext() != null) {
	        // Lets propertyChange toggle skipping of this page from the ADD_TABLES_TYPE property.
	        getContext().addPropertyChangeListener(this);
	      }
	}


	@Override
	protected void onVisible() {
		super.onVisible();
		
		// History is loaded before populatePanel so the combo has entries before a context pattern
		// is written into it.
		initHistory();
		populatePanel();
	}
	  
	/**
	 * Hook for the alias label text; a null model gives null and the label is left unchanged.
	 */
	protected String getDbAliasNameLabelString(DatastoreModelEntity selectedDatastoreModel) {
		if (selectedDatastoreModel != null) {
		  return selectedDatastoreModel.getDbAliasName();
		}
		return null;
	}
	
	private void initHistory() {
		// Loads persisted history only while the list is empty, so it runs once per page unless
		// the history was cleared.
		if (patternHistory.isEmpty() && tablePatternTextViewer != null) {
	         UIUtilities.initializeHistoryComboViewer(
	        		 tablePatternTextViewer, 
	        		 "com.ibm.nex.design.dir.ui", 
	        		 getHistoryKey(), 
	        		 patternHistory, 
	        		 defaultFilterPattern);		
		}
	}
	  
	@SuppressWarnings("unchecked")
	public void populatePanel() {

	  if (getContext() != null) {

		// Set by any change in model, schemas or pattern; it decides whether stale results are
		// cleared below.
		boolean reQuery = false;

	    DatastoreModelEntityProperty datastoreProperty = (DatastoreModelEntityProperty)getContext().getProperty(datastoreModelEntityPropertyName);
	    // Compared by reference, so only a different model object triggers the update.
	    if ((datastoreProperty != null) && (datastoreProperty.getValue() != selectedDatastoreModel)) {

	      selectedDatastoreModel = datastoreProperty.getValue();

	      // Update the panel based on DB type
	      panel.updateSupportedDatabaseObjects(selectedDatastoreModel.getVendorName(), true);

	      String labelString = getDbAliasNameLabelString(selectedDatastoreModel);
	      if (labelString != null) {
	        datastoreNameLabel.setText(labelString);
	        datastoreNameLabel.getParent().layout();
	      }

	      // Cached schema names belong to the old model and are dropped so validation reloads
	      // them.
	      if (rawSchemaNames != null) {
	        rawSchemaNames.clear();
	      }

	      reQuery = true;
	    }

	    List<String> schemas = (List<String>)getContext().getListProperty("SCHEMAS_LIST");
	    if (schemas != null) {

	      // Lists of equal size are compared by membership, so order changes do not requery: with
	      // selected [A, B], context [B, A] keeps results, while [A, C] replaces the list and
	      // requeries.
	      if ((selectedSchemas != null) && 
	          (selectedSchemas.size() == schemas.size())){

	        for (String schema : schemas) {
	          if (!selectedSchemas.contains(schema)) {
	            selectedSchemas = schemas;
	            reQuery = true;
	            break;
	          }
	        }
	      }
	      else {

	        selectedSchemas = schemas;
	        reQuery = true;
	      }

	      // The pattern is read only when a schema list exists; a differing value is copied into
	      // the combo and the field.
	      String tableProperty = getContext().getStringProperty("TABLE_PATTERN");
	      if (tableProperty != null) {
	        if (!tableProperty.equals(tablePattern)){

		      if (tableProperty != null && tablePatternTextViewer != null) {
		    	  tablePatternTextViewer.getCombo().setText(tableProperty);
		      }
	          tablePattern = tableProperty;
	          reQuery = true;
	        }
	      }

	    }

	    // Clear the table set so it is queried again from the datastore
	    if (reQuery && (getContainer() != null)) {
	      // Only stale results are cleared here; no query runs until the user presses Find or
	      // Enter.
	      if (rawSchemaNames != null) {
	        rawSchemaNames.clear();
	      }
	      tables.clear();
		  panel.refreshViewer();

	      setPageComplete(false);
	    }
	  }
	  
	}
	
	private void queryTables() {
		setPageComplete(false);

	      // Clear out the table list
	      tables.clear();
	      panel.refreshViewer();

	      if (findButton != null) {
	    	  
	    	// The combo text is trimmed before validation and storage in history.
	    	String tablePatternString = tablePatternTextViewer.getCombo().getText().trim();

	        if (!validateReferenceTablePatternText(tablePatternString)) {
	            // On an invalid pattern the empty list is redrawn and the controls re-enabled;
	            // validation has already set any error message.
	            refreshViewer();
	        	return;
	        }

	        // Only update pattern history when the pattern is valid
	        if (!patternHistory.contains(tablePatternString)) {
	            // A new pattern is appended, and the clear-history entry is appended once if
	            // absent: starting from [A], entering B then C gives [A, B, clear, C].
	            patternHistory.add(tablePatternString);
	            if (!patternHistory.contains(Messages.CommonMessage_ClearHistory)) {
	            	patternHistory.add(Messages.CommonMessage_ClearHistory);	
	            }
	            tablePatternTextViewer.setInput(patternHistory);
	            tablePatternTextViewer.setSelection(new StructuredSelection(tablePatternString));
	        }
	        
			// The persisted history receives the pattern on every valid query, even when the list
			// already held it.
			UIUtilities.addHistoryEntry("com.ibm.nex.design.dir.ui", getHistoryKey(), tablePatternString);
	    }

	      // Determine the selected table types to query
	      updateQueryDatabaseTypes();

	      // The query fills tables before this call returns; its status decides whether the viewer
	      // is redrawn.
	      QueryOperation operation = startQueryOperation(queryDatabaseTypes);

	      if (operation.getOperationStatus() == Status.OK_STATUS) {
	        // Only an OK status redraws the viewer; otherwise the list is left unrefreshed.
	        refreshViewer();
	      }
	      else {
	        return;
	      }
	      
	}


	@Override
	public boolean onWizardNext() {
	    return super.onWizardNext();
	}

	@SuppressWarnings("unchecked")
	public void widgetDefaultSelected(SelectionEvent e) {

		// Default selection, such as Enter on a focused button, is handled like a normal click.
		widgetSelected(e);
	}

	@SuppressWarnings("unchecked")
	public void widgetSelected(SelectionEvent e) {

	    if (e.getSource() == findButton) {
	    	
	    	queryTables();

	    } else if (e.getSource() == withoutPrimaryKeyButton) {

	    	// The flag is read from the checkbox before deciding whether to requery.
	    	withoutPrimaryKey = withoutPrimaryKeyButton.getSelection();
	    	
	    	// Unchecking always requeries, checking requeries only when results exist: checking
	    	// with an empty list does nothing.
	    	if (tables.size() > 0 || !withoutPrimaryKey) {
	    		queryTables();
	    	}
	    }

	}

	/**
	 * @param datastoreModel
	 */
	protected List<String> getRawSchemaNames(DatastoreModelEntity datastoreModel) {
		// Hook for loading schema names; validation calls it only when the cache is empty.
		return datastoreModel.getRawSchemaNames();
	}

	/**
	 * Returns true only for non-blank text with exactly two dot-separated parts, a selected model,
	 * and at least one matching schema. No dot, blank text or no model returns false without a
	 * message; "SCH." also fails silently because split drops trailing empty strings. tablePattern
	 * and selectedSchemas are overwritten even when validation fails.
	 */
	private boolean validateReferenceTablePatternText(String tablePatternTextString) {
		if (tablePatternTextString != null && !tablePatternTextString.trim().equals("")) {
			String[] filterPatterns = tablePatternTextString.split("\\.");
			if (filterPatterns.length == 2) {
				String schemaPattern = filterPatterns[0];
				tablePattern = filterPatterns[1].trim();
				if (selectedDatastoreModel != null) {
					// the proper case name
					try {
						DatabaseMetaDataQuery databaseMetaDataQuery = selectedDatastoreModel.getMetaDataQuery();
						if (databaseMetaDataQuery != null) {
							// Both parts are converted to the database's stored case; on
							// SQLException the error is logged and the parts are kept as typed.
							schemaPattern = databaseMetaDataQuery.toStoredCase(schemaPattern);
							tablePattern = databaseMetaDataQuery.toStoredCase(tablePattern);
						}
					} catch (SQLException e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
					// The schema part is turned into a regular expression by replacing SQL-style
					// "%" with ".*", so "PROD%" matches "PROD" and "PRODUCTION". Other characters
					// in the schema part are matched literally.
					schemaPattern = Pattern.quote(schemaPattern).replace("%", "\\E.*\\Q");
					if (selectedSchemas == null) {
						selectedSchemas = new ArrayList<String>();
					}
					// The list is emptied and refilled in place with the schemas matching this
					// pattern.
					selectedSchemas.clear();
					if (rawSchemaNames == null || rawSchemaNames.isEmpty()) {
						rawSchemaNames = getRawSchemaNames(selectedDatastoreModel);						
					}
					for (String schemaName : rawSchemaNames) {
						// matches() needs the whole name to fit, so "PROD" matches neither "XPROD"
						// nor "PRODX"; null names are skipped.
						if (schemaName !=null && schemaName.matches(schemaPattern)) {
							selectedSchemas.add(schemaName);
						}
					}
					if (selectedSchemas.size() == 0) {
						// The error quotes the schema part as the user typed it, not its
						// stored-case form.
						setErrorMessage(MessageFormat.format(Messages.RelatedReferenceSelectionPage_schemaNotFoundError, new String[] {filterPatterns[0]}));
						return false;
					}
					setErrorMessage(null);
					return true;
				}
			} else if (filterPatterns.length > 2) {
				// Three or more parts, such as "DB.SCH.TAB", are rejected with the invalid-pattern
				// message.
				setErrorMessage(Messages.RelatedReferenceSelectionPage_invalidPattern);
				return false;
			}
		}
		return false;
	}

	private void updateButtons(boolean enable) {
	  if (findButton != null) {
		findButton.setEnabled(enable);
	  }
	}

	private void updateQueryDatabaseTypes() {
		  // The type combo text is mapped to table types; unrecognized text leaves the list empty,
		  // so an empty type array is passed to getRawTables.
		  queryDatabaseTypes.clear();
		  
		  String selectedType = (panel.getTypeViewer()).getCombo().getText();
		  if (selectedType.equals(Messages.ReferenceTablesSelectionPanel_allFilter)) {
			  queryDatabaseTypes.add(DatabaseTableTypesEnum.TABLE);
			  queryDatabaseTypes.add(DatabaseTableTypesEnum.VIEW);
		  }
		  else if (selectedType.equals(Messages.ReferenceTablesSelectionPanel_tableFilter)) {
			  queryDatabaseTypes.add(DatabaseTableTypesEnum.TABLE);
		  }
		  else if (selectedType.equals(Messages.ReferenceTablesSelectionPanel_viewFilter)) {
			  queryDatabaseTypes.add(DatabaseTableTypesEnum.VIEW);
		  }      
	}

	private void refreshViewer() {
		// Controls are disabled and any progress bar shown at once, while the panel redraw is
		// deferred with asyncExec to a later turn of the UI event loop, after which controls are
		// re-enabled and the bar hidden. Display.getCurrent() is null off the UI thread, so this
		// must be called there.
		updateButtons(false);
	    tableViewer.getTable().setEnabled(false);

	    if (barContainer != null) {
	      progressLabel.setText(Messages.ReferenceTablesSelectionPage_RefreshTask);
	      progressLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
	      barContainer.setVisible(true);
	      barContainer.layout();
	    }

	    Display.getCurrent().asyncExec(new Runnable() {

	      @Override
	      public void run() {
	    	System.out.println("4 " + System.currentTimeMillis());
	        panel.refreshViewer();
	    	System.out.println("5 " + System.currentTimeMillis());

	        tableViewer.getTable().setEnabled(true);

	        if (barContainer != null) {
	          barContainer.setVisible(false);
	        }

		    updateButtons(true);
	      }
	    });
	}

	public QueryOperation startQueryOperation(List<DatabaseTableTypesEnum> databaseTypes) {

	    // The operation is built with the page so it can reach the property context and the page's
	    // fields.
	    QueryOperation operation = new QueryOperation(getContainer(), this, databaseTypes);

	    try {

	      // Without a wizard container the operation runs on the calling thread with a null
	      // monitor, and progress goes to the page's own label instead.
	      if (getContainer() == null) {

	        if (barContainer != null) {

	          progressLabel.setText(Messages.ReferenceTablesSelectionPage_QueryTask);
	          progressLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
	          barContainer.setVisible(true);
	          barContainer.layout();
	        }

	        // No wizard container, so run directly on the current thread
	        operation.run(null);
	      }
	      else {

	        // Fork and cancel are both requested from the wizard container.
	        getContainer().run(true, true, operation);
	      }
	    }
	    catch (InvocationTargetException e) {

	      // Failures are logged, not rethrown, and the operation is still returned with whatever
	      // status it holds.
	      DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", Messages.ModelCreationPage_modelCreationErrorTitle, e);
	    }
	    catch (InterruptedException e) {

	      DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", Messages.ModelCreationPage_modelCreationErrorTitle, e);
	    }

	    return operation;
	}

	/**
	 * Handles events from both the pattern combo and the table viewer; after the combo check, the
	 * table selection is evaluated whatever the source.
	 */
	public void selectionChanged(SelectionChangedEvent event) {

		if (event.getSource().equals(tablePatternTextViewer)) {
			String value = (String)((StructuredSelection)event.getSelection()).getFirstElement();
			// Choosing the clear entry empties the list and the persisted history, seeds the
			// default pattern, then reloads so the combo shows only that default.
			if (value != null && value.equals(Messages.CommonMessage_ClearHistory)) {					
				patternHistory.clear();					
				OptimUIPlugin.getDefault().clearHistoryEntries("com.ibm.nex.design.dir.ui", getHistoryKey());
				UIUtilities.addHistoryEntry("com.ibm.nex.design.dir.ui", getHistoryKey(), defaultFilterPattern);
				initHistory();
			}
	    }
	    
	    // Returning on an empty selection guarantees that rawTables has an element for the get(0)
	    // below.
	    if (tableViewer == null || tableViewer.getSelection() == null || tableViewer.getSelection().isEmpty()) {
	    	return;
	    }
	    
	    List<TableSelectionWithPrimaryKeyTableItem> selectedTableItems = 
	    		((IStructuredSelection)tableViewer.getSelection()).toList();
	    
	    List<RawTable> rawTables = new ArrayList<RawTable>();
	    boolean noKey = true;
	    // noKey stays true unless some selected item shows the Yes message in column 1 or column
	    // 2, the physical and logical key columns.
	    for (TableSelectionWithPrimaryKeyTableItem selectedTableItem : selectedTableItems) {
	    	rawTables.add(selectedTableItem.getRawTable());
	    	if (selectedTableItem.getText(1) == Messages.CommonMessage_Yes ||
	    		selectedTableItem.getText(2) == Messages.CommonMessage_Yes) {
	    		noKey = false;
	    	}
	    }
	    
        // Only the first selected table is stored
        RawTableProperty selectedRawTableProperty = new RawTableProperty(tableSelectionPropertyName, rawTables.get(0));

        // Set this property
        if (getContext() != null) {
          // Without a context the selection is not recorded, but completeness is still updated
          // below.
          getContext().addProperty(selectedRawTableProperty);
        }

    	// With the key filter shown, any selected table with a key shows an error and leaves the
    	// page incomplete; otherwise any selection completes it.
    	if (this.showWithoutPrimaryKeyButton) {
	    	if (!noKey) {
	    		setErrorMessage(Messages.NewPrimaryKeyWizard_InvalidTableSelection);
	    	} else {
	    		setErrorMessage(null);
	    	}
	    	setPageComplete(noKey);
	    } else {
	    	setPageComplete(rawTables.size() > 0);
	    }
	}
	  
	@Override
	public void propertyChange(PropertyChangeEvent event) {

	    // "RELATED" skips this page and "REFERENCE" shows it; other values leave the skip state
	    // unchanged.
	    if (event.getProperty().equals("ADD_TABLES_TYPE")) {
	      String value = getContext().getStringProperty("ADD_TABLES_TYPE");
	      if (value.equals("RELATED")) {
	        setSkip(true);
	      }
	      else if (value.equals("REFERENCE")) {
	        setSkip(false);
	      }

	    }
	  }
	  
	  public void setDatastoreModelEntityPropertyName(String name) {
		  this.datastoreModelEntityPropertyName = name;
	  }
	  
	  public String getTableSelectionPropertyName() {
		  return this.tableSelectionPropertyName;
	  }
	  
	  public void setTableSelectionPropertyName(String tableSelectionPropertyName) {
		  this.tableSelectionPropertyName = tableSelectionPropertyName;
	  }
	  
	/**
	 * @param datastoreModel
	 * @param schemaName
	 * @param tableNamePattern
	 * @param tableTypes
	 * @return the raw tables matching the pattern in the schema
	 */
	protected List<RawTable> getRawTables(DatastoreModelEntity datastoreModel, String schemaName, String tableNamePattern,
			DatabaseTableTypesEnum[] tableTypes) {
		// Hook for fetching tables of one schema by name pattern and table types.
		return datastoreModel.getRawTables(schemaName, tableNamePattern, tableTypes);
	}

	/**
	 * @return the referenceTableText
	 */
	public String getReferenceTableText() {
		return referenceTableText;
	}

	/**
	 * @param referenceTableText the referenceTableText to set
	 */
	public void setReferenceTableText(String referenceTableText) {
		this.referenceTableText = referenceTableText;
	}

	/**
	 * Runs the table query either in the wizard container or directly on the calling thread,
	 * reading selectedSchemas, tablePattern, selectedDatastoreModel and withoutPrimaryKey from the
	 * page and appending matches to tables.
	 */
	private class QueryOperation extends AbstractPropertyContextRunnableWithProgress {

	    /**
	     * Initialized to OK_STATUS; queryTables compares against that exact object.
	     */
	    private IStatus operationStatus = Status.OK_STATUS;
	    private List<DatabaseTableTypesEnum> databaseTypes;

	    private QueryOperation(IWizardContainer container, BasePropertyContextPage page, List<DatabaseTableTypesEnum> dataTypes) {

	      super(container, page);
	      databaseTypes = dataTypes;
	    }

	    protected void execute(IProgressMonitor monitor) throws CoreException,
	        InvocationTargetException, InterruptedException {
	        			
	      if (monitor != null) {
	        // One unit of work per schema, matched by monitor.worked(1) at the end of each schema.
	        monitor.beginTask(null, selectedSchemas.size());
	      }
	      else if (progressLabel != null) {
	        if (selectedDatastoreModel != null) {
	          String progressText = MessageFormat.format(Messages.ReferenceTablesSelectionPage_QueryTask, new String[] {
	              selectedDatastoreModel.getDbAliasName() });
	          progressLabel.setText(progressText);
	        }
	      }
	      
	      // When the model has no metadata query, physical keys are never detected and every table
	      // counts as lacking one.
	      DatabaseMetaDataQuery dataQuery = selectedDatastoreModel.getMetaDataQuery();
	      
	      List<OptimPrimaryKey> logicalKeys = null;
		  try {
			  // Logical keys are loaded once for the whole query; on SQLException they stay null
			  // and no table is marked with a logical key.
			  logicalKeys = designDirectoryEntityService.queryEntities(OptimPrimaryKey.class, "getAll", new Object[0]);
		  } catch (SQLException e) {		
			  DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
		  }
	      
	      for (String selectedSchema : selectedSchemas) {
	    	  
	        String progressText = MessageFormat.format(Messages.ReferenceTablesSelectionPage_QueryTask_Schema, new String[] { selectedSchema });

	        if (monitor != null) {
	          monitor.subTask(progressText);
	        }
	        else {
	          progressLabel.setText(progressText);
	          progressLabel.getParent().layout();
	        }

	        // The types list is copied to an array for the model call; a null result skips the
	        // schema.
	        List<RawTable> rawTables = getRawTables(selectedDatastoreModel, selectedSchema, tablePattern, 	        		
	        		databaseTypes.toArray(new DatabaseTableTypesEnum[databaseTypes.size()]));
	        if (rawTables != null) {
	          for (RawTable rawTable : rawTables) {

	            if (rawTable != null) {
	            				              
	              progressText =  MessageFormat.format(Messages.ReferenceTablesSelectionPage_QueryTask_Table, new String[] { rawTable.getTableName() });
	  	          if (monitor != null) {
	  	            monitor.subTask(progressText);
	  	          } else {
	  	        	progressLabel.setText(progressText);
	  	        	progressLabel.getParent().layout();
	  	          }
	              
	              boolean physicalPrimaryKey = false;
	              boolean logicalPrimaryKey = false;
	              
	              if (dataQuery != null) {
	            	
	            	// A physical key is assumed when the metadata result has at least one row.
	            	PrimaryKeysResultsetWrapper primaryKeysWrapper = dataQuery.getPrimaryKeyInfo(rawTable.getSchemaName(), rawTable.getTableName());
	                if (primaryKeysWrapper != null) {
	                	List<Map<String, String>> primaryKeyInfo = primaryKeysWrapper.getResultsetRows();
	                	if (primaryKeyInfo != null && primaryKeyInfo.size() > 0) {
	                		physicalPrimaryKey = true;
	                	}
	                }
	              }  
	              
	              // check for a logical primary key on the table's entity
		    	  if (logicalKeys != null) {
		    		  try {
			    		  // A logical key exists when some stored key's entity id equals the
			    		  // entity's three-part name; any exception is logged and the table counts
			    		  // as lacking one.
			    		  OptimEntity optimEntity = selectedDatastoreModel.getOptimEntity(rawTable.getSchemaName(), rawTable.getTableName());
			    		  if (optimEntity != null) {   			  
			    			  for (OptimPrimaryKey primaryKey : logicalKeys) {
			    				  if (primaryKey.getEntityId().equals(OptimModelEntity.getThreePartName(optimEntity))) {
			    					  logicalPrimaryKey = true;
			    					  break;
			    				  }
			    			  }
			    		  }
		    		  } catch (Exception e) {
		    			  DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
		    		  }
		    	  }
	            
	              // With the filter on, only tables lacking both key kinds are added; otherwise
	              // every table is added with its flags.
	              if (withoutPrimaryKey) {
	            	  if (!physicalPrimaryKey && !logicalPrimaryKey) {
	            		  tables.add(new TableSelectionWithPrimaryKeyTableItem(rawTable, physicalPrimaryKey, logicalPrimaryKey));
	            	  }
	              } else {
	            	  
	            	  tables.add(new TableSelectionWithPrimaryKeyTableItem(rawTable, physicalPrimaryKey, logicalPrimaryKey));
	              }
	            }
	          }
	        }

	        if (monitor != null) {
	          monitor.worked(1);
	        }
	      }

	      if (monitor != null) {
	        // done() is called only when a monitor exists, after all schemas are processed.
	        monitor.done();
	      }
	    }

	    public IStatus getOperationStatus() {
	      return operationStatus;
	    }
	  }

	public String getDefaultFilterPattern() {
		// Default pattern used for sorting, history seeding and after clearing history.
		return defaultFilterPattern;
	}

	public void setDefaultFilterPattern(String defaultFilterPattern) {
		this.defaultFilterPattern = defaultFilterPattern;
	}



	/**
	 * @return the historyKey
	 */
	public String getHistoryKey() {
		// Preference key for the persisted pattern history, read by initHistory, queryTables and
		// selectionChanged.
		return historyKey;
	}

	/**
	 * @param historyKey the historyKey to set
	 */
	public void setHistoryKey(String historyKey) {
		this.historyKey = historyKey;
	}

}
