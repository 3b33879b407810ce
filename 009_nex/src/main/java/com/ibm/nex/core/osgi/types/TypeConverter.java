package com.ibm.nex.core.osgi.types;

import org.eclipse.core.runtime.CoreException;

/**
 * Converts the text of a service property into a value of one type.
 *
 * @param <T> the type
 */
public interface TypeConverter<T> {

   /**
    * @return the type of the values
    */
   public Class<T> getType();

   /**
    * @return the primitive type of the values, or <code>null</code> if there is none
    */
   public Class<?> getPrimitiveType();

   /**
    * @throws CoreException if the text is not a value of the type
    */
   public T convert(String value) throws CoreException;
}
