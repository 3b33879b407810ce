package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SelectColumnPanel extends AbstractFilterTableButtonsPanel {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Built once in the static block and shared by every panel. The two widths, 65 and 35, are
	 * percentages that add up to 100.
	 */
	private static List<TableColumnData> columnDatas = null;

	private Label entityNameHeaderLabel;
	private Label entityNameLabel;
	
	static {
		initializeColumnDataArray();
	}
	
	/**
	 * Initialize the column data array.
	 */
	private static void initializeColumnDataArray() {
		columnDatas = new ArrayList<TableColumnData>();
		addColumnData(Messages.SelectionColumnPanel_TableColumnNameColumn, 65);
		addColumnData(Messages.SelectionColumnPanel_TableDataTypeColumn, 35);
	}
	
	/**
	 * Add a column data object to the list.
	 * 
	 * @param columnName the column name.
	 * @param columnPercentWidth the column width percentage.
	 */
	private static void addColumnData(String columnName, int columnPercentWidth) {
		columnDatas.add(new TableColumnData(columnName, columnPercentWidth));
	}
	
	/**
	 * Construct the panel and load it into the parent object.
	 * 
	 * @param parent the parent panel.
	 * @param style the dialog style.
	 */
	public SelectColumnPanel(final Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel#createFilterComposite()
	 */
	public Composite createFilterComposite() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel#getPanelLayout()
	 */
	public GridLayout getPanelLayout() {
		return new GridLayout(1, false);
	}
	
	/**
	 * Returns the header label for the panel.
	 * 
	 * @return the header label for the panel.
	 */
	public Label getEntityNameHeaderLabel() {
		return entityNameHeaderLabel;
	}
	
	/**
	 * Returns the entity name label control for the panel.
	 * 
	 * @return the entity name label control for the panel.
	 */
	public Label getEntityNameLabel() {
		return entityNameLabel;
	}
	
	/**
	 * Create the GUI components
	 */
	private void initGUI() {
		
		Composite entityHeaderComposite = new Composite(this, SWT.NONE);
		GridLayout entityHeaderCompositeLayout = new GridLayout(2, false);
		// Zero margins keep the header label and entity name aligned with the table below.
		entityHeaderCompositeLayout.marginWidth = 0;
		entityHeaderCompositeLayout.marginHeight = 0;
		entityHeaderComposite.setLayout(entityHeaderCompositeLayout);
		
		entityNameHeaderLabel = new Label(entityHeaderComposite, SWT.NONE);
		entityNameLabel = new Label(entityHeaderComposite, SWT.NONE);
		
		// The table is created after the header composite, so it appears beneath it.
		createControls(null, null, columnDatas.toArray(new TableColumnData[0]), false, false, false);
		// The table's parent is assumed to carry GridData. Grabbing vertical space lets the table
		// take the extra height when the resizable dialog grows.
		GridData tableParentLayoutData = (GridData) getTableViewer().getTable().getParent().getLayoutData();
		tableParentLayoutData.grabExcessVerticalSpace = true;
	}

}
