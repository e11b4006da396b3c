package com.lanbevel.car.logo.quiz.languages;

import com.lanbevel.car.logo.quiz.R;

public class SpanishLevel{
	
	/**
	 * Answers are uppercase and keep their accents, so an accented letter is a different character
	 * from its plain form.
	 */
	public String[] questions ={
			
			"FRUTA","JUDÍAS","ENTRENAR","LUZ","BLANCO","ITALIA","PELOTA","FIRMAR",
			"BAJAR","LLENO","NIEVE","MENTA","PARED","CARRETE","ANIMAL","GRABAR",
			"DESIERTO","CAMINATA","BICICLETA","BOLOS","CLIMA","TELA","EJERCACIO","MONTAÑA",
			"ISLA","AMARILLO","TARRO","MAR","PLAYA","RODAJA","VENTANA","FLECHA",
			"LIBRA","LLAVERO","MITAD","BARCO","ESTADIO","CALCIO","GLASEADO","ESTATUA",
			"BUFE","CRUCE","VOLUMEN","PLANETA","SOGA","ATRAPAR","COCINAR","MAMIFERO",
			"TUNEL","AUMENTAR","CASTILLO","REGENTE","MATES","HARINA","CAMBIAR","LINEA",
			"CÓCTEL","JOYAS","LEVANTAR","CERCA","NUEVO","ORDENAR","COCINA","HOYO",
			"MADERA","ALMENDRA","PATADA","ABIERTO","ALAMBRE","LIMPIAR","ALARMA","RAPIDO",
			"ENJUAGAR","HOSPITAL","CACEROLA","CUCHILLO","ROLLO","BEBER","MADRE","CESTA",
			"MONDA","JOVEN","VITAMINA","AGUA","LIBRO","MAÑANA","PIEZA","PINTAR","MÚSICA"};
	
	/**
	 * 25 characters: no k, q, w or x; í, ñ and ó are added for answers such as JUDÍAS, MONTAÑA and
	 * CÓCTEL.
	 */
	public String alpha = "abcdefghijlmnoprstuvyzíñó";
	 
	/**
	 * Shares mipmap ids a_1 to a_37 with the other levels; replacing one of those images changes
	 * it everywhere.
	 */
	public int[][] images ={{R.mipmap.a_1},{R.mipmap.a_2},{R.mipmap.a_3},{R.mipmap.a_4},
			{R.mipmap.a_5},{R.mipmap.a_6},{R.mipmap.a_7},{R.mipmap.a_8},{R.mipmap.a_9},
			{R.mipmap.a_10},{R.mipmap.a_11},{R.mipmap.a_12},{R.mipmap.a_13},{R.mipmap.a_14},
			{R.mipmap.a_15},{R.mipmap.a_16},{R.mipmap.a_17},{R.mipmap.a_18},{R.mipmap.a_19},
			{R.mipmap.a_20},{R.mipmap.a_21},{R.mipmap.a_22},{R.mipmap.a_23},{R.mipmap.a_24},
			{R.mipmap.a_25},{R.mipmap.a_26},{R.mipmap.a_27},{R.mipmap.a_28},{R.mipmap.a_29},
			{R.mipmap.a_30},{R.mipmap.a_31},{R.mipmap.a_32},{R.mipmap.a_33},{R.mipmap.a_34},
			{R.mipmap.a_35},{R.mipmap.a_36},{R.mipmap.a_37}};
}
