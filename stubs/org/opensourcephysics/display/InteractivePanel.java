// Stand-in for the EJS/Open Source Physics runtime: a panel that draws its drawables in a world box,
// y up.
package org.opensourcephysics.display;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class InteractivePanel extends JPanel {
	public double minimumX, maximumX = 1, minimumY, maximumY = 1;
	private final List<Drawable> drawables = new ArrayList<>();

	public void addDrawable(Drawable drawable) { drawables.add(drawable); }

	public double xToPix(double x) { return (x - minimumX) * getWidth() / (maximumX - minimumX); }

	public double yToPix(double y) { return getHeight() - (y - minimumY) * getHeight() / (maximumY - minimumY); }

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		for (Drawable drawable : drawables) drawable.draw(this, (Graphics2D) g);
	}
}
