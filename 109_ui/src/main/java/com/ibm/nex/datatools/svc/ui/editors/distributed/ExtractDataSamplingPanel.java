/*
 * Builds a grid-layout panel holding a three-column table for extract data sampling settings. The
 * columns are the name, every-Nth and row-limit headers from the message bundle, given sizes 50,
 * 25 and 25. The constructor stores the toolkit and builds the widgets at once, creating its own
 * toolkit from the panel's display when none is passed. Callers reach the table and its columns
 * through the two getters after construction.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.datatools.svc.ui.Messages;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The Class ExtractDataSamplingPanel.
 */
public class ExtractDataSamplingPanel extends BasePanel {

	/** Copyright. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Org 2011";

	private TableViewer tableViewer;

	/**
	 * Filled by initGUI in the same order as the column data, so entry i belongs to the header at
	 * position i.
	 */
	private TableViewerColumn[] viewerColumns = new TableViewerColumn[3];

	private FormToolkit toolkit;

	/**
	 * Instantiates a new extract data sampling panel.
	 * 
	 * @param toolkit
	 *            the toolkit
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            the style to apply
	 */
	public ExtractDataSamplingPanel(FormToolkit toolkit, Composite parent,
			int style) {
		super(parent, style);
		this.toolkit = toolkit;
		initGUI();
	}

	/**
	 * Inits the gui.
	 */
	private void initGUI() {

		if (toolkit == null) {
			toolkit = new FormToolkit(getDisplay());
		}

		setLayout(new GridLayout());

		TableColumnData[] columnDatas = new TableColumnData[3];
		columnDatas[0] = new TableColumnData(this,
				Messages.ExtractDataSamplingPanel_NameColumn, 50);
		columnDatas[1] = new TableColumnData(this,
				Messages.ExtractDataSamplingPanel_EvertyNth, 25);
		columnDatas[2] = new TableColumnData(this,
				Messages.ExtractDataSamplingPanel_RowLimit, 25);
		tableViewer = createTableViewer(toolkit, this, columnDatas);
		for (int i = 0; i < columnDatas.length; i++) {
			viewerColumns[i] = columnDatas[i].getTableViewerColumn();
			// Each column stores its own position as data, so code holding only the TableColumn
			// can tell which one it is; the row-limit column carries 2.
			viewerColumns[i].getColumn().setData(new Integer(i));
		}
		layout();
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	public TableViewerColumn[] getViewerColumns() {
		return viewerColumns;
	}
}
