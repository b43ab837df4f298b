/*
 * Four parallel arrays describe the house-ad buttons, and a shown ad uses one index i in all of
 * them: adsButton[i] as the background, adsTextColor[i] as the label colour, adsArray[i] as the
 * label and uriArray[i] as the page its tap opens. Each array has 39 entries. An edit must be made
 * at the same index in all four, or a button gets another ad's picture, colour or link.
 * MainScreenTest checks this by finding i from the shown label and comparing the other arrays with
 * the button.
 */
package com.alrolix.teasers;

/**
 * The house ads: entry i of each array is one button, its picture, text colour, text and the
 * market page that it opens. Entries 0 to 38; 27 is never shown and stays empty.
 */
public class Ads {
	/**
	 * Pictures repeat in a cycle of three, so the picture follows i % 3: 0 gives ad_blue, 1
	 * ad_green and 2 ad_orange. For example index 28 is ad_green, and index 27, which the cycle
	 * would make ad_blue, holds 0 instead of a drawable id.
	 */
	int[] adsButton = {
			R.drawable.ad_blue, R.drawable.ad_green, R.drawable.ad_orange,
			R.drawable.ad_blue, R.drawable.ad_green, R.drawable.ad_orange,
			R.drawable.ad_blue, R.drawable.ad_green, R.drawable.ad_orange,
			R.drawable.ad_blue, R.drawable.ad_green, R.drawable.ad_orange,
			R.drawable.ad_blue, R.drawable.ad_green, R.drawable.ad_orange,
			R.drawable.ad_blue, R.drawable.ad_green, R.drawable.ad_orange,
			R.drawable.ad_blue, R.drawable.ad_green, R.drawable.ad_orange,
			R.drawable.ad_blue, R.drawable.ad_green, R.drawable.ad_orange,
			R.drawable.ad_blue, R.drawable.ad_green, R.drawable.ad_orange,
			0, R.drawable.ad_green, R.drawable.ad_orange,
			R.drawable.ad_blue, R.drawable.ad_green, R.drawable.ad_orange,
			R.drawable.ad_blue, R.drawable.ad_green, R.drawable.ad_orange,
			R.drawable.ad_blue, R.drawable.ad_green, R.drawable.ad_orange};
	/**
	 * Colours follow the same cycle as the pictures: 0xFFFFFFFF for the blue and green ones and
	 * 0xFF000000 for orange. They are full ARGB ints with the alpha byte at FF, matching the form
	 * in which the button's getCurrentTextColor returns them.
	 */
	int[] adsTextColor = {
			0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000,
			0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000,
			0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000,
			0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000,
			0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0, 0xFFFFFFFF, 0xFF000000,
			0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000,
			0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000};
	/**
	 * Labels must stay distinct, because the index of a shown ad is recovered with indexOf on its
	 * label, which returns the first match.
	 */
	String[] adsArray = {
			"Get Riddles", "Get Word Search", "Get Logic Grids", "Get Number Puzzles",
			"Get Quiz Night", "Get Daily Jokes", "Get Crosswords", "Get Sudoku",
			"Get Anagrams", "Get Trivia", "Get Maths Tricks", "Get Memory Game",
			"Get Spot the Difference", "Get Word Ladder", "Get Tongue Twisters", "Get Proverbs",
			"Get Quotes", "Get Fun Facts", "Get Puns", "Get Limericks",
			"Get Mazes", "Get Codebreaker", "Get Matchsticks", "Get Picture Puzzles",
			"Get Lateral Thinking", "Get Mystery Stories", "Get Card Tricks", "",
			"Get Teasers Plus", "Get Riddles Plus", "Get Logic Plus", "Get Quiz Plus",
			"Get Jokes Plus", "Get Puzzles Plus", "Get Trivia Plus", "Get Words Plus",
			"Get Numbers Plus", "Get Facts Plus", "Get Mysteries Plus"};
	/**
	 * Each link ends with the app number that equals its index, for example index 5 opens app05,
	 * so the links line up one for one with the labels.
	 */
	String[] uriArray = {
			"market://details?id=com.example.apps.app00", "market://details?id=com.example.apps.app01",
			"market://details?id=com.example.apps.app02", "market://details?id=com.example.apps.app03",
			"market://details?id=com.example.apps.app04", "market://details?id=com.example.apps.app05",
			"market://details?id=com.example.apps.app06", "market://details?id=com.example.apps.app07",
			"market://details?id=com.example.apps.app08", "market://details?id=com.example.apps.app09",
			"market://details?id=com.example.apps.app10", "market://details?id=com.example.apps.app11",
			"market://details?id=com.example.apps.app12", "market://details?id=com.example.apps.app13",
			"market://details?id=com.example.apps.app14", "market://details?id=com.example.apps.app15",
			"market://details?id=com.example.apps.app16", "market://details?id=com.example.apps.app17",
			"market://details?id=com.example.apps.app18", "market://details?id=com.example.apps.app19",
			"market://details?id=com.example.apps.app20", "market://details?id=com.example.apps.app21",
			"market://details?id=com.example.apps.app22", "market://details?id=com.example.apps.app23",
			"market://details?id=com.example.apps.app24", "market://details?id=com.example.apps.app25",
			"market://details?id=com.example.apps.app26", "",
			"market://details?id=com.example.apps.app28", "market://details?id=com.example.apps.app29",
			"market://details?id=com.example.apps.app30", "market://details?id=com.example.apps.app31",
			"market://details?id=com.example.apps.app32", "market://details?id=com.example.apps.app33",
			"market://details?id=com.example.apps.app34", "market://details?id=com.example.apps.app35",
			"market://details?id=com.example.apps.app36", "market://details?id=com.example.apps.app37",
			"market://details?id=com.example.apps.app38"};
}
