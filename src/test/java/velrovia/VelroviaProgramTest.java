/*
 * Builds velrovia_2 with no arguments before each test and runs its _onExit after each, so no
 * timer or window carries over to the next test. The tests drive the view's sliders and buttons on
 * the Swing thread, then check the model's public double fields, the text fields and the drawn
 * shapes. variables() takes a reflective snapshot of every public double field, which lets reset
 * be compared field by field. Closing the window calls System.exit, so that case runs this class's
 * main in a child JVM and reads what the child's shutdown hook prints.
 */
package velrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The program's jobs, driven through its view as velrovia_2.main builds it
public class VelroviaProgramTest {
	private velrovia_2 model;
	private velroviaView view;

	@Before
	public void start() {
		model = new velrovia_2(new String[0]);
		view = model._view;
	}

	@After
	public void close() throws Exception {
		// _onExit stops the timer and hides the view's windows; it runs on the Swing thread
		// because it touches Swing components.
		SwingUtilities.invokeAndWait(model::_onExit);
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls every 50 ms for at most 300 rounds (about 15 s), then asserts once more so a
		// timeout fails the test.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	private static String label(JSlider slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

	private Map<String, Double> variables() throws IllegalAccessException {
		Map<String, Double> values = new HashMap<>();
		// getFields gives only public fields, and only the double ones are kept, so fields of
		// other types are not compared.
		for (Field field : velrovia_2.class.getFields()) if (field.getType() == double.class) values.put(field.getName(), field.getDouble(model));
		return values;
	}

	@Test
	public void startShowsOneWindowWithTheLaunchPaused() {
		JFrame frame = (JFrame) view.Frame;
		assertEquals("Projectile at an Angle", frame.getTitle());
		assertEquals(600, frame.getWidth());
		assertEquals(500, frame.getHeight());
		assertEquals(1, Arrays.stream(Window.getWindows()).filter(Window::isShowing).count());
		assertTrue(frame.isShowing() && view.DrawingPanel.isShowing() && view.reset.isShowing());
		assertEquals("Horizontal range = 0.00 m", view.xmax.getText());
		assertEquals("Time to ground = 0.00", view.tmax.getText());
		assertEquals("Initial height = 70 m", label(view.yinit));
		assertEquals("Initial speed = 30 m/s", label(view.vinit));
		assertEquals("Angle = 30", label(view.angle));
		assertTrue(model._isPaused());
		// The tower's lower-left corner is at x = 10 and it is 20 units wide; the turret sits at x
		// = 22, 3 below the tower top (70 - 3 = 67).
		assertEquals(10, view.tower.x, 0);
		assertEquals(20, view.tower.sizeX * view.tower.scaleX, 0);
		assertEquals(model.yinit, view.tower.sizeY, 0);
		assertEquals(22, view.turret.x, 0);
		assertEquals(model.yinit - 3, view.turret.y, 1e-9);
		// Degrees become radians through 6.28 / 360, not 2π, so the expected value must use the
		// same factor.
		assertEquals(29.997 * 6.28 / 360, view.turret.angle, 1e-9);
		assertEquals(view.turret.x, view.Particle.x, 1);
		assertEquals(view.turret.y, view.Particle.y, 1);
	}

	@Test
	public void playFliesToTheGroundAndShowsRangeAndTime() throws Exception {
		// Started again under a locale whose decimal separator is a comma: the fields still show a dot
		close();
		// The FORMAT locale is changed before start() so that the view is built under it; close()
		// first runs _onExit on the view built by @Before.
		Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY);
		start();
		SwingUtilities.invokeAndWait(view.play::doClick);
		assertFalse(view.yinit.isEnabled() || view.vinit.isEnabled() || view.angle.isEnabled());
		// With height 70, speed 30 and an angle of about 30 degrees, vy is about 15 and t = (15 +
		// √(15² + 2·9.81·70)) / 9.81 ≈ 5.60 s, so x ≈ 26 · 5.60 ≈ 145.6 m.
		waitFor(() -> view.tmax.getText().equals("Time to ground = 5.60"));
		assertEquals("Horizontal range = 145.60 m", view.xmax.getText());
		double landed = view.Particle.y;
		Thread.sleep(200);
		// After landing, the particle stays where it is for 200 ms although the timer still runs.
		assertEquals(landed, view.Particle.y, 0);
		// Landing does not pause the simulation: the flight ends with y at or below 5 and the
		// timer still playing.
		assertTrue(model.y <= 5 && model._simulation.isPlaying());
	}

	@Test
	public void slidersSetTheLaunchThatPlayFlies() throws Exception {
		// Slider units: height 10 + p, speed 5 + p / 2, angle p / 2; each snaps to its nearest mark
		SwingUtilities.invokeAndWait(() -> {
			// Snapping sends 2 to 0 (height 10), 12 to 10 (speed 5 + 10 / 2 = 10) and 118 to 120
			// (angle 60).
			view.yinit.setValue(2);
			view.vinit.setValue(12);
			view.angle.setValue(118);
		});
		assertEquals(10, model.yinit, 0);
		assertEquals(10, model.vinit, 0);
		assertEquals(60, model.thetad, 0);
		assertEquals(120, view.angle.getValue());
		assertEquals("Angle = 60", label(view.angle));
		assertEquals(10, view.tower.sizeY, 0);
		// The turret sits 3 below the tower top: 10 - 3 = 7.
		assertEquals(7, view.turret.y, 0);
		double thetar = 60 * 6.28 / 360, vy = 10 * Math.sin(thetar);
		assertEquals(thetar, view.turret.angle, 1e-9);
		assertEquals(vy, model.vy, 1e-9);
		SwingUtilities.invokeAndWait(view.play::doClick);
		// tmax is read only once it is non-zero, after play has started.
		waitFor(() -> model.tmax > 0);
		// Solves 10 + vy·t - 9.81·t²/2 = 0 for its positive root. With vy ≈ 8.66, t = (8.66 +
		// √(75.0 + 196.2)) / 9.81 ≈ 2.56, which matches the field checked below.
		double tmax = (vy + Math.sqrt(vy * vy + 2 * 9.81 * 10)) / 9.81;
		assertEquals(tmax, model.tmax, 1e-9);
		assertEquals(10 * Math.cos(thetar) * tmax, model.xmax, 1e-9);
		waitFor(() -> view.tmax.getText().equals("Time to ground = 2.56"));
	}

	@Test
	public void replayFliesAgainFromTheTurret() throws Exception {
		SwingUtilities.invokeAndWait(view.play::doClick);
		// Waiting until x passes 20 makes sure the particle has left the turret before replay.
		waitFor(() -> model.x > 20);
		SwingUtilities.invokeAndWait(view.replay::doClick);
		// Replay puts the particle back within 3 units of the turret without pausing the
		// simulation.
		assertEquals(view.turret.x, view.Particle.x, 3);
		assertTrue(model._simulation.isPlaying());
		waitFor(() -> model.x > 20);
	}

	@Test
	public void resetRestoresEveryDefaultPaused() throws Exception {
		// The defaults are captured before any change, so the comparison after reset covers every
		// public double field.
		Map<String, Double> started = variables();
		int[] knobs = { view.yinit.getValue(), view.vinit.getValue(), view.angle.getValue() };
		SwingUtilities.invokeAndWait(() -> {
			// Position 0 gives height 10 and speed 5, so the flight that follows differs from the
			// default one.
			view.yinit.setValue(0);
			view.vinit.setValue(0);
			view.play.doClick();
		});
		waitFor(() -> !view.xmax.getText().equals("Horizontal range = 0.00 m"));
		SwingUtilities.invokeAndWait(view.reset::doClick);
		assertEquals(started, variables());
		assertTrue(model._isPaused() && view.yinit.isEnabled());
		assertEquals("Horizontal range = 0.00 m", view.xmax.getText());
		assertEquals("Time to ground = 0.00", view.tmax.getText());
		// Reset also moves the slider knobs back to their starting positions, not only the model's
		// variables.
		assertTrue(Arrays.equals(knobs, new int[] { view.yinit.getValue(), view.vinit.getValue(), view.angle.getValue() }));
	}

	@Test
	public void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
		// Runs main below in a child JVM with the same class path; its standard error is merged
		// into the output that is read.
		Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), VelroviaProgramTest.class.getName()).redirectErrorStream(true).start();
		try {
			assertTrue(program.waitFor(60, TimeUnit.SECONDS));
			// Exit value 0 comes from the System.exit(0) in the window's closing handler.
			assertEquals(0, program.exitValue());
			assertTrue(new String(program.getInputStream().readAllBytes()).contains("paused and hidden"));
		} finally {
			// Runs in the finally block so that a child which did not end in 60 s does not outlive
			// the test.
			program.destroyForcibly();
		}
	}

	// The program in a JVM of its own: started, played, then its window closed
	public static void main(String[] args) throws Exception {
		velrovia_2 model = new velrovia_2(args);
		Window frame = (Window) model._view.Frame;
		// System.exit runs shutdown hooks, so this hook sees the state that _onExit left behind
		// and prints it to the output that the parent reads.
		Runtime.getRuntime().addShutdownHook(new Thread(() ->
				System.out.println(model._isPaused() && !frame.isVisible() ? "paused and hidden" : "still running")));
		SwingUtilities.invokeAndWait(() -> {
			// Play and close run in one Swing task, so _onExit must stop a running timer as well
			// as hide the window.
			model._view.play.doClick();
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		});
	}
}
