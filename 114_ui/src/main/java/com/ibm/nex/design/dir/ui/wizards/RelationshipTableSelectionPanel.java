/*
 * Builds the widgets that RelationshipTableSelectionPage wires up: a filters group with a schema
 * combo, a table-name filter field and a clear button, above a two-column table viewer showing
 * each row's name and primary-key status. The base class decides when createFilterComposite and
 * createTableViewer run, so the getters return null until those have been called. Rows are
 * RelationshipTableSelectionTableItem objects whose getText supplies each cell through the inner
 * label provider, and the same provider feeds the name filter.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.core.ui.wizard.GenericLabelFilter;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class RelationshipTableSelectionPanel extends AbstractFilterTableButtonsPanel {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";
	
	/**
	 * The panel displays a combo to filter the schema by name,a text to filter the table by the 
	     * table name pattern and a clear button to reset the panel
	 * tableViewer displays filtered table items and can be search by entering table name in a text 
	 * filter field
	 */
	
	private Combo schemaCombo;
	
	private Text tableFilterText;
	
	private Button clearButton;
		
	private GenericLabelFilter filter;

	public void createTableViewer(final TableColumnData[] columnDataArray,
			final boolean multiSelection, boolean drawTotalLabel) {
		super.createTableViewer(columnDataArray, multiSelection, drawTotalLabel);

		RelationshipTableSelectionLabelProvider labelProvider = new RelationshipTableSelectionLabelProvider();
		getTableViewer().setLabelProvider(labelProvider);
		// The filter reads column 0 through the same provider as the viewer, so it matches the
		// text shown in the name column.
		filter = new GenericLabelFilter(labelProvider, 0);
	}

	/**
	 * Static so it can be passed to the super constructor call, where instance fields are not yet
	 * usable; the widths 70 and 30 apply to the name and primary-key columns.
	 */
	private static TableColumnData[] columnDataArray = new TableColumnData[]
	{
			new TableColumnData(Messages.RelationshipTableSelectionPanel_TableName, 70),
			new TableColumnData(Messages.RelationshipTableSelectionPanel_PrimaryKeyStatus, 30)
	};
	
	public RelationshipTableSelectionPanel(Composite parent, int style, boolean multiSelection) {
		super(null, parent, null, columnDataArray, multiSelection, 0, true);
		
		// Fills in both directions but grabs only horizontal space; the selection page replaces
		// this with full grabbing after construction.
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
	}

	protected void createTopControls(Composite parent) {
		super.createTopControls(parent);
	}
	
	public Composite createFilterComposite() {
		
		final Group group = new Group(this, SWT.NONE);
		group.setText(Messages.CommonMessage_FiltersGroupTitle);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		group.setLayoutData(data);
		// Five columns put the schema label, combo, filter label, filter field and clear button on
		// one row; only the filter field grabs extra width.
		GridLayout layout = new GridLayout(5, false);
		group.setLayout(layout);

		final Label filterLabel = new Label(group, SWT.READ_ONLY);
		filterLabel.setText(Messages.RelationshipTableSelectionPanel_SchemaFilterLabel);
		filterLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		schemaCombo = new Combo(group, SWT.READ_ONLY);
		schemaCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		final Label tableFilterLabel = new Label(group, SWT.READ_ONLY);
		tableFilterLabel.setText(Messages.RelationshipTableSelectionPanel_TableFilterLabel);
		tableFilterLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		tableFilterText = new Text(group, SWT.NONE);
		tableFilterText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
				
		clearButton = new Button(group, SWT.PUSH);
		clearButton.setText(Messages.RelationshipTableSelectionPanel_ClearFilterLabel);
		clearButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		return group;
	}

	public GridLayout getPanelLayout() {
		return new GridLayout();
	}

	public Combo getSchemaCombo() {
		return schemaCombo;
	}

	public GenericLabelFilter getFilter() {
		return filter;
	}

	public Text getTableFilterText() {
		return tableFilterText;
	}

	public Button getClearButton() {
		return clearButton;
	}


	/**
	 * Supplies cell text by delegating to the row item's getText; it returns no images and keeps
	 * no listeners.
	 */
	public class RelationshipTableSelectionLabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int index) {
			return null;
		}

		public String getColumnText(Object element, int index) {
			// Elements that are not selection items get no text.
			if (element instanceof RelationshipTableSelectionTableItem) {
				return ((RelationshipTableSelectionTableItem) element).getText(index);
			}
			return null;
		}

		@Override
		public void addListener(ILabelProviderListener listener) {
		}

		@Override
		public void dispose() {
		}

		@Override
		public boolean isLabelProperty(Object element, String property) {
			// Returning false means property changes never by themselves require relabelling.
			return false;
		}

		@Override
		public void removeListener(ILabelProviderListener listener) {
		}
	}

}
