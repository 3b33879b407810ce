/*
 * Implements the queue side of a JMS session. Receivers and senders made here are kept in two
 * Hashtables under new random UUID keys. close walks both tables, closes each entry and then
 * clears them, and it does this once per session. Queues come from a queue provider, either a new
 * LightQueueProvider or one the caller passes in, and text and bytes messages are built directly.
 * commit hands off to the abstract acknowledge that each concrete subclass defines.
 */
package com.ibm.nex.messaging.jms.session;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.messaging.jms.LightDirectoryQueue;
import com.ibm.nex.messaging.jms.LightQueue;
import com.ibm.nex.messaging.jms.LightQueueProvider;
import com.ibm.nex.messaging.jms.QueueProvider;
import com.ibm.nex.messaging.jms.message.LightBytesMessage;
import com.ibm.nex.messaging.jms.message.LightTextMessage;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.StreamMessage;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicSubscriber;

public abstract class LightAbstractQueueSession
	extends AbstractLoggable
	implements QueueSession, ProvidedConsumers {

	public final static String COPYRIGHT = "\ufffd Copyright Acme Systems 2008, 2009";
	
	/**
	 * Only stored and returned by this class's message listener accessors.
	 */
	protected MessageListener messageListener;
	/**
	 * Dispatchers keyed by consumer id: a random UUID for receivers from createReceiver, or the
	 * caller's id through registerConsumers. getConsumers hands out this same table, and close
	 * closes every entry in it.
	 */
	protected Hashtable<String,ProvidedMessageListenerDispatcher> consumers = new Hashtable<String, ProvidedMessageListenerDispatcher>();
	/**
	 * Senders keyed by a random UUID from createSender; close closes them all and empties the
	 * table.
	 */
	protected Hashtable<String,LightQueueSender> producers = new Hashtable<String, LightQueueSender>();

	private String id;
	protected boolean transacted;
	/**
	 * True only when the constructor mode equals Session.AUTO_ACKNOWLEDGE; CLIENT_ACKNOWLEDGE, for
	 * example, gives false.
	 */
	protected boolean acknowledgeMode;
	/*
	 * Acknowledge mode of the session as passed to the constructor.
	 */
	private int acknowledge;
    /**
     * Set at the end of a close that completes, so later calls to close return at once.
     */
    private boolean isClosed = false;
	
	/**
	 * Leaves id null until setId is called and leaves the acknowledge mode at 0.
	 */
	public LightAbstractQueueSession() {
	}
	
	public LightAbstractQueueSession(boolean transacted, int acknowledgeMode) {
		this.transacted = transacted;
		this.acknowledgeMode = (acknowledgeMode == Session.AUTO_ACKNOWLEDGE); 

		this.acknowledge = acknowledgeMode;
	}

	/**
	 * A null id is replaced with a random UUID string, so getId returns non-null after any call.
	 */
	public void setId(String id) {
		if (id == null) {
			id = UUID.randomUUID().toString();
		}
		
		this.id = id;
	}
	public String getId() {
		return id;
	}
	
	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createBrowser(javax.jms.Queue, java.lang.String)
	 */
	public QueueBrowser createBrowser(Queue queue, String messageSelector)
			throws JMSException {
		return null;
	}
	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createBrowser(javax.jms.Queue)
	 */
	public QueueBrowser createBrowser(Queue queue) throws JMSException {
		return null;
	}
	
	@Override
	public Hashtable<String, ProvidedMessageListenerDispatcher> getConsumers() {
		return consumers;
	}
	
	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createQueue(java.lang.String)
	 */
	public Queue createQueue(String queueName) throws JMSException {
		// Makes a new provider on each call. The cast requires the provider to return a LightQueue
		// or it throws ClassCastException, and a null result fails at getQueueId.
		QueueProvider queueProvider = new LightQueueProvider();
		
		LightQueue queue = (LightQueue) queueProvider.getQueue(queueName);
		
		debug(String.format("creating queue.", queue.getQueueId()));
		
		return (Queue) queue;
	}

	/**
	 * Registers a consumer within the current session.
	 * 
	 * @param queueId id under which the consumer is registered
	 * @param receiver message receiver (consumer)
	 * @throws JMSException thrown upon failure
	 */
	public void registerConsumers(String queueId, ProvidedMessageListenerDispatcher receiver) throws JMSException {
		debug(String.format("registering consumer.", queueId));
		
		// Putting an id that is already present replaces its dispatcher, and close then no longer
		// reaches the old one. Hashtable throws NullPointerException for a null id or receiver.
		consumers.put(queueId, receiver); 
	}
	
	public void unregisterConsumers(String queueId) throws JMSException {
		debug(String.format("unregistering consumer.", queueId));
		
		// Removing an unknown id does nothing.
		consumers.remove(queueId); 
	}
	
	/**
	 * Creates a queue given a queuename and its queue provider
	 * @param queueName the name of the queue to create
	 * @param provider the queue provider that contains the queue
	 * @return an instance of the queue specified
	 * @throws JMSException
	 */
	public Queue createQueue(String queueName, QueueProvider provider) throws JMSException {
		
		debug(String.format("creating queue.", queueName));
		
		// The queue comes straight from the given provider; a null provider throws
		// NullPointerException.
		return provider.getQueue(queueName);
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createReceiver(javax.jms.Queue, java.lang.String)
	 */
	public QueueReceiver createReceiver(Queue queue, String messageSelector) throws JMSException {
		debug(String.format("creating receiver.", ""));
				
		// The selector is not used. The receiver is registered before a directory queue starts
		// reading, so close still reaches it if initializeReading throws.
		QueueReceiver receiver = new LightQueueReceiver(queue, this);

		registerConsumer((ProvidedMessageListenerDispatcher)receiver);

		if (queue instanceof LightDirectoryQueue) {
			((LightDirectoryQueue)queue).initializeReading();
		}

		return receiver;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createReceiver(javax.jms.Queue)
	 */
	public QueueReceiver createReceiver(Queue queue) throws JMSException {
		debug(String.format("creating receiver.", ""));
		
		// Same as the selector form, called with a null selector.
		return createReceiver(queue, null);
	}

	/**
	 * Registers an instance of a ProvidedMessageListenerDispatcher
	 * @param receiver the receiver to register
	 * @throws JMSException
	 */
	protected void registerConsumer(ProvidedMessageListenerDispatcher receiver) throws JMSException {
		// Each receiver gets a new UUID, so two receivers never share an entry.
		String consumerID = UUID.randomUUID().toString();

		info(String.format("registering consumer as receiver %s", consumerID));

		registerConsumers(consumerID, receiver);
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createSender(javax.jms.Queue)
	 */
	public QueueSender createSender(Queue queue) throws JMSException {
		String producerID = UUID.randomUUID().toString();

		// Each call makes a separate sender, even for the same queue.
		LightQueueSender queueSender = new LightQueueSender(queue);
		
		producers.put(producerID, queueSender);

		info(String.format("registering producer as sender as %s", producerID));
		
		return queueSender;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createTemporaryQueue()
	 */
	public TemporaryQueue createTemporaryQueue() throws JMSException {
		return null;
	}
	
	/*
	 * Close any current consumer and producer registration
	 * 
	 * @see javax.jms.Session#close()
	 */
	@Override
	public void close() throws JMSException {
		// Repeated close calls return here without touching either table.
		if (isClosed) {
			return;
		}

		if (consumers.size() > 0) {
			Set<String> set = consumers.keySet();
			Iterator<String> iterator = set.iterator();
			
			while (iterator.hasNext()) {
				String consumerID = iterator.next();
				// Each dispatcher is cast to LightMessageConsumer, so anything else registered
				// through registerConsumers makes close throw ClassCastException. If one close
				// throws, the remaining entries stay open, the tables keep them and isClosed stays
				// false, so close can run again.
				ProvidedMessageListenerDispatcher dispatcher = consumers.get(consumerID);
				
				((LightMessageConsumer)dispatcher).close();
				
				info(String.format("closing consumer sessions %s", consumerID));
			}
			
			// Clearing after the loop rather than inside it keeps the keySet iterator valid.
			consumers.clear();
		}

		if (producers.size() > 0) {
			Set<String> set = producers.keySet();
			Iterator<String> iterator = set.iterator();
			
			while (iterator.hasNext()) {
				String producerID = iterator.next();
				LightQueueSender sender = producers.get(producerID);
				
				sender.close();

				info(String.format("closing producers sessions %s", producerID));

			}
			producers.clear();
		}
		
		// Reached only when every consumer and sender has closed without an exception.
		isClosed = true;

		info(String.format("closed sessions %s", getId()));

	}
	
	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#commit()
	 */
	public void commit() throws JMSException {
		// Commit consists only of the subclass's acknowledge, so it does exactly what that method
		// does.
		acknowledge();
	}

	/**
	 * Each subclass decides what acknowledging means, and commit relies on that choice.
	 */
	public abstract void acknowledge() throws JMSException;
	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createBytesMessage()
	 */
	public BytesMessage createBytesMessage() throws JMSException {
		// Returns a new empty message on each call; the message is not tied to this session.
		return new LightBytesMessage();
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createConsumer(javax.jms.Destination, java.lang.String, boolean)
	 */
	public MessageConsumer createConsumer(Destination destination,
			String messageSelector, boolean NoLocal) throws JMSException {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createConsumer(javax.jms.Destination, java.lang.String)
	 */
	public MessageConsumer createConsumer(Destination destination,
			String messageSelector) throws JMSException {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createConsumer(javax.jms.Destination)
	 */
	public MessageConsumer createConsumer(Destination destination)
			throws JMSException {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createDurableSubscriber(javax.jms.Topic, java.lang.String, java.lang.String, boolean)
	 */
	public TopicSubscriber createDurableSubscriber(Topic topic, String name,
			String messageSelector, boolean noLocal) throws JMSException {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createDurableSubscriber(javax.jms.Topic, java.lang.String)
	 */
	public TopicSubscriber createDurableSubscriber(Topic topic, String name)
			throws JMSException {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createMapMessage()
	 */
	public MapMessage createMapMessage() throws JMSException {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createMessage()
	 */
	public Message createMessage() throws JMSException {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createObjectMessage()
	 */
	public ObjectMessage createObjectMessage() throws JMSException {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createObjectMessage(java.io.Serializable)
	 */
	public ObjectMessage createObjectMessage(Serializable object)
			throws JMSException {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createProducer(javax.jms.Destination)
	 */
	public MessageProducer createProducer(Destination destination)
			throws JMSException {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createStreamMessage()
	 */
	public StreamMessage createStreamMessage() throws JMSException {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createTemporaryTopic()
	 */
	public TemporaryTopic createTemporaryTopic() throws JMSException {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#createTextMessage()
	 */
	public TextMessage createTextMessage() throws JMSException {
		// Returns a new message with null text; serializing it writes the -1 marker for null.
		return new LightTextMessage();
	}

	public TextMessage createTextMessage(String text) throws JMSException {
		// The text is stored as given, including null.
		return new LightTextMessage(text);
	}

	public Topic createTopic(String topicName) throws JMSException {
		return null;
	}
	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#getAcknowledgeMode()
	 */
	@Override
	public int getAcknowledgeMode() throws JMSException {
		// Returns the int passed to the constructor, not the boolean acknowledgeMode; it is 0
		// after the no-argument constructor.
		return acknowledge;
	}
	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#getMessageListener()
	 */
	public MessageListener getMessageListener() throws JMSException {
		return messageListener;
	}
	/* (non-Javadoc)
	 * @see javax.jms.QueueSession#getTransacted()
	 */
	public boolean getTransacted() throws JMSException {
		return false;
	}

	public void recover() throws JMSException {
		
	}

	public void rollback() throws JMSException {
		
	}

	public void run() {

	}

	public void setMessageListener(MessageListener listener)
			throws JMSException {
		messageListener = listener;
	}

	public void unsubscribe(String name) throws JMSException {
		
	}
}
