/*
 * Builds the aging property group with three text panels wired to an AgingPropertyGroupValidator,
 * types into two of them in turn, and checks that only the value filled last survives. The outer
 * test hands InDisplay and its run method to XvfbDisplay. InDisplay.checks gives the same steps a
 * JUnit entry point of its own.
 */
package com.ibm.nex.datatools.policy.ui.distributed.utils;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPropertyGroupComposite;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PropertyTextPanel;
import com.ibm.nex.datatools.policy.ui.utils.PropertyGroup;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.test.XvfbDisplay;

/**
 * The aging options of the age policy page are exclusive: the option the user fills in clears the
 * others. Without a display the checks run in a JVM that uses Xvfb.
 */
public class AgingPropertyGroupValidatorTest {

	@Test
	public void newAgingOptionReplacesTheFilledOne() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		/**
		 * The validator gets the group composite before the panels exist. After that, every text
		 * change runs validation over the group's value map.
		 */
		static void run() throws Exception {
			Shell shell = new Shell(Display.getDefault());
			try {
				GenericPropertyGroupComposite group = new GenericPropertyGroupComposite(shell, SWT.NONE,
						new PropertyGroup("aging", "Aging"), null, null);
				AgingPropertyGroupValidator validator = new AgingPropertyGroupValidator();
				validator.setPropertyGroupComposite(group);
				PropertyTextPanel incremental = panel(group, validator, "ageIncrementalYears");
				PropertyTextPanel specificYear = panel(group, validator, "ageSpecificYear");
				PropertyTextPanel multipleRule = panel(group, validator, "ageMultipleRule");

				// Each setText fires the text's modify listener. Typing 2030 after 5 makes the
				// validator clear the incremental years, so 5 becomes empty.
				incremental.getPropertyText().setText("5");
				specificYear.getPropertyText().setText("2030");

				assertEquals("", incremental.getValue());
				assertEquals("2030", specificYear.getValue());
				// The multiple rule was never filled, so it stays empty.
				assertEquals("", multipleRule.getValue());
			} finally {
				shell.dispose();
			}
		}

		/** A text panel of the group that, like the policy page, validates the group on each change. */
		private static PropertyTextPanel panel(final GenericPropertyGroupComposite group,
				final AgingPropertyGroupValidator validator, String name) {
			String id = "com.ibm.nex.datatools.policy.ui.distributed." + name;
			PropertyReference reference = new PropertyReference(id, new PolicyPropertyDescriptor(id, name, ""));
			PropertyTextPanel panel = new PropertyTextPanel(group, reference, SWT.NONE, false);
			// The panel is itself a modify listener of its own text. Removing it leaves the
			// validating listener below as the only one added here.
			panel.getPropertyText().removeModifyListener(panel);
			panel.getPropertyText().addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					validator.validatePropertyValues(group.getValueMap());
				}
			});
			// Registers the panel under its reference in the group's UI map. The asserts expect
			// the validator to reach panels through the group.
			group.getPropertyUIMap().put(reference, panel);
			return panel;
		}
	}
}
