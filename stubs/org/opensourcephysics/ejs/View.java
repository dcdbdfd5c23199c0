// Stand-in for the EJS/Open Source Physics runtime: what a simulation asks of its view.
package org.opensourcephysics.ejs;

import org.opensourcephysics.ejs.control.ControlElement;

public interface View {
	ControlElement getElement(String name);
	void reset();
	void update();
	void read(String variable);
}
