/*
 * Evaluates a string expression against a Record by building a fresh ScriptContext on each call,
 * which holds the record and one new instance of each configured script class, then passing it to
 * the script engine provider. The engine provider and the class list can each be set only once;
 * doInit requires the engine provider to be present, and doDestroy clears it.
 */
package com.ibm.nex.expression.component;

import com.ibm.nex.common.component.AbstractProvider;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.script.component.ScriptContext;
import com.ibm.nex.script.component.ScriptEngineProvider;

import java.util.List;

public class DefaultExpressionProcessorProvider extends AbstractProvider implements ExpressionProcessorProvider {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.expression.component/src/main/java/com/ibm/nex/expression/component/DefaultExpressionProcessorProvider.java,v 1.3 2008-05-30 15:49:31 devuser Exp $";
    
    private static final String RECORD_ATTRIBUTE_NAME = "record";
    
    private ScriptEngineProvider scriptEngineProvider;
    
    /**
     * Optional; when it is null, the record is the only attribute scripts see.
     */
    private List<String> scriptClasses;
    
    public DefaultExpressionProcessorProvider() {
        
    }
    
    public ScriptEngineProvider getScriptEngineProvider() {
        return scriptEngineProvider;
    }

    public void setScriptEngineProvider(ScriptEngineProvider scriptEngineProvider) {
        // The already-set check runs before the null check, so even passing null on a second call
        // reports IllegalStateException.
        if (this.scriptEngineProvider != null) {
            throw new IllegalStateException("The script engine provider has already been set");
        }
        
        if (scriptEngineProvider == null) {
            throw new IllegalArgumentException("The argument 'scriptEngineProvider' is null");
        }
        
        this.scriptEngineProvider = scriptEngineProvider;
    }

    public List<String> getScriptClasses() {
        return scriptClasses;
    }

    public void setScriptClasses(List<String> scriptClasses) {
        if (this.scriptClasses != null) {
            throw new IllegalStateException("The script classes have already been set");
        }
        
        if (scriptClasses == null) {
            throw new IllegalArgumentException("The argument 'scriptClasses' is null");
        }
        
        this.scriptClasses = scriptClasses;
    }

    @Override
    public Object process(String expression, Record record) {
        
        // A new context per call keeps attributes and script-class instances from one evaluation
        // out of the next.
        ScriptContext scriptContext = new ScriptContext();
        scriptContext.setAttribute(RECORD_ATTRIBUTE_NAME, record);
        
        if (scriptClasses != null) {
            for (String scriptClass : scriptClasses) {
                try {
                    // Each class is loaded and instantiated through its no-argument constructor on
                    // every call; any failure ends the call with IllegalArgumentException before
                    // the engine runs.
                    Class<?> clazz = Class.forName(scriptClass);
                    Object object = clazz.newInstance();
                    // Keyed by simple name, so a.Util and b.Util both land under "Util" and the
                    // later entry in the list wins.
                    scriptContext.setAttribute(clazz.getSimpleName(), object);
                } catch (ClassNotFoundException e) {
                    throw new IllegalArgumentException(String.format("The sciptable class '%s' provided could not be found", scriptClass), e);
                } catch (InstantiationException e) {
                    throw new IllegalArgumentException(String.format("The sciptable class '%s' provided could not be instantiated", scriptClass), e);
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException(String.format("The sciptable class '%s' provided could not be accessed", scriptClass), e);
                }
            }
        }
        
        return scriptEngineProvider.evaluate(expression, scriptContext);
    }

    @Override
    protected void doInit() {
        
        // Only the engine is mandatory here; script classes stay optional.
        if (scriptEngineProvider == null) {
            throw new IllegalStateException("A script engine provider has not been set");
        }
    }

    @Override
    protected void doDestroy() {
        // Clearing the field also lets setScriptEngineProvider accept a new engine afterwards.
        scriptEngineProvider = null;
    }

}
