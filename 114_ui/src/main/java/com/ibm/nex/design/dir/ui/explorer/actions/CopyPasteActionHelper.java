package com.ibm.nex.design.dir.ui.explorer.actions;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Display;

/**
 * The clipboard the copy, cut and paste actions of the design directory share.
 */
public class CopyPasteActionHelper {

	private static Clipboard clipboard;

	private CopyPasteActionHelper() {
	}

	public static synchronized Clipboard getClipboard() {
		if (clipboard == null || clipboard.isDisposed()) {
			// A clipboard is created again once the old one is disposed. SWT needs this to run on
			// the display's thread.
			clipboard = new Clipboard(Display.getDefault());
		}
		return clipboard;
	}
}
