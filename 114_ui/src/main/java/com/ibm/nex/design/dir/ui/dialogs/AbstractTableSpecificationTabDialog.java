/*
 * A resizable dialog for editing selection criteria for several tables, one table at a time,
 * chosen from a combo. Each table gets its own tab folder and PropertyContext the first time it is
 * selected; these are cached in maps keyed by the combo element. Switching tables hides every
 * folder and then shows the cached one or builds a new one. Tabs edit a copy of the selection
 * policy binding: getSelectionCriteriaTable finds or adds the table's entry there and rebuilds its
 * columns to match the table's column names. Apply, OK and table switches validate the tabs before
 * their doSave runs, and createSQLValidator keeps an SQLDomainModel for the selected table's
 * datastore in the shared property context.
 */
package com.ibm.nex.design.dir.ui.dialogs;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.dap.editors.TableDetailsPage;
import com.ibm.nex.design.dir.ui.explorer.actions.ConnectionProfileRunnable;
import com.ibm.nex.design.dir.ui.properties.SQLDomainModelProperty;
import com.ibm.nex.design.dir.ui.service.editors.distributed.restore.EntityWithSelectionCriteria;
import com.ibm.nex.design.dir.ui.util.AccessDefinitionUtilities;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaTable;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import org.eclipse.datatools.sqltools.sqlbuilder.model.IOmitSchemaInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.OmitSchemaInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLBuilderConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This class extends {@link AbstractTitleAreaDialog} for providing a common dialog
 * used to specify filtering criteria for multiple tables. Subclass implementations
 * of this dialog implement {@link AbstractTableSpecificationTabDialog#createTabs()}
 * to create the {@link AbstractTableSpecificationTab} implementations which describe
 * the contents of the respective tabs.
 *
 */
public abstract class AbstractTableSpecificationTabDialog extends AbstractTitleAreaDialog implements ISelectionChangedListener, SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";

	/**
	 * Dialog area composite; selectionChanged creates the tab folder of each newly visited table
	 * inside it.
	 */
	protected Composite workArea;
	
	/**
	 * Folder of the table on screen; it is reassigned on every switch, so handlers that read it
	 * act on the visible table.
	 */
	protected CTabFolder tabFolder;

	protected ComboViewer tableNamesComboViewer;
	
	/**
	 * Binding passed to the constructor, returned as is by getSelectionPolicyBinding; tabs work on
	 * copiedSelectionPolicyBinding instead.
	 */
	private PolicyBinding selectionPolicyBinding;
	
	/**
	 * Selected tab position, shared by all tables: selectionChanged stores the current folder's
	 * index and applies it to the next folder, and widgetSelected treats it as the tab being left.
	 */
	private int index = 0;
	
	/**
	 * Column names cached per table name; only non-empty lists are stored, so a null or empty
	 * lookup is retried on the next call.
	 */
	private Map<String, List<String>> tableWithAttributeNames = new HashMap<String, List<String>>();
	
	/**
	 * Combo element of the table being edited and the key into the three maps below;
	 * selectionChanged compares it by identity.
	 */
	protected Object currentSelection;
	
	protected Map<Object, CTabFolder> entityNameToTabFolderMap = new HashMap<Object, CTabFolder>();
	
	protected Map<Object, PropertyContext> entityNameToPropertyContextMap = new HashMap<Object, PropertyContext>();

	protected Map<CTabFolder, List<CTabItem>> tabFolderToTabsMap= new HashMap<CTabFolder, List<CTabItem>>();

	/**
	 * Editable copy made in the constructor; it stays null if copying fails, and
	 * getSelectionCriteriaTable then returns null.
	 */
	private PolicyBinding copiedSelectionPolicyBinding;

	/**
	 * Context supplied by the caller; createSQLValidator adds the SQLDomainModelProperty to it, so
	 * it must be set whenever a datastore for the table is found.
	 */
	private PropertyContext propertyContext;
	
	/**
	 * Context of the table on screen; showSelectionCriteriaPreviewDialog reads its criteria keys.
	 */
	protected PropertyContext tablePropertyContext;

	private Button applyButton;
	
	/**
	 * Becomes true once any tab has been saved, and nothing in this class sets it back to false.
	 */
	private boolean isModified = false;
	
	/**
	 * showSelectionCriteriaPreviewDialog reads the select clause from this tab, so it must be
	 * assigned before a preview with criteria is shown.
	 */
	protected AbstractTableLevelSelectionCriteriaTab tableLevelSelectionCriteriaTab;
	
	/**
	 * Model for the current datastore alias; it is reused while the alias of the selected table
	 * stays the same.
	 */
	private SQLDomainModel sqlDomainModel;
	
	public AbstractTableSpecificationTabDialog(Shell parentShell,
			String dialogTitle, String title, String message, PolicyBinding selectionPolicyBinding) {
		// Same as the full constructor, with no title image.
		this(parentShell, dialogTitle, title, message, null, selectionPolicyBinding);
    }
	
	public AbstractTableSpecificationTabDialog(Shell parentShell,
			String dialogTitle, String title, String message, Image titleImage, PolicyBinding selectionPolicyBinding) {
		super(parentShell, dialogTitle, title, message, titleImage);

		// Adds SWT.RESIZE to the inherited style so the tab area can grow with the shell.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		
		this.selectionPolicyBinding = selectionPolicyBinding;
		
		try {
			// Tabs edit this copy, so the binding passed in stays as it was and is what
			// getSelectionPolicyBinding returns.
			copiedSelectionPolicyBinding = PolicyModelHelper.copyPolicyBinding(selectionPolicyBinding);
		} catch (CoreException e) {
			// On failure the copy stays null; the error is only logged and the dialog still opens.
			DesignDirectoryUI.getDefault().log(
					"Unable to copy selection policy", e); //$NON-NLS-1$
		}
		
	}

	@Override
	protected Control createContents(Composite parent) {
		Control control = super.createContents(parent);
		
		// The button exists once super.createContents has built the button bar; it stays disabled
		// until updateOkButton finds every tab valid and at least one tab modified.
		applyButton.setEnabled(false);
		
		return control;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// Builds the combo row before the tab folder so the folder sits under it in the one-column
		// grid and the validator for the initial table exists before the tabs are built.
		workArea = (Composite) super.createDialogArea(parent);
		setDialogElements();
		workArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		GridLayout workAreaLayout = new GridLayout(1, false);
		workArea.setLayout(workAreaLayout);
		
		Composite comboViewerComposite = new Composite(workArea, SWT.NONE);
		comboViewerComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		GridLayout comboViewerCompositeLayout = new GridLayout(2, false);
		comboViewerComposite.setLayout(comboViewerCompositeLayout);
		
		Label label = new Label(comboViewerComposite, SWT.NONE);
		label.setText(Messages.EditCriteriaDialog_TableSelectionLabel);
		// Following the subclass details, a drop down control must be created and loaded with the input of table names.
		createTableNamesCombo(comboViewerComposite);
		
		createTabs(workArea);
        return workArea;
	}
	
	private void createTabFolder(Composite parent) {
		tabFolder = new CTabFolder(parent, SWT.BORDER | SWT.TOP);
		// The dialog listens to tab changes so widgetSelected can refuse to leave an invalid tab.
		tabFolder.addSelectionListener(this);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		GridLayout tabLayout = new GridLayout();
		tabFolder.setLayout(tabLayout);

		tabFolder.setSimple(true);
		tabFolder.setTabHeight(20);
		EditorUtil.setTabFolderBackground(tabFolder, null);		
	}

    /**
     * Creates the tabs contained by the dialog.
     * 
     */
	protected void createTabs(Composite parent) {
		// Create tab folder and add it to the map
		createTabFolder(parent);
		// Registers the new folder under the current selection; runs for the initial table and for
		// each table on its first visit.
		entityNameToTabFolderMap.put(currentSelection, tabFolder);

		// Create Property Context for the given Table and add it to the map
		tablePropertyContext = new PropertyContext();
		entityNameToPropertyContextMap.put(currentSelection, tablePropertyContext);
		// Subclass tabs are built after tabFolder and tablePropertyContext are assigned, because
		// they go into that folder and can use that context.
		List<CTabItem> tabs = createTabs();
		tabFolderToTabsMap.put(tabFolder, tabs);

		// Opens the new folder on the same tab position that was shown for the previous table.
		tabFolder.setSelection(getIndex());
	}

	protected abstract List<CTabItem> createTabs();

    /**
     * Updates the Apply button. Loops through the tabs of the current table and enables Apply
     * when all tabs are valid and at least one of them has been modified.
     */
	public void updateOkButton() {
		// Only the current table's tabs are checked; before its folder is registered nothing
		// happens.
		CTabFolder tabFolder = entityNameToTabFolderMap.get(currentSelection);
		if (tabFolder == null) {
			return;
		}
		List<CTabItem> tabs = tabFolderToTabsMap.get(tabFolder);
		boolean allValid = true;
		boolean anyModified = false;
		if (tabs != null) {
			for (CTabItem tab : tabs) {
				if (tab instanceof AbstractTableSpecificationTab) {
					AbstractTableSpecificationTab tableSpecificationTab = (AbstractTableSpecificationTab) tab;
					if (!tableSpecificationTab.validate()) {
						allValid = false;
						String errorMessage = tableSpecificationTab.getErrorMessage();
						if (errorMessage != null) {
							// When several tabs fail, the message of the last failing tab in list
							// order is the one shown.
							setErrorMessage(errorMessage);
						}
					}
					if (tableSpecificationTab.isModified()) {
						anyModified = true;
					}

				}
			}

			if (allValid) {
				setErrorMessage(null);
			}
			// Example: tab A is valid and modified while tab B is invalid, so allValid is false
			// and Apply is disabled with B's error shown; once B validates, the error clears and
			// Apply is enabled.
			boolean enable = allValid && anyModified;

			applyButton.setEnabled(enable);
		}
	}

    /**
     * Creates the table names combo-viewer workarea.
     * 
     * @param parent
     */
	protected void createTableNamesCombo(Composite parent) {
		tableNamesComboViewer = new ComboViewer(parent);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, false);
		tableNamesComboViewer.getControl().setLayoutData(gridData);
		tableNamesComboViewer.setContentProvider(new ArrayContentProvider());
		tableNamesComboViewer.setInput(getTableNamesComboInput());
		if (currentSelection != null) {
			// The preselection is made before the listener is added, so it does not reach
			// selectionChanged.
			tableNamesComboViewer.setSelection(new StructuredSelection(currentSelection));
		}
		tableNamesComboViewer.setLabelProvider(getTableNamesLabelProvider());
		// Refreshes after the label provider is set so the combo text used below is the label
		// text.
		tableNamesComboViewer.refresh();
		
		// Add listener to respond to changes in the table name combo box
		tableNamesComboViewer.addSelectionChangedListener(this);
				
		// The displayed label is taken as the three-part name from which the datastore alias is
		// derived.
		createSQLValidator(tableNamesComboViewer.getCombo().getText());

	}
	
	protected abstract List<?> getTableNamesComboInput(); 

	protected abstract IBaseLabelProvider getTableNamesLabelProvider();
	
	/**
	 * Returns the first selected combo element, or null when nothing is selected.
	 */
	protected Object getTableNameSelection() {
		StructuredSelection selection = (StructuredSelection) tableNamesComboViewer.getSelection();
		Object selectedElement = null;
		
		if(!selection.isEmpty()){
			selectedElement = selection.getFirstElement();
		}
		
		return selectedElement;
	}
	
	/**
	 * Looks up the selection-criteria tables extension on the copied policy's input property and
	 * picks the entry whose name equals the given name exactly; returns null when the copy or the
	 * property is missing.
	 */
	protected SelectionCriteriaTable getSelectionCriteriaTable(String threePartTableName) {
		SelectionCriteriaTable table = null;
		
		if(copiedSelectionPolicyBinding != null){
			Policy selectionPolicy = copiedSelectionPolicyBinding.getPolicy();
			PolicyProperty tableNameProperty = PolicyModelHelper
					.getInputProperty(selectionPolicy, "com.ibm.nex.core.models.policy.selectionCriteriaTablesProperty");
			
			if (tableNameProperty != null) {
				List<SelectionCriteriaTable> selectionCriteriaTables = AnnotationHelper
						.getObjectExtensionsByType(tableNameProperty,
								SelectionCriteriaTable.class);

				if (selectionCriteriaTables != null) {
					for (SelectionCriteriaTable selectionCriteriaTable : selectionCriteriaTables) {
						if (selectionCriteriaTable.getName().equals(threePartTableName)) {
							table = selectionCriteriaTable;
							break;
						}
					}
				}
				
				// There is no selection criteria for this table in the
				// selection
				// policy create a new one to initialize the UI
				if (table == null) {
					// New entries start with AND, an empty where clause and no columns, and they
					// are added to the property so later calls find them.
					table = DistributedFactory.eINSTANCE
							.createSelectionCriteriaTable();
					table.setName(threePartTableName);
					table.setPredicateOperator(AndOrChoice.AND);
					table.setWhereClause("");
					
					AnnotationHelper.addObjectExtension(tableNameProperty, table);
				}
				
				// Runs for found and new entries alike, so the columns always follow the current
				// column list.
				createSelectionCriteriaColumns(table);
			}

		}
		
		return table;
	}
	
	/**
	 * Rebuilds the table's columns in the order of getColumnNames, reusing an existing column of
	 * the same name so its operator and predicate are kept and adding blank ones for new names;
	 * columns no longer listed are dropped, and a null column list leaves the table with no
	 * columns.
	 */
	protected void createSelectionCriteriaColumns(SelectionCriteriaTable table) {
		List<String> columnNames = getColumnNames(table.getName());
		
		List<SelectionCriteriaColumn> oldSelectionCriteriaColumns = table.getColumns();
		List<SelectionCriteriaColumn> newSelectionCriteriaColumns = new ArrayList<SelectionCriteriaColumn>();
		
		if (columnNames != null) {
			for (String column : columnNames) {
				SelectionCriteriaColumn newSelectionCriteriaColumn = null;

				if (oldSelectionCriteriaColumns != null) {
					for (SelectionCriteriaColumn selectionCriteriaColumn : oldSelectionCriteriaColumns) {
						String attrName = selectionCriteriaColumn.getName();
						// Wraps a dotted name that has no quote at either end, for example a.b
						// becomes "a.b", so it can match quoted column names; the rename is made
						// on the existing column even when it does not match.
						if (attrName.contains(".") && !attrName.startsWith("\"") && !attrName.endsWith("\"")) {
							selectionCriteriaColumn.setName(new StringBuilder("\"").append(attrName).append("\"").toString());
						}
						if (selectionCriteriaColumn.getName().equals(column)) {
							newSelectionCriteriaColumn = selectionCriteriaColumn;
							break;
						}
					}
				}

				if (newSelectionCriteriaColumn == null) {
					newSelectionCriteriaColumn = DistributedFactory.eINSTANCE.createSelectionCriteriaColumn();
					newSelectionCriteriaColumn.setName(column);
					newSelectionCriteriaColumn.setOperator("");
					newSelectionCriteriaColumn.setPredicate("");
				}

				newSelectionCriteriaColumns.add(newSelectionCriteriaColumn);

			}
		}
		
		// The new list is built first because it holds the reused column objects, and only then
		// replaces the table's contents.
		table.getColumns().clear();
		table.getColumns().addAll(newSelectionCriteriaColumns);
	}
	
    /**
     * Creates the table-level tab.
     * 
     * @param tabFolder the tab-folder control
     * @param entityName the table name
     * @return the table-level criteria tab instance
     */
	protected AbstractTableLevelSelectionCriteriaTab createTableLevelCriteriaTab(
			CTabFolder tabFolder, String entityName) {
		// The subclass supplies the tab and this method builds its contents; exceptions are
		// logged, and the tab is returned even if building failed.
		AbstractTableLevelSelectionCriteriaTab tab = getTableLevelCriteriaTab(tabFolder);

		try {
			tab.setReadyToCreateContents(true);
			tab.createContents(tabFolder);
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().log(
					"com.ibm.nex.design.dir.ui", e); //$NON-NLS-1$
		}
		
		return tab;
	}
	
	protected abstract AbstractTableLevelSelectionCriteriaTab getTableLevelCriteriaTab(CTabFolder tabFolder);
	
	@Override
	protected void okPressed() {
		// The dialog closes only when every table validates and saves; otherwise it stays open.
		if(doSave()) {
			super.okPressed();
		}
	}
	
	protected List<String> getColumnNames(String tableName) {
		// Example: a first lookup that returns an empty list yields null and is not cached, so the
		// next call queries the table again.
		if(!tableWithAttributeNames.containsKey(tableName)) {
			List<String> columnNames = getColumnNamesFromTable(tableName);
			if(columnNames == null || columnNames.isEmpty()) {
				return null;
			}
			tableWithAttributeNames.put(tableName, columnNames);
		}
		return tableWithAttributeNames.get(tableName);
	}
	
	protected abstract List<String> getColumnNamesFromTable(String tableName);

    /**
     * Creates the column-level tab.
     * 
     * @param tabFolder the tab-folder control
     * @param entityWithSelectionCriteria the table with its selection criteria
     * @return the column-level criteria tab instance
     */
	protected ColumnLevelSelectionCriteriaTab createColumnLevelCriteriaTab(
			CTabFolder tabFolder, EntityWithSelectionCriteria entityWithSelectionCriteria) {
		ColumnLevelSelectionCriteriaTab tab = null;
		AndOrChoice andOrChoice = entityWithSelectionCriteria.getSelectionCriteriaTable().getPredicateOperator();
		// AND unless the operator is explicitly OR, so a null operator also selects AND.
		boolean andSelected = (AndOrChoice.OR == andOrChoice) ? false : true;

		tab = getColumnLevelSelectionCriteriaTab(tabFolder, entityWithSelectionCriteria);

		tab.setAndOrChoice(andSelected);
		// The AND/OR choice is set before buildTableInput.
		tab.buildTableInput();

		return tab;
	}
	
	protected abstract ColumnLevelSelectionCriteriaTab getColumnLevelSelectionCriteriaTab(
			CTabFolder tabFolder, EntityWithSelectionCriteria entityWithSelectionCriteria);

	public void selectionChanged(SelectionChangedEvent event) {
		// Reacts only to the table combo; choosing the element already being edited does nothing.
		if (event.getSource() == tableNamesComboViewer) {
			StructuredSelection selectedElement = (StructuredSelection) event
					.getSelection();
			
			Object selection = null;
			if (!selectedElement.isEmpty()) {
				selection = selectedElement.getFirstElement();
				
				if (selection == currentSelection) {
					return;
				}
				
				// Picks up the folder and context of the table being left, since both fields may
				// point elsewhere.
				tabFolder = entityNameToTabFolderMap.get(currentSelection);
				tablePropertyContext = entityNameToPropertyContextMap.get(currentSelection);

				if (tabFolder == null) {
					// The initial load has not completed. therefore a selection
					// change will be ignored.
					return;
				}
				
				List<CTabItem> tabs = tabFolderToTabsMap.get(tabFolder);

				boolean allComplete = true;
				// Validates every tab of the table being left before the switch is allowed.
				for (CTabItem tab : tabs) {
					if (tab instanceof AbstractTableSpecificationTab) {
						// Validate the UI contents of the selected entity
						if(!((AbstractTableSpecificationTab) tab).validate()) {
							allComplete = false;
						}
					}
				}
				
				// Switch over to a different table even though there are errors in the current table page.
				if(!allComplete) {
					if(!MessageDialog.openQuestion(Display.getDefault().getActiveShell(), Messages.TableSpecification_ChangeTableConfirmationTitle,
							Messages.TableSpecification_ChangeTableConfirmationMessage)) {
						// We don't want to change the table so set the table name combobox selection back to the table currently configured 
						tableNamesComboViewer.setSelection(new StructuredSelection(currentSelection));
						return;
					}

					// We need to undo all the changes made in the current table 
					for (CTabItem tab : tabs) {
						if (tab instanceof AbstractTableSpecificationTab) {
							((AbstractTableSpecificationTab) tab).undoChanges();
						}
					}
					setErrorMessage(null);
				} else {
					// Validates only the folder being left, but saves modified tabs of every
					// folder.
					if(!doSave(tabFolder)) {
						// Saving the current table failed, so keep it selected
						tableNamesComboViewer.setSelection(new StructuredSelection(currentSelection));
						return;
					}
				}
								
				// The new table becomes current only after the old one was saved or reverted.
				currentSelection = selection;
				createSQLValidator(tableNamesComboViewer.getCombo().getText());
				// The tab position is read before the folders are hidden and is reapplied to the
				// folder about to be shown.
				setIndex(tabFolder.getSelectionIndex());
				excludeTabFolders();
				if (entityNameToTabFolderMap.containsKey(selection)) {
					switchTableTabs(selection);
				} else {
					// First visit: createTabs builds and registers a folder under the new
					// currentSelection.
					createTabs(workArea);
				}
				tabFolder.setSelection(getIndex());
				// Relayout is needed because the GridData exclude flags have changed.
				getShell().layout(true, true);
			}
		}
	}

	/**
	 * Makes a folder built earlier the current one again, together with its context, and shows it.
	 */
	private void switchTableTabs(Object table) {
		tabFolder = entityNameToTabFolderMap.get(table);
		tablePropertyContext = entityNameToPropertyContextMap.get(table);
		includeTabFolder(tabFolder);
	}
	
	private void includeTabFolder(CTabFolder tabs) {
		// Clears exclude so the grid gives the folder space, and shows the folder to match.
		GridData data = (GridData) tabs.getLayoutData();
		data.exclude = false;
		tabs.setVisible(!data.exclude);
	}

	private void excludeTabFolders() {
		// Hides every registered folder and excludes it from layout; the caller then shows or
		// creates only the selected table's folder.
		Iterator<Object> dbAliasIterator = entityNameToTabFolderMap.keySet().iterator();
		while (dbAliasIterator.hasNext()) {
			Object dbalias = dbAliasIterator.next();
			CTabFolder composite = entityNameToTabFolderMap.get(dbalias);
			GridData data = (GridData) composite.getLayoutData();
			data.exclude = true;
			composite.setVisible(!data.exclude);
		}
		GridData data = (GridData) tabFolder.getLayoutData();
		data.exclude = true;
		tabFolder.setVisible(!data.exclude);
	}
	
    /**
     * Sets the index of the currently selected tab.
     * 
     * @param index The index
     */
	public void setIndex(int index){
		this.index = index;
	}
    
	public int getIndex() {
		return index;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// The Apply button saves all tables; a tab change is checked against the tab being left.
		if(e.getSource() == applyButton) {
			doSave();
		} else if(e.getSource() == tabFolder) {
			int newIndex = tabFolder.getSelectionIndex();
			// When this event arrives the folder already shows the new tab, while index still
			// holds the previous one.
			CTabItem currentTab = tabFolder.getItem(index);
			if(currentTab instanceof AbstractTableSpecificationTab) {
				AbstractTableSpecificationTab tableSpecificationTab = (AbstractTableSpecificationTab) currentTab;
				// Example: tab 0 is invalid and the user clicks tab 1, so the selection goes back
				// to 0 and index stays 0.
				if (!tableSpecificationTab.validate() || !tableSpecificationTab.confirmClose()) {
					tabFolder.setSelection(index);
					newIndex = index;
				}
			}
			index = newIndex;
		}
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Created before the superclass buttons, so Apply sits ahead of them in the button bar;
		// its clicks reach widgetSelected.
		applyButton = this.createButton(parent, 111, Messages.AbstractTablesSpecificationDialog_ApplyButton, false);
		applyButton.addSelectionListener(this);
		
		super.createButtonsForButtonBar(parent);
	}
	
	private boolean doSave() {
		// Validates every folder and saves modified tabs of every folder.
		return doSave(null);
	}
	
	/**
	 * Folders are visited in HashMap order and each one is saved right after its own check, so a
	 * failing later folder returns false after earlier folders were saved. With a folder argument
	 * only that folder is validated, but modified tabs of all folders are saved.
	 */
	private boolean doSave(CTabFolder tabFolderToBeValidated) {
		Iterator<CTabFolder> tabFolderIterator = tabFolderToTabsMap.keySet().iterator();
		while (tabFolderIterator.hasNext()) {
			CTabFolder tabFolder = tabFolderIterator.next();
			
			List<CTabItem> tabs = tabFolderToTabsMap.get(tabFolder);
			if (tabs != null) {
				if(tabFolderToBeValidated == null || tabFolder.equals(tabFolderToBeValidated)) {
					// Validate all tables, or only the given one when a folder is passed
					for (CTabItem tab : tabs) {
						if (tab instanceof AbstractTableSpecificationTab) {
							AbstractTableSpecificationTab tableSpecificationTab = (AbstractTableSpecificationTab) tab;
							if (!tableSpecificationTab.validate() || !tableSpecificationTab.confirmClose()) {
								return false;
							}
						}
					}
				}
				
				for (CTabItem tab : tabs) {
					if (tab instanceof AbstractTableSpecificationTab) {
						AbstractTableSpecificationTab tableSpecificationTab = (AbstractTableSpecificationTab) tab;
						if(tableSpecificationTab.isModified()) {
							isModified = true;
							tableSpecificationTab.doSave();
						}
					}
				}
			}
		}
		// Refreshes the Apply state from the current table now that saved tabs may no longer
		// report changes.
		updateOkButton();

		return true;
	}
	
    /**
     * Creates an instance of {@link SQLDomainModel} for the data source of the given table
     * and adds it to the property context.
     * 
     * @param threePartName The name of the three-part identifier
     */
	protected void createSQLValidator(String threePartName) {
		String newDatastoreAliasName = AccessDefinitionUtilities
				.getDBAliasNameForThreePartName(threePartName);
		
		// Keeps the existing model when its connection profile name equals the new alias, so
		// switching within one datastore does not reconnect.
		if(sqlDomainModel != null && sqlDomainModel.getConnectionInfo() != null) {
			String currentDatastoreAliasName = sqlDomainModel.getConnectionInfo().getConnectionProfileName();
			if(newDatastoreAliasName.equals(currentDatastoreAliasName)) {
				return;
			}
		}

		DatastoreModelEntity datastoreModel = DataStoreCacheManager
				.getInstance().getDataStoreModelEntity(newDatastoreAliasName);
		if (datastoreModel != null) {
			IConnectionProfile connProfile = datastoreModel
					.getOrCreateConnectionProfile();
			if (connProfile != null) {
				
				// A profile that is not connected is connected in a forked, cancellable progress
				// dialog before the model is built.
				if (connProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
					ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(
							Display.getDefault().getActiveShell());

					final ConnectionProfileRunnable connectionProfileRunnable = new ConnectionProfileRunnable(
							connProfile);
					try {
						progressMonitorDialog.run(true, true,
								connectionProfileRunnable);

						// On an error status the error is shown on the UI thread and the method
						// returns, leaving the earlier model in place.
						if (connectionProfileRunnable.getStatus().getSeverity() == IStatus.ERROR) {
							Display.getDefault().syncExec(new Runnable() {

								@Override
								public void run() {
									MessageDialog.openError(Display.getDefault()
											.getActiveShell(), Messages.DirectoryConnection_ErrorTitle,
											connectionProfileRunnable.getStatus()
													.getMessage());
								}
							});

							return;
						}
					} catch (InvocationTargetException e) {
						// An invocation or interrupt failure is only logged, and the model is
						// still built for the profile.
						DesignDirectoryUI.getDefault().log(
								"com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
					} catch (InterruptedException e) {
						DesignDirectoryUI.getDefault().log(
								"com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
					}
				}
				sqlDomainModel = new SQLDomainModel();

				BasicCommandStack commandStack = new BasicCommandStack();
				// The command stack gets a listener that does nothing; the stack is only there to
				// back the editing domain.
				commandStack.addCommandStackListener(new CommandStackListener() {
					public void commandStackChanged(EventObject event) {
					}
				});

				AdapterFactoryEditingDomain editingDomain = new AdapterFactoryEditingDomain(
						SQLBuilderPlugin.getAdapterFactory(), commandStack);
				sqlDomainModel.setEditingDomain(editingDomain);

				SQLBuilderConnectionInfo connectionInfo = new SQLBuilderConnectionInfo(
						connProfile);
				
				if(sqlDomainModel != null) {
					sqlDomainModel.setConnectionInfo(connectionInfo);
				}

				IOmitSchemaInfo omitSchemaInfo = new OmitSchemaInfo();
				// The connection's default schema is marked as the current schema and
				// setOmitCurrentSchema(true) is applied to it.
				omitSchemaInfo.setCurrentSchema(connectionInfo
						.getDefaultSchemaName());
				omitSchemaInfo.setOmitCurrentSchema(true);
				
				sqlDomainModel.setOmitSchemaInfo(omitSchemaInfo);
				// Each newly built model is added to the shared context as another
				// SQLDomainModelProperty.
				propertyContext.addProperty(new SQLDomainModelProperty(sqlDomainModel));
			}
		}
	}

	public PolicyBinding getSelectionPolicyBinding() {
		return selectionPolicyBinding;
	}
	
	public boolean isModified() {
		return isModified;
	}
	
	public PropertyContext getPropertyContext() {
		return propertyContext;
	}
	
	public void setPropertyContext(PropertyContext propertyContext) {
		this.propertyContext = propertyContext;
	}
	
	/**
	 * Shows a message dialog with the SQL query built from the current table's
	 * column-level and table-level selection criteria.
	 */
	public void showSelectionCriteriaPreviewDialog() {
		// Reads the column criteria, the AND/OR flag and the table-level text from the current
		// table's context.
		List<SelectionCriteriaColumn> columnList = tablePropertyContext.getListProperty("ColumnLevelSelectionCriteria");
		boolean isAndChoice = tablePropertyContext.getBooleanProperty("TableLevelOperator");
		String andOrOperator = isAndChoice ? "AND" : "OR";
		String tableLevelSelectionCriteria = tablePropertyContext.getStringProperty("TableLevelSelectionCriteria");
		
		// A null result means there is nothing to preview; otherwise the tab's select clause and
		// the criteria are joined with one space.
		String selectionCriteria = TableDetailsPage.buildSelectionCriteria(columnList, andOrOperator, tableLevelSelectionCriteria);
		if (selectionCriteria != null) {
			String selectClause = tableLevelSelectionCriteriaTab.getSelectClauseString();
			MessageDialog.openInformation(getShell(), Messages.ConvertActionPreviewDialog_Shell, String.format("%s %s",
					selectClause, selectionCriteria));
		} else {
			MessageDialog.openInformation(getShell(), Messages.ConvertActionPreviewDialog_Shell,
					Messages.SelectionCriteriaTabPreviewDialog_NoInput);
		}
	}
	
	public PropertyContext getTablePropertyContext() {
		return tablePropertyContext;
	}
}
