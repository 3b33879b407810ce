package com.ibm.nex.core.ui.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.model.rec.ChangeRecord;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The master/details block of the editors: the forms master/details block under the name the
 * editors use; subclasses reach its sash form and details part, and call createContent with the
 * parent composite. The editor-side members below do nothing until a block overrides them.
 */
public abstract class MasterDetailsBlock extends org.eclipse.ui.forms.MasterDetailsBlock {

	/**
	 * The property context of the block; none unless the block holds one.
	 */
	public PropertyContext getPropertyContext() {
		return null;
	}

	/**
	 * Does nothing here. A block with editable state overrides this together with isDirty and
	 * validate.
	 */
	public void doSave(IProgressMonitor monitor) {
	}

	public boolean isDirty() {
		return false;
	}

	public IStatus validate() {
		// OK here means nothing in the block stops a save.
		return Status.OK_STATUS;
	}

	/**
	 * The changes found when the block is reconciled with the objects it depends on.
	 */
	public List<ChangeRecord> synchronizeButtonClicked() throws SQLException {
		// A new empty list on each call, so callers may add to it.
		return new ArrayList<ChangeRecord>();
	}
}
