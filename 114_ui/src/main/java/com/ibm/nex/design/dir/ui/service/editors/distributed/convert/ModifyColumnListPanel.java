/*
 * Two-list column chooser on SlushBucketTablePanel: the available side has a table combo, a name
 * filter with a clear button and a one-column table, and the used side has move up, move down and
 * remove-same-table buttons above a column-name/table-name table. The panel builds and exposes
 * these widgets, while the owning dialog supplies the items, the current table name, its table
 * items and the OK button. widgetSelected handles reordering, clearing the filter and removals,
 * then passes every event on to the superclass. updateButtons sets the state of the move,
 * remove-same-table and OK buttons from the used table's selection and row count.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.convert;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.SlushBucketTablePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ModifyColumnListPanel extends SlushBucketTablePanel {
    
    public static final String COPYRIGHT = "© Copyright Example Corp. 2013";
    
    /**
     * Indexes into the column data arrays: the column name is column 0 in both tables, and the
     * table name is column 1 only in the used table.
     */
    public static final int ColumnNameColumnIndex = 0;
	public static final int TablenameColumnIndex = 1;

	/**
	 * Static, so every panel instance shares these same TableColumnData objects.
	 */
	private static TableColumnData[] availableTableColumnDataArray = new TableColumnData[1];
	private static TableColumnData[] usedTableColumnDataArray = new TableColumnData[2];

	static {
		availableTableColumnDataArray[ColumnNameColumnIndex] =
				 new TableColumnData(Messages.ModifyColumnListPanel_ColumnNameColumn, 100);
	}

	static {
		// The used table gives its column-name and table-name columns width arguments of 40 and
		// 60.
		usedTableColumnDataArray[ColumnNameColumnIndex] =
				 new TableColumnData(Messages.ModifyColumnListPanel_ColumnNameColumn, 40);
		usedTableColumnDataArray[TablenameColumnIndex] = 
				 new TableColumnData(Messages.ModifyColumnListPanel_TableNameColumn, 60);
	}
	
	private ComboViewer tableCombo;
	private Text filterText;
	private Button clearButton;
	private Button moveUpButton;
	private Button moveDownButton;
	private Button removeSameButton;
	/**
	 * Set by the dialog once its buttons exist; until then updateButtons leaves OK alone.
	 */
	private Button okButton;
	/**
	 * The current table and its items let removeColumn decide which removed items go back to the
	 * available list.
	 */
	private String currentTableName;
	private List<JoinedTablesColumnListTableItem> tableItems;

	public ModifyColumnListPanel(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	public String getAvailableGroupText() {
		return Messages.ModifyColumnListPanel_AvailableColumnsGroup;
	}

	@Override
	public String getDestinationGroupText() {
		return Messages.ModifyColumnListPanel_UsedColumnsGroup;
	}

	@Override
	protected TableViewer createAvailableBucket(Composite parent) {
		GridData bucketGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		Composite bucketComposite = new Composite(parent, SWT.NONE);
		bucketComposite.setBackground(parent.getBackground());
		bucketComposite.setLayoutData(bucketGridData);
		bucketComposite.setLayout(new GridLayout(1, false));

		Composite filterComposite = new Composite(bucketComposite, SWT.NONE);
		filterComposite.setBackground(bucketComposite.getBackground());
		filterComposite.setLayout(new GridLayout(3, false));
		filterComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label parentTableNameLabel = new Label(filterComposite, SWT.LEFT);
		parentTableNameLabel.setText(Messages.CommonMessage_entityFilterLabel);

		// The combo spans two of the three grid columns, so the label and combo fill the first
		// row, and the name label, filter text and clear button fill the second.
		tableCombo = new ComboViewer(filterComposite, SWT.DROP_DOWN);
		tableCombo.getCombo().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));

		Label nameLabel = new Label(filterComposite, SWT.NONE);
		nameLabel.setBackground(filterComposite.getBackground());
		nameLabel.setText(Messages.CommonMessage_NameLabel);

		filterText = BasePanel.createFilterTextWithFocusListener(filterComposite, Messages.CommonMessage_FilterDefault);
		filterText.setEnabled(true);
		filterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		clearButton = new Button(filterComposite, SWT.PUSH);
		clearButton.setText(Messages.CommonMessage_ClearFilterButton);
		clearButton.setLayoutData(new GridData(SWT.END, SWT.FILL, false, false));
		clearButton.addSelectionListener(this);
		
		TableViewer tableViewer = BasePanel.createTableViewer(bucketComposite,
				availableTableColumnDataArray, true);

		// Spans all three filter columns; the layout data goes on the viewer control's parent, the
		// composite that createTableViewer places in bucketComposite.
		GridData tableViewerGridData = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		tableViewerGridData.heightHint = 200;
		tableViewerGridData.widthHint = 200;
		tableViewer.getControl().getParent().setLayoutData(tableViewerGridData);

		return tableViewer;
	}

	@Override
	protected TableViewerColumn[] getAvailableBucketColumns() {
		TableViewerColumn[] columns = new TableViewerColumn[availableTableColumnDataArray.length];
		for (int ii = 0; ii < availableTableColumnDataArray.length; ii++) {
			columns[ii] = availableTableColumnDataArray[ii].getTableViewerColumn();
		}
		return columns;
	}

	@Override
	protected TableViewer createDestinationBucket(Composite parent) {
		GridData bucketGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		Composite bucketComposite = new Composite(parent, SWT.NONE);
		bucketComposite.setBackground(parent.getBackground());
		bucketComposite.setLayoutData(bucketGridData);
		bucketComposite.setLayout(new GridLayout(1, false));

		Composite buttonComposite = new Composite(bucketComposite, SWT.NONE);
		buttonComposite.setBackground(bucketComposite.getBackground());
		buttonComposite.setLayout(new GridLayout(3, false));
		buttonComposite.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));

		moveUpButton = new Button(buttonComposite, SWT.PUSH);
		moveUpButton.setText(Messages.ShowstepsPanel_moveUp);
		moveUpButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		// The move buttons start disabled; updateButtons enables them once a row is selected.
		moveUpButton.setEnabled(false);
		moveUpButton.addSelectionListener(this);

		moveDownButton = new Button(buttonComposite, SWT.PUSH);
		moveDownButton.setText(Messages.ShowstepsPanel_moveDown);
		moveDownButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		moveDownButton.setEnabled(false);
		moveDownButton.addSelectionListener(this);

		// No listener is added here; the dialog registers itself on this button.
		removeSameButton = new Button(buttonComposite, SWT.PUSH);
		removeSameButton.setText(Messages.ModifyColumnListPanel_RemoveColumnsInSameTable);
		removeSameButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		TableViewer tableViewer = BasePanel.createTableViewer(bucketComposite,
				usedTableColumnDataArray, false);

		GridData tableViewerGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tableViewerGridData.heightHint = 200;
		tableViewerGridData.widthHint = 150;
		tableViewer.getControl().getParent().setLayoutData(tableViewerGridData);
		
		return tableViewer;
	}

	@Override
	protected TableViewerColumn[] getDestinationBucketColumns() {
		TableViewerColumn[] columns = new TableViewerColumn[usedTableColumnDataArray.length];
		for (int ii = 0; ii < usedTableColumnDataArray.length; ii++) {
			columns[ii] = usedTableColumnDataArray[ii].getTableViewerColumn();
		}
		return columns;
	}

	@Override
	protected TableColumnLabelProvider getAvailableBucketLabelProvider() {
		return new TableColumnLabelProvider();
	}

	@Override
	protected TableColumnLabelProvider getDestinationBucketLabelProvider() {
		return new TableColumnLabelProvider();
	}

	public ComboViewer getTableCombo() {
		return tableCombo;
	}

	public Text getFilterText() {
		return filterText;
	}

	public Button getClearButton() {
		return clearButton;
	}

	public TableColumnData[] getAvailableTableColumnDataArray() {
		return availableTableColumnDataArray;
	}

	public Button getMoveUpButton() {
		return moveUpButton;
	}

	public Button getMoveDownButton() {
		return moveDownButton;
	}

	public Button getRemoveInSameTableButton() {
		return removeSameButton;
	}

	public void setOkButton(Button okButton) {
		this.okButton = okButton;
	}

	public void setCurrentTableName(String tableName) {
		currentTableName = tableName;
	}

	public void setTableItems(List<JoinedTablesColumnListTableItem> tableItems) {
		this.tableItems = tableItems;
	}

	/**
	 * A move removes the highlighted item and reinserts it one place up or down. Example: [a, b,
	 * c] with b at index 1 moved up gives [a, c], then [b, a, c]. The index stays in range only
	 * because updateButtons disables up at the first row and down at the last.
	 */
	public void widgetSelected(SelectionEvent event) {
		if (event.getSource() == moveUpButton || event.getSource() == moveDownButton){
			boolean moveUp = event.getSource() == moveUpButton;
			int selectionIndex = getSelectedTableViewer().getTable().getSelectionIndex();
			JoinedTablesColumnListTableItem moveItem = (JoinedTablesColumnListTableItem) getSelectedItems().get(selectionIndex);
			getSelectedItems().remove(selectionIndex);
			if (moveUp){
				getSelectedItems().add(selectionIndex-1, moveItem);
			}
			else{
				getSelectedItems().add(selectionIndex+1, moveItem);				
			}
			getSelectedTableViewer().refresh();
		}
		else if (event.getSource() == clearButton) {
			// Resetting the text raises a modify event, so a modify listener on the filter text,
			// such as the dialog, can reapply the filter.
			getFilterText().setText(Messages.CommonMessage_FilterDefault);
		}
		else if (event.getSource() == deselectButton) {
			removeColumn(false);
		}
		else if (event.getSource() == deselectAllButton) {
			removeColumn(true);
		}
		// Every event, including those handled above, also reaches the superclass.
		super.widgetSelected(event);
	}

	protected void updateButtons() {
		super.updateButtons();
		IStructuredSelection selection = (IStructuredSelection) getSelectedTableViewer().getSelection();
		// Only a single-row selection enables the move and remove-same-table buttons.
		if (selection != null && selection.size() == 1){
			// a selection allows this button to be enabled.
			removeSameButton.setEnabled(true);
			// check to see if its the first or last item that can only move in one direction
			int selectionIndex = getSelectedTableViewer().getTable().getSelectionIndex();
			if (selectionIndex == 0){
				// At index 0 a one-row table allows no move, so both move buttons end up disabled.
				moveDownButton.setEnabled(getSelectedTableViewer().getTable().getItemCount() > 1);
				moveUpButton.setEnabled(false);
			}
			else if (selectionIndex == getSelectedTableViewer().getTable().getItemCount()-1){
				moveUpButton.setEnabled(true);
				moveDownButton.setEnabled(false);
			}
			else{
				moveUpButton.setEnabled(true);
				moveDownButton.setEnabled(true);
			}
		}
		else{
			moveDownButton.setEnabled(false);
			moveUpButton.setEnabled(false);
			removeSameButton.setEnabled(false);
		}
		// OK is enabled exactly when the used table has at least one row.
		if (okButton != null){
			if (getSelectedTableViewer().getTable().getItemCount() < 1){
				okButton.setEnabled(false);
			}
			else{
				okButton.setEnabled(true);
			}
		}
	}

	/**
	 * Remove-all clears the used list and resets the available list to all current table items,
	 * dropping items of other tables. Otherwise each highlighted item leaves the used list, and
	 * those of the current table go back into the available list before the first item with a
	 * greater position. Example: available positions [1, 4, 7] with 5 removed gives location 2 and
	 * [1, 4, 5, 7].
	 */
	private void removeColumn(boolean removeAll) {
		// Without current table items nothing is removed from either list.
		if (tableItems == null || tableItems.isEmpty())
			return;
		if (removeAll){
			getSelectedItems().clear();
			getAvailableItems().clear();
			getAvailableItems().addAll(tableItems);
		}
		else{
			IStructuredSelection selection = (IStructuredSelection) getSelectedTableViewer().getSelection();
			Iterator iterator = selection.iterator();
			if (iterator != null){
				while (iterator.hasNext()){
					Object selectedObject = iterator.next();
					if (selectedObject instanceof JoinedTablesColumnListTableItem){
						JoinedTablesColumnListTableItem selectedItem = (JoinedTablesColumnListTableItem)selectedObject;
						if (currentTableName.equals(selectedItem.getTableName())){
							// item belongs to the current table, so return it to the available list by position
							int location = 0;
							List<JoinedTablesColumnListTableItem> availableTableItems = getAvailableItems();
							for (JoinedTablesColumnListTableItem availableTableItem : availableTableItems){
								if (availableTableItem.getPosition() > selectedItem.getPosition()){
									break;
								}
								location++;
							}
							availableTableItems.add(location, selectedItem);
						}
					}
					// Items of other tables are removed from the used list but not added to the
					// available list, which shows only the current table.
					getSelectedItems().remove(selectedObject);
				}
			}
		}
		// Both viewers are refreshed because both backing lists may have changed.
		getAvailableTableViewer().refresh();
		getSelectedTableViewer().refresh();
	}

	
}
