/*
 * Provider contract for named scratch pad areas: check that an area exists, store a content
 * descriptor and get back its UUID, fetch a descriptor by UUID, or search by type, category and
 * tags.
 */
package com.ibm.nex.pad.component;

import com.ibm.nex.common.component.Provider;

import java.util.List;
import java.util.UUID;

public interface ScratchPadProvider extends Provider {
	boolean hasArea(String areaName);

	ContentDescriptor getContent(String areaName, UUID uuid)
			throws ScratchPadException;

	UUID putContent(String areaName, ContentDescriptor contentDescriptor)
			throws ScratchPadException;

	List<UUID> findContent(String areaName,
			String contentType,
			String category,
			String... tags) throws ScratchPadException;
}
