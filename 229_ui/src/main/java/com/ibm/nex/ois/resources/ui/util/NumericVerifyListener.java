package com.ibm.nex.ois.resources.ui.util;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

/**
 * Lets only digits be typed or pasted into a field.
 */
public class NumericVerifyListener implements VerifyListener {

	public void verifyText(VerifyEvent event) {
		String text = event.text;
		// Empty text, as for a deletion, passes; one non-digit rejects the whole insertion.
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isDigit(text.charAt(i))) {
				event.doit = false;
				return;
			}
		}
	}
}
