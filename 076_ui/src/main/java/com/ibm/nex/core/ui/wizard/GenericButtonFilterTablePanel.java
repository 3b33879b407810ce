package com.ibm.nex.core.ui.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.TableColumnData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This class may be used to build a base class for: 1. Filter Text label, Text,
 * Clear Button 2. TableViewer 3. Target total number(right after the table) 4.
 * Buttons (below the targets number)
 * 
 * Sub-class can create customized panel to include the above controls in any
 * position, call it's setLayout() and getTableViewerComposite().setLayoutData()
 * to set the layout of the controls.
 */
public class GenericButtonFilterTablePanel extends BasePanel {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	protected Composite filterComposite;

	protected TableViewer tableViewer;

	protected List<Button> buttons = new ArrayList<Button>();

	protected FormToolkit formToolkit;

	protected TableViewerColumn[] columns;

	private Label totalLabel;

	private Button checkBoxButton;

	private Text filterText;

	private Button clearButton;

	private List<ButtonParams> topButtonsParamList; // parameters of the buttons
													// in top position, sorted
													// before creation

	private List<Button> topButtons = new ArrayList<Button>(); // initially empty
																// top buttons
																// in top
																// position

	private Composite filterTableViewerPanel;

	private Composite stackPanel;

	private StackLayout stackPanelLayout;

	private Composite replacementPanel;

	private Composite blankPanel;

	protected Map<String, Composite> stackPanelsMap = new HashMap<String, Composite>();

	public static final String FILTER_TABLE_VIEWER_PANEL = "filterTableViewerPanel"; //$NON-NLS-1$

	public static final String NAME_AND_DESCRIPTION_PANEL = "nameAndDesc"; //$NON-NLS-1$

	public static final String BLANK_PANEL = "blankPanel"; //$NON-NLS-1$

	private static TableColumnData[] columnDataArray = null;
	
	static {
		//default columns
		columnDataArray = new TableColumnData[2];
		columnDataArray[0] = new TableColumnData(Messages.CommonMessage_NameColumn, 20); 
		columnDataArray[1] = new TableColumnData(Messages.GenericNameAndVersionPage_descriptionSummary, 80);
	}

	/**
	 * Sets the layout from getPanelLayout() before any child is created, so a subclass override
	 * decides the layout that createControls and its children see.
	 */
	public GenericButtonFilterTablePanel(Composite parent, int style) {
		super(parent, style);
		setLayout(getPanelLayout());
		this.setBackground(parent.getBackground());
	}

	public GenericButtonFilterTablePanel(FormToolkit toolkit, Composite parent, String[] buttonNames,
			List<ButtonParams> topButtonsParamList, boolean multiSeletion, int panelStyle, boolean drawTotalLabel,
			boolean isEditable, boolean drawCheckBox) {
		// Each full constructor runs the base constructor first, then records the top button
		// parameters, because createControls reads topButtonsParamList while it builds the top
		// controls.
		this(parent, panelStyle);
		this.topButtonsParamList = topButtonsParamList;
		// Always uses the static two-column default (name 20, description 80), not a
		// caller-supplied array.
		createControls(toolkit, buttonNames, columnDataArray, multiSeletion, drawTotalLabel, isEditable, drawCheckBox);
	}

	public GenericButtonFilterTablePanel(FormToolkit toolkit, Composite parent, String[] buttonNames,
			List<ButtonParams> topButtonsParamList, boolean multiSeletion, int panelStyle, boolean drawTotalLabel,
			boolean isEditable) {
		this(parent, panelStyle);
		this.topButtonsParamList = topButtonsParamList;
		createControls(toolkit, buttonNames, columnDataArray, multiSeletion, drawTotalLabel, isEditable, false);
	}

	public GenericButtonFilterTablePanel(FormToolkit toolkit, Composite parent, String[] buttonNames,
			List<ButtonParams> topButtonsParamList, boolean multiSeletion, int panelStyle, boolean drawTotalLabel) {
		this(toolkit, parent, buttonNames, topButtonsParamList, multiSeletion, panelStyle, drawTotalLabel, false);
	}

	/**
	 * This constructor builds the table from the given columnDataArray, without a total label,
	 * and not editable.
	 */
	public GenericButtonFilterTablePanel(FormToolkit toolkit, Composite parent, String[] buttonNames,
			List<ButtonParams> topButtonsParamList, TableColumnData[] columnDataArray, boolean multiSeletion,
			int panelStyle) {
		this(parent, panelStyle);
		this.topButtonsParamList = topButtonsParamList;
		createControls(toolkit, buttonNames, columnDataArray, multiSeletion, false, false, false);
	}

	/**
	 * Default to GridLayout. Overwrite this method to return different layout
	 * type.
	 * 
	 * @return
	 */
	public GridLayout getPanelLayout() {
		return new GridLayout();
	}

	/**
	 * create the filter text(with label) and clear button.
	 * 
	 */
	public Composite createFilterComposite() {

		// The filter row is a child of filterTableViewerPanel, so createControls must create that
		// panel before calling this method.
		Composite filterComposite = new Composite(filterTableViewerPanel, SWT.NONE);

		// Three columns hold label, text and clear button on a single row.
		GridLayout filterLayout = new GridLayout(3, false);
		filterLayout.marginLeft = 0;
		filterLayout.marginRight = 0;
		filterComposite.setLayout(filterLayout);

		final GridData filterTextGridData = new GridData(SWT.FILL, SWT.FILL, true, false);

		filterComposite.setLayoutData(filterTextGridData);

		final Label filterLabel = new Label(filterComposite, SWT.NONE);
		filterLabel.setText(Messages.CommonMessage_FilterByTextLabel);
		filterLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		filterText = createFilterTextWithFocusListener(filterComposite, Messages.CommonMessage_FilterDefault);
		filterText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		clearButton = new Button(filterComposite, SWT.PUSH);
		clearButton.setText(Messages.CommonMessage_ClearFilterButton);
		return filterComposite;
	}

	/**
	 * May be overridden by subclass for the layout different from the initial
	 * layout. For example, to be grabbed by the TableViewer.
	 */
	protected Composite createResultContainer(Composite parent) {
		return parent;
	}

	/**
	 * Create a TableViewer with column names and optional multiple selection.
	 * A total label is placed above the table if drawTotalLabel is true.
	 */
	public void createTableViewer(TableColumnData[] columnDataArray, boolean multiSelection, boolean drawTotalLabel,
			boolean drawCheckBox) {

		// Subclasses can return a different container here; the total label and the table are both
		// placed in whatever it returns.
		Composite container = createResultContainer(filterTableViewerPanel);
		if (drawTotalLabel) {
			if (drawCheckBox) {

				Composite labelComposite = new Composite(container, SWT.NONE);
				GridLayout filterLayout = new GridLayout(2, false);
				filterLayout.marginLeft = 0;
				filterLayout.marginRight = 0;
				labelComposite.setLayout(filterLayout);
				labelComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

				this.totalLabel = new Label(labelComposite, SWT.WRAP);
				totalLabel.setLayoutData(new GridData(SWT.LEFT, GridData.FILL, true, false));

				this.checkBoxButton = new Button(labelComposite, SWT.CHECK);
				this.checkBoxButton.setSelection(true);
				this.checkBoxButton.setLayoutData(new GridData(SWT.LEFT, GridData.FILL, true, false));
			} else {
				// Without a check box the label spans every column of the container's GridLayout,
				// so it sits on a row of its own above the table.
				this.totalLabel = formToolkit == null ? new Label(container, SWT.WRAP)
						: formToolkit.createLabel(container, "");
				Layout panelLayout = container.getLayout();
				if (panelLayout instanceof GridLayout) {
					int numColumns = ((GridLayout) panelLayout).numColumns;
					totalLabel.setLayoutData(new GridData(SWT.LEFT, GridData.FILL, true, false, numColumns, 1));
				}

			}
		}

		// With null or empty columns no viewer is created, so tableViewer and columns stay null,
		// and getTableViewerComposite would then throw.
		if (columnDataArray == null || columnDataArray.length <= 0) {
			return;
		}

		if (formToolkit == null) {
			tableViewer = BasePanel.createTableViewer(container, columnDataArray, multiSelection);
			// Assumes the helper gives the table's parent GridData layout data; any other layout
			// data type would make this cast fail.
			GridData gd = (GridData) tableViewer.getTable().getParent().getLayoutData();
			gd.widthHint = 100; // preferred width of 100 pixels
			gd.grabExcessVerticalSpace = true;
		} else {
			tableViewer = BasePanel.createTableViewer(formToolkit, container, columnDataArray, multiSelection);
		}
		// Only works after the BasePanel helper has filled in each TableColumnData's viewer
		// column; entries can be null otherwise.
		columns = new TableViewerColumn[columnDataArray.length];
		for (int i = 0; i < columnDataArray.length; i++) {
			columns[i] = columnDataArray[i].getTableViewerColumn();
		}
	}

	/**
	 * create a button per name; no buttons are created if buttonNames is null
	 * or empty
	 * 
	 */
	public void createBottomButtons(String[] buttonNames) {
		if (buttonNames == null || buttonNames.length <= 0) {
			return;
		}

		Composite buttonsPanel = formToolkit == null ? new Composite(filterTableViewerPanel, SWT.NONE) : formToolkit
				.createComposite(filterTableViewerPanel);
		// One grid column per name keeps all bottom buttons on a single row.
		buttonsPanel.setLayout(new GridLayout(buttonNames.length, false));

		final GridData buttonsGridData = new GridData(SWT.END, GridData.FILL, true, false);
		buttonsPanel.setLayoutData(buttonsGridData);

		for (String buttonName : buttonNames) {
			// With a toolkit the text is already set by createButton; setText below covers the
			// plain SWT case.
			Button button = formToolkit == null ? new Button(buttonsPanel, SWT.PUSH) : formToolkit.createButton(
					buttonsPanel, buttonName, SWT.PUSH);
			button.setText(buttonName);
			button.setLayoutData(new GridData(SWT.END, GridData.FILL, false, false));
			buttons.add(button);
		}
	}

	public Composite getFilterGroup() {
		return filterComposite;
	}

	/**
	 * This method must be called after createControls is called as the viewer
	 * is created in the createControls method.
	 * 
	 * @return
	 */
	public TableViewer getTableViewer() {
		return tableViewer;
	}

	public Composite getTableViewerComposite() {
		return tableViewer.getControl().getParent();
	}

	public List<Button> getButtons() {
		return buttons;
	}

	public TableViewerColumn[] getColumns() {
		return columns;
	}

	public Label getTotalLabel() {
		return totalLabel;
	}

	/**
	 * Update the total label according to total in tableViewer
	 * 
	 */
	public void updateTotal() {
		// Does nothing until both the label and the viewer exist, so it is safe to call when
		// drawTotalLabel was false.
		if (totalLabel != null && tableViewer != null) {
			String totalText = MessageFormat.format(Messages.AbstractFilterTableButtonsPanel_TotalLabel,
					new Object[] { tableViewer.getTable().getItemCount() });
			updateTotal(totalText);
		}
	}

	/**
	 * Update the total label according to total in tableViewer after reset the
	 * layout
	 * 
	 * @param totalText
	 */
	protected void updateTotal(String totalText) {
		if (totalLabel != null && tableViewer != null) {
			totalLabel.setText(totalText);
			// Packing and laying out again lets the label widen for larger counts, for example
			// going from "9" to "10".
			totalLabel.pack(true);
			totalLabel.computeSize(-1, -1);
			totalLabel.redraw();
			totalLabel.update();
			layout();
		}
	}

	/**
	 * 
	 * @param totalText
	 * @param arguments
	 */
	public void updateTotal(String totalText, Object[] arguments) {
		if (totalLabel != null && tableViewer != null) {
			String formattedTotalText = MessageFormat.format(totalText, arguments);
			updateTotal(formattedTotalText);
		}
	}

	/**
	 * Refresh viewer and update target total label
	 * 
	 */
	public void refreshViewer() {
		// The wait cursor is created per refresh and disposed after the old cursor is restored,
		// because SWT cursors hold OS resources.
		Cursor oldCursor = getCursor();
		Cursor waitCursor = new Cursor(getDisplay(), SWT.CURSOR_WAIT);
		this.setCursor(waitCursor);
		tableViewer.refresh();
		updateTotal();
		this.setCursor(oldCursor);
		waitCursor.dispose();
	}

	/**
	 * The parent argument is not used; the top buttons are always placed directly on this panel,
	 * above the stack panel.
	 */
	protected void createTopControls(final Composite parent, final List<ButtonParams> topButtonsParamList) {

		if (topButtonsParamList == null || topButtonsParamList.size() <= 0) {
			return;
		}

		Composite buttonsPanel = formToolkit == null ? new Composite(this, SWT.NONE) : formToolkit
				.createComposite(this);
		buttonsPanel.setLayout(new GridLayout(1, false));

		final GridData buttonsGridData = new GridData(SWT.LEFT, GridData.FILL, true, false);
		buttonsPanel.setLayoutData(buttonsGridData);

		// Sorts the caller's list in place, so the caller sees the new order; ButtonParams must be
		// Comparable.
		Collections.sort(topButtonsParamList);

		for (ButtonParams bp : topButtonsParamList) {
			Button button = formToolkit == null ? new Button(buttonsPanel, bp.getStyle()) : formToolkit
					.createButton(buttonsPanel, bp.getText(), bp.getStyle());

			button.setText(bp.getText());
			button.setLayoutData(new GridData(SWT.LEFT, GridData.FILL, false, false));
			// topButtons follows the sorted order, not the order the caller passed in.
			topButtons.add(button); // add to new list
		}
	}

	/**
	 * Invoke createTopControls, createFilterComposite, createTableViewer and
	 * createBottomButtons in order.
	 */
	protected void createControls(FormToolkit toolkit, String[] buttonNames, TableColumnData[] columnDataArray,
			boolean multiSelection, boolean drawTotalLabel, boolean isEditable, boolean drawCheckBox) {
		formToolkit = toolkit;

		createTopControls(this, topButtonsParamList);

		// The stack panel lets the filter/table panel and the replacement panel share one area;
		// only the top control is visible at a time.
		stackPanel = new Composite(this, SWT.NONE);
		stackPanel.setLayoutData(new GridData(GridData.FILL_BOTH));
		stackPanelLayout = new StackLayout();
		stackPanel.setLayout(stackPanelLayout);
		filterTableViewerPanel = new Composite(stackPanel, SWT.NONE);
		filterTableViewerPanel.setLayout(new GridLayout(1, true));
		filterTableViewerPanel.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Layout and layout data are set after the override returns, overriding whatever a
		// subclass set on the returned panel.
		replacementPanel = createReplacementStackPanel(stackPanel);
		replacementPanel.setLayout(new GridLayout(1, true));
		replacementPanel.setLayoutData(new GridData(GridData.FILL_BOTH));

		stackPanelsMap.put(FILTER_TABLE_VIEWER_PANEL, filterTableViewerPanel);
		stackPanelsMap.put(NAME_AND_DESCRIPTION_PANEL, replacementPanel);
		// blankPanel is never assigned in this class, so the BLANK_PANEL key maps to null.
		stackPanelsMap.put(BLANK_PANEL, blankPanel);

		// Order matters: the filter row, the table and the bottom buttons are stacked in creation
		// order within filterTableViewerPanel's single-column grid.
		filterComposite = createFilterComposite();
		createTableViewer(columnDataArray, multiSelection, drawTotalLabel, drawCheckBox);
		createBottomButtons(buttonNames);

		if (isEditable) {
			createTableViewerEditor(tableViewer); // enable cell editor
		}

		// Set last, so the filter/table panel is shown once construction finishes.
		stackPanelLayout.topControl = filterTableViewerPanel;
	}

	/**
	 * Construct replacementStackPanel. Returns a blank panel by default. May be
	 * overridden with specified panel creator method.
	 * 
	 * @param parent
	 * @return
	 */
	protected Composite createReplacementStackPanel(Composite parent) {

		Composite container = new Composite(parent, SWT.NONE); // create
															   // blank panel
															   // by default
		return container;
	}

	/**
	 * Replace stack panel according to specified panel id support panelID:
	 * filterTableViewerPanel or nameAndDesc.
	 * 
	 * @param panelId
	 * @param enabled
	 */
	public void replacePanel(String panelId, boolean enabled) {
		// An unknown id, or BLANK_PANEL, sets topControl to null, which leaves the stack area
		// empty; the enabled flag is ignored.
		stackPanelLayout.topControl = stackPanelsMap.get(panelId);
		stackPanel.layout();
	}

	/**
	 * retrieve button per its label
	 * 
	 * @param text
	 * @return
	 */
	protected Button getBottomButtonByText(String text) {
		// Returns the first button whose text matches; duplicate labels after that are never
		// found.
		for (Button button : buttons) {
			if (button.getText().equals(text))
				return button;
		}
		return null;
	}

	public List<ButtonParams> getTopButtonsNameAndTypeMap() {
		return topButtonsParamList;
	}

	/**
	 * retrieve button per label
	 * 
	 * @param label
	 * @return
	 */
	public Button getTopButtonByText(String label) {
		for (Button button : topButtons) {
			if (button.getText().equals(label))
				return button;
		}
		return null;
	}

	/**
	 * retrieve replacement panel per id
	 * 
	 * @param id
	 * @return
	 */
	public Composite getReplacementPanelByText(String id) {
		for (String panelId : stackPanelsMap.keySet()) {
			if (panelId.equals(id))
				return stackPanelsMap.get(id);
		}
		return null;
	}

	/**
	 * Return false if label not found
	 * 
	 * @param label
	 */
	public boolean removeTopButtonByText(String label) {
		// Returning right after remove avoids a ConcurrentModificationException. Only the list
		// entry is removed; the widget stays on screen.
		for (Button button : topButtons) {
			if (button.getText().equals(label)) {
				topButtons.remove(button);
				return true;
			}
		}
		return false;
	}

	public List<Button> getTopButtons() {
		return topButtons;
	}

	public Button getClearButton() {
		return clearButton;
	}

	public Text getFilterText() {
		return filterText;
	}

	public Composite getFilterAndTableViewerPanel() {
		return filterTableViewerPanel;
	}

	public Button getCheckBoxButton() {
		return checkBoxButton;
	};
}
