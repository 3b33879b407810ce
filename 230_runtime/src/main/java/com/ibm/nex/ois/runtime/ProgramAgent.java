package com.ibm.nex.ois.runtime;

import java.util.Map;

/**
 * This class models a program agent and its runtime behavior wrt. trust relationship
 * enforcements and mapping of classifications to native labels. This class also associates 
 * a version with a program agent's <id>.
 * 
 */
public class ProgramAgent extends AbstractDescriptor {

	public static final java.lang.String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	private String version;
	
	private boolean trustRelationshipEnforcement;
	
	private Map<String, String> classificationIds;
	
	/**
	 * Create a ProgamAgent.
	 * @param id the programAgent's id
	 * @param label the programAgent's label
	 * @param version the programAgent's version
	 * @param trustRelationshipEnforcement whether the programAgent support trust relationships or not
	 * @param description the programAgent's description
	 * @param classificationIds mapping of OIS classification ids to program agents classification ids
	 */
	public ProgramAgent(String id, String label, String version, boolean trustRelationshipEnforcement, String description, Map<String, String> classificationIds) {
		super(id, label, description);
		if(version == null) {
			throw new IllegalArgumentException("The argument 'version' is null");
		}
		if(classificationIds == null) {
			throw new IllegalArgumentException("The argument 'classificationIds' is null");
		}
		this.version = version;
		this.trustRelationshipEnforcement = trustRelationshipEnforcement;
		// The map is kept by reference, so later changes by the caller change the mapping.
		this.classificationIds = classificationIds;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Whether the program agent handles runtime trust relationships or not.
	 * @return the trustRelationshipEnforcement
	 */
	public boolean canTrustRelationshipEnforcement() {
		return trustRelationshipEnforcement;
	}
	
	/**
	 * Map an OIS classification id to a program agent classification, if 
	 * a mapping is defined.
	 * @param classificationId the OIS classification
	 * @return <classificationId> if no mapping is defined otherwise the mapped id is returned.
	 */
	public String mapClassificationId(String classificationId) {
		// A key mapped to null returns null rather than the given id.
		if(classificationIds.containsKey(classificationId)) {
			return classificationIds.get(classificationId);
		}
		return classificationId;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.runtime.AbstractDescriptor#createURI(java.lang.String)
	 */
	@Override
	protected String createURI(String id) {
		// The id must begin with "com.ibm.nex.ois.runtime.programagent." and contain a further
		// dot, or construction throws. "...programagent.agent.2.1" gives
		// ".../programagent/agent/2.1"; case is kept.
		String programAgent = id.substring("com.ibm.nex.ois.runtime.programagent.".length()); //$NON-NLS-1$
		int index = programAgent.indexOf('.');
		String name = programAgent.substring(0, index);
		String version = programAgent.substring(index + 1); 
		return String.format("http://www.ibm.com/nex/programagent/%s/%s", //$NON-NLS-1$
				name, version);
	}
}
