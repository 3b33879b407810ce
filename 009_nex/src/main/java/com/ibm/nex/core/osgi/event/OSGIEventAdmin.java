package com.ibm.nex.core.osgi.event;

import com.ibm.nex.core.Activator;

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
 * This class implements the OSGi event service
 * 
 */
public class OSGIEventAdmin implements EventAdmin {

   /**
    * The copyright.
    */
   public static final String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-1$

   /**
    * May be null; getHandlerReferences then finds no handlers, so every event is dropped without
    * error.
    */
   private BundleContext bundleContext = null;

   /**
    * Construct an instance of the receiver using the specified bundle context
    * 
    * @param bundleContext The bundle context to be used
    * 
    */
   public OSGIEventAdmin(BundleContext bundleContext) {
      this.bundleContext = bundleContext;
   }

   /**
    * Call the receiver's sendEvent method
    * 
    * @param event The event to be sent
    */
   public void postEvent(Event event) {
      // Delivery is synchronous here as well, so postEvent does not return until every matching
      // handler has run.
      sendEvent(event);
   }

   /**
    * Send the event via the receiver's registered event handlers
    * 
    * @param event The event to be sent
    */
   public void sendEvent(Event event) {
      // Handlers are chosen in two passes: first by their event filter property, then below by
      // topic.
      List<ServiceReference> handlerReferences = getHandlerReferences(event);

      for (ServiceReference reference : handlerReferences) {
         try {

            // The topic property may be a single String or an array. Any other type, or no value,
            // leaves the topic list empty, so that handler receives no events.
            Object topicObject = reference.getProperty(EventConstants.EVENT_TOPIC);
            List<String> handlerTopics = new ArrayList<String>();

            // handler can define a single string specification
            if (topicObject instanceof String) {
               handlerTopics.add((String) reference.getProperty(EventConstants.EVENT_TOPIC));
               // or an array of topic specifications
            } else if (topicObject instanceof Object[]) {
               for (Object obj : ((Object[]) topicObject)) {
                  if (obj instanceof String) {
                     handlerTopics.add((String) obj);
                  }
               }
            }

            // if event topic matches handler topics specification
            if (matchTopics(handlerTopics.toArray(new String[0]), event)) {
               // then get the handler service associated with the reference and
               // invoke its handleEvent method
               EventHandler handler = (EventHandler) bundleContext.getService(reference);

               // In OSGi, getService returns null if the service was unregistered after the
               // references were fetched. Such a handler is skipped.
               if (handler != null) {
                  try {
                     // A failure inside one handler is logged and does not stop delivery to the
                     // remaining handlers.
                     handler.handleEvent(event);
                  } catch (Throwable t) {
                     Activator.getDefault().logException(t);
                  }
               }
            }

         } catch (Exception e) {
            // Any other failure for this reference is logged, and the loop moves on to the next
            // handler.
            Activator.getDefault().logException(e);
         }
      }
   }

   /*
    * If event topic hierarchy matches any of the handler's topic specifications
    * return true otherwise return false
    */
   private boolean matchTopics(String[] handlerTopics, Event event) {
      // for each of the handler's topic filters(declared specifications)
      for (String topic : handlerTopics) {
         // test to see if it matches the event's topic
         if (matchTopic(topic, event)) {
            return true;
         }
      }

      return false;
   }

   /*
    * If the topic specification matches this event's topic then return true
    * otherwise return false
    */
   private boolean matchTopic(String topic, Event event) {
      String[] topicSegments = topic.split("/");
      String[] eventSegments = event.getTopic().split("/");

      // assume its a match until we find otherwise
      boolean wildCard = false;
      // Stays true unless a differing segment of the specification is something other than "*".
      boolean match = true;

      // for each receiver topic segment, test that it matches the event topic
      // segment
      for (int i = 0; i < eventSegments.length && !wildCard && match; i++) {
         // if it doesn't ...
         if (!eventSegments[i].equals(topicSegments[i])) {
            // check to see if the topic segment contains just a wildcard
            // character.
            // If so then ignore the rest of the segments since a wildcard in a
            // topic
            // specification always matches rest of target event topic.
            if (topicSegments[i].equals("*")) {
               wildCard = true;
               // topic does not match so break
            } else {
               match = false;
            }
         }
      }

      return match && (wildCard || topicSegments.length == eventSegments.length);
   }

   /*
    * Find and return the handler service references that have a topic
    * subscription that contains the event's topic
    */
   private List<ServiceReference> getHandlerReferences(Event event) {
      List<ServiceReference> handlerReferences = new ArrayList<ServiceReference>();

      // Without a bundle context no service lookup is possible.
      if (this.bundleContext == null) {
         return handlerReferences;
      }

      try {

         // get all the registered OSGI event handlers
         ServiceReference[] references = bundleContext.getServiceReferences(EventHandler.class.getName(),
               null);

         // OSGi returns null rather than an empty array when no EventHandler is registered.
         if (references == null || references.length < 1) {
            return handlerReferences;
         }

         // for each registered OSGI EventHandler
         for (ServiceReference reference : references) {
            // get the OSGI topic subscription event filter
            String handlerFilterString = (String) reference
                  .getProperty(EventConstants.EVENT_FILTER);

            // if there is no filter ...
            if (handlerFilterString == null || handlerFilterString.isEmpty()) {
               // then the handler matches every event
               handlerReferences.add(reference);
               continue;
            }

            // create a filter from the filter string
            Filter handlerFilter = bundleContext.createFilter(handlerFilterString);

            // if there is no filter or the event properties match the handler filter
            if (handlerFilter == null || event.matches(handlerFilter)) {
               // then add a reference to the handler whose topic
               // subscription contains this event's topic to the return list
               handlerReferences.add(reference);
            }
         }

      } catch (InvalidSyntaxException e) {
         // do nothing
      }

      // A filter string with invalid syntax ends the scan, so only handlers collected before it
      // are returned.
      return handlerReferences;
   }
}
