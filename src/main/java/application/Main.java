package application;

import java.util.List;

import javafx.application.Application;
import javafx.stage.Stage;

// Main class: starts the game window

public class Main extends Application {

	@Override
	public void start(Stage stage) {
		List<String> args = getParameters().getRaw();
		MainPane M = new MainPane(args.isEmpty() ? "" : args.get(0), stage);
		stage.setTitle("Sudoku");
		stage.show();
		M.iconPanel.setVisible(true);
		M.B.fadeInBoard();
		// closing the window asks to save a running game, as the Exit button does
		stage.setOnCloseRequest(e -> {
			e.consume();
			M.gameExit();
		});
	}

	public static void main(String[] args) {
		launch(args);
	}
}
