/*
 * Produces scheduler data without contacting any server: the constructor ignores its URL, adding
 * returns null, and removing or updating does nothing. Each get call builds a new Schedule with a
 * random id, one SOA service task and a SimpleTrigger that repeats every 12 hours. getSchedule(id)
 * and getSchedules use a fixed service name and a five-day window starting at the current whole
 * second. getSchedule(name, version) uses the given service and a fixed calendar end point.
 * Nothing is stored, so repeated calls return different ids.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper2;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.rest.client.scheduler.HttpSchedulerClient;
import com.ibm.nex.rest.client.scheduler.Schedule;
import com.ibm.nex.rest.client.scheduler.SchedulerTaskType;
import com.ibm.nex.rest.client.scheduler.ServiceSchedulerTask;
import com.ibm.nex.rest.client.scheduler.SimpleTrigger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.eclipse.core.runtime.CoreException;

public class StubSchedulerClient implements HttpSchedulerClient {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";

	/**
	 * The URL argument is accepted but not kept.
	 */
	public StubSchedulerClient(String url) {
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.scheduler.HttpSchedulerClient#addSchedule(com.ibm.nex.rest.client.scheduler.Schedule)
	 */
	public String addSchedule(Schedule schedule) throws IOException,
			HttpClientException {
		// No schedule is stored, so no id is returned.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.scheduler.HttpSchedulerClient#getSchedule(java.lang.String)
	 */
	public Schedule getSchedule(String id) throws IOException,
			HttpClientException {
		// The id argument is not used, and each call gets a fresh random schedule id.
		Schedule schedule = new Schedule();
		schedule.setScheduleId(UUID.randomUUID().toString());
		ServiceSchedulerTask schedulerTask = new ServiceSchedulerTask();
		
		schedulerTask.setSchedulerTaskType(SchedulerTaskType.SOA_SERVICE);
		
		schedulerTask.setServiceName("ZosService");
		schedulerTask.setServiceVersion("1.0.0");
		
		SimpleTrigger trigger = new SimpleTrigger();
		
		Date startDate = new Date();
		// The remainder is below 1000, so it fits in an int. Subtracting it truncates the start to
		// the whole second, so 1234567 ms becomes 1234000.
		int rem=(int) (startDate.getTime() % 1000);

		trigger.setStartDate(startDate.getTime() - rem);
		// 432000000 ms is five days (5 × 86400000), so the trigger ends five days after its start.
		trigger.setEndDate(trigger.getStartDate() + 432000000);
		
		// 60 × 720 × 1000 = 43,200,000 ms, a 12-hour interval; the product fits in an int before
		// it is widened to long.
		long repeatInterval =  new Long(60 * 720 * 1000);
		trigger.setRepeatInterval(repeatInterval);
		
		schedule.setTrigger(trigger);
		schedule.setSchedulerTask(schedulerTask);
		return schedule;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.scheduler.HttpSchedulerClient#getSchedules()
	 */
	public List<Schedule> getSchedules() throws IOException, HttpClientException {
		
		// Returns a one-element list built the same way as getSchedule(id), with its own random id
		// and a start taken at this call.
		List<Schedule> schedules = new ArrayList<Schedule>();
		
		Schedule schedule = new Schedule();
		schedule.setScheduleId(UUID.randomUUID().toString());
		ServiceSchedulerTask schedulerTask = new ServiceSchedulerTask();
		
		schedulerTask.setSchedulerTaskType(SchedulerTaskType.SOA_SERVICE);
		
		schedulerTask.setServiceName("ZosService");
		schedulerTask.setServiceVersion("1.0.0");
		
		SimpleTrigger trigger = new SimpleTrigger();
		
		Date startDate = new Date();
		int rem=(int) (startDate.getTime() % 1000);

		trigger.setStartDate(startDate.getTime() - rem);
		trigger.setEndDate(trigger.getStartDate() + 432000000);
		
		long repeatInterval =  new Long(60 * 720 * 1000);
		trigger.setRepeatInterval(repeatInterval);
		
		schedule.setTrigger(trigger);
		schedule.setSchedulerTask(schedulerTask);
		schedules.add(schedule);
		return schedules;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.scheduler.HttpSchedulerClient#removeSchedule(java.lang.String)
	 */
	public void removeSchedule(String scheduleId) throws IOException,
			HttpClientException {

	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.scheduler.HttpSchedulerClient#updateSchedule(com.ibm.nex.rest.client.scheduler.Schedule)
	 */
	public void updateSchedule(Schedule schedule) throws IOException,
			HttpClientException {

	}

	/**
	 * Builds the same task shape as getSchedule(id), but for the given service name and version.
	 */
	public Schedule getSchedule(String serviceName, String serviceVersion) {
		Schedule schedule = new Schedule();
		schedule.setScheduleId(UUID.randomUUID().toString());
		ServiceSchedulerTask schedulerTask = new ServiceSchedulerTask();
		
		schedulerTask.setSchedulerTaskType(SchedulerTaskType.SOA_SERVICE);
		
		schedulerTask.setServiceName(serviceName);
		schedulerTask.setServiceVersion(serviceVersion);
		
		SimpleTrigger trigger = new SimpleTrigger();
		
		// clear() resets every field, milliseconds included, so the end time depends only on the
		// values set next.
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(2009, 12, 12, 10, 10, 10);
		Date utilDate = cal.getTime();
		
		// The start here is the exact current time, not truncated to the second as in the other
		// getters.
		trigger.setStartDate(new Date().getTime());
		trigger.setEndDate(utilDate.getTime());
		
		// The same 12-hour repeat interval as the other getters: 43,200,000 ms.
		long repeatInterval =  new Long(60 * 720 * 1000);
		trigger.setRepeatInterval(repeatInterval);
		
		schedule.setTrigger(trigger);
		schedule.setSchedulerTask(schedulerTask);
		return schedule;
	}

	private List<OverrideBinding> createOverrides() {
		
		List<OverrideBinding> overrides = new ArrayList<OverrideBinding>();
		OverrideBinding policyOverrideBinding = PolicyFactory.eINSTANCE.createOverrideBinding();
		try {
			Policy policy = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.dataStorePolicy");
			

			String dataStoreNameString = "Data Store Policy";
			PolicyProperty dataStoreName = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStoreName");
			dataStoreName.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, dataStoreNameString));

			PolicyProperty dataStoreType = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStoreType");
			dataStoreType.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "RDB_JDBC"));

			PolicyProperty urlProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStoreURL");
			urlProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "jdbc:db2://db-host.example:50000/SAMPLEDB:retrieveMessagesFromServerOnGetMessage=true;"));

			PolicyProperty userName = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStoreUserName");
			userName.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "dbuser"));

			PolicyProperty password = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStorePassword");
			password.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "<password>"));

			PolicyProperty dataStore = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStorePropertyMap");
			List<Map.Entry<String, String>> expressions = new ArrayList<Map.Entry<String, String>>();

			expressions.add(ServiceModelHelper2.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.vendor", "DB2 UDB"));
			expressions.add(ServiceModelHelper2.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.driverClass", "com.ibm.db2.jcc.DB2Driver"));
			expressions.add(ServiceModelHelper2.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.version", "V9.1"));
			expressions.add(ServiceModelHelper2.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.driverJars", "db2jcc4_license_cisuz.jar;db2jcc4.jar"));
			expressions.add(ServiceModelHelper2.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.driverDefinitionName", "IBM Data Server Driver for JDBC and SQLJ (JDBC 4.0) Default"));
			expressions.add(ServiceModelHelper2.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.driverDefinitionVersion", "4.0.0"));
			expressions.add(ServiceModelHelper2.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.driverDefinitionServerName", "DB2 for Linux, UNIX, and Windows V9.1"));
			expressions.add(ServiceModelHelper2.createStringToStringMapEntry("com.ibm.nex.core.models.policy.dataStorePropertyRepositoryURL", "http://console-host.example:8080/server/repository"));
			
			dataStore.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, expressions));
			
			policyOverrideBinding.setPolicy(policy);
			policyOverrideBinding.setOverriddenBinding(dataStoreNameString);
			
			overrides.add(policyOverrideBinding);
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return overrides;
	}
}
