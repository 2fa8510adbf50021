/*
 * Builds a small window, owned by the main stage, with the program name, two lines of text and a
 * button that opens the help window. The constructor only lays out the controls; setup must run
 * before the window is shown, because it supplies every text except the name.
 */
package application;

import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Stage;

// DialogAbout class: the program's name, two lines about it and the way to the help window

public class DialogAbout extends Stage {

	MainPane M;
	Label label1 = new Label("Sudoku");
	Label label2a = new Label();
	Label label2b = new Label();
	Button helpBtn = new Button();

	public DialogAbout(MainPane m) {
		M = m;
		label1.setFont(Font.font("Helvetica",FontWeight.BOLD,24));
		helpBtn.setId("HELP");
		helpBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHelp);
		VBox box = new VBox(12, label1, label2a, label2b, helpBtn);
		box.setPadding(new Insets(20));
		setScene(new Scene(box));
		initOwner(M.stage);
	}

	/**
	 * Rereads all texts from the current language and resizes the window, since their lengths
	 * differ between languages.
	 */
	public void setup() {
		setTitle(M.T.get(9));
		label2a.setText(M.T.get(66));
		label2b.setText(M.T.get(67));
		helpBtn.setText(M.T.get(122));
		sizeToScene();
	}

	EventHandler<MouseEvent> pressedHelp = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent e) {
			M.showHelp();
		}
	};
}
