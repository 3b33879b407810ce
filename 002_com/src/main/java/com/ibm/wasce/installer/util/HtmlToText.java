/*
 * Converts an HTML string to plain text by running the Swing HTML parser over it and gathering its
 * callbacks into one static buffer. getInstance builds the single instance on first use, and its
 * constructor also creates the parser callback. getText starts a parse, which replaces the buffer,
 * appends each text run and each line break, and then returns the buffer's contents. The buffer
 * and parser are static, so every call shares them.
 */
package com.ibm.wasce.installer.util;

import java.io.IOException;
import java.io.StringReader;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

public class HtmlToText {
	 private static StringBuffer text = null;
	 private static HtmlToText instance = null;
	 private static SimpleParser sp = null;
	 
	 private HtmlToText(){
		 instance = this;
		 sp = new SimpleParser();
	 }
	 
	 class SimpleParser extends HTMLEditorKit.ParserCallback {

	        public SimpleParser() {
	        }

	        public void parse(String str) throws IOException {
	        	text = new StringBuffer();
	            ParserDelegator delegator = new ParserDelegator();
	            // the third parameter is TRUE to
	            // ignore charset directive
	            delegator.parse(new StringReader(str), this, Boolean.TRUE);
	        }

	        /**
	         * Text runs are appended as they are, with nothing added between adjacent runs.
	         */
	        public void handleText(char[] data, int pos) {
	        	text.append(data);
	        }

	        public void handleStartTag(HTML.Tag tag, MutableAttributeSet attrSet,
	                int pos) {
	        	// A paragraph start adds a blank line before the paragraph's text. No other
	        	// opening tag adds anything.
	        	if(tag.equals(HTML.Tag.P)){
	        		text.append("\n\n");
	        	}
	        }

	        public void handleSimpleTag(HTML.Tag tag, MutableAttributeSet attrSet,
	                int pos) {
	        	// Empty tags that break the flow, such as BR, add a single newline.
	        	if(tag.breaksFlow()){
	        		text.append("\n");
	        	}
	        }
	    }
	 
	 public static HtmlToText getInstance(){
		 if(instance == null){
			 instance = new HtmlToText();
		 }
		 return instance;
	 }
	 
	 /**
	  * The result is whatever text the callbacks built before the parse ended.
	  */
	 public String getText(String htmlText){
		try {
			sp.parse(htmlText);
		} catch (IOException e) {
		}
	    return text.toString();
	 }
}
