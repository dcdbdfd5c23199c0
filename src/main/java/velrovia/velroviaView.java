/*
 * Builds the Swing window for the projectile model and keeps its widgets in step with the model's
 * public fields. The constructor registers the simulation and the model as the targets
 * "_simulation" and "_model", which action strings such as "_model._onExit()" are written against.
 * It then resets the model and builds the widgets between two update calls. propagateValues pushes
 * every model variable, plus the playing and paused flags, into the control's named variables.
 * read(String) copies one named variable back into the matching model field. The listeners added
 * at the end each run apply with their own variable's name.
 */
package velrovia;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

//---------------------------------------------
//Class to manage the View
//---------------------------------------------
class velroviaView extends EjsControl implements View {
	/**
	 * Kept as the concrete type so propagateValues can ask it directly whether the simulation is
	 * playing or paused.
	 */
	private velroviaSimulation _simulation;
	/**
	 * Obtained from the simulation rather than passed in, so it depends on the simulation having
	 * called setModel before constructing this view.
	 */
	private velrovia_2 _model;

	/**
	 * The public widget fields are assigned only inside createControl and stay null until the
	 * constructor reaches that call.
	 */
	public Component Frame;
	public InteractivePanel DrawingPanel;
	public InteractiveParticle Particle;
	public InteractiveImage tower;
	public InteractiveImage turret;
	public JPanel Panel;
	public JTextField xmax;
	public JTextField tmax;
	public JToolBar ToolBar;
	public JSlider yinit;
	public JSlider vinit;
	public JSlider angle;
	public JButton play;
	public JButton replay;
	public JButton reset;

	public velroviaView(velroviaSimulation _simulation, String _mainWindowName, Frame _main) {
		super (_simulation, _mainWindowName, _main);
		this._simulation = _simulation;
		_model = (velrovia_2) _simulation.getModel();

		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// Restores the model's starting values before the first update copies them into the
		// control.
		_model.reset();
		initialize();

		setUpdateSimulation(false); // This prevents updating before building the view
		//try to set the real codebase
		try { setUserCodebase (new URL (System.getProperty ("jnlp.codebase"))); }
		catch (Exception exc) {}
		update(); // propagate the values to the displayed variables
		createControl();
		// update runs once before createControl and once after it, so the named variables hold the
		// model's values both before and after the widgets exist.
		update(); // propagate the values to the displayed variables
		setUpdateSimulation(true);
		// There is one listener per model variable, in the same order as read and propagateValues.
		// There is none for "angle", because the angle slider is bound to the variable thetad.
		addListener ("vinit", "apply(\"vinit\")");
		addListener ("vx", "apply(\"vx\")");
		addListener ("y", "apply(\"y\")");
		addListener ("x", "apply(\"x\")");
		addListener ("t", "apply(\"t\")");
		addListener ("deltat", "apply(\"deltat\")");
		addListener ("g", "apply(\"g\")");
		addListener ("yinit", "apply(\"yinit\")");
		addListener ("xmax", "apply(\"xmax\")");
		addListener ("tmax", "apply(\"tmax\")");
		addListener ("thetad", "apply(\"thetad\")");
		addListener ("thetar", "apply(\"thetar\")");
		addListener ("vy", "apply(\"vy\")");
	}

	// -------------------------
	// read variables
	// -------------------------

	public void read( ) {
	}
	/**
	 * The names tested are all distinct, so at most one field is written per call. An unknown name
	 * changes nothing, and a null name matches no test because equals is called on each literal.
	 */
	public void read(String _name) {
		if ("vinit".equals (_name)) _model.vinit = getDouble ("vinit");
		if ("vx".equals (_name)) _model.vx = getDouble ("vx");
		if ("y".equals (_name)) _model.y = getDouble ("y");
		if ("x".equals (_name)) _model.x = getDouble ("x");
		if ("t".equals (_name)) _model.t = getDouble ("t");
		if ("deltat".equals (_name)) _model.deltat = getDouble ("deltat");
		if ("g".equals (_name)) _model.g = getDouble ("g");
		if ("yinit".equals (_name)) _model.yinit = getDouble ("yinit");
		if ("xmax".equals (_name)) _model.xmax = getDouble ("xmax");
		if ("tmax".equals (_name)) _model.tmax = getDouble ("tmax");
		if ("thetad".equals (_name)) _model.thetad = getDouble ("thetad");
		if ("thetar".equals (_name)) _model.thetar = getDouble ("thetar");
		if ("vy".equals (_name)) _model.vy = getDouble ("vy");
	}

	// -------------------------
	// Set variables
	// -------------------------

	public void propagateValues( ) {
		// These two flags come from the simulation and have no counterpart in read, so they only
		// flow from the simulation into the view.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		setValue("vinit", _model.vinit);
		setValue("vx", _model.vx);
		setValue("y", _model.y);
		setValue("x", _model.x);
		setValue("t", _model.t);
		setValue("deltat", _model.deltat);
		setValue("g", _model.g);
		setValue("yinit", _model.yinit);
		setValue("xmax", _model.xmax);
		setValue("tmax", _model.tmax);
		setValue("thetad", _model.thetad);
		setValue("thetar", _model.thetar);
		setValue("vy", _model.vy);
	}

	// -------------------------
	// Create the control
	// -------------------------

	private void createControl ( ) {
		// A hidden 100 by 100 frame created before the visible one and not kept in any field.
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
				.setProperty("waitForReset","true")
				.setProperty("visible","false")
				.setProperty("background","green")
				.setProperty("size","100,100");
		// The main window. Its onExit string names the model method to run, written against the
		// "_model" target registered in the constructor. The default size string keeps its escaped
		// quotes, as in setViewLocale.
		Frame = (Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("exit","true")
				.setProperty("onExit","_model._onExit()")
				.setProperty("waitForReset","true")
				.setProperty("title",_simulation.translateString("View.Frame.title","Projectile at an Angle"))
				.setProperty("layout","border")
				.setProperty("visible","true")
				.setProperty("size",_simulation.translateString("View.Frame.size","\"600,500\""))
				.getObject();
		// Autoscaling is off and both axes are fixed from 0 to 250, so the drawing keeps the same
		// scale whatever the particle's position.
		DrawingPanel = (InteractivePanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","Frame")
				.setProperty("autoscaleX","false")
				.setProperty("autoscaleY","false")
				.setProperty("minimumX","0")
				.setProperty("maximumX","250")
				.setProperty("minimumY","0")
				.setProperty("maximumY","250")
				.setProperty("background","white")
				.getObject();
		// Values wrapped in percent signs name model methods, while plain strings are either
		// constants, such as scale 30, or variable names. Here both coordinates come from model
		// methods, which offset the raw x and y.
		Particle = (InteractiveParticle) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","DrawingPanel")
				.setProperty("x","%_model._method_for_Particle_x()%")
				.setProperty("y","%_model._method_for_Particle_y()%")
				.setProperty("scalex","30")
				.setProperty("scaley","30")
				.setProperty("enabled","true")
				.getObject();
		// The tower sits at the fixed x of 10, and its sizey is bound to the variable yinit, so
		// its height follows the launch-height slider.
		tower = (InteractiveImage) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","tower")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","DrawingPanel")
				.setProperty("x","10")
				.setProperty("sizex","2")
				.setProperty("sizey","yinit")
				.setProperty("scalex","10")
				.setProperty("visible","true")
				.setProperty("enabled","true")
				.setProperty("image",_simulation.translateString("View.tower.image","tower.gif"))
				.setProperty("elementposition","SOUTH_WEST")
				.getObject();
		// The turret's x of 22 matches the offset the model adds to the particle's x. Its height
		// and angle come from model methods, and the angle uses the same 6.28/360 degree
		// conversion as the model's thetar.
		turret = (InteractiveImage) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","turret")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","DrawingPanel")
				.setProperty("x","22")
				.setProperty("y","%_model._method_for_turret_y()%")
				.setProperty("sizex","10")
				.setProperty("sizey","10")
				.setProperty("enabled","true")
				.setProperty("image",_simulation.translateString("View.turret.image","turret.gif"))
				.setProperty("angle","%_model._method_for_turret_angle()%")
				.getObject();
		Panel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","north")
				.setProperty("parent","Frame")
				.setProperty("layout","border")
				.getObject();
		// Displays the model's computed range; the pattern in the format string shows two
		// decimals.
		xmax = (JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","xmax")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","west")
				.setProperty("parent","Panel")
				.setProperty("variable","xmax")
				.setProperty("format",_simulation.translateString("View.xmax.format","Horizontal range = 0.00 m"))
				.setProperty("size",_simulation.translateString("View.xmax.size","200,50"))
				.setProperty("font","Dialog,BOLD,14")
				.getObject();
		// Displays the model's computed landing time, also with two decimals.
		tmax = (JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlNumberField","tmax")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","east")
				.setProperty("parent","Panel")
				.setProperty("variable","tmax")
				.setProperty("format",_simulation.translateString("View.tmax.format","Time to ground = 0.00"))
				.setProperty("size",_simulation.translateString("View.tmax.size","200,50"))
				.setProperty("font","Dialog,BOLD,14")
				.getObject();
		ToolBar = (JToolBar) addNamed("org.opensourcephysics.ejs.control.swing.ControlToolBar","ToolBar")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","south")
				.setProperty("parent","Frame")
				.getObject();
		// The range 10 to 190 with 19 ticks gives tick marks every (190-10)/18 = 10 m. The
		// starting value 69.994 is the same as the model's initial yinit. The slider is enabled
		// only while the model reports a pause, and its action re-runs the model's initialization.
		yinit = (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","yinit")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","ToolBar")
				.setProperty("variable","yinit")
				.setProperty("value","69.994")
				.setProperty("minimum","10")
				.setProperty("maximum","190")
				.setProperty("format",_simulation.translateString("View.yinit.format","Initial height = 0 m"))
				.setProperty("ticks","19")
				.setProperty("closest","true")
				.setProperty("enabled","%_model._method_for_yinit_enabled()%")
				.setProperty("action","_model._method_for_yinit_action()")
				.setProperty("foreground","BLUE")
				.getObject();
		// The range 5 to 30 with 6 ticks gives tick marks every (30-5)/5 = 5 m/s. The slider's
		// enabling and its action follow the same pattern as the height slider.
		vinit = (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","vinit")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","ToolBar")
				.setProperty("variable","vinit")
				.setProperty("value","30.0")
				.setProperty("minimum","5")
				.setProperty("maximum","30")
				.setProperty("format",_simulation.translateString("View.vinit.format","Initial speed = 0 m/s"))
				.setProperty("ticks","6")
				.setProperty("closest","true")
				.setProperty("enabled","%_model._method_for_vinit_enabled()%")
				.setProperty("action","_model._method_for_vinit_action()")
				.setProperty("foreground","BLUE")
				.getObject();
		// The element is named "angle" but is bound to the variable thetad, which is the name read
		// and the listeners use. The range 0 to 90 with 19 ticks gives tick marks every 5 degrees.
		angle = (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","angle")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","ToolBar")
				.setProperty("variable","thetad")
				.setProperty("value","30.0")
				.setProperty("minimum","0.0")
				.setProperty("maximum","90")
				.setProperty("format",_simulation.translateString("View.angle.format","Angle = 0"))
				.setProperty("ticks","19")
				.setProperty("closest","true")
				.setProperty("enabled","%_model._method_for_angle_enabled()%")
				.setProperty("action","_model._method_for_angle_action()")
				.setProperty("foreground","BLUE")
				.getObject();
		// Each button calls its own model method, which the model forwards to play, initialize or
		// reset.
		play = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","play")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","ToolBar")
				.setProperty("text",_simulation.translateString("View.play.text","play"))
				.setProperty("action","_model._method_for_play_action()")
				.getObject();
		replay = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","replay")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","ToolBar")
				.setProperty("text",_simulation.translateString("View.replay.text","replay"))
				.setProperty("action","_model._method_for_replay_action()")
				.getObject();
		reset = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","ToolBar")
				.setProperty("text",_simulation.translateString("View.reset.text","reset"))
				.setProperty("action","_model._method_for_reset_action()")
				.getObject();
	}

}
