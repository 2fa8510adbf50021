package application;

import java.io.File;

import javafx.scene.Scene;
import javafx.scene.web.WebView;
import javafx.stage.Stage;

// HelpWindow class: the help page of the language in a window

public class HelpWindow extends Stage {

	MainPane M;
	WebView web = new WebView();
	String[] pages = {"help_en.html", "help_sv.html"};

	public HelpWindow(MainPane m) {
		M = m;
		setScene(new Scene(web,640,560));
	}

	public void setup(int lang) {
		setTitle(M.T.get(122));
		web.getEngine().load(new File(M.hlib +pages[lang]).toURI().toString());
	}
}
