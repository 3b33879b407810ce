package com.ibm.nex.datatools.logical.ui.action.ext;

import com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.datatools.transform.ui.wizards.dam.TransformToOptimModelWizard;
import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.OptimModelsPlugin;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * The Class TransformToOptimModelAction.
 */
@SuppressWarnings("restriction")
public class TransformToOptimModelAction extends AbstractAction implements
		IViewActionDelegate, IStartup {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction#updateAction(org.eclipse.jface.action.IAction)
	 */
	@Override
	protected void updateAction(IAction action) {
		// The action is enabled only when the selection is non-empty and every entry is a physical
		// model or a physical element that belongs to a resource.
		action.setEnabled(isSelectionValid());
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		Object[] selectedObjects = super.getSelection();
		// An empty selection opens no wizard; the helpers below read selectedObjects[0] and rely
		// on at least one entry.
		if (selectedObjects.length >= 1) {
			try {
				// The model name and the connection profile may both be null, and the wizard
				// receives them as they are; any exception while building or opening it is logged
				// and shown as an error dialog.
				TransformToOptimModelWizard wizard = new TransformToOptimModelWizard(
						getPhysicalModelName(selectedObjects),
						selectedObjects, getConnectionProfile(selectedObjects));
				WizardDialog dialog = new WizardDialog(Display
						.getCurrent().getActiveShell(), wizard);
				// The page size is fixed at 550 by 450 pixels.
				dialog.setPageSize(550, 450);
				dialog.open();
			} catch (Exception e) {
			DataAccessModelUIPlugin.getDefault().log(DataAccessModelUIPlugin.PLUGIN_ID, e.getMessage(), e);
				MessageDialog.openError(Display
						.getCurrent().getActiveShell(), Messages.Optim_LDM_UI_New_Wizard_Error_Title, Messages.Optim_LDM_UI_New_Wizard_Error_Message);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IStartup#earlyStartup()
	 */
	public void earlyStartup() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	public void init(IViewPart view) {
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction#isSupported(org.eclipse.datatools.modelbase.sql.schema.SQLObject)
	 */
	@Override
	protected boolean isSupported(SQLObject object) {
		// Only persistent tables are supported here; a view or other table kind is rejected.
		return object instanceof PersistentTable;
	}
	
	/**
	 * Checks if is physical model.
	 * 
	 * @param current
	 *            the current
	 * 
	 * @return true, if is physical model
	 */
	private boolean isPhysicalModel(Object current) {
		if (current instanceof PhysicalDatabaseModel) {
			return true;
		}
		return false;
	}
	
	/**
	 * Checks if is physical element.
	 * 
	 * @param current
	 *            the current
	 * 
	 * @return true, if is physical element
	 */
	private boolean isPhysicalElement(Object current) {
		// Database, Schema and PersistentTable count only when they are loaded in an EMF resource;
		// a detached object has no file to name or to read a profile from.
		if (current instanceof Database) {
			if (((Database) current).eResource() != null) {
				return true;
			}
			return false;
		} else if (current instanceof Schema) {
			if (((Schema) current).eResource() != null) {
				return true;
			}
			return false;
		} else if (current instanceof PersistentTable) {
			if (((PersistentTable) current).eResource() != null) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Checks whether the selection in the Data Project Explorer is not empty
	 * and consists only of physical models or physical elements.
	 * 
	 * @return true, if the selection is valid
	 */
	private boolean isSelectionValid() {
		Object[] selected = super.getSelection();
		// Any entry that is neither a model nor an attached element rejects the whole selection.
		for (Object current : selected) {
			if (!(isPhysicalModel(current) || isPhysicalElement(current))) {
				return false;
			}
		}
		// An empty array passes the loop, so it is rejected here instead.
		if (selected.length != 0) {
			return true;
		}
		return false;
	}	

	/**
	 * Gets the project's name that contains the data model and the model's name
	 * based on the selected objects in the Data Project Explorer.
	 * 
	 * @return the physical model name
	 * @throws CoreException 
	 */
	private String getPhysicalModelName(Object[] selectedObjects) throws CoreException {
		// Only the first selected object decides the name; the other entries are ignored.
		Object currentObject = selectedObjects[0];
		if (currentObject instanceof PhysicalDatabaseModel) { 
			IFile selectedFile = (IFile)  ((IAdaptable) currentObject).getAdapter(IResource.class);
			// For example, file orders.dbm in project Sales gives "Sales/orders.dbm".
			return String.format("%s/%s", selectedFile.getProject().getName(), selectedFile.getName());
		} else if (currentObject instanceof EObject) {
			Resource resource = ((EObject) currentObject).eResource();
			if (resource != null) {
				URI uri = resource.getURI();
				String[] segments = uri.segments();
				int length = segments.length;
				// The segment before the last comes first, then the last: a URI ending in
				// .../Sales/orders.dbm gives "Sales/orders.dbm". Fewer than two segments, a
				// detached object or any other type gives null.
				if (length >= 2) {
					return String.format("%s/%s", segments[length - 2],
							segments[length - 1]);
				}
			}
		}
		return null;
	}

	/**
	 * Gets the database connection profile for the selected object(s) in the
	 * Data Project Explorer
	 * 
	 * @param selectedObjects
	 *            the selected objects
	 * 
	 * @return the connection profile
	 */
	private IConnectionProfile getConnectionProfile(Object[] selectedObjects) throws CoreException {
		Database database = null;
		Object currentObject = selectedObjects[0];
		if (currentObject instanceof PhysicalDatabaseModel) {
			// An open model already has its Database among its children; a closed one is loaded
			// from its file through a new model session.
			if (((PhysicalDatabaseModel) currentObject).isOpen()) {
				for (Object obj : ((PhysicalDatabaseModel) currentObject).getChildren()) {
					if (obj != null && obj instanceof Database) {
						database = (Database) obj;
						break;
					}
				}
			} else {
				IFile selectedFile = (IFile) ((IAdaptable) currentObject)
						.getAdapter(IResource.class);
				URI fileURI = URI.createFileURI(selectedFile.getLocation().toOSString());
				ModelManager modelManager = OptimModelsPlugin.getModelManager();
				Session session = modelManager.createSession();
				// The cast relies on the session returning a Database for this file.
				database = session.load(fileURI, Database.class);						
			}
		} else if (currentObject instanceof Database) {
			database = (Database) currentObject;
		} else if (currentObject instanceof Schema) {
			Object ref = RDBCorePlugin.getDefault().getContainmentService().getContainer((Schema) currentObject);
			if (ref instanceof Database) {
				database = (Database) ref;
			}
		} else if (currentObject instanceof Table) {
			Table table = (Table) currentObject;
			Object ref = RDBCorePlugin.getDefault().getContainmentService().getContainer(table);
			if (ref instanceof Schema) {
				ref = RDBCorePlugin.getDefault().getContainmentService().getContainer((Schema) ref);
				if (ref instanceof Database) {
					database = (Database) ref;
				}
			}
			
		}
		// Each missing step, whether no database, no "ConnectionURI" annotation or no
		// "ConnectionKey" detail, yields null and not an exception.
		if (database == null) {
			return null;
		}
		EAnnotation annotation = database.getEAnnotation("ConnectionURI"); //$NON-NLS-1$
		if (annotation == null) {
			return null;
		}
		String connectionProfileName = annotation.getDetails().get("ConnectionKey"); //$NON-NLS-1$
		if (connectionProfileName == null) {
			return null;
		}
		// The profile is looked up by name, so a renamed or deleted profile gives no match.
		return ProfileManager.getInstance().getProfileByName(
				connectionProfileName);
	}	
}
