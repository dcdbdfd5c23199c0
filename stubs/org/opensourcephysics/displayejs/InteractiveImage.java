// Stand-in for the EJS/Open Source Physics runtime: an image size times scale world units large,
// centred at (x, y) or with its lower-left corner there, turned counter-clockwise by angle radians.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;

import org.opensourcephysics.display.InteractivePanel;

public class InteractiveImage extends InteractiveParticle {
	public Image image;
	public double angle;
	public boolean southWest, visible = true;

	public InteractiveImage() { sizeX = sizeY = 1; }

	public void draw(InteractivePanel panel, Graphics2D g) {
		if (!visible || image == null) return;
		double width = width(panel), height = height(panel);
		Graphics2D turned = (Graphics2D) g.create();
		turned.translate(panel.xToPix(x), panel.yToPix(y));
		turned.rotate(-angle);
		turned.drawImage(image, (int) (southWest ? 0 : -width / 2), (int) (southWest ? -height : -height / 2), (int) width, (int) height, null);
		turned.dispose();
	}
}
