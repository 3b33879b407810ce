/*
 * Declares a property binding as an SQL object whose only added data is its binding type.
 */
package com.ibm.nex.model.policy;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public abstract interface PropertyBinding
  extends SQLObject
{
  public abstract PropertyBindingType getBindingType();
  
  public abstract void setBindingType(PropertyBindingType bindingType);
}
