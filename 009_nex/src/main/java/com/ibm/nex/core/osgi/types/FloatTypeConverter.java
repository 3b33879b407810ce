package com.ibm.nex.core.osgi.types;

import java.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class implements a simple <code>Float</code> converter that attempts to
 * convert a string into a float.
 *
 */
public class FloatTypeConverter extends AbstractTypeConverter<Float> {

   /**
    * The copyright
    */
   public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

   /**
    * Construct an instance of the receiver.
    */
   public FloatTypeConverter() {
      // Passes both the wrapper class and the primitive float type to the superclass.
      super(Float.class, Float.TYPE);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Float convert(String value) throws CoreException {
      try {
         // Accepts forms such as "1e3" and "NaN". Unparsable text is wrapped below; null text
         // throws NullPointerException instead.
         return Float.valueOf(value);
      }
      catch (NumberFormatException e) {
         throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core", MessageFormat.format("The value ''{0}'' is not a valid float", value), e));
      }
   }

}
