package com.ibm.nex.design.dir.model.policy.expressions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.design.dir.model.ColumnMapAssignmentStatusType;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;

import org.junit.Test;

/**
 * The source expressions of a column map: the propagate function, the comparison of a source
 * with a target column, and the status an expression policy gives an assignment.
 */
public class ColumnMapExpressionUtilityTest {

	@Test
	public void propagationWrapsAndUnwrapsTheSource() {
		assertEquals("PROP(CUST_ID)", ColumnMapExpressionUtility.addPropagation("CUST_ID"));
		assertEquals("PROP(CUST_ID)", ColumnMapExpressionUtility.addPropagation("PROP(CUST_ID)"));
		assertTrue(ColumnMapExpressionUtility.isPropagation(" prop( PROC LOCAL ) "));
		assertEquals("PROC LOCAL", ColumnMapExpressionUtility.removePropagation(" prop( PROC LOCAL ) "));
		assertFalse(ColumnMapExpressionUtility.isPropagation("PROPERTY_ID"));
		assertEquals("PROPERTY_ID", ColumnMapExpressionUtility.removePropagation("PROPERTY_ID"));
	}

	@Test
	public void quotedNamesKeepTheirCaseOthersDoNot() {
		assertTrue(ColumnMapExpressionUtility.equalName("cust_id", "CUST_ID"));
		assertTrue(ColumnMapExpressionUtility.equalName("\"CUST_ID\"", "CUST_ID"));
		assertFalse(ColumnMapExpressionUtility.equalName("\"Cust_Id\"", "CUST_ID"));
		assertFalse(ColumnMapExpressionUtility.equalName(null, "CUST_ID"));
	}

	@Test
	public void theExpressionPolicyGivesTheStatus() {
		ColumnMapExpressionUtility utility = new ColumnMapExpressionUtility();
		assertEquals(ColumnMapAssignmentStatusType.Mapped, utility.getExpressionType(null));
		assertEquals(ColumnMapAssignmentStatusType.CMProcedureDefined,
				utility.getExpressionType(binding("com.ibm.nex.core.models.oim.cmProcedurePolicy")));
		assertEquals(ColumnMapAssignmentStatusType.LUAProcedureApplied,
				utility.getExpressionType(binding("com.ibm.nex.core.models.oim.luaProcedurePolicy")));
		assertEquals(ColumnMapAssignmentStatusType.FunctionApplied,
				utility.getExpressionType(binding("com.ibm.nex.core.models.oim.transNIDFunctionPolicy")));
	}

	private static PolicyBinding binding(String policyId) {
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		policy.setId(policyId);
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setPolicy(policy);
		return binding;
	}
}
