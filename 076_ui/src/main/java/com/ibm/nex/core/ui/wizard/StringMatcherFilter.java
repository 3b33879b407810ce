/*
 * A viewer filter base class that tests text against a StringMatcher pattern, either as a whole
 * string or word by word. Subclasses implement select and call wordMatches with a matcher from
 * getMatcher; a null or empty pattern gives no matcher, and every string then matches.
 */
package com.ibm.nex.core.ui.wizard;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.ui.internal.misc.StringMatcher;

@Deprecated
public abstract class StringMatcherFilter extends ViewerFilter {
    

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$


	public abstract boolean select(Viewer viewer, Object parentElement,
            Object element);

    /**
     * A null matcher means no filter is set, so any string passes.
     */
    protected boolean match(StringMatcher matcher, String string) {
        if (matcher == null)
            return true;

        return matcher.match(string);
    }

    /**
     * Splits text at BreakIterator word boundaries and keeps only segments that start with a
     * letter or digit. For "foo, bar" the boundaries 0,3,4,5,8 give "foo", ",", " ", "bar", and
     * only "foo" and "bar" are kept.
     */
    private String[] getWords(String text) {
        List words = new ArrayList();

        BreakIterator iter = BreakIterator.getWordInstance();
        
        iter.setText(text);
        int i = iter.first();
        while (i != BreakIterator.DONE && i < text.length()) {

            int j = iter.following(i);
            if (j == BreakIterator.DONE)
                j = text.length();

            // match only the word itself, not proceeding whitespace
            if (Character.isLetterOrDigit(text.charAt(i))) {
                String word = text.substring(i, j);
                words.add(word);
            }
            i = j;
        }
        return (String[]) words.toArray(new String[words.size()]);
    }

    /**
     * Null text never matches. The whole string is tried first, then each word, so a pattern like
     * "bar*" can match the second word of "foo bar" even when it does not match the full text.
     */
    protected boolean wordMatches(StringMatcher matcher, String text) {
        if (text == null)
            return false;

        if (match(matcher, text))
            return true;

        String[] words = getWords(text);
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            if (match(matcher, word))
                return true;
        }
        
        return false;
    }    
    
    /**
     * Matching ignores case and treats wildcards as wildcards.
     */
    public StringMatcher getMatcher(String pattern) {
        if (pattern == null || pattern.equals("")) //$NON-NLS-1$
            return null;

        return new StringMatcher(pattern, true, false);
    }   
}
