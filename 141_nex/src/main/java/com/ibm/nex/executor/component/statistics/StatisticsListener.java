package com.ibm.nex.executor.component.statistics;

import java.util.EventListener;

/**
 * An interface for classes required to receive and process statistics events.
 * This interface subclasses the EventListener interface.
 * 
 * @see StatisticsEvent
 */
public interface StatisticsListener extends EventListener {

	/**
	 * @param event A StatisticsEvent instance.
	 */
	public void serviceStarted(StatisticsEvent event);

	/**
	 * @param event A StatisticsEvent instance.
	 */
	public void serviceEnded(StatisticsEvent event);

	/**
	 * @param event A StatisticsEvent instance.
	 */
	public void operationStarted(StatisticsEvent event);

	/**
	 * @param event A StatisticsEvent instance.
	 */
	public void operationEnded(StatisticsEvent event);

	/**
	 * @param event A StatisticsEvent instance.
	 */
	public void entityStarted(StatisticsEvent event);

	/**
	 * @param event A StatisticsEvent instance.
	 */
	public void entityEnded(StatisticsEvent event);

	/**
	 * @param event A StatisticsEvent instance.
	 */
	public void recordsProcessed(StatisticsEvent event);

}
