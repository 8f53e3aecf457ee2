// Stand-in for the Chroma colour-picker library (me.priyesh.chroma), which no served repository
// holds. The colour channels the picker offers: red, green and blue.
package me.priyesh.chroma;

public enum ColorMode {
    RGB
}
