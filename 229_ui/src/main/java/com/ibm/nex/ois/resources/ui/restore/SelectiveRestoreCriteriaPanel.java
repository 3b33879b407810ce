/*
 * Builds a form of SWT widgets for choosing selective-restore criteria, stacked in one grid
 * column: a start-table picker, a two-column table of relational tables, a group holding an AND/OR
 * choice, a three-column column-criteria table and an SQL WHERE text box, and a subset-file name
 * combo with a browse button. The constructor builds everything through initGUI and attaches no
 * listeners or data, so callers reach each widget through the getters to fill tables and combos
 * and to add behaviour. The static main and showGUI methods host the panel alone in a new Shell
 * and run an event loop until that shell is disposed.
 */
package com.ibm.nex.ois.resources.ui.restore;

import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Every widget field is assigned once in initGUI and never replaced, so a getter returns the same
 * widget for the life of the panel, or null if initGUI failed before reaching it.
 */
public class SelectiveRestoreCriteriaPanel extends org.eclipse.swt.widgets.Composite {
    private Label startTableLabel;
	private Combo startTableCombo;
	private Table relationalTableTable;
	private Button subsetFileBrowseButton;
	private Combo subsetFileNameCombo;
	private TableColumn columnCriteriaOperatorColumn;
	private Group selectedTableCriteriaGroup;
	private TableColumn columnCriteriaSelectionCriteriaColumn;
	private TableColumn columnCriteriaNameColumn;
	private TableColumn relationalTableReferenceColumn;
	private TableColumn relationalTableNameColumn;
	private Composite sqlWhereClauseComposite;
	private Composite subsetFileComposite;
	private Composite combineColumnCriteriaComposite;
	private Composite startTableComposite;
	private Label subsetFileLabel;
	private Text sqlWhereClauseText;
	private Label sqlWhereClauseLabel;
	private Table columnCriteriaTable;
	private Button orButton;
	private Button andButton;
	private Label combineCriteriaTypeLabel;

	/**
	* Auto-generated main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		showGUI();
	}
	
	    protected void checkSubclass() {
            // Disable the check that prevents subclassing of SWT components
    }
    public static void showGUI() {
		// Display.getDefault reuses the current display or creates one, so this standalone path
		// does not need one set up beforehand.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		// SWT.NULL is style 0, which asks for no extra style bits on the panel.
		SelectiveRestoreCriteriaPanel inst = new SelectiveRestoreCriteriaPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// initGUI already packs the panel, so a 0 x 0 size normally means construction stopped
		// early; the shell is then packed to its preferred size, otherwise it is sized from the
		// panel.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's borders and title bar to the panel's client size, so
			// the panel keeps its full packed size inside the window.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// The loop keeps the UI thread serving events and sleeps when none are queued, and it
		// returns only after the user closes the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public SelectiveRestoreCriteriaPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	private void initGUI() {
		try {
			// The grid has the default single column, so the four child blocks below stack top to
			// bottom in creation order.
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			thisLayout.marginWidth = 10;
			thisLayout.marginHeight = 10;
			thisLayout.verticalSpacing = 10;
			this.setLayout(thisLayout);
			{
				GridData startTableCompositeLData = new GridData();
				startTableCompositeLData.horizontalAlignment = GridData.FILL;
				startTableCompositeLData.grabExcessHorizontalSpace = true;
				// The start-table row spans the width but does not grab vertical space, so extra
				// height goes to the tables further down.
				startTableComposite = new Composite(this, SWT.NONE);
				GridLayout startTableCompositeLayout = new GridLayout();
				startTableCompositeLayout.numColumns = 2;
				startTableCompositeLayout.marginHeight = 0;
				startTableCompositeLayout.marginWidth = 0;
				startTableComposite.setLayout(startTableCompositeLayout);
				startTableComposite.setLayoutData(startTableCompositeLData);
				{
					GridData startTableLabelLData = new GridData();
					startTableLabel = new Label(startTableComposite, SWT.NONE);
					startTableLabel.setLayoutData(startTableLabelLData);
					startTableLabel.setText(Messages.SelectiveRestoreCriteriaPanel_StartTableLabel);
				}
				{
					GridData startTableComboLData = new GridData();
					startTableComboLData.horizontalAlignment = GridData.FILL;
					startTableComboLData.grabExcessHorizontalSpace = true;
					// READ_ONLY lets the user pick only from items a caller adds, never type a
					// table name.
					startTableCombo = new Combo(startTableComposite, SWT.READ_ONLY);
					startTableCombo.setLayoutData(startTableComboLData);
				}
			}
			{
				GridData relationalTablesTableLData = new GridData();
				relationalTablesTableLData.grabExcessHorizontalSpace = true;
				relationalTablesTableLData.horizontalAlignment = GridData.FILL;
				relationalTablesTableLData.grabExcessVerticalSpace = true;
				relationalTablesTableLData.verticalAlignment = GridData.FILL;
				// SWT applies minimumHeight only when grabExcessVerticalSpace is set, so this
				// table shrinks to no less than 20 pixels while sharing spare height with the
				// criteria group.
				relationalTablesTableLData.minimumHeight = 20;
				relationalTableTable = new Table(this, SWT.FULL_SELECTION | SWT.BORDER);
				relationalTableTable.setLayoutData(relationalTablesTableLData);
				relationalTableTable.setHeaderVisible(true);
				relationalTableTable.setLinesVisible(true);
				{
					relationalTableNameColumn = new TableColumn(relationalTableTable, SWT.CENTER);
					relationalTableNameColumn.setText(Messages.SelectiveRestoreCriteriaPanel_RelationalTableNameColumnHeader);
					// The widths give the relational table 234 + 120 = 354 pixels of columns
					// before any user resizing.
					relationalTableNameColumn.setWidth(234);
				}
				{
					relationalTableReferenceColumn = new TableColumn(relationalTableTable, SWT.LEFT);
					relationalTableReferenceColumn.setText(Messages.SelectiveRestoreCriteriaPanel_RelationalTableReferenceColumnHeader);
					relationalTableReferenceColumn.setWidth(120);
				}
			}
			{
				selectedTableCriteriaGroup = new Group(this, SWT.NONE);
				GridLayout group1Layout = new GridLayout();
				group1Layout.makeColumnsEqualWidth = true;
				group1Layout.marginHeight = 10;
				group1Layout.marginWidth = 10;
				group1Layout.verticalSpacing = 10;
				selectedTableCriteriaGroup.setLayout(group1Layout);
				GridData group1LData = new GridData();
				group1LData.horizontalAlignment = GridData.FILL;
				group1LData.grabExcessHorizontalSpace = true;
				group1LData.verticalAlignment = GridData.FILL;
				// Both this group and the relational table grab vertical space, so spare height is
				// split between them, and the group keeps at least 50 pixels.
				group1LData.minimumHeight = 50;
				group1LData.grabExcessVerticalSpace = true;
				selectedTableCriteriaGroup.setLayoutData(group1LData);
				selectedTableCriteriaGroup.setText(Messages.SelectiveRestoreCriteriaPanel_SelectedTableGroup);
				{
					GridData combineColumnCriteriaCompositeLData = new GridData();
					combineColumnCriteriaComposite = new Composite(selectedTableCriteriaGroup, SWT.NONE);
					GridLayout combineColumnCriteriaCompositeLayout = new GridLayout();
					combineColumnCriteriaCompositeLayout.numColumns = 3;
					combineColumnCriteriaCompositeLayout.horizontalSpacing = 10;
					combineColumnCriteriaCompositeLayout.marginHeight = 0;
					combineColumnCriteriaCompositeLayout.marginWidth = 0;
					combineColumnCriteriaCompositeLayout.verticalSpacing = 0;
					combineColumnCriteriaComposite.setLayout(combineColumnCriteriaCompositeLayout);
					combineColumnCriteriaComposite.setLayoutData(combineColumnCriteriaCompositeLData);
					{
						GridData combineCriteriaTypeLabelLData = new GridData();
						combineCriteriaTypeLabel = new Label(combineColumnCriteriaComposite, SWT.NONE);
						combineCriteriaTypeLabel.setLayoutData(combineCriteriaTypeLabelLData);
						combineCriteriaTypeLabel.setText(Messages.SelectiveRestoreCriteriaPanel_CombineCriteriaTypeLabel);
					}
					{
						GridData andButtonLData = new GridData();
						// Radio buttons in the same parent are mutually exclusive in SWT, so AND
						// and OR toggle each other, and neither starts selected.
						andButton = new Button(combineColumnCriteriaComposite, SWT.RADIO | SWT.LEFT);
						andButton.setLayoutData(andButtonLData);
						andButton.setText(Messages.SelectiveRestoreCriteriaPanel_AndButton);
					}
					{
						GridData orButtonLData = new GridData();
						orButton = new Button(combineColumnCriteriaComposite, SWT.RADIO | SWT.LEFT);
						orButton.setLayoutData(orButtonLData);
						orButton.setText(Messages.SelectiveRestoreCriteriaPanel_OrButton);
					}
				}
				{
					GridData columnCriteriaTableLData = new GridData();
					columnCriteriaTableLData.horizontalAlignment = GridData.FILL;
					columnCriteriaTableLData.verticalAlignment = GridData.FILL;
					columnCriteriaTableLData.grabExcessHorizontalSpace = true;
					columnCriteriaTableLData.grabExcessVerticalSpace = true;
					// The column-criteria table fills the group's middle, with 180 + 60 + 180 =
					// 420 pixels of initial column width.
					columnCriteriaTable = new Table(selectedTableCriteriaGroup, SWT.FULL_SELECTION | SWT.BORDER);
					columnCriteriaTable.setLayoutData(columnCriteriaTableLData);
					{
						columnCriteriaNameColumn = new TableColumn(columnCriteriaTable, SWT.CENTER);
						columnCriteriaNameColumn.setText(Messages.SelectiveRestoreCriteriaPanel_ColumnNameHeader);
						columnCriteriaNameColumn.setWidth(180);
					}
					{
						columnCriteriaOperatorColumn = new TableColumn(columnCriteriaTable, SWT.NONE);
						columnCriteriaOperatorColumn.setText(Messages.SelectiveRestoreCriteriaPanel_ColumnOperatorHeader);
						columnCriteriaOperatorColumn.setWidth(60);
					}
					{
						columnCriteriaSelectionCriteriaColumn = new TableColumn(columnCriteriaTable, SWT.LEFT);
						columnCriteriaSelectionCriteriaColumn.setText(Messages.SelectiveRestoreCriteriaPanel_ColumnSelectionCriteriaHeader);
						columnCriteriaSelectionCriteriaColumn.setWidth(180);
					}
					// Header and grid lines are switched on after the columns exist, which shows
					// the same result as the other table, where this is done first.
					columnCriteriaTable.setLinesVisible(true);
					columnCriteriaTable.setHeaderVisible(true);
				}
				{
					sqlWhereClauseComposite = new Composite(selectedTableCriteriaGroup, SWT.NONE);
					GridLayout sqlWhereClauseCompositeLayout = new GridLayout();
					sqlWhereClauseCompositeLayout.makeColumnsEqualWidth = true;
					sqlWhereClauseCompositeLayout.horizontalSpacing = 0;
					sqlWhereClauseCompositeLayout.marginHeight = 0;
					sqlWhereClauseCompositeLayout.verticalSpacing = 1;
					sqlWhereClauseCompositeLayout.marginWidth = 0;
					GridData sqlWhereClauseCompositeLData = new GridData();
					// The 48-pixel height hint caps the WHERE block's height, so the criteria
					// table above, not this box, takes the group's extra space.
					sqlWhereClauseCompositeLData.heightHint = 48;
					sqlWhereClauseCompositeLData.grabExcessHorizontalSpace = true;
					sqlWhereClauseCompositeLData.horizontalAlignment = GridData.FILL;
					sqlWhereClauseComposite.setLayoutData(sqlWhereClauseCompositeLData);
					sqlWhereClauseComposite.setLayout(sqlWhereClauseCompositeLayout);
					{
						GridData sqlWhereClauseLabelLData = new GridData();
						sqlWhereClauseLabelLData.grabExcessHorizontalSpace = true;
						sqlWhereClauseLabelLData.horizontalAlignment = GridData.FILL;
						sqlWhereClauseLabel = new Label(sqlWhereClauseComposite, SWT.NONE);
						sqlWhereClauseLabel.setLayoutData(sqlWhereClauseLabelLData);
						sqlWhereClauseLabel.setText(Messages.SelectiveRestoreCriteriaPanel_SQLWhereClauseLabel);
					}
					{
						GridData sqlWhereClauseTextLData = new GridData();
						sqlWhereClauseTextLData.horizontalAlignment = GridData.FILL;
						sqlWhereClauseTextLData.grabExcessHorizontalSpace = true;
						sqlWhereClauseTextLData.verticalAlignment = GridData.FILL;
						sqlWhereClauseTextLData.grabExcessVerticalSpace = true;
						// MULTI with WRAP and V_SCROLL wraps long clauses and scrolls them
						// vertically instead of widening the form.
						sqlWhereClauseText = new Text(sqlWhereClauseComposite, SWT.V_SCROLL | SWT.WRAP | SWT.MULTI | SWT.BORDER);
						sqlWhereClauseText.setLayoutData(sqlWhereClauseTextLData);
					}
				}
			}
			{
				GridData subsetFileCompositeLData = new GridData();
				subsetFileCompositeLData.grabExcessHorizontalSpace = true;
				subsetFileCompositeLData.horizontalAlignment = GridData.FILL;
				subsetFileComposite = new Composite(this, SWT.NONE);
				GridLayout subsetFileCompositeLayout = new GridLayout();
				subsetFileCompositeLayout.numColumns = 3;
				subsetFileCompositeLayout.horizontalSpacing = 10;
				subsetFileCompositeLayout.marginHeight = 0;
				subsetFileCompositeLayout.marginWidth = 0;
				subsetFileCompositeLayout.verticalSpacing = 0;
				subsetFileComposite.setLayout(subsetFileCompositeLayout);
				subsetFileComposite.setLayoutData(subsetFileCompositeLData);
				{
					GridData subsetFileLabelLData = new GridData();
					subsetFileLabel = new Label(subsetFileComposite, SWT.NONE);
					subsetFileLabel.setLayoutData(subsetFileLabelLData);
					subsetFileLabel.setText(Messages.SelectiveRestoreCriteriaPanel_DistributedSubsetFileLabel);
				}
				{
					GridData subsetFileNameComboLData = new GridData();
					subsetFileNameComboLData.horizontalAlignment = GridData.FILL;
					subsetFileNameComboLData.grabExcessHorizontalSpace = true;
					// Unlike the start-table combo, this combo uses style NONE, so the user may
					// type a file name as well as pick one.
					subsetFileNameCombo = new Combo(subsetFileComposite, SWT.NONE);
					subsetFileNameCombo.setLayoutData(subsetFileNameComboLData);
				}
				{
					GridData subsetFileBrowseButtonLData = new GridData();
					subsetFileBrowseButton = new Button(subsetFileComposite, SWT.PUSH | SWT.CENTER);
					subsetFileBrowseButton.setLayoutData(subsetFileBrowseButtonLData);
					// The browse label comes from a message key shared with the common request
					// panels rather than one specific to this panel.
					subsetFileBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton1);
				}
			}
			// The layout pass comes first so pack measures the children with their final grid data
			// and sets the panel to its preferred size.
			this.layout();
			this.pack();
		} catch (Exception e) {
			// A failure is only logged under the plug-in id; the panel stays partly built, and
			// every widget after the failing step is left null.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);
		}
	}

	/**
	 * @return the subsetFileLabel
	 */
	public Label getSubsetFileLabel() {
		// None of the widgets returned by these getters has a listener added here, so all
		// validation and data handling belongs to the caller.
		return subsetFileLabel;
	}

	/**
	 * @return the subsetFileComposite
	 */
	public Composite getSubsetFileComposite() {
		return subsetFileComposite;
	}

	/**
	 * @return the startTableCombo
	 */
	public Combo getStartTableCombo() {
		return startTableCombo;
	}

	/**
	 * @return the relationalTableTable
	 */
	public Table getRelationalTableTable() {
		return relationalTableTable;
	}

	/**
	 * @return the relationalTableNameColumn
	 */
	public TableColumn getRelationalTableNameColumn() {
		return relationalTableNameColumn;
	}

	/**
	 * @return the relationalTableReferenceColumn
	 */
	public TableColumn getRelationalTableReferenceColumn() {
		return relationalTableReferenceColumn;
	}

	/**
	 * @return the columnCriteriaTable
	 */
	public Table getColumnCriteriaTable() {
		return columnCriteriaTable;
	}

	/**
	 * @return the columnCriteriaNameColumn
	 */
	public TableColumn getColumnCriteriaNameColumn() {
		return columnCriteriaNameColumn;
	}

	/**
	 * @return the columnCriteriaSelectionCriteriaColumn
	 */
	public TableColumn getColumnCriteriaSelectionCriteriaColumn() {
		return columnCriteriaSelectionCriteriaColumn;
	}

	/**
	 * @return the sqlWhereClauseText
	 */
	public Text getSqlWhereClauseText() {
		return sqlWhereClauseText;
	}

	/**
	 * @return the andButton
	 */
	public Button getAndButton() {
		return andButton;
	}

	/**
	 * @return the orButton
	 */
	public Button getOrButton() {
		return orButton;
	}

	/**
	 * @return the columnCriteriaOperatorColumn
	 */
	public TableColumn getColumnCriteriaOperatorColumn() {
		return columnCriteriaOperatorColumn;
	}

	/**
	 * @return the subsetFileNameCombo
	 */
	public Combo getSubsetFileNameCombo() {
		return subsetFileNameCombo;
	}

	/**
	 * @return the subsetFileBrowseButton
	 */
	public Button getSubsetFileBrowseButton() {
		// This panel attaches no selection listener to the button, so any file browsing and any
		// update of the subset-file combo come from the caller.
		return subsetFileBrowseButton;
	}

}
