/*
 * Delivers each published notification synchronously, on the caller's thread, to registered
 * consumers whose filter accepts it or who have no filter. The consumer list, the filter map and
 * the two statistics are all changed while holding the lock on the consumer list. A consumer is
 * kept at most once in registration order, and each add replaces or clears its filter.
 */
package com.ibm.nex.notification.component;

import com.ibm.nex.common.component.AbstractProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A default <code>NotificationProvider</code> implementation class.
 */
public class DefaultNotificationProvider
	extends AbstractProvider
	implements NotificationProvider, DefaultNotificationProviderMBean
{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.notification.component/src/main/java/com/ibm/nex/notification/component/DefaultNotificationProvider.java,v 1.1 2008-07-23 19:09:31 devuser Exp $";
	
	/**
	 * Registration order here is the delivery order used by publish.
	 */
	private List<NotificationConsumer> consumers = new ArrayList<NotificationConsumer>();
	/**
	 * A consumer with no entry here receives every notification.
	 */
	private Map<NotificationConsumer, NotificationFilter> filters = new HashMap<NotificationConsumer, NotificationFilter>();
	/**
	 * Counts every publish call, including those made while no consumer is registered.
	 */
	private long count;
	private long lastNotificationTime;
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.notification.component.NotificationProvider#addNotificationConsumer(com.ibm.nex.notification.component.NotificationConsumer, com.ibm.nex.notification.component.NotificationFilter)
	 */
	@Override
	public void addNotificationConsumer(NotificationConsumer consumer, NotificationFilter filter)
	{
		if (consumer == null)
			throw new IllegalArgumentException("The argument 'consumer' is null");
		
		synchronized (this.consumers) 
		{
			// The contains check uses equals, so re-adding a consumer keeps its first position and
			// only updates its filter.
			if (!this.consumers.contains(consumer)) 
				this.consumers.add(consumer);
			
			// A null filter drops any earlier filter, so re-adding with null widens the consumer
			// to all notifications.
			if (filter != null) 
				this.filters.put(consumer, filter);
			else 
				this.filters.remove(consumer);
		}	
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.notification.component.NotificationProvider#addNotificationConsumer(com.ibm.nex.notification.component.NotificationConsumer)
	 */
	@Override
	public void addNotificationConsumer(NotificationConsumer consumer)
	{
		// Passing null clears a filter set by an earlier two-argument call.
		this.addNotificationConsumer(consumer, null);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.notification.component.NotificationProvider#removeNotificationConsumer(com.ibm.nex.notification.component.NotificationConsumer)
	 */
	@Override
	public void removeNotificationConsumer(NotificationConsumer consumer)
	{
		if (consumer == null)
			throw new IllegalArgumentException("The argument 'consumer' is null");
		
		synchronized (this.consumers) 
		{
			// Removing a consumer that was never added changes nothing.
			this.filters.remove(consumer);
			this.consumers.remove(consumer);
		}	
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.notification.component.NotificationPublisher#publish(com.ibm.nex.notification.component.Notification)
	 */
	@Override
	public void publish(Notification notification)
	{
		if (notification == null)
			throw new IllegalArgumentException("The argument 'notification' is null");
		
		synchronized (this.consumers)
		{
			// Statistics are updated before the empty check, so publishing with no consumers still
			// advances the count and time.
			this.lastNotificationTime = System.currentTimeMillis();
			this.count++;
			
			if (this.consumers.isEmpty()) 
				return;
			
			for (NotificationConsumer consumer : this.consumers)
			{
				NotificationFilter filter = this.filters.get(consumer);
				
				if ((filter == null)||(filter.wantsNotification(notification)))
				{
					// Any Throwable from one consumer is swallowed so later consumers still
					// receive the notification.
					try { consumer.consume(notification); }
					catch (Throwable t) { /* failures of a consumer are ignored */ }
				}
			}
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.notification.component.DefaultNotificationProviderMBean#getLastNotificationTime()
	 */
	@Override
	public long getLastNotificationTime()
	{
		return this.lastNotificationTime;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.notification.component.DefaultNotificationProviderMBean#getCount()
	 */
	@Override
	public long getCount()
	{
		return this.count;
	}
	
	/**
	 * Resets only the statistics; registered consumers and filters are kept.
	 */
	protected void doInit()
	{
		this.count = 0;
		this.lastNotificationTime = 0;
	}
	
	protected void doDestroy()
	{
	}
}
