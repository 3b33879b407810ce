package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.directory.AbstractNamedContentEntity;
import com.ibm.nex.core.entity.directory.DirectoryContent;

/**
 * Base class of the design directory entities that keep their model as directory content: named,
 * described and with an object state. The explorer, copy and paste, move and the selection pages
 * work on this type.
 *
 * @param <P> the type of the content
 */
public abstract class AbstractDesignDirectoryContentEntity<P extends DirectoryContent> extends AbstractNamedContentEntity<P> {

	/**
	 * The raw content class is passed up unchecked; it should be the class of P.
	 */
	@SuppressWarnings("rawtypes")
	public AbstractDesignDirectoryContentEntity(Class directoryContentClass) {
		super(directoryContentClass);
	}

}
