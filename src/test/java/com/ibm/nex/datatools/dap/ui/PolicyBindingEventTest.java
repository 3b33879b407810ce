/*
 * Checks that an add event for a binding name the plan does not hold fails with an
 * IllegalStateException whose message names both the binding and the plan.
 */
package com.ibm.nex.datatools.dap.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;

public class PolicyBindingEventTest {

	@Test
	public void addEventForUnknownBindingNamesBindingAndPlan() {
		// A new plan has no bindings, so no binding named "MaskName" can be found in it.
		DataAccessPlan plan = SvcFactory.eINSTANCE.createDataAccessPlan();
		plan.setName("Orders");
		try {
			PolicyBindingEvent.createAddEvent(plan, "MaskName", "zOS");
			fail("IllegalStateException expected");
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("MaskName") && e.getMessage().contains("Orders"));
		}
	}
}
