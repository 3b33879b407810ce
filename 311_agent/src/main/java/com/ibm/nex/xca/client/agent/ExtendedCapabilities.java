/*
 * Holds the version numbers an agent reports about itself: one agent version string, one packet
 * version number, and, for twelve operation kinds, a pair of int versions, one named definer and
 * one named reply. Every value is set once through the single constructor and only read afterwards
 * through getters. There are no setters, so an instance never changes once built.
 * AgentCapabilities keeps one of these next to a BasicCapabilities and hands it out through
 * getExtendedCapabilities.
 */
package com.ibm.nex.xca.client.agent;

/**
 *	All of the information returned in an AgentCapabilities object for the extended format. 
 * 
 */
public class ExtendedCapabilities {
	
	/**
	 * The copyright statement for this class.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * The only non-int field; the constructor stores it without any check, so it can be null.
     */
    private String agentVersion;
    /**
     * Stands alone rather than in a definer/reply pair, and is not tied to any single operation.
     */
    private int packetVersion;
    /**
     * From here on, fields come in definer/reply pairs, definer first, one pair per operation
     * kind. The constructor parameters and the getters follow the same order, so adding an
     * operation means two fields, two parameters in matching positions, two assignments and two
     * getters.
     */
    private int credentialsDefinerVersion;
    private int credentialsReplyVersion;
    private int agentStatusDefinerVersion;
    private int agentStatusReplyVersion;
    private int agentCapabilitiesDefinerVersion;
    private int agentCapabilitiesReplyVersion;
    private int agentDiagnosticsDefinerVersion;
    private int agentDiagnosticsReplyVersion;
    private int agentTerminationDefinerVersion;
    private int agentTerminationReplyVersion;
    /**
     * Same definer/reply pattern as the pairs above, here for the start-server operation.
     */
    private int startOptimServerDefinerVersion;
    private int startOptimServerReplyVersion;
    private int optimRequestDefinerVersion;
    private int optimRequestReplyVersion;
    /**
     * The five startXes pairs (copy, transform, archive, compare, load) repeat the pattern, each
     * definer immediately followed by its reply.
     */
    private int startXesCopyDefinerVersion;
    private int startXesCopyReplyVersion;
    private int startXesTransformDefinerVersion;
    private int startXesTransformReplyVersion;
    private int startXesArchiveDefinerVersion;
    private int startXesArchiveReplyVersion;
    private int startXesCompareDefinerVersion;
    private int startXesCompareReplyVersion;
    private int startXesLoadDefinerVersion;
    private int startXesLoadReplyVersion;
    
    /**
     * 
     * @param agentVersion
     * @param packetVersion
     * @param credentialsDefinerVersion
     * @param credentialsReplyVersion
     * @param agentStatusDefinerVersion
     * @param agentStatusReplyVersion
     * @param agentCapabilitiesDefinerVersion
     * @param agentCapabilitiesReplyVersion
     * @param agentDiagnosticsDefinerVersion
     * @param agentDiagnosticsReplyVersion
     * @param agentTerminationDefinerVersion
     * @param agentTerminationReplyVersion
     * @param startOptimServerDefinerVersion
     * @param startOptimServerReplyVersion
     * @param optimRequestDefinerVersion
     * @param optimRequestReplyVersion
     * @param startXesCopyDefinerVersion
     * @param startXesCopyReplyVersion
     * @param startXesTransformDefinerVersion
     * @param startXesTransformReplyVersion
     * @param startXesArchiveDefinerVersion
     * @param startXesArchiveReplyVersion
     * @param startXesCompareDefinerVersion
     * @param startXesCompareReplyVersion
     * @param startXesLoadDefinerVersion
     * @param startXesLoadReplyVersion
     */
	public ExtendedCapabilities(String agentVersion, int packetVersion,
			int credentialsDefinerVersion, int credentialsReplyVersion,
			int agentStatusDefinerVersion, int agentStatusReplyVersion,
			int agentCapabilitiesDefinerVersion,
			int agentCapabilitiesReplyVersion,
			int agentDiagnosticsDefinerVersion,
			int agentDiagnosticsReplyVersion,
			int agentTerminationDefinerVersion,
			int agentTerminationReplyVersion, int startOptimServerDefinerVersion,
			int startOptimServerReplyVersion, int optimRequestDefinerVersion,
			int optimRequestReplyVersion, int startXesCopyDefinerVersion,
			int startXesCopyReplyVersion,
			int startXesTransformDefinerVersion,
			int startXesTransformReplyVersion,
			int startXesArchiveDefinerVersion,
			int startXesArchiveReplyVersion,
			int startXesCompareDefinerVersion,
			int startXesCompareReplyVersion, int startXesLoadDefinerVersion,
			int startXesLoadReplyVersion) {
		// Explicit call to the Object constructor; it does nothing beyond what the implicit call
		// would.
		super();
		// Arguments are assigned by position. Because 25 of the 26 parameters are int, the
		// compiler cannot catch two swapped arguments at a call site; passing a reply version
		// where the definer is expected silently stores each in the other's field.
		this.agentVersion = agentVersion;
		// No range check is made on any int version; zero or negative values are kept exactly as
		// passed.
		this.packetVersion = packetVersion;
		this.credentialsDefinerVersion = credentialsDefinerVersion;
		this.credentialsReplyVersion = credentialsReplyVersion;
		this.agentStatusDefinerVersion = agentStatusDefinerVersion;
		this.agentStatusReplyVersion = agentStatusReplyVersion;
		this.agentCapabilitiesDefinerVersion = agentCapabilitiesDefinerVersion;
		this.agentCapabilitiesReplyVersion = agentCapabilitiesReplyVersion;
		this.agentDiagnosticsDefinerVersion = agentDiagnosticsDefinerVersion;
		this.agentDiagnosticsReplyVersion = agentDiagnosticsReplyVersion;
		this.agentTerminationDefinerVersion = agentTerminationDefinerVersion;
		this.agentTerminationReplyVersion = agentTerminationReplyVersion;
		// Assignments keep the definer-then-reply order of the parameter list, which makes a
		// mismatched pair easy to spot when reading down.
		this.startOptimServerDefinerVersion = startOptimServerDefinerVersion;
		this.startOptimServerReplyVersion = startOptimServerReplyVersion;
		this.optimRequestDefinerVersion = optimRequestDefinerVersion;
		this.optimRequestReplyVersion = optimRequestReplyVersion;
		this.startXesCopyDefinerVersion = startXesCopyDefinerVersion;
		this.startXesCopyReplyVersion = startXesCopyReplyVersion;
		this.startXesTransformDefinerVersion = startXesTransformDefinerVersion;
		this.startXesTransformReplyVersion = startXesTransformReplyVersion;
		this.startXesArchiveDefinerVersion = startXesArchiveDefinerVersion;
		this.startXesArchiveReplyVersion = startXesArchiveReplyVersion;
		this.startXesCompareDefinerVersion = startXesCompareDefinerVersion;
		this.startXesCompareReplyVersion = startXesCompareReplyVersion;
		this.startXesLoadDefinerVersion = startXesLoadDefinerVersion;
		// Last of the 26 assignments; after this line every field holds its final value for the
		// life of the object.
		this.startXesLoadReplyVersion = startXesLoadReplyVersion;
	}

	/**
	 * @return the agentVersion
	 */
	public String getAgentVersion() {
		// Returns the stored reference unchanged, so callers must handle a null agent version
		// themselves.
		return agentVersion;
	}

	/**
	 * @return the packetVersion
	 */
	public int getPacketVersion() {
		// Returned exactly as given to the constructor; nothing here compares it with any other
		// version.
		return packetVersion;
	}

	/**
	 * @return the credentialsDefinerVersion
	 */
	public int getCredentialsDefinerVersion() {
		// Each definer getter returns the int passed in the matching constructor position, for
		// example the third argument here.
		return credentialsDefinerVersion;
	}

	/**
	 * @return the credentialsReplyVersion
	 */
	public int getCredentialsReplyVersion() {
		// Pairs with the definer getter above; both must be read to get the full version
		// information for credentials.
		return credentialsReplyVersion;
	}

	/**
	 * @return the agentStatusDefinerVersion
	 */
	public int getAgentStatusDefinerVersion() {
		return agentStatusDefinerVersion;
	}

	/**
	 * @return the agentStatusReplyVersion
	 */
	public int getAgentStatusReplyVersion() {
		return agentStatusReplyVersion;
	}

	/**
	 * @return the agentCapabilitiesDefinerVersion
	 */
	public int getAgentCapabilitiesDefinerVersion() {
		return agentCapabilitiesDefinerVersion;
	}

	/**
	 * @return the agentCapabilitiesReplyVersion
	 */
	public int getAgentCapabilitiesReplyVersion() {
		return agentCapabilitiesReplyVersion;
	}

	/**
	 * @return the agentDiagnosticsDefinerVersion
	 */
	public int getAgentDiagnosticsDefinerVersion() {
		return agentDiagnosticsDefinerVersion;
	}

	/**
	 * @return the agentDiagnosticsReplyVersion
	 */
	public int getAgentDiagnosticsReplyVersion() {
		return agentDiagnosticsReplyVersion;
	}

	/**
	 * @return the agentTerminationDefinerVersion
	 */
	public int getAgentTerminationDefinerVersion() {
		return agentTerminationDefinerVersion;
	}

	/**
	 * @return the agentTerminationReplyVersion
	 */
	public int getAgentTerminationReplyVersion() {
		return agentTerminationReplyVersion;
	}

	/**
	 * @return the startOptimServerDefinerVersion
	 */
	public int getStartOptimServerDefinerVersion() {
		// Reads the definer half of the start-server pair, set from the thirteenth constructor
		// argument.
		return startOptimServerDefinerVersion;
	}

	/**
	 * @return the startOptimServerReplyVersion
	 */
	public int getStartOptimServerReplyVersion() {
		return startOptimServerReplyVersion;
	}

	/**
	 * @return the optimRequestDefinerVersion
	 */
	public int getOptimRequestDefinerVersion() {
		// Fifteenth constructor argument, the definer half of the Optim request pair.
		return optimRequestDefinerVersion;
	}

	/**
	 * @return the optimRequestReplyVersion
	 */
	public int getOptimRequestReplyVersion() {
		return optimRequestReplyVersion;
	}

	/**
	 * @return the startXesCopyDefinerVersion
	 */
	public int getStartXesCopyDefinerVersion() {
		// First of the five startXes definer getters, each returning its value unchanged.
		return startXesCopyDefinerVersion;
	}

	/**
	 * @return the startXesCopyReplyVersion
	 */
	public int getStartXesCopyReplyVersion() {
		return startXesCopyReplyVersion;
	}

	/**
	 * @return the startXesTransformDefinerVersion
	 */
	public int getStartXesTransformDefinerVersion() {
		return startXesTransformDefinerVersion;
	}

	/**
	 * @return the startXesTransformReplyVersion
	 */
	public int getStartXesTransformReplyVersion() {
		return startXesTransformReplyVersion;
	}

	/**
	 * @return the startXesArchiveDefinerVersion
	 */
	public int getStartXesArchiveDefinerVersion() {
		return startXesArchiveDefinerVersion;
	}

	/**
	 * @return the startXesArchiveReplyVersion
	 */
	public int getStartXesArchiveReplyVersion() {
		return startXesArchiveReplyVersion;
	}

	/**
	 * @return the startXesCompareDefinerVersion
	 */
	public int getStartXesCompareDefinerVersion() {
		return startXesCompareDefinerVersion;
	}

	/**
	 * @return the startXesCompareReplyVersion
	 */
	public int getStartXesCompareReplyVersion() {
		return startXesCompareReplyVersion;
	}

	/**
	 * @return the startXesLoadDefinerVersion
	 */
	public int getStartXesLoadDefinerVersion() {
		return startXesLoadDefinerVersion;
	}

	/**
	 * @return the startXesLoadReplyVersion
	 */
	public int getStartXesLoadReplyVersion() {
		// Reads the last constructor argument, the final field of the last definer/reply pair.
		return startXesLoadReplyVersion;
	}
	
	
}
