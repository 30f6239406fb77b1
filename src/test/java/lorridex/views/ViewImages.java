/*
 * These helpers lay out a LayeredScreen at 200x200 with a white background and paint it into a
 * TYPE_INT_RGB image. The has and inked methods then map world points to pixels and look at each
 * pixel's 3x3 neighbourhood.
 */
package lorridex.views;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import lorridex.inout.LayeredScreen;

/** Paints views into images on a white 200x200 screen over the world -1..1 x -1..1, and reads them back. */
public final class ViewImages {

	private ViewImages() {
	}

	/** A white 200x200 screen over the world -1..1 x -1..1 that adds each view when it announces itself. */
	public static LayeredScreen screen(View... views) {
		LayeredScreen screen = new LayeredScreen();
		// Views join this screen only when they fire their trigger, whereas paint(View...) adds
		// them at once.
		for (View v : views) v.addTriggerListener(e -> screen.addView(v));
		screen.setBackground(Color.WHITE);
		screen.setSize(200, 200);
		// Layout runs after setSize, so it sees the final 200x200 size.
		screen.doLayout();
		return screen;
	}

	/** Paints the component, as it is laid out, into a fresh image of its size. */
	public static BufferedImage paint(Component c) {
		// The image takes the component's current size, and BufferedImage rejects a width or
		// height of zero.
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		c.paint(g);
		g.dispose();
		return img;
	}

	/** Paints the views, drawn in black, on a white 200x200 screen over the world -1..1 x -1..1. */
	public static BufferedImage paint(View... views) {
		LayeredScreen screen = new LayeredScreen();
		for (View v : views) screen.addView(v);
		screen.setBackground(Color.WHITE);
		screen.setForeground(Color.BLACK);
		screen.setSize(200, 200);
		screen.doLayout();
		return paint(screen);
	}

	/** True if a pixel near world point (x, y) has the colour c, or any colour but white if c is null. */
	public static boolean has(BufferedImage img, double x, double y, Color c) {
		// The point (0.3, 0.09) maps to s = 130 and t = 91, with y flipped so that up in the world
		// is up in the image.
		int s = (int) Math.round((x + 1) * 100), t = (int) Math.round((1 - y) * 100);
		for (int i = -1; i <= 1; i++)
			for (int j = -1; j <= 1; j++) {
				int rgb = img.getRGB(s + i, t + j);
				// A null c accepts any non-white pixel, while a given c needs an exact RGB match.
				if (c == null ? rgb != Color.WHITE.getRGB() : rgb == c.getRGB()) return true;
			}
		return false;
	}

	/** True if a pixel near world point (x, y) is not white. */
	public static boolean inked(BufferedImage img, double x, double y) {
		return has(img, x, y, null);
	}
}
