/*
 * Loads an object of a given class from a file or reader through FNVDeserializer and collects the
 * deserializer's warnings. Each parse call first clears the warning list, then wraps every warning
 * with the source name and logs it. A failure is turned into a ConfigurationParserException,
 * logged as an error along with the current warnings, and rethrown by handleError, which always
 * ends by throwing.
 */
package com.ibm.nex.mod.cfg.parser;

import com.ibm.nex.mod.Warning;
import com.ibm.nex.mod.fnv.deserializer.FNVDeserializeException;
import com.ibm.nex.mod.fnv.deserializer.FNVDeserializer;
import com.ibm.nex.mod.fnv.deserializer.FNVIOException;
import com.ibm.nex.mod.fnv.deserializer.FNVNullReaderException;
import com.ibm.nex.mod.logging.AbstractModLoggable;
import com.ibm.nex.mod.workqueue.WorkQueue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class ConfigurationParser<T> extends AbstractModLoggable {
    
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
    
    protected Class type;
    /**
     * Shared by all calls on one instance and cleared by each parse, so concurrent parses on one
     * parser would mix their warnings.
     */
    protected List<Warning> warnings;
    
    public ConfigurationParser(Class type) {
        this.type = type;
        warnings = new ArrayList<Warning>();
    }
    
    public void init() {
        warnings.clear();
    }
    
    public List<Warning> getWarnings() {
        return warnings;
    }
    
    public T parse(File inputFile) throws ConfigurationParserException {

        init();
        if (inputFile == null) {
            handleError(new ConfigurationFileNullException());
            return null;
        }
        try {
            FileInputStream fileInputStream = new FileInputStream(inputFile);
            T ret = parseFromReader(new InputStreamReader(fileInputStream));
            fileInputStream.close();
            for (int i = 0; i < warnings.size(); i ++) {
                // Wraps each warning in place with the file path, after parsing so that every
                // collected warning is covered before logging.
                warnings.set(i, new ConfigurationParserWarning(inputFile.getPath(), warnings.get(i)));
            }
            logWarnings();
            return ret;
        } catch (FNVDeserializeException e) {
            handleError(new ConfigurationDeserializeException(inputFile.getPath(), e));
        } catch (FileNotFoundException e) {
            // This catch must come before the IOException catch, since FileNotFoundException is
            // its subclass.
            handleError(new ConfigurationFileNotFoundException(inputFile.getPath()));
        } catch (IOException e) {
            // Other I/O failures, such as a failing close, are reported as deserialization errors
            // wrapping an FNVIOException.
            handleError(new ConfigurationDeserializeException(inputFile.getPath(), new FNVIOException(WorkQueue.class, e)));
        }
        return null;
    }
    
    public T parse(Reader inputReader) throws ConfigurationParserException {
        return parse(inputReader, null);
    }
    
    public T parse(Reader inputReader, String resourceName) throws ConfigurationParserException {

        init();
        try {
            T ret = parseFromReader(inputReader);
            for (int i = 0; i < warnings.size(); i ++) {
                warnings.set(i, new ConfigurationParserWarning(resourceName, warnings.get(i)));
            }
            logWarnings();
            return ret;
        } catch (ConfigurationParserException e) {
            handleError(e);
        } catch (FNVDeserializeException e) {
            handleError(new ConfigurationDeserializeException(resourceName, e));
        }
        return null;
    }
    
    @SuppressWarnings("unchecked")
	protected T parseFromReader(Reader inputReader) throws FNVDeserializeException, ConfigurationParserException {
        // A null reader becomes a deserialize exception, which both parse methods wrap with the
        // source name.
        if (inputReader == null) throw new FNVNullReaderException(WorkQueue.class);
        BufferedReader reader = new BufferedReader(inputReader);
        FNVDeserializer loader = new FNVDeserializer();
        // Unchecked cast: the result is assumed to be a T for the class given to the constructor.
        T ret = (T) loader.parse(type, reader);
        warnings.addAll(loader.getWarnings());
        return ret;
    }
    
    protected void handleError(ConfigurationParserException e) throws ConfigurationParserException {
        ConfigurationParserMessageGenerator c = new ConfigurationParserMessageGenerator();
        c.process(e);
        error(c.getMessagePrefix(), c.getMessageCode(), c.getMessage(), c.getMessageArguments());
        logWarnings();
        throw e;
    }
    
    protected void logWarnings() {
        ConfigurationParserMessageGenerator c = new ConfigurationParserMessageGenerator();
        for (Warning warning : warnings) {
            c.process(warning);
            warn(c.getMessagePrefix(), c.getMessageCode(), c.getMessage(), c.getMessageArguments());
        }
    }
}
