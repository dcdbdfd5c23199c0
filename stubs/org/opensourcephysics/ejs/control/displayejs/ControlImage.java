// Stand-in for the EJS/Open Source Physics runtime: an image of a drawing panel, placed and sized as
// a particle is.
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlImage extends ControlParticle {
	public ControlImage() { super(new InteractiveImage()); }

	protected void set(String name, String value) {
		InteractiveImage image = (InteractiveImage) particle;
		switch (name) {
			case "image": image.image = ResourceLoader.getImage(value); break;
			case "elementposition": image.southWest = value.equals("SOUTH_WEST"); break;
			case "angle": image.angle = Double.parseDouble(value); break;
			case "visible": image.visible = Boolean.parseBoolean(value); break;
			default: super.set(name, value);
		}
	}
}
