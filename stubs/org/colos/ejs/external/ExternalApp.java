// Stand-in for the EJS/Open Source Physics runtime: the link to an external application (Matlab).
// None is linked to this program, so there is nothing to reset.
package org.colos.ejs.external;

public class ExternalApp {
	public void resetIC() {}
}
