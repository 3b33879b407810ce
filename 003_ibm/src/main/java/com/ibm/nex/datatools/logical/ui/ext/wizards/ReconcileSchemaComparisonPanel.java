package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

/**
 * This panel lays out the schema comparison table: one row per package of the logical model, with
 * the schema of the data source it is compared with, chosen in the second column.
 * 
 * <pre>
 *  | Logical data model package | Data source schema |
 *  |  SCHEMA1                   |  SCHEMA1         v |
 * </pre>
 */
public class ReconcileSchemaComparisonPanel extends Composite {

	private TableViewer tableViewer;

	private TableViewerColumn packageColumnViewer;

	private TableViewerColumn schemaColumnViewer;

	public ReconcileSchemaComparisonPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	private void initGUI() {
		setLayout(new GridLayout());
		// One row selectable at a time; the full row is selected, so cells beyond the first can be
		// clicked.
		tableViewer = new TableViewer(this, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		Table table = tableViewer.getTable();
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// Created first, so it is column 0, which the label provider gives the package name; the
		// schema column is 1.
		packageColumnViewer = new TableViewerColumn(tableViewer, SWT.NONE);
		packageColumnViewer.getColumn().setText(Messages.ReconcileSchemaComparisonPanel_columnHeader_ldm);
		// Fixed widths of 250 pixels; the columns do not grow with the table.
		packageColumnViewer.getColumn().setWidth(250);
		// No label provider or editing support is set here; callers add them through the getters.
		schemaColumnViewer = new TableViewerColumn(tableViewer, SWT.NONE);
		schemaColumnViewer.getColumn().setText(Messages.ReconcileSchemaComparisonPanel_columnHeader_dataSource);
		schemaColumnViewer.getColumn().setWidth(250);
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	public TableViewerColumn getPackageColumnViewer() {
		return packageColumnViewer;
	}

	public TableViewerColumn getSchemaColumnViewer() {
		return schemaColumnViewer;
	}
}
