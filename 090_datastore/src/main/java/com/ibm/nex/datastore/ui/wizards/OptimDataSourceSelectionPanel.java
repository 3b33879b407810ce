package com.ibm.nex.datastore.ui.wizards;

import com.ibm.nex.datastore.ui.Messages;
import com.ibm.nex.datastore.ui.OptimDataSourceNativeGroupPanel;
import com.ibm.nex.datastore.ui.OptimDataSourcePropertiesPanel;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

/**
 * Panel listing the Optim data sources to choose from (name, database
 * connection, vendor and version; each column's index kept as its data), below
 * which either the design-time properties or the native properties of the
 * chosen data source are drawn.
 */
public class OptimDataSourceSelectionPanel extends Composite {

	private TableViewer dataSourceTableViewer;

	private TableViewerColumn[] columns;

	private OptimDataSourceNativeGroupPanel nativeGroup;

	private OptimDataSourcePropertiesPanel designTimePanel;

	public OptimDataSourceSelectionPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	private void initGUI() {
		setLayout(new GridLayout(1, false));
		// Grows in both directions when the parent lays out with GridLayout.
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite tablePanel = new Composite(this, SWT.NONE);
		GridData tableData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// 150 pixels of height keep some rows of the list in view once a property group is drawn
		// below it.
		tableData.heightHint = 150;
		tablePanel.setLayoutData(tableData);
		TableColumnLayout tableLayout = new TableColumnLayout();
		// The table sits alone in its own composite because TableColumnLayout must be the layout
		// of the table's parent. It sizes columns by weight.
		tablePanel.setLayout(tableLayout);
		Table table = new Table(tablePanel, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		dataSourceTableViewer = new TableViewer(table);
		String[] titles = { Messages.DataStoreBinding_OptimDataSource, Messages.OptimDataSourceWizard_DatabaseConnectionLabel,
				Messages.DataStoreBinding_common_Vendor, Messages.DataStoreBinding_common_Version };
		// Weights pair with the titles by index and must stay the same length. A table 600 pixels
		// wide gives about 180, 180, 120 and 120.
		int[] weights = { 30, 30, 20, 20 };
		columns = new TableViewerColumn[titles.length];
		for (int i = 0; i < titles.length; i++) {
			columns[i] = new TableViewerColumn(dataSourceTableViewer, SWT.LEFT);
			columns[i].getColumn().setText(titles[i]);
			// Each column keeps its index as data, so handlers can tell columns apart without
			// comparing titles.
			columns[i].getColumn().setData(Integer.valueOf(i));
			tableLayout.setColumnData(columns[i].getColumn(), new ColumnWeightData(weights[i]));
		}
	}

	/**
	 * Draws the design-time properties of the chosen data source.
	 */
	public void drawDesignGroup() {
		// Each call adds another panel below the table, and the getter returns only the last one.
		designTimePanel = new OptimDataSourcePropertiesPanel(this, SWT.NONE);
		designTimePanel.setGroupText(Messages.OptimDataSourcePanel_odsPropertiesGroupLabel);
		designTimePanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
	}

	/**
	 * Draws the native properties of the chosen data source, with the button
	 * choosing the native connection when asked for.
	 */
	public void drawNativeGroup(boolean drawNativeButton) {
		// Each call adds another group below the table, and the getter returns only the last one.
		nativeGroup = new OptimDataSourceNativeGroupPanel(this, SWT.NONE, drawNativeButton, false);
		nativeGroup.setGroupText(Messages.DataStoreBinding_NativePropertiesGroup);
		nativeGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
	}

	public TableViewer getDataSourceTableViewer() {
		return dataSourceTableViewer;
	}

	public TableViewerColumn[] getColumns() {
		return columns;
	}

	/**
	 * Null until drawNativeGroup has been called.
	 */
	public OptimDataSourceNativeGroupPanel getNativeGroup() {
		return nativeGroup;
	}

	/**
	 * Null until drawDesignGroup has been called.
	 */
	public OptimDataSourcePropertiesPanel getDesignTimePanel() {
		return designTimePanel;
	}
}
