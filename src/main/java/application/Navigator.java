/*
 * A bar with two buttons that moves through the game's recorded moves. Both buttons share one
 * mouse-press filter, which asks the game to step one move back or forward, and only while a game
 * is being played.
 */
package application;

import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.control.Tooltip;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;

// Navigator class: steps back and forward through the moves of the game

public class Navigator extends Pane {

	MainPane M;
	Game G;
	Button backBtn = new Button("<");
	Button forwardBtn = new Button(">");

	public Navigator(MainPane m, Game g) {
		M = m;
		G = g;
		backBtn.setId("BACK");
		backBtn.setFocusTraversable(false);
		backBtn.setTooltip(new Tooltip(M.T.get(101)));
		backBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedNav);
		forwardBtn.setId("FORWARD");
		forwardBtn.relocate(40,0);
		forwardBtn.setFocusTraversable(false);
		forwardBtn.setTooltip(new Tooltip(M.T.get(102)));
		forwardBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedNav);
		getChildren().addAll(backBtn,forwardBtn);
	}

	/**
	 * Field initializers run before the constructor body, so this handler already exists when the
	 * constructor adds it to both buttons.
	 */
	EventHandler<MouseEvent> pressedNav = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent e) {
			if (G.gameState != Game.PLAYING) return;
			G.stepMove(((Button)e.getSource()).getId() == "BACK" ? -1 : 1);
		}
	};
}
