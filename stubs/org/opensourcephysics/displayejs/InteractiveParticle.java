// Stand-in for the EJS/Open Source Physics runtime: a filled circle centred at (x, y), size times
// scale world units across.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;

public class InteractiveParticle implements Drawable {
	public double x, y, sizeX = 0.1, sizeY = 0.1, scaleX = 1, scaleY = 1;

	public void draw(InteractivePanel panel, Graphics2D g) {
		double width = width(panel), height = height(panel);
		g.setColor(Color.RED);
		g.fill(new Ellipse2D.Double(panel.xToPix(x) - width / 2, panel.yToPix(y) - height / 2, width, height));
	}

	// The size on the screen, in pixels
	protected double width(InteractivePanel panel) { return panel.xToPix(sizeX * scaleX) - panel.xToPix(0); }

	protected double height(InteractivePanel panel) { return panel.yToPix(0) - panel.yToPix(sizeY * scaleY); }
}
