package com.ibm.nex.core.models.oim.restore;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;

import org.junit.Test;

/**
 * The processors of a restore request, built from the entries of the restore processors policy.
 */
public class DefaultRestoreRequestBuilderTest {

	private static RestoreRequestProcessorEntry entry(PolicyBinding binding, String requestName) {
		RestoreRequestProcessorEntry entry = DistributedFactory.eINSTANCE.createRestoreRequestProcessorEntry();
		entry.setRequestName(requestName);
		// The entries are attached to the binding as object extensions, and the builder reads them
		// in the order they were added.
		AnnotationHelper.addObjectExtension(binding, entry);
		return entry;
	}

	/** An entry not yet given a request is left out, and the entries after it still come in order. */
	@Test
	public void entriesAfterAnEntryWithoutRequestAreKept() throws Exception {
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		policy.setId("com.ibm.nex.ois.runtime.policy.restoreProcessorsPolicy");
		// the process type and selection mode, left unset
		for (String id : new String[] { "processorType", "processorSelectionMode" }) {
			PolicyProperty property = PolicyFactory.eINSTANCE.createPolicyProperty();
			property.setId("com.ibm.nex.core.models.policy." + id);
			policy.getInputProperties().add(property);
		}
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setPolicy(policy);
		// The entry without a request comes first, so a builder that stopped at it would drop both
		// entries after it.
		entry(binding, null);
		entry(binding, "INSERT1");
		entry(binding, "LOAD1");
		RestoreRequest request = DistributedFactory.eINSTANCE.createRestoreRequest();

		new DefaultRestoreRequestBuilder().populateProcessRequestOptions(binding, request);

		assertEquals(2, request.getProcessorEntries().size());
		assertEquals("INSERT1", request.getProcessorEntries().get(0).getRequestName());
		assertEquals("LOAD1", request.getProcessorEntries().get(1).getRequestName());
	}
}
