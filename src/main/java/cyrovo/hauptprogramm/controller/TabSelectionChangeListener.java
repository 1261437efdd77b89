/*
 * Passes every change of the tab selection on to the window's tabSelectionChanged, without using
 * the event object itself.
 */
package cyrovo.hauptprogramm.controller;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import cyrovo.hauptprogramm.view.Fenster;

public class TabSelectionChangeListener implements ChangeListener {

	private Fenster fenster;

	public TabSelectionChangeListener(Fenster fenster) {
		super();
		this.fenster = fenster;
	}

	public void stateChanged(ChangeEvent event) {

		fenster.tabSelectionChanged();
	}
}
