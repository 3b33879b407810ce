package com.ibm.nex.core.osgi.types;

import org.eclipse.core.runtime.CoreException;

/**
 * This class implements a simple <code>Boolean</code> converter that attempts
 * to convert a string into a boolean.
 *
 */
public class BooleanTypeConverter extends AbstractTypeConverter<Boolean> {

   /**
    * The copyright
    */
   public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

   /**
    * Construct an instance of the receiver.
    */
   public BooleanTypeConverter() {
      // Passes both the wrapper class and the primitive boolean type to the superclass.
      super(Boolean.class, Boolean.TYPE);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Boolean convert(String value) throws CoreException {
      // Never throws. Only "true", in any letter case, gives true; any other text, including null,
      // gives false.
      return Boolean.valueOf(value);
   }

}
