package com.ibm.nex.core.osgi.types;

import java.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class implements a simple <code>Double</code> converter that attempts to
 * convert a string into a double.
 *
 */
public class DoubleTypeConverter extends AbstractTypeConverter<Double> {

   /**
    * The copyright
    */
   public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

   /**
    * Construct an instance of the receiver.
    */
   public DoubleTypeConverter() {
      // Passes both the wrapper class and the primitive double type to the superclass.
      super(Double.class, Double.TYPE);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Double convert(String value) throws CoreException {
      try {
         // Accepts forms such as "1e3" and "NaN". Unparsable text is wrapped below; null text
         // throws NullPointerException, which is not wrapped.
         return Double.valueOf(value);
      }
      catch (NumberFormatException e) {
         throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core", MessageFormat.format("The value ''{0}'' is not a valid double", value), e));
      }
   }

}
