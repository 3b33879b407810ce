package com.ibm.nex.console.job.controller.json;

import com.ibm.nex.console.services.managers.beans.ServiceInstanceGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the runs the job manager and the directory answer into what the jobs page shows: the
 * rows of its tree (a service set's row holding its services' rows) and the server names.
 */
public class JobHelper {

	/** The name the page shows for a run on the local server (no proxy URL). */
	public static final String LOCAL_SERVER = "(Local)"; //$NON-NLS-1$

	/**
	 * A null list gives an empty one. The result uses the row class of this package, not the
	 * manager bean it is read from.
	 */
	public static List<ServiceInstance> convertServiceInstanceIntoNode(
			List<com.ibm.nex.console.services.managers.beans.ServiceInstance> serviceInstances, HashMap<String, String> serverAssociationMap) {
		List<ServiceInstance> nodes = new ArrayList<ServiceInstance>();
		if (serviceInstances != null) {
			for (com.ibm.nex.console.services.managers.beans.ServiceInstance serviceInstance : serviceInstances) {
				nodes.add(toNode(serviceInstance, serverAssociationMap));
			}
		}
		return nodes;
	}

	public static List<ServiceInstance> convertServiceInstanceGroupIntoNode(List<ServiceInstanceGroup> groups,
			HashMap<String, String> serverAssociationMap) {
		List<ServiceInstance> nodes = new ArrayList<ServiceInstance>();
		if (groups != null) {
			for (ServiceInstanceGroup group : groups) {
				// A set's row takes the set's own fields, is flagged as a set, and holds its
				// services' rows as children. A set with a null service list gets an empty child
				// list.
				ServiceInstance node = toNode(group, serverAssociationMap);
				node.setServiceSet(true);
				node.setChildren(convertServiceInstanceIntoNode(group.getServiceInstances(), serverAssociationMap));
				nodes.add(node);
			}
		}
		return nodes;
	}

	private static ServiceInstance toNode(com.ibm.nex.console.services.managers.beans.ServiceInstance serviceInstance,
			Map<String, String> serverAssociationMap) {
		ServiceInstance node = new ServiceInstance();
		node.setInstanceId(serviceInstance.getInstanceId());
		node.setServiceName(serviceInstance.getServiceName());
		node.setServiceVersion(serviceInstance.getServiceVersion());
		node.setServiceRequestType(serviceInstance.getServiceRequestType());
		node.setProxyUrl(serviceInstance.getProxyUrl());
		// The server name is derived here from the proxy URL and is not copied from the bean.
		node.setServerName(getServerName(serviceInstance.getProxyUrl(), serverAssociationMap));
		node.setServiceStatus(serviceInstance.getServiceStatusState());
		node.setExecutedBy(serviceInstance.getExecutedBy());
		node.setOrigin(serviceInstance.getOrigin());
		node.setStartDateTime(serviceInstance.getStartDateTime());
		node.setEndTime(serviceInstance.getEndTime());
		node.setElapsedTime(serviceInstance.getElapsedTime());
		node.setReturnCode(serviceInstance.getReturnCode());
		return node;
	}

	/**
	 * The server a proxy URL belongs to: its canonical name in the association map, the local
	 * server for no URL, else the URL itself.
	 */
	private static String getServerName(String proxyUrl, Map<String, String> serverAssociationMap) {
		// A blank URL such as "  " also counts as local.
		if (proxyUrl == null || proxyUrl.trim().isEmpty()) {
			return LOCAL_SERVER;
		}
		// containsKey is checked, so a URL mapped to null returns null instead of falling back to
		// the URL.
		if (serverAssociationMap != null && serverAssociationMap.containsKey(proxyUrl)) {
			return serverAssociationMap.get(proxyUrl);
		}
		return proxyUrl;
	}

	/**
	 * Reads the rows of OPTIM_SERVICE_INSTANCES (column name to value) into runs.
	 */
	public static List<com.ibm.nex.console.services.managers.beans.ServiceInstance> processResultsetForServerStatisticsDetails(
			List<Map<String, String>> rows) {
		List<com.ibm.nex.console.services.managers.beans.ServiceInstance> serviceInstances = new ArrayList<com.ibm.nex.console.services.managers.beans.ServiceInstance>();
		if (rows == null) {
			return serviceInstances;
		}
		for (Map<String, String> row : rows) {
			com.ibm.nex.console.services.managers.beans.ServiceInstance serviceInstance = new com.ibm.nex.console.services.managers.beans.ServiceInstance();
			serviceInstance.setInstanceId(row.get("ID")); //$NON-NLS-1$
			serviceInstance.setServiceId(row.get("SERVICE_ID")); //$NON-NLS-1$
			serviceInstance.setServiceName(row.get("SERVICE_NAME")); //$NON-NLS-1$
			serviceInstance.setServiceVersion(row.get("SERVICE_VERSION")); //$NON-NLS-1$
			serviceInstance.setServiceRequestType(row.get("REQUEST_TYPE")); //$NON-NLS-1$
			serviceInstance.setProxyUrl(row.get("PROXY_URL")); //$NON-NLS-1$
			serviceInstance.setExecutedBy(row.get("EXECUTED_BY")); //$NON-NLS-1$
			serviceInstance.setOrigin(row.get("ORIGIN")); //$NON-NLS-1$
			serviceInstance.setServiceStatusState(row.get("STATE")); //$NON-NLS-1$
			long start = toLong(row.get("START_TIME")); //$NON-NLS-1$
			long end = toLong(row.get("END_TIME")); //$NON-NLS-1$
			serviceInstance.setStartDateTime(start);
			serviceInstance.setEndTime(end);
			// The span is 0 when the end is missing or not after the start. For example, start
			// 1000 and end 0 give 0, never a negative span, and start 1000 and end 4500 give 3500.
			serviceInstance.setElapsedTime(end > start ? end - start : 0);
			// The cast keeps the low 32 bits, so a code outside the int range wraps.
			serviceInstance.setReturnCode((int) toLong(row.get("RETURN_CODE"))); //$NON-NLS-1$
			serviceInstances.add(serviceInstance);
		}
		return serviceInstances;
	}

	private static long toLong(String value) {
		if (value == null || value.trim().isEmpty()) {
			return 0;
		}
		// BigDecimal accepts text such as "12.7" or "1E3", and longValue drops the fraction, so
		// 12.7 gives 12. Non-numeric text throws NumberFormatException, which aborts the whole
		// conversion.
		return new java.math.BigDecimal(value.trim()).longValue();
	}

	/**
	 * Sets each run's server name from its proxy URL.
	 */
	public static void updateServerNameForServiceInstances(
			List<com.ibm.nex.console.services.managers.beans.ServiceInstance> serviceInstances, HashMap<String, String> serverAssociationMap) {
		if (serviceInstances == null) {
			return;
		}
		for (com.ibm.nex.console.services.managers.beans.ServiceInstance serviceInstance : serviceInstances) {
			serviceInstance.setServerName(getServerName(serviceInstance.getProxyUrl(), serverAssociationMap));
		}
	}
}
