/*
 * Declares a policy property as an SQL object with object extensions, with get and set pairs for
 * an id, a required flag, a property type, a binding, a Java type description and a Policy.
 */
package com.ibm.nex.model.policy;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public abstract interface PolicyProperty
  extends SQLObject, ObjectExtension
{
  public abstract String getId();
  
  public abstract void setId(String id);
  
  public abstract boolean isRequired();
  
  public abstract void setRequired(boolean required);
  
  public abstract PropertyType getPropertyType();
  
  public abstract void setPropertyType(PropertyType propertyType);
  
  public abstract PropertyBinding getBinding();
  
  public abstract void setBinding(PropertyBinding binding);
  
  /**
   * Returns a BaseJavaType object, not a value of the JavaType enum.
   */
  public abstract BaseJavaType getJavaType();
  
  public abstract void setJavaType(BaseJavaType javaType);
  
  public abstract Policy getPolicy();
  
  public abstract void setPolicy(Policy policy);
}
