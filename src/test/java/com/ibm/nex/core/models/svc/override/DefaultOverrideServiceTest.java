/*
 * Builds a distributed service request before each test, with one override group holding one
 * attribute descriptor. Each test then validates a single override value against it with
 * DefaultOverrideService. The value's uuid, rowLimit, matches the descriptor's uuid, and each test
 * checks how many errors come back and their message numbers.
 */
package com.ibm.nex.core.models.svc.override;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.SvcFactory;

/**
 * Validation of the override values of a service request against its override descriptors.
 */
public class DefaultOverrideServiceTest {

	/**
	 * Rebuilt before each test, so a change made by one test cannot leak into another.
	 */
	private DistributedServiceRequest serviceRequest;

	@Before
	public void createServiceRequest() {
		serviceRequest = SvcFactory.eINSTANCE.createDistributedServiceRequest();
		OverrideGroupDescriptor group = SvcFactory.eINSTANCE.createOverrideGroupDescriptor();
		group.setId("com.ibm.nex.core.models.svc.extractOptionsGroup");
		group.setUuid("group");
		// A number of one to eight digits.
		OverrideAttributeDescriptor rowLimit = SvcFactory.eINSTANCE.createOverrideAttributeDescriptor();
		rowLimit.setId("com.ibm.nex.core.models.svc.discardRowLimit");
		rowLimit.setUuid("rowLimit");
		rowLimit.setName("DiscardRowLimit");
		rowLimit.setRegexPattern("[0-9]+");
		rowLimit.setMinLength(1);
		rowLimit.setMaxLength(8);
		group.getOverrideDescriptors().add(rowLimit);
		serviceRequest.getOverrideGroups().add(group);
	}

	@Test
	public void aValueWithoutTextIsReportedAsTooShort() {
		// A null value is expected to give exactly one error, 1109, the too-short report, with no
		// separate pattern error.
		List<ValidationError> errors = validate(null);
		assertEquals(1, errors.size());
		assertEquals(1109, errors.get(0).getMessageIdNumber());
	}

	@Test
	public void aValueLongerThanTheMaximumLengthIsReported() {
		// Nine digits match the pattern but exceed the maximum length of 8, so 1111 is the only
		// error expected.
		List<ValidationError> errors = validate("123456789");
		assertEquals(1, errors.size());
		assertEquals(1111, errors.get(0).getMessageIdNumber());
	}

	@Test
	public void aValueThatFitsTheDescriptorPasses() {
		// Four digits fit both the pattern and the length range of 1 to 8.
		assertEquals(0, validate("1000").size());
	}

	private List<ValidationError> validate(String text) {
		OverrideValue value = SvcFactory.eINSTANCE.createOverrideValue();
		// This matches the uuid of the rowLimit descriptor, which ties the value to that
		// descriptor.
		value.setUuid("rowLimit");
		value.setValue(text);
		return new DefaultOverrideService().validate(serviceRequest, Collections.singletonList(value));
	}
}
