package com.ibm.nex.xca.client.agent;

import com.ibm.nex.core.xca.client.XCAClientException;

import java.util.List;
import java.util.Set;

/**
 * <p>
 * This interface defines the requests that can be sent to the XCA agent.
 * 
 *
 */
public interface AgentXCAClient {
	
	/**
	 * The default port, 56001.
	 */
	public int DEFAULT_PORT = 56001;
	
	/**
	 * Run an Optim request.
	 * 
	 * @param optimRequest the Optim request.
	 * @param optimOverrides the override keywords to use.
	 * @return OptimRequestResult
	 * @throws XCAClientException
	 */
	public OptimRequestResult runOptimRequest(OptimRequest optimRequest, List<OptimOverride> optimOverrides) throws XCAClientException;
	
	/**
	 * Get the agent status.
	 * 
	 * @param statusFormat the desired format of the status
	 * @return AgentStatus
	 * @throws XCAClientException
	 */
	public AgentStatus getStatus(StatusFormat statusFormat) throws XCAClientException;

    /**
     * Get capabilities of the agent.
     * 
     * @param capabilitiesFormat the desired format of the capabilities.
     * @return AgentCapabilities
     * @throws XCAClientException
     */
    public AgentCapabilities getCapabilities(CapabilitiesFormat capabilitiesFormat) throws XCAClientException;

    /**
     * Configure the agent.
     * 
     * @param options the configuration options.
     * @return ConfigurationResult.
     * @throws XCAClientException
     */
    public ConfigurationResult configure(List<ConfigurationOption> options) throws XCAClientException;
    
    /**
     * Terminate the agent.
     * 
     * @param mode specifies how the agent should terminate.
     * @param dumpOnError flag to determine whether requested dump should still be taken (true) or not (false).
     *
     * @return AgentTerminationStatus.
     * 
     * @throws XCAClientException
     */
    public AgentTerminationStatus terminate(TerminationMode mode, boolean dumpOnError) throws XCAClientException;

    /**
     * Get datastore capabilities.
     * 
     * @param inputCategories Specifies which datastore capabilities are desired.
     * 
     * @return DatastoreCapabilities.
     * 
     * @throws XCAClientException
     */
    public DatastoreCapabilities getDatastoreCapabilities(Set<Category> inputCategories) throws XCAClientException;
    
    /**
     * Start a server from the agent.
     * 
     * @param serverName the name of the server.
     * @param debugIP the debug IP port of the server.
     * @param optionArray the JVM options to pass to the server.
     * 
     * @return StartServerResult.
     * 
     * @throws XCAClientException
     */
    public StartServerResult startServer(String serverName, String debugIP, String[] optionArray) throws XCAClientException;
}
