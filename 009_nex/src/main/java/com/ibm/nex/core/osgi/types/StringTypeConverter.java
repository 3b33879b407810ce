package com.ibm.nex.core.osgi.types;

import org.eclipse.core.runtime.CoreException;

/**
 * This class implements a simple <code>String</code> converter that attempts to
 * convert a string into a string.
 *
 */
public class StringTypeConverter extends AbstractTypeConverter<String> {

   /**
    * The copyright
    */
   public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

   /**
    * Construct an instance of the receiver.
    */
   public StringTypeConverter() {
      // Only the String class is passed, since String has no primitive counterpart.
      super(String.class);
   }


   /**
    * {@inheritDoc}
    */
   @Override
   public String convert(String value) throws CoreException {
      // Returns the input unchanged, null included, so this converter never fails.
      return value;
   }

}
