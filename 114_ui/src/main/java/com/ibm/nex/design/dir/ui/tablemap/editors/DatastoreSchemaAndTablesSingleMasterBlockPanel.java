package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The table of the table map editor for a table map with one source alias and schema: as the
 * multi-row table, without the target default qualifier column.
 */
public class DatastoreSchemaAndTablesSingleMasterBlockPanel extends DatastoreSchemaAndTablesMasterBlockPanel {

	public DatastoreSchemaAndTablesSingleMasterBlockPanel(FormToolkit toolkit, Composite parent) {
		// There are five columns with no target default qualifier. The widths add up to 100
		// (25+20+20+15+20).
		super(toolkit, parent, new TableColumnData[] {
				new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_SourceDataStoreAlias, 25),
				new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_SourceSchema, 20),
				new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_TargetDataStoreAlias, 20),
				new TableColumnData(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_TargetSchema, 15),
				new TableColumnData(Messages.CommonMessage_StatusColumn, 20) });
	}
}
