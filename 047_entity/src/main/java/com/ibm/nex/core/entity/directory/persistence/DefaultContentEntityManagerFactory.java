package com.ibm.nex.core.entity.directory.persistence;

import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;

/**
 * The entity manager factory the directory entity services are given; it is published as an OSGi
 * service under this class name. The content of directory entities is read and written by the
 * services through the managers it creates.
 */
public class DefaultContentEntityManagerFactory extends DefaultEntityManagerFactory {

	/**
	 * Adds no behaviour; the separate type is what lets it be published under its own name.
	 */
	public DefaultContentEntityManagerFactory() {
		super();
	}

}
