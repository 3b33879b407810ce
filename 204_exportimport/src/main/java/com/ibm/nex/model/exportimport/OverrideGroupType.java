/*
 * Groups overrides recursively: a group holds nested groups, override attributes and a list of
 * choice strings.
 */
package com.ibm.nex.model.exportimport;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface OverrideGroupType extends OverrideDescriptorType {
	FeatureMap getGroup();

	EList<OverrideGroupType> getOverrideGroup();

	EList<OverrideAttributeType> getOverrideAttribute();

	EList<String> getChoice();
}
