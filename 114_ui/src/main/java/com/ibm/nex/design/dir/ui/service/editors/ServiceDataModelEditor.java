package com.ibm.nex.design.dir.ui.service.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.editors.PropertyContextSharedHeaderFormEditorDetailProvider;
import com.ibm.nex.datastore.ui.properties.SQLObjectProperty;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.ui.DataModelEditorUIInfo;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditor;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.svc.Service;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * The editor of a service of the design directory. Its pages and header come from the detail
 * provider contributed for the type of the service (the request class name, such as
 * <code>com.ibm.nex.model.oim.distributed.ExtractRequest</code>); saving imports the service into
 * the directory and stores it.
 */
public class ServiceDataModelEditor extends AbstractDesignDirectoryEditor<ServiceModelEntity> {

	public static final String EditorID = "com.ibm.nex.design.dir.ui.service.editors.ServiceDataModelEditor"; //$NON-NLS-1$

	/**
	 * The property of the editor's context holding the service model.
	 */
	public static final String SERVICE_MODEL_PROPERTY = "ServiceDataModelEditor.serviceModel"; //$NON-NLS-1$

	@Override
	public PropertyContextSharedHeaderFormEditorDetailProvider getEditorDetailProvider() {
		// The provider is made once and kept. If the lookup throws, it stays null, this call
		// returns null, and the next call tries again.
		if (editorDetailProvider == null) {
			ServiceModelEntity modelEntity = ((ServiceAccessPlanEditorInput) getEditorInput()).getModelEntity();
			try {
				editorDetailProvider = DataModelEditorUIInfo.getInstance().getDataModelEditorDetailProvider(
						modelEntity.getDesignDirectoryEntity().getServiceType());
				// Only service detail providers get a reference back to this editor.
				if (editorDetailProvider instanceof AbstractServiceModelEditorDetailProvider) {
					((AbstractServiceModelEditorDetailProvider) editorDetailProvider).setServiceDataModelEditor(this);
				}
				// the service model before the provider listens to the context: its header, which
				// shows what the context changes, is made only later
				getPropertyContext().addProperty(
						new SQLObjectProperty(SERVICE_MODEL_PROPERTY, (Service) modelEntity.getModelEntity()));
				// the context first: the provider reads it once it has the input
				editorDetailProvider.setPropertyContext(getPropertyContext());
				editorDetailProvider.setEditorInput(getEditorInput());
				setModelEntity(modelEntity);
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e.getMessage(), e);
			}
		}
		return editorDetailProvider;
	}

	@Override
	public void createDesignDirectoryEntity(IProgressMonitor monitor, ServiceModelEntity modelEntity)
			throws SQLException, IOException, CoreException {
		// The entity is stored only when the import succeeded. On failure the user has already
		// been told and nothing is inserted.
		if (importService(monitor, modelEntity)) {
			modelEntity.insert();
		}
	}

	@Override
	public void saveDesignDirectoryEntity(IProgressMonitor monitor, ServiceModelEntity modelEntity)
			throws SQLException, IOException, CoreException {
		if (importService(monitor, modelEntity)) {
			modelEntity.updateInsert();
		}
	}

	/**
	 * Imports the service into the directory; a local service is imported through the service
	 * it belongs to. Tells the user when the import fails.
	 * 
	 * @return <code>true</code> if the import succeeded
	 */
	private boolean importService(IProgressMonitor monitor, ServiceModelEntity modelEntity) throws SQLException,
			IOException, CoreException {
		ServiceModelEntity importedEntity = modelEntity;
		// A local service without a parent is imported itself.
		if (modelEntity.isLocal()) {
			ServiceModelEntity parentEntity = modelEntity.getParentServiceModelEntity();
			if (parentEntity != null) {
				importedEntity = parentEntity;
			}
		}
		// Any result at or above EXIT_ERROR counts as a failure; lower results let the save go on.
		if (importModelEntity(monitor, importedEntity) >= OIMRootObjectImporter.EXIT_ERROR) {
			String message = MessageFormat.format(Messages.DesignDirectoryUI_podImportErrordMessage,
					new Object[] { importedEntity.getModelEntity().getName() });
			MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.CommonMessage_InternalErrorTitle,
					message);
			return false;
		}
		return true;
	}

	public String getHelpID() {
		return "com.ibm.nex.design.dir.ui.ServiceDataModelEditor"; //$NON-NLS-1$
	}

	@Override
	public String getEditorID() {
		return EditorID;
	}

	@Override
	public void foucusOnHeader() {
		// Providers that are not service detail providers have no header focus, so nothing
		// happens.
		if (editorDetailProvider instanceof AbstractServiceModelEditorDetailProvider) {
			((AbstractServiceModelEditorDetailProvider) editorDetailProvider).setFocus();
		}
	}
}
