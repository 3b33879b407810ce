/*
 * Shows a five-column table of columns (name, data type, exclude, native LOB, association) under a
 * label with a "more" help link and a filter group, and has no bottom buttons. It does this by
 * overriding the filter-table base class hooks for the filter area, the table viewer, the bottom
 * buttons and the layout. The column definitions sit in one static array, built once at class load
 * and shared by every instance. The filter text and the two filter buttons are exposed through
 * getters, and the panel attaches no listeners of its own to them.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * The Class ColumnsSpecificationPanel.
 */
public class ColumnsSpecificationPanel extends AbstractFilterTableButtonsPanel {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/** The column data array. */
	private static TableColumnData[] columnDataArray = new TableColumnData[5]; // name, data type, exclude, native lob and

	// association

	/** The Constant COLUMNS_TAB_HELP_ID. */
	public static final String COLUMNS_TAB_HELP_ID = "com.ibm.nex.design.dir.ui.columnstab";

	/**
	 * Set in createFilterComposite, and null until that hook has run.
	 */
	private Text filterText;
	private Button filterOptionsButton;
	private Button clearFilterButton;

	/**
	 * Help link in the label row, created in createFilterComposite.
	 */
	private Hyperlink columsTabMoreLink;
	
	static {
		// Index order here fixes the table's column order. The array is static and
		// getColumnDataArray returns it directly, so any change to an element affects every panel.
		columnDataArray[0] = new TableColumnData(Messages.ColumnsSpecification_ColumnName, 40); // column
																								// name
		columnDataArray[1] = new TableColumnData(Messages.CommonMessage_DataType_column, 15); // data
																								// type
		columnDataArray[2] = new TableColumnData(Messages.ColumnsSpecification_ExcludeNameColumn, 15); // exclude
		columnDataArray[3] = new TableColumnData(Messages.ColumnsSpecification_NativeLobColumn, 15); // native
																										// lob
		columnDataArray[4] = new TableColumnData(Messages.ColumnsSpecification_AssociationColumn, 15); // association
	}

	/**
	 * Instantiates a new columns specification panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	public ColumnsSpecificationPanel(Composite parent) {
		// The empty button-name array matches createBottomButtons, which creates nothing.
		super(null, parent, new String[] {}, columnDataArray, false, 0, true);
		// Fills and grabs horizontal space only; the vertical stretch comes from the table's own
		// layout data set in createTableViewer.
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
	}

	@Override
	public Composite createFilterComposite() {

		final Composite labelLinkPanel = new Composite(this, SWT.NONE);
		GridLayout labelLinkLayout = new GridLayout(2, false);
		// Negative top and bottom margins pull the label row tighter against the widgets above and
		// below it.
		labelLinkLayout.marginTop = -5;
		labelLinkLayout.marginBottom = -5;
		labelLinkPanel.setLayout(labelLinkLayout);
		labelLinkPanel.setLayoutData(new GridData(0, 0, false, false));

		final Label columnSpecificationMessage = new Label(labelLinkPanel, SWT.NONE);
		columnSpecificationMessage.setText(Messages.SelectionCriteriaDialog_Entity_Description);

		FormToolkit toolKit = new FormToolkit(Display.getDefault());
		columsTabMoreLink = toolKit.createHyperlink(labelLinkPanel, Messages.DefaultPolicyBindingPropertyPage_MoreLink,
				SWT.NONE);

		columsTabMoreLink.setUnderlined(true);
		columsTabMoreLink.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));
		// Copies the parent's background so the link blends into the label row.
		columsTabMoreLink.setBackground(columsTabMoreLink.getParent().getBackground());

		// Registers the context help id on the link; the listener below fires it.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(columsTabMoreLink, COLUMNS_TAB_HELP_ID);

		columsTabMoreLink.addHyperlinkListener(new IHyperlinkListener() {

			// Hover enter and exit are ignored; the interface requires these methods.
			@Override
			public void linkExited(HyperlinkEvent e) {
			}

			@Override
			public void linkEntered(HyperlinkEvent e) {
			}

			@Override
			public void linkActivated(HyperlinkEvent e) {
				// Sending SWT.Help to the link makes the workbench help system show the help
				// registered for COLUMNS_TAB_HELP_ID.
				columsTabMoreLink.notifyListeners(SWT.Help, new Event());
			}
		});

		Group filterGroup = new Group(this, SWT.NONE);
		filterGroup.setText(Messages.CommonMessage_FiltersGroupTitle);
		// Six columns add up as label 1 + filter text 3 + options button 1 + clear button 1.
		filterGroup.setLayout(new GridLayout(6, false));
		filterGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label columnLabel = new Label(filterGroup, SWT.NONE);
		columnLabel.setText(Messages.ColumnsSpecification_ColumnNameLabel);

		filterText = createFilterTextWithFocusListener(filterGroup, Messages.CommonMessage_FilterDefault);
		GridData filterTextGd = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
		filterText.setLayoutData(filterTextGd);

		filterOptionsButton = new Button(filterGroup, SWT.PUSH);
		filterOptionsButton.setText(Messages.GeneralFilter_FilterOptionsButtonLabel);
		filterOptionsButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

		clearFilterButton = new Button(filterGroup, SWT.PUSH);
		clearFilterButton.setText(Messages.CommonMessage_ClearFilterButton);
		clearFilterButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		// Only the filter group is returned; the label-link panel is added to this panel directly
		// as a sibling.
		return filterGroup;
	}

	@Override
	public void createTableViewer(TableColumnData[] columnDataArray, boolean multiSelection, boolean drawTotalLabel) {
		super.createTableViewer(columnDataArray, multiSelection, drawTotalLabel);
		// Turns on cell editing for the viewer the base class just built.
		BasePanel.createTableViewerEditor(tableViewer);
		// The cast requires the viewer control's parent to carry GridData.
		GridData gd = (GridData) tableViewer.getControl().getParent().getLayoutData();
		gd.grabExcessVerticalSpace = true;
		// The table area grabs extra vertical space, with a preferred height of 330.
		gd.heightHint = 330;
	}

	@Override
	public void createBottomButtons(String[] buttonNames) {
		// no-op - there are no buttons
	}

	/**
	 * Returns the filterText.
	 * 
	 * @return the filterText
	 */
	public Text getFilterText() {
		return filterText;
	}

	/**
	 * 
	 * Returns the filterOptionsButton.
	 *
	 * @return the filterOptionsButton
	 */
	public Button getFilterOptionsButton() {
		return this.filterOptionsButton;
	}

	/**
	 * 
	 * Returns the clearFilterButton.
	 *
	 * @return the clearFilterButton
	 */
	public Button getClearFilterButton() {
		return this.clearFilterButton;
	}

	@Override
	public GridLayout getPanelLayout() {
		// A single column, so each child of this panel takes a full row.
		return new GridLayout(1, true);
	}
	
	/**
	 * 
	 * Returns the columnDataArray.
	 *
	 * @return the columnDataArray
	 */
	public TableColumnData[] getColumnDataArray() {
		return columnDataArray;
	}

}
