/*
 * Manages metadata service (MDS) proxies by sending calls to HTTP MDS clients, cached per URL, and
 * copying client objects into console beans. Every public method first goes through createClient,
 * which returns a cached client or builds and caches a new one. The read methods pass client
 * exceptions on to the caller. The add and assign methods catch them and return a status string
 * instead: "Success", the client's fail message, or "ClientError".
 */
package com.ibm.nex.console.mds.managers.impl;

import com.ibm.nex.console.clients.ClientFactory;
import com.ibm.nex.console.clients.DefaultClientFactory;
import com.ibm.nex.console.mds.managers.MDSManager;
import com.ibm.nex.console.mds.managers.beans.MdsInstance;
import com.ibm.nex.console.mds.managers.beans.MdsServiceContainer;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.mds.client.HttpMdsClient;
import com.ibm.nex.mds.client.HttpMdsClientException;
import com.ibm.nex.mds.client.SoaOMds;
import com.ibm.nex.mds.client.SoaOMdsService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MDSManagerImpl implements MDSManager {
	
	/**
	 * Keyed by the exact URL string and filled both by addMdsClient and by createClient on a cache
	 * miss.
	 */
	private Map<String, HttpMdsClient> clientMap = new HashMap<String, HttpMdsClient>();
	private ClientFactory clientFactory;

	public void addMdsClient(String url, HttpMdsClient mdsClient) {
		clientMap.put(url, mdsClient);
	}
	
	/**
	 * Checks the cache before anything else, so a client registered through addMdsClient always
	 * takes precedence; a default factory is built at most once, on the first miss when none was
	 * set.
	 */
	private HttpMdsClient createClient(String url) throws HttpClientException, IOException {
		HttpMdsClient client = clientMap.get(url);
		if (client != null) {
			return client;
		}
		if (clientFactory == null) {
			DefaultClientFactory factory= new DefaultClientFactory();
			clientFactory = factory.getClientFactory();
		}
		
		client = clientFactory.createMDSClient(url);
		clientMap.put(url, client);
		return client;
	}

	@Override
	public void deleteMDSInstance(String mdsClientUrl, String instancePath)
			throws IOException, HttpClientException {
		// only resolves the client; no delete is sent
		createClient(mdsClientUrl);
	}
	@Override
	public String getMDSDirectory(String mdsClientUrl) throws IOException, HttpClientException {
		HttpMdsClient client = createClient(mdsClientUrl);
		
		return client.getMdsDirectory();
	}
	
	@Override
	public List<MdsInstance> getMDSInstances(String mdsClientUrl) throws IOException, HttpClientException {
		HttpMdsClient client = createClient(mdsClientUrl);
		List<MdsInstance> instances = new ArrayList<MdsInstance>();

		// A null path list gives an empty result, and paths whose contents come back null are
		// skipped, so the result can be shorter than the path list.
		List<String> mdsPaths = client.getOMdsPaths();
		if (mdsPaths != null) {
			for (String mdsPath : mdsPaths) {
				SoaOMds instance = client.getOMdsContents(mdsPath);
				if (instance != null) {
					instances.add(createMdsInstance(instance));
				}
			}
			return instances;
		}		
		return instances;
	}
	
	/**
	 * Copies name, location and directory path, then turns each entry of the service list into a
	 * container bean that carries only the service name; a null service list throws
	 * NullPointerException.
	 */
	private MdsInstance createMdsInstance(SoaOMds instance) {
		MdsInstance mdsInstance = new MdsInstance();
		mdsInstance.setName(instance.getName());
		mdsInstance.setLocation(instance.getLocation());
		mdsInstance.setProxyPath(instance.getDirPath());
		List<SoaOMdsService> serviceContainers = instance.getSvcList();
		List<MdsServiceContainer> mdsServiceContainers = new ArrayList<MdsServiceContainer>();
		for (SoaOMdsService container : serviceContainers) {
			mdsServiceContainers.add(createMdsServiceContainer(container));
		}
		mdsInstance.setContainerList(mdsServiceContainers);
		return mdsInstance;
	}
	
	private MdsServiceContainer createMdsServiceContainer(SoaOMdsService container) {
		MdsServiceContainer serviceContainer = new MdsServiceContainer();
		serviceContainer.setContainerName(container.getName());
		return serviceContainer;
	}
	
	@Override
	public String addMdsInstance(String mdmsLocation, String mdmsName, String mdsClientUrl) {
		// The status changes only when one of the three client exceptions is caught; any runtime
		// exception still reaches the caller.
		String statusMsg = "Success";
		try {
			HttpMdsClient client = createClient(mdsClientUrl);
			// Starts from the client's empty template and fills in location and name before asking
			// the server to create the proxy.
			SoaOMds newMds = client.getEmptyOMds();
			newMds.setLocation(mdmsLocation);
			newMds.setName(mdmsName);
			client.createProxyOMds(newMds);
		} catch (HttpMdsClientException e) {
			statusMsg = e.getFailMessage();
		} catch (HttpClientException e) {
			statusMsg = "ClientError";
		} catch (IOException e) {
			statusMsg = "ClientError";
		}
		return statusMsg;
	}

	@Override
	public String assignServiceToContainer(String mdsClientUrl, MdsServiceContainer mdsServiceContainer, com.ibm.db.models.logical.Package ldm) {
		String statusMsg = "Success";


		try {
			HttpMdsClient client = createClient(mdsClientUrl);
			
			SoaOMds mds = client.getOMdsContents(mdsServiceContainer.getMdsInstancePath());
			SoaOMdsService soaMdsService=null;
			// Matches on container name, and the loop does not stop at the first hit, so if
			// several services match, the last one is used.
			for(SoaOMdsService mdsService:mds.getSvcList()){
				if(mdsService.getOmdsCtnName().equals(mdsServiceContainer.getContainerName())){
					soaMdsService=mdsService;
				}
			}
			// When no service matches, a fresh service is obtained for this proxy and tagged with
			// the requested container name.
			if(soaMdsService==null){
				 soaMdsService = client.getEmptyServiceForProxyOMds(mds);
				 soaMdsService.setOmdsCtnName(mdsServiceContainer.getContainerName());
			}
			// The service name joins the service name and version with an underscore; for example
			// "Orders" and "2" give "Orders_2".
			soaMdsService.setName(mdsServiceContainer.getServiceName() + "_" + mdsServiceContainer.getServiceVersion());
			soaMdsService.setCharacterSet(mdsServiceContainer.getCharSet());
			soaMdsService.setLdm(ldm);
				
			client.assignServiceToProxyOMds(soaMdsService);
		} catch (HttpMdsClientException e) {
			statusMsg = e.getFailMessage();
		} catch (HttpClientException e) {
			statusMsg = "ClientError";
		} catch (IOException e) {
			statusMsg = "ClientError";
		}
		return statusMsg;
	}
}
