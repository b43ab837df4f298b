package com.alrolix.teasers;

import android.content.SharedPreferences;
import android.graphics.Color;

import java.util.Random;

/**
 * The look chosen in Preferences, read from the main screen's preferences when a Style is made.
 * The background is a picture (bgchoice false, getbackground() a drawable id) or a colour
 * (bgchoice true, getbackground() the colour). A textColor of 71179 means a random colour, drawn
 * by randomTextColor() at each use.
 */
public class Style {
	/** The chosen background colour, or 0 when the background is a picture. */
	static int backgroundColor;

	boolean bgchoice;
	int textStyle;
	int textSize;
	int textColor;
	private final int picture;
	private final boolean secondButtons;

	public Style() {
		SharedPreferences prefs = Mainh.Preferences;
		String background = prefs.getString("background", "paper");
		bgchoice = background.startsWith("#");
		backgroundColor = bgchoice ? Color.parseColor(background) : 0;
		picture = background.equals("night") ? R.drawable.bg_night : R.drawable.bg_paper;
		String color = prefs.getString("textColor", "#FF000000");
		textColor = color.equals("random") ? 71179 : Color.parseColor(color);
		textStyle = Integer.parseInt(prefs.getString("textStyle", "0"));
		textSize = Integer.parseInt(prefs.getString("textSize", "20"));
		secondButtons = prefs.getString("buttons", "1").equals("2");
	}

	public int getbackground() {
		return bgchoice ? backgroundColor : picture;
	}

	public int randomTextColor() {
		return 0xFF000000 | new Random().nextInt(0x1000000);
	}

	public int nextButton() {
		return secondButtons ? R.drawable.next2 : R.drawable.next1;
	}

	public int lastButton() {
		return secondButtons ? R.drawable.last2 : R.drawable.last1;
	}

	public int bar() {
		return secondButtons ? R.drawable.bar2 : R.drawable.bar1;
	}
}
