/*
 * Builds an SWT panel listing data store aliases in a four-column table, with a filter checkbox
 * above it and a column of edit and test-connection buttons beside it. The overrides of
 * createTableViewer, createFilterComposite and getPanelLayout shape the controls the superclass
 * builds. The constructor adds the button composite once the superclass has built its own
 * controls, so it comes after them in the grid. The panel wires no behavior itself: callers get
 * the buttons and the decoration through the getters and attach their own listeners. main and
 * showGUI open the panel alone in a shell for preview.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.ControlDecorationStyle;
import com.ibm.nex.core.ui.ControlDecorationUtil;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * This class extends the AbstractFilterTableButtonsPanel and implements buttons
 * & table viewer that used to display the list of data store aliases.
 * 
 */
public class DatastoreAliasSelectionPanel extends AbstractFilterTableButtonsPanel {

	/**
	 * Constant Copyright field.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Shared by every instance and filled once in the static block: alias, vendor, status and
	 * description, with widths 30, 25, 30 and 40. The order matches the column indexes 0 to 3 that
	 * DatastoreModelEntityTableItem.getText answers, so both must change together.
	 */
	private static TableColumnData[] columnDataArray = new TableColumnData[4];

	static {
		columnDataArray[0] = new TableColumnData(
				Messages.DatastoreAliasSelectionPanel_aliasColumn, 30);
		columnDataArray[1] = new TableColumnData(
				Messages.DAPEditor_TableSectionVendorColumn, 25);
		columnDataArray[2] = new TableColumnData(
				Messages.CommonMessage_StatusColumn, 30);
		columnDataArray[3] = new TableColumnData(
				Messages.CommonMessage_DescriptionColumn, 40);
	}

	private Button editButton;

	private Button testConnectionButton;
	
	/**
	 * Assigned in createFilterComposite, which can run inside the superclass constructor. Because
	 * the field has no initializer, a value set there is not overwritten when this class's own
	 * field initialization runs.
	 */
	private Button filterUnsupportedAliasesButton;
	
	private ControlDecoration filterUnsupportedAliasesDecoration;

	/**
	 * Instantiates a new DatastoreAliasSelectionPanel
	 * 
	 * @param parent
	 * @param style
	 */
	public DatastoreAliasSelectionPanel(Composite parent, int style) {
		// Hands the static column array to the superclass, which builds the table from it. The
		// button composite is created only after super returns, so it follows the superclass
		// controls in the grid.
		super(null, parent, null, columnDataArray, false, 0);
		createButtonComposite();
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}
	
	/**
	 * @see AbstractFilterTableButtonsPanel#createTableViewer(TableColumnData[], boolean, boolean)
	 */
	@Override
	public void createTableViewer(TableColumnData[] columnDataArray, boolean multiSelection, boolean drawTotalLabel) {
		super.createTableViewer(columnDataArray, multiSelection, drawTotalLabel);
		// The table's parent composite fills both directions and spans one column and two rows of
		// the two-column layout from getPanelLayout, leaving the other column for the buttons.
		getTableViewer().getControl().getParent().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2));
	}

	/**
	 * @see AbstractFilterTableButtonsPanel#createFilterComposite()
	 */
	@Override
	public Composite createFilterComposite() {
		/* Create the filter composite */
		Composite filterComposite = new Composite(this, SWT.LEFT);
		GridLayout filterLayout = new GridLayout(1, false);
		filterComposite.setLayout(filterLayout);
		GridData filterGridData = new GridData();
		filterGridData.horizontalAlignment = SWT.FILL;
		filterGridData.horizontalSpan = 3;
		filterGridData.horizontalIndent = 0;
		filterComposite.setLayoutData(filterGridData);
		filterUnsupportedAliasesButton = new Button(filterComposite, SWT.CHECK);
		GridData gridData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		filterUnsupportedAliasesButton.setLayoutData(gridData);
		filterUnsupportedAliasesButton.setText(Messages.DatastoreAliasSelectionPanel_filterServicesButtonText);
		
		// If creating the decoration throws, the exception is swallowed and
		// filterUnsupportedAliasesDecoration stays null. Callers of
		// getFilterUnsupportedAliasesControlDecoration must therefore handle null.
		try {
			filterUnsupportedAliasesDecoration = ControlDecorationUtil.createInformationDecoration(filterUnsupportedAliasesButton, SWT.RIGHT, filterUnsupportedAliasesButton
					.getParent(), ControlDecorationStyle.WORDWRAP, "filterUnsupportedAliasesDecoration");
		} catch (Exception e) {
			// don't worry about this exception
		}
		
		filterComposite.setEnabled(true);
		filterComposite.setVisible(true);
		return filterComposite;
	}

	/**
	 * Create the button composite
	 */
	public void createButtonComposite() {

		// A one-column grid stacks the edit and test-connection buttons vertically, and the
		// composite is aligned right and top in its cell.
		Composite buttonComposite = new Composite(this, SWT.NONE);
		GridLayout buttonLayout = new GridLayout(1, false);
		buttonComposite.setLayout(buttonLayout);
		buttonComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP,
				false, false));

		editButton = new Button(buttonComposite, SWT.PUSH);
		editButton.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false,
				false));
		editButton.setText(Messages.DataStoreSchemaPanel_editConnectionButton);

		testConnectionButton = new Button(buttonComposite, SWT.PUSH);
		testConnectionButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP,
				false, false));
		testConnectionButton
				.setText(Messages.RepositoryConnectionPanel_TestButtonText);
	}

	/**
	 * Return the panel layout
	 * 
	 * @see AbstractFilterTableButtonsPanel#getPanelLayout()
	 */
	@Override
	public GridLayout getPanelLayout() {
		// Two columns: one for the table area and one for the button composite.
		return new GridLayout(2, false);
	}

	/**
	 * Get the edit button
	 * 
	 * @return
	 */
	public Button getEditButton() {
		return editButton;
	}

	public Button getTestConnectionButton() {
		return testConnectionButton;
	}

	public Button getFilterUnsupportedAliasesButton() {
		return filterUnsupportedAliasesButton;
	}

	public ControlDecoration getFilterUnsupportedAliasesControlDecoration() {
		return filterUnsupportedAliasesDecoration;
	}

	/**
	 * Replaces only the reference. The checkbox created in createFilterComposite stays in the
	 * layout and is not disposed.
	 */
	public void setFilterUnsupportedAliasesButton(
			Button filterUnsupportedAliasesButton) {
		this.filterUnsupportedAliasesButton = filterUnsupportedAliasesButton;
	}

	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Builds the panel in a new shell and runs the SWT event loop until the shell is disposed, so
	 * the call blocks until the window closes.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		new DatastoreAliasSelectionPanel(shell, SWT.NONE);

		shell.setLayout(new GridLayout());
		shell.layout();
		shell.setSize(400, 500);
		shell.open();

		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}

		}
	}
}
