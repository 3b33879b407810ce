/*
 * Offers a transform to a data access model for physical database models and for a Database,
 * Schema or persistent table that belongs to a loaded resource. The action is enabled only when
 * every selected object is one of these. run passes the whole selection to TransformToDAMWizard,
 * together with a flag set when the first object's database has no usable connection profile. The
 * profile check finds that database by looking among an open model's children, loading a closed
 * model's file in a new model session, or climbing the containment from a schema or table. It then
 * follows the database's "ConnectionURI" annotation to a named profile and requires that profile
 * to have base properties.
 */
package com.ibm.nex.datatools.logical.ui.action.ext;

import com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.datatools.transform.ui.wizards.dam.copy.TransformToDAMWizard;
import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.OptimModelsPlugin;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;

import java.util.Iterator;
import java.util.Properties;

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
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class TransformToDataAccessModelAction2 extends AbstractAction implements IViewActionDelegate, IStartup{
	
    public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction#updateAction(org.eclipse.jface.action.IAction)
	 */
	protected void updateAction(IAction action) {

		action.setEnabled(isSelectionValid());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(final IAction action) {
		Object[] selectedObjects = super.getSelection();

		// Returning on an empty selection guarantees that selectedObjects[0] exists for the
		// profile check.
		if (selectedObjects.length < 1) {
			return;
		}

		try {
			boolean isMissingDbInfo = false;
			// Only the first selected object is checked. A CoreException while loading a closed
			// model ends up in the catch below, so no wizard opens.
			if (!checkForConnectionProfileProperties(selectedObjects)) {
				isMissingDbInfo = true;
			}
			TransformToDAMWizard wizard = new TransformToDAMWizard(selectedObjects, isMissingDbInfo);

			WizardDialog dialog = new WizardDialog(Display.getCurrent()
					.getActiveShell(), wizard);
			dialog.setPageSize(550, 450);
			dialog.create();
			dialog.open();

		} catch (Exception e) {
			DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	/**
	 * Empty on purpose: IStartup requires this method, but nothing runs at startup.
	 */
	public void earlyStartup() {

	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	public void init(IViewPart view) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction#isSupported(org.eclipse.datatools.modelbase.sql.schema.SQLObject)
	 */
	protected boolean isSupported(SQLObject object) {
		// Only persistent tables qualify individually; views and other tables do not.
		return object instanceof PersistentTable;
	}

	private boolean isPhysicalModel(Object current) {
		return current instanceof PhysicalDatabaseModel;
	}

	/**
	 * An element must belong to an EMF resource to count, so detached in-memory objects are
	 * rejected.
	 */
	private boolean isPhysicalElement(Object current) {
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

	private boolean isSelectionValid() {
		Object[] selected = getSelection();

		for (int i = 0, n = selected.length; i < n; i++) {
			Object current = selected[i];

			// One object that is neither a physical model nor a qualifying element disables the
			// action for the whole selection.
			if ((!isPhysicalModel(current)) && (!isPhysicalElement(current))) {
				return false;
			}
		}

		if (selected.length != 0) {
			return true;
		}

		return false;
	}

	/**
	 * Returns whether the database of the first selected object names a
	 * connection profile that has base properties.
	 * 
	 * @param selectedObjects
	 * @throws CoreException
	 */
	private boolean checkForConnectionProfileProperties(Object[] selectedObjects) throws CoreException {
		Database database = null;
		Object currentObject = selectedObjects[0];
		if (currentObject instanceof PhysicalDatabaseModel) {
			if (((PhysicalDatabaseModel)currentObject).isOpen()) {
				
				// Takes the first Database among the open model's children; if there is none,
				// database stays null and the check fails.
				Iterator<?> modelContentIterator = 
					((PhysicalDatabaseModel)currentObject).getChildren().iterator();
				
				while (modelContentIterator.hasNext()) {
					
					Object obj = modelContentIterator.next();
					
					if(obj != null && obj instanceof Database) {
						database = (Database)obj;
						break;
					}
				}
			}
			else {
				// A closed model is adapted to its workspace file and loaded from disk. If the
				// adapter returns null, the NullPointerException is caught and logged in run.
				IFile selectedFile = 
					((IFile) ((IAdaptable) currentObject).getAdapter(IResource.class));
		    	URI fileURI = URI.createFileURI(selectedFile.getLocation().toOSString());
		    	ModelManager modelManager = OptimModelsPlugin.getModelManager();
		    	Session session = modelManager.createSession();
		    	database = session.load(fileURI, Database.class);
			}
		}
		else if (currentObject instanceof Database) {
			database = (Database) currentObject;
		} else if (currentObject instanceof Schema) {
			Schema schema = (Schema)currentObject;
			Object ref = RDBCorePlugin.getDefault()
				.getContainmentService().getContainer(schema);
			if (ref instanceof Database) {
				database = (Database) ref;
			}
		} else if (currentObject instanceof Table) {
			// The database is reached in two steps, from table to schema and schema to database;
			// any other containment leaves database null.
			Table table = (Table)currentObject;
			Object ref = RDBCorePlugin.getDefault()
				.getContainmentService().getContainer(table);
			if (ref instanceof Schema) {
				ref = RDBCorePlugin.getDefault()
					.getContainmentService().getContainer((Schema)ref);
				if (ref instanceof Database) {
					database = (Database)ref;
				}
			}
			
		}
		if (database != null) {
			// Any missing link yields false. For example, a ConnectionKey naming a profile whose
			// base properties are empty returns false, so run passes isMissingDbInfo as true.
			EAnnotation annotation = database.getEAnnotation("ConnectionURI");
			if (annotation != null) {
				String connectionProfileName = annotation.getDetails().get("ConnectionKey");
				if (connectionProfileName != null) {
					IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(connectionProfileName);
					if (connectionProfile != null) {
						Properties properties = connectionProfile.getBaseProperties();
						if (properties != null && properties.size() != 0) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
}
