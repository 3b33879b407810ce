/*
 * Shows a list property's values in a single-selection table, one row per element of the viewer
 * input, each labelled by its toString. The panel's value is worked out on demand from the
 * selection or the input. It keeps no state of its own and fires no change events, so
 * setInitialized and onVisible do nothing.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;

import java.util.List;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * A property panel showing the values of a list property in a table; its
 * value is the selected entry, else the first one.
 */
public class PropertyListPanel extends AbstractPropertyPanel {

	private TableViewer tableViewer;

	private ControlDecoration errorDecoration;

	public PropertyListPanel(Composite parent, PropertyReference propertyReference, int style) {
		super(parent, propertyReference, style);
		Composite controls = getPropertyControlsComposite();
		tableViewer = new TableViewer(controls, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new LabelProvider());
		GridData tableData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// An 80-pixel height hint keeps the table at a usable size when it has few or no rows.
		tableData.heightHint = 80;
		tableViewer.getTable().setLayoutData(tableData);
		errorDecoration = createErrorDecoration(tableViewer.getTable(), controls);
		errorDecoration.hide();
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	@SuppressWarnings("rawtypes")
	public String getValue() {
		IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
		// With SWT.SINGLE the selection holds at most one element, so the first element is the
		// chosen row.
		if (!selection.isEmpty()) {
			return String.valueOf(selection.getFirstElement());
		}
		// Fallback when nothing is selected: input [a, b] gives "a"; an empty list, or any input
		// that is not a List, gives null.
		Object input = tableViewer.getInput();
		if (input instanceof List && !((List) input).isEmpty()) {
			return String.valueOf(((List) input).get(0));
		}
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
