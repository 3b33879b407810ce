package com.ibm.nex.resource.oim;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * A resource of OIM definitions (access definitions, table maps, requests...) of one platform,
 * read from and written to the export file form of the directory (OEF text).
 */
public interface OIMResource extends Resource {

	/**
	 * @return the platform of the definitions
	 */
	public OIMResourceType getResourceType();

	/**
	 * @return whether the definitions are distributed ones
	 */
	public boolean isDistributed();
}
