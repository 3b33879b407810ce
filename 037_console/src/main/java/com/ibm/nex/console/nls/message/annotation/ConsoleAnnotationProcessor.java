/*
 * Generates the console's messages.properties from fields that carry MessageInfo. The constructor
 * resolves the MessageInfo type once. process() then opens the output file, writes a fixed header
 * and hands each annotated declaration to processMessageInfoAnnotations. That method writes the
 * message, an optional numbered _Id line and an optional _Solution line, passing text through
 * valueReplace. The writer and the id counter are instance state shared by these calls, so
 * processMessageInfoAnnotations works only after process() has opened output.
 */
package com.ibm.nex.console.nls.message.annotation;

import com.sun.mirror.apt.AnnotationProcessor;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.declaration.AnnotationMirror;
import com.sun.mirror.declaration.AnnotationTypeDeclaration;
import com.sun.mirror.declaration.AnnotationTypeElementDeclaration;
import com.sun.mirror.declaration.AnnotationValue;
import com.sun.mirror.declaration.Declaration;
import com.sun.mirror.util.SourcePosition;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Implements the {@link AnnotationProcessor} interface for handling MessageInfo
 * annotations in the InfoSphere Manager message catalog
 *
 */
public class ConsoleAnnotationProcessor implements AnnotationProcessor
{
    private AnnotationProcessorEnvironment environment;
    private AnnotationTypeDeclaration messageInfoDeclaration;
    /**
     * The counter is shared across every declaration handled in one process() call: the first
     * genMessageId field gets 1000, the next 1001, and so on.
     */
    private int messageIdNum = 1000;
    /**
     * This is a relative path, resolved against the working directory of the processing run.
     */
    private File messageFile =  new File("src" + File.separator  + 
                                         "com" + File.separator  + 
                                         "ibm" + File.separator  + 
                                         "nex" + File.separator  + 
                                         "console" + File.separator  + 
                                         "messages.properties");
    /**
     * This stays null until process() opens it.
     */
    Writer output;
                                         
    public ConsoleAnnotationProcessor(AnnotationProcessorEnvironment env)
    {        
        environment = env;
        messageInfoDeclaration = (AnnotationTypeDeclaration) environment.getTypeDeclaration("com.ibm.nex.console.nls.message.annotation.MessageInfo");
        
    }


    /* (non-Javadoc)
     * @see com.sun.mirror.apt.AnnotationProcessor#process()
     */
    public void process() {
        
        Collection<Declaration> declarations = environment.getDeclarationsAnnotatedWith(messageInfoDeclaration);

        
        try {
            // FileWriter without append truncates, so each run replaces the whole file.
            output = new BufferedWriter(new FileWriter(messageFile));
            output.write("#\n");
            output.write("# NLS_MESSAGEFORMAT_VAR\n");
            output.write("# NLS_ENCODING=UNICODE\n");
            output.write("# Translators: Examplecorp Examplecorp Optim InfoSphere Manager is the product name and is not translated.\n");
            
            for (Declaration declaration : declarations) {
                processMessageInfoAnnotations(declaration);
            }      
        
        output.flush();
        output.close();
        } catch (IOException e) {
            // A write error is printed and swallowed, so process() returns normally.
            System.out.println("Error writting message file exception is " + e );
            e.printStackTrace();
            
        }
    }
    
    private void processMessageInfoAnnotations(Declaration declaration) throws IOException {
        Collection<AnnotationMirror> annotations = declaration.getAnnotationMirrors();
        
        // Read the annotations from the declaration and get the values
        for (AnnotationMirror mirror : annotations) {
            // This skips any other annotations on the same declaration.
            if(mirror.getAnnotationType().getDeclaration().equals(messageInfoDeclaration)) { 
                SourcePosition position = mirror.getPosition();
                // Only elements written explicitly in the annotation are returned, so defaulted
                // elements never produce a line. The messageId element is never read.
                Map< AnnotationTypeElementDeclaration, AnnotationValue > values =
                    mirror.getElementValues();
                
                // variable to hold the value for the message property key
                String propertyName = declaration.toString().replaceAll("_", ".");
                String messageValue = "";
                
                System.out.println("Processing property in position: " + position);
                
                // Lines for one field follow the map's iteration order, not necessarily message,
                // _Id, _Solution.
                for (Map.Entry<AnnotationTypeElementDeclaration, AnnotationValue> entry : values.entrySet())
                {
                    AnnotationTypeElementDeclaration elemDecl = entry.getKey();
                    AnnotationValue value = entry.getValue();
                    
                    if(elemDecl.toString().equals("message()") ) {
                     
                        // toString() yields the quoted literal; removing every double quote also
                        // drops any quote inside the text.
                        messageValue = value.toString().replaceAll("\"", "");  
                        messageValue = valueReplace(messageValue);
                                                
                        System.out.println(propertyName + "=" + messageValue);
                        output.write(propertyName + "=" + messageValue + "\n");
                        
                    }
                    // Only an explicit genMessageId=true consumes a number.
                    if(elemDecl.toString().equals("genMessageId()") && value.toString().equals("true")){
                       
                      System.out.println(propertyName + "_Id=" + messageIdNum);
                      // This writes, for example, common.remoteConnectionError_Id=1000; the
                      // counter advances only after the write.
                      output.write(propertyName + "_Id=" + messageIdNum + "\n");
                      messageIdNum++;
                    
                    }
                    if(elemDecl.toString().equals("solution()") ) {
                                             
                        String solutionId = propertyName + "_Solution";
                        messageValue = value.toString().replaceAll("\"", "");
                        messageValue = valueReplace(messageValue);
                        output.write( solutionId + "=" + messageValue + "\n");
                       
                    }
                   
                }
            }
        }
    }
    
    /**
     * replaceAll takes a regular expression, but the percent-delimited tokens contain no
     * metacharacters and match literally. On an exception, the text substituted so far is
     * returned.
     */
    private String valueReplace(String messageValue) {
        // Replace product name in message values if neccessary
        try {
            messageValue = messageValue.replaceAll("%productName%", "Examplecorp Optim InfoSphere Manager");
            messageValue = messageValue.replaceAll("%ibmAcronym%", "Examplecorp");
        } catch (Exception e) {
            System.out.println("Error while processing message replacement values " + e);
            e.printStackTrace();
        }
        
        return messageValue;
    }
 

    
}
