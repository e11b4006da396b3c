/*
 * Holds quiz data in three public fields with no methods: a list of uppercase words, a letter
 * string and an image table.
 */
package com.lanbevel.car.logo.quiz.languages;

import com.lanbevel.car.logo.quiz.R;

public class EnglishLevel {

	/**
	 * Holds 76 entries, and images also has 76 rows, so an index is valid in both only while
	 * adding or removing a word is matched by the same change there. Some entries contain a space,
	 * such as ASTON MARTIN and ROLLS ROYCE.
	 */
	public String[] questions={"SKODA","AUDI","FERRARI","TESLA","HONDA","MASERATI","VOLKSWAGEN","WULING",
			"PORSCHE","CORVETTE","BUICK","EAGLE","ISUZU","AUSTIN","CITROEN","PEUGEOT","ACURA","BYD","PONTIAC",
			"SMART","ASTON MARTIN","HOLDEN","BUGATTI","LAMBORGHINI","YAMAHA","BENTLEY","RENAULT","FIAT","TOYOTA","MINI",
			"DODGE","SUBARU","SEAT","ABARTH","TATA","LADA","JAGUAR","MAHINDRA","ROVER","HYUNDAI","LOTUS CARS","ROLLS ROYCE","DACIA",
			"DAIHATSU","ALFA ROMEO","FOTON","CHEVROLET","MAZDA","SAAB","LINCOLN","BAOJUN","MAN","DATSUN","OPEL","VAUXHALL","CHRYSLER","SUZUKI",
			"FORD","VOLVO","JEEP","LEXUS","KIA","MERCEDES BENZ","INFINITI","CADILLAC","DAEWOO",
			"SATURN","MERCURY","NISSAN","LEYLAND","MAYBACH","SPYKER","TRABANT","LAND ROVER","MITSUBISHI","BMW"};
	
	/**
	 * The 26 lowercase letters a to z, in order. Apart from spaces, the words above use only these
	 * letters, in uppercase.
	 */
	public String alpha="abcdefghijklmnopqrstuvwxyz";
	
	/**
	 * Each entry is a one-element array holding one mipmap id; the German and Spanish levels use
	 * this same set, one row per question of theirs.
	 */
	public int[][] images={{R.mipmap.a_1},{R.mipmap.a_2},{R.mipmap.a_3},{R.mipmap.a_4},
							{R.mipmap.a_5},{R.mipmap.a_6},{R.mipmap.a_7},{R.mipmap.a_8},
							{R.mipmap.a_9},{R.mipmap.a_10},{R.mipmap.a_11},{R.mipmap.a_12},
							{R.mipmap.a_13},{R.mipmap.a_14},{R.mipmap.a_15},{R.mipmap.a_16},
							{R.mipmap.a_17},{R.mipmap.a_18},{R.mipmap.a_19},{R.mipmap.a_20},
							{R.mipmap.a_21},{R.mipmap.a_22},{R.mipmap.a_23},{R.mipmap.a_24},
							{R.mipmap.a_25},{R.mipmap.a_26},{R.mipmap.a_27},{R.mipmap.a_28},
							{R.mipmap.a_29},{R.mipmap.a_30},{R.mipmap.a_31},{R.mipmap.a_32},
							{R.mipmap.a_33},{R.mipmap.a_34},{R.mipmap.a_35},{R.mipmap.a_36},
							{R.mipmap.a_37},{R.mipmap.a_38},{R.mipmap.a_39},{R.mipmap.a_40},
							{R.mipmap.a_41},{R.mipmap.a_42},{R.mipmap.a_43},{R.mipmap.a_44},
							{R.mipmap.a_45},{R.mipmap.a_46},{R.mipmap.a_47},{R.mipmap.a_48},
							{R.mipmap.a_49},{R.mipmap.a_50},{R.mipmap.a_51},{R.mipmap.a_52},
							{R.mipmap.a_53},{R.mipmap.a_54},{R.mipmap.a_55},{R.mipmap.a_56},
							{R.mipmap.a_57},{R.mipmap.a_58},{R.mipmap.a_59},{R.mipmap.a_60},
							{R.mipmap.a_61},{R.mipmap.a_62},{R.mipmap.a_63},{R.mipmap.a_64},
							{R.mipmap.a_65},{R.mipmap.a_66},{R.mipmap.a_67},{R.mipmap.a_68},
							{R.mipmap.a_69},{R.mipmap.a_70},{R.mipmap.a_71},{R.mipmap.a_72},
							{R.mipmap.a_73},{R.mipmap.a_74},{R.mipmap.a_75},{R.mipmap.a_76}};
}
