package com.ibm.nex.core.osgi.types;

import java.io.File;

import org.eclipse.core.runtime.CoreException;

/**
 * This class implements a simple <code>File</code> converter that attempts to
 * convert a string into a <code>java.io.File</code>.
 *
 */
public class FileTypeConverter extends AbstractTypeConverter<File> {

   /**
    * The copyright
    */
   public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

   /**
    * Construct an instance of the receiver.
    */
   public FileTypeConverter() {
      // Only the File class is passed, since File has no primitive counterpart.
      super(File.class);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public File convert(String value) throws CoreException {
      // The path is not checked for existence. A null value throws NullPointerException.
      return new File(value);
   }

}
