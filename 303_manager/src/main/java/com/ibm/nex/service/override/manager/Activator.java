/*
 * Starts and stops this bundle's service override database manager. On start it opens two service
 * trackers, takes whatever EntityManagerFactory and ConnectionFactory are registered at that
 * moment, hands them to a DefaultServiceOverrideDBManager, initializes it, and publishes it both
 * as a ServiceOverrideDBManager and as an EventHandler. Stop clears the static reference and tears
 * down in roughly the reverse order.
 */
package com.ibm.nex.service.override.manager;

import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.informix.connectivity.ConnectionFactory;
import com.ibm.nex.service.override.manager.internal.DefaultServiceOverrideDBManager;

import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventHandler;
import org.osgi.util.tracker.ServiceTracker;

public class Activator implements BundleActivator
{

   /**
    * Set only at the end of start and cleared at the start of stop, so getDefault returns null
    * outside a completed start.
    */
   private static Activator activator;
   private ServiceTracker entityManagerFactoryServiceTracker;
   private ServiceTracker connectionFactoryServiceTracker;
   private DefaultServiceOverrideDBManager serviceOverrideDBManager;
   private ServiceRegistration serviceOverrideDBManagerRegistration;
   public static final String PLUGIN_ID = "com.ibm.nex.service.override.manager";
   public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

   public static Activator getDefault()
   {
      return activator;
   }

   @Override
   public void start(BundleContext context) throws Exception
   {

      // Get the EntityManagerFactory
      entityManagerFactoryServiceTracker = new ServiceTracker(context, EntityManagerFactory.class.getName(),
         null);
      entityManagerFactoryServiceTracker.open();
      // ServiceTracker.getService does not wait; it returns null when no matching service is
      // registered yet, so the manager can receive a null factory.
      EntityManagerFactory entityManagerFactory = (EntityManagerFactory) entityManagerFactoryServiceTracker
         .getService();

      connectionFactoryServiceTracker = new ServiceTracker(context, ConnectionFactory.class.getName(),
         null);
      connectionFactoryServiceTracker.open();

      ConnectionFactory connectionFactory = (ConnectionFactory) connectionFactoryServiceTracker
         .getService();

      // Create and Start the DefaultServiceOverrideDBManager
      serviceOverrideDBManager = new DefaultServiceOverrideDBManager();
      serviceOverrideDBManager.setEntityManagerFactory(entityManagerFactory);
      serviceOverrideDBManager.setConnectionFactory(connectionFactory);
      // Both setters run before init, and init runs before registration, so consumers never obtain
      // an uninitialized manager.
      serviceOverrideDBManager.init();

      // Register the default service override manager
      serviceOverrideDBManagerRegistration = context.registerService(
         ServiceOverrideDBManager.class.getName(), serviceOverrideDBManager, null);
      
      Hashtable<String, Object> properties = new Hashtable<String, Object>();
      // The event.topics property limits delivery to this one connection-changed topic.
      properties.put("event.topics", "com/ibm/nex/console/event/connection/Changed");
      context.registerService(EventHandler.class.getName(), serviceOverrideDBManager, properties);

      activator = this;
   }

   @Override
   public void stop(BundleContext context) throws Exception
   {
      activator = null;

      // Unregister the DefaultServiceOverrideDBManager
      serviceOverrideDBManagerRegistration.unregister();

      // Destroy the DefaultServiceOverrideDBManager
      serviceOverrideDBManager.destroy();

      // The trackers are closed only after the manager has been destroyed.
      connectionFactoryServiceTracker.close();

      // Close the EntityManagerFactory tracker
      entityManagerFactoryServiceTracker.close();
   }

}
