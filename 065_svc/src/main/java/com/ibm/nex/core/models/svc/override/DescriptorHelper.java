/*
 * Finds override descriptors by id or by UUID in the tree under a group, visiting a descriptor
 * before its children and the children in list order. The group passed in is itself a candidate,
 * and only instances of the requested type count.
 */
package com.ibm.nex.core.models.svc.override;

import java.util.ArrayList;
import java.util.List;

import com.ibm.nex.model.svc.OverrideDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;

/**
 * Searches a group of override descriptors and the groups nested in it, depth first.
 */
public class DescriptorHelper {

	/**
	 * Walks the whole tree and keeps the first match in visit order.
	 */
	public <T extends OverrideDescriptor> T findDescriptorById(OverrideGroupDescriptor groupDescriptor, String id, Class<T> type) {
		List<T> found = findDescriptorsById(groupDescriptor, id, type);
		return found.isEmpty() ? null : found.get(0);
	}

	public <T extends OverrideDescriptor> List<T> findDescriptorsById(OverrideGroupDescriptor groupDescriptor, String id, Class<T> type) {
		checkArguments(groupDescriptor, id, type);
		List<T> result = new ArrayList<T>();
		collect(groupDescriptor, id, false, type, result, false);
		return result;
	}

	public <T extends OverrideDescriptor> T findDescriptorByUUID(OverrideGroupDescriptor groupDescriptor, String uuid, Class<T> type) {
		checkArguments(groupDescriptor, uuid, type);
		List<T> result = new ArrayList<T>();
		collect(groupDescriptor, uuid, true, type, result, true);
		return result.isEmpty() ? null : result.get(0);
	}

	private <T extends OverrideDescriptor> void collect(OverrideDescriptor descriptor, String key, boolean byUUID, Class<T> type, List<T> result, boolean firstOnly) {
		String value = byUUID ? descriptor.getUuid() : descriptor.getId();
		// A descriptor whose key matches but whose type does not is skipped, yet its children are
		// still searched; a null key on a descriptor never matches.
		if (key.equals(value) && type.isInstance(descriptor)) {
			result.add(type.cast(descriptor));
			if (firstOnly) {
				return;
			}
		}
		if (descriptor instanceof OverrideGroupDescriptor) {
			for (OverrideDescriptor child : ((OverrideGroupDescriptor) descriptor).getOverrideDescriptors()) {
				// Once a match is found the remaining siblings are skipped, and the return above
				// skips the match's own children, so the UUID search ends at its first hit.
				if (firstOnly && !result.isEmpty()) {
					return;
				}
				collect(child, key, byUUID, type, result, firstOnly);
			}
		}
	}

	private static void checkArguments(OverrideGroupDescriptor groupDescriptor, String key, Class<?> type) {
		if (groupDescriptor == null) {
			throw new IllegalArgumentException("The argument 'groupDescriptor' is null"); //-NLS-1$
		}
		if (key == null) {
			throw new IllegalArgumentException("The descriptor id or UUID is null"); //-NLS-1$
		}
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null"); //-NLS-1$
		}
	}
}
