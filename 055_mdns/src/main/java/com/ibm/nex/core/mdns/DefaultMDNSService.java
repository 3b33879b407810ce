/*
 * Keeps a table of local and remote service records, keyed by name, and exchanges them as
 * DNS-style messages over the mDNS multicast group. Local callers register services, which are
 * announced at once. Incoming datagrams are parsed and either answered (questions about local
 * services) or merged into the table (SRV announcements and zero-TTL PTR goodbyes). The monitor of
 * the services map guards the table and also wakes discoverService, which sends questions with
 * growing pauses. A background cleaner drops expired entries every five seconds, each change is
 * reported to listeners registered for that name, and setDatagramService must be called before
 * initialization.
 */
package com.ibm.nex.core.mdns;

import com.ibm.nex.core.datagram.DatagramEvent;
import com.ibm.nex.core.datagram.DatagramListener;
import com.ibm.nex.core.datagram.DatagramService;
import com.ibm.nex.core.datagram.Receiver;
import com.ibm.nex.core.datagram.Sender;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.lifecycle.AbstractRunnable;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultMDNSService extends AbstractLifecycle implements MDNSService, DatagramListener {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
		
	private DatagramService datagramService;
	private Sender sender;
	private Receiver receiver;
	private String hostName;
	
	/**
	 * Per service name, listeners told about timeouts (about to time out, timed out); a name's
	 * list is dropped once it becomes empty, so fire methods stop at the null check.
	 */
	private Map<String, List<ServiceProviderListener>> serviceProviderListeners = new HashMap<String, List<ServiceProviderListener>>();
	/**
	 * Per service name, listeners told when an entry is registered, updated or unregistered,
	 * whether the change came from a local call or from the network.
	 */
	private Map<String, List<ServiceConsumerListener>> serviceConsumerListeners = new HashMap<String, List<ServiceConsumerListener>>();
	
	private RecordFactory recordFactory = new RecordFactory();
	/**
	 * One entry per service name, local and remote alike; its monitor also serves as the
	 * wait/notify signal for discoverService, so every change to it calls notifyAll.
	 */
	private Map<String, ServiceInformation> services = new HashMap<String, ServiceInformation>();
			
	private CacheCleaner cacheCleaner;

	public DatagramService getDatagramService() {
		return datagramService;
	}

	public void setDatagramService(DatagramService datagramService) {
		this.datagramService = datagramService;
	}

	/**
	 * Method addServiceProviderListener.
	 * @param name String
	 * @param serviceProviderListener ServiceProviderListener
	 */
	public void addServiceProviderListener(String name, ServiceProviderListener serviceProviderListener) {
		// A null name is rejected, but a null listener is silently ignored; adding the same
		// listener twice keeps a single copy.
		ensureIsInitialized();
		
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		if (serviceProviderListener == null) {
			return;
		}

		synchronized (serviceProviderListeners) {
			List<ServiceProviderListener> listeners = serviceProviderListeners.get(name);
			if (listeners == null) {
				listeners = new ArrayList<ServiceProviderListener>();
				serviceProviderListeners.put(name, listeners);
			}
			if (!listeners.contains(serviceProviderListener)) {
				listeners.add(serviceProviderListener);
			}
		}
	}
	
	/**
	 * Method removeServiceProviderListener.
	 * @param name String
	 * @param serviceProviderListener ServiceProviderListener
	 */
	public void removeServiceProviderListener(String name, ServiceProviderListener serviceProviderListener) {
		ensureIsInitialized();
		
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		if (serviceProviderListener == null) {
			return;
		}
		
		synchronized (serviceProviderListeners) {
			List<ServiceProviderListener> listeners = serviceProviderListeners.get(name);
			// Removing from a name with no listeners, or a listener never added, does nothing.
			if (listeners == null) {
				return;
			}
			if (listeners.contains(serviceProviderListener)) {
				listeners.remove(serviceProviderListener);
				if (listeners.isEmpty()) {
					serviceProviderListeners.remove(name);
				}
			}
		}
	}
	
	/**
	 * Method addServiceConsumerListener.
	 * @param name String
	 * @param serviceConsumerListener ServiceConsumerListener
	 */
	public void addServiceConsumerListener(String name, ServiceConsumerListener serviceConsumerListener) {
		ensureIsInitialized();

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		if (serviceConsumerListener == null) {
			return;
		}
		
		synchronized (serviceConsumerListeners) {
			List<ServiceConsumerListener> listeners = serviceConsumerListeners.get(name);
			if (listeners == null) {
				listeners = new ArrayList<ServiceConsumerListener>();
				serviceConsumerListeners.put(name, listeners);
			}
			if (!listeners.contains(serviceConsumerListener)) {
				listeners.add(serviceConsumerListener);
			}
		}
	}
	
	/**
	 * Method removeServiceConsumerListener.
	 * @param name String
	 * @param serviceConsumerListener ServiceConsumerListener
	 */
	public void removeServiceConsumerListener(String name, ServiceConsumerListener serviceConsumerListener) {
		ensureIsInitialized();
		
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		if (serviceConsumerListener == null) {
			return;
		}
		
		synchronized (serviceConsumerListeners) {
			List<ServiceConsumerListener> listeners = serviceConsumerListeners.get(name);
			if (listeners == null) {
				return;
			}
			if (listeners.contains(serviceConsumerListener)) {
				listeners.remove(serviceConsumerListener);
				if (listeners.isEmpty()) {
					serviceConsumerListeners.remove(name);
				}
			}
		}
	}

	/**
	 * Method registerService.
	 * @param serviceInformation ServiceInformation
	 */
	public void registerService(ServiceInformation serviceInformation) {
		ensureIsInitialized();
		
		if (serviceInformation == null) {
			throw new IllegalArgumentException("The argument 'serviceInformation' is null");
		}
		String name = serviceInformation.getName();
		if (name == null) {
			throw new IllegalArgumentException("The argument 'serviceInformation' contains null name");
        }
		if (!serviceInformation.isLocal()) {
			throw new IllegalArgumentException("The argument 'serviceInformation' denotes a non-local service");
		}
		long ttl = serviceInformation.getTTL();
		if (ttl == 0L) {
			throw new IllegalArgumentException("The argument 'serviceInformation' contains zero TTL");
		}
		List<InetAddress> addresses = serviceInformation.getAddresses();
		if (addresses == null) {
			throw new IllegalArgumentException("The argument 'serviceInformation' contains null addresses");
		}
		if (addresses.isEmpty()) {
			throw new IllegalArgumentException("The argument 'serviceInformation' contains empty addresses");
		}

		// Stamping the time here starts the TTL clock, so hasTimedOut and the announced remaining
		// TTL both count from this call.
		serviceInformation.setMillis(System.currentTimeMillis());
		
		boolean registered;
		synchronized (services) {
			// Re-registering an existing name replaces the entry and is reported as an update
			// rather than a registration.
			if (services.containsKey(name)) {
				registered = false;
			} else {
				registered = true;
			}
			services.put(name, serviceInformation);
			services.notifyAll();
		}
		
		if (registered) {
			fireServiceHasBeenRegistered(name);
		} else {
			fireServiceHasBeenUpdated(name);
		}
		// Announcing after the listeners run means the announcement carries nearly the full TTL;
		// sendRegistrationResponse subtracts elapsed whole seconds.
		sendRegistrationResponse(serviceInformation);
	}
	
	/**
	 * Method unregisterService.
	 * @param serviceInformation ServiceInformation
	 */
	public void unregisterService(ServiceInformation serviceInformation) {
		ensureIsInitialized();

		if (serviceInformation == null) {
			throw new IllegalArgumentException("The argument 'serviceInformation' is null");
		}
		String name = serviceInformation.getName();
		if (name == null) {
			throw new IllegalArgumentException("The argument 'serviceInformation' contains null name");
        }
		if (!serviceInformation.isLocal()) {
			throw new IllegalArgumentException("The argument 'serviceInformation' denotes a non-local service");
		}
		
		boolean unregistered;
		synchronized (services) {
			// Removal is by name only, so whatever entry holds that name is removed, even if it is
			// a different object from the argument.
			if (services.containsKey(name)) {
				services.remove(name);
				services.notifyAll();
				unregistered = true;
			} else {
				unregistered = false;
			}
		}
		
		if (unregistered) {
			fireServiceHasBeenUnregistered(name);
			// The goodbye message is sent only when something was actually removed, so
			// unregistering an unknown name is silent on the network too.
			sendUnregistrationResponse(serviceInformation);
		}
	}

	/**
	 * Method unregisterService.
	 * @param name String
	 */
	public void unregisterService(String name) {
		ensureIsInitialized();
		
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
        }
		
		ServiceInformation serviceInformation;
		synchronized (services) {
			serviceInformation = services.get(name);
		}
		if (serviceInformation == null) {
			return;
		}
		// The delegate rejects non-local entries, so calling this with the name of a service
		// learned from the network throws IllegalArgumentException.
		unregisterService(serviceInformation);
	}
	
	/**
	 * Method hasService.
	 * @param name String
	 * @return boolean
	 */
	public boolean hasService(String name) {
		ensureIsInitialized();
		
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
        }
		
		ServiceInformation serviceInformation;
		synchronized (services) {
			serviceInformation = services.get(name);
		}
		if (serviceInformation == null) {
			return false;
		}
		// Expired entries count as absent here even before the cleaner removes them.
		return !serviceInformation.hasTimedOut();
	}
	
	/**
	 * Method getService.
	 * @param name String
	 * @return ServiceInformation
	 */
	public ServiceInformation getService(String name) {
		ensureIsInitialized();
		
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
        }

		ServiceInformation serviceInformation;
		synchronized (services) {
			serviceInformation = services.get(name);
		}
		if (serviceInformation == null) {
			return null;
		}
		if (serviceInformation.hasTimedOut()) {
			return null;
		}
		return serviceInformation;
	}
	
	/**
	 * Method discoverService.
	 * @param name String
	 * @param timeout long
	 * @return ServiceInformation
	 */
	public ServiceInformation discoverService(String name, long timeout) {
		ensureIsInitialized();

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
        }
		if (timeout < 0L) {
			throw new IllegalArgumentException("The argument 'timeout' is negative");
		}
		
		long threshold = System.currentTimeMillis() + timeout;
		// The first pause is 2000 ms and doubles after each question. With timeout 5000, questions
		// go out at about 0 and 2000 ms; after the 4000 ms wait the clock is past the threshold,
		// so the loop ends with null.
		long millis = 2000L;
			
		do {
			ServiceInformation serviceInformation;
			synchronized (services) {
				serviceInformation = services.get(name);
			}
			if (serviceInformation != null) {
				// Any stored entry ends the search at once, local or remote.
				return serviceInformation;
			}
				
			sendServiceQuestion(name);
				
			synchronized (services) {
				try {
					// The wait ends early when any change to the table calls notifyAll, after
					// which the table is checked again.
					services.wait(millis);
				} catch (InterruptedException exception) {
					// The interrupt is treated as giving up; wait clears the thread's interrupted
					// status, and it is not restored here.
					return null;
				}
			}
			
			millis *= 2L;
		} while (System.currentTimeMillis() <= threshold);
		return null;
	}
	
	/**
	 * Method datagramReceived.
	 * @param datagramEvent DatagramEvent
	 */
	public void datagramReceived(DatagramEvent datagramEvent) {
		byte[] data = datagramEvent.getData();
		// Datagrams shorter than 12 bytes or longer than 65535 bytes are dropped before parsing.
		if (data.length < 12 || data.length > 65535) {
			return;
		}
				
		Parser parser = new Parser(data);
		Message message;
		try {
			message = parser.parse();
		} catch (ParserException pe) {
			// Malformed messages are dropped silently, so one bad packet never reaches the table
			// or listeners.
			return;
		}

		if (message.isQuery()) {
			handleQuery(message);
		} else {
			handleResponse(message);
		}
	}

	/**
	 * Method doInit.
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doInit()
	 */
	@Override
	protected void doInit() {
		if (datagramService == null) {
			throw new IllegalStateException("A datagram service has not been set");
		}
		
		try {
			InetAddress address = InetAddress.getByName("224.0.0.251");
			int port = 5353;
			sender = datagramService.createSender(address, port);
			// Sender and receiver share the same group and port, so this service also receives its
			// own multicasts; handleServiceRegistration ignores echoes of local entries.
			receiver = datagramService.createReceiver(address, port, 255);
		} catch (UnknownHostException e) {
			throw new RuntimeException("Unable to obtain INET address for mDNS UDP address (224.0.0.251)", e);
		}
		
		try {
			hostName = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			// If the local host name cannot be resolved, HOSTNAME from the environment is used,
			// then "localhost"; this name is the default SRV target and the authority target in
			// questions.
			hostName = System.getenv("HOSTNAME");
			if (hostName == null) {
				hostName = "localhost";
			}
		}
		
		cacheCleaner = new CacheCleaner();
		cacheCleaner.init();
		
		// The listener is attached last, so datagram handling never sees a null hostName or a
		// missing cache cleaner.
		receiver.addDatagramListener(this);
	}

	/**
	 * Method doDestroy.
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doDestroy()
	 */
	@Override
	protected void doDestroy() {
		if (receiver != null) {
			// Detaching before closing stops callbacks from arriving while the receiver shuts
			// down.
			receiver.removeDatagramListener(this);
			receiver.close();
			receiver = null;
		}
		
		if (cacheCleaner != null) {
			cacheCleaner.destroy();
		}
		
		if (sender != null) {
			sender.close();
			sender = null;
		}
		
		datagramService = null;
	}
	
	private void handleQuery(Message message) {
		// Only the question shape that sendServiceQuestion builds is answered: an ANY question
		// plus an SRV authority naming the service.
		if (message.hasQuestion(RecordTypes.ANY) && message.hasAuthority(RecordTypes.SRV)) {
			handleServiceQuestion(message);
		}
	}

	private void handleServiceQuestion(Message message) {
		ResourceRecord srvAuthority = message.getAuthority(RecordTypes.SRV);
		String name = srvAuthority.getName();
		ServiceInformation serviceInformation;
		synchronized (services) {
			serviceInformation = services.get(name);
		}
		// Remote entries are never re-announced, only services registered on this host.
		if (serviceInformation != null && serviceInformation.isLocal()) {
			sendRegistrationResponse(serviceInformation);
		}
	}

	private void handleResponse(Message message) {
		// SRV is checked first, so a registration that also carries PTR answers is handled as a
		// registration; only messages with PTR answers and no SRV answer reach the unregistration
		// path.
		if (message.hasAnswer(RecordTypes.SRV)) {
			handleServiceRegistration(message);
		} else if (message.hasAnswer(RecordTypes.PTR)) {
			handleServiceUnregistration(message);
		}
	}
	
	private void handleServiceRegistration(Message message) {
		ResourceRecord srvAnswer = message.getAnswer(RecordTypes.SRV);
		String srvName = srvAnswer.getName();
		String target = srvAnswer.getTarget();
		
		List<InetAddress> addresses = getAddressesForName(message, target);
		// Without an A or AAAA record for the SRV target among the additionals, the announcement
		// is ignored entirely.
		if (addresses == null) {
			return;
		}
		
		ServiceInformation serviceInformation;
		boolean registered;
		synchronized (services) {
			serviceInformation = services.get(srvName);
		}
		if (serviceInformation != null && serviceInformation.isLocal()) {
			// Local registrations win: a network announcement, including this host's own echoed
			// multicast, never overwrites them.
			return;
		}
		if (serviceInformation == null) {
			registered = true;
			serviceInformation = new ServiceInformation();
			serviceInformation.setName(srvName);
			serviceInformation.setLocal(false);
		} else {
			registered = false;
		}
		// Each announcement restarts the entry's TTL clock with the TTL carried in the SRV record.
		serviceInformation.setMillis(System.currentTimeMillis());
		serviceInformation.setTTL(srvAnswer.getTTL());
		serviceInformation.setPriority(srvAnswer.getPriority());
		serviceInformation.setWeight(srvAnswer.getWeight());
		serviceInformation.setPort(srvAnswer.getPort());
		serviceInformation.setTarget(target);
		serviceInformation.setAddresses(addresses);
		serviceInformation.setText(getTextForName(message, srvName));
		serviceInformation.setPointers(getPointers(message));
		
		synchronized (services) {
			services.put(srvName, serviceInformation);
			services.notifyAll();
		}
		
		if (registered) {
			fireServiceHasBeenRegistered(srvName);
		} else {
			fireServiceHasBeenUpdated(srvName);
		}
	}

	/**
	 * Returns null rather than an empty list when no address record matches, which the caller
	 * treats as "ignore message".
	 */
	private List<InetAddress> getAddressesForName(Message message, String name) {
		List<InetAddress> addresses = null;
		for (ResourceRecord additional : message.getAdditionals()) {
			// The names must match exactly, case included.
			if ((additional.getType() == RecordTypes.A || additional.getType() == RecordTypes.AAAA) && additional.getName().equals(name)) {
				if (addresses == null) {
					addresses = new ArrayList<InetAddress>(); 
				}
				addresses.add(additional.getAddress());
			}
		}
		return addresses;
	}
	
	private Map<String, String> getTextForName(Message message, String name) {
		// The first TXT answer whose name equals the service name wins; null means no text.
		for (ResourceRecord answer : message.getAnswers()) {
			if (answer.getType() == RecordTypes.TXT && answer.getName().equals(name)) {
				return answer.getText();
			}
		}
		return null;
	}
	
	/**
	 * Null when there are no PTR answers, matching the null check in sendRegistrationResponse.
	 */
	private List<Pointer> getPointers(Message message) {
		List<ResourceRecord> answers = message.getAnswers(RecordTypes.PTR);
		if (answers.isEmpty()) {
			return null;
		}
		
		List<Pointer> pointers = new ArrayList<Pointer>();
		for (ResourceRecord answer : answers) {
			pointers.add(new Pointer(answer.getName(), answer.getTTL(), answer.getClazz(), answer.getDestination()));
		}
		
		return pointers;
	}
	
	private void handleServiceUnregistration(Message message) {
		for (ResourceRecord answer : message.getAnswers()) {
			if (answer.getType() != RecordTypes.PTR) {
				continue;
			}
			
			long ttl = answer.getTTL();
			// Only zero-TTL PTR answers count as goodbyes; other PTRs are skipped.
			if (ttl != 0L) {
				continue;
			}
			
			String destination = answer.getDestination();
			
			boolean unregistered;
			synchronized (services) {
				// The PTR destination is the table key; sendUnregistrationResponse puts the
				// service name there.
				ServiceInformation existing = services.get(destination);
				// Goodbyes from the network only remove remote entries, so a local registration
				// cannot be removed remotely.
				if (existing != null && !existing.isLocal()) {
					services.remove(destination);
					services.notifyAll();
					unregistered = true;
				} else {
					unregistered = false;
				}
			}
			
			if (unregistered) {
				fireServiceHasBeenUnregistered(destination);
			}
		}
	}

	private void sendRegistrationResponse(ServiceInformation serviceInformation) {
		String name = serviceInformation.getName();
        long ttl = serviceInformation.getTTL();
        // The TTL is in seconds and is reduced by whole elapsed seconds: TTL 120, registered 30.5
        // s ago, gives age 30 and records sent with TTL 90. When age reaches the TTL, nothing is
        // sent.
        long age = (System.currentTimeMillis() - serviceInformation.getMillis()) / 1000L;
        if (age >= ttl) {
        	return;
        }
        ttl -= age;
        
        int priority = serviceInformation.getPriority();
		int weight = serviceInformation.getWeight();
		int port = serviceInformation.getPort();
		String target = serviceInformation.getTarget();
		if (target == null) {
			target = hostName;
		}
		
		Message message = new Message();
		message.setId(0);
		message.setFlags(33792);

		message.getAnswers().add(recordFactory.createSRV(name, 32769, ttl, priority, weight, port, target));
		
		Map<String, String> text = serviceInformation.getText();
		if (text != null) {
			message.getAnswers().add(recordFactory.createTXT(name, 32769, ttl, text));
		}

		List<Pointer> pointers = serviceInformation.getPointers();
		if (pointers != null) {
			// Pointers keep their own stored TTL and are not aged like the other records.
			for (Pointer pointer : pointers) {
				message.getAnswers().add(recordFactory.createPTR(pointer.getName(), pointer.getClazz(), pointer.getTTL(), pointer.getDestination()));
			}
		}
		
		for (InetAddress address : serviceInformation.getAddresses()) {
			// Each address becomes an A record if IPv4 and an AAAA record otherwise, all owned by
			// the target name so that a receiver's getAddressesForName can match them.
			if (address instanceof Inet4Address) {
				message.getAdditionals().add(recordFactory.createA(target, 32769, ttl, address));
			} else {
				message.getAdditionals().add(recordFactory.createAAAA(target, 32769, ttl, address));
			}
		}
		
		sendMessage(message);
	}

	private void sendUnregistrationResponse(ServiceInformation serviceInformation) {
		Message message = new Message();
        message.setId(0);
        message.setFlags(33792);

        String name = serviceInformation.getName();
        // The service name is both owner and destination with TTL 0, the form
        // handleServiceUnregistration recognises as a goodbye.
        message.getAnswers().add(recordFactory.createPTR(name, RecordClasses.INTERNET, 0L, name));

        sendMessage(message);
	}

	private void sendServiceQuestion(String name) {
		Message message = new Message();
        message.setId(0);
        message.setFlags(0);
        
        message.getQuestions().add(recordFactory.createQuestion(name, RecordTypes.ANY, 32769));
        // The authority carries the service name that handleQuery reads back out; its TTL,
        // priority, weight and port are all zero.
        message.getAuthorities().add(recordFactory.createSRV(name, RecordClasses.INTERNET, 0L, 0, 0, 0, hostName));
                
        sendMessage(message);
	}

	private void sendMessage(Message message) {
		Builder builder = new Builder(message);
		byte[] data = builder.build();
		
		try {
			// Relies on doInit having created the sender; send failures are swallowed, so callers
			// never learn a message was lost.
			sender.send(data);
		} catch (IOException e) {
			// ignore
		}
	}

	private class CacheCleaner extends AbstractRunnable {
		protected void doRun() {
			// Names are copied out under the lock, so listeners are called and entries examined
			// without holding the table's monitor for the whole sweep.
			Set<String> names = new HashSet<String>();
			
			while (isActive()) {
				synchronized (services) {
					names.addAll(services.keySet());
				}

				for (String name : names) {
					ServiceInformation serviceInformation;
					synchronized (services) {
						serviceInformation = services.get(name);
					}
					// An entry removed since the snapshot was taken is skipped.
					if (serviceInformation == null) {
						continue;
					}
					// Local entries expire too, so a local service must be registered again before
					// its TTL runs out to stay listed.
					if (serviceInformation.hasTimedOut()) {
						synchronized (services) {
							services.remove(name);
							services.notifyAll();
						}
						fireServiceHasTimedOut(name);
						// Providers hear about the timeout first, then consumers see an ordinary
						// unregistration.
						fireServiceHasBeenUnregistered(name);
					} else if (serviceInformation.isAboutToTimeOut(5000L)) {
						fireServiceAboutToTimeOut(name);
					}

				}
				
				names.clear();
				if (isActive()) {
					sleep(5000L);
				}
			}
		}
	}
	
	private void fireServiceAboutToTimeOut(String name) {
		// The listener map stays locked while callbacks run; any Throwable a listener throws is
		// swallowed so the rest still get the event.
		synchronized (serviceProviderListeners) {
			List<ServiceProviderListener> listeners = serviceProviderListeners.get(name);
			if (listeners == null) {
				return;
			}

			ServiceEvent serviceEvent = new ServiceEvent(this, ServiceEvent.SERVICE_ABOUT_TO_TIME_OUT, name);
			for (ServiceProviderListener listener : listeners) {
				try {
					listener.serviceAboutToTimeOut(serviceEvent);
				} catch (Throwable t) {
					// ignore
				}
			}
		}
	}
	
	private void fireServiceHasTimedOut(String name) {
		synchronized (serviceProviderListeners) {
			List<ServiceProviderListener> listeners = serviceProviderListeners.get(name);
			if (listeners == null) {
				return;
			}

			ServiceEvent serviceEvent = new ServiceEvent(this, ServiceEvent.SERVICE_HAS_TIMED_OUT, name);
			for (ServiceProviderListener listener : listeners) {
				try {
					listener.serviceHasTimedOut(serviceEvent);
				} catch (Throwable t) {
					// ignore
				}
			}
		}
	}
	
	private void fireServiceHasBeenRegistered(String name) {
		synchronized (serviceConsumerListeners) {
			List<ServiceConsumerListener> listeners = serviceConsumerListeners.get(name);
			if (listeners == null) {
				return;
			}

			ServiceEvent serviceEvent = new ServiceEvent(this, ServiceEvent.SERVICE_HAS_BEEN_REGISTERED, name);
			for (ServiceConsumerListener listener : listeners) {
				try {
					listener.serviceHasBeenRegistered(serviceEvent);
				} catch (Throwable t) {
					// ignore
				}
			}
		}
	}
	
	private void fireServiceHasBeenUpdated(String name) {
		synchronized (serviceConsumerListeners) {
			List<ServiceConsumerListener> listeners = serviceConsumerListeners.get(name);
			if (listeners == null) {
				return;
			}

			ServiceEvent serviceEvent = new ServiceEvent(this, ServiceEvent.SERVICE_HAS_BEEN_UPDATED, name);
			for (ServiceConsumerListener listener : listeners) {
				try {
					listener.serviceHasBeenUpdated(serviceEvent);
				} catch (Throwable t) {
					// ignore
				}
			}
		}
	}
	
	private void fireServiceHasBeenUnregistered(String name) {
		synchronized (serviceConsumerListeners) {
			List<ServiceConsumerListener> listeners = serviceConsumerListeners.get(name);
			if (listeners == null) {
				return;
			}

			ServiceEvent serviceEvent = new ServiceEvent(this, ServiceEvent.SERVICE_HAS_BEEN_UNREGISTERED, name);
			for (ServiceConsumerListener listener : listeners) {
				try {
					listener.serviceHasBeenUnregistered(serviceEvent);
				} catch (Throwable t) {
					// ignore
				}
			}
		}
	}
}
