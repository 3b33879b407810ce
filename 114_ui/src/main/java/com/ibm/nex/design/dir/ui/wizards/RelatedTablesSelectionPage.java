/*
 * Builds a wizard page that finds the tables related to a chosen start table and publishes the
 * user's picks back into the wizard's property context. When the page is shown, onVisible reads
 * the datastore model, the start table and the already included tables from the context. The Find
 * button runs findRelatedTables to fill the tables list, and the filter text narrows what the
 * viewer shows. Each selection change stores the start table plus the selected tables as
 * "RELATED_TABLE_LIST" and completes the page only when at least one table is picked. An
 * "ADD_TABLES_TYPE" change in the context decides whether the wizard skips this page.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.properties.StringListProperty;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.CommonFilterUtilities;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.TableNodeSingleStringGeneralFilter;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.design.dir.ui.properties.RawTableListProperty;
import com.ibm.nex.design.dir.ui.properties.RawTableProperty;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

public class RelatedTablesSelectionPage extends AbstractPropertyContextWizardPage
implements SelectionListener, ISelectionChangedListener, IPropertyChangeListener, ModifyListener  {

	public static final String COPYRIGHT = "© Copyright Example Vendor Inc. 2012";
	private RelatedTablesSelectionPanel panel;
	private TableViewer tableViewer;
	/**
	 * Backing list the viewer is bound to. findRelatedTables clears and refills it in place, so
	 * the viewer input never has to be replaced.
	 */
	private List<RelatedTableItem> tables = new ArrayList<RelatedTableItem>();
	/**
	 * Placeholder shown in the start-table label before a start table is known;
	 * validateRelatedTablePatternText treats this exact text as "nothing entered".
	 */
	private String tablePattern = "%.%"; 
	private DatastoreModelEntity selectedDatastoreModel;

	private Label startTableValueLabel;
	private Text tablePatternText;
	private Button parentButton;
	private Button childButton;
	private Button bothButton;
	private Button allLevelsButton;
	private Button findButton;
	private Spinner levelSpinner;
	private RawTable selectedStartTable;
	private Button selectAllButton;
	private Button clearButton;
	/**
	 * Three-part names of tables already in the wizard; findRelatedTables leaves these out of the
	 * results.
	 */
	private List<String> includedTables = new ArrayList<String>();
	private Label datastoreAliasName;

	private TableNodeSingleStringGeneralFilter filter;
	private List<String> schemaNames = new ArrayList<String>();
	
	public RelatedTablesSelectionPage(String pageName) {
		super(pageName);
		setTitle(Messages.RelatedTablesSelectionPage_title);
		setMessage(Messages.RelatedTablesSelectionPage_message);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		panel = new RelatedTablesSelectionPanel(parent, SWT.NONE);
		datastoreAliasName = panel.getDatastoreAliasName();
		startTableValueLabel = panel.getStartTableValueLabel();
		allLevelsButton = panel.getAllLevelsButton();
		parentButton = panel.getParentButton();
		childButton = panel.getChildButton();
		bothButton = panel.getBothButton();
		levelSpinner = panel.getLevelSpinner();
		findButton = panel.getFindButton();
		selectAllButton = panel.getSelectAllButton();
		clearButton=panel.getClearFilterButton();
		
		tablePatternText = panel.getTablePatternText();
		tablePatternText.addModifyListener(this);
		
		tableViewer = panel.getTableViewer();
		tableViewer.setContentProvider(new ArrayContentProvider());
		TableViewerColumn[] columns = panel.getColumns();
		for (int i = 0; i < columns.length; i++) {
			columns[i].setLabelProvider(new TableColumnLabelProvider());
		}
		// The viewer holds a reference to the tables list, so later clear/add calls on it only
		// need a refresh to show up.
		tableViewer.setInput(tables);
		tableViewer.addSelectionChangedListener(this);
		startTableValueLabel.setText(tablePattern);
		
		// The filter is reset and attached here so filterTables can later change its match value
		// without creating it again.
		filter = CommonFilterUtilities.createTableNodeSingleFilter(panel.getColumnDataArray());
		filter.resetFilterColumns();
		tableViewer.addFilter(filter);
				
		allLevelsButton.addSelectionListener(this);
		levelSpinner.addSelectionListener(this);
		findButton.addSelectionListener(this);
		selectAllButton.addSelectionListener(this);
		clearButton.addSelectionListener(this);
		BasePanel.setClearFilterButtonState(tablePatternText, clearButton);
		
		
		updateSelectAllButton();
		panel.layout();
		setControl(panel);
		// The page stays incomplete until selectionChanged sees at least one selected related
		// table.
		setPageComplete(false);
		
		if (getContext() != null) {
			// Listening on the context lets propertyChange switch this page between skipped and
			// shown when the add-tables type changes.
			getContext().addPropertyChangeListener(this);
		}
		
		
	}
	
    @Override
    protected void onVisible() {
    	if (getContext() != null) {
    		// The cast assumes the "Datastore model" property is a DatastoreModelEntityProperty;
    		// its schema names are kept for the schema check in validateRelatedTablePatternText.
    		selectedDatastoreModel = ((DatastoreModelEntityProperty)getContext().getProperty("Datastore model")).getValue();
    		if (selectedDatastoreModel != null) {
    			datastoreAliasName.setText(selectedDatastoreModel.getDbAliasName());
    			schemaNames = selectedDatastoreModel.getRawSchemaNames();
    		}
    		
    		Property selecteStartTableProperty = getContext().getProperty("START_RELATED_TABLE");
    		if (selecteStartTableProperty instanceof RawTableProperty) {
    			selectedStartTable = ((RawTableProperty)selecteStartTableProperty).getValue();
    			if (selectedStartTable != null) {
    				String selectedTableName = String.format("%s.%s", selectedStartTable.getSchemaName(), selectedStartTable.getTableName());
    				// A different start table makes the previous results stale, so the list is
    				// emptied before the label shows the new "schema.table" name.
    				if (startTableValueLabel.getText() == null || !startTableValueLabel.getText().equals(selectedTableName)) {
    					tables.clear();
    					tableViewer.refresh();
    				}
    				startTableValueLabel.setText(selectedTableName);
    			}
    		}
    		
    		// Find, and with it the direction and level options, is only usable once a start table
    		// is known.
    		findButton.setEnabled(selectedStartTable !=null);
    		panel.enableRadioButtons(findButton.isEnabled());
				    		
    		if(getContext().containsProperty("EXISTING_TABLE_LIST")){
    			includedTables = getContext().getListProperty("EXISTING_TABLE_LIST");
    		}
    		
    		// A blank filter box gets the prompt text so the user sees what the field is for.
    		if (tablePatternText != null && tablePatternText.getText().trim().equals("")) {
    			tablePatternText.setText(Messages.CommonMessage_EnterFilterText);
    		}
 
    	}
    	super.onVisible();
    	
    }
    
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage#onWizardNext()
	 */
	@Override
	public boolean onWizardNext() {

		return super.onWizardNext();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == findButton) {
			// The busy cursor is an OS resource created just for this search, so the old cursor is
			// restored and the busy one disposed once the search returns.
			Cursor oldCursor = findButton.getCursor();
			Cursor busyCursor = new Cursor(findButton.getDisplay(),SWT.CURSOR_WAIT);
			findButton.setCursor(busyCursor);
			findRelatedTables();
			findButton.setCursor(oldCursor);
			busyCursor.dispose();
		} else if (e.getSource() == allLevelsButton) {
			panel.enableLevelSpinner(!allLevelsButton.getSelection());
		} else if (e.getSource() == selectAllButton) {
			if (tableViewer != null && tables.size() > 0) {
				// Selecting the whole backing list fires selectionChanged, which republishes the
				// related table list and updates the page state.
				tableViewer.setSelection(new StructuredSelection(tables));
			} 
		} else if (e.getSource() == clearButton) {
			if (tablePatternText != null) {
				// Setting the text already fires modifyText; the explicit filterTables call makes
				// sure the view is refiltered.
				tablePatternText.setText(Messages.CommonMessage_FilterDefault);
			}
			filterTables();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// An empty selection publishes the start table alone and leaves the page incomplete.
		if (tableViewer == null || tableViewer.getSelection() == null) {
			return;
		}
		// The start table is always put first in the published list, followed by the selected rows
		// in selection order.
		List<RelatedTableItem> selectedTableItems = ((IStructuredSelection)tableViewer.getSelection()).toList();
		List<RawTable> rawTables = new ArrayList<RawTable>();
		rawTables.add(selectedStartTable);
		for (RelatedTableItem selectedTableItem : selectedTableItems) {
			rawTables.add(selectedTableItem.getRawTable());
		}
		RawTableListProperty selectedRawTablesProperty = new RawTableListProperty(
				"RELATED_TABLE_LIST", rawTables); 
		if (getContext() != null) {
			getContext().addProperty(selectedRawTablesProperty);
		}
		setPageComplete(!selectedTableItems.isEmpty());
		updateSelectAllButton();
	}


	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if (event.getProperty().equals("ADD_TABLES_TYPE")) {
			String value = getContext().getStringProperty("ADD_TABLES_TYPE");
			// "RELATED" shows this page and "REFERENCE" skips it; any other value leaves the skip
			// state unchanged. updateButtons then refreshes Next and Finish.
			if (value.equals("RELATED")) {
				setSkip(false);
			} else if (value.equals("REFERENCE")) {
				setSkip(true);
			}
			getContainer().updateButtons();
		}
	}
		
	private void findRelatedTables() {	
		// The Both radio sets both directions; for example Parent alone gives selectParent true
		// and selectChild false.
		boolean selectParent= parentButton.getSelection() || bothButton.getSelection();
		boolean selectChild = childButton.getSelection() || bothButton.getSelection();
		// -1 asks for all levels; otherwise the spinner value, 1 to 20, limits the search depth.
		int level = allLevelsButton.getSelection() ? -1 : Integer.valueOf(levelSpinner.getText());
		tables.clear();
		List<RawTable> relatedTables = selectedDatastoreModel.findRelatedTables(selectedStartTable.getSchemaName(), selectedStartTable.getTableName(), 
				level, selectParent, selectChild, null);
		// The start table's three-part name is built as alias plus the label text, e.g. alias
		// "DB1" and label "S.T" give "DB1.S.T", so it can be compared with getThreePartName().
		String startTable = String.format("%s.%s", selectedDatastoreModel.getDbAliasName(), startTableValueLabel.getText().trim());
		for(RawTable relatedTable : relatedTables ){
			String relatedTableThreePartName = relatedTable.getThreePartName();
			if(!(relatedTableThreePartName).equals(startTable) && !includedTables.contains(relatedTableThreePartName)){
				tables.add(new RelatedTableItem(relatedTable));
			}
		}
		// The notice is shown only when the search found more than one table but every one was the
		// start table or already included. For example, a result of the start table plus two
		// included tables gives an empty list from three hits.
		if(tables.size()==0 && relatedTables.size() > 1){
			MessageDialog.openInformation(Display.getDefault().getActiveShell(), 
					Messages.AddTableWizard_Title, MessageFormat.format(Messages.RelatedTablesSelectionPage_AllRelatedTablesIncluded, startTable));
		}
		// Refiltering also updates the shown/total count and the Select All button for the new
		// list.
		filterTables();
	}

	/**
	 * Checks typed "schema.table" text and, on success, makes that table the start table. The
	 * method returns true only when both the schema and the table are found, and sets or clears
	 * the page error message as a side effect.
	 */
	private boolean validateRelatedTablePatternText(String tablePatternText) {
		if (tablePatternText == null || tablePatternText.trim().equals("")) {
			return false;
		}
		if (tablePattern.trim().equals(tablePatternText)) {
			return false;
		}
		// Wildcard text is not treated as a table name: it returns false and clears any earlier
		// error.
		if (tablePatternText.contains("%")) {
			setErrorMessage(null);
			return false;
		}
		// "S1.ORDERS" splits into schema "S1" and table "ORDERS". Text without a dot gives one
		// part and returns false with no message; three or more parts report an invalid pattern.
		String[] filterPatterns=tablePatternText.split("\\.");
		if(filterPatterns.length == 2){
			
			String relatedSchemaName=filterPatterns[0];
			String relatedTableName=filterPatterns[1];
			if(this.selectedDatastoreModel != null){
							
				List<String> matchedSchemaNames = new ArrayList<String>();
				for (String schemaName : schemaNames) {
					// The schema part is compared case-insensitively with the known schema names.
					if (schemaName != null && schemaName.toUpperCase().equals(relatedSchemaName.toUpperCase())) {
						matchedSchemaNames.add(schemaName);
					}
				}

				// No known schema matched, so the error names the schema part as typed.
				if (matchedSchemaNames.size() == 0) {
					setErrorMessage(MessageFormat.format(Messages.RelatedReferenceSelectionPage_schemaNameNotFoundError, relatedSchemaName));
					return false;
				}
				
				this.selectedStartTable = this.selectedDatastoreModel.getRawTable(relatedSchemaName, relatedTableName, true);
								
				if(this.selectedStartTable != null){
					// On success both the matched schema names and the new start table are stored
					// in the context for later pages.
					getContext().addProperty((Property)new StringListProperty("SCHEMAS_LIST", matchedSchemaNames));
					this.getContext().addProperty(new RawTableProperty("START_RELATED_TABLE", this.selectedStartTable));
					setErrorMessage(null);
					return true;
				} else{
					setErrorMessage(MessageFormat.format(Messages.RelatedReferenceSelectionPage_tableNotFoundError, tablePatternText));
					return false;
				}
			}
		} else if( filterPatterns.length > 2){
			setErrorMessage(Messages.RelatedReferenceSelectionPage_invalidPattern);
		}
        return false;		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		if(e.getSource() == startTableValueLabel){
			if (findButton != null) {
				// Find and its options follow the result of the pattern check, so they are only
				// enabled for a resolvable "schema.table".
				findButton.setEnabled(validateRelatedTablePatternText(startTableValueLabel.getText()));
				panel.enableRadioButtons(findButton.isEnabled());
			}
		}  else if(e.getSource() == tablePatternText){
			filterTables();
			BasePanel.setClearFilterButtonState(tablePatternText, clearButton);
		} 
	}
	
	/**
	 * Applies the filter box text to the viewer and refreshes the "shown of total" label. The
	 * filter is created lazily if it is still missing.
	 */
	protected void filterTables() {
		if(filter == null ){
			filter = CommonFilterUtilities.createTableNodeSingleFilter(panel.getColumnDataArray());
			filter.setMatchValue(Messages.CommonMessage_FilterDefault);
			tableViewer.setFilters(new ViewerFilter[] {filter});
		}
		
		String filterTxt=tablePatternText.getText();
		
		filter.setMatchValue(filterTxt);
		panel.refreshViewer();
		// currentTotal is the number of rows left after filtering and total is the full list size,
		// e.g. 3 of 10.
		int currentTotal = panel.getTableViewer().getTable().getItemCount();
		int total = tables.size();
		panel.updateTotal(Messages.CommonMessage_TableFilterTotal, new Object[] {currentTotal, total});
		BasePanel.selectDefaultItem(tableViewer);
		tableViewer.getTable().getParent().layout();
		updateSelectAllButton();
		
	}	
	
	/**
	 * Select All is enabled only when more than one row is visible and not all visible rows are
	 * selected. For example, 3 visible with 3 selected disables it, and a single visible row
	 * disables it too.
	 */
	private void updateSelectAllButton() {
		int selectedCount = 0;
		if (tableViewer != null && (tableViewer.getSelection() != null && !tableViewer.getSelection().isEmpty())) {
			selectedCount = ((IStructuredSelection)tableViewer.getSelection()).size();
		}
		int displayCount = panel.getTableViewer().getTable().getItemCount();
		selectAllButton.setEnabled((displayCount > 1) && selectedCount < displayCount);
	}
	
}
