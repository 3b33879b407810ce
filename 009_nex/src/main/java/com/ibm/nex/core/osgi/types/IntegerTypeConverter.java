package com.ibm.nex.core.osgi.types;

import java.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class implements a simple <code>Integer</code> converter that attempts
 * to convert a string into an integer.
 *
 */
public class IntegerTypeConverter extends AbstractTypeConverter<Integer> {

   /**
    * The copyright
    */
   public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

   /**
    * Construct an instance of the receiver.
    */
   public IntegerTypeConverter() {
      // Passes both the wrapper class and the primitive int type to the superclass.
      super(Integer.class, Integer.TYPE);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Integer convert(String value) throws CoreException {
      try {
         // Decimal text only. Values outside the int range, empty text and null all throw
         // NumberFormatException, which is wrapped below.
         return Integer.valueOf(value);
      }
      catch (NumberFormatException e) {
         throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core", MessageFormat.format("The value ''{0}'' is not a valid integer", value), e));
      }
   }

}
