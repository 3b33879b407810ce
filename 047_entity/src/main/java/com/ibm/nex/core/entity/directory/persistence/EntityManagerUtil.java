package com.ibm.nex.core.entity.directory.persistence;

import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;

import java.io.IOException;

import org.eclipse.emf.ecore.EObject;

/**
 * Helpers for the content that entity managers store.
 */
public class EntityManagerUtil {

	private EntityManagerUtil() {
	}

	/**
	 * Returns the model object as the XMI text an SQL object content stores, or null for no object.
	 */
	public static String sqlObjectToString(EObject sqlObject) throws IOException {
		// Saves through SQLObjectDirectoryContent, so the text is the same XMI that a content row
		// holds.
		byte[] rawContent = new SQLObjectDirectoryContent<EObject>(sqlObject).getRawContent();
		// Decoding uses UTF-8, the same encoding the content is saved in.
		return rawContent == null ? null : new String(rawContent, "UTF-8"); //$NON-NLS-1$
	}
}
