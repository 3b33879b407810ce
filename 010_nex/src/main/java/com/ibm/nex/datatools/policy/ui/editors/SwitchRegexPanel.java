/*
 * Builds a form panel with a wrapping description label, a bordered two-column table and an empty
 * button row below it, all created through one FormToolkit. The constructor stores the toolkit and
 * then calls initGUI, which builds every widget in a fixed order. Callers use the returned
 * TableViewer and its two TableViewerColumns to attach content, labels and editing. Each column
 * also carries a SwitchRegexTableEnum constant as its data, so code that receives a raw
 * TableColumn can tell the policy column from the regex column.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This class is the Regex table panel.
 * 
 * 
 */
public class SwitchRegexPanel extends Composite {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	/**
	 * Either passed into the constructor or, when null, replaced in initGUI by a toolkit bound to
	 * this panel's display; every child widget is created through it.
	 */
	private FormToolkit toolkit;

	private TableViewer tableViewer;
	private TableViewerColumn providerColumn;
	private TableViewerColumn regexColumn;

	/**
     * Create the panel.
     * 
     * @param toolkit the form toolkit, or null to create one
     * @param parent the parent composite
     * @param style the style
     */
    public SwitchRegexPanel(FormToolkit toolkit, Composite parent, int style) {
        super(parent, style);
        this.toolkit = toolkit;
        // Runs after the toolkit field is assigned, because initGUI checks that field for null
        // before creating any widgets.
        initGUI();
    }
    
    public void initGUI() {
    	if (toolkit == null) {
    	    toolkit = new FormToolkit(getDisplay());
    	}

    	// GridData is only honoured when the parent composite uses a GridLayout, so this panel
    	// expects such a parent.
    	setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    	setLayout(new GridLayout());
    	
    	{
    		Label descriptionLabel = toolkit.createLabel(this, Messages.LookupPolicyEditorHashMapPage_Description, SWT.WRAP);
    		descriptionLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    	}
    	
    	{
    		Composite panel = toolkit.createComposite(this, SWT.BORDER);
    		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
    		// The table area does not grab vertical space, so this hint is what fixes its height
    		// at 200 pixels.
    		gd.heightHint = 200;
    		panel.setLayoutData(gd);

    		// TableColumnLayout sizes the columns of the composite's single Table child; here the
    		// table is that child, so the weights 35 and 65 give a 350/650 split of a 1000-pixel
    		// width.
    		TableColumnLayout tableLayout = new TableColumnLayout();
    		panel.setLayout(tableLayout);

    		Table table = toolkit.createTable(panel, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
    		tableViewer = new TableViewer(table);

    		table.setHeaderVisible(true);
    		table.setLinesVisible(true);

			TableColumn providerTableColumn = new TableColumn(table, SWT.LEFT);
			// The enum tag is how code holding only this TableColumn identifies it as the policy
			// column.
			providerTableColumn.setData(SwitchRegexTableEnum.POLICY);
			providerTableColumn.setText(Messages.SwitchRegexPanel_PolicyColumn);
			tableLayout.setColumnData(providerTableColumn, new ColumnWeightData(35));
    		providerColumn = new TableViewerColumn(tableViewer, providerTableColumn);
    		
			TableColumn regexTableColumn = new TableColumn(table, SWT.LEFT);
			regexTableColumn.setData(SwitchRegexTableEnum.REGULAREXPRESSION);
			regexTableColumn.setText(Messages.SwitchRegexPanel_RegexColumn);
			tableLayout.setColumnData(regexTableColumn, new ColumnWeightData(65));
    		regexColumn = new TableViewerColumn(tableViewer, regexTableColumn);
    		
    	}
    	
    	{
    		// Two-column grid that grabs the remaining space; nothing is added to it in this
    		// class.
    		Composite buttonPanel = toolkit.createComposite(this);
    		buttonPanel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, true));
    		buttonPanel.setLayout(new GridLayout(2, false));
    	}
    }

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	public TableViewerColumn getProviderColumn() {
		return providerColumn;
	}

	public TableViewerColumn getRegexColumn() {
		return regexColumn;
	}

}
