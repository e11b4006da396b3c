/*
 * Holds Spanish quiz data in three public fields with no methods: 89 uppercase words, a letter
 * string and 89 image rows.
 */
package com.lanbevel.car.logo.quiz.languages;

import com.lanbevel.car.logo.quiz.R;

public class SpanishLevel{
	
	/**
	 * Holds 89 entries, eight per line except the last, which has nine, matching the 89 rows of
	 * images; adding or removing a word needs the same change there. Accented and tilde letters
	 * appear, as in JUDÍAS, MONTAÑA and CÓCTEL.
	 */
	public String[] questions ={
			
			"FRUTA","JUDÍAS","ENTRENAR","LUZ","BLANCO","ITALIA","PELOTA","FIRMAR",
			"BAJAR","LLENO","NIEVE","MENTA","PARED","CARRETE","ANIMAL","GRABAR",
			"DESIERTO","CAMINATA","BICICLETA","BOLOS","CLIMA","TELA","EJERCICIO","MONTAÑA",
			"ISLA","AMARILLO","TARRO","MAR","PLAYA","RODAJA","VENTANA","FLECHA",
			"LIBRA","LLAVERO","MITAD","BARCO","ESTADIO","CALCIO","GLASEADO","ESTATUA",
			"BUFE","CRUCE","VOLUMEN","PLANETA","SOGA","ATRAPAR","COCINAR","MAMIFERO",
			"TUNEL","AUMENTAR","CASTILLO","REGENTE","MATES","HARINA","CAMBIAR","LINEA",
			"CÓCTEL","JOYAS","LEVANTAR","CERCA","NUEVO","ORDENAR","COCINA","HOYO",
			"MADERA","ALMENDRA","PATADA","ABIERTO","ALAMBRE","LIMPIAR","ALARMA","RAPIDO",
			"ENJUAGAR","HOSPITAL","CACEROLA","CUCHILLO","ROLLO","BEBER","MADRE","CESTA",
			"MONDA","JOVEN","VITAMINA","AGUA","LIBRO","MAÑANA","PIEZA","PINTAR","MÚSICA"};
	
	/**
	 * 25 characters: a to z without k, q, w and x, followed by í, ñ and ó. None of the words uses
	 * k, q, w or x.
	 */
	public String alpha = "abcdefghijlmnoprstuvyzíñó";
	 
	/**
	 * One row per question: shares mipmap ids a_1 to a_89 with the other levels; replacing one of
	 * those images changes it everywhere.
	 */
	public int[][] images ={{R.mipmap.a_1},{R.mipmap.a_2},{R.mipmap.a_3},{R.mipmap.a_4},
			{R.mipmap.a_5},{R.mipmap.a_6},{R.mipmap.a_7},{R.mipmap.a_8},{R.mipmap.a_9},
			{R.mipmap.a_10},{R.mipmap.a_11},{R.mipmap.a_12},{R.mipmap.a_13},{R.mipmap.a_14},
			{R.mipmap.a_15},{R.mipmap.a_16},{R.mipmap.a_17},{R.mipmap.a_18},{R.mipmap.a_19},
			{R.mipmap.a_20},{R.mipmap.a_21},{R.mipmap.a_22},{R.mipmap.a_23},{R.mipmap.a_24},
			{R.mipmap.a_25},{R.mipmap.a_26},{R.mipmap.a_27},{R.mipmap.a_28},{R.mipmap.a_29},
			{R.mipmap.a_30},{R.mipmap.a_31},{R.mipmap.a_32},{R.mipmap.a_33},{R.mipmap.a_34},
			{R.mipmap.a_35},{R.mipmap.a_36},{R.mipmap.a_37},{R.mipmap.a_38},{R.mipmap.a_39},
			{R.mipmap.a_40},{R.mipmap.a_41},{R.mipmap.a_42},{R.mipmap.a_43},{R.mipmap.a_44},
			{R.mipmap.a_45},{R.mipmap.a_46},{R.mipmap.a_47},{R.mipmap.a_48},{R.mipmap.a_49},
			{R.mipmap.a_50},{R.mipmap.a_51},{R.mipmap.a_52},{R.mipmap.a_53},{R.mipmap.a_54},
			{R.mipmap.a_55},{R.mipmap.a_56},{R.mipmap.a_57},{R.mipmap.a_58},{R.mipmap.a_59},
			{R.mipmap.a_60},{R.mipmap.a_61},{R.mipmap.a_62},{R.mipmap.a_63},{R.mipmap.a_64},
			{R.mipmap.a_65},{R.mipmap.a_66},{R.mipmap.a_67},{R.mipmap.a_68},{R.mipmap.a_69},
			{R.mipmap.a_70},{R.mipmap.a_71},{R.mipmap.a_72},{R.mipmap.a_73},{R.mipmap.a_74},
			{R.mipmap.a_75},{R.mipmap.a_76},{R.mipmap.a_77},{R.mipmap.a_78},{R.mipmap.a_79},
			{R.mipmap.a_80},{R.mipmap.a_81},{R.mipmap.a_82},{R.mipmap.a_83},{R.mipmap.a_84},
			{R.mipmap.a_85},{R.mipmap.a_86},{R.mipmap.a_87},{R.mipmap.a_88},{R.mipmap.a_89}};
}
