/*
 * Wraps one MdsTableSet as workbench editor input. The editor name comes from the table name, and
 * the tooltip from schema, table, table version and table set number joined by dots. It offers no
 * image, persistable or adapter.
 */
package com.ibm.nex.mds.oda.ui.editor;

import com.ibm.nex.model.mds.MdsTableSet;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class MdsTableSetDataEditorInput implements IEditorInput {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	protected MdsTableSet tableSet;
	
	public MdsTableSetDataEditorInput(MdsTableSet tableSet) {
		super();
		this.tableSet = tableSet;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	
	public boolean exists() {
		// Exists only when a table set was passed to the constructor.
		if (tableSet != null) {
			return true;
		} else {
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	
	public String getName() {
		return tableSet.getMdsTable().getName();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	
	public IPersistableElement getPersistable() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	
	public String getToolTipText() {
		String schema = tableSet.getMdsTable().getMdsSchema().getName();
		String tableName = tableSet.getMdsTable().getName();
		String tableVersion = String.valueOf(tableSet.getMdsTable().getTblVer());
		String tableSetNumber =  String.valueOf(tableSet.getCtsVer());
		// For example, schema S, table T, version 2 and set number 5 give "S.T.2.5";
		// String.valueOf turns a null schema name into "null".
		return new StringBuilder(String.valueOf(schema)).append(".").append(tableName).append(".").append(tableVersion).append(".").append(tableSetNumber).toString();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	
	public Object getAdapter(Class adapter) {
		return null;
	}

	public MdsTableSet getTableSet() {
		return tableSet;
	}
	
	
	
	/**
	 * Two inputs are equal only when they wrap the very same MdsTableSet instance, not merely an
	 * equal one, so reopening that object matches the existing input.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof MdsTableSetDataEditorInput) {
			if (this.tableSet == ((MdsTableSetDataEditorInput)obj).tableSet) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

}
