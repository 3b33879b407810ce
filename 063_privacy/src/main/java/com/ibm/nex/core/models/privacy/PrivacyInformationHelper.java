/*
 * Builds PrivacyInformation models from three kinds of input: a logical Domain with PrivacyData, a
 * DataClassificationExtension on an SQL object, or a classification or policy id. Each model holds
 * one classification entry, an enforcement entry, an optional policy entry and program agent
 * information. Every lookup of classifications, enforcements, policies and program agents goes
 * through the runtime info of the default RuntimePlugin. The policy entry points check that the
 * policy is of the privacy kind and find a classification that recommends it, then hand off to the
 * classification builders. One helper instance caches one ProgramAgentInformation per agent id and
 * reuses it across all models it builds.
 */
package com.ibm.nex.core.models.privacy;

import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.PrivacyData;
import com.ibm.db.models.optim.extensions.DataClassification;
import com.ibm.db.models.optim.extensions.DataClassificationExtension;
import com.ibm.nex.model.privacy.ClassificationEntry;
import com.ibm.nex.model.privacy.EnforcementEntry;
import com.ibm.nex.model.privacy.PolicyEntry;
import com.ibm.nex.model.privacy.PrivacyFactory;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.privacy.ProgramAgentInformation;
import com.ibm.nex.model.privacy.Source;
import com.ibm.nex.ois.runtime.Classification;
import com.ibm.nex.ois.runtime.Enforcement;
import com.ibm.nex.ois.runtime.Policy;
import com.ibm.nex.ois.runtime.PolicyTypeKind;
import com.ibm.nex.ois.runtime.ProgramAgent;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class PrivacyInformationHelper {
	

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Program agent ids passed to getProgramAgent(String) by the column-map variants;
	 * ENTITY_PROGRAM_AGENT plays the same role for the entity variants.
	 */
	public final static String COLUMN_MAP_PROGRAM_AGENT = "com.ibm.nex.ois.runtime.columnMapProgramAgent.1.0.0";
	public final static String ENTITY_PROGRAM_AGENT = "com.ibm.nex.ois.runtime.entityProgramAgent.1.0.0";
	/**
	 * Compared in isPrivacyPolicy against the id of the policy type kind resolved from the runtime
	 * registry.
	 */
	public final static String DATA_PRIVACY_POLICY_KIND_ID = "com.ibm.nex.ois.runtime.policytypekind.privacy"; //$NON-NLS-1$

	/**
	 * Filled lazily by getProgramAgentInformation and never cleared, so every PrivacyInformation
	 * this helper builds for one agent id gets the same ProgramAgentInformation object.
	 */
	private Map<String, ProgramAgentInformation> programAgents = new HashMap<String, ProgramAgentInformation>();

	/**
	 * Walks the extensions in list order and returns the first whose runtime class is the
	 * requested type or a subtype of it, or null when none match; any later matches are ignored.
	 */
	public static <E extends ObjectExtension> E getExtension(SQLObject parent,
			Class<E> type) {
		List<ObjectExtension> extensions = parent.getExtensions();
		for (ObjectExtension objectExtension : extensions) {
			if (type.isAssignableFrom(objectExtension.getClass())) {
				return (E) objectExtension;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public static <E extends SQLObject> E getDependency(SQLObject parent,
			Class<E> type) {
		
		List<Dependency> dependencies = parent.getDependencies();
		for(Dependency dependency : dependencies) {
			Object targetEnd = dependency.getTargetEnd();
			if (targetEnd != null && type.isAssignableFrom(targetEnd.getClass())) {
				return (E) targetEnd;
			}
		}

		return null;
	}
	

	/**
	 * Plain registry lookup by id that may return null; every caller in this class checks for null
	 * before building anything.
	 */
	public ProgramAgent getProgramAgent(String id) {
		return RuntimePlugin.getDefault().getRuntimeInfo().getProgramAgentById(id);
	}
	
	/**
	 * The model-side ProgramAgent found among the dependencies is matched to a runtime agent by
	 * using its name as the label, together with its version; without such a dependency the result
	 * is null.
	 */
	public ProgramAgent getProgramAgent(SQLObject parent) {
		ProgramAgent result = null;
		com.ibm.db.models.optim.extensions.ProgramAgent programAgent = getDependency(parent, com.ibm.db.models.optim.extensions.ProgramAgent.class);
		
		if (programAgent == null){
			return result;
		}

		return RuntimePlugin.getDefault().getRuntimeInfo().getProgramAgentByLabelAndVersion(programAgent.getName(), programAgent.getVersion());
	}

	/**
	 * Returns the PrivacyInformation for the ERM Domain, or null if the Domain
	 * has no PrivacyData. The PrivacyInformation.getClassificationEntries on the
	 * return model is expected to contain only 1 entry.
	 * 
	 * @param domain
	 * @return
	 */
	public PrivacyInformation createPrivacyInformation(Domain domain) {

		// Null is returned for a null domain, a domain without PrivacyData, or when the fixed
		// program agent id on the next check is not registered.
		if (domain == null)
			return null;

		PrivacyData privacyData = domain.getPrivacyData();
		if (privacyData == null) {
			return null;
		}
		
		ProgramAgent programAgent = getProgramAgent("com.ibm.nex.ois.runtime.programagent.ddm.1.0.0");
		if (programAgent == null) {
			return null;
		}

		PrivacyInformation privacyInformation = PrivacyFactory.eINSTANCE
				.createPrivacyInformation();

		String classificationUri = privacyData.getClassification();
		ClassificationEntry classificationEntry = PrivacyFactory.eINSTANCE.createClassificationEntry();
		Classification classification = null;
		// A classification URI set on the PrivacyData is marked SPECIFIED; without one, the
		// classification registered under the "none" URI is used and marked DEFAULT. In both cases
		// the lookup must find a registered classification, because its fields are read directly
		// below.
		if (classificationUri != null) {
			classification = RuntimePlugin.getDefault().getRuntimeInfo()
					.getClassificationByUri(classificationUri);
			classificationEntry.setSource(Source.SPECIFIED);
		} else {
			classification = RuntimePlugin.getDefault().getRuntimeInfo()
				.getClassificationByUri("http://www.ibm.com/nex/classification/none"); //$NON-NLS-1$
			classificationEntry.setSource(Source.DEFAULT);
		}
		classificationEntry.setClassificationId(classification.getId());
		classificationEntry.setLabel(classification.getLabel());
		classificationEntry.setDescription(classification.getDescription());
		
		privacyInformation.getClassificationEntries().add(classificationEntry);
		
		String enforcementUri = privacyData.getEnforcement();
		EnforcementEntry enforcementEntry = PrivacyFactory.eINSTANCE.createEnforcementEntry();
		Enforcement enforcement = null;
		// An explicit enforcement URI is marked SPECIFIED; otherwise the first enforcement listed
		// on the classification is taken as the default, which needs that list to be non-empty.
		if (enforcementUri != null) {
			enforcement = RuntimePlugin.getDefault().getRuntimeInfo()
					.getEnforcementByUri(enforcementUri);
			enforcementEntry.setSource(Source.SPECIFIED);
		} else {
			// Use default
			enforcement = classification.getEnforcements().get(0);
			enforcementEntry.setSource(Source.DEFAULT);
		}
		
		enforcementEntry.setEnforcementId(enforcement.getId());
		enforcementEntry.setLabel(enforcement.getLabel());
		enforcementEntry.setDescription(enforcement.getDescription());
		privacyInformation.setEnforcementEntry(enforcementEntry);
				
				//policy
		String policyUri = privacyData.getPolicyId();
		if (policyUri != null) {
			Policy policy =  RuntimePlugin.getDefault().getRuntimeInfo().getPolicyByUri(policyUri);

			if (policy != null){
				PolicyEntry policyEntry = PrivacyFactory.eINSTANCE.createPolicyEntry();
				policyEntry.setPolicyId(policy.getId());
				policyEntry.setProductVersionId("com.ibm.nex.ois.runtime.productversion.distributed.7.1.0");
				policyEntry.setLabel(policy.getLabel());
				policyEntry.setDescription(policy.getDescription());
				privacyInformation.setPolicyEntry(policyEntry);
			} else {
				PolicyEntry policyEntry = getDefaultPolicyEntry(classification);
				if (policyEntry != null){
					privacyInformation.setPolicyEntry(policyEntry);
				}
			}
		} else {
			//Use default policy if a policy entry exists.
			PolicyEntry policyEntry = getDefaultPolicyEntry(classification);
			if (policyEntry != null){
				privacyInformation.setPolicyEntry(policyEntry);
			}
		}

		// The agent information comes from the per-helper cache, so repeated calls share it.
		privacyInformation.setProgramAgent(getProgramAgentInformation(programAgent));
		
		return privacyInformation;
	}

	/**
	 * Returns the PrivacyInformation for the data classification extension, or null
	 * if it has no details, no program agent or no known classification. The
	 * PrivacyInformation.getClassificationEntries on the return model is expected
	 * to contain only 1 entry.
	 * 
	 * @param dataClassificationExtension
	 * @return
	 */
	public PrivacyInformation createPrivacyInformation(DataClassificationExtension dataClassificationExtension) {

		// Null is returned for a null extension, missing details, no program agent dependency, or
		// a classification id that is unknown after mapping.
		if (dataClassificationExtension == null)
			return null;

		DataClassification dataClassification = dataClassificationExtension.getDetails();
		if (dataClassification == null) {
			return null;
		}
		
		ProgramAgent programAgent = getProgramAgent(dataClassificationExtension);
		if (programAgent == null) {
			return null;
		}

		String classificationId = dataClassification.getType();
		// The agent translates the raw type string into a runtime classification id before the
		// registry lookup.
		classificationId = programAgent.mapClassificationId(classificationId);
		
		Classification classification = RuntimePlugin.getDefault().getRuntimeInfo().getClassificationById(classificationId);
		if (classification == null) {
			return null;
		}

		PrivacyInformation privacyInformation = PrivacyFactory.eINSTANCE
				.createPrivacyInformation();

		ClassificationEntry classificationEntry = PrivacyFactory.eINSTANCE.createClassificationEntry();
		classificationEntry.setSource(Source.SPECIFIED);
		classificationEntry.setClassificationId(classification.getId());
		classificationEntry.setLabel(classification.getLabel());
		classificationEntry.setDescription(classification.getDescription());
		
		privacyInformation.getClassificationEntries().add(classificationEntry);
		
		// The first enforcement of the classification is always used here, so the classification
		// must list at least one.
		Enforcement enforcement = classification.getEnforcements().get(0);

		EnforcementEntry enforcementEntry = PrivacyFactory.eINSTANCE.createEnforcementEntry();
		enforcementEntry.setEnforcementId(enforcement.getId());
		enforcementEntry.setLabel(enforcement.getLabel());
		enforcementEntry.setDescription(enforcement.getDescription());
		privacyInformation.setEnforcementEntry(enforcementEntry);
		
		// The policy comes only from the classification's recommendations, through
		// getDefaultPolicyEntry.
		PolicyEntry policyEntry = getDefaultPolicyEntry(classification);
		if (policyEntry != null){
			privacyInformation.setPolicyEntry(policyEntry);
		}

		privacyInformation.setProgramAgent(getProgramAgentInformation(programAgent));
		
		return privacyInformation;
	}
	
	public PrivacyInformation createPrivacyInformationForPolicyColumnMap(String policyId) {
		// An unknown policy id or a policy of another kind raises IllegalArgumentException before
		// any model is built.
		if (!isPrivacyPolicy(policyId)) {
			throw new IllegalArgumentException("The policyId must be a privacy policy type"); //$NON-NLS-1$
		}
		
		// Fallback id, used when no classification anywhere in the tree recommends the policy.
		String classificationId = "com.ibm.nex.ois.runtime.classification.pii";
		Classification classification = getMatchingClassification(policyId);
		if (classification != null) {
			classificationId = classification.getId();
		}
		return createPrivacyInformationForClassificationColumnMap(classificationId, policyId);
	}
	
	/**
	 * Same flow as the column-map variant above, but the result is built with the entity program
	 * agent.
	 */
	public PrivacyInformation createPrivacyInformationForPolicyEntity(String policyId) {
		if (!isPrivacyPolicy(policyId)) {
			throw new IllegalArgumentException("The policyId must be a privacy policy type"); //$NON-NLS-1$
		}
		
		String classificationId = "com.ibm.nex.ois.runtime.classification.pii";
		Classification classification = getMatchingClassification(policyId);
		if (classification != null) {
			classificationId = classification.getId();
		}
		return createPrivacyInformationForClassificationEntity(classificationId, policyId);
	}
	
	// -----------------------------------------------------------------------------
	// Helper method for a policy
	// -----------------------------------------------------------------------------
	
	private boolean isPrivacyPolicy(String policyId){
		// An unknown policy id gives false. The kind is resolved through the registry from the id
		// on the policy's type, so a known policy needs a type with a kind for this check to
		// complete.
		RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();
		
		Policy policy = runtimeInfo.getPolicyById(policyId);
		if (policy == null) {
			return false;
		}
		
		PolicyTypeKind kind = runtimeInfo.getPolicyTypeKindById(policy.getPolicyType().getPolicyTypeKind().getId());
		if (kind.getId().equals(DATA_PRIVACY_POLICY_KIND_ID)){
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Searches every registered classification tree, starting from the list the runtime info
	 * returns.
	 */
	private Classification getMatchingClassification(String policyId){
		List<Classification> classifications = RuntimePlugin.getDefault().getRuntimeInfo().getClassifications();
		return getMatchingClassification(policyId, classifications);
	}
	
	/**
	 * Depth-first search that checks a classification before its children and finishes one subtree
	 * before moving to the next sibling. Example: roots A (child A1) and B both lead to policy p
	 * through A1 and B, and A1 is returned because A's subtree is searched first.
	 */
	private Classification getMatchingClassification(String policyId, List<Classification> classifications){
		for (Classification classification : classifications) {
			if (classification.getRecommendedPolicyIds().contains(policyId)){
				return classification;
			}
			List<Classification> childClassifications = classification.getChildren();
			if (childClassifications == null || childClassifications.isEmpty()){
				continue;
			}
			Classification matchingClassification = getMatchingClassification(policyId, childClassifications);
			if (matchingClassification != null) {
				return matchingClassification;
			}
			
		}
		
		return null;
		
	}
	
	
	/**
	 * Thin entry points that fix the program agent id; the column-map one uses
	 * COLUMN_MAP_PROGRAM_AGENT and the entity one uses ENTITY_PROGRAM_AGENT.
	 */
	public PrivacyInformation createPrivacyInformationForClassificationColumnMap(String classificationId, String policyId) {
		return createPrivacyInformationForClassification(classificationId, policyId, COLUMN_MAP_PROGRAM_AGENT);
	}

	public PrivacyInformation createPrivacyInformationForClassificationEntity(String classificationId, String policyId) {
		return createPrivacyInformationForClassification(classificationId, policyId, ENTITY_PROGRAM_AGENT);
	}
	
	/**
	 * Builds a single model for one classification and one policy. It returns null only when the
	 * agent is not registered, and classificationId must be non-null because the URI is derived
	 * from it.
	 */
	private PrivacyInformation createPrivacyInformationForClassification(String classificationId, String policyId, String programAgentId) {

		String classificationUri = createClassificationURI(classificationId);
		
		ProgramAgent programAgent = getProgramAgent(programAgentId);
		if (programAgent == null) {
			return null;
		}

		List<PrivacyInformation> privacyInformations = new ArrayList<PrivacyInformation>();
		
		PrivacyInformation privacyInformation = PrivacyFactory.eINSTANCE
			.createPrivacyInformation();

		ClassificationEntry classificationEntry = PrivacyFactory.eINSTANCE.createClassificationEntry();
		Classification classification = null;
		// createClassificationURI as written here always returns a non-null string, so the
		// SPECIFIED branch is taken unless a subclass overrides it to return null.
		if (classificationUri != null) {
			classification = RuntimePlugin.getDefault().getRuntimeInfo()
					.getClassificationByUri(classificationUri);
			classificationEntry.setSource(Source.SPECIFIED);
		} else {
			classification = RuntimePlugin.getDefault().getRuntimeInfo()
				.getClassificationByUri("http://www.ibm.com/nex/classification/none"); //$NON-NLS-1$
			classificationEntry.setSource(Source.DEFAULT);
		}
		classificationEntry.setClassificationId(classification.getId());
		classificationEntry.setLabel(classification.getLabel());
		classificationEntry.setDescription(classification.getDescription());
		
		privacyInformation.getClassificationEntries().add(classificationEntry);
		
		// The enforcement URI is fixed to the required enforcement, so the default branch below
		// runs only if an override returns null.
		String enforcementUri = createRequiredEnforcementURI();
		EnforcementEntry enforcementEntry = PrivacyFactory.eINSTANCE.createEnforcementEntry();
		Enforcement enforcement = null;
		if (enforcementUri != null) {
			enforcement = RuntimePlugin.getDefault().getRuntimeInfo()
					.getEnforcementByUri(enforcementUri);
			enforcementEntry.setSource(Source.SPECIFIED);
		} else {
			// Use default
			enforcement = classification.getEnforcements().get(0);
			enforcementEntry.setSource(Source.DEFAULT);
		}
		
		enforcementEntry.setEnforcementId(enforcement.getId());
		enforcementEntry.setLabel(enforcement.getLabel());
		enforcementEntry.setDescription(enforcement.getDescription());
		privacyInformation.setEnforcementEntry(enforcementEntry);
		
		// The policy is looked up by id, not by URI. When it is unknown, the model is still
		// returned but has neither a policy entry nor program agent information.
		PolicyEntry policyEntry = getPolicyEntry(policyId);
		if (policyEntry != null) {
			privacyInformation.setPolicyEntry(policyEntry);
			privacyInformation.setProgramAgent(getProgramAgentInformation(programAgent));
			privacyInformations.add(privacyInformation);
		}

		return privacyInformation;
	}
	
	/**
	 * Returns a list of PrivacyInformation for the
	 * classification owned by the program agent with 
	 * programAgentId =  com.ibm.nex.ois.runtime.columnMapProgramAgent.1.0.0
	 * 
	 * By default, contains one PrivacyInformation with the
	 * singlePolicyEntry populated with the first recommended
	 * privacy policy/product for the classification+program agent
	 * OR
	 * one PrivacyInformation per recommended policy entry.
	 * 
	 * @param classificationId
	 * @return
	 */
	public List<PrivacyInformation> createPrivacyInformationForClassification(String classificationId) {
		// Same behavior as createPrivacyInformationForClassificationColumnMap, since both delegate
		// with the column-map agent id.
		return createPrivacyInformationForClassification(classificationId, COLUMN_MAP_PROGRAM_AGENT);
	}
	
	/**
	 * Returns a list of PrivacyInformation for the
	 * classification owned by the program agent with 
	 * programAgentId =  com.ibm.nex.ois.runtime.columnMapProgramAgent.1.0.0
	 * 
	 * By default, contains one PrivacyInformation with the
	 * singlePolicyEntry populated with the first recommended
	 * privacy policy/product for the classification+program agent
	 * OR
	 * one PrivacyInformation per recommended policy entry.
	 * 
	 * @return
	 */
	public List<PrivacyInformation> createPrivacyInformationForClassificationColumnMap(String classificationId) {
		return createPrivacyInformationForClassification(classificationId, COLUMN_MAP_PROGRAM_AGENT);
	}

	/**
	 * Returns a list of PrivacyInformation for the
	 * classification owned by the program agent with 
	 * programAgentId =  com.ibm.nex.ois.runtime.entityProgramAgent.1.0.0
	 * 
	 * By default, contains one PrivacyInformation with the
	 * singlePolicyEntry populated with the first recommended
	 * privacy policy/product for the classification+program agent
	 * OR
	 * one PrivacyInformation per recommended policy entry.
	 * 
	 * @return
	 */
	public List<PrivacyInformation> createPrivacyInformationForClassificationEntity(String classificationId) {
		return createPrivacyInformationForClassification(classificationId, ENTITY_PROGRAM_AGENT);
	}
	
	/**
	 * 
	 * Returns a list of PrivacyInformation that contain
	 * a privacy classification, one per recommended
	 * policy/product pair.
	 * 
	 * If no policy/product pairs are found for the classification,
	 * the list holds a single PrivacyInformation without a policy entry.
	 * Returns null if the program agent is not found.
	 * 
	 * @param classificationId - classification
	 * @param programAgentId - com.ibm.nex.ois.runtime.columnMapProgramAgent.1.0.0 or com.ibm.nex.ois.runtime.entityProgramAgent.1.0.0
	 * @return
	 */
	private List<PrivacyInformation> createPrivacyInformationForClassification(String classificationId, String programAgentId) {

		// The classification URI is derived before the agent check, so a null classificationId
		// fails even when the agent is missing.
		String classificationUri = createClassificationURI(classificationId);
		
		ProgramAgent programAgent = getProgramAgent(programAgentId);
		if (programAgent == null) {
			return null;
		}

		List<PrivacyInformation> privacyInformations = new ArrayList<PrivacyInformation>();
		
		PrivacyInformation privacyInformation = PrivacyFactory.eINSTANCE
			.createPrivacyInformation();

		ClassificationEntry classificationEntry = PrivacyFactory.eINSTANCE.createClassificationEntry();
		Classification classification = null;
		if (classificationUri != null) {
			classification = RuntimePlugin.getDefault().getRuntimeInfo()
					.getClassificationByUri(classificationUri);
			classificationEntry.setSource(Source.SPECIFIED);
		} else {
			classification = RuntimePlugin.getDefault().getRuntimeInfo()
				.getClassificationByUri("http://www.ibm.com/nex/classification/none"); //$NON-NLS-1$
			classificationEntry.setSource(Source.DEFAULT);
		}
		classificationEntry.setClassificationId(classification.getId());
		classificationEntry.setLabel(classification.getLabel());
		classificationEntry.setDescription(classification.getDescription());
		
		privacyInformation.getClassificationEntries().add(classificationEntry);
		
		String enforcementUri = createRequiredEnforcementURI();
		EnforcementEntry enforcementEntry = PrivacyFactory.eINSTANCE.createEnforcementEntry();
		Enforcement enforcement = null;
		if (enforcementUri != null) {
			enforcement = RuntimePlugin.getDefault().getRuntimeInfo()
					.getEnforcementByUri(enforcementUri);
			enforcementEntry.setSource(Source.SPECIFIED);
		} else {
			// Use default
			enforcement = classification.getEnforcements().get(0);
			enforcementEntry.setSource(Source.DEFAULT);
		}
		
		enforcementEntry.setEnforcementId(enforcement.getId());
		enforcementEntry.setLabel(enforcement.getLabel());
		enforcementEntry.setDescription(enforcement.getDescription());
		privacyInformation.setEnforcementEntry(enforcementEntry);
				
		// The entries come from the nearest classification in the parent chain that has
		// recommended policies, one entry per id that resolves to a registered policy.
		List<PolicyEntry> policyEntries = getPolicyEntries(classification);
		if (policyEntries != null && policyEntries.size() > 0) {
			
			// The first policy goes onto the original model together with the program agent. Each
			// later policy goes onto an EcoreUtil copy of that model, made after it already holds
			// the agent and the first policy, with the policy then replaced. Example: three
			// resolvable policies p0, p1, p2 give three models in that order.
			for (int i = 0; i < policyEntries.size(); i++) {
				
				if (i == 0) {
					privacyInformation.setPolicyEntry(policyEntries.get(0));
					privacyInformation.setProgramAgent(getProgramAgentInformation(programAgent));
					privacyInformations.add(privacyInformation);
				} else {
					PrivacyInformation copyInformation = EcoreUtil.copy(privacyInformation);
					copyInformation.setPolicyEntry(policyEntries.get(i));
					privacyInformations.add(copyInformation);
				}
				
				
			}
			
		} else {
			// No policy
			privacyInformation.setProgramAgent(getProgramAgentInformation(programAgent));
			privacyInformations.add(privacyInformation);
		}

		return privacyInformations;
	}


	
	/**
	 * The id text after the last dot is lowercased and appended to the prefix. For example, an id
	 * ending in ".pii" gives prefix + "pii". An id without a dot is used whole, because
	 * lastIndexOf returns -1 and substring starts at 0; a null id throws.
	 */
	protected String createClassificationURI(String id) {
		final String prefix = "http://www.ibm.com/nex/classification/";
		int index = id.lastIndexOf('.');
		String classification = id.substring(index+1).toLowerCase();
		return String.format("%s%s", prefix, classification); //$NON-NLS-1$
	}
	/**
	 * Applies the same derivation to a fixed id, so the result is always the prefix followed by
	 * "required".
	 */
	protected String createRequiredEnforcementURI() {
		final String id = "com.ibm.nex.ois.runtime.enforcement.required";

		final String prefix = "http://www.ibm.com/nex/enforcement/";
		int index = id.lastIndexOf('.');
		String enforcement = id.substring(index+1).toLowerCase();
		return String.format("%s%s", prefix, enforcement); //$NON-NLS-1$
	}
	
	/**
	 * Returns the cached object for the agent's id when present. Otherwise it creates one from the
	 * agent's id, label and description and stores it for later calls.
	 */
	private ProgramAgentInformation getProgramAgentInformation(ProgramAgent programAgent){
		String id = programAgent.getId();
		ProgramAgentInformation programAgentInformation = programAgents.get(id);
		if (programAgentInformation != null){
			return programAgentInformation;
		}
		programAgentInformation = PrivacyFactory.eINSTANCE.createProgramAgentInformation();
		programAgentInformation.setId(id);
		programAgentInformation.setLabel(programAgent.getLabel());
		programAgentInformation.setDescription(programAgent.getDescription());
		programAgents.put(id, programAgentInformation);
		return programAgentInformation;
	}

	
	/**
	 * The initially empty list forces at least one pass, and the loop climbs parent links until a
	 * classification with recommended policy ids is found or the chain ends. Only that one
	 * classification's ids are tried, in order, and the first id that resolves wins. Example: a
	 * child with none and a parent with [x, y], where x is unknown, returns y's entry.
	 */
	private PolicyEntry getDefaultPolicyEntry(Classification classification){
		List<String> policyIds = new ArrayList<String>();
		while ((policyIds == null || policyIds.isEmpty()) && classification != null) {
			policyIds = classification.getRecommendedPolicyIds();
			if ((policyIds == null || policyIds.size() == 0)) {
				classification = classification.getParent();
			}
		}
		
		if ( policyIds != null && policyIds.size() > 0){
			for (String policyId : policyIds) {
				if (policyId != null) {
					PolicyEntry policyEntry = getPolicyEntry(policyId);
					if (policyEntry != null) {
						return policyEntry;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Uses the same parent-chain walk as getDefaultPolicyEntry but collects every resolvable entry
	 * in list order. It returns an empty list, never null, when nothing resolves or the
	 * classification is null.
	 */
	private List<PolicyEntry> getPolicyEntries(Classification classification){
		List<String> policyIds = new ArrayList<String>();
		List<PolicyEntry> policyEntries = new ArrayList<PolicyEntry>();
		while ((policyIds == null || policyIds.isEmpty()) && classification != null) {
			policyIds = classification.getRecommendedPolicyIds();
			if ((policyIds == null || policyIds.size() == 0)) {
				classification = classification.getParent();
			}
		}
		
		if ( policyIds != null && policyIds.size() > 0){
			for (String policyId : policyIds) {
				if (policyId != null) {
					PolicyEntry policyEntry = getPolicyEntry(policyId);
					if (policyEntry != null) {
						policyEntries.add(policyEntry);
					}
				}
			}
		}
		return policyEntries;
	}
	
	/**
	 * Looks up the policy by id and stamps the SOA product version on the new entry; it returns
	 * null when the id is not registered.
	 */
	private PolicyEntry getPolicyEntry(String policyId){
		Policy policy =  RuntimePlugin.getDefault().getRuntimeInfo().getPolicyById(policyId);

		if (policy != null){
			PolicyEntry policyEntry = PrivacyFactory.eINSTANCE.createPolicyEntry();
			policyEntry.setPolicyId(policy.getId());
			policyEntry.setProductVersionId("com.ibm.nex.ois.runtime.productversion.soa.2.1.0");
			policyEntry.setLabel(policy.getLabel());
			policyEntry.setDescription(policy.getDescription());
			return policyEntry;
		} else {
			return null;
		}
		
	}

}
