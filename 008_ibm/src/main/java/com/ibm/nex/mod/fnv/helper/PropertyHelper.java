package com.ibm.nex.mod.fnv.helper;

import com.ibm.nex.mod.fnv.annotation.FNVAnyBranch;
import com.ibm.nex.mod.fnv.annotation.FNVListType;
import com.ibm.nex.mod.fnv.annotation.FNVObjectType;
import com.ibm.nex.mod.fnv.annotation.FNVSerializationRule;
import com.ibm.nex.mod.fnv.helper.FieldDescriptor.EntryType;
import com.ibm.nex.mod.fnv.reflection.ReflectionHelper;
import com.ibm.nex.mod.fnv.reflection.ReflectionHelperException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Allows using a path-like notation to set values into a data structure. 
 */
public class PropertyHelper {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2013";

	/**
	 * The Cursor contains the current path metadata. It is pushed
	 * along the depth path with connected Objects and Scopes.
	 * Each time the setValues is called the cursor is updated with the
	 * given object and field and the corresponding depth is maintained 
	 * via the object and scope instance variables.
	 */
	protected PropertyContext cursor;
	
	/**
	 * Contains the state of the cursor before a validation step.
	 * If a validation request fails, the cursor can be rest using
	 * this variable. 
	 */
	protected PropertyContext previousCursor;
	
	/**
	 * Contains the key that is being supplied in the setValue step.
	 * Used for reporting during failures.
	 */
	protected String currentKey;
	
	/**
	 * The Reflection Helper is an internal utility class that
	 * increases the performance of meta data collection.
	 * It will only harvest meta data information once for any
	 * particular class or object type.
	 * 
	 * @see ReflectionHelper
	 */
	protected ReflectionHelper reflectionHelper;
	
	/**
	 * Initialize working structures. 
	 * @param object - entry point for the data structure traversing
	 */
	public PropertyHelper(Object object) {
		cursor = new PropertyContext();
		cursor.pushScope("");
		cursor.getCurrentScope().pushObject(object);
		reflectionHelper = ReflectionHelper.instance();
		reflectionHelper.cacheObject(object.getClass());
	}
	
	/**
	 * Set the cursor associated with this helper. This must be done before calling getValue or setValue.
	 * 
	 * @param cursor
	 */
	public void setCursor(PropertyContext cursor) {
		this.cursor = cursor;
	}
	
	/**
	 * Return the cursor object used during processing.
	 * The cursor can be used to discover where the next "set
	 * value will be applied. 
	 */
	public PropertyContext getCursor() {
		return cursor;
	}
	
	/**
	 * setValue. Take a key and value and apply it to the managed object.
	 * @param key - the label of the field to set. It is searched in the current object first
	 * and then in each of the enclosing objects.
	 * @param value - value to set at the specific dereferenced object field.  
	 * @throws PropertyHelperException - will be thrown in case processing a String cannot be 
	 * done on a certain object.
	 */
	public void setValue(String key, String value) throws PropertyHelperException {
		
		currentKey = key;
		// The snapshot is taken before any scope is pushed, so every failed attempt below, and the
		// error report, can return to the cursor as it was when the call began.
		previousCursor = cursor.duplicate();
		
		try {
			// 1. Try the current scope
			cursor.pushScope(key);
			setLocalValue(key, value);
			return;
		} catch (FNVInvalidKeyException e) {
			
			// 2. Restore cursor from previous Backup
			cursor = previousCursor.duplicate();
		}
		
		// 3. Try to retrieve scope from all opened scopes
		while (cursor.getObjectSize() > 0) {
			cursor.popObject();
	
			// Taken after the pop, so a failed attempt keeps the pop and the next pass moves one
			// level further out.
			PropertyContext backup1 = cursor.duplicate();
			try {
				cursor.pushScope(key);
				setLocalValue(key, value);
				return;
			} catch (FNVInvalidKeyException e1) {
				cursor = backup1;
			}
		}
		
		// When no enclosing object accepts the key, the cursor is put back to its state before the
		// call and the failure reports that state.
		cursor = previousCursor;
		throw new FNVInvalidKeyException(key, previousCursor.toString());
	}
	
	/**
	 * Retrieve a value. 
	 * @param key - the label of the field to read. 
	 * For Lists, the index is appended after a period, e.g. Field.0.
	 * The first index is zero (0).
	 * @return returns a value of null if it cannot be found
	 * @throws PropertyHelperException - will be thrown in case processing a String cannot be 
	 * done on a certain object.
	 */
	public Object getValue(String key) throws PropertyHelperException{
		
		// 1. Try the current scope
		PropertyContext backup = cursor.duplicate();
		// Lookups never move the cursor: every return path restores the snapshot, because
		// getLocalValue may pop objects while searching.
		try {
			Object ret = getLocalValue(key);
			cursor = backup;
			return ret;
		} catch (FNVInvalidKeyException e) {}
		
		// 2. Try to retrieve scope from all opened scopes
		while (cursor.getObjectSize() > 0) {
			cursor.popObject();
	
			try {
				Object ret = getLocalValue(key);
				cursor = backup;
				return ret;
			} catch (FNVInvalidKeyException e) {}
		}
		
		// 3. If nothing can be resolved correctly, then return
		//    null. It is not important to signal the
		//    difference between containers that are null or 
		//    a field that does not exist.
		cursor = backup;
		// A missing key, a null container and a key matched only by a close label all come back as
		// null here; index errors and failures to read a field are still thrown.
		return null;
	}
	
	/**
	 * Retrieve the type of the field pointed by cursor.
	 * @param key
	 * @return returns the type associated with the given key, or null if it cannot be found.
	 * @throws PropertyHelperException
	 */
	public Class getType(String key) throws PropertyHelperException {
		
		// 1. Try the current scope
		PropertyContext backup = cursor.duplicate();
		// getLocalType may push temporary objects while descending, so the snapshot is restored
		// before returning.
		try {
			Class ret = getLocalType(key);
			cursor = backup;
			return ret;
		} catch (FNVInvalidKeyException e) {
			cursor = backup.duplicate();
		}
		
		// 2. Try to retrieve scope from all opened scopes
		while (cursor.getObjectSize() > 0) {
			cursor.popObject();
	
			PropertyContext backup1 = cursor.duplicate();
			try {
				Class ret = getLocalType(key);
				cursor = backup;
				return ret;
			} catch (FNVInvalidKeyException e) {
				cursor = backup1;
			}
		}
		
		// 3. If nothing can be resolved correctly, then return null.
		cursor = backup;
		return null;
	}
	
	
	/**
	 * Returns a descriptor of the field or container pointed by cursor.
	 * @param key
	 * @return returns a FieldDescriptor describing the given key, or null if it cannot be found.
	 * @throws PropertyHelperException
	 */
	public FieldDescriptor getFieldDescriptor(String key) throws PropertyHelperException {
		
		// 1. Try the current scope
		PropertyContext backup = cursor.duplicate();
		// Stays null when nothing matches, so the final return yields null.
		FieldDescriptor ret = null;
		try {
			// Passes FIELD so a match on a plain field yields a FIELD descriptor; a key matched by
			// an open or close label passes that label's entry type into any nested lookup.
			ret = getLocalFieldDescriptor(key, EntryType.FIELD);
			cursor = backup;
			return ret;
		} catch (FNVInvalidKeyException e) {
			cursor = backup.duplicate();
		}
		
		// 2. Try to retrieve scope from all opened scopes
		while (cursor.getObjectSize() > 0) {
			cursor.popObject();
	
			PropertyContext backup1 = cursor.duplicate();
			try {
				ret = getLocalFieldDescriptor(key, EntryType.FIELD);
				cursor = backup;
				return ret;
			} catch (FNVInvalidKeyException e) {
				cursor = backup1;
			}
		}
		
		// 3. If nothing can be resolved correctly, then return null.
		cursor = backup;
		return ret;
	}
	
	/**
	 * Set the instance variable to this value.
	 * @param field
	 * @param value
	 */
	protected void setLocalSimpleType(Field field, Object value) throws PropertyHelperException {
		
		// Set the value of the current field
		Object thisObject = cursor.getCurrentObject();
		try {
			reflectionHelper.setFieldValue(thisObject, field, value);
			// A null object is pushed after a simple value, so the next key finds no field here
			// and resolution moves to the enclosing objects.
			cursor.getCurrentScope().pushObject(null);
		} catch (Exception e) {
			throw new FNVFieldSetException(thisObject, field, value, e);
		}
	}
	
	
	/**
	 * Based on the List Annotation, set the value in the List object.
	 * @param field
	 * @param value
	 * @throws PropertyHelperException
	 */
	@SuppressWarnings("unchecked")
	protected void setLocalList(Field field, String value) throws PropertyHelperException {
		
		FNVListType listAnnotation = field.getAnnotation(FNVListType.class);
		if (listAnnotation == null)
			throw new FNVMissingAnnotationException(FNVListType.class, field);
		
		Class<?> listElementDeclarationType = ReflectionHelper.getListElementTypeFromField(field);
		
		// Try for Any first
		boolean elementIsAny = (cursor.getSelectedBranch() != null);
		boolean elementIsSimple = (elementIsAny) ? false : ReflectionHelper.isSimpleType(listElementDeclarationType);
		boolean elementIsAnySimpleType = (elementIsAny) ? ReflectionHelper.isSimpleType(cursor.getSelectedBranch().clazz()) : false;
		
		Object localObject = cursor.getCurrentObject();
		Object elementObject = null;
		
		Class<?> elementType;
		String elementField = null;
		
		if (elementIsAny) {
			elementType = cursor.getSelectedBranch().clazz();
			elementField = cursor.getSelectedBranch().field();
		} else {
			elementType = listElementDeclarationType;
			if (!elementIsSimple) {
				elementField = listAnnotation.object().field();
			}
		}
		
		if (elementIsSimple || elementIsAnySimpleType) {

			// Simple type (including String) or Any Simple
			// Convert the value to the element type
			try {
				elementObject = ReflectionHelper.convertStringToObject(value, elementType);
			} catch (ReflectionHelperException e) {
				throw new FNVInvalidValueException(currentKey, value, previousCursor.toString(), e);
			}

			try {
				// The list must already exist in the field; a null list fails with an exception
				// that is reported as a field-get failure.
				List listObject = (List) reflectionHelper.getFieldValue(localObject, field);
				// The index is set to the current size before adding, so it equals the position of
				// the new element, e.g. 3 for a list that held 3 entries.
				cursor.getCurrentScope().setIndex(listObject.size());
				listObject.add(elementObject);
			} catch (Exception e) {
				throw new FNVFieldGetException(localObject, field, e);
			}
			
		} else {
			// Non simple type, including Any whose value is an Object field
			// The list entry will be an object that must be created first
			
			// Declare a place for the object
			try {
				// Element classes need an accessible no-argument constructor, since newInstance is
				// used.
				elementObject = elementType.newInstance();
			} catch (Exception e) {
				throw new FNVInstanceCreationException(elementType, e);
			}

			// Cache this new object class
			reflectionHelper.cacheObject(elementObject.getClass());
			
			// Add the object to the List before continuing to traverse the
			// object inside the element;
			try {
				List listObject = (List) reflectionHelper.getFieldValue(localObject, field);
				cursor.getCurrentScope().setIndex(listObject.size());
				listObject.add(elementObject);
			} catch (Exception e) {
				throw new FNVFieldGetException(localObject, field, e);
			}
			// The new element becomes the current object, so the recursive call sets the value
			// into the element's designated field and later keys resolve inside it.
			cursor.getCurrentScope().pushObject(elementObject);
			
			
			setLocalValue(elementField, value);
		} 
	}
	
	/**
	 * Called from setLocalValue. See that method for details.
	 * 
	 * @param field
	 * @param value
	 * @throws PropertyHelperException
	 */
	protected void setLocalObject(Field field, String value) throws PropertyHelperException {
		// Declare the type of the object
		Class fieldObjectType;
		Object localObject = cursor.getCurrentObject();
		Object fieldObject = null;

		// Try for Any first
		String fieldObjectLabel;
		if (cursor.getSelectedBranch() != null) {
			
			fieldObjectType = cursor.getSelectedBranch().clazz();
			fieldObjectLabel = cursor.getSelectedBranch().field();
			// If this an Any for simple type, parse for the simple value immediately
			if (ReflectionHelper.isSimpleType(fieldObjectType)) {
				Object simpleValue;
				try {
					simpleValue = ReflectionHelper.convertStringToObject(value, fieldObjectType);
				} catch (ReflectionHelperException e) {
					throw new FNVInvalidValueException(currentKey, value, previousCursor.toString(), e);
				}
				// A simple branch is stored directly in the field without creating an intermediate
				// object.
				setLocalSimpleType(field, simpleValue);
				return;
			}
		} else {
			fieldObjectType = field.getType();
			FNVObjectType fieldObjectAnnotation = field.getAnnotation(FNVObjectType.class);
			if (fieldObjectAnnotation == null)
				throw new FNVMissingAnnotationException(FNVObjectType.class, field);
			
			fieldObjectLabel = fieldObjectAnnotation.field();	
		}
		
		// Add the object to continue to traverse the
		// object inside the element;
		
		// Declare a place for the object
		try {
			// A fresh instance replaces whatever object the field held before.
			fieldObject = fieldObjectType.newInstance();
		} catch (Exception e) {
			throw new FNVInstanceCreationException(fieldObjectType, e);
		}

		// Cache this new object class
		reflectionHelper.cacheObject(fieldObjectType);
		
		// Set the object
		try {
			reflectionHelper.setFieldValue(localObject, field, fieldObject);
		} catch (Exception e) {
			throw new FNVFieldSetException(localObject, field, fieldObject, e);
		}
		cursor.getCurrentScope().pushObject(fieldObject);
		
		// The value is passed on to the label field of the new object; this recursion ends at a
		// simple field or a list of simple values.
		setLocalValue(fieldObjectLabel, value);
	}
	
	/**
	 * Search for a field descriptor corresponding to the
	 * given key. 
	 * @param key
	 * @return FieldDescriptor object. Returns null if nothing can be found.
	 */
	protected FieldDescriptor findFieldInLocalObject(String key, boolean allowCloseTag) {
		
		// Find the field that matches this key
		Object thisObject = cursor.getCurrentObject();
		// A null current object, pushed after a simple value was set, matches no key.
		if (thisObject == null)
			return null;
		
		FieldDescriptor ret = null;
		List<Field> fields = ReflectionHelper.getFieldsAsList(thisObject.getClass());

		for (Field field : fields) {
			// Transient fields are never matched by any key.
			if (Modifier.isTransient(field.getModifiers())) {
				continue;
			} 
			
			// For a field with branches, the first branch whose label matches wins, and the
			// selected branch is recorded on the cursor for the caller to use.
			FNVAnyBranch[] anyBranches = ReflectionHelper.getAnyFieldBranches(field);
			if (anyBranches != null) {
				for (FNVAnyBranch branch : anyBranches) {
					ret = isFieldMatch(key, branch.label(), field, allowCloseTag);
					if (ret != null) {
						cursor.setSelectedBranch(branch);
						return ret;
					}
				}
			} else {
				ret = isFieldMatch(key, field, allowCloseTag);
				if (ret != null) {
					return ret;
				}
			}
		}
		return null;
	}
	
	/**
	 * Determine if a match is correct or not.
	 * Will return null if key cannot be matched.
	 * 
	 * @param key
	 * @param label
	 * @param field
	 * @param allowCloseTag
	 */
	static protected FieldDescriptor isFieldMatch(String key, FNVSerializationRule label, Field field, boolean allowCloseTag) {
		
		// An empty key is rejected with an unchecked exception rather than a
		// PropertyHelperException.
		if (key.length() == 0)
			throw new RuntimeException("Key is null");
		
		// Matching ignores case but the descriptor keeps the label as declared; the plain label is
		// tried before the open and close labels.
		if (key.compareToIgnoreCase(label.value()) == 0) {
			return new FieldDescriptor(label.value(), EntryType.FIELD, field);
		} 
		if (key.compareToIgnoreCase(label.openLabel()) == 0) {
			return new FieldDescriptor(label.openLabel(), EntryType.CONTAINER_BEGIN, field);
		} 
		if (allowCloseTag && (key.compareToIgnoreCase(label.closeLabel()) == 0)) {
			return new FieldDescriptor(label.closeLabel(), EntryType.CONTAINER_END, field);
		} 
		
		return null;
	}
	
	/**
	 * Determine if a match is correct or not.
	 * Will return null if key cannot be matched.
	 * 
	 * @param key
	 * @param field
	 * @param allowCloseTag
	 */
	static protected FieldDescriptor isFieldMatch(String key, Field field, boolean allowCloseTag) {
		
		FNVSerializationRule fname;
		String tmp = field.getName();
		fname = field.getAnnotation(FNVSerializationRule.class);
		// Without a serialization rule the field name itself is the only key, compared ignoring
		// case, and no container labels exist.
		if (fname == null) {
			if (key.compareToIgnoreCase(tmp) == 0) {
				return new FieldDescriptor(tmp, EntryType.FIELD, field);
			} else {
				return null;
			}
		}

		return isFieldMatch(key, fname, field, allowCloseTag);
	}

	
	/**
	 * setLocalValue will set the value of the instance variable based on the following logic:
	 * 
	 * <ul>
	 * <li> Find the instance variable <b>f</b>.
	 * <li> If <b>f</b> is simple, set its value and return
	 * <li> If <b>f</b> is a list, retrieve the <b>List</b> object from <b>f</b>. Get the type of the list from the annotation.
	 *      <ul>
	 *      <li> If the List contains non-simple objects, create a new instance of the object and add it to the list so that this object is
	 *           at the last indexed position of the <b>List</b>. 
	 *      <li> Create an object for the list elements and add it to the list as the last element. Recurse to step 1. with the generated objects. 
	 *      <li> Set value at step 1. and return.
	 *      </ul>
	 * <li> If <b>f</b> is a regular Object, create an instance of this object and create a link from it to the current object so that this object becomes
	 *      the current object in the traversed path. Recurse to step 1. with this object. 
	 * </ul>
	 * @param key
	 * @param value
	 */
	protected void setLocalValue(String key, String value) throws PropertyHelperException {
		
		// Cleared before each lookup so a branch chosen for an earlier key cannot leak into this
		// one.
		cursor.setSelectedBranch(null);
		FieldDescriptor fieldDescriptor = findFieldInLocalObject(key, true);
		if (fieldDescriptor == null) {
			throw new FNVInvalidKeyException(key, previousCursor.toString());
		} else if (fieldDescriptor.getType() == EntryType.CONTAINER_END) {
			PropertyContext backup = cursor.duplicate();
			// The search runs on a copy, so a missing or mismatched close label leaves the live
			// cursor unchanged.
			while (backup.getScopes().size() > 0 && !backup.getCurrentScope().isExplicitContainer()) {
				backup.popScope();
			}
			if (backup.getScopes().size() == 0) {
				throw new FNVMismatchedCloseTagException(key, previousCursor.toString(), null, value);
			}
			
			String expected = backup.getCurrentScope().getExplicitContainerName();
			// The close label's value must equal the name recorded when the container was opened;
			// e.g. an open value "A" needs a close value "A".
			if ((expected == null) || (!(expected.equals(value)))) {
				throw new FNVMismatchedCloseTagException(key, previousCursor.toString(), expected, value);
			}
			
			cursor = backup;
			// The container scope itself is removed as well as every scope above it.
			cursor.popScope();
			return;
		}
		
		Field field = fieldDescriptor.getField();
		Class fieldType = field.getType();
		
		if (List.class.isAssignableFrom(fieldType)) {
			
			setLocalList(field, value);
			
		} else if (ReflectionHelper.isSimpleType(fieldType)) {
			// Simple Type
			// Setting a simple object by parsing a string. 

			Object objectValue;
			try {
				objectValue = ReflectionHelper.convertStringToObject(value, field.getType());
			} catch (ReflectionHelperException e) {
				throw new FNVInvalidValueException(currentKey, value, previousCursor.toString(), e);
			}
			setLocalSimpleType(field, objectValue);
			
			
		} else {
			// Any of Object Type
			
			setLocalObject(field, value);
			
		}
		
		// Recorded after the object is populated, on the scope that is current then, so a later
		// close label can find and verify it.
		if (fieldDescriptor.getType() == EntryType.CONTAINER_BEGIN) {
			cursor.getCurrentScope().setExplicitContainerName(value);
		}
	}

	
	/**
	 * Retrieve the value of the instance variable. See setLocalValue for logic.
	 * @param key
	 * @throws PropertyHelperException 
	 */
	protected Object getLocalValue(String key) throws PropertyHelperException  {
		
		// Give priority to extracting a list value
		int index = key.indexOf(".");
		String indexStr = "";
		if (index != -1) {
			try {
				indexStr = key.substring(index + 1);
				key = key.substring(0, index);
				index = Integer.parseInt(indexStr);
				if (index < 0) {
					throw new FNVInvalidIndexException(indexStr);
				}
			} catch (NumberFormatException e) {
				throw new FNVInvalidIndexException(indexStr, e);
			}
		}
		
		cursor.setSelectedBranch(null);
		// Close labels are not matched on reads, so they resolve to nothing here.
		FieldDescriptor fieldDescriptor = findFieldInLocalObject(key, false);
		if (fieldDescriptor == null) {
			throw new FNVInvalidKeyException(key, String.valueOf(previousCursor));
		}
		
		Field field = fieldDescriptor.getField();
		Object localObject = cursor.getCurrentObject();
		
		// Get the type of the object defined in the Field
		Class fieldType = field.getType();
		
		// List
		if (List.class.isAssignableFrom(fieldType)) {
			
			List listObject = null;
			try {
				listObject = (List) reflectionHelper.getFieldValue(localObject, field);
			} catch (Exception e) {
				throw new FNVFieldGetException(localObject, field, e);
			}

			// Without a period the index stays -1, which passes this check and makes List.get
			// throw an unchecked exception.
			if (index >= listObject.size()) {
				throw new FNVInvalidIndexException(indexStr);
			}
			return listObject.get(index);
			
		} else {
			
			try {
				return reflectionHelper.getFieldValue(localObject, field);
			} catch (Exception e) {
				throw new FNVFieldGetException(localObject, field, e);
			}
		}
	}
	
	
	/**
	 * Retrieve the type associated with the descriptor related to the current key. 
	 * @param key
	 * @return The type associated with the given key.
	 * @throws FNVInvalidKeyException 
	 */
	protected Class getLocalType(String key) throws PropertyHelperException  {
		
		cursor.setSelectedBranch(null);
		FieldDescriptor fieldDescriptor = findFieldInLocalObject(key, false);
		if (fieldDescriptor == null) {
			throw new FNVInvalidKeyException(key, String.valueOf(previousCursor));
		}
		
		Field field = fieldDescriptor.getField();
		
		// Get the type of the object defined in the Field
		Class fieldType = field.getType();
		
		if (ReflectionHelper.isSimpleType(fieldType)) {
			return field.getType();

		} else if (List.class.isAssignableFrom(fieldType)) {
	
			FNVListType listAnnotation = field.getAnnotation(FNVListType.class);
			if (listAnnotation == null)
				throw new FNVMissingAnnotationException(FNVListType.class, field);
			
			Class<?> listElementDeclarationType = ReflectionHelper.getListElementTypeFromField(field);
			
			// Try for Any first
			boolean elementIsAny = (cursor.getSelectedBranch() != null);
			boolean elementIsSimple = (elementIsAny) ? false : ReflectionHelper.isSimpleType(listElementDeclarationType);
			boolean elementIsAnySimpleType = (elementIsAny) ? ReflectionHelper.isSimpleType(cursor.getSelectedBranch().clazz()) : false;
			
			Object elementObject = null;
			
			Class<?> elementType;
			String elementField = null;
			
			if (elementIsAny) {
				elementType = cursor.getSelectedBranch().clazz();
				elementField = cursor.getSelectedBranch().field();
			} else {
				elementType = listElementDeclarationType;
				if (!elementIsSimple) {
					elementField = listAnnotation.object().field();
				}
			}
			
			if (elementIsSimple || elementIsAnySimpleType) {
				return elementType;

			} else {
				// Non simple type, including Any whose value is an Object field
				// The list entry will be an object that must be created first
				
				// Declare a place for the object
				try {
					// A throwaway instance is created only so the element's own fields can be
					// searched; it is never stored in the data.
					elementObject = elementType.newInstance();
				} catch (Exception e) {
					throw new FNVInstanceCreationException(elementType, e);
				}

				// Cache this new object class
				reflectionHelper.cacheObject(elementObject.getClass());
				
				// The pushed object stays on the cursor, so callers must restore their snapshot
				// after this recursion.
				cursor.getCurrentScope().pushObject(elementObject);
				return getLocalType(elementField);
			} 
		} else {
			// Any of Object Type

			// Declare the type of the object
			Class fieldObjectType;
			Object fieldObject = null;
			
			// Try for Any first
			String fieldObjectLabel;
			if (cursor.getSelectedBranch() != null) {
				fieldObjectType = cursor.getSelectedBranch().clazz();
				fieldObjectLabel = cursor.getSelectedBranch().field();
				// If this an Any for simple type, return its type immediately
				if (ReflectionHelper.isSimpleType(fieldObjectType)) {
					return fieldObjectType; 
				}
			} else {
				fieldObjectType = field.getType();
				FNVObjectType fieldObjectAnnotation = field.getAnnotation(FNVObjectType.class);
				if (fieldObjectAnnotation == null)
					throw new FNVMissingAnnotationException(FNVObjectType.class, field);
				
				fieldObjectLabel = fieldObjectAnnotation.field();	
			}

			// Declare a place for the object
			try {
				fieldObject = fieldObjectType.newInstance();
			} catch (Exception e) {
				throw new FNVInstanceCreationException(fieldObjectType, e);
			}

			// Cache this new object class
			reflectionHelper.cacheObject(fieldObjectType);

			cursor.getCurrentScope().pushObject(fieldObject);
			return getLocalType(fieldObjectLabel);
		}
	}
	
	
	/**
	 * getLocalFieldDescriptor will return a descriptor based on the following logic:
	 * 
	 * <ul>
	 * <li> Find the instance variable <b>f</b>.
	 * <li> If <b>f</b> is simple, return a <b>FieldDescriptor</b> with the type of the field.
	 * <li> If <b>f</b> is a list, get the type of the list elements.
	 *      <ul>
	 *      <li> If the List contains simple objects, return 
	 *           a <b>FieldDescriptor</b> with the type of the list element.
	 *      <li> Otherwise create an object for the list elements and recurse into step 1. with the generated objects. 
	 *      <li> Return a <b>FieldDescriptor</b> with the type of the field resolved at step 1.
	 *      </ul>
	 * <li> If <b>f</b> is a regular Object, create an instance of this object so that this object becomes
	 *      the current object in the traversed path. Recurse into step 1. with the generated objects.
	 *     <ul>
	 *      <li> Return a <b>FieldDescriptor</b> with the type of the field resolved at step 1.
	 *      </ul>
	 * </ul>
	 * @param key
	 * @throws FNVInvalidKeyException 
	 */
	protected FieldDescriptor getLocalFieldDescriptor(String key, EntryType fieldDescriptorType) throws PropertyHelperException {
		
		cursor.setSelectedBranch(null);
		FieldDescriptor fieldDescriptor = findFieldInLocalObject(key, true);
		if (fieldDescriptor == null) {
			throw new FNVInvalidKeyException(key, String.valueOf(previousCursor));
		}
		
		Field field = fieldDescriptor.getField();
		
		// Get the type of the object defined in the Field
		Class fieldType = field.getType();
		FNVSerializationRule serLabel = field.getAnnotation(FNVSerializationRule.class);
		
		if (ReflectionHelper.isSimpleType(fieldType)) {
			return new FieldDescriptor(field.getName(), fieldDescriptorType, field);

		} else if (List.class.isAssignableFrom(fieldType)) {

			FNVListType listAnnotation = field.getAnnotation(FNVListType.class);
			if (listAnnotation == null)
				throw new FNVMissingAnnotationException(FNVListType.class, field);
			
			Class<?> listElementDeclarationType = ReflectionHelper.getListElementTypeFromField(field);
			
			// Try for Any first
			boolean elementIsAny = (cursor.getSelectedBranch() != null);
			boolean elementIsSimple = (elementIsAny) ? false : ReflectionHelper.isSimpleType(listElementDeclarationType);
			boolean elementIsAnySimpleType = (elementIsAny) ? ReflectionHelper.isSimpleType(cursor.getSelectedBranch().clazz()) : false;
			
			Object elementObject = null;
			
			Class<?> elementType;
			String elementField = null;
			
			if (elementIsAny) {
				elementType = cursor.getSelectedBranch().clazz();
				elementField = cursor.getSelectedBranch().field();
				// For a branch the branch's label is reported instead of the field's own rule.
				serLabel = cursor.getSelectedBranch().label();
			} else {
				elementType = listElementDeclarationType;
				if (!elementIsSimple) {
					elementField = listAnnotation.object().field();
				}
			}
			
			if (elementIsSimple || elementIsAnySimpleType) {
				return new FieldDescriptor(elementType, field, serLabel, fieldDescriptorType);

			} else {
				// Non simple type, including Any whose value is an Object field
				// The list entry will be an object that must be created first
				
				// Declare a place for the object
				try {
					elementObject = elementType.newInstance();
				} catch (Exception e) {
					throw new FNVInstanceCreationException(elementType, e);
				}

				// Cache this new object class
				reflectionHelper.cacheObject(elementObject.getClass());
				
				cursor.getCurrentScope().pushObject(elementObject);
				// The entry type of the first match (field, open or close) is carried down to the
				// descriptor finally returned.
				return getLocalFieldDescriptor(elementField, fieldDescriptor.getType());
			} 
		} else {
			// Any of Object Type

			// Declare the type of the object
			Class fieldObjectType;
			Object fieldObject = null;

			// Try for Any first
			String fieldObjectLabel;
			if (cursor.getSelectedBranch() != null) {
				fieldObjectType = cursor.getSelectedBranch().clazz();
				fieldObjectLabel = cursor.getSelectedBranch().field();
				// If this an Any for simple type, return its descriptor immediately
				if (ReflectionHelper.isSimpleType(fieldObjectType)) {
					return new FieldDescriptor(fieldObjectType, field, serLabel, fieldDescriptorType); 
				}
				serLabel = (cursor.getSelectedBranch().label());
			} else {
				fieldObjectType = field.getType();
				FNVObjectType fieldObjectAnnotation = field.getAnnotation(FNVObjectType.class);
				if (fieldObjectAnnotation == null)
					throw new FNVMissingAnnotationException(FNVObjectType.class, field);
				
				fieldObjectLabel = fieldObjectAnnotation.field();	
			}

			// Declare a place for the object
			try {
				fieldObject = fieldObjectType.newInstance();
			} catch (Exception e) {
				throw new FNVInstanceCreationException(fieldObjectType, e);
			}

			// Cache this new object class
			reflectionHelper.cacheObject(fieldObjectType);

			cursor.getCurrentScope().pushObject(fieldObject);
			return getLocalFieldDescriptor(fieldObjectLabel, fieldDescriptor.getType());
		}
	}
}
