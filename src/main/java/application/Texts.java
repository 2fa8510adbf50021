/*
 * Holds every string the program shows in a two-language table, built once from TABLE, and returns
 * the one for an index in the current language. The constructor fills the table, get reads it and
 * setLang picks the row that later reads use.
 */
package application;

// Texts class: every text the program shows, in English (language 0) and Swedish (language 1)

public class Texts {

	/**
	 * Row index into texts, 0 for English and 1 for Swedish; any other value makes get throw
	 * ArrayIndexOutOfBoundsException.
	 */
	int lang = 0;

	/**
	 * One row per language with 130 slots, so indices 0 to 129 are valid; the highest index TABLE
	 * uses is 128.
	 */
	String[][] texts = new String[2][130];

	// index, English, Swedish; indices not listed are ""
	static final Object[][] TABLE = {
		{3, "Reduce", "Reducera"},
		{7, "Statistics", "Statistik"},
		{8, "Settings", "Inst\u00e4llningar"},
		{9, "Help", "Hj\u00e4lp"},
		{10, "Exit", "Avsluta"},
		{11, "Welcome! Choose a level and press New, or Enter to type in your own puzzle.",
			"V\u00e4lkommen! V\u00e4lj en niv\u00e5 och tryck p\u00e5 Nytt, eller Mata in f\u00f6r att skriva in ett eget pussel."},
		{15, "The puzzle is not solved.", "Pusslet \u00e4r inte l\u00f6st."},
		{16, "Save it and continue next time? (No counts it as not solved.)",
			"Spara det och forts\u00e4tt n\u00e4sta g\u00e5ng? (Nej r\u00e4knas som ej l\u00f6st.)"},
		{20, "Show the correct digit for the selected cell?", "Visa r\u00e4tt siffra f\u00f6r den valda cellen?"},
		{21, "Show the complete solution?", "Visa hela l\u00f6sningen?"},
		{23, "Easy", "L\u00e4tt"},
		{24, "Medium", "Medel"},
		{25, "Hard", "Sv\u00e5r"},
		{26, "Expert", "Expert"},
		{27, "The saved puzzle could not be opened, or it has no single solution.",
			"Det sparade pusslet kunde inte \u00f6ppnas, eller s\u00e5 har det inte en enda l\u00f6sning."},
		{28, "Sudoku", "Sudoku"},
		{29, "Quit this puzzle?", "Avbryta detta pussel?"},
		{30, "It will be counted as not solved.", "Det r\u00e4knas som ej l\u00f6st."},
		{31, "The lists have been rebuilt.", "Listorna har f\u00f6rnyats."},
		{36, "A new puzzle is ready. Good luck!", "Ett nytt pussel \u00e4r klart. Lycka till!"},
		{37, "No puzzle could be made. Please try again.", "Inget pussel kunde skapas. F\u00f6rs\u00f6k igen."},
		{38, "Build new lists? Your own changes to the lists are lost.",
			"Skapa nya listor? Dina egna \u00e4ndringar i listorna f\u00f6rsvinner."},
		{46, "New puzzle", "Nytt pussel"},
		{47, "Level", "Niv\u00e5"},
		{48, "Enter your own puzzle", "Mata in ett eget pussel"},
		{49, "The puzzle is accepted. Good luck!", "Pusslet \u00e4r godk\u00e4nt. Lycka till!"},
		{50, "The puzzle is refused: it has no single solution.", "Pusslet godtas inte: det har inte en enda l\u00f6sning."},
		{51, "New lists", "F\u00f6rnya listorna"},
		{52, "Setup complete", "Inmatning klar"},
		{53, "Hide the info panel", "D\u00f6lj infopanelen"},
		{54, "Show the info panel", "Visa infopanelen"},
		{55, "3-box: nothing found.", "3-box: inget hittat."},
		{56, "3-box (vertical): the digit ", "3-box (lodr\u00e4t): siffran "},
		{57, "3-box (horizontal): the digit ", "3-box (v\u00e5gr\u00e4t): siffran "},
		{58, "Row: nothing found.", "Rad: inget hittat."},
		{59, "Row: the digit ", "Rad: siffran "},
		{60, "Column: the digit ", "Kolumn: siffran "},
		{61, " fits in one cell only.", " passar bara i en cell."},
		{66, "Sudoku for the desktop, in English and Swedish.", "Sudoku f\u00f6r datorn, p\u00e5 engelska och svenska."},
		{67, "Four levels, help buttons, list mode and your own puzzles.",
			"Fyra niv\u00e5er, hj\u00e4lpknappar, list-l\u00e4ge och egna pussel."},
		{71, "Column: nothing found.", "Kolumn: inget hittat."},
		{72, "Box: nothing found.", "Box: inget hittat."},
		{73, "Box: the digit ", "Box: siffran "},
		{74, "Cell: nothing found.", "Cell: inget hittat."},
		{75, "Cell: only one digit fits here: ", "Cell: bara en siffra passar h\u00e4r: "},
		{76, "List mode is off.", "List-l\u00e4get \u00e4r av."},
		{77, "List mode is on.", "List-l\u00e4get \u00e4r p\u00e5."},
		{78, "Hint: the digit here is ", "Tips: siffran h\u00e4r \u00e4r "},
		{79, "No hint for this cell.", "Inget tips f\u00f6r denna cell."},
		{80, "Solved after iterations: ", "L\u00f6st efter antal iterationer: "},
		{81, "The puzzle has no solution.", "Pusslet har ingen l\u00f6sning."},
		{82, "Possible values - ", "M\u00f6jliga siffror - "},
		{83, "row: ", "rad: "},
		{84, "   column: ", "   kolumn: "},
		{85, "   box: ", "   box: "},
		{86, "Reduce 1: %d set in row %d, column %d (the only digit or the only place left).",
			"Reducera 1: %d satt i rad %d, kolumn %d (enda siffran eller enda platsen kvar)."},
		{87, "Reduce 1: no single found.", "Reducera 1: ingen ensam siffra hittad."},
		{88, "Reduce 2: in box %d the digit %d lies in one line; taken off the rest of that line.",
			"Reducera 2: i box %d ligger siffran %d p\u00e5 en linje; borttagen fr\u00e5n resten av linjen."},
		{89, "Reduce 2: no digit is held to one line of a box.", "Reducera 2: ingen siffra \u00e4r bunden till en linje i en box."},
		{90, "Reduce 3: the pair %d %d in two cells; taken off the other lists of that row, column or box.",
			"Reducera 3: paret %d %d i tv\u00e5 celler; borttaget fr\u00e5n de andra listorna i den raden, kolumnen eller boxen."},
		{91, "Reduce 3: no pair found.", "Reducera 3: inget par hittat."},
		{92, "Solved in %d:%02d", "L\u00f6st p\u00e5 %d:%02d"},
		{93, "Language", "Spr\u00e5k"},
		{94, "English", "English"},
		{95, "Svenska", "Svenska"},
		{96, "Number help: mark the cells of a hovered number button", "Sifferhj\u00e4lp: markera cellerna f\u00f6r en sifferknapp under musen"},
		{97, "Show the info panel at start", "Visa infopanelen vid start"},
		{98, "Resizable window (from the next start)", "\u00c4ndringsbart f\u00f6nster (fr\u00e5n n\u00e4sta start)"},
		{99, "Background", "Bakgrund"},
		{100, "Reset window size", "\u00c5terst\u00e4ll f\u00f6nstrets storlek"},
		{101, "Step back", "Steg bak\u00e5t"},
		{102, "Step forward", "Steg fram\u00e5t"},
		{121, "Reset", "Nollst\u00e4ll"},
		{122, "Help", "Hj\u00e4lp"},
		{123, "Break", "Avbryt"},
		{124, "Clear", "Rensa"},
		{125, "Quit", "Ge upp"},
		{126, "Solved", "L\u00f6st"},
		{127, "with help", "med hj\u00e4lp"},
		{128, "Not solved", "Ej l\u00f6st"},
	};

	public Texts() {
		// Each slot starts as the empty string, so get returns "" rather than null for an index
		// not in TABLE, and callers can concatenate or compare it without a check.
		for (int l=0; l<2; l++)
			java.util.Arrays.fill(texts[l], "");
		// Each TABLE row is index, English, Swedish. A row with an index of 130 or more would
		// throw here, and a repeated index keeps its last row. Rows 86, 88, 90 and 92 are
		// String.format patterns: 92 with 125 seconds, split as 125/60 and 125%60, gives "Solved
		// in 2:05". Texts that end in a space, like 59, are prefixes with a digit appended after
		// them.
		for (Object[] t : TABLE) {
			// The casts rely on each row holding an Integer followed by two Strings; any other
			// type throws ClassCastException while the object is built.
			texts[0][(Integer)t[0]] = (String)t[1];
			texts[1][(Integer)t[0]] = (String)t[2];
		}
	}

	/**
	 * There is no range check: an index outside 0 to 129 throws, and an unlisted index inside that
	 * range returns the empty string.
	 */
	public String get(int i) {
		return texts[lang][i];
	}

	/**
	 * Only stores the index; nothing is reloaded, and get reads the new row on its next call.
	 */
	public void setLang(int l) {
		lang = l;
	}
}
