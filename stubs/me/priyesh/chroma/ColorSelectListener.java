// Stand-in for the Chroma colour-picker library (me.priyesh.chroma), which no served repository
// holds. Told the colour the user picked when the dialog is confirmed.
package me.priyesh.chroma;

public interface ColorSelectListener {
    void onColorSelected(int color);
}
