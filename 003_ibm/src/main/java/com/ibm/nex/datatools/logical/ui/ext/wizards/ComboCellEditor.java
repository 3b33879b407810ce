package com.ibm.nex.datatools.logical.ui.ext.wizards;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A cell editor on a read-only SWT {@link Combo} (a combo viewer can be put on it); its value is
 * the index of the selected item, as an <code>Integer</code>.
 */
public class ComboCellEditor extends CellEditor {

	private Combo combo;

	/**
	 * @param items the items the combo starts with
	 */
	public ComboCellEditor(Composite parent, String[] items) {
		super(parent, SWT.NONE);
		// combo is assigned in createControl, which the CellEditor constructor calls, so it is set
		// here; an initializer on the field would reset it to null after that call.
		combo.setItems(items);
	}

	@Override
	protected Control createControl(Composite parent) {
		combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		combo.setFont(parent.getFont());
		combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent event) {
				// Default selection (Enter) applies the value and closes the editor, while a plain
				// selection only marks the editor dirty.
				fireApplyEditorValue();
				deactivate();
			}

			@Override
			public void widgetSelected(SelectionEvent event) {
				markDirty();
				valueChanged(true, true);
			}
		});
		return combo;
	}

	@Override
	protected Object doGetValue() {
		// Gives -1 when no item is selected.
		return Integer.valueOf(combo.getSelectionIndex());
	}

	@Override
	protected void doSetFocus() {
		combo.setFocus();
	}

	@Override
	protected void doSetValue(Object value) {
		// Values that are not Integer are ignored, and SWT ignores an index out of range.
		if (value instanceof Integer) {
			combo.select(((Integer) value).intValue());
		}
	}
}
