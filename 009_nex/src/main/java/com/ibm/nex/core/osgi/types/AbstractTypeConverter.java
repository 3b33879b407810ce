package com.ibm.nex.core.osgi.types;

/**
 * Base of the type converters: the type and, for a wrapper type, its primitive type.
 *
 * @param <T> the type
 */
public abstract class AbstractTypeConverter<T> implements TypeConverter<T> {

   private final Class<T> type;

   private final Class<?> primitiveType;

   protected AbstractTypeConverter(Class<T> type) {
      this(type, null);
   }

   /**
    * Only type is required. primitiveType stays null for a type with no primitive form, such as
    * String; Integer would pass int.
    */
   protected AbstractTypeConverter(Class<T> type, Class<?> primitiveType) {
      if (type == null) {
         throw new IllegalArgumentException("The argument 'type' is null");
      }
      this.type = type;
      this.primitiveType = primitiveType;
   }

   public Class<T> getType() {
      return type;
   }

   public Class<?> getPrimitiveType() {
      return primitiveType;
   }
}
