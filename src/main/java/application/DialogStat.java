package application;

import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

// DialogStat class: the statistics, a row for each level and the columns solved, with help,
// not solved, with help

public class DialogStat extends Stage {

	MainPane M;
	Game G;
	Texts T;
	Label rubL1, rubL2, rubL3, rubL4;      // column headers
	Label rubT1, rubT2, rubT3, rubT4;      // level names
	Label[][] values = new Label[4][4];
	Label timeLabel = new Label();
	Button resetBtn;
	// statistics row shown in each column
	static final int[] COLUMN_ROWS = {2, 3, 0, 1};

	public DialogStat(MainPane m) {
		M = m;
		G = M.G;
		T = M.T;
		setTitle(T.get(7));
		GridPane grid = new GridPane();
		grid.setHgap(20);
		grid.setVgap(8);
		grid.setPadding(new Insets(15));
		rubL1 = new Label(T.get(126));
		rubL2 = new Label(T.get(127));
		rubL3 = new Label(T.get(128));
		rubL4 = new Label(T.get(127));
		grid.addRow(0, new Label(""), rubL1, rubL2, rubL3, rubL4);
		rubT1 = new Label(T.get(23));
		rubT2 = new Label(T.get(24));
		rubT3 = new Label(T.get(25));
		rubT4 = new Label(T.get(26));
		Label[] titles = {rubT1, rubT2, rubT3, rubT4};
		for (int l=0; l<4; l++) {
			grid.add(titles[l], 0, l+1);
			for (int k=0; k<4; k++) {
				values[l][k] = new Label();
				grid.add(values[l][k], k+1, l+1);
			}
		}
		resetBtn = new Button(T.get(121));
		resetBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedReset);
		grid.add(resetBtn, 0, 5);
		grid.add(timeLabel, 1, 5, 4, 1);
		setScene(new Scene(grid));
		initOwner(M.stage);
	}

	// Fills the table; after a win (gameOver) also the time the puzzle took
	public void setup(boolean gameOver) {
		for (int l=0; l<4; l++)
			for (int k=0; k<4; k++)
				values[l][k].setText(Integer.toString(G.statistics[COLUMN_ROWS[k]][l]));
		timeLabel.setText(gameOver ? String.format(T.get(92), G.elapsedTime/60, G.elapsedTime%60) : "");
	}

	EventHandler<MouseEvent> pressedReset = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent e) {
			G.statistics = new int[4][4];
			G.losses = 0;
			setup(false);
		}
	};
}
