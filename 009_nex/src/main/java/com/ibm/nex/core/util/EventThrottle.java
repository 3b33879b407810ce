package com.ibm.nex.core.util;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

/**
 * This class accepts events and allows them to be retrieved later. It
 * maintains the events within an internal buffer to control the events
 * that are stored. A fixed buffer capacity guards against excessive
 * memory consumption. A time-to-live value guards against over-delay.
 * 
 * @param <E>
 *            the type of events handled by this throttle. it must be a
 *            subclass of {@link EventObject}. This restriction improves
 *            type-checking but is otherwise non-functional.
 */
public class EventThrottle<E extends EventObject>
{

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";

	/**
	 * Circular buffer of reusable slots; the array also serves as the lock for every access to
	 * head, tail, count and the statistics counters.
	 */
	private EventSlot<E>[] slots;

	/**
	 * Index of the next slot to write, always in the range 0 to capacity - 1.
	 */
	private int head = 0;

	/**
	 * Index of the oldest stored event; it equals head both when the buffer is empty and when it
	 * is full, so count tells the two apart.
	 */
	private int tail = 0;

	private long ttl;

	/*
	 * Keep track of the count because the event order does not
	 * necessarily indicate the data or slot occupancy. Initialize to
	 * zero.
	 */
	private int count;

	/**
	 * Non-expired events lost to overwriting; cleared on each read.
	 */
	private int overwrittenCount = 0;

	private int expiredCount = 0;

	/**
	 * Creates an event throttle with the specified capacity that
	 * discards entries older than the specified time-to-live value.
	 * 
	 * @param capacity
	 *            the maximum number of events to store. This controls
	 *            the size of the fixed internal buffer.
	 * @param ttl
	 *            the elapsed number of milliseconds to retain events.
	 *            Stored events are discarded and ignored after this
	 *            time has expired.
	 */
	@SuppressWarnings("unchecked")
	public EventThrottle(int capacity, long ttl)
	{
		if (capacity < 1)
		{
			throw new IllegalArgumentException("The argument 'size' is zero or negative");
		}
		if (ttl < 0)
		{
			throw new IllegalArgumentException("The argument 'ttl' is negative");
		}

		// Java does not permit the direct creation of generic arrays.
		EventSlot<E>[] slots = new EventSlot[capacity];
		// Capacity is fixed from here on; slots are created lazily on first write.
		this.slots = slots;
		this.ttl = ttl;
	}

	/**
	 * The maximum number of events that can be stored. this value does
	 * not change after an instance of this class is created.
	 * 
	 * @return the number of possible events.
	 */
	public int getCapacity()
	{
		return slots.length;
	}

	/**
	 * The events stored are discarded after this amount of time has
	 * elapsed.
	 * 
	 * @return the life time of events.
	 */
	public long getTTL()
	{
		return ttl;
	}

	/**
	 * The number of events contained within this throttle. This is the
	 * number of event objects that have been previously added but not
	 * yet retrieved, including events that have expired but have not
	 * yet been discarded. It never exceeds the capacity.
	 * 
	 * @return the number of events contained within this throttle.
	 */
	public int getCount()
	{
		synchronized (slots)
		{
			return count;
		}
	}

	/**
	 * The number of events that have been overwritten since the last
	 * call to check this count. The count gets cleared when asked. This
	 * value could be used as a clear indication that the throttle
	 * capacity should be increased.
	 * 
	 * @return the number of non-expired events that have been
	 *         overwritten.
	 */
	public int getOverwrittenCount()
	{
		synchronized (slots)
		{
			int result = overwrittenCount;
			overwrittenCount = 0;
			return result;
		}
	}

	/**
	 * The number of events that have been expired since the last call
	 * to check this count. The count gets cleared when asked. This
	 * value could be used as a clear indication that the throttle
	 * time-to-live value should be increased.
	 * 
	 * @return the number of events that have expired.
	 */
	public int getExpiredCount()
	{
		synchronized (slots)
		{
			int result = expiredCount;
			expiredCount = 0;
			return result;
		}
	}

	/**
	 * Adds an event to this throttle. This event may be retrieved later
	 * provided that the time-to-live value has not been exceeded and
	 * the event has not been overwritten by newer events.
	 * 
	 * @param event
	 *            the event to add.
	 */
	public void addEvent(E event)
	{
		if (event == null)
		{
			throw new IllegalArgumentException("The argument 'event' is null");
		}

		// The timestamp is taken before locking, so it records arrival time rather than the moment
		// the lock was acquired.
		long millis = System.currentTimeMillis();
		synchronized (slots)
		{
			// Prepare the slot at the head, if necessary
			if (slots[head] == null)
			{
				// The slot has never been used
				slots[head] = new EventSlot<E>();
			}
			else
			{
				// A slot that getEvent has emptied holds a null event and is not counted as
				// overwritten.
				if (slots[head].isOccupied())
				{
					// A pending event will get overwritten
					if (slots[head].hasExpired(ttl, millis))
					{
						expiredCount++;
					}
					else
					{
						overwrittenCount++;
					}
				}
			}

			// Do the work
			slots[head].setEvent(event);
			slots[head].setMillis(millis);
			// Once full, count stays at capacity and each add replaces the oldest event instead.
			if (count < slots.length)
			{
				count++;
			}

			// Move the slot pointers
			advanceHead();
		}
	}

	/**
	 * Retrieves the oldest unexpired events that has not been
	 * previously retrieved. This will always remove an event from the
	 * collection provided that one exists, regardless of the reason
	 * that no event is returned. Therefore, repeated calls will
	 * eventually consume all entries. If no valid entries are
	 * remaining, the returned value will be null. This may be because
	 * there have been no additional entries or because all entries have
	 * expired.
	 * 
	 * @return the oldest unexpired entry, or null if no valid entries
	 *         are available.
	 */
	public E getEvent()
	{
		long millis = System.currentTimeMillis();
		synchronized (slots)
		{
			// Expired events are removed and counted rather than returned, so one call may drain
			// several slots before finding a live event.
			while (count > 0)
			{
				E event = slots[tail].getEvent();
				boolean expired = slots[tail].hasExpired(ttl, millis);

				// Clearing the event marks the slot unoccupied and drops the reference while
				// keeping the slot object for reuse.
				slots[tail].setEvent(null);
				advanceTail();
				count--;

				if (!expired)
				{
					return event;
				}
				else
				{
					expiredCount++;
				}
			}

			// The loop never returned an event
			return null;
		}
	}

	/**
	 * Retrieves all valid events that have not been previously
	 * retrieved. This repeatedly removes entries from the collection
	 * and returns the valid ones. If no valid entries are remaining, a
	 * list of size zero will be returned. This will happen when there
	 * have been no additional entries or when all entries have expired.
	 * 
	 * @return a list of all valid entries, or an empty list if no
	 *         valid entries are available.
	 */
	public List<E> getEvents()
	{
		List<E> events = new ArrayList<E>();
		// Each getEvent call locks separately, so events added by other threads during the drain
		// can also be collected.
		do
		{
			E event = getEvent();
			if (event != null)
			{
				events.add(event);
			}
			else
			{
				break;
			}
		}
		while (events.size() <= slots.length);

		return events;
	}

	private void advanceHead()
	{
		head++;
		if (head == slots.length)
		{
			head = 0;
		}

		// With a full buffer the head has just overwritten the oldest slot, so the tail follows
		// it; for example, with capacity 3, after the fourth add head and tail are both 1.
		if (count == slots.length)
		{
			/*
			 * When the buffer is full, move the tail along with each
			 * overwrite so that it points to the oldest event
			 */
			tail = head;
		}
	}

	private void advanceTail()
	{
		tail++;
		if (tail == slots.length)
		{
			tail = 0;
		}
	}

	private static class EventSlot<E extends EventObject>
	{

		private E event;

		private long millis;

		public EventSlot()
		{
		}

		public E getEvent()
		{
			return event;
		}

		public void setEvent(E event)
		{
			this.event = event;
		}

		public long getMillis()
		{
			return millis;
		}

		public void setMillis(long millis)
		{
			this.millis = millis;
		}

		private boolean isOccupied()
		{
			if (event != null)
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		public boolean hasExpired(long ttl, long millis)
		{
			// An event aged exactly ttl still counts as live; with ttl 0, only events from an
			// earlier millisecond have expired.
			if (this.millis + ttl < millis)
			{
				return true;
			}
			else
			{
				return false;
			}
		}

	}

}
