package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.ControlDecorationUtil;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The tables of the access definition editor: the default qualifier (a history combo, the
 * button that opens the qualifier dialog, its status), a filter on the tables, the table of the
 * start, related and reference tables with its total and the status label, and the buttons that
 * add, remove and specify tables and show the steps and the index analysis.
 * <p>
 * Columns, in the order of the texts of {@link StartRelatedTableItem}: table, object type, access
 * type, status, selection criteria, actions, archive indexes, file attachments.
 */
public class TablesSectionPanel extends AbstractFilterTableButtonsPanel {

	/**
	 * The labels and widths of the table's columns, kept so the editor can read them back through
	 * getColumnDataArray().
	 */
	private TableColumnData[] columnDataArray;

	private ComboViewer defaultQualifierComboViewer;

	private Button defaultQualifierChangeButton;

	private Label defaultQualifierStatusLabel;

	private ControlDecoration defaultQualifierErrorDecorator;

	private Text filterText;

	private Button filterOptionsButton;

	private Button clearFilterButton;

	private Label statusLabel;

	private Button addEntityButton;

	private Button addReferenceEntityButton;

	private Button removeButton;

	private Button editEntitySpecificationButton;

	private Button showStepsButton;

	private Button indexAnalysisButton;

	public TablesSectionPanel(FormToolkit toolkit, Composite parent) {
		super(parent, SWT.NONE);
		// The order must stay that of the texts of StartRelatedTableItem, because
		// getTableItemColumnIndex maps a column position straight to a text index. The widths add
		// up to 100.
		columnDataArray = new TableColumnData[] { new TableColumnData(Messages.DAPEditor_TableSectionTableColumn, 25),
				new TableColumnData(Messages.CommonMessage_EntityTypeColumn, 10),
				new TableColumnData(Messages.CommonMessage_AccessTypeColumn, 10),
				new TableColumnData(Messages.CommonMessage_StatusColumn, 15),
				new TableColumnData(Messages.DAPEditor_TableSectionSelectionCriteriaColumn, 10),
				new TableColumnData(Messages.DAPEditor_TableSection_ActionsColumn, 10),
				new TableColumnData(Messages.DAPEditor_TableSection_ArchiveIndexColumn, 10),
				new TableColumnData(Messages.DAPEditor_TableSectionFileAttachementColumn, 10) };
		// No button names are passed because createBottomButtons below builds its own six buttons
		// and ignores the names.
		createControls(toolkit, new String[0], columnDataArray, true, true, true);
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

	/**
	 * The index of the text of a {@link StartRelatedTableItem} that the column at the position
	 * shows: the columns show the item's texts in their order.
	 */
	public static int getTableItemColumnIndex(int columnPosition) {
		// This is the identity mapping, so it holds only while the columns list the item's texts
		// in the same order. Inserting or moving a column in the constructor means this must
		// change too.
		return columnPosition;
	}

	public TableColumnData[] getColumnDataArray() {
		return columnDataArray;
	}

	/**
	 * The default qualifier: its label, combo, change button and status, with the error decoration
	 * of the combo.
	 */
	@Override
	protected void createTopControls(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		// Four columns lay out the label, combo, change button and status label on a single row.
		composite.setLayout(new GridLayout(4, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		Label label = new Label(composite, SWT.NONE);
		label.setBackground(parent.getBackground());
		label.setText(Messages.DAPEditor_TableSection_DefaultQualifierLabel);
		defaultQualifierComboViewer = new ComboViewer(composite, SWT.BORDER);
		GridData comboData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		comboData.horizontalIndent = 8;
		defaultQualifierComboViewer.getControl().setLayoutData(comboData);
		// The decoration is created hidden. Whoever validates the qualifier shows it, through
		// getDefaultQualifierErrorDecorator().
		defaultQualifierErrorDecorator = ControlDecorationUtil.createErrorDecoration(defaultQualifierComboViewer.getControl(), composite);
		defaultQualifierErrorDecorator.hide();
		defaultQualifierChangeButton = new Button(composite, SWT.PUSH);
		defaultQualifierChangeButton.setText(Messages.DAPEditor_TableSection_DefaultQualifierChangeButton);
		defaultQualifierStatusLabel = new Label(composite, SWT.NONE);
		defaultQualifierStatusLabel.setBackground(parent.getBackground());
		// The status label does not grab space, so the combo takes the spare width of the row.
		defaultQualifierStatusLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
	}

	/**
	 * The filter on the tables: the text, the filter options and the clear button.
	 */
	@Override
	public Composite createFilterComposite() {
		Group filterGroup = new Group(this, SWT.NONE);
		filterGroup.setBackground(getBackground());
		filterGroup.setText(Messages.CommonMessage_FiltersGroupTitle);
		filterGroup.setLayout(new GridLayout(4, false));
		filterGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		Label filterLabel = new Label(filterGroup, SWT.NONE);
		filterLabel.setBackground(getBackground());
		filterLabel.setText(Messages.DAPEditor_TableSectionTableFilterLabel);
		filterText = createFilterTextWithFocusListener(filterGroup, Messages.CommonMessage_FilterDefault);
		filterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		filterOptionsButton = new Button(filterGroup, SWT.PUSH);
		filterOptionsButton.setText(Messages.GeneralFilter_FilterOptionsButtonLabel);
		clearFilterButton = new Button(filterGroup, SWT.PUSH);
		clearFilterButton.setText(Messages.CommonMessage_ClearFilterButton);
		return filterGroup;
	}

	/**
	 * The status label, then the buttons on one row under the table.
	 */
	@Override
	public void createBottomButtons(String[] buttonNames) {
		// The label is created before the buttons panel, so it comes first in this panel's layout.
		statusLabel = new Label(this, SWT.NONE);
		statusLabel.setBackground(getBackground());
		statusLabel.setText(Messages.DAPEditor_TableSection_StatusLabel);
		Composite buttonsPanel = new Composite(this, SWT.NONE);
		buttonsPanel.setBackground(getBackground());
		// There is one column per button created below. A seventh button would wrap to a second
		// row unless this count is raised.
		buttonsPanel.setLayout(new GridLayout(6, false));
		// The buttons panel is aligned to the end, so the buttons sit at the right edge.
		buttonsPanel.setLayoutData(new GridData(SWT.END, SWT.FILL, true, false));
		addEntityButton = createButton(buttonsPanel, Messages.DAPEditor_TableSection_add);
		addReferenceEntityButton = createButton(buttonsPanel, Messages.DAPEditor_TableSection_addReference);
		removeButton = createButton(buttonsPanel, Messages.DAPEditor_TableSection_remove);
		editEntitySpecificationButton = createButton(buttonsPanel, Messages.DAPEditor_TableSection_Add_TableSpecification);
		showStepsButton = createButton(buttonsPanel, Messages.DAPEditor_TableSection_showSteps);
		indexAnalysisButton = createButton(buttonsPanel, Messages.DAPEditor_TableSection_indexAnalysis);
	}

	private Button createButton(Composite parent, String text) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		// Each button is also put in the inherited buttons list, besides its own field.
		buttons.add(button);
		return button;
	}

	public ComboViewer getDefaultQualifierComboViewer() {
		return defaultQualifierComboViewer;
	}

	public Button getDefaultQualifierChangeButton() {
		return defaultQualifierChangeButton;
	}

	public Label getDefaultQualifierStatusLabel() {
		return defaultQualifierStatusLabel;
	}

	public ControlDecoration getDefaultQualifierErrorDecorator() {
		return defaultQualifierErrorDecorator;
	}

	@Override
	public Text getFilterText() {
		return filterText;
	}

	public Button getFilterOptionsButton() {
		return filterOptionsButton;
	}

	public Button getClearFilterButton() {
		return clearFilterButton;
	}

	public Label getStatusLabel() {
		return statusLabel;
	}

	public Button getAddEntityButton() {
		return addEntityButton;
	}

	public Button getAddReferenceEntityButton() {
		return addReferenceEntityButton;
	}

	public Button getRemoveButton() {
		return removeButton;
	}

	public Button getEditEntitySpecificationButton() {
		return editEntitySpecificationButton;
	}

	public Button getShowStepsButton() {
		return showStepsButton;
	}

	public Button getIndexAnalysisButton() {
		return indexAnalysisButton;
	}
}
