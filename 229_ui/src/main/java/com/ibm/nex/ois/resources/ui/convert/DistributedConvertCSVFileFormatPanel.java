/*
 * Builds, but does not fill, an SWT panel with two stacked groups. The upper group has a label and
 * combo for a start table, above a tree of joined tables with add and remove buttons beside it.
 * The lower group has an available-columns table and a generated-columns table, with add and
 * remove buttons between them and move-down and move-up buttons below. The constructor builds
 * every widget through initGUI and then lays them out. The panel registers no listeners and loads
 * no data, so other code works through the getters to fill the widgets and react to the buttons.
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Tree;

/**
* Panel for the CSV file format options of a distributed convert.
 */
public class DistributedConvertCSVFileFormatPanel extends
		org.eclipse.swt.widgets.Composite {
	private Group startTableGroup;
	private Label emptyLabel1;
	private Composite emptyComposite2;
	private Tree joinedTablesTree;
	private Button moveUpButton;
	private Button moveDownButton;
	private Composite moveControlsComposite;
	private Composite emptyComposite1;
	private Composite columnsControlsComposite;
	private Composite columnsComposite;
	private Button removeColumnButton;
	private Button addColumnButton;
	private TableColumn tableNameTableColumn;
	private TableColumn selectedColumnsTableColumn;
	private Table generatedColumnsTable;
	private TableColumn availableColumnsTableColumn;
	private Table availableColumnsTable;
	private Composite addTableControlsComposite;
	private Composite selectedColumnsComposite;
	private Composite selectedColumnsControlsComposite;
	private Composite availableColumnsComposite;
	private Group columnsGroup;
	private Button removeButton;
	private Button addJoinedTablesButton;
	private Composite tableTreeComposite;
	private Composite addTablesComposite;
	private Combo startTableCombo;
	private Label startTableLabel;
	private Composite startTableComposite;

	/**
	* Main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		showGUI();
	}
	
    /**
	* Overridden to allow subclassing of this 
	* org.eclipse.swt.widgets.Composite.
	*/
	protected void checkSubclass() {
    }
	
	/**
	 * Preview harness: it puts a fresh panel into a new Shell on the default Display, sizes the
	 * shell, and then runs the event loop on the calling thread until the shell is disposed, so
	 * the call blocks until the window closes.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		DistributedConvertCSVFileFormatPanel inst = new DistributedConvertCSVFileFormatPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A panel that has just been constructed has not been given a size, so it reports 0x0. In
		// that case both the panel and the shell shrink to their preferred sizes instead of
		// opening at zero size.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim turns the panel's client size into an outer shell size by adding the
			// window border and title bar. For a 400x300 panel the shell comes out somewhat larger
			// than 400x300.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT loop: it dispatches pending events and sleeps when none are queued, which
		// keeps the preview alive without busy-waiting.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	/**
	 * Every child widget is created here through initGUI, so the getters return live widgets once
	 * construction finishes, unless initGUI caught an exception partway through.
	 */
	public DistributedConvertCSVFileFormatPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	 * Nested blocks mirror the widget tree. Each block creates its GridData and layout, then the
	 * widget, then that widget's children, and each child's parent must exist before the child is
	 * built.
	 */
	private void initGUI() {
		try {
			// The root grid has one column, so the start-table group and the columns group stack
			// vertically. Both grab excess vertical space, so any extra height is shared between
			// them.
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				GridData startTableGroupLData = new GridData();
				startTableGroupLData.grabExcessVerticalSpace = true;
				startTableGroupLData.verticalAlignment = GridData.FILL;
				startTableGroupLData.horizontalAlignment = GridData.FILL;
				startTableGroupLData.grabExcessHorizontalSpace = true;
				startTableGroup = new Group(this, SWT.NONE);
				GridLayout startTableGroupLayout = new GridLayout();
				startTableGroupLayout.makeColumnsEqualWidth = true;
				startTableGroup.setLayout(startTableGroupLayout);
				startTableGroup.setLayoutData(startTableGroupLData);
				startTableGroup.setText(Messages.DistributedConvertCSVFileFormatPanel_StartTableGroup);
				{
					GridData startTableCompositeLData = new GridData();
					startTableCompositeLData.horizontalAlignment = GridData.FILL;
					startTableCompositeLData.grabExcessHorizontalSpace = true;
					// Two-column row: the label takes its natural width and the combo, which grabs
					// horizontal space, stretches to fill the rest.
					startTableComposite = new Composite(startTableGroup, SWT.NONE);
					GridLayout startTableCompositeLayout = new GridLayout();
					startTableCompositeLayout.numColumns = 2;
					startTableComposite.setLayout(startTableCompositeLayout);
					startTableComposite.setLayoutData(startTableCompositeLData);
					{
						GridData startTableLabelLData = new GridData();
						startTableLabel = new Label(startTableComposite, SWT.NONE);
						startTableLabel.setLayoutData(startTableLabelLData);
						startTableLabel.setText(Messages.DistributedConvertCSVFileFormatPanel_StartTableLabel);
					}
					{
						GridData startTableComboLData = new GridData();
						startTableComboLData.horizontalAlignment = GridData.FILL;
						startTableComboLData.grabExcessHorizontalSpace = true;
						// With no SWT.READ_ONLY style the combo's text field is editable, so its
						// text may not match any item in its list.
						startTableCombo = new Combo(startTableComposite, SWT.NONE);
						startTableCombo.setLayoutData(startTableComboLData);
					}
				}
				{
					GridData addTablesCompositeLData = new GridData();
					addTablesCompositeLData.verticalAlignment = GridData.FILL;
					addTablesCompositeLData.horizontalAlignment = GridData.FILL;
					addTablesCompositeLData.grabExcessVerticalSpace = true;
					addTablesCompositeLData.grabExcessHorizontalSpace = true;
					// Two-column area: the tree sits on the left and takes the spare width and
					// height, and the button column sits on the right.
					addTablesComposite = new Composite(startTableGroup, SWT.NONE);
					GridLayout addTablesCompositeLayout = new GridLayout();
					addTablesCompositeLayout.numColumns = 2;
					addTablesComposite.setLayout(addTablesCompositeLayout);
					addTablesComposite.setLayoutData(addTablesCompositeLData);
					{
						GridData tableTreeCompositeLData = new GridData();
						tableTreeCompositeLData.horizontalAlignment = GridData.FILL;
						tableTreeCompositeLData.verticalAlignment = GridData.FILL;
						tableTreeCompositeLData.grabExcessVerticalSpace = true;
						tableTreeCompositeLData.grabExcessHorizontalSpace = true;
						tableTreeComposite = new Composite(addTablesComposite, SWT.NONE);
						GridLayout tableTreeCompositeLayout = new GridLayout();
						tableTreeCompositeLayout.makeColumnsEqualWidth = true;
						tableTreeComposite.setLayout(tableTreeCompositeLayout);
						tableTreeComposite.setLayoutData(tableTreeCompositeLData);
						{
							GridData joinedTablesTreeLData = new GridData();
							joinedTablesTreeLData.verticalAlignment = GridData.FILL;
							joinedTablesTreeLData.grabExcessVerticalSpace = true;
							joinedTablesTreeLData.horizontalAlignment = GridData.FILL;
							joinedTablesTreeLData.grabExcessHorizontalSpace = true;
							// The tree is created empty, and its items come from whatever code
							// calls getJoinedTablesTree.
							joinedTablesTree = new Tree(tableTreeComposite, SWT.BORDER);
							joinedTablesTree.setLayoutData(joinedTablesTreeLData);
						}
					}
					{
						GridData addTableControlsCompositeLData = new GridData();
						addTableControlsCompositeLData.verticalAlignment = GridData.FILL;
						addTableControlsCompositeLData.grabExcessVerticalSpace = true;
						// The button column fills vertically but does not grab horizontal space,
						// so all extra width goes to the tree.
						addTableControlsComposite = new Composite(addTablesComposite, SWT.NONE);
						GridLayout addTableControlsCompositeLayout = new GridLayout();
						addTableControlsCompositeLayout.makeColumnsEqualWidth = true;
						addTableControlsComposite.setLayout(addTableControlsCompositeLayout);
						addTableControlsComposite.setLayoutData(addTableControlsCompositeLData);
						{
							GridData addJoinedTablesButtonLData = new GridData();
							// Horizontal FILL on both buttons stretches each one to the width of
							// the column, so the two buttons line up at the width of the wider
							// label.
							addJoinedTablesButtonLData.horizontalAlignment = GridData.FILL;
							addJoinedTablesButton = new Button(addTableControlsComposite, SWT.PUSH | SWT.CENTER);
							addJoinedTablesButton.setLayoutData(addJoinedTablesButtonLData);
							addJoinedTablesButton.setText(Messages.DistributedConvertCSVFileFormatPanel_AddJoinedTablesButton);
						}
						{
							GridData removeButtonLData = new GridData();
							removeButtonLData.horizontalAlignment = GridData.FILL;
							removeButton = new Button(addTableControlsComposite, SWT.PUSH | SWT.CENTER);
							removeButton.setLayoutData(removeButtonLData);
							removeButton.setText(Messages.DistributedConvertCSVFileFormatPanel_RemoveButton);
						}
					}
				}
			}
			{
				GridData columnsGroupLData = new GridData();
				columnsGroupLData.verticalAlignment = GridData.FILL;
				columnsGroupLData.grabExcessVerticalSpace = true;
				columnsGroupLData.horizontalAlignment = GridData.FILL;
				columnsGroupLData.grabExcessHorizontalSpace = true;
				// The lower group uses a default one-column grid, so the three-part columns area
				// sits above the row of move buttons.
				columnsGroup = new Group(this, SWT.NONE);
				GridLayout columnsGroupLayout = new GridLayout();
				columnsGroup.setLayout(columnsGroupLayout);
				columnsGroup.setLayoutData(columnsGroupLData);
				columnsGroup.setText(Messages.DistributedConvertCSVFileFormatPanel_ColumnsGroup);
				{
					GridData columnsCompositeLData = new GridData();
					columnsCompositeLData.verticalAlignment = GridData.FILL;
					columnsCompositeLData.grabExcessVerticalSpace = true;
					columnsCompositeLData.horizontalAlignment = GridData.FILL;
					columnsCompositeLData.grabExcessHorizontalSpace = true;
					// Three cells left to right: the available-columns table, the narrow
					// add/remove button column, and the generated-columns table. The outer cells
					// grab space and the middle one does not.
					columnsComposite = new Composite(columnsGroup, SWT.NONE);
					GridLayout columnsCompositeLayout = new GridLayout();
					columnsCompositeLayout.numColumns = 3;
					columnsComposite.setLayout(columnsCompositeLayout);
					columnsComposite.setLayoutData(columnsCompositeLData);
					{
						GridData availableColumnsCompositeLData = new GridData();
						availableColumnsCompositeLData.verticalAlignment = GridData.FILL;
						availableColumnsCompositeLData.grabExcessVerticalSpace = true;
						availableColumnsCompositeLData.horizontalAlignment = GridData.FILL;
						availableColumnsCompositeLData.grabExcessHorizontalSpace = true;
						availableColumnsComposite = new Composite(columnsComposite, SWT.NONE);
						GridLayout availableColumnsCompositeLayout = new GridLayout();
						availableColumnsCompositeLayout.makeColumnsEqualWidth = true;
						availableColumnsComposite.setLayout(availableColumnsCompositeLayout);
						availableColumnsComposite.setLayoutData(availableColumnsCompositeLData);
						{
							GridData availableColumnsTableLData = new GridData();
							availableColumnsTableLData.verticalAlignment = GridData.FILL;
							availableColumnsTableLData.grabExcessVerticalSpace = true;
							availableColumnsTableLData.horizontalAlignment = GridData.FILL;
							availableColumnsTableLData.grabExcessHorizontalSpace = true;
							// SWT.SINGLE allows only one selected row at a time, and
							// FULL_SELECTION highlights the whole row instead of just the first
							// cell.
							availableColumnsTable = new Table(availableColumnsComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
							availableColumnsTable.setLayoutData(availableColumnsTableLData);
							availableColumnsTable.setHeaderVisible(true);
							availableColumnsTable.setLinesVisible(true);
							{
								availableColumnsTableColumn = new TableColumn(availableColumnsTable, SWT.NONE);
								availableColumnsTableColumn.setText(Messages.DistributedConvertCSVFileFormatPanel_AvailableColumnsTableColumn);
								// The 60-pixel width is fixed when the column is created. Nothing
								// here resizes the column when the table grows, so text wider than
								// 60 pixels is cut off until the user drags the header.
								availableColumnsTableColumn.setWidth(60);
							}
						}
					}
					{
						GridData columnControlsCompositeLData = new GridData();
						// Centered and not grabbing space, this column stays as narrow as its
						// buttons between the two tables.
						columnControlsCompositeLData.horizontalAlignment = GridData.CENTER;
						selectedColumnsControlsComposite = new Composite(columnsComposite, SWT.NONE);
						GridLayout columnControlsCompositeLayout = new GridLayout();
						columnControlsCompositeLayout.makeColumnsEqualWidth = true;
						selectedColumnsControlsComposite.setLayout(columnControlsCompositeLayout);
						selectedColumnsControlsComposite.setLayoutData(columnControlsCompositeLData);
						{
							GridData addColumnButtonLData = new GridData();
							// The hints fix each button at 28 by 23 pixels whatever its label, so
							// a longer translated label may not fit.
							addColumnButtonLData.widthHint = 28;
							addColumnButtonLData.heightHint = 23;
							addColumnButton = new Button(selectedColumnsControlsComposite, SWT.PUSH | SWT.CENTER);
							addColumnButton.setLayoutData(addColumnButtonLData);
							addColumnButton.setText(Messages.DistributedConvertCSVFileFormatPanel_AddColumnButton);
						}
						{
							GridData removeColumnButtonLData = new GridData();
							removeColumnButtonLData.widthHint = 28;
							removeColumnButtonLData.heightHint = 23;
							removeColumnButton = new Button(selectedColumnsControlsComposite, SWT.PUSH | SWT.CENTER);
							removeColumnButton.setLayoutData(removeColumnButtonLData);
							removeColumnButton.setText(Messages.DistributedConvertCSVFileFormatPanel_RemoveColumnButton);
						}
					}
					{
						GridData selectedColumnsCompositeLData = new GridData();
						selectedColumnsCompositeLData.verticalAlignment = GridData.FILL;
						selectedColumnsCompositeLData.grabExcessVerticalSpace = true;
						selectedColumnsCompositeLData.horizontalAlignment = GridData.FILL;
						selectedColumnsCompositeLData.grabExcessHorizontalSpace = true;
						selectedColumnsComposite = new Composite(columnsComposite, SWT.NONE);
						selectedColumnsComposite.setLayoutData(selectedColumnsCompositeLData);
						GridLayout selectedColumnsCompositeLayout = new GridLayout();
						selectedColumnsCompositeLayout.makeColumnsEqualWidth = true;
						selectedColumnsComposite.setLayout(selectedColumnsCompositeLayout);
						selectedColumnsComposite.setLayoutData(selectedColumnsCompositeLData);
						{
							GridData generatedColumnsTableLData = new GridData();
							generatedColumnsTableLData.verticalAlignment = GridData.FILL;
							generatedColumnsTableLData.grabExcessVerticalSpace = true;
							generatedColumnsTableLData.horizontalAlignment = GridData.FILL;
							generatedColumnsTableLData.grabExcessHorizontalSpace = true;
							// This table gets two columns in creation order: index 0 is
							// selectedColumnsTableColumn and index 1 is tableNameTableColumn. Code
							// that sets cell text by index depends on this order.
							generatedColumnsTable = new Table(selectedColumnsComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
							generatedColumnsTable.setLayoutData(generatedColumnsTableLData);
							generatedColumnsTable.setHeaderVisible(true);
							generatedColumnsTable.setLinesVisible(true);
							{
								selectedColumnsTableColumn = new TableColumn(generatedColumnsTable, SWT.NONE);
								selectedColumnsTableColumn.setText(Messages.DistributedConvertCSVFileFormatPanel_SelectedColumnsTableColumn);
								selectedColumnsTableColumn.setWidth(60);
							}
							{
								tableNameTableColumn = new TableColumn(generatedColumnsTable, SWT.NONE);
								tableNameTableColumn.setText(Messages.DistributedConvertCSVFileFormatPanel_TableNameTableColumn);
								tableNameTableColumn.setWidth(60);
							}
						}
					}
				}
				{
					GridData moveControlsCompositeLData = new GridData();
					moveControlsCompositeLData.horizontalAlignment = GridData.FILL;
					moveControlsCompositeLData.grabExcessHorizontalSpace = true;
					// This composite sits below the columns area and holds two empty placeholder
					// composites followed by the move-button composite.
					columnsControlsComposite = new Composite(columnsGroup, SWT.NONE);
					GridLayout moveControlsCompositeLayout = new GridLayout();
					moveControlsCompositeLayout.makeColumnsEqualWidth = true;
					moveControlsCompositeLayout.numColumns = 2;
					columnsControlsComposite.setLayout(moveControlsCompositeLayout);
					columnsControlsComposite.setLayoutData(moveControlsCompositeLData);
					{
						GridData emptyComposite2LData = new GridData();
						// Empty composite with no children, created only to fill a grid cell ahead
						// of the move controls.
						emptyComposite2 = new Composite(columnsControlsComposite, SWT.NONE);
						GridLayout emptyComposite2Layout = new GridLayout();
						emptyComposite2Layout.makeColumnsEqualWidth = true;
						emptyComposite2.setLayout(emptyComposite2Layout);
						emptyComposite2.setLayoutData(emptyComposite2LData);
					}
					{
						GridData emptyCompositeLData = new GridData();
						emptyComposite1 = new Composite(columnsControlsComposite, SWT.NONE);
						GridLayout emptyCompositeLayout = new GridLayout();
						emptyCompositeLayout.makeColumnsEqualWidth = true;
						emptyComposite1.setLayout(emptyCompositeLayout);
						emptyComposite1.setLayoutData(emptyCompositeLData);
					}
					moveControlsCompositeLData.horizontalAlignment = GridData.FILL;
					moveControlsCompositeLData.grabExcessHorizontalSpace = true;
					moveControlsComposite = new Composite(columnsControlsComposite, SWT.NONE);
					moveControlsCompositeLayout.numColumns = 3;
					moveControlsComposite.setLayout(moveControlsCompositeLayout);
					moveControlsComposite.setLayoutData(moveControlsCompositeLData);
					{
						GridData emptyLabel1LData = new GridData();
						// Empty label that fills the first cell of the move-button row, before the
						// two buttons.
						emptyLabel1 = new Label(moveControlsComposite, SWT.NONE);
						emptyLabel1.setLayoutData(emptyLabel1LData);
					}
					{
						GridData moveDownButtonLData = new GridData();
						// Move-down is created before move-up, so it appears to the left of
						// move-up.
						moveDownButton = new Button(moveControlsComposite, SWT.PUSH | SWT.CENTER);
						moveDownButton.setLayoutData(moveDownButtonLData);
						moveDownButton.setText(Messages.DistributedConvertCSVFileFormatPanel_MoveDownButton);
					}
					{
						GridData moveUpButtonLData = new GridData();
						moveUpButton = new Button(moveControlsComposite, SWT.PUSH | SWT.CENTER);
						moveUpButton.setLayoutData(moveUpButtonLData);
						moveUpButton.setText(Messages.DistributedConvertCSVFileFormatPanel_MoveUpButton);
					}
				}
			}
			// A final layout pass sizes and positions the whole widget tree now that every child
			// exists.
			this.layout();
		} catch (Exception e) {
		    // Any exception raised while building is logged through the plugin rather than thrown,
		    // so the constructor still returns. The widgets created before the failure remain, and
		    // the fields for the rest stay null.
		    RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);
		}
	}

	/**
	 * Getters hand out the live widgets so that other code can fill them and attach listeners;
	 * each returns the same instance on every call.
	 */
	public Label getStartTableLabel() {
		return startTableLabel;
	}

	public Combo getStartTableCombo() {
		return startTableCombo;
	}

	public Button getAddJoinedTablesButton() {
		return addJoinedTablesButton;
	}

	public Button getRemoveButton() {
		return removeButton;
	}

	public Table getAvailableColumnsTable() {
		return availableColumnsTable;
	}

	public TableColumn getAvailableColumnsTableColumn() {
		return availableColumnsTableColumn;
	}

	public Table getGeneratedColumnsTable() {
		return generatedColumnsTable;
	}

	public TableColumn getSelectedColumnsTableColumn() {
		return selectedColumnsTableColumn;
	}

	public TableColumn getTableNameTableColumn() {
		return tableNameTableColumn;
	}

	public Button getAddColumnButton() {
		return addColumnButton;
	}

	public Button getRemoveColumnButton() {
		return removeColumnButton;
	}

	public Button getMoveDownButton() {
		return moveDownButton;
	}

	public Button getMoveUpButton() {
		return moveUpButton;
	}

	public Tree getJoinedTablesTree() {
		return joinedTablesTree;
	}
}
