package com.ibm.nex.core.osgi.types;

import java.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class implements a simple <code>Byte</code> converter that attempts to
 * convert a string into a byte.
 *
 */
public class ByteTypeConverter extends AbstractTypeConverter<Byte> {

   /**
    * The copyright
    */
   public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

   /**
    * Construct an instance of the receiver.
    */
   public ByteTypeConverter() {
      // Passes both the wrapper class and the primitive byte type to the superclass.
      super(Byte.class, Byte.TYPE);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Byte convert(String value) throws CoreException {
      try {
         // Accepts decimal text from -128 to 127. Out-of-range, empty or null text throws
         // NumberFormatException, which is wrapped below.
         return Byte.valueOf(value);
      }
      catch (NumberFormatException e) {
         // The original exception is kept as the cause. The doubled quotes in the pattern print as
         // single quotes around the value.
         throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core", MessageFormat.format("The value ''{0}'' is not a valid byte", value), e));
      }
   }

}
