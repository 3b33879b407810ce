package com.ibm.nex.core.ui.widgets;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.TableColumnData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A panel of, from top to bottom: a filter (label, text and clear button), a table viewer with
 * an optional total label above it, and a row of buttons. Subclasses may replace each part by
 * overriding its create method; the constructor calls them in that order.
 */
public abstract class AbstractFilterTableButtonsPanel extends BasePanel {

	protected FormToolkit formToolkit;

	protected Composite filterComposite;

	protected TableViewer tableViewer;

	protected TableViewerColumn[] columns;

	protected List<Button> buttons = new ArrayList<Button>();

	private Label totalLabel;

	private Text filterText;

	private Button clearButton;

	/**
	 * Creates the panel only; a subclass creates its controls with
	 * {@link #createControls(FormToolkit, String[], TableColumnData[], boolean, boolean, boolean)}.
	 */
	public AbstractFilterTableButtonsPanel(Composite parent, int panelStyle) {
		super(parent, panelStyle);
		// getPanelLayout is overridable and runs during construction, before any subclass field
		// initialisers. An override must not depend on subclass fields.
		setLayout(getPanelLayout());
		setBackground(parent.getBackground());
	}

	public AbstractFilterTableButtonsPanel(FormToolkit toolkit, Composite parent, String[] buttonNames,
			TableColumnData[] columnDataArray, boolean multiSelection, int panelStyle) {
		this(toolkit, parent, buttonNames, columnDataArray, multiSelection, panelStyle, false, false);
	}

	public AbstractFilterTableButtonsPanel(FormToolkit toolkit, Composite parent, String[] buttonNames,
			TableColumnData[] columnDataArray, boolean multiSelection, int panelStyle, boolean drawTotalLabel) {
		this(toolkit, parent, buttonNames, columnDataArray, multiSelection, panelStyle, drawTotalLabel, false);
	}

	/**
	 * @param isEditable whether the cells of the table can be edited
	 */
	public AbstractFilterTableButtonsPanel(FormToolkit toolkit, Composite parent, String[] buttonNames,
			TableColumnData[] columnDataArray, boolean multiSelection, int panelStyle, boolean drawTotalLabel,
			boolean isEditable) {
		// createControls is overridable and also runs inside this constructor, so subclass fields
		// are not yet initialised when it and the create methods it calls run.
		this(parent, panelStyle);
		createControls(toolkit, buttonNames, columnDataArray, multiSelection, drawTotalLabel, isEditable);
	}

	/**
	 * Creates, in this order, the top controls, the filter, the table and the buttons.
	 */
	protected void createControls(FormToolkit toolkit, String[] buttonNames, TableColumnData[] columnDataArray,
			boolean multiSelection, boolean drawTotalLabel, boolean isEditable) {
		// Must be set first: every create method that follows chooses between plain SWT widgets
		// and toolkit widgets by whether formToolkit is null.
		formToolkit = toolkit;
		createTopControls(this);
		filterComposite = createFilterComposite();
		createTableViewer(columnDataArray, multiSelection, drawTotalLabel);
		createBottomButtons(buttonNames);
		// tableViewer stays null when there are no columns, so the editor is only added when a
		// table exists.
		if (isEditable && tableViewer != null) {
			BasePanel.createTableViewerEditor(tableViewer);
		}
	}

	/**
	 * Creates controls above the filter; none unless overridden.
	 */
	protected void createTopControls(Composite parent) {
	}

	/**
	 * The layout of the panel; a one-column grid unless overridden.
	 */
	public GridLayout getPanelLayout() {
		return new GridLayout();
	}

	/**
	 * Creates the filter: a label, the filter text and a clear button on one row.
	 */
	public Composite createFilterComposite() {
		Composite composite = new Composite(this, SWT.NONE);
		GridLayout filterLayout = new GridLayout(3, false);
		filterLayout.marginLeft = 0;
		filterLayout.marginRight = 0;
		composite.setLayout(filterLayout);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label filterLabel = new Label(composite, SWT.NONE);
		filterLabel.setText(Messages.CommonMessage_FilterByTextLabel);
		filterLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		filterText = createFilterTextWithFocusListener(composite, Messages.CommonMessage_FilterDefault);
		filterText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		// No listener is attached here; the button does nothing until one is added through
		// getClearButton.
		clearButton = new Button(composite, SWT.PUSH);
		clearButton.setText(Messages.CommonMessage_ClearFilterButton);
		return composite;
	}

	/**
	 * The composite that holds the total label and the table; the panel itself unless overridden.
	 */
	protected Composite createResultContainer(Composite parent) {
		return parent;
	}

	/**
	 * Creates the table viewer with the given columns, and the total label above it if asked.
	 */
	public void createTableViewer(TableColumnData[] columnDataArray, boolean multiSelection, boolean drawTotalLabel) {
		Composite container = createResultContainer(this);
		if (drawTotalLabel) {
			// The total label is created before the column check, so a panel can have a total
			// label but no table.
			totalLabel = formToolkit == null ? new Label(container, SWT.WRAP) : formToolkit.createLabel(container, ""); //$NON-NLS-1$
			Layout panelLayout = container.getLayout();
			if (panelLayout instanceof GridLayout) {
				// The label spans every column of a grid container, so it sits alone on its row.
				// For example, 3 columns give a horizontal span of 3.
				int numColumns = ((GridLayout) panelLayout).numColumns;
				totalLabel.setLayoutData(new GridData(SWT.LEFT, GridData.FILL, true, false, numColumns, 1));
			}
		}
		// With no columns, tableViewer and columns stay null. getTableViewerComposite must not be
		// called in that case.
		if (columnDataArray == null || columnDataArray.length <= 0) {
			return;
		}
		if (formToolkit == null) {
			tableViewer = BasePanel.createTableViewer(container, columnDataArray, multiSelection);
			// The cast requires the table's parent to carry GridData. A width hint of 100 with
			// vertical grab lets the table take the remaining height.
			GridData gd = (GridData) tableViewer.getTable().getParent().getLayoutData();
			gd.widthHint = 100;
			gd.grabExcessVerticalSpace = true;
		} else {
			tableViewer = BasePanel.createTableViewer(formToolkit, container, columnDataArray, multiSelection);
		}
		// columns[i] belongs to columnDataArray[i]; both arrays have the same length.
		columns = new TableViewerColumn[columnDataArray.length];
		for (int i = 0; i < columnDataArray.length; i++) {
			columns[i] = columnDataArray[i].getTableViewerColumn();
		}
	}

	/**
	 * Creates a button per name on one row below the table; none if there are no names.
	 */
	public void createBottomButtons(String[] buttonNames) {
		// Null or empty names create no buttons row at all, and buttons stays empty.
		if (buttonNames == null || buttonNames.length <= 0) {
			return;
		}
		Composite buttonsPanel = formToolkit == null ? new Composite(this, SWT.NONE) : formToolkit.createComposite(this);
		// One grid column per button keeps them on one row; for example, three names give a
		// 3-column grid.
		buttonsPanel.setLayout(new GridLayout(buttonNames.length, false));
		buttonsPanel.setLayoutData(new GridData(SWT.END, GridData.FILL, true, false));
		for (String buttonName : buttonNames) {
			Button button = formToolkit == null ? new Button(buttonsPanel, SWT.PUSH)
					: formToolkit.createButton(buttonsPanel, buttonName, SWT.PUSH);
			// Setting the text here also covers the plain SWT branch, whose constructor takes no
			// text.
			button.setText(buttonName);
			button.setLayoutData(new GridData(SWT.END, GridData.FILL, false, false));
			// buttons keeps creation order, which is the order of buttonNames.
			buttons.add(button);
		}
	}

	public Composite getFilterGroup() {
		return filterComposite;
	}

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

	public Text getFilterText() {
		return filterText;
	}

	public Button getClearButton() {
		return clearButton;
	}

	/**
	 * Shows the number of rows of the table in the total label, if there is one.
	 */
	public void updateTotal() {
		if (tableViewer != null) {
			// The count is the table's items, so elements removed by viewer filters are not
			// counted.
			updateTotal(Messages.AbstractFilterTableButtonsPanel_TotalLabel,
					new Object[] { tableViewer.getTable().getItemCount() });
		}
	}

	/**
	 * Shows the total text, formatted with the arguments, in the total label if there is one.
	 */
	public void updateTotal(String totalText, Object[] arguments) {
		// Does nothing when there is no total label or it has been disposed.
		if (totalLabel != null && !totalLabel.isDisposed()) {
			totalLabel.setText(MessageFormat.format(totalText, arguments));
			// The parent is laid out again because the new text may need a different size.
			totalLabel.getParent().layout();
		}
	}

	/**
	 * Refreshes the table and the total.
	 */
	public void refreshViewer() {
		if (tableViewer != null) {
			tableViewer.refresh();
			updateTotal();
		}
	}

	/**
	 * Returns the bottom button with the given text, <code>null</code> if there is none.
	 */
	protected Button getBottomButtonByText(String text) {
		for (Button button : buttons) {
			// Exact, case-sensitive match. When names repeat, the first button created wins.
			if (button.getText().equals(text)) {
				return button;
			}
		}
		return null;
	}
}
