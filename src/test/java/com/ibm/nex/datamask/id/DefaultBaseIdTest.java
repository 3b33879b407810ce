package com.ibm.nex.datamask.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The pattern and format of a base ID.
 */
public class DefaultBaseIdTest {

	@Test
	public void aPatternThatDoesNotSuitTheFormatLeavesTheOldPattern() {
		DefaultBaseId id = new DefaultBaseId("(\\d+)-(\\d+)", "12-34");
		id.setFormat("%s-%s");
		try {
			// one group for the two parts of the format
			id.setRegularExpression("(\\d+-\\d+)");
			fail("the format needs two parts");
		} catch (RuntimeException e) {
		}
		// The failed set must change neither the pattern nor the value, so no update is left half
		// applied.
		assertEquals("(\\d+)-(\\d+)", id.getRegularExpression());
		assertEquals("12-34", id.getValue());
	}
}
