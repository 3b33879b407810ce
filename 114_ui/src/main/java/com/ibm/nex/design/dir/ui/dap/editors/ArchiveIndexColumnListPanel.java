/*
 * Builds the two-list chooser for an archive index's columns on top of SlushBucketTablePanel. The
 * superclass calls back into createAvailableBucket and createDestinationBucket to build each side,
 * into the column getters to learn the table columns, and into the label provider getters to
 * render rows. Both sides render an Attribute through the static getText, which
 * AttributeSingleStringFilter also calls, so filtering matches exactly the text shown. The panel
 * wires no listeners itself; the filter text, clear button, move buttons and total field are
 * handed out through getters for the editor to drive.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.SlushBucketTablePanel;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The columns of an archive index: the eligible columns of the table (with a filter on them) on
 * the left, the columns of the index on the right with the buttons that move one up or down and
 * their total. The rows are the attributes of the table's model entity; both lists show the
 * column's name and data type. The archive index tab moves the columns within the index itself.
 */
public class ArchiveIndexColumnListPanel extends SlushBucketTablePanel {

	/** Column 0 the name, 1 the data type; made once, as the buckets are made in the constructor. */
	private static TableColumnData[] availableTableColumnDataArray = new TableColumnData[] {
			new TableColumnData(Messages.ArchiveIndex_ColumnNameColumn, 60), new TableColumnData(Messages.ArchiveIndex_DataTypeColumn, 40) };

	/**
	 * Same two columns as the available list but a separate array, so each list reads its viewer
	 * columns from its own TableColumnData objects.
	 */
	private static TableColumnData[] selectedTableColumnDataArray = new TableColumnData[] {
			new TableColumnData(Messages.ArchiveIndex_ColumnNameColumn, 60), new TableColumnData(Messages.ArchiveIndex_DataTypeColumn, 40) };

	/**
	 * Set inside createAvailableBucket, which runs during the superclass constructor. These widget
	 * fields have no initializer, and adding one (even = null) would run after super() returns and
	 * wipe the widget.
	 */
	private Text filterText;

	private Button clearFilterButton;

	private Button moveUpButton;

	private Button moveDownButton;

	private Text totalText;

	public ArchiveIndexColumnListPanel(Composite parent, int style) {
		super(parent, style, false);
	}

	public static TableColumnData[] getAvailableTableColumnDataArray() {
		return availableTableColumnDataArray;
	}

	/**
	 * The text of the column of the list: 0 the attribute's name, 1 its data type.
	 */
	static String getText(Attribute attribute, int columnIndex) {
		// Any index other than 0 falls through to the data type.
		return columnIndex == 0 ? attribute.getName() : DatastoreModelEntity.getAttributeDataType(attribute);
	}

	@Override
	public String getAvailableGroupText() {
		return Messages.ArchiveIndex_EligibleColumnsGroup;
	}

	@Override
	public String getDestinationGroupText() {
		return Messages.ArchiveIndex_IndexColumnsGroup;
	}

	@Override
	protected TableViewer createAvailableBucket(Composite parent) {
		Composite filterComposite = new Composite(parent, SWT.NONE);
		filterComposite.setBackground(parent.getBackground());
		// Three cells in one row: the filter label, the filter text (which alone grabs the extra
		// width) and the clear button.
		filterComposite.setLayout(new GridLayout(3, false));
		filterComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		new Label(filterComposite, SWT.NONE).setText(Messages.ArchiveIndex_ColumnNameFilterLabel);
		filterText = BasePanel.createFilterTextWithFocusListener(filterComposite, Messages.CommonMessage_FilterDefault);
		filterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		clearFilterButton = new Button(filterComposite, SWT.PUSH);
		clearFilterButton.setText(Messages.CommonMessage_ClearFilterButton);
		// The next line casts the layout data of the table's parent to GridData and sets a
		// 150-pixel height hint, so the list keeps a fixed height instead of growing with its
		// rows; the index list does the same.
		TableViewer tableViewer = BasePanel.createTableViewer(parent, availableTableColumnDataArray, true);
		((GridData) tableViewer.getControl().getParent().getLayoutData()).heightHint = 150;
		return tableViewer;
	}

	@Override
	protected TableViewerColumn[] getAvailableBucketColumns() {
		return columns(availableTableColumnDataArray);
	}

	@Override
	protected TableViewer createDestinationBucket(Composite parent) {
		Composite buttonComposite = new Composite(parent, SWT.NONE);
		buttonComposite.setBackground(parent.getBackground());
		// Four cells in one row: move up, move down, the total label and the read-only total
		// field.
		buttonComposite.setLayout(new GridLayout(4, false));
		buttonComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		moveUpButton = new Button(buttonComposite, SWT.PUSH);
		moveUpButton.setText(Messages.ArchiveIndex_MoveUpButton);
		// Both move buttons start disabled, and nothing in this class enables them; the code that
		// gets them through the getters must turn them on.
		moveUpButton.setEnabled(false);
		moveDownButton = new Button(buttonComposite, SWT.PUSH);
		moveDownButton.setText(Messages.ArchiveIndex_MoveDownButton);
		moveDownButton.setEnabled(false);
		Label totalLabel = new Label(buttonComposite, SWT.NONE);
		totalLabel.setText(Messages.ArchiveIndex_TotalLabel);
		// The label grabs the spare width but aligns to its end, which pushes the label and the
		// 30-pixel total field to the right edge.
		totalLabel.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
		totalText = new Text(buttonComposite, SWT.BORDER | SWT.READ_ONLY);
		GridData totalData = new GridData(SWT.END, SWT.CENTER, false, false);
		totalData.widthHint = 30;
		totalText.setLayoutData(totalData);
		TableViewer tableViewer = BasePanel.createTableViewer(parent, selectedTableColumnDataArray, false);
		((GridData) tableViewer.getControl().getParent().getLayoutData()).heightHint = 150;
		return tableViewer;
	}

	@Override
	protected TableViewerColumn[] getDestinationBucketColumns() {
		return columns(selectedTableColumnDataArray);
	}

	/**
	 * Returns the viewer columns held by the given TableColumnData objects in array order, so
	 * entry i matches column i of the list.
	 */
	private static TableViewerColumn[] columns(TableColumnData[] columnDataArray) {
		TableViewerColumn[] columns = new TableViewerColumn[columnDataArray.length];
		for (int i = 0; i < columnDataArray.length; i++) {
			columns[i] = columnDataArray[i].getTableViewerColumn();
		}
		return columns;
	}

	@Override
	protected TableColumnLabelProvider getAvailableBucketLabelProvider() {
		return new AttributeLabelProvider();
	}

	@Override
	protected TableColumnLabelProvider getDestinationBucketLabelProvider() {
		return new AttributeLabelProvider();
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		super.setReadOnly(readOnly);
		// Beyond the superclass call, only the filter text is disabled here; the clear and move
		// buttons are left as they are.
		filterText.setEnabled(!readOnly);
	}

	public Text getFilterText() {
		return filterText;
	}

	public Button getClearFilterButton() {
		return clearFilterButton;
	}

	public Button getMoveUpButton() {
		return moveUpButton;
	}

	public Button getMoveDownButton() {
		return moveDownButton;
	}

	public Text getTotalText() {
		return totalText;
	}

	/**
	 * Shows the name and data type of an attribute in the column of that text.
	 */
	private static class AttributeLabelProvider extends TableColumnLabelProvider {

		@Override
		public String getText(Object element) {
			// Falls back to the base provider when the element is not an Attribute or the provider
			// has no column data to give an index.
			if (element instanceof Attribute && getTableColumnData() != null) {
				return ArchiveIndexColumnListPanel.getText((Attribute) element, getTableColumnData().getColumnIndex());
			}
			return super.getText(element);
		}
	}
}
