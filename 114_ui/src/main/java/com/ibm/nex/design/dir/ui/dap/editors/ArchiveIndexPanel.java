/*
 * Lays out an archive index editor page. A group holds the index table on the left and the add and
 * remove buttons on the right, and an ArchiveIndexColumnListPanel below it takes the remaining
 * space. It only builds widgets; the viewer, columns, buttons and column panel are handed to
 * callers through getters to fill and wire.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * The archive indexes of a table: the indexes (their name and number of columns) with the
 * buttons that add and remove one, above the columns of the index selected.
 */
public class ArchiveIndexPanel extends BasePanel {

	/**
	 * An instance array, unlike the static ones in the column list panel, so each panel reads its
	 * own viewer columns.
	 */
	private TableColumnData[] indexColumnDataArray = new TableColumnData[] {
			new TableColumnData(Messages.ArchiveIndex_IndexNameColumn, 60),
			new TableColumnData(Messages.ArchiveIndex_NumberOfColumnsColumn, 40) };

	private TableViewer indexTableViewer;

	private TableViewerColumn[] indexTableViewerColumns;

	private Button addButton;

	private Button removeButton;

	private ArchiveIndexColumnListPanel columnListPanel;

	public ArchiveIndexPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout());
		Group indexesGroup = new Group(this, SWT.NONE);
		indexesGroup.setText(Messages.ArchiveIndex_IndexesGroup);
		indexesGroup.setLayout(new GridLayout(2, false));
		indexesGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// The index table's parent gets a 100-pixel height hint on its GridData, smaller than the
		// 150 used for the column lists.
		indexTableViewer = BasePanel.createTableViewer(indexesGroup, indexColumnDataArray, false);
		((GridData) indexTableViewer.getControl().getParent().getLayoutData()).heightHint = 100;
		// Only this table is given a table viewer editor; the column lists are not.
		BasePanel.createTableViewerEditor(indexTableViewer);
		// Read after the viewer is created from the same array, so entry i is column i of the
		// index table.
		indexTableViewerColumns = new TableViewerColumn[indexColumnDataArray.length];
		for (int i = 0; i < indexColumnDataArray.length; i++) {
			indexTableViewerColumns[i] = indexColumnDataArray[i].getTableViewerColumn();
		}
		Composite buttons = new Composite(indexesGroup, SWT.NONE);
		buttons.setLayout(new GridLayout());
		buttons.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		addButton = new Button(buttons, SWT.PUSH);
		addButton.setText(Messages.ArchiveIndex_AddIndexButton);
		addButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		removeButton = new Button(buttons, SWT.PUSH);
		removeButton.setText(Messages.ArchiveIndex_RemoveIndexButton);
		removeButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Added after the group, so it sits below it in the single-column layout, and it grabs
		// both ways to fill the rest of the panel.
		columnListPanel = new ArchiveIndexColumnListPanel(this, SWT.NONE);
		columnListPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

	public TableViewer getIndexTableViewer() {
		return indexTableViewer;
	}

	public TableViewerColumn[] getIndexTableViewerColumns() {
		return indexTableViewerColumns;
	}

	public Button getAddButton() {
		return addButton;
	}

	public Button getRemoveButton() {
		return removeButton;
	}

	public ArchiveIndexColumnListPanel getColumnListPanel() {
		return columnListPanel;
	}
}
