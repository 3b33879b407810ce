/*
 * Two-bucket panel for picking primary key columns. The available bucket has a name filter and a
 * clear button; the key bucket has move up and move down buttons that set column order. The bucket
 * create overrides fill the column data arrays that the column getters read. updateButtons enables
 * the move buttons from the position of a single selected row. widgetSelected reorders the
 * selected-items list, refreshes the key table, and then hands every event on to the base class.
 */
package com.ibm.nex.design.dir.ui.primaryKey.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.SlushBucketTablePanel;
import com.ibm.nex.design.dir.ui.editors.EntityLabelProvider;
import com.ibm.nex.design.dir.ui.util.Messages;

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

/**
 * This class represents the panel in which the user can make their selections for
 * the primary key
 */
public class PrimaryKeyEditorPanel extends SlushBucketTablePanel {

	public final static String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Not used by the viewers; each panel builds its own column data in the bucket create
	 * methods, and its column getters read back from those objects.
	 */
	private static TableColumnData[] sourceTableColumnDataArray = new TableColumnData[2];
	private static TableColumnData[] destTableColumnDataArray = new TableColumnData[2];

	/**
	 * These arrays stay null until the matching create method runs, so the column getters may only
	 * be called after the buckets exist.
	 */
	private TableColumnData[] availableColumnDataArray;
	private TableColumnData[] selectedColumnDataArray;

	private Text filterText;
	private Button clearButton;
	private Button moveUpButton;
	private Button moveDownButton;

	static {
		// Build the array of objects that will define the attributes (columns)
		// in the non-selected column TableViewer
		sourceTableColumnDataArray[0] = new TableColumnData(Messages.SelectionColumnPanel_TableColumnNameColumn, 65);
		sourceTableColumnDataArray[1] = new TableColumnData(Messages.SelectionColumnPanel_TableDataTypeColumn, 35);

		// Build the array of objects that will define the attributes (columns)
		// in the selected column TableViewer
		destTableColumnDataArray[0] = new TableColumnData(Messages.SelectionColumnPanel_TableColumnNameColumn, 65);
		destTableColumnDataArray[1] = new TableColumnData(Messages.SelectionColumnPanel_TableDataTypeColumn, 35);
	}

	/**
	 * Same as passing false for sorted.
	 */
	public PrimaryKeyEditorPanel(Composite parent, int style) {
		super(parent, style, false);
	}

	public PrimaryKeyEditorPanel(Composite parent, int style, boolean sorted) {
		super(parent, style, sorted);
	}

	@Override
	protected TableViewer createAvailableBucket(Composite parent) {
		// Update the layout data
		GridData bucketGridData = new GridData(SWT.FILL, SWT.FILL, true, true);

		Composite bucketComposite = new Composite(parent, SWT.NONE);
		bucketComposite.setBackground(parent.getBackground());
		bucketComposite.setLayoutData(bucketGridData);
		bucketComposite.setLayout(new GridLayout(1, false));

		// Create Filter components
		Composite filterComposite = new Composite(bucketComposite, SWT.NONE);
		filterComposite.setBackground(bucketComposite.getBackground());
		// Three cells for the name caption, the filter text and the clear button; the table below
		// spans all three.
		filterComposite.setLayout(new GridLayout(3, false));
		filterComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label nameLabel = new Label(filterComposite, SWT.NONE);
		nameLabel.setBackground(filterComposite.getBackground());
		nameLabel.setText(Messages.CommonMessage_NameLabel);
		// This panel adds no filtering listener to the text or the clear button; both are exposed
		// through getters for wiring.
		filterText = BasePanel.createFilterTextWithFocusListener(filterComposite, Messages.CommonMessage_FilterDefault);
		filterText.setEnabled(true);
		filterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		clearButton = new Button(filterComposite, SWT.PUSH);
		clearButton.setText(Messages.CommonMessage_ClearFilterButton);
		clearButton.setLayoutData(new GridData(SWT.END, SWT.FILL, false, false));

		// Create the Table Viewer
		availableColumnDataArray = new TableColumnData[] {
				new TableColumnData(Messages.SelectionColumnPanel_TableColumnNameColumn, 65),
				new TableColumnData(Messages.SelectionColumnPanel_TableDataTypeColumn, 35) };
		TableViewer tableViewer = BasePanel.createTableViewer(bucketComposite, availableColumnDataArray, true);

		// Update the layout data
		GridData tableViewerGridData = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		tableViewerGridData.heightHint = 200;
		tableViewerGridData.widthHint = 200;
		// The layout data goes on the table control's parent composite, not on the table itself.
		tableViewer.getControl().getParent().setLayoutData(tableViewerGridData);
		return tableViewer;
	}

	@Override
	protected TableViewer createDestinationBucket(Composite parent) {
		// Update the layout data
		GridData bucketGridData = new GridData(SWT.FILL, SWT.FILL, true, true);

		Composite bucketComposite = new Composite(parent, SWT.NONE);
		bucketComposite.setBackground(parent.getBackground());
		bucketComposite.setLayoutData(bucketGridData);
		bucketComposite.setLayout(new GridLayout(1, false));

		// Create Move buttons
		Composite buttonComposite = new Composite(bucketComposite, SWT.NONE);
		buttonComposite.setBackground(bucketComposite.getBackground());
		// Two equal-width columns keep the up and down buttons the same size.
		buttonComposite.setLayout(new GridLayout(2, true));
		buttonComposite.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));

		moveUpButton = new Button(buttonComposite, SWT.PUSH);
		moveUpButton.setText(Messages.ShowstepsPanel_moveUp);
		moveUpButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		// Both move buttons start disabled until updateButtons sees a suitable selection. They
		// report to this panel, where widgetSelected handles them.
		moveUpButton.setEnabled(false);
		moveUpButton.addSelectionListener(this);
		moveDownButton = new Button(buttonComposite, SWT.PUSH);
		moveDownButton.setText(Messages.ShowstepsPanel_moveDown);
		moveDownButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		moveDownButton.setEnabled(false);
		moveDownButton.addSelectionListener(this);

		// Create the Table Viewer
		selectedColumnDataArray = new TableColumnData[] {
				new TableColumnData(Messages.SelectionColumnPanel_TableColumnNameColumn, 65),
				new TableColumnData(Messages.SelectionColumnPanel_TableDataTypeColumn, 35) };
		TableViewer tableViewer = BasePanel.createTableViewer(bucketComposite, selectedColumnDataArray, true);

		// Update the layout data
		GridData tableViewerGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tableViewerGridData.heightHint = 200;
		// The key bucket is narrower than the available bucket: a width hint of 150 instead of
		// 200.
		tableViewerGridData.widthHint = 150;
		tableViewer.getControl().getParent().setLayoutData(tableViewerGridData);
		return tableViewer;
	}

	@Override
	protected TableViewerColumn[] getAvailableBucketColumns() {
		// Gathers each column data's viewer column in order, so the result has one entry per
		// column definition, two here.
		TableViewerColumn[] columns = new TableViewerColumn[availableColumnDataArray.length];
		for (int i = 0; i < availableColumnDataArray.length; i++) {
			columns[i] = availableColumnDataArray[i].getTableViewerColumn();
		}
		return columns;
	}

	public String getAvailableGroupText() {
		return Messages.PrimaryKeyEditor_AvailableColumnsSectionTitle;
	}

	@Override
	protected TableViewerColumn[] getDestinationBucketColumns() {
		TableViewerColumn[] columns = new TableViewerColumn[selectedColumnDataArray.length];
		for (int i = 0; i < selectedColumnDataArray.length; i++) {
			columns[i] = selectedColumnDataArray[i].getTableViewerColumn();
		}
		return columns;
	}

	public String getDestinationGroupText() {
		return Messages.PrimaryKeyEditor_KeyColumnsSectionTitle;
	}

	/**
	 * @return the filterText
	 */
	public Text getFilterText() {
		return filterText;
	}

	/**
	 * @return the sourceTableColumnDataArray
	 */
	public static TableColumnData[] getSourceTablecolumnDataArray() {
		return sourceTableColumnDataArray;
	}

	/**
	 * @return the clearButton
	 */
	public Button getClearButton() {
		return clearButton;
	}

	public Button getMoveUpButton() {
		return moveUpButton;
	}

	public Button getMoveDownButton() {
		return moveDownButton;
	}

	@Override
	protected TableColumnLabelProvider getAvailableBucketLabelProvider() {
		// Each call returns a new provider, and both buckets use the same provider type.
		return new EntityLabelProvider();
	}

	@Override
	protected TableColumnLabelProvider getDestinationBucketLabelProvider() {
		return new EntityLabelProvider();
	}

	@Override
	protected void updateButtons() {
		super.updateButtons();
		// Only a single selection enables moving. With three key rows, index 0 enables only down,
		// index 2 only up, and index 1 both. With one row at index 0, down stays off because the
		// item count is 1. No selection or several rows disable both buttons.
		IStructuredSelection selection = (IStructuredSelection) getSelectedTableViewer().getSelection();
		if (selection != null && selection.size() == 1) {
			int selectionIndex = getSelectedTableViewer().getTable().getSelectionIndex();
			if (selectionIndex == 0) {
				// a single key column cannot be moved down
				moveDownButton.setEnabled(getSelectedTableViewer().getTable().getItemCount() > 1);
				moveUpButton.setEnabled(false);
			} else if (selectionIndex == getSelectedTableViewer().getTable().getItemCount() - 1) {
				moveUpButton.setEnabled(true);
				moveDownButton.setEnabled(false);
			} else {
				moveUpButton.setEnabled(true);
				moveDownButton.setEnabled(true);
			}
		} else {
			moveDownButton.setEnabled(false);
			moveUpButton.setEnabled(false);
		}
	}

	@Override
	public void widgetSelected(SelectionEvent event) {
		// Events from other sources skip the reorder and go straight to the base class.
		if(event.getSource() == moveUpButton || event.getSource() == moveDownButton) {
			boolean moveUp = event.getSource() == moveUpButton;
			int selectionIndex = getSelectedTableViewer().getTable().getSelectionIndex();

			// move the selected item either up or down one index
			Attribute moveAttribute = (Attribute) getSelectedItems().get(selectionIndex);
			getSelectedItems().remove(selectionIndex);
			if (moveUp) {
				getSelectedItems().add(selectionIndex - 1, moveAttribute);
			} else {
				getSelectedItems().add(selectionIndex + 1, moveAttribute);
			}
			// Redraws the key table from the reordered list.
			getSelectedTableViewer().refresh();
		}
		// Runs for every event, including moves, so base class handling happens after any reorder.
		super.widgetSelected(event);
	}
}
