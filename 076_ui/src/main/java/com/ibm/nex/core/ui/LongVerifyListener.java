package com.ibm.nex.core.ui;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * Lets only digits into a field, and only as long as the field's whole text stays a number that
 * fits in a long.
 */
public class LongVerifyListener implements VerifyListener {

	public void verifyText(VerifyEvent event) {
		String text = event.text;
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isDigit(text.charAt(i))) {
				event.doit = false;
				return;
			}
		}
		if (event.widget instanceof Text) {
			String current = ((Text) event.widget).getText();
			// The text as it would read after the edit. An empty result, as when everything is
			// deleted, is allowed.
			String result = current.substring(0, event.start) + text + current.substring(event.end);
			if (!result.isEmpty()) {
				try {
					// Rejects digit strings beyond Long.MAX_VALUE, such as 9223372036854775808.
					Long.parseLong(result);
				} catch (NumberFormatException e) {
					event.doit = false;
				}
			}
		}
	}
}
