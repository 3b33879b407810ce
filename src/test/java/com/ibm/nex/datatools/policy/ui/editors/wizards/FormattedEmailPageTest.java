package com.ibm.nex.datatools.policy.ui.editors.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.Test;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindEditorContext;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPage;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.test.XvfbDisplay;

/**
 * The job "write a policy in the policy editor's page": the email policy's editor page provider
 * gives the formatted email page for a binding of the plan; the page shows the values stored in
 * the policy, and what the user picks is written back into the policy when the editor passes the
 * page's change event to it. Without a display the checks run in a JVM that uses Xvfb.
 */
public class FormattedEmailPageTest {

	/**
	 * FORMATTED is both the id the page provider is set to and the id of the bound policy.
	 * SEPARATOR and CASE are the input properties the page edits.
	 */
	private static final String FORMATTED = "com.ibm.nex.core.models.policy.emailFormattedUserNamePolicy";
	private static final String SEPARATOR = "com.ibm.nex.core.models.policy.emailSeparatorCharacter";
	private static final String CASE = "com.ibm.nex.core.models.policy.emailAddressCase";

	@Test
	public void emailPolicyIsWrittenFromItsEditorPage() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	/**
	 * Public and static with its own test method, so the checks can also run as a test class of
	 * their own. run() holds the steps both paths share.
	 */
	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			Display display = Display.getDefault();
			// Parent of the page's panel. It is disposed in the finally block so a failed check
			// does not leave it open.
			Shell shell = new Shell(display);
			try {
				DataAccessPlan plan = SvcFactory.eINSTANCE.createDataAccessPlan();
				// The runtime values stored in the policy before the page is shown.
				PolicyBinding binding = emailBinding(".", "UPPER_CASE");
				plan.getSourcePolicyBindings().add(binding);
				PolicyBindingNode node = new PolicyBindingNode(binding, plan);

				EmailPolicyEditorPageProvider provider = new EmailPolicyEditorPageProvider();
				provider.setPolicyId(FORMATTED);
				provider.setPolicyBindEditorContext(new EditorContext(plan, node));
				List<PolicyEditorPage> pages = provider.getPolicyBindPages();
				assertEquals(1, pages.size());
				final FormattedEmailPage page = (FormattedEmailPage) pages.get(0);

				// the editor builds the page, gives it the node and listens to it
				page.getPanel(shell);
				final List<PropertyChangeEvent> handled = new ArrayList<PropertyChangeEvent>();
				// Forwards events as the editor does and records only those the page reports as
				// handled.
				page.addPropertyChangeListener(new IPropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent event) {
						if (page.onPropertyChange(event)) {
							handled.add(event);
						}
					}
				});
				// Sent straight to the page, not through the listener, so it is not counted among
				// the two handled events checked below.
				assertFalse("no node yet", page.onPropertyChange(new PropertyChangeEvent(page, SEPARATOR, null, "_")));
				page.setPolicyBindingNode(node);

				FormattedEmailPanel panel = (FormattedEmailPanel) page.getPanel(null);
				// the stored runtime values show as the page's choices
				assertEquals(".", panel.getSeparatorCharacterCombo().getText());
				// The combo shows the design-time label of the stored case, not the runtime value
				// itself.
				assertEquals(panel.getDesigntimeValueOfCase("UPPER_CASE"), panel.getCapitalizationCombo().getText());
				// a separator without two name parts is not a valid policy
				assertFalse(page.validatePage(false));

				choose(panel.getSeparatorCharacterCombo(), "_");
				choose(panel.getCapitalizationCombo(), panel.getDesigntimeValueOfCase("LOWER_CASE"));

				// One handled event per choice. The early call without a node is not among them.
				assertEquals(2, handled.size());
				Policy policy = binding.getPolicy();
				assertEquals("_", PolicyModelHelper.getPropertyValue(policy, SEPARATOR));
				// The policy gets the runtime value "LOWER_CASE", not the label picked in the
				// combo.
				assertEquals("LOWER_CASE", PolicyModelHelper.getPropertyValue(policy, CASE));
			} finally {
				shell.dispose();
			}
		}

		/**
		 * Combo.select sends no Selection event, so one is sent by hand to reach the page as a
		 * user's pick would. An item not in the list gives index -1, which select ignores, but the
		 * event is still sent.
		 */
		private static void choose(Combo combo, String item) {
			combo.select(combo.indexOf(item));
			combo.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
		}

		/**
		 * The three name properties are left without a binding. Only the separator and the case
		 * get literal values.
		 */
		private static PolicyBinding emailBinding(String separator, String emailCase) {
			Policy policy = PolicyFactory.eINSTANCE.createPolicy();
			policy.setId(FORMATTED);
			policy.getInputProperties().add(property("com.ibm.nex.core.models.policy.firstNameEntity", null));
			policy.getInputProperties().add(property("com.ibm.nex.core.models.policy.secondNameEntity", null));
			policy.getInputProperties().add(property("com.ibm.nex.core.models.policy.useOnlyFirstCharInFirstNameValue", null));
			policy.getInputProperties().add(property(SEPARATOR, separator));
			policy.getInputProperties().add(property(CASE, emailCase));
			PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
			binding.setName("EMAIL");
			binding.setPolicy(policy);
			// a target without a model path: the page then offers no name attributes
			binding.getPolicyTargets().add("EMAIL");
			return binding;
		}

		private static PolicyProperty property(String id, String value) {
			PolicyProperty property = PolicyFactory.eINSTANCE.createPolicyProperty();
			property.setId(id);
			// A null value leaves the property unbound rather than bound to an empty literal.
			if (value != null) {
				property.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, id, value));
			}
			return property;
		}
	}

	/** The editor's side of the page provider: the plan and the binding node being edited. */
	private static class EditorContext implements PolicyBindEditorContext {
		private DataAccessPlan plan;
		private PolicyBindingNode node;

		EditorContext(DataAccessPlan plan, PolicyBindingNode node) {
			this.plan = plan;
			this.node = node;
		}

		/**
		 * Only the plan and the current node are kept. The other members return null and drop what
		 * they are given.
		 */
		public DataAccessPlan getDataAccessPlan() { return plan; }
		public void setDataAccessPlan(DataAccessPlan dataAccessPlan) { plan = dataAccessPlan; }
		public ServiceAccessPlan getServiceAccessPlan() { return null; }
		public void setServiceAccessPlan(ServiceAccessPlan serviceAccessPlan) { }
		public void setCurrentBindingNode(PolicyBindingNode node) { this.node = node; }
		public PolicyBindingNode getCurrentBindingNode() { return node; }
		public FormToolkit getFormToolkit() { return null; }
		public void setFormToolkit(FormToolkit toolkit) { }
		public String getProductPlatform() { return null; }
		public void setProductPlatform(String productPlatform) { }
	}
}
