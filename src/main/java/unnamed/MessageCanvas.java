/*
 * Abstract full-screen canvas that paints an optional image and one line of text centred in the
 * display's theme colours, then hands control to a following or earlier screen. setText and
 * setImage repaint at once. showNotify records the screen that is current when this canvas is
 * shown, so restoreScreen can return there when nextScreen is unset.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class MessageCanvas extends Canvas {
	private Alert alert;
	private String text;
	private Image image;
	public Display display;
	private Font font = Font.getFont(Font.FONT_STATIC_TEXT);
	public Displayable nextScreen;
	private Displayable previousScreen;

	/**
	 * display is required because paint, showNotify and restoreScreen use it without a null check.
	 */
	public MessageCanvas(Display display) throws IllegalArgumentException {
		if (display == null) {
			throw new IllegalArgumentException("Display parameter cannot be null.");
		}
		this.display = display;
	}

	public final void setText(String message) {		
		this.text = message;
		repaint();
	}

	public final void setImage(Image image) {
		this.image = image;
		repaint();
	}

	public final void paint(Graphics g) {
		// The fill covers the clip area. The centre point is the canvas's own, wherever the clip is.
		g.setColor(display.getColor(Display.COLOR_BACKGROUND));
		g.fillRect(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());

		g.setColor(display.getColor(Display.COLOR_FOREGROUND));
		int centerX = getWidth() / 2;
		int centerY = getHeight() / 2;

		if (image != null) {
			g.drawImage(image, centerX, centerY, 
					Graphics.HCENTER | Graphics.VCENTER);
		}

		if (text != null ) {
			// The baseline sits on the vertical centre, so the text rises above the midpoint and
			// overlaps any image drawn there.
			g.drawString(text, centerX, centerY, Graphics.BASELINE | Graphics.HCENTER );

		}
	}

	/**
	 * paint recomputes the centre from getWidth and getHeight, so a repaint is enough after a
	 * resize.
	 */
	public final void sizeChanged(int x, int y) {
		this.repaint();
	}

	/**
	 * nextScreen takes priority over previousScreen; with neither set, the display is unchanged.
	 */
	public final void restoreScreen() {      
		if (nextScreen != null) {
			showWithAlert(display, alert, nextScreen);
		}
		else if (previousScreen != null) {
			display.setCurrent(previousScreen);
		}
	}
	/**
	 * Does nothing when d is null; with an alert, the alert is shown first and d follows when it
	 * is dismissed.
	 */
	public static void showWithAlert(Display display, Alert a, Displayable d) {

		if (d != null) {
			if (a != null) {
				display.setCurrent(a,d);
			}
			else {
				display.setCurrent(d);
			}
		}
	} 

	public void showNotify() {
		previousScreen = display.getCurrent();
		super.showNotify();
	}
}
