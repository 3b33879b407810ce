/*
 * Stacks a three-column table of extract files above a caption label and a tree of referenced
 * access plans, all in one column. The viewers and columns are only created here; getters hand
 * them to the caller, who supplies content and label providers.
 */
package com.ibm.nex.datatools.svc.ui.distributed;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.datatools.svc.ui.Messages;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The panel provides a table of extract files and a tree of referenced access plans.
 */
public class FileODSSourcePanel extends BasePanel {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private TableViewer tableViewer;
	/**
	 * Sized to match the three TableColumnData entries built in initGUI; the loop fills it by the
	 * same index.
	 */
	private TableViewerColumn[] viewerColumns = new TableViewerColumn[3];
	private TreeViewer dapViewer;

	public FileODSSourcePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	private void initGUI() {
		// One column with equal widths, so the table, the label and the tree are placed one below
		// another.
		GridLayout layout = new GridLayout(1, true);
		this.setLayout(layout);

		TableColumnData[] columnDatas = new TableColumnData[3];

		columnDatas[0] = new TableColumnData(this, Messages.FileODSSourcePanel_NameColumn, 40);
		columnDatas[1] = new TableColumnData(this, Messages.FileODSSourcePanel_ExtractFileColumn, 40);
		columnDatas[2] = new TableColumnData(this, Messages.FileODSSourcePanel_ExtractFileCompressed, 20);

		 tableViewer = createTableViewer(this, columnDatas);

		for (int i = 0; i < columnDatas.length; i++) {
			viewerColumns[i] = columnDatas[i].getTableViewerColumn();
			// Each column stores its index (0, 1 or 2) as its data, so code that holds only the
			// column can find its position.
			viewerColumns[i].getColumn().setData(new Integer(i));
		}

		// create a label for display referenced access plans.
		Label label = new Label(this, SWT.NONE);
		label.setText(Messages.FileODSSourcePanel_ReferencedDAP);
		label.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false));

		// create a tree viewer to display the access plans.
		dapViewer = createTreeViewer(this, -1);

		layout();
	}

	/**
	 * @return the tableViewer
	 */
	public TableViewer getTableViewer() {
		return tableViewer;
	}

	/**
	 * @return the viewerColumns
	 */
	public TableViewerColumn[] getViewerColumns() {
		return viewerColumns;
	}

	/**
	 * @return the dapViewer
	 */
	public TreeViewer getDapViewer() {
		return dapViewer;
	}
}
