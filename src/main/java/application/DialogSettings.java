/*
 * Builds the settings window, owned by the main stage. The constructor gives each control an id
 * and one shared handler, which changes the matching Game setting at once, with no confirm step.
 * Clicking a background thumbnail picks that image. setup shows Game's current values and the
 * current language, so it runs before showing and again after a language switch.
 */
package application;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

// DialogSettings class: language, number help, info panel at start, resizable window,
// background and window size

public class DialogSettings extends Stage {

	MainPane M;
	Game G;
	Texts T;
	Label langLabel = new Label();
	ToggleGroup langGroup = new ToggleGroup();
	RadioButton[] langBtn = {new RadioButton(), new RadioButton()};
	CheckBox numHelpBox = new CheckBox();
	CheckBox infoBox = new CheckBox();
	CheckBox resizeBox = new CheckBox();
	Label bgLabel = new Label();
	HBox bgPanel = new HBox(10);
	Button sizeBtn = new Button();

	public DialogSettings(MainPane m) {
		M = m;
		G = M.G;
		T = M.T;
		// Each radio button's id is its language index, 0 or 1, which the handler passes to
		// changeLang.
		for (int l=0; l<2; l++) {
			langBtn[l].setToggleGroup(langGroup);
			langBtn[l].setId(Integer.toString(l));
			langBtn[l].setOnAction(actionHandler);
		}
		numHelpBox.setId("NUMHELP");
		numHelpBox.setOnAction(actionHandler);
		infoBox.setId("INFO");
		infoBox.setOnAction(actionHandler);
		resizeBox.setId("RESIZE");
		resizeBox.setOnAction(actionHandler);
		sizeBtn.setId("SIZE");
		sizeBtn.setOnAction(actionHandler);
		// Each thumbnail's id is its index in M.bgList, so a click can be turned back into the
		// chosen background number.
		for (int i=0; i<M.bgList.size(); i++) {
			ImageView thumb = new ImageView(M.bgList.get(i));
			thumb.setId(Integer.toString(i));
			thumb.setCursor(M.hand);
			thumb.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedThumb);
			bgPanel.getChildren().add(thumb);
		}
		VBox box = new VBox(12, langLabel, new HBox(20, langBtn[0], langBtn[1]), numHelpBox, infoBox,
				resizeBox, bgLabel, bgPanel, sizeBtn);
		box.setPadding(new Insets(20));
		setScene(new Scene(box));
		initOwner(M.stage);
	}

	// Shows the current settings in the current language
	public void setup() {
		setTitle(T.get(8));
		langLabel.setText(T.get(93));
		langBtn[0].setText(T.get(94));
		langBtn[1].setText(T.get(95));
		// G.lang indexes langBtn directly, so only 0 and 1 are usable; the shared ToggleGroup
		// clears the other button.
		langBtn[G.lang].setSelected(true);
		numHelpBox.setText(T.get(96));
		numHelpBox.setSelected(G.numHelp);
		infoBox.setText(T.get(97));
		infoBox.setSelected(G.infoAtStart);
		resizeBox.setText(T.get(98));
		resizeBox.setSelected(G.resizeSw);
		bgLabel.setText(T.get(99));
		sizeBtn.setText(T.get(100));
		sizeToScene();
	}

	EventHandler<ActionEvent> actionHandler = new EventHandler<ActionEvent>() {
		@Override
		public void handle(ActionEvent e) {
			// All controls share this handler, which tells them apart by the ids set in the
			// constructor; an unknown id does nothing.
			switch (((Node)e.getSource()).getId()) {
			// After the language changes, setup() runs again so this dialog's own labels switch
			// too.
			case "0": M.B.changeLang(0); setup(); break;
			case "1": M.B.changeLang(1); setup(); break;
			// The checkboxes write straight into the Game fields that writeConfig later stores.
			case "NUMHELP": G.numHelp = numHelpBox.isSelected(); break;
			case "INFO": G.infoAtStart = infoBox.isSelected(); break;
			case "RESIZE": G.resizeSw = resizeBox.isSelected(); break;
			case "SIZE": M.resetWinSize(); break;
			}
		}
	};

	EventHandler<MouseEvent> pressedThumb = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent e) {
			// The id is the thumbnail's bgList index; setting newbgnr and then calling setBgImage
			// applies it.
			G.newbgnr = Integer.parseInt(((Node)e.getSource()).getId());
			M.setBgImage();
		}
	};
}
