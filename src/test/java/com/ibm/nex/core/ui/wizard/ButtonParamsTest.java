/*
 * Sorting ButtonParams built out of order must put them in the order of their third constructor
 * argument; the texts a, b and c sit at indexes 0, 1 and 2, so reading the texts checks that
 * order.
 */
package com.ibm.nex.core.ui.wizard;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.junit.Test;

public class ButtonParamsTest {

	@Test
	public void buttonsAreLaidOutInTheOrderOfTheirIndex() {
		List<ButtonParams> buttons = new ArrayList<ButtonParams>(Arrays.asList(new ButtonParams("c", SWT.PUSH, 2),
				new ButtonParams("a", SWT.RADIO, 0), new ButtonParams("b", SWT.CHECK, 1)));
		// Collections.sort needs ButtonParams to be Comparable.
		Collections.sort(buttons);
		assertEquals("a", buttons.get(0).getText());
		assertEquals("b", buttons.get(1).getText());
		assertEquals("c", buttons.get(2).getText());
	}
}
