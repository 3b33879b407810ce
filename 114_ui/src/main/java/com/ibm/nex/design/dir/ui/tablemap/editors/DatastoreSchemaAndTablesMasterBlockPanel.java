/*
 * Shows the table of source and target data store alias and schema pairs, with a right-aligned
 * status definition label above it and no filter row. The public constructor supplies six columns;
 * the protected one lets a subclass pass its own column set. createTopControls adds the label and
 * createFilterComposite returns null to leave out the filter.
 */
package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The table of source and target data store aliases and schemas of the table map editor, with
 * the total above it and the status definition label over both; no filter.
 * <p>
 * Columns: source alias, source schema, target alias, target schema, target default qualifier,
 * status.
 */
public class DatastoreSchemaAndTablesMasterBlockPanel extends AbstractFilterTableButtonsPanel {

	private Composite labelComposite;

	private Label statusDefinitionLabel;

	/**
	 * Per instance, unlike the static array of the details panel, so a subclass can supply a
	 * different column set.
	 */
	private TableColumnData[] columnDataArray;

	public DatastoreSchemaAndTablesMasterBlockPanel(FormToolkit toolkit, Composite parent) {
		// Column widths 20, 15, 20, 15, 10 and 20 add up to 100.
		this(toolkit, parent, new TableColumnData[] {
				new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_SourceDataStoreAlias, 20),
				new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_SourceSchema, 15),
				new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_TargetDataStoreAlias, 20),
				new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_TargetSchema, 15),
				new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_TargetDefaultQualifier, 10),
				new TableColumnData(Messages.CommonMessage_StatusColumn, 20) });
	}

	protected DatastoreSchemaAndTablesMasterBlockPanel(FormToolkit toolkit, Composite parent,
			TableColumnData[] columnDataArray) {
		super(parent, SWT.NONE);
		// Assigned before createControls, so the field is already set while that call runs.
		this.columnDataArray = columnDataArray;
		createControls(toolkit, new String[0], columnDataArray, false, true, false);
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

	/**
	 * The status definition label, right-aligned above the table.
	 */
	@Override
	protected void createTopControls(Composite parent) {
		// Takes its background from the parent it is given rather than from this panel.
		labelComposite = new Composite(parent, SWT.NONE);
		labelComposite.setBackground(parent.getBackground());
		labelComposite.setLayout(new GridLayout(1, false));
		labelComposite.setLayoutData(new GridData(SWT.END, SWT.TOP, true, false));
		statusDefinitionLabel = new Label(labelComposite, SWT.NONE);
		statusDefinitionLabel.setBackground(parent.getBackground());
		statusDefinitionLabel.setText(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_StatusDefinitionHover_Title);
	}

	@Override
	public Composite createFilterComposite() {
		// Null means this panel has no filter row.
		return null;
	}

	public TableColumnData[] getColumnDataArray() {
		return columnDataArray;
	}

	public Composite getLabelComposite() {
		return labelComposite;
	}

	public Label getStatusDefinitionLabel() {
		return statusDefinitionLabel;
	}
}
