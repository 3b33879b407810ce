/*
 * Checks how PolicyBindWizardContextImpl places a binding, going by the boolean passed to
 * addPolicyBinding: true puts it in the access plan's source list and false puts it in the target
 * list. The plan is set with setAccessPlan before any binding is added. A service access plan has
 * both lists, while a data access plan takes only source bindings.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;

/**
 * The bind wizard puts source bindings in the plan's source list and target bindings in the
 * target list of a service plan; a plain data access plan has no target list.
 */
public class PolicyBindWizardContextImplTest {

	@Test
	public void bindingsGoToTheSourceOrTargetList() {
		ServiceAccessPlan plan = SvcFactory.eINSTANCE.createServiceAccessPlan();
		PolicyBindWizardContext context = new PolicyBindWizardContextImpl();
		context.setAccessPlan(plan);
		PolicyBinding source = PolicyFactory.eINSTANCE.createPolicyBinding();
		PolicyBinding target = PolicyFactory.eINSTANCE.createPolicyBinding();

		// true marks a source binding and false a target binding. Each list must end up with
		// exactly one element, the same instance that was added.
		context.addPolicyBinding(source, true);
		context.addPolicyBinding(target, false);

		assertEquals(1, plan.getSourcePolicyBindings().size());
		assertSame(source, plan.getSourcePolicyBindings().get(0));
		assertEquals(1, plan.getTargetPolicyBindings().size());
		assertSame(target, plan.getTargetPolicyBindings().get(0));
	}

	@Test
	public void targetBindingNeedsAServicePlan() {
		PolicyBindWizardContext context = new PolicyBindWizardContextImpl();
		context.setAccessPlan(SvcFactory.eINSTANCE.createDataAccessPlan());
		try {
			// This call must throw IllegalStateException. The catch then checks that the refused
			// binding did not go into the source list, and reaching the AssertionError means the
			// binding was accepted.
			context.addPolicyBinding(PolicyFactory.eINSTANCE.createPolicyBinding(), false);
		} catch (IllegalStateException e) {
			assertTrue(context.getAccessPlan().getSourcePolicyBindings().isEmpty());
			return;
		}
		throw new AssertionError("a target binding was accepted by a data access plan");
	}
}
