package com.ibm.nex.serviceset.service;

import com.ibm.nex.rest.client.job.Job;
import com.ibm.nex.serviceset.service.entity.ServiceSetPlan;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Keeps the service sets being run: for each set, the queue of its services still to run, the
 * running one at its head.
 */
public class DefaultServiceSetHandler {

	private final ServiceSetManager serviceSetManager = new ServiceSetManager();

	public ServiceSetManager getServiceSetManager() {
		return serviceSetManager;
	}

	/**
	 * @return the service at the head of the set's queue, or null when the set is not being run
	 */
	public Job getFirstService(String serviceSetId) {
		return serviceSetManager.getService(serviceSetId);
	}

	/**
	 * The queues of the service sets being run.
	 */
	public static class ServiceSetManager {

		private final Map<String, Queue<Job>> queues = new ConcurrentHashMap<String, Queue<Job>>();

		private final Map<String, String> serviceSetIds = new ConcurrentHashMap<String, String>();

		private final Map<String, Boolean> stopOnFailure = new ConcurrentHashMap<String, Boolean>();

		public void initializeServiceSet(ServiceSetPlan plan) {
			String serviceSetId = plan.getJobGroup().getId();
			// The queue copies the plan's jobs in plan order. Its head is the service running now.
			Queue<Job> queue = new ConcurrentLinkedQueue<Job>(plan.getJobGroup().getJobs());
			for (Job job : queue) {
				// Each job id maps back to its set, so the end of a single job can find its set's
				// queue.
				serviceSetIds.put(job.getJobId(), serviceSetId);
			}
			queues.put(serviceSetId, queue);
			// Only an explicit TRUE stops the set on failure. A null flag counts as false.
			stopOnFailure.put(serviceSetId, Boolean.TRUE.equals(plan.getJobGroup().getIsStopOnFailure()));
		}

		public Job getService(String serviceSetId) {
			Queue<Job> queue = queues.get(serviceSetId);
			return queue != null ? queue.peek() : null;
		}

		public Queue<Job> getServiceQueue(String serviceSetId) {
			return queues.get(serviceSetId);
		}

		public String getServiceSetId(String jobId) {
			return serviceSetIds.get(jobId);
		}

		public boolean isPartOfServiceSet(String jobId) {
			return serviceSetIds.containsKey(jobId);
		}

		public boolean isStopOnFailure(String jobId) {
			String serviceSetId = serviceSetIds.get(jobId);
			// A job that belongs to no set is never stop-on-failure.
			return serviceSetId != null && Boolean.TRUE.equals(stopOnFailure.get(serviceSetId));
		}

		/**
		 * Takes the ended service off its set's queue.
		 * 
		 * @return the service to run next, or null when the set has no more
		 */
		public Job getNextService(String jobId) {
			String serviceSetId = serviceSetIds.get(jobId);
			Queue<Job> queue = serviceSetId != null ? queues.get(serviceSetId) : null;
			if (queue == null) {
				return null;
			}
			// Only the first job with this id is removed, and the loop stops straight after the
			// removal. If the id is not queued, nothing is removed and the current head comes
			// back.
			for (Job job : queue) {
				if (job.getJobId().equals(jobId)) {
					queue.remove(job);
					break;
				}
			}
			// An empty queue gives null. The set stays registered until clearServiceSet is called.
			return queue.peek();
		}

		/**
		 * Forgets the set the service belongs to.
		 */
		public void clear(String jobId) {
			String serviceSetId = serviceSetIds.get(jobId);
			if (serviceSetId != null) {
				clearServiceSet(serviceSetId);
			}
		}

		public void clearServiceSet(String serviceSetId) {
			queues.remove(serviceSetId);
			stopOnFailure.remove(serviceSetId);
			// Drops the id mapping of every job of the set, not only the job that ended.
			serviceSetIds.values().removeIf(serviceSetId::equals);
		}
	}
}
