/*
 * A composite with a header-less two-column table and a group of two radio buttons, related
 * selected by default. It exposes the table viewer and the buttons for a wizard page to wire up.
 * The constructor builds everything, and the columns keep a 30/70 split of the table's client
 * width on every resize.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class AddEntityTypePanel extends Composite {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private Table selectedEntityTable;
	private TableColumn propertyColumn;
	private TableColumn valueColumn;
	private TableViewer tableViewer;
	private Button relatedOptionButton;
	private Button referenceButton;

	/**
	 * AddEntityTypePanel Constructor
	 * 
	 */
	public AddEntityTypePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	protected void initGUI() {

		// Create grid layout
		GridLayout thisLayout = new GridLayout();
		// With no column count set, the grid has one column, so the table and the options group
		// stack vertically.
		thisLayout.makeColumnsEqualWidth = true;
		thisLayout.marginWidth = 0;
		thisLayout.marginHeight = 0;
		setLayout(thisLayout);

		// Create table
		selectedEntityTable = new Table(this, SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL);
		selectedEntityTable.setLayoutData(new GridData(SWT.FILL, SWT.TOP,
				true, true));

		selectedEntityTable.setHeaderVisible(false);
		selectedEntityTable.setLinesVisible(true);

		TableLayout tableLayout = new TableLayout();
		selectedEntityTable.setLayout(tableLayout);
		// The 30/70 weights match the split applied in the resize listener below.
		tableLayout.addColumnData(new ColumnWeightData(30, true));
		tableLayout.addColumnData(new ColumnWeightData(70, true));

		propertyColumn = new TableColumn(selectedEntityTable, SWT.NONE);
		valueColumn = new TableColumn(selectedEntityTable, SWT.NONE);

		// A client width of 500 gives columns of 150 and 350. Integer division can leave a pixel
		// unused: 333 gives 99 and 233. A width of 0 is skipped, so the columns are not shrunk to
		// nothing before the table is shown.
		selectedEntityTable.addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				Rectangle area = selectedEntityTable.getClientArea();
				if (area.width > 0) {
					propertyColumn.setWidth(area.width * 30 / 100);
					valueColumn.setWidth(area.width * 70 / 100);
				}
			}
		});

		// Create table viewer
		tableViewer = new TableViewer(selectedEntityTable);

		// Create group
		Group optionsGroup = new Group(this, SWT.NONE);
		optionsGroup.setText(Messages.AddEntityTypePanel_GroupText);
		optionsGroup.setLayout(new GridLayout());
		optionsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		optionsGroup.setEnabled(true);

		// Create radio group
		relatedOptionButton = new Button(optionsGroup, SWT.RADIO);
		relatedOptionButton.setText(Messages.AddEntityTypePanel_RelationButton);
		relatedOptionButton.setEnabled(true);
		// Radio buttons in the same group are exclusive; related starts selected and reference
		// unselected.
		relatedOptionButton.setSelection(true); // defaulted to related

		referenceButton = new Button(optionsGroup, SWT.RADIO);
		referenceButton
				.setText(Messages.AddEntityTypePanel_ReferenceButton);
		referenceButton.setEnabled(true);
		referenceButton.setSelection(false);

		layout();

	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	/**
	 * Only replaces the stored reference; the table built in initGUI is not rebound.
	 */
	public void setTableViewer(TableViewer tableViewer) {
		this.tableViewer = tableViewer;
	}

	public Button getRelatedOptionButton() {
		return relatedOptionButton;
	}

	public void setRelatedOptionButton(Button relatedOptionButton) {
		this.relatedOptionButton = relatedOptionButton;
	}

	public Button getReferenceButton() {
		return referenceButton;
	}

	public void setReferenceButton(Button referenceButton) {
		this.referenceButton = referenceButton;
	}

}
