package com.ibm.nex.core.osgi.types;

import java.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class implements a simple <code>Short</code> converter that attempts to
 * convert a string into a short.
 *
 */
public class ShortTypeConverter extends AbstractTypeConverter<Short> {

   /**
    * The copyright
    */
   public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

   /**
    * Construct an instance of the receiver.
    */
   public ShortTypeConverter() {
      // Passes both the wrapper class and the primitive short type to the superclass.
      super(Short.class, Short.TYPE);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Short convert(String value) throws CoreException {
      try {
         // Accepts decimal text from -32768 to 32767. Anything else, including null, throws
         // NumberFormatException, which is wrapped below.
         return Short.valueOf(value);
      }
      catch (NumberFormatException e) {
         throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core", MessageFormat.format("The value ''{0}'' is not a valid short", value), e));
      }
   }

}
