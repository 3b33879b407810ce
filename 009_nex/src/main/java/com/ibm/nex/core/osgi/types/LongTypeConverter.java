package com.ibm.nex.core.osgi.types;

import java.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class implements a simple <code>Long</code> converter that attempts to
 * convert a string into a long.
 *
 */
public class LongTypeConverter extends AbstractTypeConverter<Long> {

   /**
    * The copyright
    */
   public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

   /**
    * Construct an instance of the receiver.
    */
   public LongTypeConverter() {
      // Passes both the wrapper class and the primitive long type to the superclass.
      super(Long.class, Long.TYPE);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Long convert(String value) throws CoreException {
      try {
         // Decimal text only. Values outside the long range, empty text and null throw
         // NumberFormatException, which is wrapped below.
         return Long.valueOf(value);
      }
      catch (NumberFormatException e) {
         throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core", MessageFormat.format("The value ''{0}'' is not a valid long", value), e));
      }
   }

}
