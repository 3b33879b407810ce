/*
 * Builds update-policy bindings for a service model, reads entity paths back out of selection,
 * update and mapping policy bindings, and opens workspace files in an editor. All three builders
 * follow the same steps. Each creates a binding and an update policy, then collects one map entry
 * per resolved target entity, keyed by the entity's model path and valued by the update type's
 * string form. It binds that list to the policy's update property map and attaches the policy at
 * binding order 0. Targets are resolved either by matching inside a target package or through the
 * source-to-target path map that sourceTargetEntitiesMap derives from a mapping policy.
 */
package com.ibm.nex.datatools.svc.ui;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.model.policy.MappedPolicy;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.UpdatePolicyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * This class helps manage the creation/manipulation of the Service model entity
 */
public class ServiceUIHelper {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

    /**
     * Fetched once when the class is initialised, so DataToolsPlugin must already be running. It
     * is shared by the root-element lookups in the builders and the container lookup in
     * getServiceName.
     */
    private static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();

    /**
     * Covers every entity found recursively under sourcePackage. A source entity with no match in
     * targetPackage fails the whole call with a CoreException, and no binding is returned. A match
     * whose containment root is not a Package gets no map entry. Unlike the list-based overload,
     * this one binds no commit frequency.
     */
    public static PolicyBinding createAutoUpdatePolicy(String sourceDAMPath, String targetDAMPath, Package sourcePackage,
	    Package targetPackage, UpdatePolicyType updatePolicyType) throws CoreException {
	PolicyBinding pb = PolicyFactory.eINSTANCE.createPolicyBinding();
	Policy updPolicy = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.updatePolicy");

	// Get the property map and populate

	PolicyProperty pptyPropertyMap = PolicyModelHelper.getInputProperty(updPolicy,
		"com.ibm.nex.core.models.policy.updatePropertyMap");
	// Each entry maps a target entity path to updatePolicyType.toString(). Three matched entities
	// therefore give three entries that all carry the same update type value.
	List<Entry<String, String>> mapEntryList = new ArrayList<Entry<String, String>>();

	List<Entity> sourceEntities = sourcePackage.getEntitiesRecursively();
	SQLObject targetRoot = null;
	Package targetDAMPackage = null;

	for (Entity sourceEntity : sourceEntities) {

	    Entity targetEntity = PolicyModelHelper.getMatchingEntity(targetPackage, sourceEntity);

	    if (targetEntity != null) {
		// The root of the target entity's containment tree is the package that getEntityPath uses,
		// together with targetDAMPath, to build the map key.
		targetRoot = (SQLObject) containmentService.getRootElement(targetEntity);
		if (targetRoot instanceof Package) {
		    targetDAMPackage = (Package) targetRoot;
		    String path = ServiceModelHelper.getEntityPath(targetDAMPath, targetDAMPackage, targetEntity);
		    mapEntryList.add(ServiceModelHelper.createStringToStringMapEntry(path, updatePolicyType.toString()));
		}
	    } else {
		throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.svc",
			"No matching entity found for " + sourceEntity.getName()));
	    }
	}

	// Bound as a model-path map property. An empty source package gives an empty map, not an
	// error.
	pptyPropertyMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.MODEL_PATH,
		mapEntryList));

	pb.setPolicy(updPolicy);
	pb.setBindingOrder(0);
	return pb;
    }

    /**
     * Matches the same way as the package-based overload, but over a list supplied by the caller.
     * When ignoreUnMappedEntity is true, unmatched source entities are skipped instead of raising
     * CoreException. If targetEntities is non-null, every matched target is appended to it, even
     * one whose root is not a Package and so got no map entry. The caller's list is not cleared
     * first.
     */
    public static PolicyBinding createAutoUpdatePolicy(String targetDAMPath, List<Entity> sourceEntities,
	    Package targetPackage, UpdatePolicyType updatePolicyType, boolean ignoreUnMappedEntity,
	    List<Entity> targetEntities) throws CoreException {
	PolicyBinding pb = PolicyFactory.eINSTANCE.createPolicyBinding();
	Policy updPolicy = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.updatePolicy");
	pb.setName(pb.getName());

	// Get the property map and populate
	PolicyProperty pptyPropertyMap = PolicyModelHelper.getInputProperty(updPolicy,
		"com.ibm.nex.core.models.policy.updatePropertyMap");
	List<Entry<String, String>> mapEntryList = new ArrayList<Entry<String, String>>();

	SQLObject targetRoot = null;
	Package targetDAMPackage = null;

	for (Entity sourceEntity : sourceEntities) {

	    Entity targetEntity = PolicyModelHelper.getMatchingEntity(targetPackage, sourceEntity);

	    if (targetEntity != null) {
		targetRoot = (SQLObject) containmentService.getRootElement(targetEntity);
		if (targetRoot instanceof Package) {
		    targetDAMPackage = (Package) targetRoot;
		    String path = ServiceModelHelper.getEntityPath(targetDAMPath, targetDAMPackage, targetEntity);
		    mapEntryList.add(ServiceModelHelper.createStringToStringMapEntry(path, updatePolicyType.toString()));
		}

		if (targetEntities != null)
		    targetEntities.add(targetEntity);

	    } else {
		if (ignoreUnMappedEntity) {
		    continue;
		}
		throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.svc",
			"No matching entity found for " + sourceEntity.getName()));
	    }
	}

	pptyPropertyMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.MODEL_PATH,
		mapEntryList));

	// Set only when the policy defines this input. Both value arguments of the literal binding are
	// the descriptor's default value.
	PolicyProperty pptyCommitFrequency = PolicyModelHelper.getInputProperty(updPolicy,
		"com.ibm.nex.core.models.policy.commitFrequency");
	if (pptyCommitFrequency != null) {
	    String defaultValue = CorePolicyPlugin.getDefault().getPolicyInfo()
		    .getPolicyPropertyDescriptor("com.ibm.nex.core.models.policy.commitFrequency")
		    .getDefaultPropertyValue();
	    pptyCommitFrequency.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
		    defaultValue, defaultValue));
	}

	pb.setPolicy(updPolicy);
	pb.setBindingOrder(0);
	return pb;
    }

    /**
     * Resolves each target through the path map built from the mapping policy in sourceTarget
     * instead of matching by package. Each source entity's SQL object path is the lookup key, so
     * it must equal a key exactly as sourceTargetEntitiesMap builds it. Any mismatch counts as
     * unmapped, and ignoreUnMappedEntity then decides between skipping and throwing.
     */
    public static PolicyBinding createUpdatePolicyForMappingPolicy(List<Entity> sourceEntities,
	    UpdatePolicyType updatePolicyType, PolicyBinding sourceTarget, boolean ignoreUnMappedEntity)
	    throws CoreException {
	PolicyBinding pb = PolicyFactory.eINSTANCE.createPolicyBinding();
	Policy updPolicy = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.updatePolicy");
	pb.setName(pb.getName());

	// Get the property map and populate
	PolicyProperty pptyPropertyMap = PolicyModelHelper.getInputProperty(updPolicy,
		"com.ibm.nex.core.models.policy.updatePropertyMap");

	Map<String, String> sourceTargetEntitiesMap = sourceTargetEntitiesMap(sourceTarget);
	List<Entry<String, String>> mapEntryList = new ArrayList<Entry<String, String>>();
	for (Entity sourceEntity : sourceEntities) {
	    String sourcePath = ModelUIHelper.getSQLObjectPath(sourceEntity);
	    String targetPath = sourceTargetEntitiesMap.get(sourcePath);
	    if (targetPath != null) {
		// The mapped target path becomes the key directly, with no getEntityPath step.
		mapEntryList.add(ServiceModelHelper.createStringToStringMapEntry(targetPath, updatePolicyType.toString()));
	    } else {
		if (ignoreUnMappedEntity) {
		    continue;
		}
		throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.svc",
			"No matching entity found for " + sourceEntity.getName()));
	    }
	}

	pptyPropertyMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.MODEL_PATH,
		mapEntryList));

	PolicyProperty pptyCommitFrequency = PolicyModelHelper.getInputProperty(updPolicy,
		"com.ibm.nex.core.models.policy.commitFrequency");
	if (pptyCommitFrequency != null) {
	    String defaultValue = CorePolicyPlugin.getDefault().getPolicyInfo()
		    .getPolicyPropertyDescriptor("com.ibm.nex.core.models.policy.commitFrequency")
		    .getDefaultPropertyValue();
	    pptyCommitFrequency.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
		    defaultValue, defaultValue));
	}

	pb.setPolicy(updPolicy);
	pb.setBindingOrder(0);
	return pb;
    }

    /**
     * Flattens a mapping policy into a map from source entity path to target entity path. The
     * binding's policy must be a MappedPolicy, or the cast throws ClassCastException. Only the
     * first input and first output resource specification of the mapping root supply the path
     * prefixes, and an empty map is returned if either side has none.
     */
    public static Map<String, String> sourceTargetEntitiesMap(PolicyBinding sourceTargtMap) {
	HashMap<String, String> sourceTargetEntitiesPathMap = new HashMap<String, String>();
	MappedPolicy mappedPolicy = (MappedPolicy) sourceTargtMap.getPolicy();
	MappingRoot mappingRoot = mappedPolicy.getMap().getMappingRoot();

	EList<EObject> inEntityList = mappingRoot.getInputs();
	EList<EObject> outEntityList = mappingRoot.getOutputs();

	if (inEntityList.size() <= 0 || outEntityList.size() <= 0) {
	    return sourceTargetEntitiesPathMap;
	}

	MSLResourceSpecification inputResourceSpec = (MSLResourceSpecification) inEntityList.get(0);
	// The prefix is the location, "/", then the root: location "loc" and root "root" give
	// "loc/root". The entity path from getEntityPath is appended to it with no separator added.
	String srcResourcePath = inputResourceSpec.getLocation() + "/" + inputResourceSpec.getRoot();
	MSLResourceSpecification outputResourceSpec = (MSLResourceSpecification) outEntityList.get(0);
	String targetResourcePath = outputResourceSpec.getLocation() + "/" + outputResourceSpec.getRoot();

	List<Mapping> mappings = mappedPolicy.getMap().getNested();
	for (Mapping mapping : mappings) {
	    EList<EObject> inList = mapping.getInputs();
	    EList<EObject> outList = mapping.getOutputs();
	    int inListSize = inList.size();
	    // Inputs and outputs of one nested mapping are paired by index. The output list must
	    // therefore be at least as long as the input list, or get throws
	    // IndexOutOfBoundsException.
	    for (int i = 0; i < inListSize; i++) {
		MSLPath inMslPath = (MSLPath) inList.get(i);
		MSLPath outMslPath = (MSLPath) outList.get(i);
		String srcEntityPath = srcResourcePath + getEntityPath(inMslPath);
		String targetEntityPath = targetResourcePath + getEntityPath(outMslPath);
		// The first mapping wins. Because getEntityPath drops the last segment, several mapped
		// paths inside one entity collapse to the same key, and only the first target is kept.
		if (sourceTargetEntitiesPathMap.get(srcEntityPath) == null) {
		    sourceTargetEntitiesPathMap.put(srcEntityPath, targetEntityPath);
		}

	    }
	}
	return sourceTargetEntitiesPathMap;
    }

    /**
     * Cuts the path at its last "/", so "/A/B/c" becomes "/A/B". A path with no "/" is returned
     * whole.
     */
    public static String getEntityPath(MSLPath mslPath) {
	String pathString = getPath(mslPath);
	int index = pathString.lastIndexOf("/");
	if (index != -1) {
	    pathString = pathString.substring(0, index);
	}
	return pathString;
    }

    /**
     * Removes a fixed 11-character prefix from the MSL path value. A value shorter than that
     * throws StringIndexOutOfBoundsException.
     */
    public static String getPath(MSLPath mslPath) {
	return mslPath.getValue().substring(11);
    }

    public static List<Entity> getSelectedEntities(PolicyBinding selectionPolicyBinding) throws CoreException {
	return getSelectedEntities(selectionPolicyBinding, null);
    }

    /**
     * Returns an empty list for a null binding, for no paths, or when no root package is found.
     * When rootModel is null it is looked up from the first path only, so every path is resolved
     * against that one model.
     */
    public static List<Entity> getSelectedEntities(PolicyBinding selectionPolicyBinding, Package rootModel)
	    throws CoreException {
	List<Entity> selectedEntities = new ArrayList<Entity>();
	if (selectionPolicyBinding == null) {
	    return selectedEntities;
	}

	List<String> selectedEntitiesPaths = getSelectedEntitiesPaths(selectionPolicyBinding);
	if (selectedEntitiesPaths.size() > 0) {
	    if (rootModel == null) {
		rootModel = ModelUIHelper.getRootPackage(selectedEntitiesPaths.get(0));
	    }
	    if (rootModel == null) {
		return selectedEntities;
	    }
	} else {
	    return selectedEntities;
	}

	for (String path : selectedEntitiesPaths) {

	    // A property with no path yields a null entry here, which is skipped. Paths that do not
	    // resolve to an Entity are dropped as well.
	    if (path != null) {
		SQLObject selectedEntity = ServiceModelHelper.getObject(rootModel, path);
		if (selectedEntity != null && selectedEntity instanceof Entity) {
		    selectedEntities.add((Entity) selectedEntity);
		}
	    }

	}

	return selectedEntities;

    }

    /**
     * Collects paths in a fixed order: start entity, then related entities, then reference
     * entities. Duplicates across the three are kept, and the binding must be non-null.
     */
    public static List<String> getSelectedEntitiesPaths(PolicyBinding selectionPolicyBinding) throws CoreException {
	List<String> selectedEntitiesPaths = new ArrayList<String>();
	Policy selectionPolicy = selectionPolicyBinding.getPolicy();
	selectedEntitiesPaths.add(PolicyModelHelper.getPropertyPath(selectionPolicy,
		"com.ibm.nex.core.models.policy.startEntity"));
	selectedEntitiesPaths.addAll(PolicyModelHelper.getListPropertyPaths(selectionPolicy,
		"com.ibm.nex.core.models.policy.relatedEntities"));
	selectedEntitiesPaths.addAll(PolicyModelHelper.getListPropertyPaths(selectionPolicy,
		"com.ibm.nex.core.models.policy.referenceEntities"));

	return selectedEntitiesPaths;
    }

    /**
     * Returns the keys of the update property map, which are the target entity paths the builders
     * write. The update-type values are discarded.
     */
    public static List<String> getUpdatePolicyEntitiesPaths(PolicyBinding updatePolicyBinding) throws CoreException {
	List<String> selectedEntitiesPaths = new ArrayList<String>();
	Policy updatePolicy = updatePolicyBinding.getPolicy();

	EMap<String, String> propertyVals = PolicyModelHelper.getMapPropertyValues(updatePolicy,
		"com.ibm.nex.core.models.policy.updatePropertyMap");

	selectedEntitiesPaths.addAll(propertyVals.keySet());
	return selectedEntitiesPaths;
    }

    /**
     * Returns an empty string when the plan's container is not a Service.
     */
    public static String getServiceName(ServiceAccessPlan svcPlan) {
	EObject object = containmentService.getContainer(svcPlan);
	if (object instanceof Service) {
	    return ((Service) object).getName();
	}

	return "";
    }

    public static void openJavaScriptFile(String filePath) throws CoreException {
	IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
	// The active window is used without a null check, so this must run on the UI thread with a
	// workbench window open.
	IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	IWorkbenchPage page = workbenchWindow.getActivePage();

	String[] segments = filePath.split("/");
	if (segments.length < 2) {
	    String msg = MessageFormat
		    .format(
			    "The javaScript file path input has less than 2 segments!! It must contain at least <project>/<javaScript file>: {0}",
			    new Object[] { filePath });
	    throw new CoreException(new Status(IStatus.ERROR, ServiceUIPlugin.PLUGIN_ID, msg));
	}

	IProject project = workspaceRoot.getProject(segments[0]);
	if (project == null) {
	    String msg = MessageFormat.format("Unable to locate project '{0}' ", new Object[] { segments[0] });
	    throw new CoreException(new Status(IStatus.ERROR, ServiceUIPlugin.PLUGIN_ID, msg));
	}

	IFile file = project.getFile(segments[1]);
	if (!file.exists()) {
	    String msg = MessageFormat.format("Unable to locate file '{0}' ", new Object[] { segments[1] });
	    throw new CoreException(new Status(IStatus.ERROR, ServiceUIPlugin.PLUGIN_ID, msg));
	}

	IEditorDescriptor desc = PlatformUI.getWorkbench().getEditorRegistry()
		.getDefaultEditor(file.getName());

	// A PartInitException is rethrown as a CoreException whose message names the file.
	try {
	    page.openEditor(new FileEditorInput(file), desc.getId());
	} catch (PartInitException e) {
	    String msg = MessageFormat.format("Unable to open file '{0}' ", new Object[] { segments[1] });
	    throw new CoreException(new Status(IStatus.ERROR, ServiceUIPlugin.PLUGIN_ID, msg));
	}
    }

}
