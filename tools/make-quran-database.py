#!/usr/bin/env python3
# Writes src/main/assets/quran_database.db, the Quran reader's database (utils/DataBaseHelper), in
# its plainest working form: one row per ayah of the 114 surahs that ActivitySplash seeds, with a
# placeholder text (the surah's name and the verse number; no Quran text is fetched). Juz 1-30 and
# pages 1-610 run in order over the ayahs (backend.TeachingApi maps a row id to its page the same
# way). The reader's six text types are views of the one table. Run from the project root.
import os, re, sqlite3

splash = open("src/main/java/com/dralavik/ui/activity/ActivitySplash.java", encoding="utf-8").read()
surahs = [(int(i), name, int(n)) for i, name, n in re.findall(r'new Surah\((\d+), "\d+\. ([^"]+)", (\d+)\)', splash)]
total = sum(n for _, _, n in surahs)
rows = [(sura, name, verse) for sura, name, count in surahs for verse in range(1, count + 1)]

path = "src/main/assets/quran_database.db"
os.makedirs(os.path.dirname(path), exist_ok=True)
if os.path.exists(path): os.remove(path)
db = sqlite3.connect(path)
db.execute("CREATE TABLE android_metadata (locale TEXT)")
db.execute("INSERT INTO android_metadata VALUES ('en_US')")
db.execute("CREATE TABLE quran_uthmani (ID INTEGER PRIMARY KEY, JuzID INTEGER, SuraID INTEGER, VerseID INTEGER,"
           " AyahText TEXT, SuraName TEXT, page INTEGER)")
db.executemany("INSERT INTO quran_uthmani VALUES (?, ?, ?, ?, ?, ?, ?)",
               [(i + 1, i * 30 // total + 1, sura, verse, "%s %d" % (name, verse), name, i * 610 // total + 1)
                for i, (sura, name, verse) in enumerate(rows)])
for view in ("quran_simple_clean", "quran_simple_enhanced", "quran_simple_min", "quran_simple", "quran_uthmani_min"):
    db.execute("CREATE VIEW %s AS SELECT * FROM quran_uthmani" % view)
db.commit()
db.execute("VACUUM")
db.close()
print("%s: %d ayahs of %d surahs" % (path, len(rows), len(surahs)))
