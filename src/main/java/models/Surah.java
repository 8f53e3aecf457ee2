/*
 * Realm-stored record of a surah, with its id as primary key, a name and an ayat count; instances
 * are plain holders with no derived values.
 */
package models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Surah extends RealmObject {

    @PrimaryKey
    private int surahId;
    private int surahAyatsCount;
    /**
     * Defaults to an empty string, so instances made with the no-arg constructor never hold a null
     * name.
     */
    private String surahName = "";
    public Surah() {
    }

    /**
     * Takes the name before the count, unlike the field order.
     */
    public Surah(int surahId, String surahName, int surahAyatsCount) {
        this.surahId = surahId;
        this.surahAyatsCount = surahAyatsCount;
        this.surahName = surahName;
    }

    public int getSurahId() {
        return surahId;
    }

    public void setSurahId(int surahId) {
        this.surahId = surahId;
    }

    public int getSurahAyatsCount() {
        return surahAyatsCount;
    }

    public void setSurahAyatsCount(int surahAyatsCount) {
        this.surahAyatsCount = surahAyatsCount;
    }

    public String getSurahName() {
        return surahName;
    }

    public void setSurahName(String surahName) {
        this.surahName = surahName;
    }
}
