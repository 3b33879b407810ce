/*
 * A wizard page that shows two-column property/value rows supplied by a SummaryDataProvider.
 * createControl builds the table with equal-width columns. Each time the page becomes visible the
 * table is cleared and filled again from the provider, so the rows reflect choices made on earlier
 * pages. The column titles default to message strings and can be changed before or after the table
 * exists.
 */
package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.Messages;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class SummaryWizardPage extends AbstractWizardPage {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	
	private String propertyColumnTitle = Messages.SummaryWizardPage_property;
	private String valueColumnTitle = Messages.SummaryWizardPage_value;
	private SummaryDataProvider dataProvider;
	private Table table;

	/**
	 * Constructor
	 * 
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public SummaryWizardPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Constructor
	 * 
	 * @param pageName
	 */
	public SummaryWizardPage(String pageName) {
		super(pageName);
	}
	
	
	/**
	 * Stored for createControl; if the table already has both columns, its first column header is
	 * renamed at once.
	 */
	public void setPropertyColumnTitle(String propertyColumnTitle) {
		this.propertyColumnTitle = propertyColumnTitle;
		
		if (table != null &&
				table.getColumnCount() >= 2) {
			table.getColumn(0).setText(propertyColumnTitle);
		}
	}
	
	
	/**
	 * Like setPropertyColumnTitle, but renames the second column.
	 */
	public void setValueColumnTitle(String valueColumnTitle) {
		this.valueColumnTitle = valueColumnTitle;
		
		if (table != null &&
				table.getColumnCount() >= 2) {
			table.getColumn(1).setText(valueColumnTitle);
		}
	}	

	/**
	 * Sets the class that will provide the summary data
	 * @param dataProvider
	 */
	public void setSummaryDataSource(SummaryDataProvider dataProvider) {
		this.dataProvider = dataProvider;
	}

	/**
	 * Creates the control to display on this wizard page
	 * 
	 * @param parent the parent widget
	 */
	public void createControl(Composite parent) {
		//Create the page control.
		Composite composite  = new Composite(parent, SWT.NONE); 
		
		//Sets the layout.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		
		composite.setLayout(gridLayout);
		
		//Sets the table.
		table = new Table(composite, SWT.BORDER);
		table.setLayoutData(new GridData(
				GridData.VERTICAL_ALIGN_FILL |
				GridData.HORIZONTAL_ALIGN_FILL |
				GridData.GRAB_VERTICAL |
				GridData.GRAB_HORIZONTAL));
		
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		TableLayout tableLayout = new TableLayout();
		table.setLayout(tableLayout);
		
		//Add the table columns.
		tableLayout.addColumnData(new ColumnWeightData(50, true));
		tableLayout.addColumnData(new ColumnWeightData(50, true));

		TableColumn propertyColumn = new TableColumn(table, SWT.NONE);
		propertyColumn.setText(propertyColumnTitle);
		
		TableColumn valueColumn = new TableColumn(table, SWT.NONE);
		valueColumn.setText(valueColumnTitle);	
		
		//Set the page control.
		setControl (composite);
	}
	
	/**
	 * The table is reloaded only when the page is shown, not when it is hidden.
	 */
	public void setVisible(boolean value) {
		super.setVisible(value);
		
		if (value == true) {
			loadSummaryData();
		}
	}

	/**
	 * Loads the summary data from the data provider.
	 */
	private void loadSummaryData() {
		if (dataProvider == null) return;
		
		table.removeAll();
		
		List<String[]> summaryData = dataProvider.getSummaryData();
		for (String [] text: summaryData) {
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(text);
		}
	}

}
