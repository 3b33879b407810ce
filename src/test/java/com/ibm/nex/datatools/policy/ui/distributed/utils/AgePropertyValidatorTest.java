/*
 * Runs AgePropertyValidator on the century pivot descriptor with two letters and with two digits,
 * expecting an error status for "ab" and an OK status for "65".
 */
package com.ibm.nex.datatools.policy.ui.distributed.utils;

import static org.junit.Assert.assertEquals;

import org.eclipse.core.runtime.IStatus;
import org.junit.Test;

import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;

/**
 * The century pivot of the age policy: two digits from 00 to 99.
 */
public class AgePropertyValidatorTest {

	/**
	 * Both tests validate against this one descriptor, whose id names the century pivot property.
	 */
	private static final PolicyPropertyDescriptor CENTURY_PIVOT = new PolicyPropertyDescriptor(
			"com.ibm.nex.datatools.policy.ui.distributed.ageCenturyPivot", "Century pivot", "");

	@Test
	public void twoLettersAreAnInvalidCenturyPivot() {
		IStatus status = new AgePropertyValidator().validatePropertyValue(CENTURY_PIVOT, "ab");
		assertEquals(IStatus.ERROR, status.getSeverity());
	}

	@Test
	public void twoDigitsAreAValidCenturyPivot() {
		IStatus status = new AgePropertyValidator().validatePropertyValue(CENTURY_PIVOT, "65");
		assertEquals(IStatus.OK, status.getSeverity());
	}
}
