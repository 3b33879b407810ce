package com.ibm.nex.core.models.oim.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.ibm.nex.core.models.oim.insert.DistributedInsertRequestTableSettingsBuilder;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

/**
 * Names of tables relative to an access definition's default qualifier, and the target table
 * settings of an insert service kept in line with its table map.
 */
public class PolicyBuilderUtilitiesTest {

	private static final String POLICY = "com.ibm.nex.ois.runtime.policy.targetTableSettingsPolicy";
	private static final String INSERT = "com.ibm.nex.core.models.policy.insertMethodProperty";
	private static final String DELETE = "com.ibm.nex.core.models.policy.deleteBeforeInsertMethodProperty";

	/**
	 * A model path is named without the part the default qualifier gives; the full three-part name
	 * takes back from the qualifier the parts the name lacks.
	 */
	@Test
	public void namesTablesRelativeToDefaultQualifier() {
		// The slash-separated path loses the DB.SALES the qualifier already gives, leaving
		// CUSTOMERS.
		assertEquals("CUSTOMERS", PolicyBuilderUtilities.getQualifiedEntityName("DB.SALES", "DB/SALES/CUSTOMERS"));
		assertEquals("SALES.CUSTOMERS", PolicyBuilderUtilities.getQualifiedEntityName("DB", "DB.SALES.CUSTOMERS"));
		// A schema other than the qualifier's keeps the full name.
		assertEquals("DB.HR.EMP", PolicyBuilderUtilities.getQualifiedEntityName("DB.SALES", "DB/HR/EMP"));
		// A one-part name takes DB.SALES, a two-part name takes DB only, and a three-part name
		// stays as it is.
		assertEquals("DB.SALES.CUSTOMERS", PolicyBuilderUtilities.getFullyQualifiedTablePath("DB.SALES", "CUSTOMERS"));
		assertEquals("DB.HR.EMP", PolicyBuilderUtilities.getFullyQualifiedTablePath("DB.SALES", "HR.EMP"));
		assertEquals("X.Y.Z", PolicyBuilderUtilities.getFullyQualifiedTablePath("DB.SALES", "X.Y.Z"));
	}

	private static TableAssignment assignment(String left, String right) {
		TableAssignment assignment = DistributedFactory.eINSTANCE.createTableAssignment();
		assignment.setLeft(left);
		assignment.setRight(right);
		return assignment;
	}

	private static PolicyProperty mapProperty(String id, Map<String, String> values) {
		PolicyProperty property = PolicyFactory.eINSTANCE.createPolicyProperty();
		property.setId(id);
		property.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, values));
		return property;
	}

	/**
	 * A target kept keeps its settings, a new one gets insert and no delete before, one no longer
	 * assigned loses its settings; the insert request's table settings are read from the result.
	 */
	@Test
	public void targetTableSettingsFollowTableMap() throws Exception {
		Map<String, String> insert = new LinkedHashMap<String, String>();
		// OLD is in no assignment, so its settings must go.
		insert.put("DB.SALES.OLD", "UPDATE");
		insert.put("DB.SALES.CUSTOMERS", "BOTH");
		Map<String, String> delete = new LinkedHashMap<String, String>();
		delete.put("DB.SALES.OLD", "YES");
		delete.put("DB.SALES.CUSTOMERS", "YES");
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		policy.setId(POLICY);
		policy.getInputProperties().add(mapProperty(INSERT, insert));
		policy.getInputProperties().add(mapProperty(DELETE, delete));
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setPolicy(policy);

		// CUSTOMERS is kept with BOTH/YES and ORDERS is new. NOT_SPECIFIED marks a source with no
		// target, so it gets no settings.
		PolicyBuilderUtilities.updateTargetTableSettingsPolicyBinding(binding, Arrays.asList(
				assignment("SRC.CUSTOMERS", "DB.SALES.CUSTOMERS"), assignment("SRC.ORDERS", "DB.SALES.ORDERS"),
				assignment("SRC.NOTES", "NOT_SPECIFIED")));

		DistributedInsertRequestTableSettingsBuilder builder = new DistributedInsertRequestTableSettingsBuilder();
		builder.setServicePolicies(Arrays.asList(binding));
		builder.setTriggerId(POLICY);
		List<String> settings = new ArrayList<String>();
		for (OIMObject object : builder.build()) {
			InsertTableSettings tableSettings = (InsertTableSettings) object;
			settings.add(tableSettings.getName() + " " + tableSettings.getInsertMethod().getName() + " "
					+ tableSettings.getDeleteBeforeInsertMethod().getName());
		}
		// The new ORDERS target gets INSERT with delete before insert set to NO.
		assertEquals(Arrays.asList("DB.SALES.CUSTOMERS BOTH YES", "DB.SALES.ORDERS INSERT NO"), settings);
	}
}
