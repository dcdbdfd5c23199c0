// Stand-in for the EJS/Open Source Physics runtime: finds an image by name in the first search path
// on the class path that holds it.
package org.opensourcephysics.tools;

import java.awt.Image;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<>();

	public static void addSearchPath(String path) { searchPaths.add(path); }

	public static Image getImage(String name) {
		for (String path : searchPaths) {
			URL url = ResourceLoader.class.getClassLoader().getResource(path.isEmpty() || path.endsWith("/") ? path + name : path + "/" + name);
			if (url != null) return new ImageIcon(url).getImage();
		}
		return null;
	}
}
