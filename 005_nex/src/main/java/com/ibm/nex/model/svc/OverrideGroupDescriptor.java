package com.ibm.nex.model.svc;

import org.eclipse.emf.common.util.EList;

/**
 * The model object OverrideGroupDescriptor of the svc model.
 */
public interface OverrideGroupDescriptor extends OverrideDescriptor {

	/**
	 * Members may themselves be groups, since a group is also an OverrideDescriptor.
	 */
	EList<OverrideDescriptor> getOverrideDescriptors();

}
