// Stand-in for the EJS/Open Source Physics runtime: the applet that holds a simulation and can take
// the content of its view's window into itself.
package org.opensourcephysics.ejs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.opensourcephysics.ejs.control.ControlElement;

public abstract class LauncherApplet extends JApplet {
	public AbstractModel _model;
	public Simulation _simulation;
	public View _view;

	public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

	public Component captureWindow(View view, String name) {
		ControlElement window = view.getElement(name);
		Container content = ((JFrame) window.getObject()).getContentPane();
		setContentPane(content);
		window.setProperty("visible", "false");
		validate();
		return content;
	}
}
