/*
 * Checks the help buttons on the standard puzzle. Each method names a cell and its solution digit
 * without setting it, a right click lists the cell's choices, and hint and solve fill in solution
 * digits. On an empty board every method reports that nothing was found.
 */
package application;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.image.ImageView;

import org.junit.jupiter.api.Test;

class HelpTest extends FxTest {

	@Test
	void methodsHintAndSolutionGiveTheSolutionsDigits() throws Exception {
		start();
		enterPuzzle(PUZZLE);
		int[] texts = {57, 59, 60, 73, 75};
		ImageView[] buttons = {B.triBtn, B.rowBtn, B.colBtn, B.boxBtn, B.cellBtn};
		for (int i=0; i<5; i++) {
			press(buttons[i]);
			int r = G.arow, c = G.acol, d = G.solution[r][c];
			// The method only writes the digit into the cell's label; the board cell stays 0.
			assertEquals(0, G.board[r][c]);
			assertEquals(Integer.toString(d), B.cells[r][c].label.getText());
			assertTrue(M.message.getText().startsWith(M.T.get(texts[i]) +d), M.message.getText());
		}
		// the cell's choices after a right click, in the message and the popup
		rightPress(B.cells[0][2]);
		// Row 0, column 2 and the top-left box each allow a set of digits; the popup holds their
		// common digits 1, 2 and 4, plus X.
		assertEquals(M.T.get(82) +M.T.get(83) +"124689" +M.T.get(84) +"12345679" +M.T.get(85) +"1247",
				M.message.getText());
		assertEquals("[1, 2, 4, X]", get(() -> B.cells[0][2].popup.getItems().stream().map(m -> m.getText()).toList()).toString());
		run(() -> B.cells[0][2].popup.hide());
		// the hint: nothing after Cancel, the digit after Yes
		pressAnswer(B.hintBtn, "Cancel");
		// Cancel leaves the right click's choices message in place.
		assertTrue(M.message.getText().startsWith(M.T.get(82)));
		pressAnswer(B.hintBtn, "Yes");
		assertEquals(M.T.get(78) +G.solution[0][2], M.message.getText());
		pressAnswer(B.solveBtn, "Yes");
		assertEquals(Game.SOLVED, G.gameState);
		assertArrayEquals(G.solution, G.board);
		assertTrue(M.message.getText().startsWith(M.T.get(80)));
	}

	@Test
	void methodsSayNothingFoundWhereNoneApplies() throws Exception {
		start();
		run(() -> {
			G.initBoard();
			G.gameState = Game.PLAYING;
			B.setHelpButtons();
		});
		int[] texts = {55, 58, 71, 72, 74};
		ImageView[] buttons = {B.triBtn, B.rowBtn, B.colBtn, B.boxBtn, B.cellBtn};
		for (int i=0; i<5; i++) {
			press(buttons[i]);
			assertEquals(M.T.get(texts[i]), M.message.getText());
		}
		assertEquals(false, G.helped);
	}
}
