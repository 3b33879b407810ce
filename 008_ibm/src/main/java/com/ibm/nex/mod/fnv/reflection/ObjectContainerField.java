package com.ibm.nex.mod.fnv.reflection;

import com.ibm.nex.mod.fnv.annotation.FNVAnyBranch;
import com.ibm.nex.mod.fnv.annotation.FNVListType;
import com.ibm.nex.mod.fnv.annotation.FNVObjectType;
import com.ibm.nex.mod.fnv.annotation.FNVSerializationRule;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * When serializing somethign of type "Object", the field of that object
 * being serialized in this case may have hints, via the annotations, as
 * to how to proceed in exact detail. This class implements the ObjectField
 * functionality, though another work is brought in to deal.
 *
 */
public class ObjectContainerField {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	
	protected String openLabel;
	protected String closeLabel;
	protected Class type;
	protected String value;
	protected boolean requiresExplicitCloseTag;
	
	protected Field underlyingField;
	protected String underlyingFieldName;
	
	protected boolean isNull;
	protected boolean inlined = false;
	protected boolean escaped;
	
	protected ObjectContainerField() {
		// very simple defaults for parts we don't expect
		this.openLabel = "";
		this.closeLabel = "";
		this.type = null;
		this.value = "";
		this.requiresExplicitCloseTag = false;
		
		// Stays true unless an annotation branch picks a field; callers use it to skip the value,
		// and the inlined and escaped settings stay at their defaults.
		this.isNull = true;
		this.underlyingField = null;
		this.underlyingFieldName = null;
		
		this.escaped = true;
	}
	
	public boolean isNull() {
		return this.isNull;
	}
	
	public boolean requiresExplicitCloseTag() {
		return this.requiresExplicitCloseTag;
	}
	
	/**
	 * Grab the open and close labels
	 * @param object
	 * @param parentField
	 * @param parentFieldName
	 * @param objectFields
	 * @return
	 */
	public static ObjectContainerField extract(Object object, Field parentField, String parentFieldName, Map<String,Field> objectFields) throws ReflectionHelperException {
		ReflectionHelper helper = ReflectionHelper.instance();
		ObjectContainerField ret = new ObjectContainerField();
		
		FNVObjectType objAnnotation = parentField.getAnnotation(FNVObjectType.class);
		FNVListType listAnnotation = parentField.getAnnotation(FNVListType.class);
		FNVSerializationRule containerLabel = parentField.getAnnotation(FNVSerializationRule.class);
		
		// OK, if we have one of the annotations, we test to see if any of the any-branches take precedence
		// to find out what's being used here.
		
		if (objAnnotation != null) {
			
			// The any branches are tried in declaration order and the first class assignable from
			// the object's runtime class wins. So a branch for a supertype placed before a subtype
			// hides the subtype's branch. If no branch matches, isNull stays true.
			if (objAnnotation.any().length > 0) {
				for (int i = 0; i < objAnnotation.any().length; i++) {
					if (objAnnotation.any()[i].clazz().isAssignableFrom(object.getClass())) {
						containerLabel = objAnnotation.any()[i].label();
						
						ret.underlyingFieldName = objAnnotation.any()[i].field();
						// The field may be absent from objectFields, which leaves underlyingField
						// null. The object itself is then rendered, and the parent field name is
						// kept as the label.
						ret.underlyingField = objectFields.get(ret.underlyingFieldName);
						ret.isNull = false;
						
						break;
					}
				}
			} else {
				ret.isNull = false;
				ret.underlyingFieldName = objAnnotation.field();
				ret.underlyingField = objectFields.get(ret.underlyingFieldName);
			}
		} else if (listAnnotation != null) {
			
			FNVObjectType listObjectAnnotation = listAnnotation.object();
			FNVAnyBranch[] listAnyAnnotation = listAnnotation.any();
			
			if (listAnyAnnotation.length > 0) {
				for (int i = 0; i < listAnyAnnotation.length; i++) {
					if (listAnyAnnotation[i].clazz().isAssignableFrom(object.getClass())) {
						containerLabel = listAnyAnnotation[i].label();
						
						ret.underlyingFieldName = listAnyAnnotation[i].field();
						ret.underlyingField = objectFields.get(ret.underlyingFieldName);
						ret.isNull = false;

						break;
					}
				}
			} else if (listObjectAnnotation.field().length() > 0) {
				ret.isNull = false;
				ret.underlyingFieldName = listObjectAnnotation.field();
				ret.underlyingField = objectFields.get(ret.underlyingFieldName);
			}
		}
		
		// now we've done all that annotation stuff, let's figure out what we have if necessary
		if (!ret.isNull) {
			if (ret.underlyingField != null) {
				try {
					// Must come before getFieldValue, which looks up the getter only in this
					// cache.
					helper.cacheObject(object.getClass());
					Object value = helper.getFieldValue(object, ret.underlyingField);
					// convertObjectToString returns null for non-simple types or null values, so
					// value may be null here.
					ret.value = ReflectionHelper.convertObjectToString(value, ret.underlyingField.getType());
					ret.type = ret.underlyingField.getType();
				} catch (Exception e) {
					throw new ReflectionHelperException("Unable to retrieve field value", e);
				}
			} else {
				try {
					ret.value = ReflectionHelper.convertObjectToString(object, object.getClass());
					ret.type = object.getClass();
				} catch (ReflectionHelperException e) {
					throw new ReflectionHelperException("Unable to render object as string", e);
				}
			}
		}

		// this part's easy, thank goodness
		ret.openLabel = parentFieldName;
		// The label rule is applied only when an underlying field was resolved. A branch label
		// with an empty value uses separate open and close labels, and the caller must then write
		// the close tag itself.
		if (ret.underlyingField != null && containerLabel != null) {
			if (containerLabel.value().length() > 0) {
				ret.openLabel = containerLabel.value();
				ret.closeLabel = containerLabel.value();
			} else {
				ret.openLabel = containerLabel.openLabel();
				ret.closeLabel = containerLabel.closeLabel();
				ret.requiresExplicitCloseTag = true;
			}
		}
		
		if (!ret.isNull && containerLabel != null) {
			ret.inlined = containerLabel.inlined();
			ret.escaped = containerLabel.escaped();
		}
				
		return ret;
	}
	
	public String getOpenLabel() {
		return openLabel;
	}

	public String getCloseLabel() {
		return closeLabel;
	}

	public Class getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public Field getUnderlyingField() {
		return underlyingField;
	}

	public String getUnderlyingFieldName() {
		return underlyingFieldName;
	}

	public boolean getInlined() {
		return inlined;
	}
	
	public boolean getEscaped() {
		return this.escaped;
	}
}
