// Stand-in for the EJS/Open Source Physics runtime: a window of a view; appletMode is set when the
// program runs as an applet.
package org.opensourcephysics.display;

import javax.swing.JFrame;

public class OSPFrame extends JFrame {
	public static boolean appletMode;
}
