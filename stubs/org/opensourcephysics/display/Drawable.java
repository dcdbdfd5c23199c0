// Stand-in for the EJS/Open Source Physics runtime: what a drawing panel draws.
package org.opensourcephysics.display;

import java.awt.Graphics2D;

public interface Drawable {
	void draw(InteractivePanel panel, Graphics2D g);
}
