package com.ibm.nex.core.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Text;

 class BasePanelClosure3 implements FocusListener {

	private final Text filterText;
	private final String message;

	BasePanelClosure3(Text text, String string) {
		this.filterText = text;
		this.message = string;
	}

	public void focusGained(FocusEvent e) {
		// Deferred with asyncExec so the select-all runs after the focus change has finished.
		this.filterText.getDisplay()
				.asyncExec(new Runnable() {
					public void run() {
						// we need to check for null, as the onFocus method may stipulate this
						// asyncExec be executed when the control is so disposed.
						if (filterText != null && !filterText.isDisposed()) {
							filterText.selectAll();
							filterText.setForeground(filterText.getDisplay()
									.getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
						}
					}
				});
	}

	public void focusLost(FocusEvent e) {
		// the control may already be disposed when focus is lost
		if (filterText != null && !filterText.isDisposed()) {
			// An empty field is refilled with the prompt message, which is then greyed by the next
			// check.
			if (filterText.getText().equals("")) { //$NON-NLS-1$
				filterText.setText(message);
			}
			if (filterText.getText().equals(message)) {
				filterText.setForeground(filterText.getDisplay()
						.getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
			}
		}

	}
}
