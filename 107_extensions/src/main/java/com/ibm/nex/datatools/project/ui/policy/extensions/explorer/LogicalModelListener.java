/*
 * Keeps a record of renames and deletions of entities, packages and attributes inside open data
 * access models, meaning logical models that DataAccessPlanResourceListener recognizes, so that
 * related data access plans can be matched to them. Through the model-listener callbacks, a
 * model's path is added to modelModifyMap when it opens and to savedModels before it is saved. On
 * close, editors for the model's plans are shut and the history is cleared if the model was not
 * saved. The constructor registers the listener on the shared editing domain. Name changes are
 * then recorded after commit by resourceSetChanged and handleNotification, and removals before
 * commit by transactionAboutToCommit, all as ResourceChangeHistory entries under the model's path
 * key. Opening a model can also prompt for migration of the model file and migrate its data
 * sources.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.explorer;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.services.IModelListenerService;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.project.ui.policy.extensions.DataProjectExplorerPolicyUIPlugin;
import com.ibm.nex.datatools.project.ui.policy.extensions.util.Messages;
import com.ibm.nex.datatools.project.ui.policy.extensions.util.Migration211To220Util;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;

/**
 * This class controls the data access model life cycle
 * 
 */
@SuppressWarnings("restriction")
public class LogicalModelListener implements IModelListenerService,
		ResourceSetListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	/*
	 * This map keeps track of all metadata objects of modified data access
	 * model, the key of this map is data access model path, the value of
	 * this map is resource change history of this model file
	 */
	public static Map<String, List<ResourceChangeHistory>> modelModifyMap = new HashMap<String, List<ResourceChangeHistory>>();

	/* This list keeps track of saved models, the entries are model paths */
	public static List<String> savedModels = new ArrayList<String>();

	/**
	 * Runs the data source migration for an opened model as a command.
	 */
	private final static DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	/**
	 * Constructor
	 */
	public LogicalModelListener() {
		super();
		// Registering on the shared editing domain delivers transactions from every model in that
		// domain, not just from one model; the map lookups below discard changes in models that
		// were never registered.
		DataToolsPlugin.getDefault()
				.getEditingDomain().addResourceSetListener(this);
	}

	/**
	 * @see com.ibm.datatools.project.ui.services.IModelListenerService#createOverviewDiagramEvent(org.eclipse.datatools.modelbase.sql.schema.SQLObject,
	 *      boolean)
	 */
	public void createOverviewDiagramEvent(SQLObject root, boolean promptUser) {
		// Not used by this listener; the call does nothing.
		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.project.ui.services.IModelListenerService#modelClosedEvent
	 * (com.ibm.datatools.project.ui.node.IModel,
	 * org.eclipse.datatools.modelbase.sql.schema.SQLObject[])
	 */
	public void modelClosedEvent(IModel model, SQLObject[] roots) {
		if (model == null || model.getModel() == null)
			return;
		// Path key format used throughout: the full workspace path without its leading slash, e.g.
		// "/Proj/m.ldm" becomes "Proj/m.ldm".
		String modelPath = model.getModel().getFullPath().toString()
				.substring(1);
		if (modelPath != null && modelModifyMap.containsKey(modelPath)) {
			// close related data access plan editors
			if (roots != null) {
				// For each logical package root, editors of its plans are closed one by one; a
				// PartInitException is logged and the loop moves on to the next plan.
				for (SQLObject root : roots) {
					if (root instanceof com.ibm.db.models.logical.Package) {
						List<DataAccessPlan> dapList = ServiceModelHelper
								.getDataAccessPlans(((com.ibm.db.models.logical.Package) root));
						for (DataAccessPlan dap : dapList) {
							try {
								DataAccessPlanHelper.closeEditorForDataAccessPlan(
										(com.ibm.db.models.logical.Package) root,
										dap, true);
							} catch (PartInitException e) {
								DataProjectExplorerPolicyUIPlugin
										.getDefault()
										.log("com.ibm.nex.datatools.project.ui.policy.extensions", e.getMessage(), e); //$NON-NLS-1$
							}
						}
					}
				}
			}
			// clear the cached resource change histories
			if (!savedModels.contains(modelPath)) {
				// Histories of a model closed without saving are discarded; the empty list stays
				// in the map, so the path remains registered and later changes are still recorded.
				List<ResourceChangeHistory> changedModels = modelModifyMap
						.get(modelPath);
				changedModels.clear();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.project.ui.services.IModelListenerService#modelOpenedEvent
	 * (com.ibm.datatools.project.ui.node.IModel)
	 */
	public void modelOpenedEvent(final IModel model) {
		if (model == null) {
			return;
		}

		// Runs before the null-resource check; syncExec blocks until the user has answered the
		// dialog on the UI thread.
		if (need211To220Migration(model)) {

			Display.getDefault().syncExec(new Runnable() {

				public void run() {
					// On confirmation the editor is closed without saving and the file is
					// migrated, then reopened only if migration reports success; on cancel the
					// editor is simply closed without saving.
					if (MessageDialog
							.openConfirm(Display.getDefault().getActiveShell(),
									Messages.Migration_Information_Title,
									Messages.Migration_Information_Message)) {
						// close the logical model editor
						IDataToolsUIServiceManager.INSTANCE.getEditorService()
								.closeFile((IFile) model.getModel(), false);
						if (Migration211To220Util
								.migrateLogicalModel((IFile) model.getModel())) {
							// open the migrated logical model
							IDataToolsUIServiceManager.INSTANCE
									.getEditorService().openFile(
											(IFile) model.getModel());
						}
					} else {
						// cancel the migration, close the editor
						IDataToolsUIServiceManager.INSTANCE.getEditorService()
								.closeFile((IFile) model.getModel(), false);
					}
				}
			});
		}

		if (model.getModel() == null) {
			return;
		}
		// Everything below applies only to data access models.
		if (!isDataAccessModel(model)) {
			return;
		}

		// migrate the model's data sources
		if (needsDataSourceMigration(model)) {

			manager.runCommand(new Runnable() {

				// The stored model path is checked and corrected before the data sources are
				// migrated, and the editor is saved afterwards; a CoreException is printed and not
				// rethrown.
				public void run() {
					try {
						// validate and partial sync model path with related
						// data source infos.
						validateAndUpdateModelPath(model);
						// do data source migrating
						ModelUIHelper.migrateDataSources((com.ibm.db.models.logical.Package) model
								.getRoots()[0]);
						// save the migrated model
						IDataToolsUIServiceManager.INSTANCE.getEditorService()
								.saveEditor((IFile) model.getModel());
					} catch (CoreException e) {
						e.printStackTrace();
					}
				}
			});
		}

		String modelPath = model.getModel().getFullPath().toString()
				.substring(1);
		// An empty history list is created only the first time, so reopening a model keeps the
		// histories it already has.
		if (!modelModifyMap.containsKey(modelPath)) {
			modelModifyMap.put(modelPath, new ArrayList<ResourceChangeHistory>());
		}
	}

	/**
	 * Reads the data access model path stored in the root package; if it does not start with the
	 * resource's project name, DataAccessPlanResourceListener rewrites it from the resource's full
	 * path. For example, in project "Proj", "m.ldm" is rewritten and "Proj/m.ldm" is kept.
	 */
	private void validateAndUpdateModelPath(IModel model) {

		com.ibm.db.models.logical.Package root = getRootPackage(model);
		if (root == null) {
			return;
		}

		String refModelPath = ServiceModelHelper.getDataAccessModelPath(root);
		IResource resource = model.getModel();
		String modelProjectName = resource.getProject().getName();

		// the data access model path has no project prefix,
		// update the model path
		if (refModelPath != null && !refModelPath.startsWith(modelProjectName)) {
			DataAccessPlanResourceListener.updateLogicalDataModel(resource
					.getFullPath(), root, refModelPath, true);
		}
	}

	/**
	 * Returns the first root only when it is a logical Package; returns null for missing or empty
	 * roots or for a root of any other type.
	 */
	private com.ibm.db.models.logical.Package getRootPackage(IModel model) {
		SQLObject[] roots = model.getRoots();
		if (roots == null) {
			return null;
		}
		if (roots.length < 1)
			return null;

		SQLObject root = roots[0];
		if (!(root instanceof com.ibm.db.models.logical.Package))
			return null;

		return (com.ibm.db.models.logical.Package) root;
	}

	private boolean needsDataSourceMigration(IModel model) {

		com.ibm.db.models.logical.Package root = getRootPackage(model);
		if (root == null) {
			return false;
		}
		return DataAccessPlanResourceListener.needDataSourceMigration(root);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.project.ui.services.IModelListenerService#modelPreSavedEvent
	 * (com.ibm.datatools.project.ui.node.IModel)
	 */
	public void modelPreSavedEvent(IModel model) {
		// Only registered models are marked; each save appends the path again, because a list
		// allows repeats.
		String modelPath = model.getModel().getFullPath().toString()
				.substring(1);
		if (modelModifyMap.containsKey(modelPath)) {
			savedModels.add(modelPath);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.project.ui.services.IModelListenerService#newModelEvent
	 * (com.ibm.datatools.project.ui.node.IModel)
	 */
	public void newModelEvent(IModel model) {
		// Ignored: no action on new models.
		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.project.ui.services.IModelListenerService#newRootEvent
	 * (org.eclipse.datatools.modelbase.sql.schema.SQLObject)
	 */
	public void newRootEvent(SQLObject root) {
		// Ignored: no action on new roots.
		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.project.ui.services.IModelListenerService#openEditor
	 * (java.lang.Object)
	 */
	public boolean openEditor(Object selectedObj) {
		// Always returns false and opens nothing.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.emf.transaction.ResourceSetListener#getFilter()
	 */
	public NotificationFilter getFilter() {
		return null;
	}

	public boolean isAggregatePrecommitListener() {
		return false;
	}

	/**
	 * Because both flags are false, both transactionAboutToCommit (pre-commit) and
	 * resourceSetChanged (post-commit) are called.
	 */
	public boolean isPostcommitOnly() {
		return false;
	}

	public boolean isPrecommitOnly() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.emf.transaction.ResourceSetChangeListener#resourceSetChanged
	 * (org.eclipse.emf.transaction.ResourceSetChangeEvent)
	 */
	public void resourceSetChanged(ResourceSetChangeEvent event) {

		// In EMF, event type 1 is Notification.SET and 7 is Notification.MOVE; only these, on
		// entities, packages or attributes, go on to handleNotification, which then keeps only
		// name changes.
		for (Notification notif : (List<Notification>) event.getNotifications()) {
			if ((notif.getNotifier() instanceof Entity
					|| notif.getNotifier() instanceof com.ibm.db.models.logical.Package || notif
					.getNotifier() instanceof Attribute)
					&& (notif.getEventType() == 1 || notif.getEventType() == 7)) {
				handleNotification(notif);
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.emf.transaction.ResourceSetChangeListener#
	 * transactionAboutToCommit(org.eclipse.emf.transaction.ResourceSetChangeEvent
	 * )
	 */
	public Command transactionAboutToCommit(ResourceSetChangeEvent event)
			throws RollbackException {

		// Type 4 is Notification.REMOVE; removals are handled before commit, and the label lets
		// the inner history loop jump straight to the next notification.
		notifications: for (Notification notif : (List<Notification>) event.getNotifications()) {
			if ((notif.getNotifier() instanceof Entity
					|| notif.getNotifier() instanceof com.ibm.db.models.logical.Package || notif
					.getNotifier() instanceof Attribute)
					&& notif.getEventType() == 4) {
				SQLObject context = (SQLObject) notif.getNotifier();

				// The notifier is the container; only an entity removed from a package or an
				// attribute removed from an entity (the old value) is recorded.
				if (!(notif.getOldValue() instanceof Entity && context instanceof com.ibm.db.models.logical.Package)
						&& !(notif.getOldValue() instanceof Attribute && context instanceof Entity))
					continue;
				SQLObject removed = (SQLObject) notif.getOldValue();

				// Path key of the model that contains the container, used to look up its history
				// list.
				String refModelPath = DataAccessPlanHelper
						.getDataAccessModelPath(context);

				String removedElementPath = null;

				// The removed object has no container any more, so its path is built from the
				// container's path.
				removedElementPath = context instanceof Entity ? DataAccessPlanHelper.getPath(context) + "/" + removed.getName() //$NON-NLS-1$
						: ModelUIHelper.getPackageObjectPath((com.ibm.db.models.logical.Package) context) + removed.getName();

				// Removals in models that were never registered are ignored.
				if (modelModifyMap.containsKey(refModelPath)) {
					List<ResourceChangeHistory> changedObjs = modelModifyMap
							.get(refModelPath);

					for (ResourceChangeHistory changeHistory : changedObjs) {
						// Objects are matched by identity. A matching history not yet marked
						// deleted is turned into a deletion record in place; if it is already
						// marked, the search goes on, and a new record is appended when no other
						// match is found.
						if (changeHistory.getSqlObject() == removed) {

							if (!changeHistory.getNewValue().startsWith(
									"DELETE/")) { //$NON-NLS-1$
								// An existing history for the same object is turned into a
								// deletion record, then the next notification in the event is
								// processed.
								changeHistory.setSqlObject(removed);
								changeHistory.setNewValue("DELETE/" //$NON-NLS-1$
										+ removedElementPath);
								continue notifications;
							}
						}
					}
					if (removedElementPath != null) {
						ResourceChangeHistory removeHistory = new ResourceChangeHistory(
								removedElementPath, removed);
						// A new deletion record keeps the removed path as its old value and
						// "DELETE/" plus that path as its new value, e.g. "DELETE/Pkg/Customer".
						removeHistory.setNewValue("DELETE/" //$NON-NLS-1$
								+ removedElementPath);
						changedObjs.add(removeHistory);
					}
				}
			}
		}

		// Returning null adds no extra command to the transaction.
		return null;
	}

	/**
	 * Records a change to the "name" attribute in a registered model. The old path is rebuilt by
	 * swapping the last "/newName" segment for the old name: "Pkg/Cust2" with new "Cust2" and old
	 * "Cust" finds index 3, keeps "Pkg/", and gives "Pkg/Cust". If no such segment is found,
	 * nothing is recorded.
	 */
	protected void handleNotification(Notification notification) {

		SQLObject context = (SQLObject) notification.getNotifier();

		String refModelPath = DataAccessPlanHelper
				.getDataAccessModelPath(context);

		if (modelModifyMap.containsKey(refModelPath)) {
			Object feature = notification.getFeature();
			if (!(feature instanceof EAttribute))
				return;

			EAttribute attribute = (EAttribute) feature;
			if (!attribute.getName().equals("name")) //$NON-NLS-1$
				return;

			String newPart = notification.getNewStringValue();
			String oldPart = notification.getOldStringValue();

			String elementPath = DataAccessPlanHelper.getPath(context);

			int index = elementPath.lastIndexOf("/" + newPart); //$NON-NLS-1$
			if (index == -1)
				return;

			String oldElementPath = elementPath.substring(0, index + 1)
					+ oldPart;

			List<ResourceChangeHistory> changedObjs = modelModifyMap
					.get(refModelPath);

			boolean existed = false;
			// An existing history for the object keeps its first old path and only its new path
			// changes, so renaming A to B and then to C gives a single record A to C.
			for (ResourceChangeHistory changeHistory : changedObjs) {
				if (changeHistory.getSqlObject() == context) {
					if (elementPath != null) {
						changeHistory.setNewValue(elementPath);
					} else {
						changeHistory.setNewValue(""); //$NON-NLS-1$
					}
					existed = true;
					break;
				}
			}

			if (!existed) {
				// On the first rename of an object, a record is created holding its old path and a
				// reference to the object.
				ResourceChangeHistory changeHistory = new ResourceChangeHistory(
						oldElementPath, context);
				if (elementPath != null) {
					changeHistory.setNewValue(elementPath);
				} else {
					changeHistory.setNewValue(""); //$NON-NLS-1$
				}
				changedObjs.add(changeHistory);
			}
		}

		return;
	}

	private boolean isDataAccessModel(IModel model) {
		IResource resource = model.getModel();
		String fileExt = resource.getFileExtension();
		// The extension test is exact and case-sensitive; the file must have a logical Package
		// root and pass the listener's data access model check.
		if (fileExt != null && fileExt.equals("ldm")) { //$NON-NLS-1$
			com.ibm.db.models.logical.Package rootPackage = getRootPackage(model);
			if (rootPackage != null) {
				return DataAccessPlanResourceListener
						.isDataAccessModel(rootPackage);
			}
		}

		return false;
	}

	/**
	 * Scans the load errors of each package root's resource; any diagnostic whose message mentions
	 * either the 2.1 service or 2.1 policy namespace means the model needs migration.
	 */
	private boolean need211To220Migration(IModel model) {
		// detect load errors that refer to the 2.1 namespaces
		SQLObject[] roots = model.getRoots();
		if (roots == null)
			return false;

		for (SQLObject sqlObject : roots) {
			if (sqlObject instanceof com.ibm.db.models.logical.Package) {
				List<Resource.Diagnostic> errorsList = sqlObject.eResource().getErrors();
				if (errorsList.size() > 0) {
					for (Resource.Diagnostic diagnostic : errorsList) {
						if (diagnostic.getMessage().indexOf(
								"http://www.ibm.com/nex/ecore/2.1/svc") != -1) {
							return true;
						} else if (diagnostic.getMessage().indexOf(
								"http://www.ibm.com/nex/ecore/2.1/policy") != -1) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}
}
