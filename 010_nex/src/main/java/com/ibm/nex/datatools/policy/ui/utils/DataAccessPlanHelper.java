package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.Relationship;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanEditorInput;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;
import com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindEditorContext;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPageProvider;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Helpers of the data access plan and selection policy editors: paths of
 * model objects, related entities, policy binding nodes and editors.
 */
public class DataAccessPlanHelper {

	/**
	 * Direction flag: follow relationships to the parent entities.
	 */
	public static final int parent = 1;

	/**
	 * Direction flag: follow relationships to the child entities.
	 */
	public static final int child = 2;

	private static final String MODEL_EXTENSION = ".ldm"; //$NON-NLS-1$

	/**
	 * These are the same property names that SelectionPolicyEntitySelector reads, so both must
	 * change together.
	 */
	private static final String START_ENTITY = "com.ibm.nex.core.models.policy.startEntity"; //$NON-NLS-1$

	private static final String RELATED_ENTITIES = "com.ibm.nex.core.models.policy.relatedEntities"; //$NON-NLS-1$

	/**
	 * Return the path of the model file that an object path starts with: the
	 * path up to and including the first segment naming a logical model file.
	 * 
	 * @param objectPath the path of a model object
	 * @return the model path, or an empty string if the path names no model file
	 */
	public static String getModelPath(String objectPath) {
		if (objectPath == null) {
			return ""; //$NON-NLS-1$
		}
		// For example, "proj/models/m.ldm/pkg/Customer" gives "proj/models/m.ldm". The suffix
		// match is case-sensitive. A leading slash yields an empty first segment, so
		// "/proj/m.ldm/x" gives "/proj/m.ldm".
		String[] segments = objectPath.split("/"); //$NON-NLS-1$
		StringBuilder path = new StringBuilder();
		for (int i = 0; i < segments.length; i++) {
			if (i > 0) {
				path.append('/');
			}
			path.append(segments[i]);
			if (segments[i].endsWith(MODEL_EXTENSION)) {
				return path.toString();
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Return the data access model path of the root package holding the object.
	 */
	public static String getDataAccessModelPath(SQLObject object) {
		// An uncontained object is its own root; a root that is not a Package gives null.
		EObject root = EcoreUtil.getRootContainer(object);
		if (root instanceof Package) {
			return ServiceModelHelper.getDataAccessModelPath((Package) root);
		}
		return null;
	}

	/**
	 * Return the path of a logical model object.
	 */
	public static String getPath(SQLObject object) {
		return ModelUIHelper.getSQLObjectPath(object);
	}

	/**
	 * Return the workspace path ("project/folders/file") of the resource a
	 * model was loaded from, by its platform or file URI; <code>null</code>
	 * when the URI is not in the workspace.
	 */
	public static String getPath(URI uri) {
		// The URI must not be null. For example, platform:/resource/proj/m.ldm gives "proj/m.ldm"
		// once the leading slash is dropped.
		if (uri.isPlatformResource()) {
			return uri.toPlatformString(true).substring(1);
		}
		if (uri.isFile()) {
			// A location linked into several places maps to several workspace files; the first one
			// returned is used.
			IFile[] files = ResourcesPlugin.getWorkspace().getRoot()
					.findFilesForLocationURI(new java.io.File(uri.toFileString()).toURI());
			if (files.length > 0) {
				return files[0].getFullPath().toString().substring(1);
			}
		}
		return null;
	}

	/**
	 * Add to <code>relatedEntities</code> every entity reachable from
	 * <code>entity</code> through relationships in the given directions,
	 * neither entering an entity already in the list nor one whose path is in
	 * <code>ignoreEntities</code>.
	 * 
	 * @param entity the entity to start from
	 * @param relatedEntities the entities found, added to
	 * @param ignoreEntities paths of entities not to enter (may be null)
	 * @param direction {@link #parent}, {@link #child} or both
	 */
	public static void populateRelatedEntities(Entity entity, List<Entity> relatedEntities,
			List<String> ignoreEntities, int direction) {
		for (Entity next : getNeighbours(entity, direction)) {
			// relatedEntities is also the visited set, which ends the recursion on cycles. The
			// start entity is not in it, so a cycle leading back to it adds it too.
			if (relatedEntities.contains(next)) {
				continue;
			}
			// An ignored entity is neither added nor walked through, so entities reachable only
			// through it are left out.
			if (ignoreEntities != null && ignoreEntities.contains(ModelUIHelper.getSQLObjectPath(next))) {
				continue;
			}
			relatedEntities.add(next);
			populateRelatedEntities(next, relatedEntities, ignoreEntities, direction);
		}
	}

	/**
	 * Walk the relationships from <code>entity</code> in the given directions,
	 * entering only candidate entities and skipping ignored relationships, and
	 * record the paths of the entities and relationships traversed.
	 * 
	 * @param entity the entity to start from
	 * @param traversedEntityPaths paths of the entities reached, added to
	 * @param traversedRelationshipPaths paths of the relationships followed, added to
	 * @param candidateEntityPaths paths of the entities that may be entered
	 * @param ignoreRelationshipPaths paths of the relationships not to follow
	 * @param direction {@link #parent}, {@link #child} or both
	 */
	public static void populateRelatedEntitiesPath(Entity entity, List<String> traversedEntityPaths,
			List<String> traversedRelationshipPaths, List<String> candidateEntityPaths,
			List<String> ignoreRelationshipPaths, int direction) {
		for (Relationship relationship : getRelationships(entity, direction)) {
			String relationshipPath = ModelUIHelper.getSQLObjectPath(relationship);
			if (ignoreRelationshipPaths != null && ignoreRelationshipPaths.contains(relationshipPath)) {
				continue;
			}
			Entity next = getOtherEntity(relationship, entity);
			// This skips a relationship with a missing end, or one that does not touch this
			// entity. A null candidate list lets every entity in.
			if (next == null) {
				continue;
			}
			String nextPath = ModelUIHelper.getSQLObjectPath(next);
			if (candidateEntityPaths != null && !candidateEntityPaths.contains(nextPath)) {
				continue;
			}
			// The relationship is recorded even when its far entity was reached before, so every
			// relationship between candidates is listed once.
			if (!traversedRelationshipPaths.contains(relationshipPath)) {
				traversedRelationshipPaths.add(relationshipPath);
			}
			// traversedEntityPaths is the visited set. The start path is not added here, so a
			// cycle back to it, or a relationship to itself, adds it and walks it once more.
			if (!traversedEntityPaths.contains(nextPath)) {
				traversedEntityPaths.add(nextPath);
				populateRelatedEntitiesPath(next, traversedEntityPaths, traversedRelationshipPaths,
						candidateEntityPaths, ignoreRelationshipPaths, direction);
			}
		}
	}

	/**
	 * Direction is a bit set: parent|child (3) takes both lists, while 0 or other bits give an
	 * empty list.
	 */
	@SuppressWarnings("unchecked")
	private static List<Relationship> getRelationships(Entity entity, int direction) {
		List<Relationship> relationships = new ArrayList<Relationship>();
		if ((direction & parent) != 0) {
			// the relationships the entity owns are those where it is the child
			relationships.addAll(entity.getRelationships());
		}
		if ((direction & child) != 0) {
			relationships.addAll(entity.getReferencingRelationships());
		}
		return relationships;
	}

	private static Entity getOtherEntity(Relationship relationship, Entity entity) {
		Entity parentEntity = relationship.getParentEnd() == null ? null : relationship.getParentEnd().getEntity();
		Entity childEntity = relationship.getChildEnd() == null ? null : relationship.getChildEnd().getEntity();
		// Ends are compared by identity. When the entity is at both ends, the child end, which is
		// the entity itself, is returned.
		if (parentEntity == entity) {
			return childEntity;
		}
		if (childEntity == entity) {
			return parentEntity;
		}
		return null;
	}

	private static List<Entity> getNeighbours(Entity entity, int direction) {
		List<Entity> neighbours = new ArrayList<Entity>();
		for (Relationship relationship : getRelationships(entity, direction)) {
			Entity next = getOtherEntity(relationship, entity);
			// Several relationships to the same entity give one neighbour, and relationships to
			// itself are dropped.
			if (next != null && next != entity && !neighbours.contains(next)) {
				neighbours.add(next);
			}
		}
		return neighbours;
	}

	/**
	 * Return the entities of a selection policy: its start entity, then its
	 * related entities; paths that do not resolve are logged and left out.
	 */
	public static List<Entity> getSelectionEntities(PolicyBinding selectionPolicy) {
		// selectionPolicy must not be null.
		List<Entity> entities = new ArrayList<Entity>();
		try {
			List<String> paths = new ArrayList<String>();
			String startEntityPath = PolicyModelHelper.getPropertyValue(selectionPolicy.getPolicy(), START_ENTITY);
			// An empty start path counts as none. Related paths follow it, so the start entity
			// comes first.
			if (startEntityPath != null && !startEntityPath.isEmpty()) {
				paths.add(startEntityPath);
			}
			List<String> relatedPaths = PolicyModelHelper.getListPropertyValues(selectionPolicy.getPolicy(), RELATED_ENTITIES);
			if (relatedPaths != null) {
				paths.addAll(relatedPaths);
			}
			for (String path : paths) {
				SQLObject object = ModelUIHelper.getLogicalModelObject(path);
				// A path that resolves to no Entity is skipped, and an entity named twice is kept
				// once.
				if (object instanceof Entity && !entities.contains(object)) {
					entities.add((Entity) object);
				}
			}
		} catch (CoreException e) {
			// On failure, the entities collected so far are returned, possibly none.
			DataAccessPlanUIPlugin.getDefault().log(DataAccessPlanUIPlugin.PLUGIN_ID, e.getMessage(), e);
		}
		return entities;
	}

	/**
	 * Create the node of a policy binding, with the editor page provider of
	 * its policy (the default provider when the policy has none).
	 */
	public static PolicyBindingNode createPolicyBindingNode(PolicyBinding policyBinding,
			PolicyBindEditorContext editorContext) {
		PolicyEditorPageProvider editorPageProvider = null;
		try {
			PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
			if (policyUIInfo != null) {
				List<PolicyUIProviderDescriptor> descriptors = policyUIInfo.getPolicyUIDescriptors(policyBinding.getPolicy().getId());
				if (descriptors != null && !descriptors.isEmpty()) {
					// Only the first descriptor for the policy id is used.
					editorPageProvider = (PolicyEditorPageProvider) descriptors.get(0).getEditorPageProvider();
				}
			}
		} catch (CoreException e) {
			// A lookup failure is logged and falls through to the default provider.
			DataAccessPlanUIPlugin.getDefault().log(DataAccessPlanUIPlugin.PLUGIN_ID, e.getMessage(), e);
		}
		if (editorPageProvider == null) {
			editorPageProvider = new DefaultPolicyEditorPageProvider();
		}
		// The context is set before the node is requested, so the provider has it while building
		// the node.
		editorPageProvider.setPolicyBindEditorContext(editorContext);
		PolicyBindingNode node = editorPageProvider.getPolicyBindingNode(policyBinding);
		// The provider may return null. The name and id are still set, and getChildren drops such
		// nodes.
		if (node != null) {
			node.setAccessPlan(editorContext.getDataAccessPlan());
		}
		editorPageProvider.setPolicyBindingName(policyBinding.getName());
		editorPageProvider.setPolicyId(policyBinding.getPolicy().getId());
		return node;
	}

	/**
	 * Create the nodes of the policy bindings.
	 */
	public static List<PolicyBindingNode> getChildren(List<PolicyBinding> policyBindings,
			PolicyBindEditorContext editorContext) {
		List<PolicyBindingNode> nodes = new ArrayList<PolicyBindingNode>();
		for (PolicyBinding policyBinding : policyBindings) {
			PolicyBindingNode node = createPolicyBindingNode(policyBinding, editorContext);
			if (node != null) {
				nodes.add(node);
			}
		}
		return nodes;
	}

	/**
	 * Open an editor on the input in the active page, or bring up the one open on it.
	 */
	public static IEditorPart openEditor(IEditorInput input, String editorId) throws PartInitException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// With no active window or page, nothing is opened and null is returned; otherwise an
		// editor already open on an equal input is activated.
		if (window == null || window.getActivePage() == null) {
			return null;
		}
		return window.getActivePage().openEditor(input, editorId);
	}

	/**
	 * Return the editor open on the input, or <code>null</code>.
	 */
	public static IEditorPart findOpenEditor(IEditorInput input, String editorId) throws PartInitException {
		return EditorUtil.findOpenEditor(input, editorId);
	}

	/**
	 * Close the editors open on the data access plan of the model, plain or form.
	 * 
	 * @param rootPackage the logical model holding the plan
	 * @param accessPlan the plan
	 * @param save whether to save the editors' changes
	 */
	public static void closeEditorForDataAccessPlan(Package rootPackage, DataAccessPlan accessPlan, boolean save)
			throws PartInitException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window == null) {
			return;
		}
		IWorkbenchPage page = window.getActivePage();
		if (page == null) {
			return;
		}
		// The references are an array fetched before the loop, so closing editors inside it does
		// not disturb the iteration.
		for (IEditorReference editor : page.getEditorReferences()) {
			IEditorInput editorInput = editor.getEditorInput();
			if (editorInput instanceof DataAccessPlanEditorInput) {
				DataAccessPlanEditorInput input = (DataAccessPlanEditorInput) editorInput;
				// Plans are matched by identity. A null rootPackage, or an input without a model,
				// matches any model.
				if (input.getAccessPlan() == accessPlan
						&& (rootPackage == null || input.getModel() == null || input.getModel() == rootPackage)) {
					// getEditor(true) creates an editor that was not yet restored, so that it can
					// be closed.
					page.closeEditor(editor.getEditor(true), save);
				}
			} else if (editorInput instanceof DataAccessPlanFormEditorInput) {
				// Form inputs are matched by their original plan alone; rootPackage is not
				// consulted.
				if (((DataAccessPlanFormEditorInput) editorInput).getOriginalPlan() == accessPlan) {
					page.closeEditor(editor.getEditor(true), save);
				}
			}
		}
	}
}
