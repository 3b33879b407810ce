/*
 * Calls the static helpers of JobHelper and SAXOptimReport directly, with no server, on runs and
 * result rows built in memory. run builds a ServiceInstance with only an ID and a proxy URL set.
 * Each test checks one conversion on its own.
 */
package com.ibm.nex.console.job.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.nex.console.job.controller.json.JobHelper;
import com.ibm.nex.console.services.managers.beans.ServiceInstance;
import com.ibm.nex.console.services.managers.beans.ServiceInstanceGroup;
import com.ibm.nex.xml.schema.reporting.OptimReportHelper;
import com.ibm.nex.xml.schema.reporting.OptimReportingContext;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * What the jobs page makes of runs and reports: server names, the tree of service set runs and
 * the overview of a process report.
 */
public class JobPageRulesTest {

	private static ServiceInstance run(String id, String proxyUrl) {
		ServiceInstance run = new ServiceInstance();
		run.setInstanceId(id);
		run.setProxyUrl(proxyUrl);
		return run;
	}

	@Test
	public void serverNamesComeFromTheProxyMapOrAreLocal() {
		HashMap<String, String> proxies = new HashMap<String, String>();
		// Only p1 is in the map: a mapped URL takes the map's name, an empty URL becomes
		// LOCAL_SERVER, and an unmapped URL becomes the server name unchanged.
		proxies.put("http://p1:12000", "server1");
		List<ServiceInstance> runs = new ArrayList<ServiceInstance>(Arrays.asList(run("a", "http://p1:12000"), run("b", ""),
				run("c", "http://p2:12000")));

		JobHelper.updateServerNameForServiceInstances(runs, proxies);

		assertEquals("server1", runs.get(0).getServerName());
		assertEquals(JobHelper.LOCAL_SERVER, runs.get(1).getServerName());
		assertEquals("http://p2:12000", runs.get(2).getServerName());
	}

	@Test
	public void aServiceSetRunHoldsItsServicesRunsAsChildren() {
		ServiceInstanceGroup group = new ServiceInstanceGroup();
		group.setInstanceId("set-1");
		group.getServiceInstances().add(run("a", null));
		group.getServiceInstances().add(run("b", null));

		// The group becomes one node whose children are its runs in the order they were added, so
		// index 1 is b.
		List<com.ibm.nex.console.job.controller.json.ServiceInstance> nodes = JobHelper.convertServiceInstanceGroupIntoNode(
				new ArrayList<ServiceInstanceGroup>(Arrays.asList(group)), new HashMap<String, String>());

		assertEquals(1, nodes.size());
		assertEquals("b", nodes.get(0).getChildren().get(1).getInstanceId());
		// A plain run converted on its own gets null children, not an empty list.
		assertNull(JobHelper.convertServiceInstanceIntoNode(Arrays.asList(run("a", null)), null).get(0).getChildren());
	}

	@Test
	public void statisticsRowsBecomeRunsWithTheirElapsedTime() {
		// Row values are strings; elapsed time comes out as END_TIME minus START_TIME, 4500 - 1000
		// = 3500, and RETURN_CODE comes out as the number 8.
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("ID", "run-1");
		row.put("START_TIME", "1000");
		row.put("END_TIME", "4500");
		row.put("RETURN_CODE", "8");

		ServiceInstance run = JobHelper.processResultsetForServerStatisticsDetails(Arrays.asList(row)).get(0);

		assertEquals(3500, run.getElapsedTime());
		assertEquals(8, run.getReturnCode());
	}

	@Test
	public void overviewOfAProcessReportNamesItsNamespaceAndRun() throws Exception {
		OptimReportingContext context = new OptimReportingContext();
		context.setReportType(0);
		context.setServerName("server1");
		context.setClientUserId("tester");
		// The return code is not checked here; only the XML content it fills is read.
		OptimReportHelper.createProcessReport(context, null);

		OptimReportOverview overview = SAXOptimReport.getOverviewOfProcessReport(new InputSource(new StringReader(context.getXmlContent())), false);
		assertEquals("http://www.ibm.com/optim/report/v11.3.0.0", overview.getNamespaceURL());
		assertEquals("OptimReport", overview.getReportName());
		assertEquals("server1", overview.getServerName());
		assertEquals("tester", overview.getClientUserId());

		// Passing true leaves the server name out of the overview, so it comes back null, while
		// the false call above kept server1.
		overview = SAXOptimReport.getOverviewOfProcessReport(new InputSource(new StringReader(context.getXmlContent())), true);
		assertNull(overview.getServerName());
	}
}
