/*
 * Composite that shows a Map as a two-column table with one row per entry, the key in the source
 * column and the value in the lookup column, and an edit push button below it. Callers reach the
 * viewer and the button through the getters, set a Map as the viewer input, and attach their own
 * listener to the button. The panel adds no behaviour of its own to either.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.Map;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Panel of the lookup policy map editor page: the source attributes and the
 * lookup table columns they are mapped to, and a button that edits the map.
 */
public class LookupMapPropertiesPanel extends Composite {

	private FormToolkit toolkit;
	private TableViewer tableViewer;
	private Button editButton;

	public LookupMapPropertiesPanel(FormToolkit toolkit, Composite parent, int style) {
		super(parent, style);
		this.toolkit = toolkit;
		initGUI();
	}

	private void initGUI() {
		// When no toolkit is passed in, the panel creates one on its own display.
		if (toolkit == null) {
			toolkit = new FormToolkit(getDisplay());
		}
		// The panel sets its own GridData, which only takes effect when the parent uses a
		// GridLayout.
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		setLayout(new GridLayout());

		Composite tablePanel = toolkit.createComposite(this, SWT.BORDER);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		// The table area asks for 200 pixels of height and, unlike the panel itself, does not grab
		// extra vertical space.
		gd.heightHint = 200;
		tablePanel.setLayoutData(gd);
		// TableColumnLayout sizes columns from their ColumnWeightData, so the table sits alone in
		// its own composite. With weights of 50 and 50, each column takes half the width.
		TableColumnLayout tableLayout = new TableColumnLayout();
		tablePanel.setLayout(tableLayout);
		Table table = toolkit.createTable(tablePanel, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		TableColumn sourceColumn = new TableColumn(table, SWT.LEFT);
		sourceColumn.setText(Messages.LookupPropertiesMapperPanel_columnHeaderSource);
		tableLayout.setColumnData(sourceColumn, new ColumnWeightData(50));
		TableColumn lookupColumn = new TableColumn(table, SWT.LEFT);
		lookupColumn.setText(Messages.LookupPropertiesMapperPanel_columnHeaderLookup);
		tableLayout.setColumnData(lookupColumn, new ColumnWeightData(50));

		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement) {
				// Any input other than a Map, null included, shows an empty table. Rows follow the
				// map's own iteration order.
				if (inputElement instanceof Map) {
					return ((Map<?, ?>) inputElement).entrySet().toArray();
				}
				return new Object[0];
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});
		tableViewer.setLabelProvider(new MapEntryLabelProvider());

		Composite buttonPanel = toolkit.createComposite(this);
		buttonPanel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false));
		buttonPanel.setLayout(new GridLayout(1, false));
		// The label comes from the policies section's Edit message. No listener is attached here.
		editButton = toolkit.createButton(buttonPanel, Messages.DataAccessPlanEditorPoliciesSection_Edit, SWT.PUSH);
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	public Button getEditButton() {
		return editButton;
	}

	private static class MapEntryLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof Map.Entry) {
				// Column 0 shows the key and any other index shows the value; a null key or value
				// shows as blank.
				Object value = columnIndex == 0 ? ((Map.Entry<?, ?>) element).getKey() : ((Map.Entry<?, ?>) element).getValue();
				return value == null ? "" : value.toString(); //$NON-NLS-1$
			}
			// Elements that are not map entries get no text.
			return null;
		}
	}
}
