/*
 * Collects read, write and policy-apply counts for a run organised as a service, its operations,
 * and the source/target entity pairs within each operation. It also notifies registered listeners
 * when each level starts and ends, and from time to time while records are written. Callers drive
 * it in order: startOfService, startOfOperation, startOfEntity, then record and policy calls, then
 * endOfEntity, endOfOperation and endOfService. The service aggregate owns the tree of operation
 * aggregates and entity accumulations. The manager caches the most recently named operation and
 * entity so that repeated record calls for the same names skip the lookup. Listener calls run
 * while the listener list is locked, and exceptions they throw are swallowed.
 */
package com.ibm.nex.executor.component.statistics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The <code>DefaultStatisticsManager</code> class is the default implementation
 * of a statistics service.
 * 
 */
public class DefaultStatisticsManager implements StatisticsManager, Indexes {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Minimum growth in the current entity's read count between progress events; zero means time
	 * mode is active instead.
	 */
	private long countThreshold;
	/**
	 * Minimum milliseconds between progress events, used only while countThreshold is zero; both
	 * setters keep exactly one of the two thresholds nonzero.
	 */
	private long timeThreshold;
	/**
	 * Baseline of the last progress event for the current entity. In count mode it holds the read
	 * count at that event; in time mode it holds a System.currentTimeMillis value. startOfEntity
	 * resets it to zero.
	 */
	private long last;
	/**
	 * Guarded by synchronizing on the list itself; listeners are notified in registration order.
	 */
	private List<StatisticsListener> listeners;
	private ServiceAggregate serviceAggregate;
	/**
	 * Cache of the operation most recently named by a caller; ensureOperationAggregate replaces it
	 * when a different name arrives.
	 */
	private OperationAggregate operationAggregate;
	/**
	 * Cache of one entity pair inside operationAggregate; it is cleared whenever the operation
	 * changes, so it always belongs to the cached operation.
	 */
	private EntityAccumulation entityAccumulation;
	/**
	 * Only stored and returned here; no method of this class acts on it.
	 */
	private boolean stopRequestedReceived = false;

	/**
	 * Creates an instance of <code>DefaultStatisticsManager</code>.
	 */
	public DefaultStatisticsManager() {

		// Count mode with a step of 1000 reads is the starting mode, and time mode is off.
		this.countThreshold = 1000L;
		this.timeThreshold = 0L;
		this.last = 0L;
		this.listeners = new ArrayList<StatisticsListener>();
		// The three aggregator names are passed in the same order as the read, write_success and
		// write_error indexes 0, 1 and 2 in Indexes, which later getCount calls use.
		this.serviceAggregate = new ServiceAggregate("service",
				new Aggregator("service.read"),
				new Aggregator("service.write_success"),
				new Aggregator("service.write_error"));

	}

	/**
	 * Returns the service aggregate for this service.
	 * 
	 * @return service aggregate for this service
	 */
	public ServiceAggregate getServiceAggregate() {

		return this.serviceAggregate;

	}

	/**
	 * Returns the count threshold for this service.
	 * 
	 * @return count threshold for this service
	 * @see #setCountThreshold(long)
	 */
	@Override
	public long getCountThreshold() {

		return this.countThreshold;

	}

	/**
	 * Sets the count threshold for this service to the given value. This is the
	 * minimum number of records that must be processed before the monitor will
	 * fire an update notification. The default is 1000. A count threshold of
	 * zero results in a timed threshold of five seconds.
	 * 
	 * @param countThreshold
	 *            the new count threshold (must be non-negative)
	 * @throws IllegalArgumentException
	 *             if the count threshold is negative
	 * @see #getCountThreshold()
	 * @see #setTimeThreshold(long)
	 */
	@Override
	public void setCountThreshold(long countThreshold) {

		// Checked before any field is written, so a rejected value leaves both thresholds
		// unchanged.
		if (countThreshold < 0L) {

			throw new IllegalArgumentException(
					"The argument 'countThreshold' is negative"); //$NON-NLS-1$

		}

		// Example: setCountThreshold(500) leaves count 500 and time 0. setCountThreshold(0) leaves
		// count 0 and time 5000, so progress events are then at least five seconds apart.
		this.countThreshold = countThreshold;

		if (countThreshold == 0L) {

			// A zero count threshold switches to the timed mode

			this.timeThreshold = 5000L;

		} else {

			// Only one threshold mode can be active at a time

			this.timeThreshold = 0L;

		}

	}

	/**
	 * Returns the time threshold for this monitor.
	 * 
	 * @return time threshold for this monitor
	 * @see #setTimeThreshold(long)
	 */
	@Override
	public long getTimeThreshold() {

		return this.timeThreshold;

	}

	/**
	 * Sets the time threshold for this monitor to the given value. This is the
	 * minimum time period in which records must be processed before the monitor
	 * will fire an update notification. The default is zero (0), which results
	 * in the default count threshold. A time threshold of zero results in a
	 * default count threshold of 1000.
	 * 
	 * @param timeThreshold
	 *            the new time threshold (must be non-negative)
	 * @throws IllegalArgumentException
	 *             if the time threshold is negative
	 * @see #getTimeThreshold()
	 * @see #setCountThreshold(long)
	 */
	@Override
	public void setTimeThreshold(long timeThreshold) {

		// As in setCountThreshold, validation happens before either threshold changes.
		if (timeThreshold < 0L) {

			throw new IllegalArgumentException(
					"The argument 'timeThreshold' is negative"); //$NON-NLS-1$

		}

		// Example: setTimeThreshold(2000) leaves time 2000 and count 0. setTimeThreshold(0)
		// returns to count mode with 1000 reads and time 0.
		this.timeThreshold = timeThreshold;

		if (timeThreshold == 0L) {

			// A zero time threshold switches back to the count mode

			this.countThreshold = 1000L;

		} else {

			// Only one threshold mode can be active at a time

			this.countThreshold = 0L;

		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public List<String> getOperationNames() {

		// Reads straight from the service aggregate; the cached operation and entity are not
		// touched.
		return this.serviceAggregate.getOperationNames();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void setOperationNames(List<String> operationNames) {

		this.serviceAggregate.setOperationNames(operationNames);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public List<String> getSourceEntityNames(String operationName) {

		if (operationName == null) {

			throw new IllegalArgumentException(
					"The argument 'operationName' is null"); //$NON-NLS-1$

		}

		// Goes to the service aggregate directly rather than through ensureOperationAggregate, so
		// this query does not change the cached current operation.
		return this.serviceAggregate.getOperationAggregate(operationName)
				.getSourceEntityNames();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public List<String> getTargetEntityNames(String operationName) {

		if (operationName == null) {

			throw new IllegalArgumentException(
					"The argument 'operationName' is null"); //$NON-NLS-1$

		}

		return this.serviceAggregate.getOperationAggregate(operationName)
				.getTargetEntityNames();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void setEntityNames(String operationName,
			List<String> sourceEntityNames, List<String> targetEntityNames) {

		if (operationName == null) {

			throw new IllegalArgumentException(
					"The argument 'operationName' is null"); //$NON-NLS-1$

		}

		// Also bypasses the caches; the names are set on whatever aggregate the service returns
		// for this operation name.
		this.serviceAggregate.getOperationAggregate(operationName)
				.setEntityNames(sourceEntityNames, targetEntityNames);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public List<String> getPolicyNames(String operationName,
			String sourceEntityName, String targetEntityName) {

		if (operationName == null) {

			throw new IllegalArgumentException(
					"The argument 'operationName' is null"); //$NON-NLS-1$

		}

		if (sourceEntityName == null) {

			throw new IllegalArgumentException(
					"The argument 'sourceEntityName' is null"); //$NON-NLS-1$

		}

		if (targetEntityName == null) {

			throw new IllegalArgumentException(
					"The argument 'targetEntityName' is null"); //$NON-NLS-1$

		}

		// Walks from service to operation to entity pair without using or updating the cached
		// fields.
		return this.serviceAggregate.getOperationAggregate(operationName)
				.getEntityAccumulation(sourceEntityName, targetEntityName)
				.getPolicyNames();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void setPolicyNames(String operationName, String sourceEntityName,
			String targetEntityName, List<String> policyNames) {

		if (operationName == null) {

			throw new IllegalArgumentException(
					"The argument 'operationName' is null"); //$NON-NLS-1$

		}

		if (sourceEntityName == null) {

			throw new IllegalArgumentException(
					"The argument 'sourceEntityName' is null"); //$NON-NLS-1$

		}

		if (targetEntityName == null) {

			throw new IllegalArgumentException(
					"The argument 'targetEntityName' is null"); //$NON-NLS-1$

		}

		// EntityAccumulation.setPolicyNames creates an accumulation for each listed name and
		// ignores a null or empty list.
		this.serviceAggregate.getOperationAggregate(operationName)
				.getEntityAccumulation(sourceEntityName, targetEntityName)
				.setPolicyNames(policyNames);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void addStatisticsListener(StatisticsListener listener) {

		// A null listener is ignored rather than rejected.
		if (listener == null) {

			return;

		}

		synchronized (this.listeners) {

			// A listener already present is not added again, so each listener gets at most one
			// call per event.
			if (!this.listeners.contains(listener)) {

				this.listeners.add(listener);

			}

		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void removeStatisticsListener(StatisticsListener listener) {

		if (listener == null) {

			return;

		}

		synchronized (this.listeners) {

			// Removing a listener that was never registered does nothing.
			if (this.listeners.contains(listener)) {

				this.listeners.remove(listener);

			}

		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void startOfService() {

		// The aggregate is started before the event is built, so the event carries its start time.
		this.serviceAggregate.start();

		// Drops the cached operation and entity so that objects from an earlier run are not reused
		// by the next record call.
		this.operationAggregate = null;
		this.entityAccumulation = null;

		fireServiceStarted();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void endOfService(boolean success) {

		// The aggregate is ended before the event so the event reads the final end time, success
		// flag and service totals.
		this.serviceAggregate.end(success);

		// Clears the caches for the same reason as in startOfService.
		this.operationAggregate = null;
		this.entityAccumulation = null;

		fireServiceEnded();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void startOfOperation(String operationName) {

		if (operationName == null) {

			throw new IllegalArgumentException(
					"The argument 'operationName' is null"); //$NON-NLS-1$

		}

		// Selects or keeps the cached operation. The entity cache is then cleared even if the
		// operation was already current, so the next entity call looks its pair up again.
		ensureOperationAggregate(operationName);

		this.entityAccumulation = null;
		// Started only after the cache is set, so fireOperationStarted reads this operation's
		// start time.
		this.operationAggregate.start();

		fireOperationStarted(this.operationAggregate);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void endOfOperation(String operationName, boolean success) {

		if (operationName == null) {

			throw new IllegalArgumentException(
					"The argument 'operationName' is null"); //$NON-NLS-1$

		}

		// The name is resolved through the cache; when it differs from the current operation, the
		// cache switches to it before ending.
		ensureOperationAggregate(operationName);

		this.entityAccumulation = null;
		// Ended before the event so it reports the end time and final counts for this operation.
		this.operationAggregate.end(success);

		fireOperationEnded(this.operationAggregate);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void startOfEntity(String operationName, String sourceEntityName,
			String targetEntityName) {

		if (operationName == null) {

			throw new IllegalArgumentException(
					"The argument 'operationName' is null"); //$NON-NLS-1$

		}

		if (sourceEntityName == null) {

			throw new IllegalArgumentException(
					"The argument 'sourceEntityName' is null"); //$NON-NLS-1$

		}

		if (targetEntityName == null) {

			throw new IllegalArgumentException(
					"The argument 'targetEntityName' is null"); //$NON-NLS-1$

		}

		// Order matters: ensureEntityAccumulation looks the pair up in this.operationAggregate, so
		// the operation must be resolved first.
		ensureOperationAggregate(operationName);
		ensureEntityAccumulation(sourceEntityName, targetEntityName);

		this.entityAccumulation.start();
		fireEntityStarted(this.operationAggregate, this.entityAccumulation);

		// Restarts the progress baseline for each entity. In count mode with threshold 1000, the
		// first event fires once this entity's accumulated read count reaches 1000. In time mode,
		// the current time minus zero exceeds any threshold, so the first write fires an event at
		// once.
		this.last = 0L; // Reset last for this new entity

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void readRecords(String operationName, String sourceEntityName,
			String targetEntityName, long count) {

		if (operationName == null) {

			throw new IllegalArgumentException(
					"The argument 'operationName' is null"); //$NON-NLS-1$

		}

		if (sourceEntityName == null) {

			throw new IllegalArgumentException(
					"The argument 'sourceEntityName' is null"); //$NON-NLS-1$

		}

		if (targetEntityName == null) {

			throw new IllegalArgumentException(
					"The argument 'targetEntityName' is null"); //$NON-NLS-1$

		}

		ensureOperationAggregate(operationName);
		ensureEntityAccumulation(sourceEntityName, targetEntityName);

		// Counts reads only. Progress is checked in wroteRecords, so a run of reads with no writes
		// fires no progress event.
		this.entityAccumulation.incrementCount(INDEX_READ, count);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void readRecord(String operationName, String sourceEntityName,
			String targetEntityName) {

		// A single read is a batch of one.
		readRecords(operationName, sourceEntityName, targetEntityName, 1L);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void wroteRecords(String operationName, String sourceEntityName,
			String targetEntityName, long successCount, long errorCount) {

		if (operationName == null) {

			throw new IllegalArgumentException(
					"The argument 'operationName' is null"); //$NON-NLS-1$

		}

		if (sourceEntityName == null) {

			throw new IllegalArgumentException(
					"The argument 'sourceEntityName' is null"); //$NON-NLS-1$

		}

		if (targetEntityName == null) {

			throw new IllegalArgumentException(
					"The argument 'targetEntityName' is null"); //$NON-NLS-1$

		}

		ensureOperationAggregate(operationName);
		ensureEntityAccumulation(sourceEntityName, targetEntityName);

		// Both write counters are incremented even when a count is zero.
		this.entityAccumulation.incrementCount(INDEX_WRITE_SUCCESS,
				successCount);
		this.entityAccumulation.incrementCount(INDEX_WRITE_ERROR, errorCount);

		boolean fireEvent = false;

		// Count mode, driven by reads although it is checked on writes. Example with threshold
		// 1000 and last 0: read counts of 400 and 999 fire nothing; at 1000 an event fires and
		// last becomes 1000. A jump from 1000 to 2600 fires once and sets last to 2600, so the
		// next event needs at least 3600.
		if (this.countThreshold != 0L) {

			long readCount = this.entityAccumulation.getAccumulator(
					Indexes.INDEX_READ).getCount();

			fireEvent = (readCount - this.last) >= this.countThreshold;

			if (fireEvent) {

				this.last = readCount;

			}

		} else {

			// Time mode. Example with 5000 and last at t: a write at t+3000 fires nothing; a write
			// at t+5200 fires and sets last to t+5200.
			long time = System.currentTimeMillis();

			fireEvent = (time - this.last) >= this.timeThreshold;

			if (fireEvent) {

				this.last = time;

			}

		}

		if (fireEvent) {

			// The event uses the cached operation and entity, which the ensure calls above have
			// just pointed at these names.
			fireRecordsProcessed(this.operationAggregate, this.entityAccumulation);

		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void wroteRecord(String operationName, String sourceEntityName,
			String targetEntityName, boolean success) {

		// True maps to one success and no error; false maps to no success and one error.
		wroteRecords(operationName, sourceEntityName, targetEntityName,
				success ? 1L : 0L, success ? 0L : 1L);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void appliedPolicy(String operationName, String sourceEntityName,
			String targetEntityName, String policyName, long successCount,
			long errorCount) {

		if (operationName == null) {

			throw new IllegalArgumentException(
					"The argument 'operationName' is null"); //$NON-NLS-1$

		}

		if (sourceEntityName == null) {

			throw new IllegalArgumentException(
					"The argument 'sourceEntityName' is null"); //$NON-NLS-1$

		}

		if (targetEntityName == null) {

			throw new IllegalArgumentException(
					"The argument 'targetEntityName' is null"); //$NON-NLS-1$

		}

		if (policyName == null) {

			throw new IllegalArgumentException(
					"The argument 'policyName' is null"); //$NON-NLS-1$

		}

		ensureOperationAggregate(operationName);
		ensureEntityAccumulation(sourceEntityName, targetEntityName);

		// getPolicyAccumulation creates and registers the policy on first use, so an undeclared
		// policy name still gets counted.
		PolicyAccumulation policyAccumulation = this.entityAccumulation
				.getPolicyAccumulation(policyName);

		// Started the first time counts arrive for it, so a declared policy that is never applied
		// stays unstarted.
		if (!policyAccumulation.isStarted()) {

			policyAccumulation.start();

		}

		// Uses the policy indexes 0 and 1, which match the apply_success and apply_error
		// accumulators that EntityAccumulation creates in that order.
		policyAccumulation.incrementCount(INDEX_APPLY_SUCCESS, successCount);
		policyAccumulation.incrementCount(INDEX_APPLY_ERROR, errorCount);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void appliedPolicy(String operationName, String sourceEntityName,
			String targetEntityName, String policyName, boolean success) {

		// Same true/false to one/zero mapping as wroteRecord.
		appliedPolicy(operationName, sourceEntityName, targetEntityName,
				policyName, success ? 1L : 0L, success ? 0L : 1L);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see StatisticsManager
	 */
	@Override
	public void endOfEntity(String operationName, String sourceEntityName,
			String targetEntityName, boolean success) {

		if (operationName == null) {

			throw new IllegalArgumentException(
					"The argument 'operationName' is null"); //$NON-NLS-1$

		}

		if (sourceEntityName == null) {

			throw new IllegalArgumentException(
					"The argument 'sourceEntityName' is null"); //$NON-NLS-1$

		}

		if (targetEntityName == null) {

			throw new IllegalArgumentException(
					"The argument 'targetEntityName' is null"); //$NON-NLS-1$

		}

		ensureOperationAggregate(operationName);
		ensureEntityAccumulation(sourceEntityName, targetEntityName);

		// Ended before the event so it carries the entity's end time, success flag and final
		// counts.
		this.entityAccumulation.end(success);

		fireEntityEnded(this.operationAggregate, this.entityAccumulation);

	}

	private void ensureOperationAggregate(String operationName) {

		// Compares names with equals. On a change, the entity cache is cleared because it belonged
		// to the old operation.
		if ((this.operationAggregate == null)
				|| !this.operationAggregate.getName().equals(operationName)) {

			this.operationAggregate = this.serviceAggregate
					.getOperationAggregate(operationName);
			this.entityAccumulation = null;

		}

	}

	/**
	 * Precondition: operationAggregate is already set. The pair is looked up again only when the
	 * cache is empty or either name differs.
	 */
	private void ensureEntityAccumulation(String sourceEntityName,
			String targetEntityName) {

		if ((this.entityAccumulation == null)
				|| !this.entityAccumulation.getSourceName().equals(
						sourceEntityName)
				|| !this.entityAccumulation.getTargetName().equals(
						targetEntityName)) {

			this.entityAccumulation = this.operationAggregate
					.getEntityAccumulation(sourceEntityName, targetEntityName);

		}

	}

	private void fireServiceStarted() {

		// The lock is held while listeners run, so add and remove calls from other threads wait
		// until notification ends.
		synchronized (this.listeners) {

			// No event object is built when nobody is listening.
			if (this.listeners.isEmpty()) {

				return;

			}

			StatisticsEvent event = new StatisticsEvent(this, 1,
					this.serviceAggregate.getStartTimeMillis());

			// The started event lists the operation names known at this point.
			event.setOperationNames(this.serviceAggregate.getOperationNames());

			for (StatisticsListener listener : this.listeners) {

				// Throwable is caught so a failing listener neither stops later listeners nor
				// reaches the caller driving the service.
				try {

					listener.serviceStarted(event);

				} catch (Throwable e) {

					// Listener failures are ignored

				}

			}

		}

	}

	private void fireServiceEnded() {

		synchronized (this.listeners) {

			if (this.listeners.isEmpty()) {

				return;

			}

			StatisticsEvent event = new StatisticsEvent(this, 2,
					this.serviceAggregate.getEndTimeMillis(),
					this.serviceAggregate.wasSuccessful());

			// Carries the service's read, write-success and write-error totals in index order.
			event.setServiceCounts(this.serviceAggregate
					.getCount(Indexes.INDEX_READ),
					this.serviceAggregate.getCount(Indexes.INDEX_WRITE_SUCCESS),
					this.serviceAggregate.getCount(Indexes.INDEX_WRITE_ERROR));

			for (StatisticsListener listener : this.listeners) {

				try {

					listener.serviceEnded(event);

				} catch (Throwable e) {

					// Listener failures are ignored

				}

			}

		}

	}

	private void fireOperationStarted(OperationAggregate operationAggregate) {

		synchronized (this.listeners) {

			if (this.listeners.isEmpty()) {

				return;

			}

			String operationName = operationAggregate.getName();

			// Built from the operation passed in, which is always the cached current operation.
			StatisticsEvent event = new StatisticsEvent(this, 3,
					operationAggregate.getStartTimeMillis(), operationName);

			// The started event lists this operation's source and target entity names.
			event.setEntityNames(operationAggregate.getSourceEntityNames(),
					operationAggregate.getTargetEntityNames());

			for (StatisticsListener listener : this.listeners) {

				try {

					listener.operationStarted(event);

				} catch (Throwable e) {

					// Listener failures are ignored

				}

			}

		}

	}

	private void fireOperationEnded(OperationAggregate operationAggregate) {

		synchronized (this.listeners) {

			if (this.listeners.isEmpty()) {

				return;

			}

			StatisticsEvent event = new StatisticsEvent(this, 4,
					operationAggregate.getEndTimeMillis(),
					operationAggregate.wasSuccessful(),
					operationAggregate.getName());

			// The operation-ended event reports service totals so far together with this
			// operation's own counts.
			event.setServiceCounts(this.serviceAggregate
					.getCount(Indexes.INDEX_READ),
					this.serviceAggregate.getCount(Indexes.INDEX_WRITE_SUCCESS),
					this.serviceAggregate.getCount(Indexes.INDEX_WRITE_ERROR));

			event.setOperationCounts(operationAggregate
							.getCount(Indexes.INDEX_READ), operationAggregate
							.getCount(Indexes.INDEX_WRITE_SUCCESS),
							operationAggregate
							.getCount(Indexes.INDEX_WRITE_ERROR));

			for (StatisticsListener listener : this.listeners) {

				try {

					listener.operationEnded(event);

				} catch (Throwable e) {

					// Listener failures are ignored

				}

			}

		}

	}

	private void fireEntityStarted(OperationAggregate operationAggregate,
			EntityAccumulation entityAccumulation) {

		synchronized (this.listeners) {

			if (this.listeners.isEmpty()) {

				return;

			}

			// The entity-started event carries only the names and start time, with no counts.
			StatisticsEvent event = new StatisticsEvent(this, 5,
					entityAccumulation.getStartTimeMillis(), operationAggregate
							.getName(), entityAccumulation.getSourceName(),
					entityAccumulation.getTargetName());

			for (StatisticsListener listener : this.listeners) {

				try {

					listener.entityStarted(event);

				} catch (Throwable e) {

					// Listener failures are ignored

				}

			}

		}

	}

	private void fireEntityEnded(OperationAggregate operationAggregate,
			EntityAccumulation entityAccumulation) {

		synchronized (this.listeners) {

			if (this.listeners.isEmpty()) {

				return;

			}

			StatisticsEvent event = new StatisticsEvent(this, 6,
					entityAccumulation.getEndTimeMillis(), entityAccumulation
							.wasSuccessful(), operationAggregate.getName(),
					entityAccumulation.getSourceName(), entityAccumulation
							.getTargetName());

			// Reports service, operation and entity counts at three levels as they stand when the
			// entity ends.
			event.setServiceCounts(this.serviceAggregate
					.getCount(Indexes.INDEX_READ),
					this.serviceAggregate.getCount(Indexes.INDEX_WRITE_SUCCESS),
					this.serviceAggregate.getCount(Indexes.INDEX_WRITE_ERROR));

			event.setOperationCounts(operationAggregate
							.getCount(Indexes.INDEX_READ), operationAggregate
							.getCount(Indexes.INDEX_WRITE_SUCCESS),
							operationAggregate
							.getCount(Indexes.INDEX_WRITE_ERROR));

			event.setEntityCounts(entityAccumulation
					.getCount(Indexes.INDEX_READ), entityAccumulation
					.getCount(Indexes.INDEX_WRITE_SUCCESS), entityAccumulation
					.getCount(Indexes.INDEX_WRITE_ERROR));

			// The policy block is added only when the entity has policies. Each policy contributes
			// its apply success and error counts, taken in the order the names were registered.
			Collection<String> policyNames = entityAccumulation.getPolicyNames();

			if (!policyNames.isEmpty()) {

				event.setPolicyNames(policyNames);

				for (String policyName : policyNames) {

					PolicyAccumulation policyAccumulation = entityAccumulation
							.getPolicyAccumulation(policyName);

					event.setPolicyCounts(policyName,
							policyAccumulation.getCount(Indexes.INDEX_APPLY_SUCCESS),
							policyAccumulation.getCount(Indexes.INDEX_APPLY_ERROR));

				}

			}

			for (StatisticsListener listener : this.listeners) {

				try {

					listener.entityEnded(event);

				} catch (Throwable e) {

					// Listener failures are ignored

				}

			}

		}

	}

	private void fireRecordsProcessed(OperationAggregate operationAggregate,
			EntityAccumulation entityAccumulation) {

		synchronized (this.listeners) {

			if (this.listeners.isEmpty()) {

				return;

			}

			// The progress event uses the entity's start time and current success flag, plus
			// counts as of this write.
			StatisticsEvent event = new StatisticsEvent(this, 7,
					entityAccumulation.getStartTimeMillis(),
					entityAccumulation.wasSuccessful(), operationAggregate
							.getName(), entityAccumulation.getSourceName(),
					entityAccumulation.getTargetName());

			event.setServiceCounts(this.serviceAggregate
					.getCount(Indexes.INDEX_READ),
					this.serviceAggregate.getCount(Indexes.INDEX_WRITE_SUCCESS),
					this.serviceAggregate.getCount(Indexes.INDEX_WRITE_ERROR));

			event.setOperationCounts(operationAggregate
							.getCount(Indexes.INDEX_READ), operationAggregate
							.getCount(Indexes.INDEX_WRITE_SUCCESS),
							operationAggregate
							.getCount(Indexes.INDEX_WRITE_ERROR));

			event.setEntityCounts(entityAccumulation
					.getCount(Indexes.INDEX_READ), entityAccumulation
					.getCount(Indexes.INDEX_WRITE_SUCCESS), entityAccumulation
					.getCount(Indexes.INDEX_WRITE_ERROR));

			// Same policy block as in fireEntityEnded, so progress events report apply counts
			// gathered so far.
			Collection<String> policyNames = entityAccumulation.getPolicyNames();

			if (!policyNames.isEmpty()) {

				event.setPolicyNames(policyNames);

				for (String policyName : policyNames) {

					PolicyAccumulation policyAccumulation = entityAccumulation
							.getPolicyAccumulation(policyName);

					event.setPolicyCounts(policyName,
							policyAccumulation.getCount(Indexes.INDEX_APPLY_SUCCESS),
							policyAccumulation.getCount(Indexes.INDEX_APPLY_ERROR));

				}

			}

			for (StatisticsListener listener : this.listeners) {

				try {

					listener.recordsProcessed(event);

				} catch (Throwable e) {

					// Listener failures are ignored

				}

			}

		}

	}

	/**
	 * Returns whether the Stop request was received, i.e., whether a Stop
	 * request was received for this service.
	 * 
	 * @return whether the Stop request was received
	 * @see #setStopRequestReceived(boolean)
	 */
	@Override
	public boolean isStopRequestReceived() {

		// False until setStopRequestReceived changes it.
		return stopRequestedReceived;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.executor.component.statistics.StatisticsManager#setStopRequestReceived(boolean)
	 */
	@Override
	public void setStopRequestReceived(boolean stopRequestedReceived) {

		this.stopRequestedReceived = stopRequestedReceived;

	}

}
