package com.ibm.nex.core.ui;

import com.ibm.nex.core.ui.tree.TableNode;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * This class can be used to display an entry in a column of a table.  This label
 * provider knows how to handle to items of type TableNode.
 *
 */
public class TableColumnLabelProvider extends ColumnLabelProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private ColumnViewer viewer;
	private TableViewerColumn viewerColumn;

	public ColumnViewer getViewer() {
		return viewer;
	}

	public TableViewerColumn getViewerColumn() {
		return viewerColumn;
	}

	/**
	 * Get the data associated with this column.
	 * @return the column data.
	 */
	public TableColumnData getTableColumnData() {
		// Fails with a NullPointerException if called before initialize has set viewerColumn.
		Object data = viewerColumn.getColumn().getData();
		// The column data must be attached with setData on the table column; any other data, or
		// none, makes the methods below fall back to the superclass behaviour.
		if (data instanceof TableColumnData) {
			return (TableColumnData) data;
		} else {
			return null;
		}
	}
	
	@Override
	protected void initialize(ColumnViewer viewer, ViewerColumn column) {
		super.initialize(viewer, column);
		this.viewer = viewer;
		// This provider only works on table viewer columns; any other ViewerColumn causes a
		// ClassCastException here.
		viewerColumn = (TableViewerColumn) column;
	}
	/**
	 * If the element contains a column data the element's text for that 
	 * column is returned.  
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof TableNode && getTableColumnData() != null) {
			TableNode tableNode = (TableNode) element;
			return tableNode.getText(getTableColumnData().getColumnIndex());
		} else {
			return super.getText(element);
		}
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof TableNode && getTableColumnData() != null) {
			TableNode tableNode = (TableNode) element;
			return tableNode.getImage(getTableColumnData().getColumnIndex());
		} else {
			return super.getImage(element);
		}
	}
	
	@Override
	public Color getForeground(Object element) {
		if (element instanceof TableNode && getTableColumnData() != null) {
			TableNode tableNode = (TableNode) element;
			// A null colour from the node falls through to the default foreground instead of being
			// returned.
			Color backgroundColor = tableNode.getForeground(getTableColumnData().getColumnIndex());
			if (backgroundColor != null)
				return backgroundColor;
		}
		
		return super.getForeground(element);
	}
	
	@Override
	public String getToolTipText(Object element) {
		if (element instanceof TableNode && getTableColumnData() != null) {
			TableNode tableNode = (TableNode) element;
			// Unlike the foreground, a null tooltip from the node is returned as is and does not
			// fall back to the superclass.
			return tableNode.getToolTipsString(getTableColumnData().getColumnIndex());
		} else {
			return super.getToolTipText(element);
		}
	}
}
