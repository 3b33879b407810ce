/*
 * Lets the user build an ordered list of used columns from one or more tables held by a
 * ConvertBusinessObjectsPropertyContext. createDialogArea builds the panel, wires the name filter,
 * the remove-same-table button and the table combo, then loads the current table's available items
 * and the context's used items into the two lists. Choosing another table in the combo reloads
 * that table's items and rebuilds the available list from them, minus those already chosen. On OK
 * the context's used list is cleared and refilled from the panel's selected items in their shown
 * order.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.convert;

import com.ibm.nex.core.ui.CommonFilterUtilities;
import com.ibm.nex.core.ui.TableNodeSingleStringGeneralFilter;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Registers itself as the listener for the combo, the filter text and the remove-same-table
 * button, and tells the events apart by their source.
 */
public class ModifyColumnListDialog extends AbstractTitleAreaDialog implements ISelectionChangedListener, SelectionListener, ModifyListener {

	public static final String COPYRIGHT = "© Copyright Example Corp. 2013";
	
	private ModifyColumnListPanel panel;
	private ComboViewer tableCombo;
	private ConvertBusinessObjectsPropertyContext businessObjectsPropertyContext;
	private Button removeSameButton;
	/**
	 * Table whose columns fill the available list; it starts as the constructor argument and is
	 * replaced when the combo selection changes.
	 */
	private String currentTableName;
	/**
	 * Items of the current table from the context; they feed the available list and supply the
	 * instances that replace matching used items.
	 */
	private List<JoinedTablesColumnListTableItem> currentTableItems;
	/**
	 * Created in createDialogArea; filterColumns builds one itself if it is still null.
	 */
	private TableNodeSingleStringGeneralFilter filter;
	

	public ModifyColumnListDialog(Shell parentShell, String tableName,
			ConvertBusinessObjectsPropertyContext businessObjectsPropertyContext) {
		super(parentShell, Messages.ModifyColumnListDialog_DialogName, Messages.ModifyColumnListDialog_DialogTitle,
				Messages.ModifyColumnListDialog_DialogMessage);
		currentTableName = tableName;
		this.businessObjectsPropertyContext = businessObjectsPropertyContext;
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		panel = new ModifyColumnListPanel(dialogArea, SWT.NONE);
		panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		// The filter works over the available table's column data and is reset before it is
		// attached to the viewer.
		filter = CommonFilterUtilities.createTableNodeSingleFilter(panel.getAvailableTableColumnDataArray());
		filter.resetFilterColumns();
		panel.getAvailableTableViewer().addFilter(filter);
		panel.getFilterText().addModifyListener(this);
		removeSameButton = panel.getRemoveInSameTableButton();
		removeSameButton.addSelectionListener(this);
		tableCombo = panel.getTableCombo();
		tableCombo.setContentProvider(new ArrayContentProvider());
		List<String> tableNames = businessObjectsPropertyContext.getAllDescendants(null);
		// With no descendant tables the combo still offers the constructor's table, so the
		// selection below has an entry to match.
		if (tableNames.isEmpty())
			tableNames.add(currentTableName);
		tableCombo.setInput(tableNames);
		tableCombo.setSelection(new StructuredSelection(currentTableName));
		// The listener is added after the initial selection, so setting it does not run
		// selectionChanged.
		tableCombo.addSelectionChangedListener(this);
		// Must run before the items are set, because both the used-item matching and the context
		// call read currentTableItems.
		changeTableName();
		panel.setItems(businessObjectsPropertyContext.getAvailableColumnListTableItems(currentTableName, currentTableItems), getUsedColumnListTableItems(businessObjectsPropertyContext.getUsedColumnListTableItems()));
		setDialogElements();
		dialogArea.layout();
		return dialogArea;
	}

	@Override 
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// OK starts disabled when nothing is used yet; the panel's updateButtons enables it once
		// the used table has a row.
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton != null){
			if (panel != null)
				panel.setOkButton(okButton);
			// command button should be disabled since there are no used columns yet
			if (businessObjectsPropertyContext.getUsedColumnListTableItems().isEmpty())
				okButton.setEnabled(false);
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		if (event.getSource() == tableCombo){
			// Takes the combo's text rather than its structured selection, and ignores an empty
			// name.
			String tableName = tableCombo.getCombo().getText();
			if (tableName != null && !tableName.isEmpty()){
				currentTableName = tableName;
				changeTableName();
				setAvailableColumnListTableItems();
			}
		}
	}

	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == removeSameButton){
			removeSameTableColumns();
			// Button states are recomputed because removal changes the used table's rows and
			// selection.
			panel.updateButtons();
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	protected void okPressed() {
		// Clearing first makes the context's list hold exactly the panel's selected items, in the
		// panel's order.
		businessObjectsPropertyContext.getUsedColumnListTableItems().clear();
		for (Object object : panel.getSelectedItems()){
			if (object != null && object instanceof JoinedTablesColumnListTableItem){
				businessObjectsPropertyContext.addUsedColumnListTableItem((JoinedTablesColumnListTableItem) object);
			}
		}
		super.okPressed();
	}

	public void modifyText(ModifyEvent e) {
		if (e.getSource() == panel.getFilterText()){
			filterColumns();
		}
	}

	private void changeTableName() {
		currentTableItems = businessObjectsPropertyContext.getTableItems(currentTableName);
		panel.setCurrentTableName(currentTableName);
		panel.setTableItems(currentTableItems);
	}
	
	/**
	 * Returns a new list of the same length and order; each used item of the current table whose
	 * column name matches an item in currentTableItems is replaced by that item, and others are
	 * kept. Example: used [A.x, B.y] with current table A holding A.x' gives [A.x', B.y]. The
	 * returned list thus holds the objects from currentTableItems, which lets removeAll in
	 * setAvailableColumnListTableItems take them out of the available list.
	 */
	private List<JoinedTablesColumnListTableItem> getUsedColumnListTableItems(List<JoinedTablesColumnListTableItem> usedTableItems) {
		List<JoinedTablesColumnListTableItem> usedColumnListTableItems = new ArrayList<JoinedTablesColumnListTableItem>();
		for (JoinedTablesColumnListTableItem tableItem : usedTableItems){
			String tableName = tableItem.getTableName();
			if (tableName != null && !tableName.isEmpty() && tableName.equals(currentTableName)){
				String columnName = tableItem.getColumnName();
				if (columnName != null && !columnName.isEmpty()){
					for (JoinedTablesColumnListTableItem currentTableItem : currentTableItems){
						String currentColumnName = currentTableItem.getColumnName();
						if (currentColumnName != null && !currentColumnName.isEmpty() && currentColumnName.equals(columnName)){
							// use the current table's item for the matching column
							tableItem = currentTableItem;
							break;
						}
					}
				}
			}
			usedColumnListTableItems.add(tableItem);
		}
		return usedColumnListTableItems;
	}

	private void setAvailableColumnListTableItems() {
		// With no items for the current table, both lists are left as they are.
		if (currentTableItems != null && !currentTableItems.isEmpty()){
			List<JoinedTablesColumnListTableItem> availableTableItems = new ArrayList<JoinedTablesColumnListTableItem>();
			availableTableItems.addAll(currentTableItems);
			List<JoinedTablesColumnListTableItem> selectedItems = getUsedColumnListTableItems(panel.getSelectedItems());
			availableTableItems.removeAll(selectedItems);
			panel.setItems(availableTableItems, selectedItems);
		}
	}
	
	/**
	 * Removes every used item whose table name equals that of the first highlighted row in the
	 * used table. Example: used [A.x, B.y, A.z] with A.z highlighted leaves [B.y]. The available
	 * list is then rebuilt for the current table.
	 */
	private void removeSameTableColumns() {
		IStructuredSelection selection = (IStructuredSelection) panel.getSelectedTableViewer().getSelection();
		if (selection != null && selection.size() > 0) {
				Object object = selection.getFirstElement();
				if (object != null && object instanceof JoinedTablesColumnListTableItem){
					JoinedTablesColumnListTableItem selectedTableItem = (JoinedTablesColumnListTableItem) object;
					if (selectedTableItem != null){
						String selectedTableName = selectedTableItem.getTableName();
						if (selectedTableName != null && !selectedTableName.isEmpty()){
							List<JoinedTablesColumnListTableItem> removeItems = new ArrayList<JoinedTablesColumnListTableItem>();
							for (Object o : panel.getSelectedItems()){
								if (o instanceof JoinedTablesColumnListTableItem && selectedTableName.equals(((JoinedTablesColumnListTableItem) o).getTableName())){
									removeItems.add((JoinedTablesColumnListTableItem)o);
								}
							}
							if (panel.getSelectedItems().removeAll(removeItems)){
								panel.getSelectedTableViewer().refresh();
							}
						}
					}
				}
			// Runs whenever something is highlighted, even if no item was removed.
			setAvailableColumnListTableItems();
		}
	}
	
	/**
	 * Applies the filter text to the available list; the filter is built on first use if
	 * createDialogArea has not made one.
	 */
	protected void filterColumns() {
		if (filter == null){
			filter = CommonFilterUtilities.createTableNodeSingleFilter(panel.getAvailableTableColumnDataArray());
			panel.getAvailableTableViewer().setFilters(new ViewerFilter[]{filter});
		}
		String filterTxt = panel.getFilterText().getText();
		filter.setMatchValue(filterTxt);
		panel.getAvailableTableViewer().refresh();
	}
	


}
