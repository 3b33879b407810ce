/*
 * Gives every reporting bean a reflective debug dump. printMe finds the class's own get and is
 * methods, turns each into a property name, invokes it and writes one line per value. It recurses
 * into nested beans and numbers collection entries. Output goes to a caller-supplied stream that
 * is flushed, never closed.
 */
package com.ibm.nex.xml.schema.reporting;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.util.Collection;

public class OptimReportingDebuggable {
	
	public static final String COPYRIGHT="© Copyright Example Company 2013";

	public void printMe(){
		printMe(System.out);
	}
	
	/**
	 * getDeclaredMethods covers only methods the runtime class itself declares, so inherited
	 * getters are not listed and the line order follows whatever order the JVM returns.
	 */
	public void printMe(OutputStream outputStream){
		BufferedWriter bufferedWriter = null;
		try{
			Class<?> entityClass = this.getClass();
			
			String lineSep = System.getProperty("line.separator");
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
			bufferedWriter.write("-- " + entityClass.getSimpleName());
			bufferedWriter.write(lineSep);
			for (Method aMethod : entityClass.getDeclaredMethods()){
				String name = aMethod.getName();
				if (name.startsWith("get") || name.startsWith("is")){
					Class<?> returnClass = aMethod.getReturnType();
					/*
					 * Strip the accessor prefix
					 */
					String elementName = null;
					// Example: getDdlStatus becomes DdlStatus here, then ddlStatus once the
					// leading letter is lowercased below.
					if (name.startsWith("get"))
						elementName = name.substring(3);
					else  //  We know that the name starts with 'is'.
						elementName = name.substring(2);

					/*
					 * Lowercase the leading character
					 */
					char leadingChar = elementName.charAt(0);
					elementName = elementName.substring(1);
					elementName = Character.toLowerCase(leadingChar) + elementName;
					
					
					// Chosen by the declared return type, not the runtime value; a null collection
					// throws in the loop and ends the listing through the catch below.
					if (Collection.class.isAssignableFrom(returnClass)){
						bufferedWriter.write(elementName + "  " + "(" + returnClass.getSimpleName() + ")" + lineSep);
						Collection<?> collection = (Collection<?>) aMethod.invoke(this);
						// Numbering restarts at 1 for each collection.
						int index = 1;
						for (Object collectionValue : collection){
							if (collectionValue instanceof OptimReportingDebuggable){
								bufferedWriter.write(index++ + ". ");
								((OptimReportingDebuggable) collectionValue).printMe(outputStream);
							} else {
								String value = collectionValue != null ? collectionValue.toString() : "<null>";
								bufferedWriter.write(index++ + ".  " + "(" + returnClass.getSimpleName() + ") : " + value + lineSep);
							}
						}
					} else {
						Object value = aMethod.invoke(this);
						
						if (value instanceof OptimReportingDebuggable){
							((OptimReportingDebuggable) value).printMe(outputStream);
						} else {
							// Example: getRecordCount returning 42 writes "recordCount  (long) :
							// 42"; a null value prints as "<null>".
							bufferedWriter.write(elementName + "  " + "(" + returnClass.getSimpleName() + ") : " + (value != null ? value.toString() : "<null>") + lineSep);
						}
					}
					// Pushes this property's text to the shared stream before a later nested
					// printMe writes through its own writer.
					bufferedWriter.flush();
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		} finally {
			try{
				// Flush only: the stream belongs to the caller and is shared with nested printMe calls
				if (bufferedWriter != null)
					bufferedWriter.flush();
			} catch (Exception e){
				e.printStackTrace();
			}
		}

	}
}
