package com.ibm.nex.odpp.util;

import antlr.collections.AST;

import com.ibm.nex.odpp.ODPPErrorCodeException;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Generic parser helper uses an ANTLR AST based parser as its base and provides
 * methods to read a valid grammar string.
 * 
 * Note that this is not threadsafe(or at least only executes in one thread)
 * 
 */
public class GrammarHelper implements GrammarParserTokenTypes{
    
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

    /**
     * Grammar string
     */
    private String grammar;
    
    /**
     * AST
     */
    private AST ast;
    
    public GrammarHelper(String grammar){
        this.grammar = grammar;
    }
    
    /**
     * Any lexer or parser failure becomes error IOQDP 3758. A null grammar throws before the try.
     */
    public Map<String, Object> parse() {
        // getBytes uses the platform default charset, so non-ASCII grammar text depends on the JVM
        // encoding.
        GrammarLexer lexer = new GrammarLexer(new ByteArrayInputStream(grammar.getBytes()));
        GrammarParser parser = new GrammarParser(lexer);
        try {
            parser.grammar();
        } catch (Exception e) {
            throw new ODPPErrorCodeException("IOQDP", 3758, e);
        }
        ast = parser.getAST();
        return extractGrammar();
    }

    /**
     * Top level is a flat sequence of NAME = value sibling nodes with no braces. Keys are
     * upper-cased, so names that differ only in case overwrite each other.
     */
    private Map<String, Object> extractGrammar() {
        Map<String, Object> map = new SequentialMap<String, Object>();
        
        while (ast!=null){

            // extract the next name value pair
            
            // save the name and get the value
            ensureIsAt(NAME);
            String name = ast.getText();
            advance();
            advanceAt(EQUALS);
            Object value = extractValue();
            
            // put map entry for name-value pair
            map.put(name.toUpperCase(), value);
            
            // Skips the node after each value, e.g. a separator between top-level pairs.
            advance();
        }
        
        return map;
    }

    private Map<String, Object> extractMap() {
        Map<String, Object> map = new SequentialMap<String, Object>();
        
        // skip past beginning of the map
        advanceAt(LEFTCURLY);
        
        // iterate until the end of the map
        while (isAt(RIGHTCURLY) == false) {
            
            // save the name and get the value
            ensureIsAt(NAME);
            String name = ast.getText();
            advance();
            advanceAt(EQUALS);
            Object value = extractValue();
            
            // put map entry for name-value pair
            map.put(name.toUpperCase(), value);

            // The comma is optional, so "{A=1 B=2}" parses the same as "{A=1, B=2}". A missing
            // closing brace fails in ensureIsAt once the siblings run out.
            advanceIfAt(COMMA);
        }
        advanceAt(RIGHTCURLY);
        return map;

    }

    private List<Object> extractList() {
        List<Object> list = new ArrayList<Object>();
        advanceAt(LEFTBRACKET);
        while (isAt(RIGHTBRACKET) == false) {
            Object value = extractValue();
            list.add(value);
            advanceIfAt(COMMA);
        }
        advanceAt(RIGHTBRACKET);
        return list;
    }
    
    private Object extractValue() {
        final Object value;
        switch (ast.getType()) {
        case LEFTBRACKET:
            value = extractList();
            break;
        case LEFTCURLY:
            value = extractMap();
            break;
        case NAME:
            // NAME, AGE, TRIM and COPY values are upper-cased. ASTERISK keeps its text.
            value = ast.getText().toUpperCase();
            advance();
            break;
        case NUMBER:
            Number num;
            try {
                // Whole numbers become Integer and others Double. A value beyond int range also
                // falls through to Double.
                num = new Integer(ast.getText());
            } catch (NumberFormatException e) {
                num = new Double(ast.getText());
            }
            value = num;
            advance();
            break;
        case AGE:
            value = ast.getText().toUpperCase();
            advance();
            break;
        case TRIM:
            value = ast.getText().toUpperCase();
            advance();
            break;
        case ASTERISK:
            value = ast.getText();
            advance();
            break;
        case COPY:
            value = ast.getText().toUpperCase();
            advance();
            break;
        default:
            // Any other token, or a value missing at the end of input, is a parse error.
            throw new ODPPErrorCodeException("IOQDP", 3758);
        }
        
        return value;
        
    }
    
    /**
     * Point to the next ast in the tree.
     */
    private void advance(){
        // Reaching the end is not an error here; callers detect it through isAt returning false.
        if (ast==null){
            return;
        }
        ast=ast.getNextSibling();
    }
    
    /**
     * Point to the next ast, ensuring we have a valid match to pre condition
     * to move to the token types.
     */
    private void advanceAt(int... types){
        ensureIsAt(types);
        advance();
    }
    
    /**
     * Point to the next ast if current ast matches token types
     */
    private void advanceIfAt(int... types){
        if (isAt(types)){
            advance();
        }
    }
    
    /**
     * Throw a parser exception if ast.token type is none of the types
     */
    private void ensureIsAt(int... types){
        if (!isAt(types)){
            throw new ODPPErrorCodeException("IOQDP", 3758);
        }
    }

    /**
     * Return true if ast is not null and ast.token.type is any one of the types
     */
    private boolean isAt(int... types){
        if (ast==null){
            return false;
        }
        for (int type : types){
            if (ast.getType()==type){
                return true;
            }
        }
        return false;
    }
}
