package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.ui.explorer.nodes.FileDatastoreNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

/**
 * 
 * This service class is responsible for decorating the labels of file
 * datastores.
 * 
 */
public class FileDatastoreDecorationService extends AbstractDecorationService {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private static final String SUFFIX_SERVER_PATH = " (%s : %s)"; //$NON-NLS-1$

	
	/**
	 * Builds the label suffix; a missing node or element yields an empty suffix, so the label is
	 * unchanged.
	 */
	private String getSuffixDecoration(FileDatastoreNode fileDatastoreNode) {
		if (fileDatastoreNode == null || fileDatastoreNode.getElement() == null) {
			return ""; //$NON-NLS-1$
		}

		String server = fileDatastoreNode.getElement().getServer();
		String path = fileDatastoreNode.getElement().getPath();

		// Null parts become empty so the format never prints "null", e.g. server "srv", path null
		// gives " (srv : )".
		if (server == null) {
			server = ""; //$NON-NLS-1$
		}

		if (path == null) {
			path = ""; //$NON-NLS-1$
		}

		return String.format(SUFFIX_SERVER_PATH, server, path);
	}

	/**
	 * 
	 * Calls the appropriate decoration method for each node type.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void decorate(Object element, IDecoration decoration) {
		if (element instanceof FileDatastoreNode) {
			decoration.addSuffix(getSuffixDecoration((FileDatastoreNode) element));
		}
	}

}
