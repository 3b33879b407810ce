/*
 * Getter-only contract for a project's directory name, schema name, profile name, character set
 * type and an untyped data object; the constant is a QualifiedName built from two fixed strings.
 */
package com.ibm.nex.ois.pr0cmnd.ui;

import com.ibm.nex.ois.common.CharacterSetType;

import org.eclipse.core.runtime.QualifiedName;

public interface OptimDirectoryProjectInfo {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012"; //$NON-NLS-1$
	public static final QualifiedName NEW_DBALIAS_SELECTEDNODE_INFO = new QualifiedName(
			"NEW_DBALIAS_ACTION", "SELECTED_NODE_INFO");

	public String getOptimDirectoryName();

	public String getSchemaName();

	public String getProfileName();

	public CharacterSetType getCharacterSetType();

	public Object getData();

}
