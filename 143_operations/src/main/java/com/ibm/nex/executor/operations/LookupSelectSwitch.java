package com.ibm.nex.executor.operations;

import com.ibm.nex.executor.component.ActionDescriptor;

/**
 * Switch selecting the data source (action descriptor) of a lookup select from a switch context.
 */
public interface LookupSelectSwitch extends BaseSwitch<ActionDescriptor, BaseSwitchContext> {
}
