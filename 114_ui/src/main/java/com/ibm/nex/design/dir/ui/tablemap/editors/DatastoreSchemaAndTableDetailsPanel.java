/*
 * Builds the table map editor's table panel: a filter group on the source column, a right-aligned
 * status definition label, the table with six columns, and two rows of push buttons. The overrides
 * here make the filter row and the button rows. The panel only creates the widgets and exposes
 * them through getters, so callers attach all listeners and behavior. Each push button is also
 * registered in the inherited buttons list.
 */
package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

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
 * The tables of the table map editor: a filter on the source table, the status definition label,
 * the table of assignments with its total, and the mapping and column map buttons beneath.
 * <p>
 * Columns: source table, target table, target table status, target data store, column map, column
 * map status.
 */
public class DatastoreSchemaAndTableDetailsPanel extends AbstractFilterTableButtonsPanel {

	/**
	 * Static, so every panel shares this one array, and getColumnDataArray returns it without
	 * copying; the second values add up to 100 across the six columns.
	 */
	private static TableColumnData[] columnDataArray = new TableColumnData[] {
			new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_SourceTable, 20),
			new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_TargetTable, 20),
			new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_TargetTableStatus, 15),
			new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_TargetDataStore, 15),
			new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMapName, 15),
			new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMapStatus, 15) };

	private Text sourceColumnNameFilterText;

	private Button filterOptionsButton;

	private Button clearFilterButton;

	private Composite labelComposite;

	private Label statusDefinitionLabel;

	private Button selectTargetButton;

	private Button unmapButton;

	private Button unmapAllButton;

	private Button autoMapButton;

	private Button autoMapAllButton;

	private Button prefixesAndSuffixesButton;

	private Button findAndReplaceButton;

	private Button columnMapAddOrEditButton;

	private Button columnMapRemoveButton;

	private Button removeAllColumnMapsButton;

	public DatastoreSchemaAndTableDetailsPanel(FormToolkit toolkit, Composite parent) {
		super(parent, SWT.NONE);
		// The name array is empty because createBottomButtons makes its own buttons and ignores
		// the names it is given.
		createControls(toolkit, new String[0], columnDataArray, false, true, false);
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

	public static TableColumnData[] getColumnDataArray() {
		return columnDataArray;
	}

	/**
	 * The filter on the source table, with the status definition label to its right.
	 */
	@Override
	public Composite createFilterComposite() {
		Group filterGroup = new Group(this, SWT.NONE);
		filterGroup.setBackground(getBackground());
		filterGroup.setText(Messages.CommonMessage_FiltersGroupTitle);
		// Four columns put the label, filter text, options button and clear button on one row.
		filterGroup.setLayout(new GridLayout(4, false));
		filterGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label filterLabel = new Label(filterGroup, SWT.NONE);
		filterLabel.setBackground(getBackground());
		filterLabel.setText(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_FilterBySourceColumn);
		sourceColumnNameFilterText = createFilterTextWithFocusListener(filterGroup, Messages.CommonMessage_FilterDefault);
		sourceColumnNameFilterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		filterOptionsButton = new Button(filterGroup, SWT.PUSH);
		filterOptionsButton.setText(Messages.GeneralFilter_FilterOptionsButtonLabel);
		clearFilterButton = new Button(filterGroup, SWT.PUSH);
		clearFilterButton.setText(Messages.CommonMessage_ClearFilterButton);

		// The label composite is a child of the panel, not of the filter group, and SWT.END pushes
		// it to the right edge of its cell.
		labelComposite = new Composite(this, SWT.NONE);
		labelComposite.setBackground(getBackground());
		labelComposite.setLayout(new GridLayout(1, false));
		labelComposite.setLayoutData(new GridData(SWT.END, SWT.TOP, true, false));
		statusDefinitionLabel = new Label(labelComposite, SWT.NONE);
		statusDefinitionLabel.setBackground(getBackground());
		statusDefinitionLabel.setText(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_StatusDefinitionHover_Title);
		return filterGroup;
	}

	/**
	 * The target buttons on one row and the column map buttons on the next.
	 */
	@Override
	public void createBottomButtons(String[] buttonNames) {
		Composite buttonsPanel = new Composite(this, SWT.NONE);
		buttonsPanel.setBackground(getBackground());
		// Seven columns put the first seven buttons, select target through find and replace, on
		// one row, so the three column map buttons wrap onto a second row; adding or removing a
		// button before them changes where the wrap falls.
		buttonsPanel.setLayout(new GridLayout(7, false));
		buttonsPanel.setLayoutData(new GridData(SWT.END, SWT.FILL, true, false));
		selectTargetButton = createButton(buttonsPanel, Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_selectTarget);
		unmapButton = createButton(buttonsPanel, Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_Unmap);
		unmapAllButton = createButton(buttonsPanel, Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_UnmapAll);
		autoMapButton = createButton(buttonsPanel, Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_AutoMap);
		autoMapAllButton = createButton(buttonsPanel, Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_AutoMapAll);
		prefixesAndSuffixesButton = createButton(buttonsPanel,
				Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_PrefixesAndSuffixes);
		findAndReplaceButton = createButton(buttonsPanel, Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_FindAndReplace);
		columnMapAddOrEditButton = createButton(buttonsPanel, Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMapAdd);
		columnMapRemoveButton = createButton(buttonsPanel, Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_RemoveColumnMap);
		removeAllColumnMapsButton = createButton(buttonsPanel,
				Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_RemoveAllColumnMaps);
	}

	/**
	 * Each button fills its grid cell horizontally but does not take extra space.
	 */
	private Button createButton(Composite parent, String text) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		// Adding to the inherited buttons list lets base class code that works through that list
		// reach these buttons too.
		buttons.add(button);
		return button;
	}

	/**
	 * Created in createFilterComposite; only the filter group and the status label come from that
	 * method.
	 */
	public Text getSourceColumnNameFilterText() {
		return sourceColumnNameFilterText;
	}

	public Button getFilterOptionsButton() {
		return filterOptionsButton;
	}

	public Button getClearFilterButton() {
		return clearFilterButton;
	}

	public Composite getLabelComposite() {
		return labelComposite;
	}

	public Label getStatusDefinitionLabel() {
		return statusDefinitionLabel;
	}

	/**
	 * The button getters return the widgets made in createBottomButtons, in the order they appear
	 * on screen.
	 */
	public Button getSelectTargetButton() {
		return selectTargetButton;
	}

	public Button getUnmapButton() {
		return unmapButton;
	}

	public Button getUnmapAllButton() {
		return unmapAllButton;
	}

	public Button getAutoMapButton() {
		return autoMapButton;
	}

	public Button getAutoMapAllButton() {
		return autoMapAllButton;
	}

	public Button getPrefixesAndSuffixesButton() {
		return prefixesAndSuffixesButton;
	}

	public Button getFindAndReplaceButton() {
		return findAndReplaceButton;
	}

	public Button getColumnMapAddOrEditButton() {
		return columnMapAddOrEditButton;
	}

	public Button getColumnMapRemoveButton() {
		return columnMapRemoveButton;
	}

	public Button getRemoveAllColumnMapsButton() {
		return removeAllColumnMapsButton;
	}
}
