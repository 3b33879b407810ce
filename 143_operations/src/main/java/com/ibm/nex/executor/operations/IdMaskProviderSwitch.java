package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.AbstractDataMaskProvider;
import com.ibm.nex.datamask.id.AbstractBaseId;
import com.ibm.nex.datamask.id.AbstractIdMaskProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * This class is a mask provider switch for ID masking providers and the
 * context classes they use.
 * </p>
 * 
 */
public class IdMaskProviderSwitch extends AbstractMaskProviderSwitch {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.operations/src/main/java/com/ibm/nex/datamask/operations/IdMaskProviderSwitch.java,v 1.8 2008-07-23 20:31:19 jdoe Exp $"; //$NON-NLS-1$

	/**
	 * The map that associates pattern strings with the names of the concrete
	 * subclasses of {@link AbstractBaseId} used as data mask contexts for the
	 * selected provider.
	 */
	protected Map<String,String> idClassMap = null;
	
	/**
	 * The map of compiled patterns built by calls to {@link #setIdClassMap}.
	 */
	protected Map<Pattern,String> compiledIdClassMap = null;
	

	/**
	 * If it is necessary to  explicitly set which ClassLoader is used for creating the
	 * Java Classes for ID Masks, this field is set to the appropriate ClassLoader.
	 * If this field is <code>null</code>, the ClassLoader used to load
	 * the Class for {@code this} is used.
	 */
	protected ClassLoader classLoader = null;
	
	/**
	 * Constructs a new (empty) instance of {@code IdMaskProviderSwitch}.
	 */
	public IdMaskProviderSwitch() {
		super();
	}
	
	/**
	 * Constructs a new instance of {@code IdMaskProviderSwitch}
	 * using the specified maps.
	 * 
	 * @param providerMap a {@link Map} whose mapped values are
	 * mask providers for ID types.
	 * @param classMap Maps patterns matching strings to names of classes
	 * that are used to create the contexts passed to selected providers.
	 * Each named class must be a subtype of {@link AbstractBaseId},
	 * otherwise an exception is thrown.
	 */
	public IdMaskProviderSwitch(
			Map<String, AbstractIdMaskProvider> providerMap,
			Map<String,String> classMap) {
		super();
		setIdClassMap(classMap);
		super.setSwitchableEntities(providerMap);
	}

	/**
	 * Return the ID Class map used by this instance.
	 */
	public final Map<String,String> getIdClassMap() {
		return idClassMap;
	}
	
	/**
	 * This method builds and returns an AbstractBaseId instance initialized
	 * with the value provided in the call. The class is selected from the idClassMap
	 * of this switch using the input GenericSwitchContext. If the value is
	 * <code>null</code>, the no-argument constructor is used. If no pattern matches,
	 * <code>null</code> is returned.
	 * @param value the default state of the idClass instance passed back.
	 * @param context the GenericSwitchContext used to select the fully qualified class
	 * name of the idClass instance 
	 * @return an initialized AbstractBaseId;
	 */
	public final AbstractBaseId getIdInstance(String value, GenericSwitchContext context) {
		AbstractBaseId retId = null;
		Class clazz = selectIdClass(context);
		if (clazz != null) {
			try {
				Constructor ctor;
				if (value != null) {
					// A null value selects the no-argument constructor; any non-null value,
					// including an empty one, needs a public (String) constructor.
					ctor = clazz.getConstructor(new Class[] { String.class });
					retId = (AbstractBaseId) ctor.newInstance(new Object[] { value });
				} else {
					ctor = clazz.getConstructor(new Class[] {});
					retId = (AbstractBaseId) ctor.newInstance(new Object[] {});
				}
			} catch (InvocationTargetException e) {
				// The constructor itself failed.
				throw new IllegalStateException(e);
			} catch (Exception e) {
				// No matching or accessible constructor.
				throw new IllegalStateException(e);
			}
		}
		// Null here means no pattern matched the switching value.
		return retId;
	}
	
	
	public final Class<?> selectIdClass(GenericSwitchContext context) {
		
		// setIdClassMap must have been given a non-null map first, because only the compiled map
		// is consulted.
		if (compiledIdClassMap == null) {
			throw new IllegalStateException("No class map set");
		}
		if (context == null) {
			throw new IllegalArgumentException("Switch context cannot be null");
		}
		String nationalityValue = context.getValueForSwitching();
		
		// The map is a HashMap, so when several patterns match, which one wins is not defined.
		// Patterns should not overlap.
		for (Iterator<Map.Entry<Pattern,String>> iter = compiledIdClassMap.entrySet().iterator(); iter.hasNext();) {
			Map.Entry<Pattern,String> entry = iter.next();
			Pattern pattern = entry.getKey();
			// matches() requires the whole switching value to match, not just a substring.
			Matcher matcher = pattern.matcher(nationalityValue);
			if (matcher.matches()) {
				String classname = entry.getValue();
				Class<?> clazz = null;
				try {
					// The class was already loaded and verified when the map was set. A different
					// classLoader assigned since then can make this lookup fail.
					clazz = Class.forName(classname, true, classLoader != null ? classLoader : getClass().getClassLoader());
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException("compiledIdClassMap contains an element that does not convert to a Class: " + ( classname != null ? classname : "<null>"), e);
				}
				return clazz;
			}
		}
		return null;
	}

	/**
	 * Sets the map of strings whose values are treated as the fully-qualified names
	 * of the Classes that supply the data mask context for the selected provider.
	 * Each key of the map is compiled to a {@link Pattern} used by {@link #selectIdClass}.
	 * @param idClassMap may be <code>null</code>, in which case the {@code compiledIdClassMap}
	 * is also set to <code>null</code>. If the map is non-null, then its keys are interpreted as {@link Pattern}
	 * strings and must be syntactically valid, and each of its values must name a loadable
	 * class that is a subtype of {@link AbstractBaseId}.
	 * @throws java.util.regex.PatternSyntaxException if the keys in the map fail to compile into valid regular
	 * expressions.
	 * @throws IllegalArgumentException if any value in the map does not correspond to a resolvable
	 * class or names a class that is not a subtype of {@link AbstractBaseId}.
	 */
	public final void setIdClassMap(Map<String,String> idClassMap) {
		if (idClassMap != null) {
			// All classes are validated before anything is compiled or assigned, so a bad class
			// name leaves both maps unchanged. A bad pattern, however, throws after
			// compiledIdClassMap has been replaced, while idClassMap keeps its old value.
			for (Iterator<String> iter = idClassMap.values().iterator(); iter.hasNext(); ) {
				String classname = iter.next();
				Class<?> clazz = null;
				try {
					// The classLoader must be set before this call. Setting it later does not
					// revalidate the existing entries.
					clazz = Class.forName(classname, true, classLoader != null ? classLoader : getClass().getClassLoader());
				} catch (ClassNotFoundException e) {
					throw new IllegalArgumentException("Map contains an element that does not convert to a Class: " + ( classname != null ? classname : "<null>"), e);
				}				
				if (!(AbstractBaseId.class.isAssignableFrom(clazz))) {
					// The class doesn't extend the AbstractBaseId class, so it doesn't belong here.
					throw new IllegalArgumentException("Map contains an element that is not a subclass of AbstractBaseId.");
				}
			}
			// Sized so that the default 0.75 load factor never triggers a resize. For example, 6
			// entries give a capacity of 9, and 9 × 0.75 = 6.75, which is above 6.
			compiledIdClassMap = new HashMap<Pattern,String>(idClassMap.size()*4/3+1);
			for (Iterator<Map.Entry<String,String>> iter = idClassMap.entrySet().iterator(); iter.hasNext(); ) {
				Map.Entry<String, String> entry = iter.next();
				Pattern pattern = Pattern.compile(entry.getKey());
				compiledIdClassMap.put(pattern,entry.getValue());
			}
			// The caller's map is stored as given, so later changes to it show in getIdClassMap
			// but not in the compiled patterns.
			this.idClassMap = idClassMap;
		} else {
			this.compiledIdClassMap = null;
			this.idClassMap = idClassMap;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setSwitchableEntities(
			Map<String, ? extends AbstractDataMaskProvider> providerMap) {
		if (providerMap != null) {
			for (Iterator<? extends AbstractDataMaskProvider>
					iter = providerMap.values().iterator(); iter.hasNext(); ) {
				AbstractDataMaskProvider provider = iter.next();
				// Every provider is checked before any is stored, so one bad entry rejects the
				// whole map. A null map skips the check and goes to the superclass.
				if (!(provider instanceof AbstractIdMaskProvider)) {
					throw new IllegalArgumentException("Map contains an element that is not an AbstractIdMaskProvider.");
				}
			}
		}
		super.setSwitchableEntities(providerMap);
	}
	
	/**
	 * {@inheritDoc}
	 * The input context must be a {@link GenericSwitchContext}, otherwise
	 * an exception is thrown.
	 */
	@Override
	public AbstractDataMaskProvider selectSwitchableEntity(BaseSwitchContext context) {
		
		if (!(context instanceof GenericSwitchContext)) {
			throw new IllegalArgumentException("Provided context is not an instance of GenericSwitchContext");
		}
		return super.selectSwitchableEntity(context);
	}
}
