// Stand-in for the EJS/Open Source Physics runtime: a particle of a drawing panel. Its position is
// bound to calls, so it is not dragged: the property enabled is not needed.
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlParticle extends ControlElement {
	protected final InteractiveParticle particle;

	public ControlParticle() { this(new InteractiveParticle()); }

	protected ControlParticle(InteractiveParticle particle) { this.particle = particle; }

	public Object getObject() { return particle; }

	protected void set(String name, String value) {
		switch (name) {
			case "x": particle.x = Double.parseDouble(value); break;
			case "y": particle.y = Double.parseDouble(value); break;
			case "sizex": particle.sizeX = Double.parseDouble(value); break;
			case "sizey": particle.sizeY = Double.parseDouble(value); break;
			case "scalex": particle.scaleX = Double.parseDouble(value); break;
			case "scaley": particle.scaleY = Double.parseDouble(value); break;
			default: super.set(name, value);
		}
	}
}
