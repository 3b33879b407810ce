/*
 * Lets the user pick a start table, search its data model for related parent and/or child tables,
 * and choose which of them to add to an access definition. createDialogArea reads the start tables
 * from the property context key DAP_START_RELATED_TABLE_MAP, fills the combo, and restores the
 * last start table if one was stored. The Find button runs findRelatedTables, which fills the
 * shared tables list that backs the viewer. Selecting rows stores the matching RawTable list under
 * RELATED_TABLE_LIST, which getSelectedRawTables reads back after the dialog closes. updateButtons
 * keeps OK and Select All in step with that list and the current selection.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.DialogWrapperPage;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.ui.dap.editors.StartRelatedTableItem;
import com.ibm.nex.design.dir.ui.properties.RawTableListProperty;
import com.ibm.nex.design.dir.ui.properties.StartRelatedTableItemProperty;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * This dialog is a dialog implementation for adding tables related to a 
 * start table to the access definitions (AD) of a DAP. One or more than 
 * one table may be added once the OK button is clicked. 
 * 
 *
 */
public class AddRelatedTablesToADDialog extends AbstractAddTablesDialog 
	implements SelectionListener, ISelectionChangedListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	private AddRelatedTablesToADPanel panel;
	private TableViewer tableViewer;
	/**
	 * Rows shown in the viewer; the viewer holds this same list as its input, so it is cleared and
	 * refilled in place and then refreshed, never replaced.
	 */
	private List<RelatedTableItem> tables = new ArrayList<RelatedTableItem>();
	private ComboViewer startTableComboViewer;
	private Button parentButton;
	private Button childButton;
	private Button bothButton;
	private Button allLevelsButton;
	private Button findButton;
	private Spinner levelSpinner;
	private Button selectAllButton;
	/**
	 * Three-part names of the start tables, used both as the combo's input and as the exclusion
	 * list when related tables are found.
	 */
	private List<String> includedTables = new ArrayList<String>();
	//the start tables, keyed by their three-part names; these tables are 
	//already included and are skipped when listing related tables
	private Map<String, StartRelatedTableItem> tablePathMap = new HashMap<String, StartRelatedTableItem>();
	//the start table selected from combo box
	private StartRelatedTableItem selectedStartRelatedTableItem;
	
	/**
	 * constructor. Note it is used for add single or multiple tables
	 * to AD
	 * 
	 * @param parentShell
	 */
	public AddRelatedTablesToADDialog(Shell parentShell) {
			super(parentShell, Messages.AddRelatedTablesToAD_windowTitle, 
					Messages.RelatedTablesSelectionPage_title, 
					Messages.RelatedTablesSelectionPage_message);
			// Only this constructor marks the context as a related-tables add; the other two
			// constructors leave ADD_TABLES_TYPE unset.
			getPropertyContext().addStringProperty("ADD_TABLES_TYPE", 
					"RELATED");
	}

	/**
	 * constructor 
	 * @param parentShell
	 * @param name
	 * @param title
	 * @param message
	 */
	public AddRelatedTablesToADDialog(Shell parentShell, String name,
			String title, String message) {
		super(parentShell, name, title, message);
	}

	/**
	 * constructor 
	 * @param parentShell
	 * @param name
	 * @param title
	 * @param message
	 * @param image
	 */
	public AddRelatedTablesToADDialog(Shell parentShell, String name,
			String title, String message, Image image) {
		super(parentShell, name, title, message);
		setImage(image);
	}


	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		// The panel is built inside the area from the superclass so it takes that area's layout.
		Composite dialogArea = (Composite) super.createDialogArea(parent);

		panel = new AddRelatedTablesToADPanel(dialogArea, SWT.NONE);
		//get controls from panel
		startTableComboViewer = panel.getStartTableComboViewer();
		startTableComboViewer.setContentProvider(new ArrayContentProvider());
		
		allLevelsButton = panel.getAllLevelsButton();
		
		parentButton = panel.getParentButton();
		childButton = panel.getChildButton();
		bothButton = panel.getBothButton();
		
		levelSpinner = panel.getLevelSpinner();
		
		findButton = panel.getFindButton();
		
		selectAllButton = panel.getSelectAllButton();
		
		//set table viewer
		tableViewer = panel.getTableViewer();
		tableViewer.setContentProvider(new ArrayContentProvider());
		TableViewerColumn[] columns = panel.getColumns();
		for (int i = 0; i < columns.length; i++){
			columns[i].setLabelProvider(new TableColumnLabelProvider());
		}
		// Binds the viewer to the field list once; later calls to tables.clear() and add() show
		// after refeshTableViewerAndCount refreshes the viewer.
		tableViewer.setInput(tables);
		
		//add listener
		tableViewer.addSelectionChangedListener(this);
		startTableComboViewer.addSelectionChangedListener(this);
		
		allLevelsButton.addSelectionListener(this);
		levelSpinner.addSelectionListener(this);
		findButton.addSelectionListener(this);
		selectAllButton.addSelectionListener(this);
		
		// With no property context, setup is skipped and the combo stays empty; with a context
		// that lacks the start-table map, the dialog refuses to open.
		if (getPropertyContext() != null){
			if (getPropertyContext().containsProperty(
					"DAP_START_RELATED_TABLE_MAP")){
				tablePathMap = getPropertyContext().getMapProperty(
						"DAP_START_RELATED_TABLE_MAP");
				includedTables.clear();
				// Combo entries follow HashMap key order, so they are not sorted.
				includedTables.addAll(tablePathMap.keySet());
				panel.getStartTableComboViewer().setInput(includedTables);
				//get selection (the last table used to find related tables)
				StartRelatedTableItemProperty startRelatedTableItemProperty = 
					(StartRelatedTableItemProperty)getPropertyContext().getProperty(
							"START_RELATED_TABLE_ITEM_PROPERTY");
				// Without a stored start item, Find stays disabled until the user picks a table in
				// the combo.
				if (startRelatedTableItemProperty != null){
					selectedStartRelatedTableItem = 
						startRelatedTableItemProperty.getValue();
					String selectedStartTable = selectedStartRelatedTableItem.getThreePartName();
					startTableComboViewer.setSelection(
							new StructuredSelection(selectedStartTable));
					findButton.setEnabled(true);
				}else{
					findButton.setEnabled(false);
				}
				
				// The direction radios and level controls are enabled exactly when Find is.
				panel.enableRadioButtons(findButton.isEnabled());
			}else{
				//must have a old table list to start with.
				throw new IllegalStateException("Exitsing tables list is required");
			}
		}
		
		setDialogElements();

		dialogArea.layout();

		return dialogArea;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);

		// OK starts disabled because no related table has been found or selected yet.
		okButton.setEnabled(false);
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(
	 * 	org.eclipse.swt.widgets.Composite)
	 */
	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);

		// Called after super.createButtonBar because getButton(OK_ID) returns null until the
		// buttons exist.
		updateButtons();

		return control;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(
	 * 	org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell newShell) {
		// The size is set before centering so setLocationToCenterOfParent works from the final
		// 650x550 bounds.
		newShell.setSize(650, 550);
		super.configureShell(newShell);
		setLocationToCenterOfParent(newShell);
	}

	/**
	 * get selected tables to add to dap
	 * @return
	 */
	public List<RawTable> getSelectedRawTables(){
		// Reads the list that selectionChanged last stored under the same key that
		// getTableSelectionPropertyName returns.
		return getPropertyContext().getListProperty(
				"RELATED_TABLE_LIST");
	}
	
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(
	 *		org.eclipse.jface.viewers.SelectionChangedEvent)
     */
    public void selectionChanged(SelectionChangedEvent event) {
    	// Rebuilds the selected RawTable list and replaces the stored one. An empty selection
    	// stores an empty list, and updateButtons then disables OK.
    	if (event.getSource() == tableViewer){
	    	if (tableViewer != null && 
	    			tableViewer.getSelection()!= null){
	    		List<RelatedTableItem> selectedTableItems = 
	    			((IStructuredSelection)tableViewer.getSelection()).toList();
	    		List<RawTable> rawTables = new ArrayList<RawTable>();
	    		for (RelatedTableItem selectedTableItem : selectedTableItems){
	    			rawTables.add(selectedTableItem.getRawTable());
	    		}
	    		if (getPropertyContext() != null){
		    		RawTableListProperty selectedRawTablesProperty = 
		    			new RawTableListProperty(
		    					"RELATED_TABLE_LIST",
		    					rawTables);
		    		//store the selected tables in the property context
		    		getPropertyContext().addProperty(selectedRawTablesProperty);
	    		}
	    		updateButtons();
	    	}	
    	}else if (event.getSource() == startTableComboViewer){
    		// A change of start table switches the item used by the next Find and empties the old
    		// results.
    		IStructuredSelection selection = 
    			(IStructuredSelection)startTableComboViewer.getSelection();
    		String selectedStartTable = (String)selection.getFirstElement();
    		
    		selectedStartRelatedTableItem = tablePathMap.get(selectedStartTable);
    		findButton.setEnabled(true);
    		panel.enableRadioButtons(findButton.isEnabled());
    		//reset table viewer
    		tables.clear();
    		refeshTableViewerAndCount();
    	}
    }


	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(
	 * 	org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == findButton){
			// A true result means everything related to the start table is already included, so
			// the user is told why the list is empty.
			if (findRelatedTables()){
				String startTable = selectedStartRelatedTableItem.getThreePartName();
				MessageDialog.openInformation(
						Display.getDefault().getActiveShell(), 
						Messages.AddTableWizard_Title, 
						MessageFormat.format(
								Messages.RelatedTablesSelectionPage_AllRelatedTablesIncluded, 
								new String [] {startTable}) );
			}
			// Runs after every Find, so the count label and buttons reflect the new list even when
			// it is empty.
			refeshTableViewerAndCount();
		}else if (e.getSource() == allLevelsButton){
			// The level spinner is usable only while "all levels" is unchecked.
			panel.enableLevelSpinner(!allLevelsButton.getSelection());
		}else if (e.getSource() == selectAllButton){
			if (tableViewer != null && tables.size() > 0){
				// setSelection on a JFace viewer notifies its selection listeners, so
				// selectionChanged stores all rows as RawTables and enables OK.
				tableViewer.setSelection(new StructuredSelection(tables));
			}
		}
	}

	private void refeshTableViewerAndCount() {
		panel.refreshViewer();
		// currentTotal is the number of rows the table widget shows, total is the size of the
		// backing list; both fill the total-count message.
		int currentTotal = panel.getTableViewer().getTable().getItemCount();
		int total = tables.size();
		panel.updateTotal(Messages.CommonMessage_TableFilterTotal, 
				new Object[] {currentTotal, total});
		updateButtons();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(
	 * 	org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// A default selection, such as pressing Enter on a control, is handled like a normal
		// click.
		widgetSelected(e);
	}
	
	/**
	 * OK needs at least one found table and a non-empty viewer selection; Select All needs only
	 * found tables.
	 */
	private void updateButtons() {
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton != null){
			if (tables.isEmpty()){
				okButton.setEnabled(false);
			}else{
				IStructuredSelection selection = ((IStructuredSelection)tableViewer.getSelection());
				okButton.setEnabled(selection != null && selection.getFirstElement() != null);
			}
		}
		if (selectAllButton != null){
			selectAllButton.setEnabled(!tables.isEmpty());
		}
	}

	private boolean findRelatedTables(){
		// The wait cursor covers the model search, and the old cursor is put back once filtering
		// ends.
		Cursor oldCursor = getContents().getCursor();
		Cursor busyCursor = new Cursor(getContents().getDisplay(), SWT.CURSOR_WAIT);
		getContents().setCursor(busyCursor);
		
		// The Both radio turns on both flags; for example, Parent gives parent=true and
		// child=false, while Both gives true and true.
		boolean selectParent = parentButton.getSelection() || 
			bothButton.getSelection();
		boolean selectChild = childButton.getSelection() || 
			bothButton.getSelection();
		// -1 asks for all levels; otherwise the spinner value (1 to 20) limits the search depth.
		int level = -1;
		if (!allLevelsButton.getSelection()){
			level = Integer.valueOf(levelSpinner.getText()).intValue();
		}
		tables.clear();
		
		DatastoreModelEntity selectedDatastoreModel = 
			selectedStartRelatedTableItem.getDatastoreModel();
		List<RawTable> relatedTables = selectedDatastoreModel.findRelatedTables(
				selectedStartRelatedTableItem.getSchemaName(), 
				selectedStartRelatedTableItem.getName(), 
				level, selectParent, selectChild, null);

		String startTable = selectedStartRelatedTableItem.getThreePartName();
		for (RawTable relatedTable : relatedTables){
			String relatedTableThreePartName = relatedTable.getThreePartName();
			// Drops the start table and any table already included; for example, with start S and
			// included {S, A}, a result of [S, A, B] leaves only B.
			if (!relatedTableThreePartName.equals(startTable) && 
				!includedTables.contains(relatedTableThreePartName)){
				tables.add(new RelatedTableItem(relatedTable));
			}
		}
		getContents().setCursor(oldCursor);
		// True only when the model found more than one table and none survived filtering; for
		// example, [S, A] with A included gives true, while [S] alone gives false and no message.
		if (tables.size() == 0 && relatedTables.size() > 1){
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public String getTableSelectionPropertyName() {
		return "RELATED_TABLE_LIST";
	}

	public DialogWrapperPage createPage() {
		// Builds no wrapper page; the dialog's controls are created in createDialogArea.
		return null;
	}
}
