package com.quanera.remote.tv.smart.data.model;

/** One row of the language list: its name, locale code, flag and whether it is the chosen one. */
public class LanguageModel {
    public final String name;
    public final String code;
    public boolean selected;
    public final Integer flagRes;

    public LanguageModel(String name, String code, boolean selected, Integer flagRes) {
        this.name = name;
        this.code = code;
        this.selected = selected;
        this.flagRes = flagRes;
    }
}
