/*
 * Projectile model driven by the simulation in a cycle: reset restores the starting constants,
 * initialize derives the launch angle in radians and the velocity components, step advances time,
 * and update turns that time into a position. Once the height drops to 5 or below, update stops
 * moving the particle and instead computes the time and distance at which the trajectory reaches
 * zero height. The sliders are enabled only while paused, and their actions re-run initialize so
 * new parameters take effect. The constructor forces a dot decimal separator before the simulation
 * and view are built.
 */
package velrovia;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.colos.ejs.external.ExternalApp;
import org.opensourcephysics.ejs.AbstractModel;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.tools.ResourceLoader;

//---------------------------------------------
//Main class for the model
//---------------------------------------------
public class velrovia_2 extends AbstractModel {
	// Model variables
	public velroviaSimulation _simulation = null;
	public velroviaView _view = null;
	public velrovia_2 _model = this;
	public double vinit = 30.0;
	public double vx = 0.0;
	public double y = 70.0;
	public double x = 0.0;
	/**
	 * Because of the negative start, the first step with deltat 0.05 brings time to exactly 0.
	 */
	public double t = -0.05;
	public double deltat = 0.05;
	public double g = 9.81;
	public double yinit = 69.994;
	public double xmax = 0.0;
	public double tmax = 0.0;
	public double thetad = 29.997;
	public double thetar = 0.0;
	public double vy = 0.0;

	// ---------------------------
	// EJS utilities
	// ---------------------------
	// Add all the path resources to the ResourceLoader
	static { 
		// Lets ResourceLoader find the tower and turret images under the model's files folder or
		// the root.
		ResourceLoader.addSearchPath("velrovia/files");
		ResourceLoader.addSearchPath("velrovia/files/");
		ResourceLoader.addSearchPath("");
		Simulation.setPathToLibrary("../../");
	}

	// Get the File Name of the model
	public static String _getEjsModel () { return "velrovia.xml"; }
	// Get the list of images and sounds
	public static ArrayList _getEjsResources () {
		ArrayList resources = new ArrayList ();
		resources.add("tower.gif");
		resources.add("turret.gif");
		return resources;
	}

	// ---------------------------
	// Main (called from the command line)
	// ---------------------------

	public static void main(String[] args) { new velrovia_2(args); }
	public velrovia_2() { this(null,null,null,null,null,false); }
	public velrovia_2(String[] _arguments) { this(null,null,null,null,_arguments,true); }
	/**
	 * The simulation constructor fills in _simulation and _view itself, so the two assignments
	 * below it hold the same objects. Arguments are processed only after the view exists.
	 */
	public velrovia_2(String _name, Frame _frame, URL _url, LauncherApplet _applet, String[] _arguments, boolean _first) {
		__theArguments = _arguments;
		__theApplet = _applet;
		// Set the decimal symbol always with a dot. The view's formats take their symbols from the
		// default format locale, so a locale with another separator is replaced there.
		NumberFormat numberFormat = NumberFormat.getInstance();
		if (numberFormat instanceof DecimalFormat && ((DecimalFormat) numberFormat).getDecimalFormatSymbols().getDecimalSeparator() != '.') {
			try {
				Locale.setDefault(Locale.Category.FORMAT, Locale.ROOT);
			} catch (SecurityException exception) {
				// An applet in its sandbox may not change the locale, and keeps its host's separator
			}
		}
		_simulation = new velroviaSimulation(this,_name,_frame,_url,_first);
		_view = (velroviaView) _simulation.getView();
		_simulation.processArguments(_arguments);
	}

	// ---------------------------
	// View management
	// ---------------------------

	public View getView () { return _view; }
	public Simulation getSimulation () { return _simulation; }
	public void _resetSolvers () {
		_external.resetIC();
	}
	/**
	 * Always returns an empty string.
	 */
	public String _externalInitCommand (String _cmd) {
		StringBuffer _init = new StringBuffer ();
		return _init.toString();
	}
	public synchronized void _externalSetValues(boolean _synchronous, ExternalApp _theExternal) {
	}
	public synchronized void _externalGetValues(boolean _synchronous, ExternalApp _theExternal) {
	}
	// ---------------------------
	// Model methods
	// ---------------------------


	public void _initialization1() {
		// y is reset to 70 rather than yinit, so the y > 5 test in _constraints1 passes on the
		// next update whatever the slider's value; that update then recomputes x and y from yinit.
		x = 0;
		y = 70.0;
		t = -0.01;
		// Converts degrees to radians with 6.28/360, so 29.997 gives about 0.5233. The velocities
		// are then about vx 25.99 and vy 14.99 at 30 m/s.
		thetar = thetad*6.28/360;
		vx = vinit*Math.cos(thetar);
		vy = vinit*Math.sin(thetar);
	}

	public void _evolution1() {
		// Starting from -0.01, the first step gives t = 0.04.
		t = t+deltat;
	}

	/**
	 * While above 5, the position follows the closed-form trajectory from yinit. Below that, the
	 * landing time is the positive root of yinit + vy t - g t²/2 = 0: with the defaults, (-14.99 -
	 * 39.97) / -9.81 ≈ 5.60 s and xmax ≈ 25.99 × 5.60 ≈ 145.6 m.
	 */
	public void _constraints1() {
		if(y>5.0) {
			x = vinit*Math.cos(thetar)*t;
			y = yinit+vinit*Math.sin(thetar)*t-0.5*g*t*t;
		} else {
			tmax = (-vy-Math.sqrt(vy*vy+2.0*g*yinit))/-g;
			xmax = vx*tmax;
		}
	}

	/**
	 * Shifts the particle to the turret's x of 22 and 2 units down, so the launch point lines up
	 * with the drawn turret.
	 */
	public double _method_for_Particle_x() {
		return  x+22.0;
	}

	public double _method_for_Particle_y() {
		return  y-2.0;
	}

	public double _method_for_turret_y() {
		return  yinit-3.0;
	}

	public double _method_for_turret_angle() {
		return  thetad*6.28/360.0;
	}

	/**
	 * The three slider enable checks all return _isPaused, so the parameters can only change while
	 * the run is paused.
	 */
	public boolean _method_for_yinit_enabled() {
		return  _isPaused();
	}

	public void _method_for_yinit_action() {
		_initialize();
	}

	public boolean _method_for_vinit_enabled() {
		return  _isPaused();
	}

	public void _method_for_vinit_action() {
		_initialize();
	}

	public boolean _method_for_angle_enabled() {
		return _isPaused();
	}

	public void _method_for_angle_action() {
		_initialize();
	}

	public void _method_for_play_action() {
		_play();
	}

	public void _method_for_replay_action() {
		_initialize();
	}

	public void _method_for_reset_action() {
		_reset();
	}

	// ---------------------------
	// Model methods for the EjsSimulation
	// ---------------------------

	public synchronized void reset() {
		vinit = 30.0;
		vx = 0.0;
		y = 70.0;
		x = 0.0;
		t = -0.05;
		deltat = 0.05;
		g = 9.81;
		yinit = 69.994;
		xmax = 0.0;
		tmax = 0.0;
		thetad = 29.997;
		thetar = 0.0;
		vy = 0.0;
	}

	/**
	 * Derives the launch values first, then resets the solvers.
	 */
	public synchronized void initialize() {
		_initialization1();
		_resetSolvers();
	}

	/**
	 * step only advances time; the position is computed separately in update.
	 */
	public synchronized void step() {
		_evolution1();
	}

	public synchronized void update() {
		_constraints1();
	}

	public void _freeMemory() {
		System.gc();
	}

}
