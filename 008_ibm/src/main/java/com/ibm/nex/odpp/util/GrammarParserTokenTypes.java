/*
 * Integer codes for token kinds. GrammarHelper implements this interface and compares
 * ast.getType() against these codes to walk name = value pairs, curly-brace maps, bracket lists
 * and single-token values.
 */
package com.ibm.nex.odpp.util;

/**
 * Token type constants shared by the grammar parser classes.
 * 
 */
public interface GrammarParserTokenTypes {

    public static final int EOF = 1;
    public static final int NULL_TREE_LOOKAHEAD = 3;
    /**
     * GrammarHelper's switches and isAt checks only work if these codes match the types the parser
     * gives its AST nodes.
     */
    public static final int COMMA = 4;
    public static final int LEFTBRACKET = 5;
    public static final int RIGHTBRACKET = 6;
    public static final int LEFTCURLY = 7;
    public static final int RIGHTCURLY = 8;
    public static final int EQUALS = 9;
    public static final int NAME = 10;
    public static final int NUMBER = 11;
    /**
     * In extractValue, AGE, TRIM and COPY tokens become upper-cased text values, while ASTERISK
     * keeps its text as written.
     */
    public static final int AGE = 12;
    public static final int TRIM = 13;
    public static final int ASTERISK = 14;
    public static final int COPY = 15;
    public static final int DOT = 16;
    public static final int UNDERSCORE = 17;
    public static final int PERCENTAGE = 18;
    public static final int COLON = 19;
    public static final int SPACE = 20;
    public static final int BACKSLASH = 21;
    public static final int SLASH = 22;
    public static final int ALPHA = 23;
    public static final int DIGIT = 24;
    public static final int MINUS = 25;
    public static final int PLUS = 26;
    public static final int SINGLEQUOTE = 27;
    public static final int WS = 28;
    
}
