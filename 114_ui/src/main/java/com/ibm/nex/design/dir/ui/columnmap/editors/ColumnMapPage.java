package com.ibm.nex.design.dir.ui.columnmap.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.forms.IManagedForm;

/**
 * The page of the column map editor: the column assignments of the map, with the details of the
 * selected column's policy beneath. The page is dirty once the master block has marked the
 * editor's context so ("DIRTY").
 */
public class ColumnMapPage extends AbstractPropertyContextFormPage {

	private static final String DIRTY = "DIRTY"; //$NON-NLS-1$

	private ColumnMapMasterBlock masterBlock;

	private ColumnMapModelEntity modelEntity;

	public ColumnMapPage(String id, String title, PropertyContext context) {
		super(id, title, context);
	}

	public void setModelEntity(ColumnMapModelEntity modelEntity) {
		this.modelEntity = modelEntity;
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		super.createFormContent(managedForm);
		ColumnMapEditorPropertyContext context = (ColumnMapEditorPropertyContext) getContext();
		context.setFormToolkit(managedForm.getToolkit());
		// Every column map edited through this page works on the distributed platform.
		context.setProductPlatform("com.ibm.nex.ois.runtime.productplatform.distributed"); //$NON-NLS-1$
		// The toolkit and the platform are already in the context when the block receives it. The
		// block builds its controls before the model is set.
		masterBlock = new ColumnMapMasterBlock();
		masterBlock.setPropertyContext(context);
		masterBlock.createContent(managedForm, managedForm.getForm().getBody());
		masterBlock.setInputModel(modelEntity);
	}

	public ColumnMapMasterBlock getMasterBlock() {
		return masterBlock;
	}

	@Override
	public boolean isDirty() {
		// Either the form's own state or the flag the master block sets in the context makes the
		// page dirty.
		return super.isDirty() || getContext().getBooleanProperty(DIRTY);
	}

	/**
	 * Commits the page; the master block writes the assignments back when the editor saves.
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
		super.doSave(monitor);
		// Clearing the flag after saving means that only the form's own state decides isDirty.
		getContext().addBooleanProperty(DIRTY, false);
	}

	@Override
	public IStatus validatePage() {
		// This can be called before createFormContent has made the master block. In that case the
		// page counts as valid.
		return masterBlock == null ? Status.OK_STATUS : masterBlock.validate();
	}

	@Override
	public void dispose() {
		if (masterBlock != null) {
			masterBlock.dispose();
		}
		super.dispose();
	}
}
