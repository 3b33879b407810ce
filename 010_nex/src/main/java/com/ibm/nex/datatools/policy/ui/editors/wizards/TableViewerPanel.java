package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.core.ui.wizard.TableSelectorPanel;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Panel with a path label, a bordered three-column table viewer and an edit button in one group.
 * Callers supply the content, label providers and button listeners.
 */
public class TableViewerPanel 
	extends org.eclipse.swt.widgets.Composite {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private TableViewer itemViewer;
	private Label entityPathLabel;
	private Button editButton;	

	/**
	 * Main method to display a 
	 * table selector panel inside a new Shell.
	 */
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	 * Displays a 
	 * table selector panel inside a new Shell.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		FillLayout shellLayout = new FillLayout(SWT.HORIZONTAL);
		shell.setLayout(shellLayout);
		// This builds a TableSelectorPanel, not this class, so the preview does not show
		// TableViewerPanel.
		TableSelectorPanel inst = new TableSelectorPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.layout();
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	public TableViewerPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	 * Initializes the GUI.
	 */
	protected void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			// Zero margins let the group sit flush with the parent's edges.
			thisLayout.marginWidth = 0;
			thisLayout.marginHeight = 0;
			
			this.setLayout(thisLayout);
			{
				// create a group for holding the items
				Group tableGroup = new Group(this, SWT.NONE);
				GridLayout tableGroupLayout = new GridLayout();
				tableGroupLayout.makeColumnsEqualWidth = true;
				tableGroup.setLayout(tableGroupLayout);
				GridData groupGD = new GridData(GridData.FILL, GridData.FILL, true, false);
				// Fixed height hint of 200 pixels. The group grabs only horizontal space, so its
				// height does not grow with the parent.
				groupGD.heightHint = 200;
				tableGroup.setLayoutData(groupGD);

				// create the entity path label
				{
					// SWT.WRAP lets long entity paths wrap within the width the group grabs,
					// instead of widening the panel.
					entityPathLabel = new Label(tableGroup, SWT.WRAP);
					GridData entityPathLabelGD = new GridData(GridData.FILL, GridData.BEGINNING, true, false);
					entityPathLabel.setLayoutData(entityPathLabelGD);
				}
				
				// create a panel for holding the items
				Composite panel = new Composite(tableGroup,  SWT.BORDER);
				GridData gd = new GridData(GridData.FILL, GridData.FILL, true, true);				
				panel.setLayoutData(gd);
				
				TableColumnLayout tableLayout = new TableColumnLayout();
				// TableColumnLayout requires the table to be the only child of this composite,
				// which is why the table gets its own panel.
				panel.setLayout(tableLayout);

				// create a table to hold the items
				Table table = new Table(panel,  SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL );
				itemViewer = new TableViewer(table);
				itemViewer.getTable().setHeaderVisible(true);
				itemViewer.getTable().setLinesVisible(true);

				// Weights 10, 30 and 60 split the table width by percent. At 500 pixels that is
				// 50, 150 and 300. The true flag lets the user resize each column.
				tableLayout.setColumnData(new TableColumn(table, SWT.LEFT), 
						new ColumnWeightData(10, true));
				tableLayout.setColumnData(new TableColumn(table, SWT.LEFT), 
						new ColumnWeightData(30, true));
				tableLayout.setColumnData(new TableColumn(table, SWT.LEFT), 
						new ColumnWeightData(60, true));
				
				// create the edit button
				editButton = new Button(tableGroup, SWT.PUSH);
				editButton.setText(Messages.ConfigureLookupPolicyActionPanel_editBindButtonText);
				// SWT.END right-aligns the button below the table.
				editButton.setLayoutData(new GridData(SWT.END, GridData.FILL, false, false));								
			}			

			this.layout();
		} catch (Exception e) {
			// Errors here are logged, not rethrown, so the viewer, label or button getters may
			// return null after a failure.
			DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}
	
	/**
	 * Getter for the item viewer.
	 * @return The item viewer.
	 */
	public TableViewer getItemViewer(){
		return itemViewer;
	}
	
	/**
	 * Getter for the entity path label.
	 * @return The label containing the path of the information currently shown in the table.
	 */
	public Label getEntityPathLabel() {
		return entityPathLabel;
	}
	
	/**
	 * Setter for the label containing the path of the information 
	 * currently shown in the table.
	 * @param entityPathLabel
	 */
	public void setEntityPathLabel(Label entityPathLabel) {
		// Only replaces the reference. The label already in the group stays where it is, and the
		// new label is not placed into the layout.
		this.entityPathLabel = entityPathLabel;
	}

	/**
	 * Setter for the item viewer.
	 * @param itemViewer
	 */
	public void setItemViewer(TableViewer itemViewer) {
		// Replaces only the field. The original table stays in the layout, so a viewer over a
		// different table is not shown by this panel.
		this.itemViewer = itemViewer;
	}

	/**
	 * Getter for the edit button.
	 * @return The edit button.
	 */
	public Button getEditButton() {
		return editButton;
	}
}
