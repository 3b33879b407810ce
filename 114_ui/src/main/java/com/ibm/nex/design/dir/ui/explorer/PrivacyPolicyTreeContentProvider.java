/*
 * Supplies a JFace tree of privacy classification groups and their policies, built from
 * PolicyMetaData entries that are either queried from a design directory connection or passed in.
 * initializeGroupCache turns each PolicyBinding that carries PrivacyInformation extensions into a
 * ClassificationGroupDescriptor and fills the shared id maps, the root group list and the privacy
 * information list. getChildren and hasChildren then walk that cache, resolving child groups
 * through classificationIdMap, while PolicyGroupDescriptor and PolicyCategoryDescriptor nodes are
 * expanded through PolicyUIInfo. Expanding a PrivacyPolicyFolderNode reloads the whole cache from
 * the directory first. The lookup methods answer from whatever the last load left in the cache.
 */
package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.design.dir.optim.entity.PolicyMetaData;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.policy.ui.ClassificationGroupDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PolicyCategoryDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PolicyGroupDescriptor;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicySelectorPageInputRoot;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrivacyPolicyFolderNode;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.privacy.ClassificationEntry;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.ois.runtime.Policy;
import com.ibm.nex.ois.runtime.ProductPlatform;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PrivacyPolicyTreeContentProvider implements ITreeContentProvider {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2009";

	/**
	 * Shared zero-length result for elements this provider does not recognise.
	 */
	private Object[] EMPTY_ARRAY = new Object[0];

	/**
	 * Ids of policies to drop from getChildren results; null or empty turns filtering off.
	 */
	private List<String> excludedPolicyList;

	/**
	 * Platform handed to the PolicyUIInfo lookups in getChildren; set from a fixed id at
	 * construction and replaceable through setPlatform.
	 */
	private ProductPlatform platform;

	/**
	 * Every descriptor loaded, keyed by its id; child groups are resolved against this map and the
	 * id lookups read it.
	 */
	private Map<String, ClassificationGroupDescriptor> classificationIdMap = new HashMap<String, ClassificationGroupDescriptor>();
	
	/**
	 * Same entries as classificationIdMap, except root descriptors that are policy groups.
	 */
	private Map<String, ClassificationGroupDescriptor> filteredClassificationIdMap = new HashMap<String, ClassificationGroupDescriptor>();
	
	/**
	 * Policies of every loaded descriptor keyed by policy id; a repeated id keeps the last policy
	 * seen.
	 */
	private Map<String, Policy> policyIdMap = new HashMap<String, Policy>();
	
	/**
	 * Only PrivacyInformation records with a non-empty policy id and at least one classification
	 * entry are kept here.
	 */
	private List<PrivacyInformation> privacyInformationList = new ArrayList<PrivacyInformation>();

	/**
	 * When true, getChildren lists no policies and skips policy groups, and getRootObjects drops
	 * root policy groups.
	 */
	private boolean hidePolicies = false;

	/**
	 * Root descriptors in load order; if this is empty, getRootObjects throws.
	 */
	private List<ClassificationGroupDescriptor> classificationGroups = new ArrayList<ClassificationGroupDescriptor>();
	
	private List<PolicyMetaData> classificationMetadata = new ArrayList<PolicyMetaData>();

	/**
	 * If the service is null or has no connected database, the caches stay empty and the first
	 * root request throws IllegalStateException.
	 */
	public PrivacyPolicyTreeContentProvider(
			DesignDirectoryEntityService entityService) throws SQLException, CoreException, IOException {
		super();
		initializeGroupCache(entityService);
		initializePlatform();
	}

	/**
	 * The caches are filled straight from the given list; a null list makes the for-each in
	 * initializeGroupCache throw NullPointerException.
	 */
	public PrivacyPolicyTreeContentProvider(List<PolicyMetaData> classificationMetadata , boolean hidePolicies)
			throws SQLException, CoreException, IOException {
		initializePlatform();
		this.classificationMetadata = classificationMetadata;
		this.hidePolicies = hidePolicies;
		initializeGroupCache(classificationMetadata);
	}

	private void initializePlatform() {
		RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();
		// If no platform has this id, the field may end up null; it is passed as-is to the
		// PolicyUIInfo lookups.
		platform = runtimeInfo.getProductPlatformById("com.ibm.nex.ois.runtime.productplatform.distributed");		
	}

	/**
	 * Gets the children objs of the specified object using the cache.
	 */
	public Object[] getChildren(Object parentElement) {

		// Only used when an exclusion list is active.
		List<Object> children = new ArrayList<Object>();
		List<Object> inputs = new ArrayList<Object>();		
		PolicySelectorPageInputRoot rootObject = null;

		// Each expansion of the folder node reloads the cache; any load failure is logged,
		// rootObject stays null and the node shows no children.
		if (parentElement instanceof PrivacyPolicyFolderNode) {
			try {
				rootObject = getPolicyInputRoot();
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);	
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);				
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} catch (IllegalStateException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
			if (rootObject != null) {
				inputs = rootObject.getInput();
			}

		} else if (parentElement instanceof PolicySelectorPageInputRoot && ((PolicySelectorPageInputRoot)parentElement).getInput()!=null) {
			inputs = ((PolicySelectorPageInputRoot)parentElement).getInput();
		} else if (parentElement instanceof ClassificationGroupDescriptor) {
			ClassificationGroupDescriptor parentGroup = (ClassificationGroupDescriptor) parentElement;
			List<ClassificationGroupDescriptor> childrenGroup = parentGroup.getChildGroups(classificationIdMap);
			if (childrenGroup != null) {
				for(ClassificationGroupDescriptor childGroup:childrenGroup ){
					// A child group is kept only if it or a descendant has a policy, and policy
					// groups are dropped while policies are hidden.
					if(isHasPolicy(childGroup)&&!(hidePolicies&&childGroup.isPolicyGroup())){
						inputs.add(childGroup);
					}
				}
			}
			
			if (!hidePolicies) {
				List<Policy> policyList = parentGroup.getPolicies();			
				// Policies appear only when there are at least two, matching hasChildren; a group
				// with one policy shows none, one with three shows all three.
				if (policyList != null && policyList.size() > 1) {
					inputs.addAll(parentGroup.getPolicies());
				}
			}
		} else if (parentElement instanceof PolicyGroupDescriptor) {
			PolicyGroupDescriptor parentGroup = (PolicyGroupDescriptor) parentElement;
			// Sub-groups come before the group's own policies.
			inputs.addAll(DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo().getChildGroups(platform, parentGroup));				
			inputs.addAll(DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo().getGroupPolicies(platform, parentGroup));
		} else if (parentElement instanceof PolicyCategoryDescriptor) {
			PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
			List<PolicyGroupDescriptor> groups = policyUIInfo.getGroups(platform, ((PolicyCategoryDescriptor)parentElement).getId());
			if(!groups.isEmpty()) {
				inputs.addAll(groups);
			}
			// Category groups are listed before the category's own policies.
			inputs.addAll(policyUIInfo.getCategoryPolicies(platform, ((PolicyCategoryDescriptor)parentElement).getId()));	
		} else {
			// Unknown element types have no children.
			return EMPTY_ARRAY;
		}

		// Filter out policy types that aren't supported in this case
		if(excludedPolicyList != null && !excludedPolicyList.isEmpty()) {
			for (Object input : inputs) {
				// Non-policy nodes always pass; a Policy passes only if its id is not excluded.
				if (!(input instanceof Policy) || !isExcluded((Policy)input)) {
					children.add(input);							
				} 
			}	
			return children.toArray(new Object[children.size()]);
		} else {
			return inputs.toArray(new Object[inputs.size()]);
		}
	}

	public Object getParent(Object element) {
		// No parent links are kept, so this always answers null.
		return null;
	}

	/**
	 * Returns true if the specified element has children to show in the tree.
	 */
	public boolean hasChildren(Object element) {
		if (element instanceof PrivacyPolicyFolderNode) {
			// Always true, even if the reload in getChildren later yields nothing.
			return true;
		} else if (element instanceof PolicySelectorPageInputRoot && ((PolicySelectorPageInputRoot)element).getInput()!=null) {
			return true;
		} else if (element instanceof ClassificationGroupDescriptor) {
			ClassificationGroupDescriptor parentGroup = (ClassificationGroupDescriptor) element;
			// For a leaf group the rule mirrors getChildren: true only with two or more policies
			// while policies are shown.
			if (parentGroup.getChildGroups(classificationIdMap).size() == 0) {
				List<Policy> policies = parentGroup.getPolicies();
				if(policies != null && !parentGroup.getPolicies().isEmpty() && !(parentGroup.getPolicies().size() == 1) && !hidePolicies) {
					return true;
				} else {
					return false;
				}
			} else {
				// isHasPolicy also counts the group's own policies, not only those of its
				// descendants.
				return isHasPolicy(parentGroup);
			}
		} else if (element instanceof PolicyGroupDescriptor) {
			PolicyGroupDescriptor parentGroup = (PolicyGroupDescriptor) element;

			// Looked up in the PolicyUIInfo maps keyed by descriptor, without the platform.
			if(DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo().getPolicyGroupGroupMap().containsKey(parentGroup)) {
				return true;
			} else if (DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo().getPolicyGroupPolicyMap().containsKey(parentGroup)) {
				return true;
			} else {
				return false;
			}
		} else if (element instanceof PolicyCategoryDescriptor) {
			boolean hasChildren = false;
			PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
			// Uses the getGroups and getCategoryPolicies overloads without a platform argument,
			// unlike getChildren.
			List<PolicyGroupDescriptor> groups = policyUIInfo.getGroups(((PolicyCategoryDescriptor)element).getId());
			hasChildren = !groups.isEmpty();

			if(!hasChildren) {
				List<Policy> policies = policyUIInfo.getCategoryPolicies(((PolicyCategoryDescriptor)element).getId());
				hasChildren = !policies.isEmpty(); 
			}

			return hasChildren;
		} else {
			return false;
		}
	}

	/**
	 * Depth-first search that stops at the first group with a policy; for example, a group with no
	 * policies whose grandchild has one returns true. A null group returns false.
	 */
	private boolean isHasPolicy(ClassificationGroupDescriptor parentGroup){
		if (parentGroup != null) {
			if (parentGroup.getPolicies().size() > 0) {
				return true;
			}
			List<ClassificationGroupDescriptor> childrenGroup = parentGroup.getChildGroups(classificationIdMap);
			if (childrenGroup != null && childrenGroup.size() > 0) {
				for(ClassificationGroupDescriptor childGroup : childrenGroup){
					if(isHasPolicy(childGroup)){
						return true;
					}
				}
				return false;
			}
		}

		return false;
	}
	
	/**
	 * Returns the children of the specified input element.
	 */
	public Object[] getElements(Object inputElement) {
		// The viewer input goes through the same dispatch, so it is typically a folder node or an
		// input root.
		return getChildren(inputElement);
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * Hides policies
	 * 
	 * @param hidePolicy whether to hide policies or not
	 */
	public void setHidePolicy(boolean hidePolicy) {
		// Takes effect on the next getChildren, hasChildren or getRootObjects call; the cache is
		// not rebuilt.
		this.hidePolicies = hidePolicy;
	}

	/**
	 * Get the list of excluded policies
	 * 
	 * @return The list of excluded policies
	 */
	public List<String> getExcludedPolicyList() {
		return excludedPolicyList;
	}

	/**
	 * Sets the list of excluded policies
	 * 
	 * @param excludedPolicyList the list of excluded policies
	 */
	public void setExcludedPolicyList(List<String> excludedPolicyList) {
		this.excludedPolicyList = excludedPolicyList;
	}
	
	/**
	 * Tests to see if the given policy is in the excluded policy list
	 * 
	 * @param policy
	 * 			to check for
	 * 
	 * @return true if the policy is excluded, false otherwise
	 */
	private boolean isExcluded(Policy policy) {
		// A null list excludes nothing, while a null policy counts as excluded whenever a list is
		// set.
		if(excludedPolicyList == null){
			return false;
		}
		
		if(policy == null){
			return true;
		}
		
		String policyId = policy.getId();
		// Exact id match through List.contains.
		return excludedPolicyList.contains(policyId);
	}
	
	public ProductPlatform getPlatform() {
		return platform;
	}

	public void setPlatform(ProductPlatform platform) {
		this.platform = platform;
	}

	public List<ClassificationGroupDescriptor> getRootObjects() throws SQLException, CoreException, IOException {
		// Throws IllegalStateException when no root groups have been loaded.
		return getRootObjects(hidePolicies);
	}

	private void initializeGroupCache(DesignDirectoryEntityService persistenceManager) throws SQLException, CoreException, IOException {
		// Without a live connection this returns before clearing, so the caches keep whatever an
		// earlier load left.
		if (persistenceManager == null || persistenceManager.getDatabaseConnection() == null ||
				!(persistenceManager.getDatabaseConnection().isConnected())) {
			return;
		}
		
		// A named query with a fixed policy id selects the classification metadata; the field is
		// replaced before the caches are cleared.
		classificationMetadata = persistenceManager.queryDirectoryEntitiesWithContent(PolicyMetaData.class, "getPolicyMetaDataByPolicyId",
				new Object[] {"com.ibm.nex.ois.runtime.privacyClassificationMetadataPolicy"});
		
		// Everything is cleared before the rebuild, so a reload never mixes old and new entries.
		classificationIdMap.clear();
		filteredClassificationIdMap.clear();
		policyIdMap.clear();
		privacyInformationList.clear();
		classificationGroups.clear();
		initializeGroupCache(classificationMetadata);
	}
	
	/**
	 * Adds to the maps and lists without clearing them; a reload from the directory clears them
	 * first.
	 */
	private void initializeGroupCache(List<PolicyMetaData> classificationMetadata) throws SQLException, CoreException, IOException {
		// An entry is skipped when it has no content, no binding or no PrivacyInformation
		// extension.
		for(PolicyMetaData entry : classificationMetadata){
			if(entry.getDirectoryContent() == null)
				continue;
			
			PolicyBinding policyBinding = entry.getDirectoryContent().getContent();
			
			if(policyBinding == null)
				continue;
			
			//Search for PrivacyInformation to provide technical metadata about the classification
			List<PrivacyInformation> privacyList = AnnotationHelper.getObjectExtensionsByType(policyBinding, PrivacyInformation.class);

			//if the list is empty, then it doesn't apply to privacy so move on
			if(privacyList.isEmpty()){
				continue;
			}
			
			try {
				// An IllegalStateException anywhere in this block is logged by its message and
				// skips only this entry; puts made before the throw remain.
				ClassificationGroupDescriptor groupDescriptor = createGroupDescriptor(policyBinding);
				// A repeated id replaces the map entry, but classificationGroups still keeps each
				// root descriptor added.
				classificationIdMap.put(groupDescriptor.getId(), groupDescriptor);
				filteredClassificationIdMap.put(groupDescriptor.getId(), groupDescriptor);
				if (groupDescriptor.isRoot()) {
					if (groupDescriptor.isPolicyGroup()){
					  // Root policy groups leave the filtered map but are still added as roots
					  // below.
					  filteredClassificationIdMap.remove(groupDescriptor.getId());
						}
					classificationGroups.add(groupDescriptor);				
				}
				List<Policy> policies = groupDescriptor.getPolicies();
				if (policies != null) {
					for (Policy policy : policies) {
						policyIdMap.put(policy.getId(), policy);
					}
				}
				
				for(PrivacyInformation privacyInformation : privacyList){
					// These checks ensure getClassificationEntries can call
					// getPolicyEntry().getPolicyId() on each kept record without null checks.
					if(privacyInformation.getPolicyEntry() == null){
						continue;
					}
					
					List<ClassificationEntry> classificationEntries = privacyInformation.getClassificationEntries();
					
					String policyId = privacyInformation.getPolicyEntry().getPolicyId();
					if(policyId == null || policyId.isEmpty() || classificationEntries == null || classificationEntries.isEmpty()){
						continue;
					}
					
					
					//Add the privacy information to the list for later use
					privacyInformationList.add(privacyInformation);
				}
			} catch (IllegalStateException e) {
				DataAccessPlanUIPlugin.getDefault().log(DataAccessPlanUIPlugin.PLUGIN_ID, e.getMessage());
			}	
		}
	}

	private List<ClassificationGroupDescriptor> getRootObjects(boolean hidePolicyGroups) 
	throws SQLException, CoreException, IOException {
		// Throws when nothing was loaded, for example with no connection. getChildren catches
		// IllegalStateException and logs it.
		if (classificationGroups == null || classificationGroups.isEmpty()) {
			// This exception is caught and logged when getChildren expands a folder node.
			throw new IllegalStateException("No classification groups exist! The groups must be initialized.");			
		} else {
			List<ClassificationGroupDescriptor> rootObjects = new ArrayList<ClassificationGroupDescriptor>();
			for (ClassificationGroupDescriptor group : classificationGroups) {
				// With hiding on, only root groups that are not policy groups are returned.
				if (hidePolicyGroups) {
					if (group.isPolicyGroup()) {
					} else {
						rootObjects.add(group);
					}
				} else {
					rootObjects.add(group);
				}
			}
			return rootObjects;
		}
	}
	
	/**
	 * Merges the entries of every record with this policy id, so two records with two and three
	 * entries give five; the result is never null and is empty for a null or empty id.
	 */
	public List<ClassificationEntry> getClassificationEntries(String policyId){
		List<ClassificationEntry> classificationEntries = new ArrayList<ClassificationEntry>();
		
		if(policyId == null || policyId.isEmpty()){
			return classificationEntries;
		}
		
		if(privacyInformationList == null || privacyInformationList.isEmpty()){
			return classificationEntries;
		}
		
		for(PrivacyInformation privacyInformation : privacyInformationList){
			// compareTo equal to zero is an exact, case-sensitive match.
			if(privacyInformation.getPolicyEntry().getPolicyId().compareTo(policyId) == 0){
				classificationEntries.addAll(privacyInformation.getClassificationEntries());
			}
		}
		
		return classificationEntries;
	}
	
	/**
	 * Returns null for a missing, null or empty id.
	 */
	public ClassificationGroupDescriptor getClassificationGroupDescriptor(String classificationId){
		if(classificationId == null || classificationId.isEmpty()){
			return null;
		}
		
		if(classificationIdMap == null || classificationIdMap.isEmpty()){
			return null;
		}
		
		return classificationIdMap.get(classificationId);
	}
	
	/**
	 * Returns the entry held by the descriptor with this id, or null.
	 */
	public ClassificationEntry getClassificationEntry(String classificationId){
		if(classificationId == null || classificationId.isEmpty()){
			return null;
		}
		
		if(classificationIdMap == null || classificationIdMap.isEmpty()){
			return null;
		}
		
		ClassificationGroupDescriptor classificationGroupDescriptor = classificationIdMap.get(classificationId);
		if(classificationGroupDescriptor != null){
			return classificationGroupDescriptor.getClassificationEntry();
		}
		
		return null;
	}
	
	/**
	 * Linear scan for an exact label match; if labels repeat, which entry wins depends on HashMap
	 * iteration order.
	 */
	public ClassificationEntry getClassifcationEntryByName(String classificationName){
		if(classificationName == null || classificationName.isEmpty()){
			return null;
		}
		
		if(classificationIdMap == null || classificationIdMap.isEmpty()){
			return null;
		}
		
		Set<Map.Entry<String, ClassificationGroupDescriptor>> entries = classificationIdMap.entrySet();
		
		for(Map.Entry<String, ClassificationGroupDescriptor> entry : entries){
			if(entry.getValue() == null){
				continue;
			}
			
			ClassificationEntry classificationEntry = entry.getValue().getClassificationEntry();
			if(classificationEntry != null){
				String label = classificationEntry.getLabel();
				if(label != null && !label.isEmpty()){
					if(label.compareTo(classificationName) == 0){
						return classificationEntry;
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Returns null for a missing, null or empty id.
	 */
	public Policy getPolicy(String policyId){
		if(policyId == null || policyId.isEmpty()){
			return null;
		}
		
		if(policyIdMap == null || policyIdMap.isEmpty()){
			return null;
		}
		
		return policyIdMap.get(policyId);
	}
	
	private ClassificationGroupDescriptor createGroupDescriptor(PolicyBinding policyBinding) {
		return new ClassificationGroupDescriptor(policyBinding);
	}

	/**
	 * Reloads from the entity service of the current DesignDirectoryUI, then wraps the roots in a
	 * new list.
	 */
	private PolicySelectorPageInputRoot getPolicyInputRoot() throws SQLException, CoreException, IOException {		
		//load the classification policies from the design directory connection
		DesignDirectoryEntityService persistenceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager()
				.getEntityService();
		initializeGroupCache(persistenceManager);

		// Throws IllegalStateException when the reload loaded nothing.
		List<ClassificationGroupDescriptor> children = getRootObjects();
		return new PolicySelectorPageInputRoot(new ArrayList<Object>(children));
	}

	public List<PolicyMetaData> getClassificationMetadata() {
		// Holds the list last loaded from the directory or passed to the constructor.
		return classificationMetadata;
	}
}
