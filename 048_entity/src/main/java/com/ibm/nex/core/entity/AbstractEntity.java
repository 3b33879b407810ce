/*
 * Maps an entity subclass's annotated fields to named attributes that can be read and written
 * reflectively, records which attributes have changed, and notifies registered listeners of
 * changes. The constructor builds the name-sorted field map once. Every accessor then looks fields
 * up by name, and the setters mark names dirty and fire a change event after releasing the lock.
 * The fields map also serves as the monitor that guards itself and the dirty-name set. Equality,
 * hashing and toString are all derived from the current attribute values.
 */
package com.ibm.nex.core.entity;

import com.ibm.nex.core.entity.persistence.Column;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class AbstractEntity implements AttributeNotificationProvider, AttributeProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011";
	
	/**
	 * Entity name taken from the Entity annotation, or the class's simple name when the annotation
	 * gives an empty one; it is set only in the constructor.
	 */
	private String name;
	
	/**
	 * Attribute name to field, sorted by name, so every iteration (names, hashCode, toString, id
	 * lookup) runs in alphabetical order; also the lock for dirtyAttributeNames.
	 */
	private SortedMap<String, Field> fields = new TreeMap<String, Field>();
	/**
	 * Names changed through the setters or markAsDirty since the last markAsClean.
	 */
	private Set<String> dirtyAttributeNames = new HashSet<String>();
	
	private AttributeChangeSupport attributeChangeSupport = new AttributeChangeSupport();
	
	public AbstractEntity() {
		Class<?> clazz = getClass();
		
		// Read from the runtime subclass, and Entity is not marked inherited, so each concrete
		// subclass must be annotated directly.
		Entity entity = clazz.getAnnotation(Entity.class);
		
		if (entity == null) {
			throw new InvalidEntityException("Required 'Entity' annotation not present");
		}
		
		name = entity.name();
		
		if (name.isEmpty()) {
			name = clazz.getSimpleName();
		}
		
		// Collects non-static fields carrying Attribute, from the subclass upward, stopping before
		// AbstractEntity, so this class's own fields never become attributes.
		List<Field> fields = ReflectionHelper.getFields(clazz, AbstractEntity.class, false, Attribute.class);
		
		for (Field field : fields) {
			String fieldName = field.getName();
			
			// Subclass fields are listed first, so when a superclass declares a field of the same
			// name, the subclass field is kept and the shadowed one is skipped.
			if (this.fields.containsKey(fieldName))
				continue;
			
			if (!field.isAccessible()) {
				// Lets the later get and set calls reach private fields without
				// IllegalAccessException.
				field.setAccessible(true);
			}
			
			this.fields.put(fieldName, field);
		}
	}
	
	public void addAttributeListener(AttributeListener listener) {
		attributeChangeSupport.addAttributeListener(listener);
	}
	
	public void removeAttributeListener(AttributeListener listener) {
		attributeChangeSupport.removeAttributeListener(listener);
	}
	
	public Set<String> getAttributeNames() {
		synchronized (fields) {
			// An unmodifiable view over the live key set; the map is filled only in the
			// constructor, so the names stay fixed.
			return Collections.unmodifiableSet(fields.keySet());
		}
	}
	
	public boolean hasAttribute(String attributeName) {
		if (attributeName == null) {
			throw new IllegalArgumentException("The argument 'attributeName' is null");
		}
		
		synchronized (fields) {
			return fields.containsKey(attributeName);
		}
	}
	
	public Class<?> getAttributeType(String attributeName) {
		if (attributeName == null) {
			throw new IllegalArgumentException("The argument 'attributeName' is null");
		}
		
		synchronized (fields) {
			Field field = fields.get(attributeName);
			
			if (field == null) {
				throw new NoSuchAttributeException("No attribute named '" + attributeName + "' was found");
			}
			
			return field.getType();
		}
	}

	/**
	 * Reads the raw field value; Field.get returns primitive fields boxed.
	 */
	public Object getAttributeValue(String attributeName) {
		if (attributeName == null) {
			throw new IllegalArgumentException("The argument 'attributeName' is null");
		}
		
		synchronized (fields) {
			Field field = fields.get(attributeName);
			
			if (field == null) {
				throw new NoSuchAttributeException("No attribute named '" + attributeName + "' was found");
			}
			
			try {
				return field.get(this);
			} catch (IllegalAccessException e) {
				throw new InaccessibleAttributeException("The attribute '" + attributeName + "' is not accessible", e);
			}
		}
	}
	/**
	 * Returns the value of the first field, in name order, whose Column annotation sets id; that
	 * field must be a String or an IllegalArgumentException is thrown. Every field checked before
	 * the id field is read for Column, so each needs that annotation. Throws
	 * NoSuchAttributeException when no field is marked.
	 */
	@Override
	public String getIdAttributeValue(){
		synchronized (fields) {
			Collection<Field> fieldCollection = fields.values();
			
			for(Field field : fieldCollection){
				Column  column = field.getAnnotation(Column.class);
		
				boolean id = column.id();
				if(id){
				
    				try {
    					if( id && field.getType() != String.class ) {
    						throw new IllegalArgumentException( "The attribute '" + field.getName() +"' on '" + getClass().getSimpleName()+ "' declares column value id but is not a String");
    					}
    			
    					return (String)field.get(this);
    					
    				} catch (IllegalAccessException e) {
    					throw new InaccessibleAttributeException("The id attribute '" + field.getName() + "' is not accessible", e);
    				}
				}
				
			}
			
			throw new NoSuchAttributeException("No attribute with 'id = true' found"); 
		}

	}
	
	@Override
	public Field getIdAttribute(){
		synchronized (fields) {
			Collection<Field> fieldCollection = fields.values();
			
			for(Field field : fieldCollection){
				Column  column = field.getAnnotation(Column.class);
		
				boolean id = column.id();
				if(id){
				
					if( id && field.getType() != String.class ) {
						throw new IllegalArgumentException( "The attribute '" + field.getName() +"' on '" + getClass().getSimpleName()+ "' declares column value id but is not a String");
    				}
					return field;
					
				}
				
			}			
			throw new NoSuchAttributeException("No attribute with 'id = true' found"); 
		}

	}
	@Override
	public boolean isIdEntity(){
		Field idField = null;
		try{
			idField = getIdAttribute();
		}catch(Throwable t){
		}
		if(idField != null){
			return true;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	public <T> T getAttributeValue(String attributeName, Class<T> type) {
		Object value = getAttributeValue(attributeName);
		
		if (value == null) {
			return null;
		}
		
		if (!type.isAssignableFrom(value.getClass())) {
			return null;
		}
		
		T match = (T)value;
		
		return match;
	}

	@Override
	public void setIdAttributeValue(String idValue) {
		
		if (idValue == null) {
			throw new IllegalArgumentException("The argument 'idValue' is null");
		}
		
		// Throws NoSuchAttributeException or IllegalArgumentException itself when no String id
		// attribute exists; it is looked up before this method takes the lock.
		Field idField = getIdAttribute();
		if(idField == null ){
			throw new NoSuchAttributeException("No ID attribute found"); 
		}
		String attributeName = idField.getName();
		Object oldValue = null;
		
		synchronized (fields) {
			Field field = idField;
			Attribute attribute = field.getAnnotation(Attribute.class);
			
			if (!attribute.writable()) {
				throw new NotWritableAttributeException("The ID attribute '" + attributeName + "' is not writable");
			}
			
			try {
				oldValue = field.get(this);
				
				if (oldValue != null && oldValue.equals(idValue))
					return;
				
				field.set(this, idValue);
				
				dirtyAttributeNames.add(attributeName);
				
			} catch (IllegalAccessException e) {
				throw new InaccessibleAttributeException("The attribute '" + attributeName + "' is not accessible", e);
			}
		}
		
		// Fired after the lock is released, so listener code never runs while holding the fields
		// monitor.
		attributeChangeSupport.fireAttributeChange(this, attributeName, oldValue, idValue);
		
	}
	
	/**
	 * Checks in order that the name is known, the Attribute is writable and null is allowed; it
	 * then compares with the current value, so an unchanged value leaves the dirty set and
	 * listeners untouched.
	 */
	public void setAttributeValue(String attributeName, Object newValue) {
		if (attributeName == null) {
			throw new IllegalArgumentException("The argument 'attributeName' is null");
		}
		
		Object oldValue = null;
		
		synchronized (fields) {
			Field field = fields.get(attributeName);
			
			if (field == null) {
				throw new NoSuchAttributeException("No attribute named '" + attributeName + "' was found");
			}
			
			Attribute attribute = field.getAnnotation(Attribute.class);
			
			if (!attribute.writable()) {
				throw new NotWritableAttributeException("The attribute '" + attributeName + "' is not writable");
			}
			
			if (newValue == null && !attribute.nullable()) {
				throw new NotNullableAttributeException("The attribute '" + attributeName + "' is not nullable");
			}

			try {
				oldValue = field.get(this);
				
				// Null-safe equality: setting null over null does nothing; otherwise equals
				// decides.
				if (oldValue == null) {
					if (newValue == null)
						return;
				}
				else {
					if (oldValue.equals(newValue))
						return;
				}
				
				// Field.set throws IllegalArgumentException if newValue does not fit the field's
				// type, and this happens before the name is marked dirty.
				field.set(this, newValue);
				
				dirtyAttributeNames.add(attributeName);
				
			} catch (IllegalAccessException e) {
				throw new InaccessibleAttributeException("The attribute '" + attributeName + "' is not accessible", e);
			}
		}
		
		// oldValue is the value read just before the set.
		attributeChangeSupport.fireAttributeChange(this, attributeName, oldValue, newValue);
	}

	public Set<String> getDirtyAttributeNames() {
		synchronized (fields) {
			// A read-only view of the live set, so it reflects later changes rather than taking a
			// snapshot.
			return Collections.unmodifiableSet(dirtyAttributeNames);
		}
	}

	public boolean isDirty() {
		synchronized (fields) {
			return !dirtyAttributeNames.isEmpty();
		}
	}
	
	public boolean isDirty(String attributeName) {
		if (attributeName == null) {
			throw new IllegalArgumentException("The argument 'attributeName' is null");
		}
		
		synchronized (fields) {
			if (!fields.containsKey(attributeName)) {
				throw new NoSuchAttributeException("No attribute named '" + attributeName + "' was found");
			}
			
			return dirtyAttributeNames.contains(attributeName);
		}
	}
	
	/**
	 * Only records the name; the value is untouched and no event fires.
	 */
	public void markAsDirty(String attributeName) {
		if (attributeName == null) {
			throw new IllegalArgumentException("The argument 'attributeName' is null");
		}
		
		synchronized (fields) {
			if (!fields.containsKey(attributeName)) {
				throw new NoSuchAttributeException("No attribute named '" + attributeName + "' was found");
			}

			dirtyAttributeNames.add(attributeName);
		}
	}
	
	public void markAsClean() {
		synchronized (fields) {
			dirtyAttributeNames.clear();
		}
	}
	
	public void markAsClean(String attributeName) {
		if (attributeName == null) {
			throw new IllegalArgumentException("The argument 'attributeName' is null");
		}
		
		synchronized (fields) {
			if (!fields.containsKey(attributeName)) {
				throw new NoSuchAttributeException("No attribute named '" + attributeName + "' was found");
			}

			dirtyAttributeNames.remove(attributeName);
		}
	}

	/**
	 * Combines only non-null values, in name order, starting from 17 and multiplying by 37 for
	 * each value; for example, one null attribute and one whose value hashes to 5 give 17 × 37 + 5
	 * = 634. A value that cannot be read counts as null.
	 */
	@Override
	public int hashCode() {
		final int prime = 37;
		int result = 17;
		
		synchronized (fields) {
			Iterator<String> stringIterator = fields.keySet().iterator();
			
			while (stringIterator.hasNext()) {
				String attributeName = stringIterator.next();
				Field field = fields.get(attributeName);
				Object value = null;
				
				try {
					value = field.get(this);
				} catch (IllegalAccessException e) {
					value = null;
				}
				
				if (value == null)
					continue;
								
				result = result * prime + value.hashCode();
			}
			
			return result;
		}
	}

	@Override
	public boolean equals(Object object) {
		// Also rejects null; the class check below requires the exact same runtime class, not just
		// a subtype.
		if (!(object instanceof AbstractEntity)) 
			return false;
		
		if (this == object)
			return true;
		
		if (this.getClass() != object.getClass())
			return false;
				
		AbstractEntity other = (AbstractEntity)object;
		
		// Compares attribute by attribute through getAttributeValue, treating two nulls as equal
		// and stopping at the first difference.
		Iterator<String> stringIterator = getAttributeNames().iterator();
		
		while (stringIterator.hasNext()) {
			String attributeName = stringIterator.next();
			Object thisValue = getAttributeValue(attributeName);
			Object otherValue = other.getAttributeValue(attributeName);
			
			if (thisValue == null) {
				if (otherValue != null)
					return false;
			}
			else {
				if (!thisValue.equals(otherValue))
					return false;
			}
		}
		
		return true;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		
		builder.append(getClass().getSimpleName());
		builder.append(" [");
		
		synchronized (fields) {
			Iterator<String> stringIterator = fields.keySet().iterator();
			
			while (stringIterator.hasNext()) {
				String attributeName = stringIterator.next();
				Field field = fields.get(attributeName);
				Object value = null;
				
				try {
					value = field.get(this);
				} catch (IllegalAccessException e) {
					value = "<?>";
				}
								
				builder.append(attributeName);
				builder.append("=");
				builder.append(value);
				
				if (stringIterator.hasNext())
					builder.append(", ");
			}
		}
		
		builder.append("]");
		
		return builder.toString();
	}
	
}
