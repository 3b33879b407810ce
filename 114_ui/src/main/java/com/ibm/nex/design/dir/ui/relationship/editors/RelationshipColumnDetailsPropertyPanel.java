/*
 * Sets up a filter table panel with six fixed columns for the column mappings of a relationship,
 * taking its toolkit from the managed form when there is one. It supplies no filter composite and
 * lays the panel out in a single column with no vertical margin.
 */
package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The table of the column mappings of a relationship as the properties view shows it: the
 * columns of {@link RelationshipColumnDetailsPanel}, without its buttons.
 */
public class RelationshipColumnDetailsPropertyPanel extends AbstractFilterTableButtonsPanel implements
		RelationshipColumnMappingColumns {

	public RelationshipColumnDetailsPropertyPanel(Composite parent, int style, IManagedForm managedForm) {
		// Without a managed form a new toolkit is made on the parent's display, so the panel can
		// be built outside a form.
		super(managedForm == null ? new FormToolkit(parent.getDisplay()) : managedForm.getToolkit(), parent, null,
				createColumnDataArray(), false, style, false);
	}

	private static TableColumnData[] createColumnDataArray() {
		// The widths add up to 100: 10 each for the order and the two data type columns, 25 for
		// each expression and 20 for the status; both data type columns share one heading.
		return new TableColumnData[] {
				new TableColumnData(Messages.RelationshipColumnMappingPanel_ExpressionTableOrderColumn, 10),
				new TableColumnData(Messages.RelationshipColumnMappingPanel_ExpressionTableParentExpressionColumn, 25),
				new TableColumnData(Messages.CommonMessage_DataType_column, 10),
				new TableColumnData(Messages.RelationshipColumnMappingPanel_ExpressionTableChildExpressionColumn, 25),
				new TableColumnData(Messages.CommonMessage_DataType_column, 10),
				new TableColumnData(Messages.RelationshipColumnMappingPanel_ExpressionTableStatusColumn, 20) };
	}

	@Override
	public Composite createFilterComposite() {
		return null;
	}

	@Override
	public GridLayout getPanelLayout() {
		// Setting marginHeight to 0 removes the top and bottom margin that GridLayout adds by
		// default.
		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 0;
		return layout;
	}
}
