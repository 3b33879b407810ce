package com.ibm.nex.core.ui;

import com.ibm.icu.text.BreakIterator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * Helper class to supply common control decoration requirement.
 */
public class ControlDecorationUtil {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; 

	private final static String PROHIBIT_CHARACTERS = "([<"; //$NON-NLS-1$
	
	/**
	 * Return the prefered size of the text.  Text will be sentenced wrapped and
	 * wordwrapped if needed.
	 * <p>
	 * @param gc
	 * @param text
	 * @param wHint
	 * @param drawBullet
	 * @return
	 */
	public static Point computeWrapSentenceTextSize ( GC gc, String text, int wHint, boolean drawBullet ) {
		
		// Sentence breaks come back as end offsets, so each sentence is text from the previous
		// offset up to this one.
		BreakIterator sb = BreakIterator.getSentenceInstance();
		sb.setText(text);
		
		BreakIterator wb = BreakIterator.getWordInstance();
		
		// Every sentence adds a blank line plus its own first line, which is why later sentences
		// add two line heights.
		FontMetrics fm = gc.getFontMetrics();
		int lineHeight = fm.getHeight(); 
		
		int height = lineHeight; 
		int maxWidth = 0;
		
		int startIndex  = 0;
		// The first offset is 0, so the first pass takes an empty sentence and adds nothing.
		for ( int sLoc = sb.first(); sLoc != BreakIterator.DONE; sLoc = sb.next() ) {	
			
			int saved = 0;
			int last = 0;

			String sentence = text.substring(startIndex, sLoc);
			wb.setText(sentence);

			if ( startIndex != 0 ) {
				// Each sentence after the first adds one line height of gap plus one for its own
				// first line.
				height = height + 2 * lineHeight;
			}
			startIndex = sLoc; // save the start index
			
			for ( int loc = wb.first(); loc != BreakIterator.DONE; loc = wb.next() ) {

				String word = sentence.substring(saved, loc);					
				Point extent = gc.textExtent(word);
				int extentWidth = extent.x;
				// The first line of a sentence makes room for a 16-pixel bullet image when bullets
				// are drawn.
				if ( saved == 0 && drawBullet ) {
					extentWidth = extentWidth + 16; 
				}

				// When a word run overflows, the line is wrapped at the last word break and the
				// overflowing word starts a new line.
				if ( extentWidth > wHint ) {	
					saved = last;
					height = height + extent.y;

					word = sentence.substring(last, loc);
					extent = gc.textExtent(word);
					extentWidth = extent.x;
					// This check only applies when the wrap happened at offset 0, which means a
					// single word is wider than the hint.
					if ( saved == 0 && drawBullet ) {
						extentWidth = extentWidth + 16; 
					}
				} 
				maxWidth = Math.max(maxWidth, extentWidth);
				last = loc;				
			}				
		}
		
		// run again if maxwidth is larger than width hint. This is for text contain no
		// word break, such as a very long path. 
		if ( maxWidth > wHint ) {
			// Recursion ends because the new hint equals the widest measured run. For example, a
			// 300-pixel unbroken path with a hint of 200 is measured again at 300.
			return computeWrapSentenceTextSize ( gc, text, maxWidth, drawBullet );
		}
		
		return new Point(maxWidth,height);
	}
	
	/**
	 * Compute how space required to render the string given the regions maximum width (wHint) and
	 * word wrap
	 * 
	 * @param gc the {@link GC}
	 * @param text the text to render
	 * @param wHint The maximum width the text should wrap around; typically the regions width
	 */

	public static Point computeWrapWordSize(GC gc, String text, int wHint) {
		// Height is the sum of each line's own extent, so an empty text still gives one line of
		// height.
		List<String> strings = breakIntoStringsByWord(text, gc, wHint);
		
		Point point = new Point(0, 0);
		for(String string: strings) {
			Point sPoint = gc.textExtent(string);
			point.x = Math.max(point.x, sPoint.x);
			point.y += sPoint.y;
		}	

		return point;
	}

	/**
	 * Split the text into lines at word boundaries. A line is never narrower than the widest word
	 * or the given minimum width; lines also end at newlines.
	 */
	public static List<String> breakIntoStringsByWord(String text, GC gc, int minimumWidth) {

		List<String> strings = new ArrayList<String>();
		BreakIterator breakIterator = BreakIterator.getWordInstance();
		breakIterator.setText(text);

		// The first pass finds the widest single word so that no word ever needs to be split
		// across lines.
		int maxWidth = 0;
		int currentPosition = breakIterator.first();
		int lastPosition = 0;

		while (currentPosition != BreakIterator.DONE) {
			String word = text.substring(lastPosition, currentPosition);
			Point wordExtent = gc.textExtent(word);

			maxWidth = Math.max(maxWidth, wordExtent.x);

			lastPosition = currentPosition;
			currentPosition = breakIterator.next();
		}

		if (maxWidth < minimumWidth) {
			maxWidth = minimumWidth;
		}

		int beginningOfLinePosition = 0;
		boolean singleQuoteInProgress = false;
		boolean doubleQuoteInProgress = false;

		currentPosition = breakIterator.first();

		while (currentPosition != BreakIterator.DONE) {
			// The line always runs from the current line start to the current break, so its
			// measured width grows word by word.
			String line = text.substring(beginningOfLinePosition, currentPosition);
			// A lone space at the start of a line is skipped so a wrapped line does not begin with
			// a blank.
			if (line.equals(" ")) {
				beginningOfLinePosition++;
			}
			else {
				Point lineExtent = gc.textExtent(line);
				boolean lineEndsWithNewline = line.endsWith("\n");
				if (lineExtent.x > maxWidth || lineEndsWithNewline) {
					// Stepping back one break gives the end of the last run that still fits, and
					// the iterator stays there for the next steps.
					int lastPosition1 = breakIterator.previous();
					line = text.substring(beginningOfLinePosition, lastPosition1);

					if (line.length() > 1 && lineEndsWithNewline == false) {

						int positionOfLastCharacter = line.length() - 1;
						char lastCharacter = line.charAt(positionOfLastCharacter);

						// An opening bracket or '<' at the end of a line is moved down to the next
						// line so it stays with the text it opens.
						if (PROHIBIT_CHARACTERS.indexOf(lastCharacter) >= 0) {
							line = line.substring(0, positionOfLastCharacter);
							currentPosition = lastPosition1;
							lastPosition1 = breakIterator.previous();
							positionOfLastCharacter--;
						}

						if (line.length() > 1) {
							lastCharacter = line.charAt(positionOfLastCharacter);

							// A closing quote is moved down while its pair is still open, so a
							// quoted phrase is not split just before it ends.
							if (lastCharacter == '\'' && singleQuoteInProgress
									|| lastCharacter == '"' && doubleQuoteInProgress) {
								line = line.substring(0, positionOfLastCharacter);
								currentPosition = lastPosition1;
								lastPosition1 = breakIterator.previous();
							}
						}
					}

					strings.add(line);
					beginningOfLinePosition = lastPosition1;
					if (lineEndsWithNewline) {
						// For a newline break, the newline is consumed and the next line starts
						// one character after it.
						currentPosition = breakIterator.next();
						beginningOfLinePosition++;
					}
				}

				// Quote state toggles on each quote character found at a break, so every ' or "
				// flips the open or closed state.
				if (currentPosition < text.length()) {
					char currentCharacter = text.charAt(currentPosition);
					if (currentCharacter == '\'') {
						singleQuoteInProgress = !singleQuoteInProgress;
					}
					else if (currentCharacter == '"') {
						doubleQuoteInProgress = !doubleQuoteInProgress;
					}
				}
			}

			currentPosition = breakIterator.next();
		}

		// The rest of the text after the last wrap is always added, so the list is never empty;
		// empty text gives one empty line.
		String line = text.substring(beginningOfLinePosition, text.length());
		strings.add(line);

		return strings;
	}
	
	/**
	 * Paint a sentence wrap text.
	 * Need to call "computeWrapSentenceTextSize" method to get a proper "bounds" to draw the text. 
	 * @param gc
	 * @param text
	 * @param bounds
	 * @param underline
	 * @param drawBullet
	 */
	public static void paintWrapSentenceText(GC gc, String text,
			Rectangle bounds, boolean underline, boolean drawBullet) {
		
		BreakIterator sb = BreakIterator.getSentenceInstance();
		sb.setText(text);
		
		BreakIterator wb = BreakIterator.getWordInstance();
		
		FontMetrics fm = gc.getFontMetrics();
		int lineHeight = fm.getHeight(); 
		int descent = fm.getDescent();
		// The bounds are expected to come from computeWrapSentenceTextSize so that the wrapping
		// here matches the measured size.
		Image dotImage = OptimUIPlugin.getImage("icons/small/dot.gif"); //$NON-NLS-1$
		
		int y = bounds.y;
		int width = bounds.width;
		
		int startIndex  = 0;
		for ( int sLoc = sb.first(); sLoc != BreakIterator.DONE; sLoc = sb.next() ) {	

			String sentence = text.substring(startIndex, sLoc);
			wb.setText(sentence);
			
			int saved = 0;
			int last = 0;
			
			if ( startIndex != 0 ) {
				y = y + 2  * lineHeight;
			}
			startIndex = sLoc; // save the start index
			
			// saved is always 0 at this point, so the bullet is drawn for every sentence when
			// drawBullet is set.
			if ( saved == 0 && drawBullet ) {
				Color black = Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
				Color currentBackGround = gc.getBackground();
				gc.setBackground(black);
				gc.drawImage(dotImage, bounds.x, y);
				gc.setBackground(currentBackGround);
			}
			
			for ( int loc = wb.first(); loc != BreakIterator.DONE; loc = wb.next() ) {

				String line = sentence.substring(saved, loc);
				Point extent = gc.textExtent(line);
				int extendWidth = extent.x;
				if ( saved == 0 && drawBullet ) {
					extendWidth = extendWidth + 16; 
				}

				if ( extendWidth > width ) {	

					// This draws the run up to the last break that fit. The overflowing word
					// starts the next line.
					String prevLine = sentence.substring(saved, last);	
					if ( prevLine.startsWith(" ") ) { //$NON-NLS-1$ // reset start position as ' '
						prevLine = prevLine.substring(1);
					}

					if ( saved == 0 && drawBullet ) {
						gc.drawText(prevLine, bounds.x + 16, y, true);
					} else {
						gc.drawText(prevLine, bounds.x, y, true);
					}
					
				
					if ( underline ) {
						Point prevExtent = gc.textExtent(prevLine);
						// The underline sits one pixel below the baseline, that is the line height
						// minus the descent.
						int lineY = y + (lineHeight - descent) + 1;
						gc.drawLine( bounds.x, lineY, bounds.x + prevExtent.x, lineY );
					}		
					
					saved = last;
					y = y + lineHeight; 
				} 
				last = loc;				
			}
							
			String lastLine = sentence.substring(saved, last);		
			gc.drawText(lastLine, ( saved == 0 && drawBullet ) ? bounds.x + 16 : bounds.x, y, true);
			if ( underline ) {
				int lineY = y + (lineHeight - descent) + 1;
				Point lastExtent = gc.textExtent(lastLine);
				gc.drawLine( bounds.x, lineY, bounds.x + lastExtent.x, lineY );
			}
		}
	}
	
	/**
	 * This will break the text by word, while paint it to the screen.
	 * @param gc the graphic content
	 * @param text the string to write to the text area;
	 * @param bounds the bound of the area to render the string
	 */
	public static void paintWrapWordText(GC gc, String text, Rectangle bounds, boolean underline) {			
		
		FontMetrics fontMetrics = gc.getFontMetrics();
		int lineHeight = fontMetrics.getHeight(); 
		int descent = fontMetrics.getDescent();	
		int y = bounds.y;		

		// Using the bounds width as the minimum keeps the lines here the same as in
		// computeWrapWordSize for that width.
		List<String> strings = breakIntoStringsByWord(text, gc, bounds.width);			
		for (String string : strings) {
			gc.drawText(string, bounds.x, y, true);
			if ( underline ) {
				Point textExtent = gc.textExtent(string);
				int lineY = y + (lineHeight - descent) + 1;
				gc.drawLine( bounds.x, lineY, bounds.x + textExtent.x, lineY );
			} 
			y = y + lineHeight;				
		}						
	}
	
	/**
	 * Create a decoration to the control by specifying the decoration Id.
	 * @param control
	 * @param postion
	 * @param decorationId
	 * @return
	 */
	public static ControlDecoration createDecoration (Control control,  int postion, String decorationId, Composite parent) {
		ControlDecoration controlDecoration = new ControlDecoration(control, postion, parent);
		// The decoration id must be registered in the default FieldDecorationRegistry, otherwise
		// getFieldDecoration returns null.
		FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(decorationId);
		controlDecoration.setImage(fieldDecoration.getImage());
		return controlDecoration;
	}
	
	/**
	 * Create information decoration
	 * @param control
	 * @param postion
	 * @return
	 */
	public static ControlDecoration createInformationDecoration (Control control,  int postion, Composite parent) {
		ControlDecoration controlDecoration = new ControlDecoration(control, postion, parent);
		Image infoImage = OptimUIPlugin.getImage("icons/small/ov_info16.gif"); //$NON-NLS-1$
		controlDecoration.setImage(infoImage);			
		adjustMarginWidth(controlDecoration);
		return controlDecoration;
	}
	
	/**
	 * Create an infomation decoration for a control.
	 * 
	 * @param control {@link Control}
	 * @param postion Position of field (SWT.LEFT, SWT.TOP etc...).
	 *            <code>SWT.Trail</code> or <code>SWT.COLOR</code>.
	 * @param parent
	 * @param style {@link ControlDecorationStyle} Show hover and/or
	 *            focus information.
	 * @param name Decoration description text.
	 * 
	 * @return controlDecoration
	 * 
	 */
	public static ControlDecoration createInformationDecoration(Control control, int postion,
			Composite parent, ControlDecorationStyle style, String name) {

		return createInformationDecoration(control, postion, parent, style, name, true);
	}

	/**
	 * Create an infomation decoration for a control.
	 * 
	 * @param control {@link Control}
	 * @param postion Position of field (SWT.LEFT, SWT.TOP etc...).
	 *            <code>SWT.Trail</code> or <code>SWT.COLOR</code>.
	 * @param parent
	 * @param style {@link ControlDecorationStyle} Show hover and/or
	 *            focus information.
	 * @param name Decoration description text.
	 * @param adjustMargin Whether or not to center the decoration with the associated label, if the decoration postion is Left/Lead.
	 * 
	 * @return controlDecoration
	 * 
	 */
	public static ControlDecoration createInformationDecoration(Control control, int postion,
			Composite parent, ControlDecorationStyle style, String name, boolean adjustMargin) {

		ControlDecoration controlDecoration = new ControlDecoration(control, postion, parent, style,
				"DEC_INFORMATION", name); //$NON-NLS-1$
		Image infoImage = OptimUIPlugin.getImage("icons/small/ov_info16.gif"); //$NON-NLS-1$
		controlDecoration.setImage(infoImage);
		
		if (adjustMargin) {
			adjustMarginWidth(controlDecoration);
		}
		return controlDecoration;
	}

	/**
	 * Some ControlDecoration will adjust the margin for better look.
	 */
	private static void adjustMarginWidth(ControlDecoration decoration) {
		// This only applies to left-positioned decorations on controls laid out with GridData. The
		// indent is raised, never lowered, so the icon and margin fit beside the control.
		if ((decoration.getPosition() & SWT.LEFT) == SWT.LEFT
				&& decoration.getControl().getLayoutData() instanceof GridData) {

			GridData gridData = (GridData) decoration.getControl().getLayoutData();

			// The margin is set before the indent is computed because the indent includes the
			// margin. For example, a 16-pixel icon plus an 8-pixel margin needs an indent of 24.
			decoration.setMarginWidth(8);
			int minimumIndent = decoration.getImage().getBounds().width + decoration.getMarginWidth();

			if (gridData.horizontalIndent < minimumIndent) {
				gridData.horizontalIndent = minimumIndent;
			}
		}
	}

	/**
	 * Create a error decoration;
	 * @param control
	 * @return
	 */
	public static ControlDecoration createErrorDecoration (Control control, Composite parent) {
		return createDecoration(control, SWT.RIGHT, FieldDecorationRegistry.DEC_ERROR, parent);
	}
	
	/**
	 * Create a field required decoration; 
	 * @param control
	 * @return
	 */
	public static ControlDecoration createFieldRequriedDecoration (Control control, Composite parent) {				
		return createDecoration(control, SWT.LEFT, FieldDecorationRegistry.DEC_REQUIRED, parent);
	}
}
