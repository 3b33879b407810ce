/*
 * Supplies the annotation-processing tool with the console's message processor.
 * supportedAnnotationTypes names MessageInfo as the one type handled. getProcessorFor returns a
 * fresh ConsoleAnnotationProcessor when such declarations exist, or the no-op processor otherwise.
 */
package com.ibm.nex.console.nls.message.annotation;

import com.sun.mirror.apt.AnnotationProcessor;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.apt.AnnotationProcessorFactory;
import com.sun.mirror.apt.AnnotationProcessors;
import com.sun.mirror.declaration.AnnotationTypeDeclaration;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * Message annotation processor factory class for generating the messages.properties for the Optim
 * InfoSphere Manager
 * 
 * 
 */

public class ConsoleAnnotationProcessorFactory implements AnnotationProcessorFactory {
    public static final String COPYRIGHT = "\ufffd Copyright Examplecorp 2008, 2009";
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sun.mirror.apt.AnnotationProcessorFactory#getProcessorFor(java .util.Set,
	 * com.sun.mirror.apt.AnnotationProcessorEnvironment)
	 */
	public AnnotationProcessor getProcessorFor(
			Set<AnnotationTypeDeclaration> declarations,
			AnnotationProcessorEnvironment env) {
		AnnotationProcessor result;
		
		// With no MessageInfo declarations, the no-op processor runs and messages.properties is
		// neither opened nor rewritten.
		if (declarations.isEmpty()) {
			result = AnnotationProcessors.NO_OP;
		} else {
			// A new instance per call means the id counter restarts at 1000.
			result = new ConsoleAnnotationProcessor(env);
		}
		
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sun.mirror.apt.AnnotationProcessorFactory#supportedAnnotationTypes()
	 */
	public Collection<String> supportedAnnotationTypes() {

		return Collections
				.singletonList("com.ibm.nex.console.nls.message.annotation.MessageInfo");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sun.mirror.apt.AnnotationProcessorFactory#supportedOptions()
	 */
	public Collection<String> supportedOptions() {
		// No -A options are accepted.
		return Collections.emptyList();
	}
}
