package application;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.geometry.Side;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;

// Cell class: one of the 81 cells of the board, showing its digit or, in list mode, its candidates

public class Cell extends Pane {

	Board B;
	Game G;
	int row;
	int col;
	String fg = Board.col_normal;
	String bg = Board.colbg_normal;
	Label label = new Label();
	Font digitFont = Font.font("Helvetica",FontWeight.BOLD,28);
	Font listFont = Font.font("Monospaced",FontWeight.NORMAL,13);
	ContextMenu popup = new ContextMenu();

	public Cell(Board b, int size, int r, int c) {
		B = b;
		G = B.G;
		row = r;
		col = c;
		setPrefSize(size,size);
		label.setPrefSize(size,size);
		label.setAlignment(Pos.CENTER);
		getChildren().add(label);
		addEventFilter(MouseEvent.MOUSE_PRESSED, pressedCell);
		draw();
	}

	// Colours until the next draw; "" keeps a colour
	public void setColors(String f, String b) {
		if (!f.isEmpty()) fg = f;
		if (!b.isEmpty()) bg = b;
		setStyle("-fx-background-color: " +bg +";");
		label.setStyle("-fx-text-fill: " +fg +";");
	}

	// A digit suggested by the help buttons
	public void setText(String s) {
		label.setFont(digitFont);
		label.setText(s);
	}

	public void draw() {
		int nr = G.board[row][col];
		String f = G.given[row][col] == 0 ? Board.col_given : Board.col_normal;
		String b = Board.colbg_normal;
		if (G.gameState == Game.SOLVED) b = Board.colbg_complete;
		if (G.gameState == Game.SETUP && nr > 0) b = Board.colbg_setup;
		if (G.displayMode == Game.LIST && nr == 0) {
			// the candidates in three rows of three, each digit in its place
			String s = "";
			for (int d=1; d<10; d++)
				s += (G.list[row][col][d] ? Integer.toString(d) : " ") +(d%3 == 0 ? (d < 9 ? "\n" : "") : " ");
			label.setFont(listFont);
			label.setText(s);
			f = Board.col_list;
			if (G.highlightNr > 0 && G.list[row][col][G.highlightNr]) b = Board.colbg_highlighted;
		} else {
			label.setFont(digitFont);
			label.setText(nr > 0 ? Integer.toString(nr) : "");
			if (G.highlightNr > 0 && nr == G.highlightNr) b = Board.colbg_highlighted;
		}
		if (row == G.arow && col == G.acol) b = Board.colbg_active;
		if (G.clash(row,col)) b = Board.col_error;
		setColors(f,b);
	}

	// "1".."9" sets the digit ("X" clears the cell); in list mode the digit is taken off the list
	public void menuAction(String id) {
		if (G.gameState != Game.PLAYING && G.gameState != Game.SETUP) return;
		if (G.given[row][col] != 1) return;
		int nr;
		if (id.equals("X")) nr = 0;
		else if (id.matches("(Numpad )?[1-9]")) nr = Integer.parseInt(id.substring(id.length()-1));
		else return;
		if (G.displayMode == Game.LIST && nr > 0 && G.board[row][col] == 0) G.removeCandidate(row,col,nr);
		else G.setCell(row,col,nr);
		B.drawBoard(false);
	}

	// The digits the cell can take, and X to clear it
	public void showPopup() {
		popup.getItems().clear();
		for (int d=1; d<10; d++) {
			boolean can = G.gameState == Game.SETUP
					|| (G.displayMode == Game.LIST ? G.list[row][col][d] : G.canPlace(row,col,d));
			if (can) addItem(Integer.toString(d));
		}
		addItem("X");
		popup.show(this,Side.RIGHT,0,0);
	}

	void addItem(String id) {
		MenuItem item = new MenuItem(id);
		item.setId(id);
		item.setOnAction(menuHandler);
		popup.getItems().add(item);
	}

	EventHandler<ActionEvent> menuHandler = new EventHandler<ActionEvent>() {
		@Override
		public void handle(ActionEvent e) {
			menuAction(((MenuItem)e.getSource()).getId());
		}
	};

	// Left click selects the cell; right click also opens the popup and writes the choices
	EventHandler<MouseEvent> pressedCell = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent e) {
			if (G.gameState != Game.PLAYING && G.gameState != Game.SETUP) return;
			G.setPosition(row,col);
			B.requestFocus();
			if (e.getButton() == MouseButton.SECONDARY) {
				B.writeChoices();
				if (G.given[row][col] == 1) showPopup();
			}
		}
	};
}
