/*
 * Area policy that places no limits: any non-null content type or category is allowed, the maximum
 * length is Integer.MAX_VALUE and the retention period is zero.
 */
package com.ibm.nex.pad.component;

public class DummyAreaPolicy implements AreaPolicy {
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.pad.component/src/main/java/com/ibm/nex/pad/component/DummyAreaPolicy.java,v 1.3 2008-07-01 17:02:29 devuser Exp $";
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	@Override
	public boolean allowsContentType(String contentType) {
		// Null is still rejected with IllegalArgumentException; every other value returns true.
		if (contentType == null) {
			throw new IllegalArgumentException(
					"The argument 'contentType' is null");
		}
		return true;
	}

	@Override
	public boolean allowsCategory(String category) {
		if (category == null) {
			throw new IllegalArgumentException(
					"The argument 'category' is null");
		}
		return true;
	}

	@Override
	public int getMaximumLength() {
		return Integer.MAX_VALUE;
	}

	@Override
	public long getRetentionPeriod() {
		return 0L;
	}
}
