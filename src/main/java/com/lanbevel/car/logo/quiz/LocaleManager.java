/*
 * Holds the names of the three languages in one public array.
 */
package com.lanbevel.car.logo.quiz;

public class LocaleManager {
    public String[] locales ={"English","Spanish","German"};
}
