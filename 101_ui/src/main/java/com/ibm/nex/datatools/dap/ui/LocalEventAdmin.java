package com.ibm.nex.datatools.dap.ui;

import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.Filter;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

/**
 * A dispatcher or "local" event admin.
 * 
 * Events are dispatched synchronously to the registered event handler
 * services whose topics and filters match the event.
 */
public class LocalEventAdmin implements EventAdmin {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	private BundleContext bundleContext = null;
	
	/**
	 * Default constructor
	 * @param bundleContext The bundle context of the consuming bundle. We need the
	 * context to initially qurey for event handler services in the OSGi containerd.
	 * 
	 */
	public LocalEventAdmin(BundleContext bundleContext) {
		this.bundleContext = bundleContext;
	}

	/* (non-Javadoc)
	 * @see org.osgi.service.event.EventAdmin#postEvent(org.osgi.service.event.Event)
	 */
	public void postEvent(Event event) {
		
		// Posting is not asynchronous here: it goes straight to sendEvent, so handlers run on the
		// caller's thread before this returns.
		sendEvent(event);
		
	}

	/**
	 * Dispatche the event to any listening handlers.
	 * 
	 * @param event The event to be dispatched.
	 */
	public void sendEvent(Event event) {
		
		List<ServiceReference> handlerReferences = getHandlerReferences(event);
		
		for (ServiceReference reference : handlerReferences) {
			try {
				// The topics property may be a single String or an array; any other type leaves
				// the list empty, and the handler is skipped.
				Object topicObject = reference.getProperty("event.topics");
				List<String> handlerTopics = new ArrayList<String>();
				
				if (topicObject instanceof String) {
					// The property is read a second time here, and the String check above applies
					// to this second read.
					handlerTopics.add((String) reference.getProperty("event.topics"));
				} else if (topicObject instanceof Object[]) {
					for (Object obj : (Object[]) topicObject) {
						if (obj instanceof String) {
							handlerTopics.add((String) obj);
						}
					}
				}
				
				// The zero-length array only supplies the element type; toArray allocates an array
				// of the right size.
				String[] topicArray = new String[0];
				
				// if none of the listed handler topics match the event being sent
				// we ignore the event.
				if (matchTopics(handlerTopics.toArray(topicArray), event) == false) {
					continue;
				} 
				
				// obtain the service
				EventHandler handler = (EventHandler) this.bundleContext.getService(reference);
				if (handler == null) {
					continue;
				}
				// dispatch the event to the handler.
				try {
					// The inner catch logs a failing handler and moves on, so one bad handler does
					// not stop delivery to the rest.
					handler.handleEvent(event);
				} catch (Throwable t) {
					// Errors are logged through ModelsUIPlugin under its id, not through this
					// bundle's plugin.
					ModelsUIPlugin.getDefault().log("com.ibm.nex.datatools.models.ui", "Error in event handler", t);
				}
			
			} catch (Exception e){
				// The outer catch covers failures while reading properties or getting the service,
				// and the loop carries on with the next reference.
				ModelsUIPlugin.getDefault().log("com.ibm.nex.datatools.models.ui", "Error in event handler", e);
			}
		}
	}

	/**
	 * Answers if at least one of the handler's locating patterns (supports wild card)
	 * matched the topic in our incoming event.
	 * 
	 * @param handlerTopics The handler's topic locating patterns 
	 * @param event The incoming event
	 * @return true if at least one the handler's tipic locating patterns matched the event's topic
	 */
	private boolean matchTopics(String[] handlerTopics, Event event) {
		// An empty topic array returns false, so that handler never receives the event.
		for (String topic : handlerTopics) {
			if (matchTopic(topic, event)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Answers if the given event's topic matches the given pattern
	 * @param topic The topic fitting pattern (intuitive pattern supporting wildcard)
	 * @param event The event
	 * @return answers if the event's topic matches the given pattern
	 */
	private boolean matchTopic(String topic, Event event) {
		
		// both the pattern and the event topic are hierarchies with segments
		// separated by forward slashes.
		String[] topicSegments = topic.split("/");
		String[] eventSegments = event.getTopic(). split("/");
		
		boolean wildCard = false;
		// The result stays true unless a segment differs and the pattern segment at that point is
		// not *.
		boolean match = true;
		
		// match segment by segment up to the length of the incoming event topic.
		for (int i = 0;i < eventSegments.length && wildCard == false && match == true; i++) {
			
			// if the event's segment at the given index is not equal to the pattern segment
			if (eventSegments[i].equals(topicSegments[i]) == false) {
				
				// if the matching failed pattern wise and we have a wild card, then success on this level
				if (topicSegments[i].equals("*")) {
					// The wildcard stops the comparison, so it covers this segment and every
					// segment after it.
					wildCard = true;
				} else {
					// otherwise no match
					match = false;
				}
			}
		}
		
		// Only as many segments as the event topic has are compared, so without a wild card a
		// pattern with more segments than the event topic does not match.
		return match && (wildCard || topicSegments.length == eventSegments.length);
	}

	/**
	 * Return a list of service references to event handler services
	 * 
	 * @param event The event the handler filters are matched against
	 * @return The list of service references.
	 */
	private List<ServiceReference> getHandlerReferences(Event event) {
		
		List<ServiceReference> handlerReferences = new ArrayList<ServiceReference>();
		// we need a bundle context in order to query for event handler services 
        if (this.bundleContext == null) {
            // Without a context no handlers can be found, so the event reaches no one.
            return handlerReferences;
        }
        try {
            // query all registered event handler services
            ServiceReference[] references = this.bundleContext.getServiceReferences(EventHandler.class.getName(), null); //$NON-NLS-1$
            
            // no event handler services are registered
            if (references == null) {
                return handlerReferences;
            }
            
            // keep the handlers whose filter accepts the event
            for (ServiceReference reference : references) {
            	// does this handler requests any filters
            	
            	String handlerFilterString = (String) reference.getProperty(EventConstants.EVENT_FILTER); 
        		// A missing or empty filter string leaves this null, which means the handler
        		// accepts any event.
        		Filter handlerFilter = null;
        		
            	// if there is a filtering specification
        		if (handlerFilterString != null && handlerFilterString.isEmpty() == false) {
        			
        			//  create a Filter from this request 
        			handlerFilter =  bundleContext.createFilter(handlerFilterString);
        		}
        		
        		// no filter is apecified or our event is compliant with the filter
        		if (handlerFilter == null || event.matches(handlerFilter)) {
        	        // At this stage only the filter is checked; topic matching happens later, in
        	        // sendEvent.
        	        handlerReferences.add(reference);
        		}
            }
        } catch (InvalidSyntaxException e) {
        	// add no references
        }
        // If any handler's filter has invalid syntax, the search stops at that handler. The list
        // then holds only the references accepted before it.
        return handlerReferences;
	}
}
