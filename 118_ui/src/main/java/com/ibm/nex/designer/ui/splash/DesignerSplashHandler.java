/*
 * Replaces the platform splash with a custom shell whose background is a bundled bitmap with text
 * painted onto it. init loads the image, reads display strings from the plugin's properties file,
 * then paints onto the image through one shared GC: a bold title, two icon-and-text product rows,
 * and a word-wrapped footer drawn by the inner MultiLineTextDrawer. The draw order matters,
 * because drawTitle sets titleYPosition and titleHeight, which the product rows build on, and each
 * row advances currentProductIndex so the next one lands lower. If the image cannot be loaded, the
 * default splash is kept.
 */
package com.ibm.nex.designer.ui.splash;

import com.ibm.nex.designer.ui.DesignerUIPlugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.Geometry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.splash.AbstractSplashHandler;

public class DesignerSplashHandler extends AbstractSplashHandler {

	public final static String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; 
	protected final static String PLUGIN_PROPERTIES = "platform:/plugin/com.ibm.nex.designer.ui/plugin.properties";
	
	private final static int TEXT_LEFT_MARGIN = 50;
	private final static int TEXT_RIGHT_MARGIN = 20;
	private final static int TEXT_BOTTOM_MARGIN = 10;
	private final static int TEXT_UNDER_SPLASH_ART_MARGIN = 23;
	private final static int TEXT_TITLE_TO_PRODUCTS_MARGIN = 38;
	private final static int ICON_TO_TEXT_MARGIN = 5;
	private final static int PRODUCT_LINE_MARGIN = 26;
	
    private String designerTitle;
    private String designerProductName;
    private String distributedProductName;
    private String designerCopyright;
	private Image splashImage;
	private Rectangle splashImageBounds;
	private GC gc;
	private int titleYPosition;
	private int titleHeight;
	private int currentProductIndex = 0;

	@Override
	public void init(Shell splash) {
		loadSplashImage();
		// Bail if the above method could not load the image from the product bundle.
		if (splashImage == null) {
			super.init(splash);
			return;
		}
		// The strings must be loaded and the GC created before any draw call, since every draw
		// method uses gc and the loaded fields.
		loadSplashStrings();
		getSplashImageProperties();
		drawTitle();
		drawDesignerProductInfo();
		drawDistributedProductInfo();
		drawCopyright();
		// The painted image becomes the background of a new shell, which is handed to the
		// superclass in place of the original splash, and the original is then closed.
		Shell shell = createSplashShell(splash);
		shell.open();
		super.init(shell);
		splash.close();
	}

	private void loadSplashImage() {
		splashImage = loadImage("splashNew.bmp");	
	}
    
    private void loadSplashStrings() {
		Properties properties = getProperties();
		// A missing key leaves the field null.
		designerTitle = properties.getProperty("fullProductName", null);
		designerCopyright = properties.getProperty("splashScreenCopyRightText", null); 
		designerProductName = properties.getProperty("fullProductName", null);
		distributedProductName = properties.getProperty("fullDistributedProductName", null);
    }
    
	private Properties getProperties() {
		Properties properties = new Properties();
		try {
			InputStream inputStream = null;
			try {
				// The properties are read through a platform plugin URL; an IOException is logged
				// and an empty Properties is returned, so every string then comes back null.
				inputStream = new URL(PLUGIN_PROPERTIES).openStream();
				if (inputStream != null) {
					properties.load(inputStream);
				}
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
			}
		} catch (IOException e) {
			DesignerUIPlugin.getDefault().logException("Unable to get the copyright strings for Designer splash.", e);
		}
		return properties;
	}

	private void getSplashImageProperties() {
		splashImageBounds = splashImage.getBounds();
		// The GC draws into the image's own pixels, so the text becomes part of the shell
		// background set later.
		gc = new GC(splashImage);
	}
    
	private void drawTitle() {
		setFont(10, SWT.BOLD);
		titleHeight = gc.getFontMetrics().getHeight();
		titleYPosition = getTitleYPosition();
		gc.drawText(designerTitle, TEXT_LEFT_MARGIN, titleYPosition, true);
		// The dark gray is set after the title is drawn, so the title keeps the GC's default color
		// and all later text is gray.
		gc.setForeground(gc.getDevice().getSystemColor(SWT.COLOR_DARK_GRAY));
	}

	private int getTitleYPosition() {
		// For example, an image 300 high with a title font 16 high gives (300 - 16) / 2 + 23 =
		// 165.
		return ((splashImageBounds.height - titleHeight) / 2) + TEXT_UNDER_SPLASH_ART_MARGIN;
	}

	private void drawDesignerProductInfo() {
		drawProductInfo("icons/OptimDesigner16.png", designerProductName);
	}
	
	private void drawDistributedProductInfo() {
		drawProductInfo("icons/Optim_Product16.png", distributedProductName);
	}

	private void drawProductInfo(String iconFile, String text) {
		Image icon = loadImage(iconFile);
		// Row 0 starts at the top product position and each later row sits 26 pixels lower.
		int productYPosition = getProductPosition(currentProductIndex);
		gc.drawImage(icon, TEXT_LEFT_MARGIN, productYPosition);
		Rectangle iconBounds = icon.getBounds();
		setFont(8, SWT.NONE);
		int fontHeight = gc.getFontMetrics().getHeight();
		// This centres the text against the icon; a 16-pixel icon with a 12-pixel font gives an
		// offset of 2.
		int textHeightDifference = (iconBounds.height - fontHeight) / 2;
		gc.drawText(text , TEXT_LEFT_MARGIN + iconBounds.width + ICON_TO_TEXT_MARGIN, productYPosition + textHeightDifference, true);
		currentProductIndex++;
	}
	
	private int getProductPosition(int productNumber) {
		return getTopProductPosition() + (productNumber * PRODUCT_LINE_MARGIN);
	}

	private int getTopProductPosition() {
		// Continuing the title example, 165 + 16 + 38 = 219 for the first product row.
		return titleYPosition + titleHeight + TEXT_TITLE_TO_PRODUCTS_MARGIN;
	}

	private void drawCopyright() {
		setFont(6, SWT.NULL);
		// A copy is made so the margin edits do not shrink splashImageBounds, which
		// createSplashShell still needs at full size.
		Rectangle targetBounds = Geometry.copy(splashImageBounds);
		targetBounds.x += TEXT_LEFT_MARGIN;
		targetBounds.width -= (TEXT_LEFT_MARGIN + TEXT_RIGHT_MARGIN);
		// The drawer uses this height as the bottom edge of the text, so the last footer line ends
		// 10 pixels above the image bottom.
		targetBounds.height -= TEXT_BOTTOM_MARGIN;
		MultiLineTextDrawer drawer = new MultiLineTextDrawer(gc, targetBounds);
		drawer.drawMultiLine(designerCopyright);
	}
	
	private Image loadImage(String imageFilePath) {
		ImageDescriptor imageDescriptor = DesignerUIPlugin.imageDescriptorFromPlugin("com.ibm.nex.designer.ui", imageFilePath); 
		if (imageDescriptor == null) {
			return null;
		}
		return imageDescriptor.createImage();
	}

	private void setFont(int size, int flags) {
		gc.setFont(new Font(gc.getDevice(), "Arial", size, flags));
	}

	private Shell createSplashShell(Shell splash) {
		Shell shell = new Shell(splash.getStyle());
		shell.setBackgroundImage(splashImage);
		Rectangle splashBounds = splash.getBounds();
		
		// This centres the image over the old splash; a 500-wide splash and a 400-wide image give
		// x = splash x + 50.
		int x = splashBounds.x + ((splashBounds.width - splashImageBounds.width) / 2);
		int y = splashBounds.y + ((splashBounds.height - splashImageBounds.height) / 2);
		
		shell.setBounds(x, y, splashImageBounds.width, splashImageBounds.height);
		return shell;
	}
	
	// Draw multi-line text within a bounding box.
	private class MultiLineTextDrawer {
		
		private GC gc;
		private Rectangle targetBounds;
        /**
         * Cursor for the next line; only y changes between lines.
         */
        private int xPositionForNextLine;
        private int yPositionForNextLine;
        private int lineHeight;
        private int lineWidth;
        private String bufferLine;

		public MultiLineTextDrawer(GC gc, Rectangle targetBounds) {
			this.gc = gc;
			this.targetBounds = targetBounds;
		}
		
        public void drawMultiLine(String text) {
        	// This must run first, because it sets the line width, line height and start position
        	// that the word loop relies on.
        	calculateDrawingPositionsAndLengths(text);
			// The split is on single whitespace characters, so consecutive spaces produce empty
			// words.
			String[] words = text.split("\\s");
			drawMultiLine(words);
        }
        
        private void calculateDrawingPositionsAndLengths(String text) {
        	lineWidth = targetBounds.width;
        	lineHeight = gc.getFontMetrics().getHeight();
        	xPositionForNextLine = targetBounds.x;
        	// The line count is estimated from the unwrapped width; text 900 wide with a 400-wide
        	// line gives ceil(2.25) = 3, so drawing starts three line heights above the bottom
        	// edge.
        	int numLines =(int) Math.ceil(((float)getTextWidth(text)) / lineWidth);
        	yPositionForNextLine = targetBounds.height - (numLines * lineHeight);
        }
        
		private int getTextWidth(String text) {
			return gc.textExtent(text).x;
		}
        
        private void drawMultiLine(String [] words) {
        	clearBufferLine();
        	for (String word : words) {
   			// A single word wider than the box throws, and the exception leaves init unhandled.
   			if (!canTextFitOnEmptyLine(word)) {
				throw new UnsupportedOperationException("Cannot write a line longer than the bounds.");
   				
   			}
   			// When the word does not fit, the buffered line is drawn, the cursor moves down one
   			// line, and the word starts the new buffer.
   			if (!canTextFitOnExistingLine(word, bufferLine)) {
   				drawBufferLine();
   				updateYPositionForNextLine();
   				setBufferLine(word);
   			} else {
   				addToBufferLine(word);
   			} 
   		}
   		// The last buffered line is drawn only here, after the loop.
   		drawBufferLine();
        }

        private void clearBufferLine() {
        	bufferLine = "";
        }
        
		private boolean canTextFitOnEmptyLine(String text) {
       		if (getTextWidth(text) <= lineWidth) {
       			return true;
       		}
       		return false;
   		}
		
   		private boolean canTextFitOnExistingLine(String text, String line) {
   			if (getTextWidth(line + " " + text) <= lineWidth) {
   				return true;
   			}
   			return false;
   		}
   		
   		private void drawBufferLine() {
   			// The text is drawn with a transparent background so the splash art shows through.
   			gc.drawString(bufferLine, xPositionForNextLine, yPositionForNextLine, true);
   		}
   		
   		private void updateYPositionForNextLine() {
   			yPositionForNextLine += lineHeight;
   		}

		private void setBufferLine(String text) {
			bufferLine = text;
		}

		private void addToBufferLine(String text) {
			// The local variable shadows the field; words are joined with a single space.
			String bufferLine = this.bufferLine;
			this.bufferLine = bufferLine + " " + text;
		}		
	} 

}
