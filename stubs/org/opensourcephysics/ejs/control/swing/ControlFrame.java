// Stand-in for the EJS/Open Source Physics runtime: a window of the view. Closing a window with the
// property exit runs its onExit call, then ends the program unless it runs as an applet.
package org.opensourcephysics.ejs.control.swing;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlFrame extends ControlElement {
	private final OSPFrame frame = new OSPFrame();

	public ControlFrame() {
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				if (!"true".equals(getProperty("exit"))) return;
				if (getProperty("onExit") != null) control.invoke(getProperty("onExit"));
				if (!OSPFrame.appletMode) System.exit(0);
			}
		});
	}

	public Object getObject() { return frame; }

	protected void set(String name, String value) {
		switch (name) {
			case "title": frame.setTitle(value); break;
			case "size": frame.setSize(dimension(value)); break;
			case "layout": frame.getContentPane().setLayout(new BorderLayout()); break;
			case "background": frame.getContentPane().setBackground(color(value)); break;
			case "visible":
				// A window that waits is shown at the view's reset, or in an applet at initEmersion
				if (!Boolean.parseBoolean(value)) frame.setVisible(false);
				else if (!"true".equals(getProperty("waitForReset")) && !OSPFrame.appletMode) frame.setVisible(true);
				break;
			default: super.set(name, value);
		}
	}
}
