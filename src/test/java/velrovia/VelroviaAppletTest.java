/*
 * Starts velroviaApplet once inside an AWT Frame and once with no parent, then checks where the
 * view's content ends up and how the applet's calls move the simulation's timer. Inside a frame,
 * the view is shown in the applet, and play, _initialize, _reset and stop are run on the Swing
 * thread. Without a frame, the view shows its own window, and closing that window pauses the
 * simulation and hides it without ending the JVM. The polling helper waitFor is shared with
 * VelroviaProgramTest.
 */
package velrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static velrovia.VelroviaProgramTest.waitFor;

import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.Test;

// The applet's jobs, in a JVM of its own (the applet sets OSPFrame.appletMode for the whole JVM)
public class VelroviaAppletTest {
	private static velroviaApplet start(Frame frame) {
		velroviaApplet applet = new velroviaApplet();
		// A stub of the test's own: it has no codebase, as javaws gives none without the attribute
		applet.setStub((AppletStub) Proxy.newProxyInstance(AppletStub.class.getClassLoader(), new Class<?>[] { AppletStub.class }, (proxy, method, arguments) -> null));
		// The applet is added before init so that the frame is already its ancestor while init
		// runs; with null it has no Frame ancestor at all.
		if (frame != null) frame.add(applet);
		applet.init();
		return applet;
	}

	@Test
	public void inAFrameTheAppletHoldsTheViewAndStopEndsIt() throws Exception {
		Frame frame = new Frame();
		velroviaApplet applet = start(frame);
		frame.setSize(600, 500);
		frame.setVisible(true);
		velroviaView view = ((velrovia_2) applet._model)._view;
		assertTrue(SwingUtilities.isDescendingFrom(applet._getMainComponent(), applet));
		assertTrue(view.DrawingPanel.isShowing() && view.xmax.isShowing() && view.play.isShowing());
		// Only the test's frame may be showing: the view's own window stays hidden because its
		// content has moved into the applet.
		assertEquals(1, Arrays.stream(Window.getWindows()).filter(Window::isShowing).count());
		SwingUtilities.invokeAndWait(view.play::doClick);
		waitFor(() -> view.tmax.getText().equals("Time to ground = 5.60"));
		SwingUtilities.invokeAndWait(applet::_initialize);
		// The landing left y at 5 or below, as the program test checks; after _initialize, y is
		// above 5 again while the timer keeps running.
		assertTrue(applet._simulation.isPlaying() && ((velrovia_2) applet._model).y > 5);
		SwingUtilities.invokeAndWait(applet::_reset);
		assertTrue(applet._simulation.isPaused());
		assertEquals("Time to ground = 0.00", view.tmax.getText());
		SwingUtilities.invokeAndWait(view.play::doClick);
		// stop pauses the timer but must leave the page's frame on screen.
		SwingUtilities.invokeAndWait(applet::stop);
		assertTrue(applet._simulation.isPaused() && frame.isShowing());
	}

	@Test
	public void outsideAFrameTheViewOpensItsOwnWindowThatEndsNoProgram() throws Exception {
		velroviaApplet applet = start(null);
		Window window = (Window) ((velrovia_2) applet._model)._view.Frame;
		assertNull(applet._getMainComponent());
		assertTrue(window.isShowing());
		// Play and close run in one Swing task, so the window is closed while the timer runs;
		// since the applet has set appletMode, the closing handler skips System.exit and the test
		// JVM survives.
		SwingUtilities.invokeAndWait(() -> {
			((velrovia_2) applet._model)._view.play.doClick();
			window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
		});
		assertTrue(applet._simulation.isPaused());
		assertFalse(window.isVisible());
	}
}
