package com.ibm.nex.builder.jcl;

import com.ibm.nex.model.jcl.Enclosure;
import com.ibm.nex.model.jcl.KeywordParameter;
import com.ibm.nex.model.jcl.Parameter;
import com.ibm.nex.model.jcl.PositionalParameter;

import java.util.List;

/**
 * Builds a comma-separated JCL parameter string from a Parameter tree, quoting values as needed.
 */
public class ParameterBuilder {
    public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009";

    /**
     * Space, apostrophe, comma, slash and ampersand each force a value into apostrophes.
     */
    public static final String DEFAULT_TRIGGERS = " ',/&";

    /**
     * Enclose the string and return the result, optionally with apostrophes and ampersands doubled
     * 
     * @param string
     *            the string
     * @param startEnclosure
     *            the start enclosure character
     * @param endEnclosure
     *            the end enclosure character
     * @param needsApostrophes
     *            true if apostrophes and ampersands are to be doubled
     * @return the new string
     */
    public static String encloseString(String string, char startEnclosure, char endEnclosure, boolean needsApostrophes) {
        StringBuilder builder = new StringBuilder();

        builder.append(startEnclosure);

        // Inside apostrophes each apostrophe and ampersand is doubled, e.g. O'K becomes 'O''K'.
        if (needsApostrophes) {
            for (int i = 0; i < string.length(); i++) {
                char c = string.charAt(i);
                switch (c) {
                case '\'':
                    builder.append("''");
                    break;
                case '&':
                    builder.append("&&");
                    break;
                default:
                    builder.append(c);
                }
            }
        }
        else {
            builder.append(string);
        }

        builder.append(endEnclosure);

        return builder.toString();
    }

    /**
     * Does the string need apostrophes. Apostrophes are needed if the string contains any of the following:
     * <ul>
     * <li>a space</li>
     * <li>an apostrophe</li>
     * <li>an comma</li>
     * <li>an ampersand</li>
     * <li>a slash</li>
     * </ul>
     * Strings starting with a double ampersand or enclosed in parentheses don't need any enclosure
     * 
     * @param string
     *            the string
     * @return true if a start and end delimiter is needed
     */
    public static boolean needsApostrophes(String string) {
        return needsApostrophes(string, DEFAULT_TRIGGERS);
    }

    /**
     * Does the string need apostrophes. Apostrophes are needed if the string contains any of the
     * trigger characters.
     * Strings starting with a double ampersand or enclosed in parentheses don't need any enclosure
     * 
     * @param string
     *            the string
     * @param triggers
     *            special JCL charcters
     * @return true if a start and end delimiter is needed
     */
    public static boolean needsApostrophes(String string, String triggers) {
        // Values starting with && are passed as they stand, even if they hold trigger characters.
        if (string.startsWith("&&")) {
            return false;
        }

        // A value already wrapped in parentheses, like (A,B), is kept bare; the length check stops
        // "(" alone from matching both ends.
        if (string.length() >= 2 && (string.charAt(0) == '(') && (string.charAt(string.length() - 1) == ')')) {
            return false;
        }

        for (int i = 0; i < triggers.length(); i++) {
            if (string.indexOf(triggers.charAt(i)) != -1) {
                return true;
            }
        }

        return false;
    }

    private StringBuilder builder = new StringBuilder();

    private boolean needsComma = false;

    /**
     * Get the parameter string
     * 
     * @return the parameter string
     */
    public String getParameterString() {
        return builder.toString();
    }

    /**
     * Append parameters to the builder
     * 
     * @param parameters
     *            a list of {@link Parameter}
     */
    public void appendParameters(List<? extends Parameter> parameters) {
        appendParameters(parameters, DEFAULT_TRIGGERS);
    }

    /**
     * Append parameters to the builder
     * 
     * @param parameters
     *            a list of {@link Parameter}
     * @param triggers
     *            special JCL charcters
     */
    public void appendParameters(List<? extends Parameter> parameters, String triggers) {
        for (Parameter parameter : parameters) {
            appendParameter(parameter, triggers);
        }
    }

    /**
     * Append a parameter to the builder
     * 
     * @param parameter
     *            the {@link Parameter}
     */
    public void appendParameter(Parameter parameter) {
        appendParameter(parameter, DEFAULT_TRIGGERS);
    }

    /**
     * Append a parameter to the builder
     * 
     * @param parameter
     *            the {@link Parameter}
     * @param triggers
     *            trigger characters
     */
    public void appendParameter(Parameter parameter, String triggers) {
        // Every parameter after the first in the current list is preceded by a comma; the flag is
        // set at the end of this method.
        if (needsComma) {
            builder.append(',');
        }

        if (parameter instanceof KeywordParameter) {
            builder.append(((KeywordParameter) parameter).getKey());
            builder.append('=');
        }

        // Two or more sub-parameters are written as a parenthesised list, e.g. KEY=(A,B).
        if (parameter.getSubParameters().size() > 1) {
            builder.append('(');

            // The sub-list starts its own comma sequence; the outer flag is restored afterwards so
            // the following sibling still gets its comma.
            boolean needsCommaTemp = needsComma;
            needsComma = false;
            appendParameters(parameter.getSubParameters(), triggers);
            builder.append(')');
            needsComma = needsCommaTemp;
        }
        else {
            // With no sub-parameters the parameter's own value is used; with exactly one, that
            // sub-parameter's value is written without parentheses.
            Parameter temp = parameter.getSubParameters().isEmpty() ? parameter : parameter.getSubParameters().get(0);
            
            // Anything that is not a KeywordParameter is cast to PositionalParameter, so other
            // Parameter types throw here.
            String value = temp instanceof KeywordParameter
                ? ((KeywordParameter) temp).getValue()
                    : ((PositionalParameter) temp).getValue();
                    
            // A null value is written as an empty string, so the parameter still takes its comma
            // slot.
            if (value == null) {
                value = "";
            }
            
            char startEnclosure = ' ';
            char endEnclosure = ' ';
            // Trigger characters take precedence over the requested enclosure and always give
            // apostrophes with doubling.
            boolean needsApostrophes = needsApostrophes(value, triggers);
            if (needsApostrophes) {
                startEnclosure = '\'';
                endEnclosure = '\'';
            }
            else if (parameter.isAlwaysEnclose()) {
                Enclosure enclosure = parameter.getEnclosure();
                if (enclosure == null) {
                    // An always-enclosed parameter with no enclosure set defaults to apostrophes.
                    enclosure = Enclosure.APOSTROPHES;
                }

                switch (enclosure) {
                case APOSTROPHES:
                    startEnclosure = '\'';
                    endEnclosure = '\'';
                    break;
                case PARENTHESES:
                    startEnclosure = '(';
                    endEnclosure = ')';
                    break;
                default:
                    break;
                }
            }

            // A space marks "no enclosure"; without apostrophes needed, forced enclosure skips the
            // doubling step.
            if (startEnclosure != ' ' && endEnclosure != ' ') {
                builder.append(encloseString(value, startEnclosure, endEnclosure, needsApostrophes));
            }
            else {
                builder.append(value);
            }
        }
        
        needsComma = true;
    }

    /**
     * Reset the builder
     */
    public void reset() {
        // Clears both the text and the comma state so the next parameter starts a fresh list.
        builder.setLength(0);
        needsComma = false;
    }
}
