/*
 * Holds German quiz data in three public fields with no methods: 71 uppercase words, a letter
 * string and 71 image rows.
 */
package com.lanbevel.car.logo.quiz.languages;

import com.lanbevel.car.logo.quiz.R;

public class GermanLevel{
				
	/**
	 * Holds 71 entries, matching the 71 rows of images, so adding or removing a word needs the
	 * same change there. Some contain umlauts, as in WÜSTE, KÖNIG and NÄHEN, and alpha carries
	 * lowercase ä, ö and ü.
	 */
	public String[] questions ={
			"FRUCHT","BOHNEN","ZUG","LICHT","ITALIEN","BALL","ZEICHEN","VOLL","BUCH","SCHNEE",
			"MINZE","MAUER","TIER","WÜSTE","FAHRRAD","BOWLING","WETTER","TUCH","FERIEN","ÜBUNG",
			"BERG","MORGEN","INSEL","GELB","GLAS","MEER","STRAND","FENSTER","STÜCK","PFEIL",
			"MALEREI","PFUND","MUSIK","KETTE","BOOT","ARENA","KALZIUM","STATUE","NÄHEN","FEIER",
			"PLANET","SEIL","BACKEN","TUNNEL","ZAUN","KÖNIG","MATHE","LINIE","COCKTAIL","SCHMUCK",
			"LIFT","NEU","KÜCHE","LOCH","HOLZ","MANDEL","TRITT","ÖFFNEN","DRAHT","ALARM",
			"SCHNELL","WÄSCHE","PFANNE","MESSER","ROLLE","TRINKEN","MUTTER","KORB","JUNG","VITAMIN",
			"WASSER"
			};
	
	/**
	 * 26 characters: a to z without q, x and y, followed by ä, ö and ü. None of the words uses q,
	 * x or y.
	 */
	public String alpha = "abcdefghijklmnoprstuvwzäöü";
	
	/**
	 * One row per question: the same mipmap ids a_1 to a_71 as the other levels, so replacing one
	 * of those images changes it for every language.
	 */
	public int[][] images = {{R.mipmap.a_1},{R.mipmap.a_2},{R.mipmap.a_3},{R.mipmap.a_4},{R.mipmap.a_5},
			{R.mipmap.a_6},{R.mipmap.a_7},{R.mipmap.a_8},{R.mipmap.a_9},{R.mipmap.a_10},
			{R.mipmap.a_11},{R.mipmap.a_12},{R.mipmap.a_13},{R.mipmap.a_14},{R.mipmap.a_15},
			{R.mipmap.a_16},{R.mipmap.a_17},{R.mipmap.a_18},{R.mipmap.a_19},{R.mipmap.a_20},
			{R.mipmap.a_21},{R.mipmap.a_22},{R.mipmap.a_23},{R.mipmap.a_24},{R.mipmap.a_25},
			{R.mipmap.a_26},{R.mipmap.a_27},{R.mipmap.a_28},{R.mipmap.a_29},{R.mipmap.a_30},
			{R.mipmap.a_31},{R.mipmap.a_32},{R.mipmap.a_33},{R.mipmap.a_34},{R.mipmap.a_35},
			{R.mipmap.a_36},{R.mipmap.a_37},{R.mipmap.a_38},{R.mipmap.a_39},{R.mipmap.a_40},
			{R.mipmap.a_41},{R.mipmap.a_42},{R.mipmap.a_43},{R.mipmap.a_44},{R.mipmap.a_45},
			{R.mipmap.a_46},{R.mipmap.a_47},{R.mipmap.a_48},{R.mipmap.a_49},{R.mipmap.a_50},
			{R.mipmap.a_51},{R.mipmap.a_52},{R.mipmap.a_53},{R.mipmap.a_54},{R.mipmap.a_55},
			{R.mipmap.a_56},{R.mipmap.a_57},{R.mipmap.a_58},{R.mipmap.a_59},{R.mipmap.a_60},
			{R.mipmap.a_61},{R.mipmap.a_62},{R.mipmap.a_63},{R.mipmap.a_64},{R.mipmap.a_65},
			{R.mipmap.a_66},{R.mipmap.a_67},{R.mipmap.a_68},{R.mipmap.a_69},{R.mipmap.a_70},
			{R.mipmap.a_71}};
}
