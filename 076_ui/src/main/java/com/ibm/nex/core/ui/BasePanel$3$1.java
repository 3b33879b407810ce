package com.ibm.nex.core.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Text;

class BasePanel$3$1 implements Runnable {

	/**
	 * Kept but not read by run.
	 */
	final BasePanelClosure3 outer;
	private final Text filterText;

	BasePanel$3$1(BasePanelClosure3 basePanelClosure3, Text text) {
		this.outer = basePanelClosure3;
		this.filterText = text;
	}

	@Override
	public void run() {
		// we need to check for null, as the onFocus method may stipulate this
		// asyncExec be executed when the control is so disposed.
		if (filterText != null && !filterText.isDisposed()) {
			this.filterText.selectAll();
			filterText.setForeground(filterText.getDisplay()
					.getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		}
	}
}
