package com.ibm.nex.design.dir.ui.dap.editors;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * A cell editor made of a text field and a "..." button beside it. The value is the text; what
 * the button does is left to the listeners added to {@link #getButton()}.
 */
public class TextButtonCellEditor extends CellEditor {

	private Composite composite;

	private Text text;

	private Button button;

	public TextButtonCellEditor(Composite parent) {
		super(parent);
	}

	@Override
	protected Control createControl(Composite parent) {
		composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		// With no margins or spacing, the text and the button fill the cell exactly.
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		composite.setLayout(layout);

		text = new Text(composite, SWT.NONE);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Pressing Enter in the text applies the value and closes the editor.
		text.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				fireApplyEditorValue();
				deactivate();
			}
		});
		text.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// keep the editor open while the focus moves to the button
				if (!button.isFocusControl()) {
					TextButtonCellEditor.this.focusLost();
				}
			}
		});

		button = new Button(composite, SWT.PUSH);
		button.setText("..."); //$NON-NLS-1$
		button.setLayoutData(new GridData(SWT.END, SWT.FILL, false, false));
		// This listener is added before any listener from getButton(), so SWT runs it first: the
		// typed text is applied and the editor closed before those listeners run.
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fireApplyEditorValue();
				deactivate();
			}
		});
		return composite;
	}

	public Button getButton() {
		return button;
	}

	@Override
	protected Object doGetValue() {
		return text.getText();
	}

	@Override
	protected void doSetFocus() {
		text.setFocus();
		text.selectAll();
	}

	@Override
	protected void doSetValue(Object value) {
		// A null value shows as an empty field, so doGetValue then returns "" rather than null.
		text.setText(value != null ? value.toString() : ""); //$NON-NLS-1$
	}
}
