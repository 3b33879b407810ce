package com.ibm.nex.mod.fnv.deserializer;

import com.ibm.nex.mod.fnv.helper.FieldDescriptor;
import com.ibm.nex.mod.fnv.helper.PropertyHelper;
import com.ibm.nex.mod.fnv.helper.PropertyHelperException;
import com.ibm.nex.mod.logging.AbstractModLoggable;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * The FNVDeserializer is the class used to parse character sequences and create
 * instances of FNV Class objects based on Java Value Notation.
 * 
 */
public class FNVDeserializer extends AbstractModLoggable {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

    /**
     * The lazy key stops at the first '=' (with optional spaces), so "a=b=c" gives key "a" and
     * value "b=c". The value must start with a non-space character; "key=" alone does not match.
     */
    public static Pattern keyValuePattern = Pattern.compile("^\\s*(\\S+?)\\s*=\\s*(\\S.*\\S*)\\s*$"); //$NON-NLS-1$
    public static Pattern keyValuePatternWithHash = Pattern.compile("^\\s*(\\S+?)\\s*=\\s*(\\S.*\\S*)\\s*#.*$"); //$NON-NLS-1$
    public static Pattern whitespacePattern = Pattern.compile("^\\s*$"); //$NON-NLS-1$
    public static Pattern commentPattern = Pattern.compile("^\\s*#.*$"); //$NON-NLS-1$
    /**
     * A key followed only by a comma, such as "x=,", after the comma is re-appended by
     * processMultipleStatements.
     */
    public static Pattern keyValueEqualsCommaPattern = Pattern.compile("^\\s*(\\S+?)\\s*=\\s*,\\s*$"); //$NON-NLS-1$
    /**
     * Group 1 is everything before a final '-' and any trailing spaces, so "a=foo -" yields "a=foo
     * ".
     */
    public static Pattern terminatingHyphenPattern = Pattern.compile("^(.*)-\\s*$"); //$NON-NLS-1$
    /**
     * Group 1 is everything after the first '-' on the continuation line, leading spaces before it
     * dropped.
     */
    public static Pattern beginningHyphenPattern = Pattern.compile("^\\s*-(.*)$"); //$NON-NLS-1$

    /** The current row number. */
    protected int currentRowNum;

    /** The current line processed. */
    protected String currentLine;

    /** The warnings. */
    protected List<FNVDeserializeWarning> warnings;

    /** The PropertyHelper object, which finds a field in a class by its JavaBeans names and types. */
    protected PropertyHelper helper;

    /** The fields set. They key is the concatenation of all the containers and properties assigned, joined by periods. Used for detecting an overwrite of a value already set. */
    protected Set<String> parametersSet;

    /** The class used for initialization.  Kept in a protected member to simplify warning/error constructors. */
    protected Class<?> clazz;

    /**
     * Constructor.
     */
    public FNVDeserializer() {
        super(FNVDeserializer.class);
        init();
    }

    /**
     * Constructor.
     * 
     * @param classToLog the Class of this object, for logging purposes.
     */
    public FNVDeserializer(Class<?> classToLog) {
        super(classToLog);
        init();
    }

    /**
     * Constructor.
     * 
     * @param logger the logger name of this object, for logging purposes.
     */
    public FNVDeserializer(String logger) {
        super(logger);
        init();
    }

    /**
     * Clears the warnings and initializes members.
     */
    protected void init() {
        warnings = new ArrayList<FNVDeserializeWarning>();
        parametersSet = new HashSet<String>();
        currentRowNum = 0;
        currentLine = ""; //$NON-NLS-1$
    }

    /**
     * Gets the warnings.
     *
     * @return the list of warnings.
     */
    public List<FNVDeserializeWarning> getWarnings() {
        return warnings;
    }

    /**
     * A method for parsing a BufferedReader of JVN input as an instance of the given class,
     * and returning that instance.
     *
     * @param clazz the Class of the object to return.
     * @param reader the BufferedReader of JVN text input.
     * @return an instance of clazz, with its contents as specificed in reader.
     * @throws FNVDeserializeException
     */
    public Object parse(Class<?> clazz, BufferedReader reader) throws FNVDeserializeException {
        // Warnings and the override set are reset per call, so one deserializer can parse several
        // inputs in turn but not concurrently.
        warnings.clear();
        parametersSet.clear();
        this.clazz = clazz;

        if (reader == null) {
            throw new FNVNullReaderException(clazz);
        }
        Object object = null;
        try {
            // Requires a no-argument constructor reachable by reflection; any failure is wrapped,
            // so callers see only FNVInstanceCreationException.
            object = clazz.newInstance();
        } catch (Exception e) {
            throw new FNVInstanceCreationException(clazz, e);
        }

        helper = new PropertyHelper(object);

        String line;

        int rowCount = 0;

        try {
            while ((line = reader.readLine()) != null) {
                rowCount++;
                currentRowNum = rowCount;
                currentLine = line;

                // handle continuation lines
                boolean continuationOK = true;

                // The matcher is rebuilt from the joined line each pass, so a continuation line
                // that itself ends in '-' keeps pulling further lines.
                for (Matcher matcher = terminatingHyphenPattern.matcher(line); matcher
                        .matches(); matcher = terminatingHyphenPattern.matcher(line)) {
                    String nextLine;

                    nextLine = reader.readLine();
                    // Reset to the line as joined so far, so a warning reports the text up to and
                    // including the line that failed.
                    currentLine = line;
                    if (nextLine == null) {
                        warnings.add(new FNVMissingContinuationWarning(rowCount, line));
                        continuationOK = false;
                        break;
                    }
                    // Counted before the leading hyphen is checked, so a bad continuation reports
                    // the number of the line that lacked it.
                    rowCount++;
                    currentRowNum = rowCount;
                    String oldLine = matcher.group(1);

                    matcher = beginningHyphenPattern.matcher(nextLine);

                    if (!matcher.matches()) {
                        // The unjoined text is dropped without being processed, and reading
                        // resumes with the line after the one without the hyphen.
                        warnings.add(new FNVBadContinuationWarning(rowCount, line));
                        continuationOK = false;
                        break;
                    }
                    line = oldLine + matcher.group(1);
                    currentLine = line;
                }

                // process line
                if (continuationOK) {
                    List<String> statements = FNVDeserializer
                            .processMultipleStatements(line);

                    for (String aStatement : statements) {
                        try {
                            processStatement(aStatement);
                        } catch (FNVDeserializeException de) {
                            // The reader is closed on every exit from this method except a runtime
                            // exception thrown while processing.
                            reader.close();
                            throw de;
                        }
                    }
                }
            }
            reader.close();
        } catch (IOException e) {
            throw new FNVIOException(clazz, e);
        }

        return object;
    }

    /**
     * This method process one 'complete' statement, where complete means that any continuation 
     * markers (hypens on the immediately previous line following the '=' sign and on the 
     * next line, immediately following the start of that line) have been processed.
     *
     * @param line the full statement to process, made up possibly of a number of lines, but 
     * previously processed for continuation markers.
     * @throws FNVDeserializeException
     */
    protected void processStatement(String line) throws FNVDeserializeException {
        Matcher matcher;

        // Comments are matched before key/value, so a line like "# a=b" is ignored rather than
        // assigned.
        if (!(commentPattern.matcher(line)).matches()) {
            // Skip comment lines.
            matcher = keyValuePattern.matcher(line);
            if (matcher.matches()) { // Line matches key/value pattern.
                String key = matcher.group(1);
                String value = matcher.group(2);

                preprocessAssignment(key, value);
            } else {
                matcher = whitespacePattern.matcher(line);
                if (!matcher.matches()) { // empty lines are allowed, error otherwise...
                    throw new FNVSyntaxErrorException(clazz, currentRowNum, line);
                }
            }
        }
    }

    /**
     * This method is used to preprocess the key and value which makes up a full
     * Entry in the JVN input.
     *
     * @param key the key of the entry.
     * @param value the value to assign to the key's field.
     * @throws FNVDeserializeException
     */
    protected void preprocessAssignment(String key, String value) throws FNVDeserializeException {
        FieldDescriptor descriptor = null;

        try {
            descriptor = helper.getFieldDescriptor(key);
        } catch (PropertyHelperException e) {
            throw new FNVFieldSetException(clazz, currentRowNum, currentLine, e);
        }
        processAssignment(key, value, descriptor);
    }

    /**
     * This method processes and completes the processing which makes up a full
     * Entry in the JVN input.
     *
     * @param key the key of the entry.
     * @param value the value to assign to the key's field.
     * @param descriptor the FieldDescriptor, if any.
     * @throws FNVDeserializeException
     */
    protected void processAssignment(String key, String value, FieldDescriptor descriptor)
            throws FNVDeserializeException {

        // Quotes are stripped before unescaping, so an escaped quote such as \" inside the literal
        // survives as a quote.
        value = processAssignmentValue(value);

        // A value with no descriptor is still unescaped, so unescaping is the default unless the
        // field turns it off.
        if (descriptor == null || descriptor.isEscaped()) {
            value = StringEscapeUtils.unescapeJava(value);
        }

        setFieldValue(key, value);
    }

    /**
     * This method sets the value to the field.
     *
     * @param key the key to use in setting the field's value.
     * @param processedValue the Object value to set in the field.
     * @throws FNVDeserializeException
     */
    protected void setFieldValue(String key, String processedValue) throws FNVDeserializeException {
        try {
            FieldDescriptor descriptor = helper.getFieldDescriptor(key);

            helper.setValue(key, processedValue);

            // Every assignment but a container end records its full cursor path; a second
            // assignment to the same path only adds a warning, and the new value is still set.
            if (descriptor == null || descriptor.getType() != FieldDescriptor.EntryType.CONTAINER_END) {
                String fqKey = helper.getCursor().toString();

                if (fqKey != null) {
                    // check for override case
                    if (parametersSet.contains(fqKey)) {
                        warnings.add(new FNVFieldOverrideWarning(currentRowNum, currentLine,
                                key, processedValue, fqKey));
                    } else {
                        parametersSet.add(fqKey);
                    }
                }
            }

        } catch (PropertyHelperException e) {
            throw new FNVFieldSetException(clazz, currentRowNum, currentLine, e);
        }
    }

    /**
     * This method processes the value based on whether it was set as a quoted 
     * string, and starts the search for the ending single or double quote, if need be.
     *
     * @param value the value to set in the Entry's key's field.
     * @return the possibly trimmed version of the original value.  If surrounded by 
     * quotes, the quotes are removed.
     * @throws FNVDeserializeException
     */
    protected String processAssignmentValue(String value) throws FNVDeserializeException {
        // remove trailing whitespace
        value = value.replaceAll("\\s+$", ""); //$NON-NLS-1$ //$NON-NLS-2$

        // process quotes, if any
        if (value.length() > 0) {
            char literalDelimiter = value.charAt(0);
            // Leading backslash plus the quote makes the two-character set searched by findMatch:
            // the escape character and the closing quote.
            String match = "\\" + literalDelimiter; //$NON-NLS-1$
            int index;

            if (literalDelimiter == '"' || literalDelimiter == '\'') {
                // A lone quote character is kept as the literal value, not treated as an
                // unterminated string.
                if (value.length() == 1) { // singe character quote
                    return value;
                }

                // scan for matched inclosing quotes
                int pos = 1;
                index = findMatch(value, match, pos);

                while (index < value.length()) {
                    if (value.charAt(index) == '\\') { // escape char
                        // Skips the escape character and the one it escapes, so in "'it\'s'" the
                        // inner quote does not close the literal.
                        pos = index + 2;
                    } else if (value.charAt(index) == literalDelimiter) { // end quote
                        // check for trailing text
                        String trailingText = value.substring(index + 1);
                        value = value.substring(1, index);

                        // Only whitespace may follow the closing quote; "'a' b" throws with
                        // trailing text " b" and value "a".
                        if (!whitespacePattern.matcher(trailingText).matches()) {
                            throw new FNVTrailingTextException(clazz, currentRowNum, currentLine,
                                    trailingText, value);
                        }
                        return value;
                    } else {
                        pos = index + 1;
                    }
                    index = findMatch(value, match, pos); // search for the next escape char or quote
                }
                throw new FNVUnterminatedQuoteException(clazz, currentRowNum, currentLine);
            }
        }
        return value;
    }

    /**
     * From give position, return index of first match as expected by Matcher.find(), but doesn't use regular expressions.
     *
     * @param str The string to search.
     * @param characters the set of characters to search a match for.
     * @return the position of the found character in str, or the length of str if none of
     * the characters in characters were found.
     */
    public static int findMatch(String str, String characters) {
        return findMatch(str, characters, 0);
    }

    /**
     * From give position, return index of first match as expected by Matcher.find(), but doesn't use regular expressions.
     *
     * @param str The string to search.
     * @param characters the set of characters to search a match for.
     * @param start the position index from which to begin the search.  If at or future the 'length' of the string, the method returns the string length.
     * @return the position of the found character in str, or the length of str if none of
     * the characters in characters were found.
     */
    public static int findMatch(String str, String characters, int start) {
        int pos = str.length();

        // Also guards a start past the end after an escape at the last character, returning the
        // length rather than searching.
        if (start >= pos) {
            return pos;
        }        
        for (int i = 0; i < characters.length(); i++) {
            int index = str.indexOf(characters.charAt(i), start);

            if (index >= 0 && index < pos) { // if found and lower index
                pos = index;
            }
        }
        return pos;
    }

    /**
     * This method is used to scan a string and look for multiple statements set in this line.  
     * There can be characters and structure that complicate this, such as a '#' which indicates 
     * the start of a comment, or a quoted string (or substring) which contains matching
     * metacharacter(s) which should not be considered as a comma (ie., one or more such delimiters).
     *
     * @param line the line to scan.
     * @return A List of Strings, where the list of statements have been separated at their top-level commas.
     */
    public static List<String> processMultipleStatements(String line) {
        ArrayList<String> ret = new ArrayList<String>();
        // First find comma separators, but ignore commas quoted in strings.
        int escapeCharPos = -10;
        Character inQuote = null;
        boolean endsComma = false;
        int start = 0;

        int pos = findMatch(line, "'\",#\\"); //$NON-NLS-1$

        while (pos < line.length()) {
            char ch = line.charAt(pos);

            if (ch == '"' || ch == '\'') {
                // A quote right after an unpaired backslash is literal. An opening quote of the
                // other kind inside a quote is ignored, so "a='x\"y'" stays one statement.
                if (escapeCharPos != pos - 1) {
                    if (inQuote == null) {
                        inQuote = new Character(ch);
                    } else if (inQuote.charValue() == ch) {
                        inQuote = null;
                    }
                }
            } else if (ch == '#') {
                if (inQuote == null) {
                    // An unquoted '#' ends the scan; pos then marks the end of the text kept, and
                    // the rest of the line is a comment.
                    break; // Note that from here on, pos equals end of good string to return.
                }
            } else if (ch == ',') {
                if (inQuote == null) {
                    endsComma = true;
                    ret.add(line.substring(start, pos));
                    start = pos + 1;
                }
            } else if (ch == '\\') {
                // A doubled backslash escapes itself, so the character after "\\\\" is not
                // escaped.
                if (escapeCharPos == pos - 1) {
                    escapeCharPos = -10;
                } else {
                    escapeCharPos = pos;
                }
            }

            pos = findMatch(line, "'\",#\\", pos + 1); //$NON-NLS-1$
        }

        // Text after the last comma and before any comment becomes the final statement, and no
        // comma is restored in that case.
        if (start != pos) { // There should be nothing after the comma.
            String trailingText = line.substring(start, pos);

            if (!whitespacePattern.matcher(trailingText).matches()) {
                ret.add(trailingText); // Don't warn the presence of comment at end.
                return ret;
            }
        }
        // When a line ends with a comma, the comma is put back on the last statement so it can
        // still match the "key=," form; for example "a=1,b=," gives "a=1" and "b=,".
        if (endsComma) {
            int i = ret.size() - 1;

            ret.set(i, ret.get(i) + ","); //$NON-NLS-1$
        }
        return ret;
    }
}
