package application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.util.Duration;

// Game class: the puzzle and its rules, the help methods, the candidate lists, the moves,
// the timers, the settings file and the saved game

public class Game {

	// gameState
	static final int UNDEFINED = 0;
	static final int SETUP = 1;
	static final int PLAYING = 2;
	static final int SOLVED = 3;
	// displayMode
	static final int NORMAL = 0;
	static final int LIST = 1;
	// Fewest givens of each level. The generator takes digits away down to its level's number
	// (the last level as far as the single solution allows), and a puzzle is rated to the first
	// level whose number it reaches.
	static final int[] LEVEL_GIVENS = {36, 31, 27, 0};

	MainPane M;
	Board B;
	Texts T;

	int gameState = UNDEFINED;
	int displayMode = NORMAL;
	int arow = 4;            // active cell
	int acol = 4;
	int[][] board = new int[9][9];        // digits on the board, 0 for an empty cell
	int[][] given = new int[9][9];        // 1 where the player may set a digit, 0 for a digit of the puzzle
	int[][] solution = new int[9][9];
	int[][] boxnr = new int[9][9];
	int[][] units = new int[27][9];       // cell numbers (r*9+c) of the rows, columns and boxes
	boolean[][][] list = new boolean[9][9][10];   // candidate lists
	int[] poss = new int[10];
	int[] checkPos = new int[2];
	int[] hitPos = new int[2];
	int highlightNr = 0;
	boolean rebuildSw = true;
	boolean helped = false;
	boolean savedShowing = false;
	int solutions = 0;
	int iterationCount = 0;
	String reduceMsg = "";
	String fileName = "";
	String cfgName;
	String saveName;
	String[] diffStrings = new String[4];
	String diffName;
	int diffIx = 0;
	int dix = 0;
	int QQlevel = 2;

	// settings
	int lang = 0;
	boolean numHelp = true;
	boolean infoAtStart = true;
	boolean resizeSw = false;
	int newbgnr = 0;
	int bgnr = -1;           // unequal to newbgnr, so the background is loaded at start
	int[][] statistics = new int[4][4];  // [0 not solved, 1 not solved with help, 2 solved, 3 solved with help][level]
	int losses = 0;

	// timers
	Timeline eTimer;
	int elapsedTime = 0;
	Timeline infoTimer;
	int infoCounter = 0;
	boolean infoShowing = false;

	// moves of the game: {row, column, old digit, new digit}; the first movesIx are on the board
	ArrayList<int[]> moves = new ArrayList<int[]>();
	int movesIx = 0;

	// solver
	int[][] work = new int[9][9];
	int[] rowMask = new int[9];
	int[] colMask = new int[9];
	int[] boxMask = new int[9];
	int found;
	int limit;
	int[][] first;
	boolean shuffle = false;

	public Game(MainPane m) {
		M = m;
		T = M.T;
		for (int r=0; r<9; r++)
			for (int c=0; c<9; c++) {
				boxnr[r][c] = (r/3)*3 + c/3;
				units[r][c] = r*9+c;
				units[9+c][r] = r*9+c;
				units[18+boxnr[r][c]][(r%3)*3+c%3] = r*9+c;
			}
		cfgName = M.cDir +"sudoku.properties";
		saveName = M.cDir +"sudoku.save";
		readConfig();
		T.setLang(lang);
		for (int i=0; i<4; i++) diffStrings[i] = T.get(23+i);
		diffName = diffStrings[diffIx];

		eTimer = new Timeline(new KeyFrame(Duration.seconds(1), e -> elapsedTime++));
		eTimer.setCycleCount(Timeline.INDEFINITE);
		// slides the info panel 10 px a step between infoX (counter 0) and infoX+400 (counter 40)
		infoTimer = new Timeline(new KeyFrame(Duration.millis(15), e -> {
			if (infoShowing && infoCounter > 0) infoCounter--;
			else if (!infoShowing && infoCounter < 40) infoCounter++;
			else infoTimer.stop();
			B.infoPanel.relocate(B.infoX +infoCounter*10,25);
		}));
		infoTimer.setCycleCount(Timeline.INDEFINITE);
		initBoard();
	}

	//-------------------------------------------------
	// Board and rules

	// Empties the board: every cell may be set
	public void initBoard() {
		for (int r=0; r<9; r++)
			for (int c=0; c<9; c++) {
				board[r][c] = 0;
				given[r][c] = 1;
				solution[r][c] = 0;
				for (int d=0; d<10; d++) list[r][c][d] = false;
			}
		moves.clear();
		movesIx = 0;
		helped = false;
		rebuildSw = true;
	}

	// Takes the digits of puzzle as the givens of a new game
	void startPuzzle(int[][] puzzle) {
		int[][] sol = new int[9][9];
		for (int r=0; r<9; r++) sol[r] = solution[r].clone();
		initBoard();
		for (int r=0; r<9; r++)
			for (int c=0; c<9; c++) {
				board[r][c] = puzzle[r][c];
				given[r][c] = puzzle[r][c] > 0 ? 0 : 1;
				solution[r][c] = sol[r][c];
			}
	}

	// true if digit d may stand in (r,c): not elsewhere in its row, column or box
	boolean canPlace(int r, int c, int d) {
		for (int u : new int[] {r, 9+c, 18+boxnr[r][c]})
			for (int i : units[u]) if (i != r*9+c && board[i/9][i%9] == d) return false;
		return true;
	}

	// true if the digit in (r,c) stands again in its row, column or box
	public boolean clash(int r, int c) {
		return board[r][c] > 0 && !canPlace(r,c,board[r][c]);
	}

	// The active cell
	public void setPosition(int r, int c) {
		int or = arow, oc = acol;
		arow = r;
		acol = c;
		B.cells[or][oc].draw();
		B.cells[r][c].draw();
	}

	// Sets a digit (0 clears) as a move of the game
	void setCell(int r, int c, int nr) {
		if (board[r][c] == nr) return;
		while (moves.size() > movesIx) moves.remove(moves.size()-1);
		moves.add(new int[] {r,c,board[r][c],nr});
		movesIx++;
		board[r][c] = nr;
		if (displayMode == LIST && nr > 0) {
			// in list mode the lists stay true: the digit leaves the lists of its row, column and box
			for (int d=0; d<10; d++) list[r][c][d] = false;
			for (int u : new int[] {r, 9+c, 18+boxnr[r][c]})
				for (int i : units[u]) list[i/9][i%9][nr] = false;
		} else {
			for (int d=1; d<10; d++) list[r][c][d] = nr == 0 && canPlace(r,c,d);
			rebuildSw = true;
		}
	}

	// Steps back (dir -1) or forward (dir 1) through the moves, if there is one that way
	public void stepMove(int dir) {
		if (dir < 0 ? movesIx == 0 : movesIx == moves.size()) return;
		int[] m = dir < 0 ? moves.get(--movesIx) : moves.get(movesIx++);
		board[m[0]][m[1]] = dir < 0 ? m[2] : m[3];
		arow = m[0];
		acol = m[1];
		rebuildSw = true;
		B.drawBoard(false);
	}

	// After every redraw: a full and correct board while playing is a win
	public void checkBoardComplete() {
		if (gameState != PLAYING) return;
		for (int r=0; r<9; r++)
			for (int c=0; c<9; c++)
				if (board[r][c] == 0 || clash(r,c)) return;
		eTimer.stop();
		statistics[helped ? 3 : 2][dix]++;
		M.closePuzzle();
		gameState = SOLVED;
		B.setHelpButtons();
		B.reducePanel.setVisible(false);
		B.drawBoard(false);
		B.infoPanel.showWeb(helped ? "CONGHELP" : "CONGRATS");
		B.slideInfo(true);
		M.showStat(true);
	}

	//-------------------------------------------------
	// Solver: counts the solutions of g up to lim; the first one goes to sol (if not null),
	// the search steps to iterationCount

	int countSolutions(int[][] g, int lim, int[][] sol) {
		found = 0;
		limit = lim;
		first = sol;
		iterationCount = 0;
		for (int i=0; i<9; i++) rowMask[i] = colMask[i] = boxMask[i] = 0;
		for (int r=0; r<9; r++)
			for (int c=0; c<9; c++) {
				work[r][c] = g[r][c];
				if (g[r][c] == 0) continue;
				int bit = 1 << g[r][c];
				if (((rowMask[r] | colMask[c] | boxMask[boxnr[r][c]]) & bit) != 0) return 0;
				rowMask[r] |= bit;
				colMask[c] |= bit;
				boxMask[boxnr[r][c]] |= bit;
			}
		search();
		return found;
	}

	private void search() {
		iterationCount++;
		int br = -1, bc = -1, bmask = 0, bcount = 10;
		for (int r=0; r<9; r++)
			for (int c=0; c<9; c++) {
				if (work[r][c] != 0) continue;
				int mask = ~(rowMask[r] | colMask[c] | boxMask[boxnr[r][c]]) & 0x3FE;
				int n = Integer.bitCount(mask);
				if (n == 0) return;
				if (n < bcount) {br = r; bc = c; bmask = mask; bcount = n;}
			}
		if (br < 0) {                     // the grid is full
			if (++found == 1 && first != null)
				for (int r=0; r<9; r++) first[r] = work[r].clone();
			return;
		}
		ArrayList<Integer> digits = new ArrayList<Integer>();
		for (int d=1; d<10; d++) if ((bmask & (1 << d)) != 0) digits.add(d);
		if (shuffle) Collections.shuffle(digits);
		int b = boxnr[br][bc];
		for (int d : digits) {
			int bit = 1 << d;
			work[br][bc] = d;
			rowMask[br] |= bit; colMask[bc] |= bit; boxMask[b] |= bit;
			search();
			rowMask[br] &= ~bit; colMask[bc] &= ~bit; boxMask[b] &= ~bit;
			work[br][bc] = 0;
			if (found >= limit) return;
		}
	}

	// The level of a puzzle with n givens
	int rate(int n) {
		int i = 0;
		while (n < LEVEL_GIVENS[i]) i++;
		return i;
	}

	// Makes a puzzle with exactly one solution for QQlevel (2..5)
	public boolean generateQPuzzle() {
		int level = QQlevel-2;
		for (int tries=0; tries<10; tries++) {
			int[][] puzzle = new int[9][9];
			shuffle = true;
			countSolutions(puzzle,1,solution);        // a random full grid
			shuffle = false;
			ArrayList<Integer> order = new ArrayList<Integer>();
			for (int i=0; i<81; i++) {
				puzzle[i/9][i%9] = solution[i/9][i%9];
				order.add(i);
			}
			Collections.shuffle(order);
			int count = 81;
			for (int i : order) {
				if (count <= LEVEL_GIVENS[level]) break;
				puzzle[i/9][i%9] = 0;
				if (countSolutions(puzzle,2,null) == 1) count--;
				else puzzle[i/9][i%9] = solution[i/9][i%9];
			}
			if (rate(count) == level) {
				startPuzzle(puzzle);
				solutions = 1;
				return true;
			}
		}
		return false;
	}

	// Takes the entered digits as the puzzle; false when two of them clash
	public Boolean setQPuzzle() {
		int n = 0;
		for (int r=0; r<9; r++)
			for (int c=0; c<9; c++) {
				if (clash(r,c)) return false;
				if (board[r][c] > 0) n++;
			}
		int[][] puzzle = new int[9][9];
		for (int r=0; r<9; r++) puzzle[r] = board[r].clone();
		solutions = countSolutions(puzzle,2,solution);
		startPuzzle(puzzle);
		diffIx = rate(n);
		diffName = diffStrings[diffIx];
		return true;
	}

	// Fills in the whole solution of the givens
	public boolean getQSolution() {
		int[][] puzzle = new int[9][9];
		for (int r=0; r<9; r++)
			for (int c=0; c<9; c++)
				if (given[r][c] == 0) puzzle[r][c] = board[r][c];
		if (countSolutions(puzzle,1,solution) == 0) return false;
		for (int r=0; r<9; r++) board[r] = solution[r].clone();
		return true;
	}

	// The solution's digit for the active cell, 0 for a cell the player does not set
	public int getQCellSolution() {
		if (given[arow][acol] != 1) return 0;
		return solution[arow][acol];
	}

	//-------------------------------------------------
	// Help methods: a digit that can be placed, its cell in checkPos; 0 when none

	// A digit that fits only one empty cell of a row (from 0), column (9) or box (18)
	int findNrInUnits(int from) {
		for (int u=from; u<from+9; u++)
			for (int d=1; d<10; d++) {
				int n = 0, pos = 0;
				for (int i : units[u]) {
					if (board[i/9][i%9] == d) {n = -1; break;}
					if (board[i/9][i%9] == 0 && canPlace(i/9,i%9,d)) {n++; pos = i;}
				}
				if (n == 1) {
					checkPos[0] = pos/9;
					checkPos[1] = pos%9;
					return d;
				}
			}
		return 0;
	}

	public int findNrInRow() {
		return findNrInUnits(0);
	}

	public int findNrInCol() {
		return findNrInUnits(9);
	}

	public int findNrInBox() {
		return findNrInUnits(18);
	}

	// An empty cell where only one digit fits
	public int findNrUnique() {
		for (int r=0; r<9; r++)
			for (int c=0; c<9; c++) {
				if (board[r][c] != 0) continue;
				int n = 0, nr = 0;
				for (int d=1; d<10; d++) if (canPlace(r,c,d)) {n++; nr = d;}
				if (n == 1) {
					checkPos[0] = r;
					checkPos[1] = c;
					return nr;
				}
			}
		return 0;
	}

	// Three boxes side by side (kind 0) or above each other (kind 1): a digit in two of them must go
	// to the third box's remaining line; where one cell there is free for it, the digit (plus 10
	// for kind 1)
	public int find3Boxes() {
		for (int kind=0; kind<2; kind++)
			for (int band=0; band<3; band++)
				for (int d=1; d<10; d++) {
					int lines = 0, boxes = 0;
					for (int k=0; k<3; k++)
						for (int j=0; j<9; j++) {
							int r = kind == 0 ? band*3+k : j, c = kind == 0 ? j : band*3+k;
							if (board[r][c] == d) {lines |= 1 << k; boxes |= 1 << j/3;}
						}
					if (Integer.bitCount(lines) != 2 || Integer.bitCount(boxes) != 2) continue;
					int k = Integer.numberOfTrailingZeros(~lines & 7);
					int b = Integer.numberOfTrailingZeros(~boxes & 7);
					int n = 0, pos = 0;
					for (int j=b*3; j<b*3+3; j++) {
						int r = kind == 0 ? band*3+k : j, c = kind == 0 ? j : band*3+k;
						if (board[r][c] == 0 && canPlace(r,c,d)) {n++; pos = r*9+c;}
					}
					if (n == 1) {
						checkPos[0] = pos/9;
						checkPos[1] = pos%9;
						return d + kind*10;
					}
				}
		return 0;
	}

	// poss[d] non-zero for each digit d still missing in a row, column or box
	void getUnitPoss(int u) {
		for (int d=0; d<10; d++) poss[d] = d;
		for (int i : units[u]) poss[board[i/9][i%9]] = 0;
	}

	public void getRowPoss(int r) {
		getUnitPoss(r);
	}

	public void getColPoss(int c) {
		getUnitPoss(9+c);
	}

	public void getBoxPoss(int b) {
		getUnitPoss(18+b);
	}

	//-------------------------------------------------
	// Candidate lists

	public void buildLists() {
		for (int r=0; r<9; r++)
			for (int c=0; c<9; c++)
				for (int d=1; d<10; d++)
					list[r][c][d] = board[r][c] == 0 && canPlace(r,c,d);
		rebuildSw = false;
	}

	int listCount(int r, int c) {
		int n = 0;
		for (int d=1; d<10; d++) if (list[r][c][d]) n++;
		return n;
	}

	// Takes nr off the list of (r,c); the last digit left is set in the cell
	void removeCandidate(int r, int c, int nr) {
		list[r][c][nr] = false;
		if (listCount(r,c) != 1) return;
		for (int d=1; d<10; d++) if (list[r][c][d]) setCell(r,c,d);
	}

	// Reduce 1: a list with one digit left, or a digit that one list of a unit alone holds, is set
	public boolean reduce1() {
		for (int r=0; r<9; r++)
			for (int c=0; c<9; c++)
				if (board[r][c] == 0 && listCount(r,c) == 1)
					for (int d=1; d<10; d++) if (list[r][c][d]) return single(r*9+c, d);
		for (int[] unit : units)
			for (int d=1; d<10; d++) {
				int n = 0, pos = 0;
				for (int i : unit) if (list[i/9][i%9][d]) {n++; pos = i;}
				if (n == 1) return single(pos, d);
			}
		reduceMsg = T.get(87);
		return false;
	}

	// Reduce 2: a digit whose lists in a box lie in one row or column leaves the rest of that line
	public boolean reduce2() {
		for (int b=0; b<9; b++)
			for (int d=1; d<10; d++) {
				int rows = 0, cols = 0;
				for (int i : units[18+b]) if (list[i/9][i%9][d]) {rows |= 1 << i/9; cols |= 1 << i%9;}
				int u = -1;
				if (Integer.bitCount(rows) == 1) u = Integer.numberOfTrailingZeros(rows);
				else if (Integer.bitCount(cols) == 1) u = 9+Integer.numberOfTrailingZeros(cols);
				if (u < 0) continue;
				ArrayList<Integer> hits = new ArrayList<Integer>();
				for (int i : units[u])
					if (boxnr[i/9][i%9] != b && list[i/9][i%9][d]) {list[i/9][i%9][d] = false; hits.add(i);}
				if (!hits.isEmpty()) return reduced(2, hits, b+1, d);
			}
		reduceMsg = T.get(89);
		return false;
	}

	// Reduce 3: two cells of a unit with the same two digits left take them off the unit's other lists
	public boolean reduce3() {
		for (int[] unit : units)
			for (int a : unit)
				for (int b : unit) {
					if (b <= a || listCount(a/9,a%9) != 2
							|| !Arrays.equals(list[a/9][a%9],list[b/9][b%9])) continue;
					ArrayList<Integer> hits = new ArrayList<Integer>();
					int d1 = 0, d2 = 0;
					for (int d=1; d<10; d++) {
						if (!list[a/9][a%9][d]) continue;
						if (d1 == 0) d1 = d; else d2 = d;
						for (int i : unit)
							if (i != a && i != b && list[i/9][i%9][d]) {list[i/9][i%9][d] = false; hits.add(i);}
					}
					if (!hits.isEmpty()) return reduced(3, hits, d1, d2);
				}
		reduceMsg = T.get(91);
		return false;
	}

	// Reduce 1 sets digit d in cell pos
	private boolean single(int pos, int d) {
		setCell(pos/9,pos%9,d);
		ArrayList<Integer> hits = new ArrayList<Integer>();
		hits.add(pos);
		return reduced(1, hits, d, pos/9+1, pos%9+1);
	}

	// A reduce step that did something: its message, the redraw, and the cells it hit marked
	// in the step's colour; the game is helped before the redraw that may find it won
	private boolean reduced(int step, ArrayList<Integer> hits, Object... args) {
		helped = true;
		hitPos[0] = hits.get(0)/9;
		hitPos[1] = hits.get(0)%9;
		reduceMsg = String.format(T.get(84+2*step), args);
		B.drawBoard(false);
		String[] flags = {Board.colbg_flags0, Board.colbg_flags1, Board.colbg_flags2};
		for (int i : hits) B.cells[i/9][i%9].setColors("",flags[step-1]);
		return true;
	}

	//-------------------------------------------------
	// Marking the cells of a number button

	public void markNumber(int nr) {
		markCandidate(nr,true);
	}

	public void unmarkNumber() {
		markCandidate(0,false);
	}

	// b true: the cells whose digit (normal mode) or list (list mode) holds nr are marked
	public void markCandidate(int nr, boolean b) {
		highlightNr = b ? nr : 0;
		B.drawBoard(false);
	}

	public void unmarkCandidate() {
		markCandidate(0,false);
	}

	//-------------------------------------------------
	// Settings file and saved game

	int number(Properties p, String key, int def) {
		return Integer.parseInt(p.getProperty(key, Integer.toString(def)).trim());
	}

	boolean flag(Properties p, String key, boolean def) {
		return Boolean.parseBoolean(p.getProperty(key, Boolean.toString(def)).trim());
	}

	void readConfig() {
		Properties p = new Properties();
		if (!new File(cfgName).exists()) return;
		try (FileInputStream in = new FileInputStream(cfgName)) {
			p.load(in);
			lang = number(p,"lang",lang);
			numHelp = flag(p,"numHelp",numHelp);
			infoAtStart = flag(p,"infoAtStart",infoAtStart);
			resizeSw = flag(p,"resizeSw",resizeSw);
			newbgnr = number(p,"bgnr",newbgnr);
			diffIx = number(p,"diffIx",diffIx);
			losses = number(p,"losses",losses);
			String[] st = p.getProperty("statistics","").split(",");
			if (st.length == 16)
				for (int i=0; i<16; i++) statistics[i/4][i%4] = Integer.parseInt(st[i].trim());
		} catch (IOException | NumberFormatException ex) {
			System.out.println("Settings file not read: " +ex);
		}
	}

	void store(Properties p, String name) {
		try (FileOutputStream out = new FileOutputStream(name)) {
			p.store(out,"Sudoku");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public void writeConfig() {
		Properties p = new Properties();
		p.setProperty("lang",Integer.toString(lang));
		p.setProperty("numHelp",Boolean.toString(numHelp));
		p.setProperty("infoAtStart",Boolean.toString(infoAtStart));
		p.setProperty("resizeSw",Boolean.toString(resizeSw));
		p.setProperty("bgnr",Integer.toString(bgnr));
		p.setProperty("diffIx",Integer.toString(diffIx));
		p.setProperty("losses",Integer.toString(losses));
		String st = "";
		for (int i=0; i<16; i++) st += (i > 0 ? "," : "") +statistics[i/4][i%4];
		p.setProperty("statistics",st);
		store(p,cfgName);
	}

	String gridString(int[][] g) {
		String s = "";
		for (int r=0; r<9; r++)
			for (int c=0; c<9; c++) s += g[r][c];
		return s;
	}

	int[][] parseGrid(String s) {
		if (s == null || !s.matches("[0-9]{81}")) throw new IllegalArgumentException("bad grid");
		int[][] g = new int[9][9];
		for (int i=0; i<81; i++) g[i/9][i%9] = s.charAt(i)-'0';
		return g;
	}

	// The running game to the save file, continued at the next start
	public void saveGame() {
		Properties p = new Properties();
		p.setProperty("board",gridString(board));
		p.setProperty("given",gridString(given));
		p.setProperty("solution",gridString(solution));
		p.setProperty("level",Integer.toString(dix));
		p.setProperty("elapsedTime",Integer.toString(elapsedTime));
		p.setProperty("helped",Boolean.toString(helped));
		store(p,saveName);
	}

	// At start: a saved game is offered again
	public void checkSaved() {
		if (!new File(saveName).exists()) return;
		fileName = saveName;
		M.openPuzzle();
	}

	// Loads the game saved in fileName, which is then deleted: a saved game is continued once
	public Boolean loadGame() {
		if (fileName == "") return false;
		File f = new File(fileName);
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(f)) {
			p.load(in);
			int[][] b = parseGrid(p.getProperty("board"));
			int[][] g = parseGrid(p.getProperty("given"));
			int[][] puzzle = new int[9][9];
			solution = parseGrid(p.getProperty("solution"));
			for (int r=0; r<9; r++)
				for (int c=0; c<9; c++) if (g[r][c] == 0) puzzle[r][c] = b[r][c];
			int level = Integer.parseInt(p.getProperty("level"));
			diffName = diffStrings[level];
			diffIx = dix = level;
			solutions = countSolutions(puzzle,2,null);
			startPuzzle(puzzle);
			board = b;
			elapsedTime = Integer.parseInt(p.getProperty("elapsedTime"));
			helped = Boolean.parseBoolean(p.getProperty("helped"));
			eTimer.play();
			return true;
		} catch (Exception ex) {
			System.out.println("Saved game not read: " +ex);
			return false;
		} finally {
			f.delete();
		}
	}

	//-------------------------------------------------
	// Test output

	// Prints the moves of the game; '>' marks the next move forward
	public void listMoves() {
		System.out.println("Moves (row, column, old, new):");
		for (int i=0; i<moves.size(); i++) {
			int[] m = moves.get(i);
			System.out.println((i == movesIx ? "> " : "  ") +(i+1) +": " +(m[0]+1) +"," +(m[1]+1)
					+"  " +m[2] +" -> " +m[3]);
		}
	}

	// Prints the game's state: the digits and the candidate lists
	public void testFunc(int n) {
		System.out.println("testFunc " +n +": state " +gameState +", mode " +displayMode
				+", active " +(arow+1) +"," +(acol+1) +", time " +elapsedTime);
		for (int r=0; r<9; r++) {
			String s = "";
			for (int c=0; c<9; c++) {
				s += board[r][c] +(given[r][c] == 0 ? "*" : " ") +"[";
				for (int d=1; d<10; d++) if (list[r][c][d]) s += d;
				s += "] ";
			}
			System.out.println(s);
		}
	}
}
