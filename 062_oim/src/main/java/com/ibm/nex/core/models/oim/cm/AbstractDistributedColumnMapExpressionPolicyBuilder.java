/*
 * Binds the abstract column map expression policy builder to distributed ColumnMapEntryAssignment
 * entries, leaving all behaviour to concrete subclasses.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;

public abstract class AbstractDistributedColumnMapExpressionPolicyBuilder
		extends AbstractColumnMapExpressionPolicyBuilder<ColumnMapEntryAssignment> {
	
	public static final String COPYRIGHT = "\ufffd Copyright Acme Ltd. 2012";
}
