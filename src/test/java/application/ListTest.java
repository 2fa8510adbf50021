package application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.control.MenuItem;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import org.junit.jupiter.api.Test;

class ListTest extends FxTest {

	void pickFromPopup(Cell cell, String id) throws Exception {
		rightPress(cell);
		run(() -> {
			for (MenuItem m : cell.popup.getItems()) if (m.getId().equals(id)) m.fire();
			cell.popup.hide();
		});
	}

	@Test
	void listModeShowsAndTakesOffCandidates() throws Exception {
		start();
		enterPuzzle(PUZZLE);
		press(B.listsBtn);
		assertEquals(Game.LIST, G.displayMode);
		assertTrue(B.reducePanel.isVisible() && !B.triBtn.isVisible());
		assertEquals("1 2  \n4    \n     ", B.cells[0][2].label.getText());
		// the last candidate left is set, and leaves the lists of its row
		pickFromPopup(B.cells[0][2], "1");
		assertEquals(0, G.board[0][2]);
		pickFromPopup(B.cells[0][2], "2");
		assertEquals(4, G.board[0][2]);
		assertFalse(G.list[0][3][4]);
		// a hovered number button marks the cells whose list holds it
		run(() -> fire(B.numberButtons[6], MouseButton.NONE, MouseEvent.MOUSE_ENTERED));
		assertTrue(B.cells[0][3].getStyle().contains(Board.colbg_highlighted));
		assertFalse(B.cells[0][4].getStyle().contains(Board.colbg_highlighted));
		run(() -> fire(B.numberButtons[6], MouseButton.NONE, MouseEvent.MOUSE_EXITED));
		assertFalse(B.cells[0][3].getStyle().contains(Board.colbg_highlighted));
		run(() -> G.list[0][3][6] = false);
		pressAnswer(B.rebuildBtn, "Yes");
		assertEquals(M.T.get(31), M.message.getText());
		assertTrue(G.list[0][3][6]);
		press(B.listsBtn);
		assertEquals(Game.NORMAL, G.displayMode);
		assertEquals("4", B.cells[0][2].label.getText());
	}

	// An empty board in list mode, every list full
	void emptyLists() throws Exception {
		run(() -> {
			G.initBoard();
			G.gameState = Game.PLAYING;
			G.displayMode = Game.LIST;
			G.buildLists();
			B.setHelpButtons();
		});
	}

	@Test
	void reduceStepsWhereTheyApplyAndWhereNot() throws Exception {
		start();
		emptyLists();
		press(B.reduce1Btn);
		assertEquals(M.T.get(87), M.message.getText());
		press(B.reduce2Btn);
		assertEquals(M.T.get(89), M.message.getText());
		press(B.reduce3Btn);
		assertEquals(M.T.get(91), M.message.getText());
		// 1: a list with one digit left is set
		run(() -> {for (int d=1; d<10; d++) G.list[4][4][d] = d == 7;});
		press(B.reduce1Btn);
		assertEquals(7, G.board[4][4]);
		assertEquals(String.format(M.T.get(86), 7, 5, 5), M.message.getText());
		// 2: 5 only in the top row of box 1 leaves the rest of that row
		emptyLists();
		run(() -> {for (int r=1; r<3; r++) for (int c=0; c<3; c++) G.list[r][c][5] = false;});
		press(B.reduce2Btn);
		assertEquals(String.format(M.T.get(88), 1, 5), M.message.getText());
		for (int c=3; c<9; c++) assertFalse(G.list[0][c][5]);
		assertTrue(G.list[0][0][5] && G.list[1][3][5]);
		// 3: the pair 1 2 in two cells of the top row leaves the row's other lists
		emptyLists();
		run(() -> {for (int d=3; d<10; d++) G.list[0][0][d] = G.list[0][1][d] = false;});
		press(B.reduce3Btn);
		assertEquals(String.format(M.T.get(90), 1, 2), M.message.getText());
		assertFalse(G.list[0][8][1] || G.list[0][8][2]);
		assertTrue(G.list[0][8][3] && G.list[0][0][1]);
	}
}
