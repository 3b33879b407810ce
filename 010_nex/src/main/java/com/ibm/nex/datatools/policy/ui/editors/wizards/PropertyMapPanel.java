/*
 * Displays a map property as a two-column table. The content provider turns the input map into its
 * entries, and the table label provider prints the key in column 0 and the value in column 1. The
 * panel only displays: getValue returns null, nothing is edited or reported, and setInitialized
 * and onVisible do nothing.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;

import java.util.Map;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

/**
 * A property panel showing the entries of a map property in a two-column
 * table.
 */
public class PropertyMapPanel extends AbstractPropertyPanel {

	private TableViewer tableViewer;

	private ControlDecoration errorDecoration;

	public PropertyMapPanel(Composite parent, PropertyReference propertyReference, int style) {
		super(parent, propertyReference, style);
		Composite controls = getPropertyControlsComposite();
		tableViewer = new TableViewer(controls, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
		tableViewer.getTable().setHeaderVisible(true);
		// Two fixed 150-pixel columns, matching the column indexes 0 (key) and 1 (value) that the
		// label provider reads.
		new TableColumn(tableViewer.getTable(), SWT.LEFT).setWidth(150);
		new TableColumn(tableViewer.getTable(), SWT.LEFT).setWidth(150);
		tableViewer.setContentProvider(new ArrayContentProvider() {
			@SuppressWarnings("rawtypes")
			@Override
			public Object[] getElements(Object inputElement) {
				// A Map input becomes one row per entry, in the map's iteration order; any other
				// input falls back to ArrayContentProvider, which handles arrays and collections.
				if (inputElement instanceof Map) {
					return ((Map) inputElement).entrySet().toArray();
				}
				return super.getElements(inputElement);
			}

			// Left empty because the provider keeps no state tied to the input.
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});
		tableViewer.setLabelProvider(new PropertyMapPanelTableLabelProvider());
		GridData tableData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tableData.heightHint = 80;
		tableViewer.getTable().setLayoutData(tableData);
		errorDecoration = createErrorDecoration(tableViewer.getTable(), controls);
		errorDecoration.hide();
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	/**
	 * Null for every input, because the panel turns none of its entries into a binding value.
	 */
	public String getValue() {
		return null;
	}

	public void setInitialized(boolean initialized) {
	}

	@Override
	public void onVisible() {
	}

	@Override
	public ControlDecoration getErrorControlDecoration() {
		return errorDecoration;
	}
}
