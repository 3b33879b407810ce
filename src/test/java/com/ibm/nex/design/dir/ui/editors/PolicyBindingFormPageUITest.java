/*
 * Builds a policy whose statistics property is bound to the literal "Y" and a binding that holds
 * it. It shows that property in a check box through Page, a minimal form page that is its own
 * property panel and maps one widget to one descriptor. refresh reads the property into the box,
 * and a selection event on the box writes the new state back into the policy.
 */
package com.ibm.nex.design.dir.ui.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.test.XvfbDisplay;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.junit.Test;

/**
 * A check box of a service editor page shows a YES/NO policy property and writes it back as YES or
 * NO. Without a display it starts Xvfb and runs the checks in a JVM that uses it.
 */
public class PolicyBindingFormPageUITest {

	/**
	 * The same id names the policy property and the descriptor, and that shared id links the check
	 * box to the property.
	 */
	private static final String STATISTICS = "com.ibm.nex.core.models.policy.generateStatistics";

	@Test
	public void aCheckBoxShowsAndWritesAYesNoProperty() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::check);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			check();
		}

		static void check() throws Exception {
			Display display = Display.getDefault();
			try {
				Policy policy = PolicyFactory.eINSTANCE.createPolicy();
				PolicyProperty property = PolicyFactory.eINSTANCE.createPolicyProperty();
				property.setId(STATISTICS);
				// Starts the property as the literal "Y", so refresh must select the box.
				property.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "Y"));
				policy.getInputProperties().add(property);
				PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
				binding.setPolicy(policy);

				Button box = new Button(new Shell(display), SWT.CHECK);
				PolicyPropertyDescriptor descriptor = new PolicyPropertyDescriptor(STATISTICS, "statistics", null);
				descriptor.setJavaType(PolicyFactory.eINSTANCE.createEnumType());
				// The map passed to Page holds a single entry, so the page knows only this one
				// widget.
				Page page = new Page(Collections.<Widget, PolicyPropertyDescriptor> singletonMap(box, descriptor), binding);
				page.refresh();
				assertTrue(box.getSelection());

				box.setSelection(false);
				// SWT's setSelection sends no Selection event, so the event is sent by hand for
				// the page to write the value back.
				box.notifyListeners(SWT.Selection, null);
				assertEquals("N", PolicyModelHelper.getPropertyValue(policy, STATISTICS));
			} finally {
				display.dispose();
			}
		}
	}

	/**
	 * Supplies just what the form page reads here: itself as the panel, one binding and one widget
	 * map. The other panel methods do nothing or return null.
	 */
	private static class Page extends PolicyBindingFormPage implements PolicyPropertyPanel {

		private final Map<Widget, PolicyPropertyDescriptor> widgets;

		private final PolicyBinding binding;

		Page(Map<Widget, PolicyPropertyDescriptor> widgets, PolicyBinding binding) {
			super("page");
			this.widgets = widgets;
			this.binding = binding;
		}

		/**
		 * The page serves as its own panel, so the page reads the widget map from itself.
		 */
		public PolicyPropertyPanel getPanel() {
			return this;
		}

		/**
		 * A one-element list holding the binding given to the constructor.
		 */
		public List<PolicyBinding> getPolicyBindings() {
			return Collections.singletonList(binding);
		}

		/**
		 * Ignored, so the binding list stays the one given to the constructor.
		 */
		public void setPolicyBindings(List<PolicyBinding> policyBindings) {
		}

		public IStatus validatePage() {
			return Status.OK_STATUS;
		}

		/**
		 * The map from the constructor, the only widget-to-descriptor link the page has.
		 */
		public Map<Widget, PolicyPropertyDescriptor> getWidgetToPolicyPropertyMap() {
			return widgets;
		}

		public void showErrorDecoration(Widget widget, boolean show) {
		}

		public ControlDecoration getErrorDecoration(Widget widget) {
			return null;
		}

		public String getErrorMessageFromType(Widget widget, String messageType) {
			return null;
		}
	}
}
