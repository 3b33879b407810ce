/*
 * Checks how binding names split: an index binding splits at its last dot into table and index,
 * and an action binding with no table part is global.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;

import org.junit.Test;

public class ArchiveIndexUtilTest {

	/**
	 * A binding with only its name set; only the name is read by the split.
	 */
	private static PolicyBinding binding(String name) {
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setName(name);
		return binding;
	}

	@Test
	public void indexBindingNameSplitsAtItsLastDot() {
		PolicyBinding binding = binding("DB1.SALES.ORDERS.Index2");
		// For "DB1.SALES.ORDERS.Index2" the part before the last dot is the table and the part
		// after it is the index.
		assertEquals("DB1.SALES.ORDERS", ArchiveIndexUtil.getTableName(binding));
		assertEquals("Index2", ArchiveIndexUtil.getIndexName(binding));
	}

	@Test
	public void actionBindingWithoutTableIsGlobal() {
		assertEquals(ActionsUtilities.GLOBAL, ActionsUtilities.getTableName(binding("BEFORE_EXTRACT")));
		assertEquals("DB1.SALES.ORDERS", ActionsUtilities.getTableName(binding("DB1.SALES.ORDERS.BEFORE_EXTRACT")));
	}
}
