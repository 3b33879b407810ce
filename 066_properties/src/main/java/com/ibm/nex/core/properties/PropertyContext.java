package com.ibm.nex.core.properties;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Display;

/**
 * Defines a property container, with which property listeners may register for property changes,
 * and property changes may be fired off when properties are added to the context.
 */
public class PropertyContext {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	// The property map
	private Map<String, Property> propertyMap = new HashMap<String, Property>();
	
	// The listeners
	private ListenerList listeners = new ListenerList();
	
	
	/**
	 * Add property to context
	 * @param property - property to add
	 */
	@SuppressWarnings("unchecked")
	public void addProperty(Property property) {
		Property oldProperty = propertyMap.get(property.getName());
		Object oldValue = null;
		if (oldProperty != null) {
			oldValue = oldProperty.getValue();
		}
		Object newValue = property.getValue();
		
		// A property with the same name replaces the earlier one; the event carries the old and
		// new values, not the property objects.
		propertyMap.put(property.getName(), property);
		
		PropertyChangeEvent event = 
			new PropertyChangeEvent(this, property.getName(), oldValue, newValue);
		firePropertyChangedEvent(event);
	}
	
	
	/**
	 * Clear the value of the property
	 * @param propertyName - name of the property
	 */
	@SuppressWarnings("unchecked")
	public void clearProperty(String propertyName) {
		Property property = propertyMap.get(propertyName);
		if (property != null) {
			// The property stays in the map with a null value, so containsProperty still returns
			// true afterwards.
			property.setValue(null);
			PropertyChangeEvent event = 
				new PropertyChangeEvent(this, propertyName, property, null);
			firePropertyChangedEvent(event);
		}
	}
	
	/**
	 * Get the property
	 * @param propertyName - name of the property
	 * @return the property, or null if there is none
	 */
	public Property getProperty(String propertyName) {	
		return propertyMap.get(propertyName);
	}
	
	/**
	 * Retrieve a property as a the desired type
	 * @param <T> the return type
	 * @param propertyName name of the property 
	 * @param type the desired class
	 * @return the property
	 */
	@SuppressWarnings("unchecked")
	public <T> T getProperty(String propertyName, Class<T> type) {
		// The lookup scans every value by name rather than using the map key, so it costs time in
		// proportion to the context size.
		Collection<Property> properties = propertyMap.values();
		Iterator<Property> iterator = properties.iterator();
		while (iterator.hasNext()) {
			Property property = iterator.next();
			if (property.getName().equals(propertyName)) {
				
				// A name that exists with the wrong property class throws instead of returning
				// null; null means only that the name is absent.
				if (type.isAssignableFrom(property.getClass())) {
					return (T)property;
				} else {
					throw new IllegalStateException(new StringBuilder()
					    .append("Property '")
					    .append(propertyName)
					    .append("' is not of type ")
					    .append(type.getCanonicalName())
					    .toString());
				}
				
			}
		}
		
		return null;
	}
	
	public void addStringProperty(String name, String value) {
		addProperty(new StringProperty(name, value));
	}
	
	public String getStringProperty(String name) {
		return getStringProperty(name, null);
	}
	
	/**
	 * @return the value of the named property
	 */
	public String getStringProperty(String name, String defaultValue) {
		Property property = getProperty(name);
		
		if (property == null) {
			return defaultValue;
		}
		
		// A property that is neither a StringProperty nor String-typed yields the default, as does
		// a null value.
		String value = defaultValue;
		if (property instanceof StringProperty) {
			value = ((StringProperty)property).getValue();
		} else if (String.class.isAssignableFrom(property.getType())) {
			value = (String)property.getValue();
		}
		
		if (value == null) {
			value = defaultValue;
		}
		
		return value;
		
	}
	
	
	
	public void addBooleanProperty(String name, boolean value) {
		addProperty(new BooleanProperty(name, value));
	}

	
	public boolean getBooleanProperty(String name) {
		Property property = getProperty(name);
		
		if (property == null) {
			return false;
		}
		
		// A property of any other class reads as false even when its type is Boolean, unlike the
		// string, resource, map and list getters.
		if (property instanceof BooleanProperty) {
			return ((BooleanProperty)property).getBooleanValue();
		} 
		
		return false;
		
	}
	
	
	public void addResourceProperty(String name, IResource value) {
		addProperty(new IResourceProperty(name, value));
	}
	
	public IResource getResourceProperty(String name) {
		Property property = getProperty(name);
		
		if (property == null) {
			return null;
		}
		
		if (property instanceof IResourceProperty) {
			return ((IResourceProperty)property).getValue();
		} else if (IResource.class.isAssignableFrom(property.getType())) {
			return (IResource)property.getValue();
		}
		
		return null;
		
	}
	
	/**
	 * @return the value of the named property
	 */
	@SuppressWarnings("unchecked")
	public Map getMapProperty(String name) {
		Property property = getProperty(name);
		
		if (property == null) {
			return null;
		}
		
		if (property instanceof MapProperty) {
			return (Map)((MapProperty)property).getValue();
		} else if (Map.class.isAssignableFrom(property.getType())) {
			return (Map)property.getValue();
		}
		
		return null;
		
	}
	
	
	/**
	 * @param name - name of the property
	 * @return the value of the named property
	 */
	@SuppressWarnings("unchecked")
	public List getListProperty(String name) {
		Property property = getProperty(name);
		
		if (property == null) {
			return null;
		}
		
		if (property instanceof ListProperty) {
			return (List)((ListProperty)property).getValue();
		} else if (List.class.isAssignableFrom(property.getType())) {
			return (List)property.getValue();
		}
		
		return null;
	}
	
	
	/**
	 * Register a listener for property changes
	 * @param listener - listener to add
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}
	
	/**
	 * Unregister a listener for property changes
	 * @param listener - listener to remove
	 */
	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}
	
	
	
	/**
	 * Fires property change event for the Property.
	 * Listeners are notified on the UI thread.
	 * @param changeEvent - event to send to the listeners
	 */
	public void firePropertyChangedEvent(final PropertyChangeEvent changeEvent) {
		
		// With no listeners nothing is sent, so no UI thread is needed.
		if (listeners == null || listeners.isEmpty()) {
			// nothing to do..
			return;
		}
		
		Runnable runnable = new Runnable() {
		    public void run() {
		       
		    	if (listeners != null) {

				    // Iterating a snapshot array lets listeners add or remove listeners during
				    // notification.
				    Object[] listenerObjects = listeners.getListeners();
				    for (int index = 0; index < listenerObjects.length; index++) {
				    	final IPropertyChangeListener listener = (IPropertyChangeListener)listenerObjects[index];
				  
				    	// Each listener runs in its own safe runner, so one failing listener does
				    	// not stop the rest; its exception is dropped by the empty handler.
				    	SafeRunner.run(new ISafeRunnable() {
							@Override
							public void handleException(Throwable exception) {
							}
							@Override
							public void run() throws Exception {
								listener.propertyChange(changeEvent);
							}
				    	});
					}
		    		
		    	}
		    }
		};
		
		// Off the UI thread, syncExec blocks the caller until every listener has run; on the UI
		// thread the listeners run directly.
		if (Display.getCurrent() == null) {
			Display.getDefault().syncExec(runnable);
		} else {
			runnable.run();
		}
        
	}
	
	
	
	/**
	 * Remove property
	 * @param propertyName - name of the property
	 * @return the removed property, or null if there was none
	 */
	public Property removeProperty(String propertyName) {
		Property oldProperty = propertyMap.remove(propertyName);
		if (oldProperty != null) {
			
			/**
			 * Fire change notification
			 */
			@SuppressWarnings("unchecked")
			PropertyChangeEvent event = 
				new PropertyChangeEvent(this, propertyName, oldProperty, null);
			firePropertyChangedEvent(event);
		}
		return oldProperty;
	}
	
	/**
	 * @param propertyName - name of the property
	 * @return true if the context holds the named property
	 */
	public boolean containsProperty(String propertyName) {
		return propertyMap.containsKey(propertyName);
	}
	
	/**
	 * @param propertyName - name of the property
	 * @return the file value of the named property, or null if there is none
	 */
	public File getFileProperty(String propertyName) {
		// A property of this name that is not a FileProperty throws IllegalStateException through
		// the typed lookup.
		FileProperty fileProperty = getProperty(propertyName, FileProperty.class);
		
		if (fileProperty != null) {
			return fileProperty.getValue();
		}
		
		return null;
		
	}
}
