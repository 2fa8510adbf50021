package application;

import java.awt.Dimension;
import java.awt.Point;
import java.io.File;

import javafx.scene.layout.Pane;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;

// VideoPanel class: plays a video from the video directory over the info panel

public class VideoPanel extends Pane {

	InfoPanel I;
	MediaView view = new MediaView();
	MediaPlayer player;

	public VideoPanel(InfoPanel infoPanel, Point pos, Dimension size) {
		I = infoPanel;
		relocate(pos.x,pos.y);
		setPrefSize(size.width,size.height);
		view.setFitWidth(size.width);
		view.setFitHeight(size.height);
		getChildren().add(view);
	}

	// Plays file name from the video directory n times from second m; a blank name stops any
	// video and hides the panel
	public void showVideo(String name, int n, int m) {
		if (player != null) {
			player.stop();
			player.dispose();
			player = null;
		}
		if (name.isBlank()) {
			setVisible(false);
			return;
		}
		player = new MediaPlayer(new Media(new File(I.M.vlib +name).toURI().toString()));
		player.setCycleCount(n);
		player.setStartTime(javafx.util.Duration.seconds(m));
		view.setMediaPlayer(player);
		setVisible(true);
		player.play();
	}
}
