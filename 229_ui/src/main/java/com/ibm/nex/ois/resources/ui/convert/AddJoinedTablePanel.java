/*
 * Builds the widgets for the add-joined-table dialog as an SWT composite with a one-column grid.
 * From top to bottom it holds a header row (a caption plus a blank label for the source table
 * name), a joinable-tables table, a hidden spacer, and a relationships table. Each table allows a
 * single selection and has one left-aligned column. Everything is created in the constructor
 * through initGUI. The getters hand the label and both tables to the dialog, which fills them and
 * attaches viewers. showGUI can also open the panel on its own in a new shell with its own event
 * loop.
 */
package com.ibm.nex.ois.resources.ui.convert;

import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class AddJoinedTablePanel extends Composite {

	private Label tableNameLabel;
	private Label tableSpacingLabel;
	private TableColumn relationshipTableNameColumn;
	private TableColumn joinableTablesTableNameColumn;
	private Table relationshipTable;
	private Table joinableTablesTable;
	private Composite tableNameComposite;
	private Label tableNameHeaderLabel;

	/**
	* Auto-generated main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		// Runs the panel standalone, outside the dialog, for viewing its layout.
		showGUI();
	}
	
	/**
	* Disables the SWT check that prevents subclassing of this
	* org.eclipse.swt.widgets.Composite.
	*/
	protected void checkSubclass() {
	}
	
	/**
	* Auto-generated method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		AddJoinedTablePanel inst = new AddJoinedTablePanel(shell, SWT.NULL);
		// initGUI normally fixes the size at 423x206, so the else branch usually runs; the 0x0
		// case is reached only if construction failed before setSize.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's borders and title bar to the panel size, so the whole
			// 423x206 panel stays visible inside the shell.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// The usual SWT loop dispatches events until the user closes the shell, sleeping whenever
		// no events are queued.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public AddJoinedTablePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	 * Any exception thrown while building the widgets is logged rather than rethrown, so the
	 * fields created after the failure stay null and the getters may return null.
	 */
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			// GridLayout adds marginLeft to marginWidth (and marginTop to marginHeight), so each
			// edge gets an inset of 8 + 8 = 16 pixels.
			thisLayout.marginLeft = 8;
			thisLayout.marginRight = 8;
			thisLayout.marginTop = 8;
			thisLayout.marginBottom = 8;
			thisLayout.marginHeight = 8;
			thisLayout.marginWidth = 8;
			thisLayout.verticalSpacing = 4;
			thisLayout.horizontalSpacing = 4;
			this.setLayout(thisLayout);
			{
				tableNameComposite = new Composite(this, SWT.NONE);
				GridLayout tableNameCompositeLayout = new GridLayout();
				tableNameCompositeLayout.numColumns = 2;
				tableNameCompositeLayout.marginWidth = 0;
				tableNameCompositeLayout.marginHeight = 0;
				GridData tableNameCompositeLData = new GridData();
				tableNameCompositeLData.grabExcessHorizontalSpace = true;
				tableNameCompositeLData.horizontalAlignment = GridData.FILL;
				tableNameCompositeLData.verticalAlignment = GridData.BEGINNING;
				// Fixes the header row at 21 pixels high, so the two tables below share all of the
				// remaining vertical space.
				tableNameCompositeLData.heightHint = 21;
				tableNameComposite.setLayoutData(tableNameCompositeLData);
				tableNameComposite.setLayout(tableNameCompositeLayout);
				{
					GridData tableNameHeaderLabelLData = new GridData();
					tableNameHeaderLabelLData.verticalAlignment = GridData.BEGINNING;
					tableNameHeaderLabel = new Label(tableNameComposite, SWT.NONE);
					tableNameHeaderLabel.setLayoutData(tableNameHeaderLabelLData);
					tableNameHeaderLabel.setText(Messages.AddJoinedTableDialog_SourceTableHeader);
				}
				{
					// Left empty here; the dialog sets its text to the context's source table
					// name.
					GridData tableNameLabelLData = new GridData();
					tableNameLabelLData.heightHint = 13;
					tableNameLabelLData.grabExcessHorizontalSpace = true;
					tableNameLabelLData.horizontalAlignment = GridData.FILL;
					tableNameLabelLData.verticalAlignment = GridData.BEGINNING;
					tableNameLabel = new Label(tableNameComposite, SWT.NONE);
					tableNameLabel.setLayoutData(tableNameLabelLData);
				}
			}
			{
				GridData joinableTablesTableLData = new GridData();
				joinableTablesTableLData.grabExcessVerticalSpace = true;
				joinableTablesTableLData.grabExcessHorizontalSpace = true;
				joinableTablesTableLData.horizontalAlignment = GridData.FILL;
				joinableTablesTableLData.verticalAlignment = GridData.FILL;
				// SWT.SINGLE allows at most one selected row, which the dialog relies on when
				// mapping the selection index to a joinable table.
				joinableTablesTable = new Table(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE);
				joinableTablesTable.setLayoutData(joinableTablesTableLData);
				joinableTablesTable.setHeaderVisible(true);
				joinableTablesTable.setLinesVisible(true);
				{
					joinableTablesTableNameColumn = new TableColumn(joinableTablesTable, SWT.LEFT);
					joinableTablesTableNameColumn.setText(Messages.AddJoinedTableDialog_JoinableTablesTableNameColumnHeader); 
					// This is only the starting width; the dialog's resize listener later widens
					// the column to the table's client area.
					joinableTablesTableNameColumn.setWidth(182);
				}
			}
			{
				GridData tableSpacingLabelLData = new GridData();
				// GridLayout still reserves room for an invisible control, so this 4-pixel label
				// plus the 4-pixel vertical spacing on each side leaves a 12-pixel gap between the
				// two tables.
				tableSpacingLabelLData.widthHint = 0;
				tableSpacingLabelLData.heightHint = 4;
				tableSpacingLabel = new Label(this, SWT.NONE);
				tableSpacingLabel.setLayoutData(tableSpacingLabelLData);
				tableSpacingLabel.setVisible(false);
			}
			{
				GridData relationshipTableLData = new GridData();
				relationshipTableLData.grabExcessHorizontalSpace = true;
				relationshipTableLData.horizontalAlignment = GridData.FILL;
				relationshipTableLData.verticalAlignment = GridData.FILL;
				relationshipTableLData.grabExcessVerticalSpace = true;
				// Starts empty; the dialog sets its input to the constraint names of whichever
				// joinable table is selected.
				relationshipTable = new Table(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE);
				relationshipTable.setLayoutData(relationshipTableLData);
				relationshipTable.setHeaderVisible(true);
				relationshipTable.setLinesVisible(true);
				{
					relationshipTableNameColumn = new TableColumn(relationshipTable, SWT.LEFT);
					relationshipTableNameColumn.setText(Messages.AddJoinedTableDialog_RelationshipTableNameColumnHeader);
					relationshipTableNameColumn.setWidth(283);
				}
			}
			this.layout();
			this.pack();
			// pack computes a preferred size first, then setSize overrides it with 423x206, and
			// the dialog reads these bounds as its width and height hints.
			this.setSize(423, 206);
		} catch (Exception e) {
		    RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}



	public Label getTableNameLabel() {
		return tableNameLabel;
	}

	public Table getJoinableTablesTable() {
		return joinableTablesTable;
	}

	public Table getRelationshipTable() {
		return relationshipTable;
	}

}
