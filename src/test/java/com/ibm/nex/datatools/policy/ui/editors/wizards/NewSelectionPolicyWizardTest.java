package com.ibm.nex.datatools.policy.ui.editors.wizards;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.eclipse.swt.widgets.Display;
import org.junit.Test;

import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanEditorInput;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.test.XvfbDisplay;

/**
 * Finishing the new selection policy wizard without a start entity adds no binding to the plan.
 * The wizard needs a display, so without one the check runs in a JVM that uses Xvfb.
 */
public class NewSelectionPolicyWizardTest {

	@Test
	public void finishWithoutEntityAddsNoBinding() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			Display.getDefault();
			// the policy plug-ins the wizard creates the selection policy from
			PluginHost host = PluginHost.policies(Files.createTempDirectory("selection-osgi").toFile());
			try {
				DataAccessPlan plan = SvcFactory.eINSTANCE.createDataAccessPlan();
				NewSelectionPolicyWizard wizard = new NewSelectionPolicyWizard(
						new DataAccessPlanEditorInput(null, plan, "plan"));
				wizard.addPages();
				((PolicyBindingNamePage) wizard.getPage("PolicyBindingNamePage")).setNameText("Selection");

				wizard.performFinish();

				assertTrue(plan.getSourcePolicyBindings().isEmpty());
			} finally {
				host.stop();
			}
		}
	}
}
